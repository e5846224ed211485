/*
 * Screen with only a top bar whose left button closes it. launch starts it with the single-top
 * flag, and getLayoutId supplies its layout to BaseActivity.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.BaseActivity;

public class TestActivity extends BaseActivity {
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight ;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    public static void launch(Context context){
        Intent intent = new Intent(context,TestActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

    }

    /**
     * Only the back button is bound to this handler. The default branch does nothing for any other
     * id.
     */
    @OnClick({R.id.btn_topbar_left})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_topbar_left:
                finish();
                break;
                default:break;
        }
    }

    /**
     * The base class uses this id as the screen's layout. Its top bar must contain the three ids
     * bound above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_test1;
    }
}
