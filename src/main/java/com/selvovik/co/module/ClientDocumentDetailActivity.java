/*
 * Shows one document. launch copies the title, creator, time and HTML body from an IDocumentDetail
 * into intent extras, and initView reads them back into the text views and an HtmlView. The body
 * is wrapped by addHtmlTag before display, and links tapped inside it are handed to the system as
 * view intents.
 */
package com.selvovik.co.module;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.IDocumentDetail;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.webview.HtmlView;

public class ClientDocumentDetailActivity extends BaseActivity {

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_creator_name)
    TextView tvCreatorName;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.hv_show_detail)
    HtmlView hvShowDetail;

    /**
     * The extra keys written here must match the ones initView reads; a missing extra arrives as
     * null.
     */
    public static void launch(Context mContext, IDocumentDetail mIDocumentDetail) {
        Intent mIntent = new Intent(mContext, ClientDocumentDetailActivity.class);
        mIntent.putExtra("title", mIDocumentDetail.getDocumentName());
        mIntent.putExtra("creator", mIDocumentDetail.getCreatorName());
        mIntent.putExtra("create_time", mIDocumentDetail.getDocumentTime());
        mIntent.putExtra("xml_resource", mIDocumentDetail.getXMLSource());
        mContext.startActivity(mIntent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_document_detail;
    }

    @Override
    protected void initView() {

        tvTopbarTitle.setText(R.string.document);
        tvTitle.setText(getIntent().getStringExtra("title"));
        // A null creator or time shows as the text null after the label, because string
        // concatenation converts null that way.
        tvCreatorName.setText("Created by: " + getIntent().getStringExtra("creator"));
        tvCreateTime.setText("Created Time: " + getIntent().getStringExtra("create_time"));

        // Zoom, wide viewport and overview mode let wide content fit the screen, and JavaScript is
        // enabled for the document body.
        hvShowDetail.getSettings().setSupportZoom(true);
        hvShowDetail.getSettings().setBuiltInZoomControls(true);
        hvShowDetail.getSettings().setUseWideViewPort(true);
        hvShowDetail.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        hvShowDetail.getSettings().setLoadWithOverviewMode(true);
        hvShowDetail.getSettings().setJavaScriptEnabled(true);
        // Each tapped link is parsed as a Uri and opened with an ACTION_VIEW intent, and true is
        // returned to the HtmlView for that URL.
        hvShowDetail.urlClick((url) -> {
            Intent mIntent = new Intent();
            mIntent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            mIntent.setData(content_url);
            ClientDocumentDetailActivity.this.startActivity(mIntent);
            return true;
        }).setHtml(addHtmlTag(getIntent().getStringExtra("xml_resource")));

    }

    /**
     * Wraps the body in a page with a fixed-scale viewport and caps images at 320px wide; a null
     * body is inserted as the text null.
     */
    private String addHtmlTag(String sourceText) {
        return "<html>" +
                "<head>" +
                "<meta name=\"viewport\" content=\"initial-scale=1.0, maximum-scale=1.0, user-scalable=no\" />" +
                "<style>" +
                "img{" +
                "max-width:320px !important;" +
                "}" +
                "</style>" +
                "</head>" +
                "<body>" +
                sourceText
                + "</body></html>";
    }

    @OnClick(R.id.btn_topbar_left)
    public void onViewClicked() {
        finish();
    }
}
