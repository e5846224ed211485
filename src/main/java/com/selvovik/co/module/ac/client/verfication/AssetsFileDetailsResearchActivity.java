/*
 * Shows an editable list of asset-research fields for one verification request and submits the
 * edited values. initData reads a request id and a serialized asset file from the launching
 * Intent, fills each row's edit text from the stored research text, and loads the numeric length,
 * width, square and price per square. When the user edits a row, the adapter calls back into the
 * listener. The listener updates the matching number and recomputes the derived rows: square from
 * length and width, evaluation from price per square and square. It then refreshes those rows
 * through posted notifyItemChanged calls. Submitting turns every row into a key-to-text JSON
 * object, sends it through UpLoadFilePresenter and closes the screen on success.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AssetsResearchEditRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.IndustryInfo;
import com.selvovik.co.bean.VerAllAssetsFile;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.UpLoadFilePresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 验证管理 验证详情 资产调研
 */
public class AssetsFileDetailsResearchActivity extends NetworkBaseActivity {

    private String TAG = "AssetsFileDetailsResearchActivity";

    /**
     * Starts the screen with the two extras that initData reads back under the same keys.
     * FLAG_ACTIVITY_SINGLE_TOP reuses an instance already at the top of the task instead of
     * stacking a second one. The asset file must travel as a Serializable extra, because initData
     * casts getSerializableExtra.
     */
    public static void launch(Context from, String request_id, VerAllAssetsFile verAllAssetsFile){
        Intent intent = new Intent(from,AssetsFileDetailsResearchActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("request_id",request_id);
        intent.putExtra("verAllAssetsFile",verAllAssetsFile);
        from.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_assets_file_details_research;
    }

    @BindView(R.id.ll_assets_detail_research)
    RelativeLayout mLinearLayout;
    //标题
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    //内容列表
    @BindView(R.id.rv_assets_file_detail_research_content)
    RecyclerView mRvResearchContent;

    /**
     * Passed unchanged to the submit call.
     */
    private String mRequestId;
    // assets data
    private VerAllAssetsFile mVerAllAssetsFile;
    private VerAllAssetsFile.SurveyInfoBean mSurveyInfoBean;
    // 调研内容
    private AssetsResearchEditRvAdapter mAdapter;
    /**
     * The adapter is given this same list instance, so setEdit changes show up once the row is
     * notified. Positions reported by the adapter are indexes into this list.
     */
    private List<IndustryInfo> mIndustryInfoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        mTvTitle.setText("Asset Research");

        mRequestId = getIntent().getStringExtra("request_id");
        mVerAllAssetsFile = (VerAllAssetsFile) getIntent().getSerializableExtra("verAllAssetsFile");

        // Both extras are required here, because the survey info is dereferenced without a check.
        mSurveyInfoBean = mVerAllAssetsFile.getSurvey_info();

        //资产调研
        mIndustryInfoList.clear();
        // The list is cleared first so that running initData again does not duplicate the rows.
        mIndustryInfoList.addAll(mSurveyInfoBean.industryJsonList());

        //给viewHolder传数据
        for (int i = 0; i < mIndustryInfoList.size(); i++) {
            IndustryInfo info = mIndustryInfoList.get(i);
            // Each row starts from the stored value for its key, so rows the user never touches
            // are still sent on submit.
            info.setEdit( mVerAllAssetsFile.getResearchTextValue(info.getKey()));
        }

        mAdapter = new AssetsResearchEditRvAdapter(this,mIndustryInfoList);
        // The listener is attached before the adapter is set on the RecyclerView, so the first
        // edits already reach the calculations below.
        mAdapter.setmOnRvItemAmountListeners(listeners);
        mRvResearchContent.setLayoutManager(new LinearLayoutManager(this));
        mRvResearchContent.addItemDecoration(new RvItemDecoration(this,1));
        mRvResearchContent.setAdapter(mAdapter);

        //---------------逻辑判断-------------------------------------
        // 长度
        length = mSurveyInfoBean.inputNumber(mVerAllAssetsFile.getResearch_text(),"length");
        Logger.d(TAG,"---length----"+length);

        // 宽度
        width = mSurveyInfoBean.inputNumber(mVerAllAssetsFile.getResearch_text(),"width");
        Logger.d(TAG,"----width---"+width);

        // 面积
        square = mSurveyInfoBean.inputNumber(mVerAllAssetsFile.getResearch_text(),"square");
        Logger.d(TAG,"----square---"+square);

        // 单位面积价格
        pricePerSquare = mSurveyInfoBean.inputNumber(mVerAllAssetsFile.getResearch_text(),"price_per_square");
        Logger.d(TAG,"----pricePerSquare---"+pricePerSquare);

        // 估值
         evaluation = 0;
    }


