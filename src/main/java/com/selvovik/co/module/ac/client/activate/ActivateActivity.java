/*
 * Shows the per-item activation states of one member. launch starts the screen with a member id,
 * readIntentData stores it, and every onResume asks ClientPresenter for that member's
 * ActivateBean. On success, setActivateView maps each listed check item to its status icon through
 * setActivateState and loads the front, back and handheld identity document images with Glide.
 * Loading and failure callbacks are passed on to NetworkBaseActivity's handlers. Clicks on the
 * bound rows arrive in onViewClicked, where only the top bar left button has an action, closing
 * the screen.
 */
package com.selvovik.co.module.ac.client.activate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.bean.ActivateBean;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

public class ActivateActivity extends NetworkBaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rl_activate_page)
    RelativeLayout mRlActivate;
    @BindView(R.id.iv_activate_account_state)
    ImageView ivAccountState;
    @BindView(R.id.iv_activate_avatar_state)
    ImageView ivAvatarState;
    @BindView(R.id.iv_activate_id_card_state)
    ImageView ivIdCardState;
    @BindView(R.id.iv_activate_trading_pwd_state)
    ImageView ivTradingPwdState;
    @BindView(R.id.iv_activate_phone_number_state)
    ImageView ivPhoneState;
    @BindView(R.id.iv_activate_fingerprint_state)
    ImageView ivFingerprintState;

    @BindView(R.id.iv_activate_id_card_front)
    ImageView ivIdCardFront;
    @BindView(R.id.iv_activate_id_card_back)
    ImageView ivIdCardBack;
    @BindView(R.id.iv_activate_id_card_handheld)
    ImageView ivIdCardHandheld;

    private String mMemberId;

    /**
     * The extra key must match the one read in readIntentData; SINGLE_TOP reuses an instance
     * already at the top of the task instead of stacking a second one.
     */
    public static void launch(Context context, String memberId) {
        Intent intent = new Intent(context, ActivateActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("mMemberId", memberId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void readIntentData() {
        // Stays null when the launching intent carries no such extra, and is then passed to the
        // presenter as is.
        mMemberId = getIntent().getStringExtra("mMemberId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_activate;
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Fetching in onResume rather than once in onCreate refreshes the icons each time the
        // screen returns to the foreground, at the cost of one request per resume.
        getActivateStateDate();
    }

    //获取激活状态信息
    private void getActivateStateDate() {
        // A new presenter is made for each request and is not kept in a field.
        ClientPresenter clientPresenter = new ClientPresenter();
        clientPresenter.getActivateData(mMemberId, new IHttpBeanCallback<ActivateBean>() {
            @Override
            public void onSuccess(ActivateBean bean) {
                // A null bean is ignored, so the views keep whatever icons and images they showed
                // before.
                if (bean != null) {
                    setActivateView(bean);
                }

            }

            @Override
            public void onShowing() {
                // Qualified super calls reach NetworkBaseActivity's versions of these handlers
                // directly.
                ActivateActivity.super.onShowing();
            }

            @Override
            public void onHideing() {
                ActivateActivity.super.onHideing();
            }

            @Override
            public void onFailed(int reslutCode, String msg) {
                ActivateActivity.super.onFailed(reslutCode, msg);
            }
        });
    }


    private void setActivateView(ActivateBean bean) {
        //激活状态详情
        List<ActivateBean.ActivateListBean> activateList = bean.getActivate_list();
        // Entries whose check_item matches none of the six keys are skipped; if a key appears
        // twice, the later entry's state wins because it is applied last.
        if (activateList != null && activateList.size() > 0) {
            for (ActivateBean.ActivateListBean listBean : activateList) {
                switch (listBean.getCheck_item()) {
                    case "login_account":      // 登录账号
                        setActivateState(ivAccountState, listBean.getState());
                        break;
                    case "avatar":      // 真实头像
                        setActivateState(ivAvatarState, listBean.getState());
                        break;
                    case "id_card":      // 证件信息
                        setActivateState(ivIdCardState, listBean.getState());
                        break;
                    case "trading_password": // 交易密码
                        setActivateState(ivTradingPwdState, listBean.getState());
                        break;
                    case "phone":      // 手机绑定
                        setActivateState(ivPhoneState, listBean.getState());
                        break;
                    case "fingerprint":      // 指纹开启
                        setActivateState(ivFingerprintState, listBean.getState());
                        break;
                }
            }
        }

        //身份证件激活信息
        ActivateBean.CertInfoBeam certInfo = bean.getCert_info();
        // Returns after the status icons are already updated, so missing cert info only leaves the
        // three document images untouched.
        if (certInfo == null) return;
        if (certInfo.getImg_list() != null && certInfo.getImg_list().size() > 0) {
            List<ActivateBean.CertInfoBeam.ImgListBean> imgList = certInfo.getImg_list();
            for (ActivateBean.CertInfoBeam.ImgListBean imgBean : imgList) {
                String imageKey = imgBean.getImage_key();
                // As with the states, unknown image keys are ignored, and a repeated key reloads
                // the same ImageView with the later URL.
                switch (imageKey) {
                    case "id_front":
                        // Glide.with(this) ties the request to this activity's lifecycle, so
                        // pending loads stop when the activity is destroyed.
                        Glide.with(this).load(AppUtil.loadPictureUrlOrSize(imgBean.getImage_url(), "")).into(ivIdCardFront);
                        break;
                    case "id_back":
                        Glide.with(this).load(AppUtil.loadPictureUrlOrSize(imgBean.getImage_url(), "")).into(ivIdCardBack);
                        break;
                    case "id_handheld":
                        Glide.with(this).load(AppUtil.loadPictureUrlOrSize(imgBean.getImage_url(), "")).into(ivIdCardHandheld);
                        break;
                }
            }
        }

    }


    private void setActivateState(ImageView view, int state) {
        // Cases without a break fall through: 0 and 10 set activate_audit_ing, 20 and 110 set
        // activate_audit_not_through, 100 sets activate_audit_through, and -1 or any other value
        // sets activate_no_data. For example, state 20 falls into case 110 and shows
        // activate_audit_not_through.
        switch (state) {
            case 0:

            case 10:
                view.setImageResource(R.drawable.activate_audit_ing);
                break;
            case 20:

            case 110:
                view.setImageResource(R.drawable.activate_audit_not_through);
                break;
            case 100:
                view.setImageResource(R.drawable.activate_audit_through);
                break;
            case -1:
            default:
                view.setImageResource(R.drawable.activate_no_data);
                break;
        }
    }


    @OnClick({R.id.btn_topbar_left, R.id.ll_activate_account, R.id.ll_activate_avatar,
            R.id.ll_activate_id_card, R.id.rl_activate_trading_pwd, R.id.rl_activate_phone, R.id.rl_activate_fingerprint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
        }
    }
}