    /**
     * Both the back button and the submit button route here; any other id is ignored.
     */
    @OnClick({R.id.btn_topbar_left,R.id.btn_assets_file_detail_research_content_sub})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_assets_file_detail_research_content_sub:
                subResearch();
                break;
        }
    }

    /**
     * 提交 资产调研
     */
    private void subResearch(){
        JSONObject jsonObject =new JSONObject();
        try {
            // JSON keys are the row keys. If two rows share a key, put overwrites it and the later
            // row's text wins.
            for (int i = 0; i < mIndustryInfoList.size(); i++) {
                IndustryInfo info = mIndustryInfoList.get(i);
                jsonObject.put(info.getKey(),info.getEdit());
            }
        }catch (Exception e){

        }
        UpLoadFilePresenter upLoadFilePresenter = new UpLoadFilePresenter();
        // The uid is concatenated into a String before it is sent. The show and hide callbacks
        // drive the base activity's loading indicator, and failures report their code and message
        // through AppUtil.errorHint with the root layout as anchor.
        upLoadFilePresenter.subAssetsResearch(""+mVerAllAssetsFile.getUid(),jsonObject.toString(), mRequestId, new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.messageToast(AssetsFileDetailsResearchActivity.this,getString(R.string.success));
                finish();
            }

            @Override
            public void onShowing() {
                AssetsFileDetailsResearchActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                AssetsFileDetailsResearchActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                AppUtil.errorHint(AssetsFileDetailsResearchActivity.this,code,msg,mLinearLayout);
            }
        });
    }

    /**
     * Scans every row for the key "evaluation", sets its text from the current pricePerSquare
     * times square, and posts a refresh for that row. A Handler made with new Handler() posts to
     * the calling thread's queue, so the refresh runs after the current edit callback returns
     * rather than inside it.
     */
    private void updateEvaluation(Handler handler) {
        for (int i = 0; i < mIndustryInfoList.size(); i++) {
            IndustryInfo industryInfoPe = mIndustryInfoList.get(i);
            if ("evaluation".equals(industryInfoPe.getKey())) {
                evaluation = pricePerSquare * square;
                industryInfoPe.setEdit("" + evaluation);
                final int index = i;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.notifyItemChanged(index);
                    }
                });
            }
        }
    }

    /**
     * 逻辑判断
     */
    private AssetsResearchEditRvAdapter.OnRvItemAmountListeners listeners = new AssetsResearchEditRvAdapter.OnRvItemAmountListeners() {

        // The amount is the row's new text and the position indexes mIndustryInfoList. Example:
        // with length 4 and width 2.5, square becomes "10.0". With a price per square of 120,
        // evaluation then becomes "1200.0".
        @Override
        public void OnItemDescriptionClickListener(String amount, int position) {
            IndustryInfo info = mIndustryInfoList.get(position);
            Logger.d(TAG,"----------position-----------"+position);
            Logger.d(TAG,"---------------------"+info.getKey());
            Handler handler = new Handler();
            // Only these four keys trigger a calculation; an edit to any other row just logs.
            switch (info.getKey()) {
                case "length":
                    Logger.d(TAG,"----------点击了length-----------");
                    length = AppUtil.formatDouble(amount);
                    Logger.d(TAG,"----length---"+length);
                    for (int i = 0; i < mIndustryInfoList.size(); i++) {
                        IndustryInfo industryInfoSq = mIndustryInfoList.get(i);
                        if ("square".equals(industryInfoSq.getKey())) {
                            // Uses the width last stored, which is either the value loaded in
                            // initData or the latest width edit.
                            square = length * width;   //面积等 长 * 宽
                            industryInfoSq.setEdit("" + square);
                            final int index = i;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.notifyItemChanged(index);
                                }
                            });
                        }
                    }
                    updateEvaluation(handler);
                    Logger.d(TAG,"----mIndustryInfoList---"+mIndustryInfoList.toString());
                    break;
                case "width":
                    Logger.d(TAG,"----------点击了width-----------");
                    width = AppUtil.formatDouble(amount);
                    for (int i = 0; i < mIndustryInfoList.size(); i++) {
                        IndustryInfo industryInfoSq = mIndustryInfoList.get(i);
                        if ("square".equals(industryInfoSq.getKey())) {
                            square = length * width;
                            industryInfoSq.setEdit("" + square);
                            final int index = i;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.notifyItemChanged(index);
                                }
                            });
                        }
                    }
                    updateEvaluation(handler);
                    break;
                case "square":
                    // A square typed directly replaces length times width until length or width is
                    // edited again.
                    square = AppUtil.formatDouble(amount);
                    Logger.d(TAG,"----------点击了square-----------"+square);
                    for (int i = 0; i < mIndustryInfoList.size(); i++) {
                        IndustryInfo industryInfoPe = mIndustryInfoList.get(i);
                        if ("evaluation".equals(industryInfoPe.getKey())) {
                            // Evaluation is price_per_square × square. For example, 300 × 50.0
                            // gives "15000.0". Changing length or width updates square and then
                            // recomputes evaluation as well.
                            evaluation = pricePerSquare * square;
                            industryInfoPe.setEdit("" + evaluation);
                            Logger.d(TAG,"----------evaluation-----------"+evaluation);
                            final int index = i;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.notifyItemChanged(index);
                                }
                            });
                        }
                    }
                    break;
                case "price_per_square":
                    // Changing the price affects only evaluation; square is left as it is.
                    pricePerSquare = AppUtil.formatDouble(amount);
                    Logger.d(TAG,"---点击了price_per_square---"+pricePerSquare);
                    updateEvaluation(handler);
                    break;
            }
        }
    };
    //  长
    double length ;
    // 宽
    double width ;
    // 面积
    double square ;
    // 单位面积价格
    double pricePerSquare ;
    //估值
    double evaluation ;
}
