/*
 * Shows one client's details, identified by a member id that launch puts into the intent and
 * setupViews reads back. setupViews also fills in placeholder text, sets up the contact list
 * adapter and builds the top-right popup menu. Every onResume sends one ClientPresenter request
 * with two callbacks. The base-info callback stores the bean and the lock flag, then fills the
 * header, names, credit line, lock display and member-state label. The contact callback swaps in
 * the new contact rows. Clicks open other screens; most branches first check that the base info
 * has loaded and that the client is not locked.
 */
package com.selvovik.co.module.ac.client;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.ContactRvAdatper;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.ClientBaseInfoBean;
import com.selvovik.co.bean.ContactBean;
import com.selvovik.co.bean.OfficerResearchResult;
import com.selvovik.co.bean.PopupWindowBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.WebViewActivity;
import com.selvovik.co.module.ac.client.activate.ActivateActivity;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestListOrHistoryActivity;
import com.selvovik.co.module.ac.client.clientrequest.GuaranteeListActivity;
import com.selvovik.co.module.ac.client.custom.CustomCodeEditActivity;
import com.selvovik.co.module.ac.client.custom.CustomContractListActivity;
import com.selvovik.co.module.ac.client.documentlib.DocumentLibActivity;
import com.selvovik.co.module.ac.client.familysurvey.FamilySurveyActivity;
import com.selvovik.co.module.ac.client.fingerprint.CollectFingerprintListActivity;
import com.selvovik.co.module.ac.client.verfication.AssetsFileList2Activity;
import com.selvovik.co.module.ac.client.verfication.PersonalFileList2Activity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用途: 客户详情界面
 */

public class ClientDetailInfoActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.sv_content)
    NestedScrollView mScContent;

    @BindView(R.id.iv_client_detail_head)
    ImageView mIvHead;
    @BindView(R.id.tv_client_detail_login_code_or_id)
    TextView mTvLoginCodeOrId;
    @BindView(R.id.tv_custom_contract_count)
    TextView tvCustomContractCount;
    @BindView(R.id.tv_client_detail_phone)
    TextView mTvPhone;
    @BindView(R.id.rv_contact_list)
    CustomRecyclerView mRvContactList;
    @BindView(R.id.tv_client_detail_name_en_kh)
    TextView mTvNameEnKh;
    @BindView(R.id.tv_client_detail_credit_banlance)
    AutoMarqueeTextView mTvBanlance;
    @BindView(R.id.tv_client_detail_state)
    TextView mTvMemberState;
    @BindView(R.id.iv_client_detail_profile)
    ImageView mIvInformation;
    @BindView(R.id.tv_client_detail_profile_right)
    TextView mTvProfileRight;
    @BindView(R.id.tv_client_detail_credit_personal_file)
    TextView mTvPersonalFile;
    @BindView(R.id.tv_client_detail_credit_assets_number)
    TextView mTvAssets;
    @BindView(R.id.tv_client_detail_credit_relative)
    TextView mTvRelative;
    @BindView(R.id.tv_client_detail_family_survey)
    TextView mTvFamilySurvey;
    @BindView(R.id.tv_client_detail_client_request)
    TextView mTvClientRequest;

    private String TAG = "ClientDetailInfoActivity";
    private ContactRvAdatper mAdapter;
    /**
     * Menu entries added once in setupViews and handed to switchUnitWindow each time the right
     * button is tapped; it is never cleared, so a second setupViews call would add duplicate
     * entries.
     */
    private List<PopupWindowBean> popupWindowBeanList = new ArrayList<>();
    /**
     * The same list instance is given to mAdapter, so the contact callback changes it in place
     * instead of replacing it; the adapter only sees the new rows that way.
     */
    private List<ContactBean> contactList = new ArrayList<>();

    /**
     * These ids are passed to addPopupWindowBean and matched again in selectRightFunction's
     * switch. The menu order (document library, report, fingerprint, activate) differs from the
     * numeric order.
     */
    private static final int POPUPWINDOW_DOCUMENT_LIB = 1;//文件库
    private static final int POPUPWINDOW_REPORT = 2;//报表
    private static final int POPUPWINDOW_OTHER = 3;
    private static final int POPUPWINDOW_ACTIVATE = 4;//激活
    private static final int POPUPWINDOW_FINGERPRINT = 5;//采集指纹


    /**
     * Read from the "memberId" extra in setupViews; passed to the fetch, to most child screens and
     * into the back-office page address.
     */
    private String mMemberId;
    /**
     * Stays null until the first successful base-info response. The report, profile and
     * client-request clicks break out while it is null, and urlParameter reads it without a check.
     */
    private ClientBaseInfoBean mClientBaseInfoBean;

    /**
     * Copied from the response; 1 means locked. Before any response it stays 0, so the asset,
     * family survey, personal file and guarantor entries open as unlocked until data arrives.
     */
    private int mIsLockCoEdit = 0;

    /**
     * 启动ClientDetailInfoActivity 页面
     *
     * @param context  请求启动页的上下文
     * @param memberId 当前显示的ClientDetailInfoActivity的客户id
     */
    public static void launch(Context context, String memberId) {
        // The extra key "memberId" must match the key setupViews reads.
        Intent intent = new Intent(context, ClientDetailInfoActivity.class);
        intent.putExtra("memberId", memberId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_client_detail_info;
    }

    @Override
    protected void setupViews() {
        // Null if the activity was started without launch's extra; the value is passed straight
        // through to the presenter and child screens.
        mMemberId = getIntent().getStringExtra("memberId");
        mTvTitle.setText(getString(R.string.client));

        // Placeholder shown until the base-info callback replaces it with the formatted credit and
        // balance.
        mTvBanlance.setText(getString(R.string.limit) + ": 0.00 / " + getString(R.string.balance) + ": 0.00");


        // The adapter wraps contactList, which starts empty and is filled by getContackCallback.
        mAdapter = new ContactRvAdatper(this, contactList);
        mRvContactList.setLayoutManager(new LinearLayoutManager(this));
        mRvContactList.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
        mRvContactList.setAdapter(mAdapter);


        // Order of the calls below sets the order of the popup rows; the last argument is the id
        // selectRightFunction switches on.
        mBtnRight.setImageResource(R.drawable.more);
        addPopupWindowBean(popupWindowBeanList, R.drawable.client_detail_document_lib, R.string.document_lib, POPUPWINDOW_DOCUMENT_LIB);
        addPopupWindowBean(popupWindowBeanList, R.drawable.client_detail_report, R.string.report, POPUPWINDOW_REPORT);

        //采集指纹
        addPopupWindowBean(popupWindowBeanList, R.drawable.client_detail_collect_fingerprint, R.string.collect_fingerprint, POPUPWINDOW_FINGERPRINT);
        addPopupWindowBean(popupWindowBeanList, R.drawable.client_detail_activate, R.string.activate, POPUPWINDOW_ACTIVATE);
    }

    @Override
    protected void onResume() {
        // The request is made on every resume, not only once, so returning from an edit screen
        // reloads the header, lock state and contacts.
        super.onResume();
        // A new presenter is made per resume, and one call starts both the base-info and the
        // contact callbacks.
        ClientPresenter clientPresenter = new ClientPresenter();
        clientPresenter.getClientBaseInfo(mMemberId, getClientBaseInfoCallback, getContackCallback);
    }

    /**
     * Fills the whole header from one response. lock() and memberState() run last, after the
     * fields they don't touch have been set.
     */
    private IHttpBeanCallback<ClientBaseInfoBean> getClientBaseInfoCallback = new IHttpBeanCallback<ClientBaseInfoBean>() {
        @Override
        public void onSuccess(ClientBaseInfoBean result) {

            // The bean and lock flag are stored before any view update so later clicks see the
            // newest state.
            mClientBaseInfoBean = result;
            mIsLockCoEdit = result.getIs_lock_for_co_edit();

            ClientBaseInfoBean.CreditInfoBean creditInfoBean = result.getCredit_info();


            // Constants.PHOTO_SIZE_240 is appended directly to the icon address before Glide loads
            // it into mIvHead.
            Glide.with(ClientDetailInfoActivity.this).load(mClientBaseInfoBean.getMember_icon() + Constants.PHOTO_SIZE_240).into(mIvHead);
            // Shown as login code followed by the object guid in parentheses, e.g. login "abc" and
            // guid "G1" give "abc (G1)".
            mTvLoginCodeOrId.setText(mClientBaseInfoBean.getLogin_code() + " (" + mClientBaseInfoBean.getObj_guid() + ")");
            mTvPhone.setText("+" + mClientBaseInfoBean.getPhone_country() + "-" + mClientBaseInfoBean.getPhone_number());

            // Concatenating with "" turns the contract count into text, since setText with an int
            // would be read as a resource id.
            tvCustomContractCount.setText(mClientBaseInfoBean.getContract_valid_num()+"");

            String kh;
            String en;
            // Both an empty value and the literal text "null" count as missing. For example, a
            // missing Khmer name and display name "Sok" produce " -  / Sok".
            if (!TextUtils.isEmpty(mClientBaseInfoBean.getKh_display_name())
                    && !"null".equals(mClientBaseInfoBean.getKh_display_name())) {
                kh = mClientBaseInfoBean.getKh_display_name();
            } else {
                kh = " - ";
            }
            if (!TextUtils.isEmpty(mClientBaseInfoBean.getDisplay_name())
                    && !"null".equals(mClientBaseInfoBean.getDisplay_name())) {
                en = mClientBaseInfoBean.getDisplay_name();
            } else {
                en = " - ";
            }
            mTvNameEnKh.setText(kh + " / " + en);

            // Both amounts go through AppUtil.formatAmountString; creditInfoBean is read without a
            // null check here.
            mTvBanlance.setText(getString(R.string.limit) + ": " + AppUtil.formatAmountString(creditInfoBean.getCredit()) + " / " + getString(R.string.balance) + ": " + AppUtil.formatAmountString(creditInfoBean.getBalance()));

            //显示锁
            lock(result);


            // Mapped to a label and colour by memberState.
            int memberState = result.getMember_state();
            memberState(memberState);
        }

        @Override
        public void onShowing() {
            // Progress display is forwarded to the activity's own onShowing/onHideing, so the
            // base-info request drives the loading indicator.
            ClientDetailInfoActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            ClientDetailInfoActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String msg) {
            // Errors are shown through AppUtil.errorHint anchored on the scroll view; the earlier
            // values and placeholders stay on screen.
            AppUtil.errorHint(ClientDetailInfoActivity.this, code, msg, mScContent);
        }
    };

    /**
     * 锁
     *
     * @param result
     */
    private void lock(ClientBaseInfoBean result) {
        // When locked, the profile icon is hidden and six rows show the lock text with a grey lock
        // drawable at the end. The research result is not read in this branch.
        if (result.getIs_lock_for_co_edit() == 1) {
            mIvInformation.setVisibility(View.GONE);
            mTvProfileRight.setText(getString(R.string.lock));
            mTvRelative.setText(getString(R.string.lock));


            mTvRelative.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.lock_gray, 0);
            mTvProfileRight.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.lock_gray, 0);
            mTvPersonalFile.setText(getString(R.string.lock));
            mTvPersonalFile.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.lock_gray, 0);
            mTvClientRequest.setText(getString(R.string.lock));
            mTvClientRequest.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.lock_gray, 0);
            mTvAssets.setText(getString(R.string.lock));
            mTvAssets.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.lock_gray, 0);
            mTvFamilySurvey.setText(getString(R.string.lock));
            mTvFamilySurvey.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.lock_gray, 0);
        } else {
            // Unlocked path: the profile icon, personal-file date and asset count all come from
            // the officer research result.
            OfficerResearchResult officerResearchResult = result.getOfficerResearchResult();

            // Only is_done == 1 counts as complete; any other value shows the incomplete icon.
            if (officerResearchResult.getInformation().getIs_done() == 1) {
                mIvInformation.setImageResource(R.drawable.information_complete);
            } else {
                mIvInformation.setImageResource(R.drawable.information_un_complete);
            }
            String last_time = officerResearchResult.getVerification_file().getLast_time();
            // The last verification time is reformatted to keep only the date part.
            mTvPersonalFile.setText(AppUtil.formatDate(last_time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));

            // Appending "" makes the asset count a string for the same setText reason as the
            // contract count.
            mTvAssets.setText(officerResearchResult.getTotal_asset_num() + "");
        }
    }

    /**
     * 借款人的状态显示
     *
     * @param memberState 借款人状态
     */
    private void memberState(int memberState) {
        //0=注销，1=新注册，10=已验证，20=暂停申请，21=系统锁定，100=已激活
        switch (memberState) {
            // Only these six codes are handled; any other value leaves the label text and colour
            // as they were.
            case 0:
                mTvMemberState.setText(getString(R.string.member_state_cancel));
                mTvMemberState.setTextColor(getResources().getColor(R.color.colorTextColor5));
                break;
            case 1:
                mTvMemberState.setText(getString(R.string.member_state_new));
                mTvMemberState.setTextColor(getResources().getColor(R.color.colorYellow1));
                break;
            case 10:
                mTvMemberState.setText(getString(R.string.member_state_checked));
                mTvMemberState.setTextColor(getResources().getColor(R.color.colorWhite));
                break;
            case 20:
                mTvMemberState.setText(getString(R.string.member_state_pause_temp_locking));
                mTvMemberState.setTextColor(getResources().getColor(R.color.colorRed4));
                break;
            case 21:
                mTvMemberState.setText(getString(R.string.member_state_system_locking));
                mTvMemberState.setTextColor(getResources().getColor(R.color.colorRed1));
                break;
            case 100:
                mTvMemberState.setText(getString(R.string.member_state_verified));
                mTvMemberState.setTextColor(getResources().getColor(R.color.colorGreen1));
                break;
        }
    }


    /**
     * Failure, showing and hiding are ignored here, so the contact request shows no progress or
     * error of its own.
     */
    private IHttpListCallback<ContactBean> getContackCallback = new IHttpListCallback<ContactBean>() {
        @Override
        public void onSuccess(List<ContactBean> result) {
            //联系人信息
            if (result != null) {
                // A null result keeps the previous rows. Otherwise the list is cleared and
                // refilled in place, so a repeat resume never appends duplicates.
                contactList.clear();
                contactList.addAll(result);
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailed(int code, String msg) {

        }

        @Override
        public void onShowing() {

        }

        @Override
        public void onHideing() {

        }
    };


    @OnClick({R.id.btn_topbar_left, R.id.tv_client_detail_credit_report, R.id.ll_client_detail_profile,
            R.id.ll_client_detail_assets_info, R.id.ll_client_detail_personal_file, R.id.ll_client_detail_relative,
            R.id.ll_client_detail_family_survey, R.id.btn_topbar_right, R.id.rv_client_info, R.id.ll_client_detail_client_request, R.id.ll_custom_contract_code, R.id.ll_custom_code})
    public void onClick(View view) {
        // Profile, asset, personal file, family survey and client request share the same locked
        // toast; the guarantor row uses its own locked message.
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_client_detail_credit_report:
                // urlParameter needs the loaded bean, so the report link is ignored until data
                // arrives.
                if (mClientBaseInfoBean == null) break;
                WebViewActivity.launch(this, "http://operator.example/microbank/wap_operator/index.php?act=home&op=clientReport"
                        + urlParameter(), "", "", 0);
                break;
            case R.id.btn_topbar_right:
                selectRightFunction();
                break;
            //个人资料
            case R.id.ll_client_detail_profile:
                if (mClientBaseInfoBean == null) break;
                // The profile page opens only when not locked; the lock flag is checked after the
                // null check.
                if (mIsLockCoEdit != 1)
                    WebViewActivity.launch(this, "http://operator.example/microbank/wap_operator/index.php?act=home&op=information"
                            + urlParameter(), "", "", 0);
                else {
                    ToastUtil.messageToast(this, getString(R.string.the_customer_has_been_locked));
                }
                break;
            //资产信息
            case R.id.ll_client_detail_assets_info:
                // Gated only by the lock flag. These screens take just the member id, so they can
                // open before the base info loads.
                if (mIsLockCoEdit != 1)
                    AssetsFileList2Activity.launch(this, mMemberId);
                else
                    ToastUtil.messageToast(this, getString(R.string.the_customer_has_been_locked));
                break;
            //家调
            case R.id.ll_client_detail_family_survey:
                if (mIsLockCoEdit != 1)
                    FamilySurveyActivity.launch(this, mMemberId);
                else {
                    ToastUtil.messageToast(this, getString(R.string.the_customer_has_been_locked));
                }
                break;
            //个人档案
            case R.id.ll_client_detail_personal_file:
                if (mIsLockCoEdit != 1)
                    PersonalFileList2Activity.launch(this, mMemberId);
                else {
                    ToastUtil.messageToast(this, getString(R.string.the_customer_has_been_locked));
                }
                break;
            //客户请求
            case R.id.ll_client_detail_client_request:
                if (mClientBaseInfoBean == null) break;
                // A missing officer research result also ends in the "locked" toast, because the
                // income value is needed to launch the request list.
                if (mIsLockCoEdit != 1 && mClientBaseInfoBean.getOfficerResearchResult() != null) {
                    ClientRequestListOrHistoryActivity.launch(this, mMemberId, mClientBaseInfoBean.getOfficerResearchResult().getTotal_income_salary(), mClientBaseInfoBean.getObj_guid(), mClientBaseInfoBean.getUid(),
                            mClientBaseInfoBean.getLogin_code());
                } else {
                    ToastUtil.messageToast(this, getString(R.string.the_customer_has_been_locked));
                }
                break;
            //担保人
            case R.id.ll_client_detail_relative:
                // Same lock gate, but with the guarantor-specific message.
                if (mIsLockCoEdit != 1)
                    //担保列表
                    GuaranteeListActivity.launch(this, mMemberId);
                else
                    ToastUtil.messageToast(this, getString(R.string.the_relative_has_been_locked));

                break;
            //进入客户的页面
            case R.id.rv_client_info:
                // Needs only the member id and the current user's uid and token from GlobalModel,
                // so it does not wait for the base info.
                WebViewActivity.launch(this, "https://operator.example/microbank/wap_operator/index.php?"
                                + "act=redirect&op=getBackOfficeCreditClientPage" + "&member_id=" + mMemberId + "&officer_id="
                                + GlobalModel.getInstance().getCurUser().getUid() + "&token=" + GlobalModel.getInstance().getCurUser().getToken(),
                        "", "", 0);
                break;
            case R.id.ll_custom_contract_code:
                CustomContractListActivity.launch(ClientDetailInfoActivity.this, mMemberId);
                break;
            case R.id.ll_custom_code:
                // The custom code is fetched on each tap; the edit screen opens only with a
                // non-empty result.
                ClientPresenter clientPresenter = new ClientPresenter();
                clientPresenter.getCustomCodeInfo(mMemberId, new IHttpBeanCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            CustomCodeEditActivity.launch(ClientDetailInfoActivity.this, result, mMemberId);
                        } else {
                            // An empty result goes through the same failure path as a request
                            // error, with code -1.
                            onFailed(-1, "null return from request");
                        }
                    }

                    @Override
                    public void onShowing() {
                        ClientDetailInfoActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        ClientDetailInfoActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        ClientDetailInfoActivity.this.onFailed(code, msg);
                    }
                });
                break;

        }
    }

    private void selectRightFunction() {
        // The lambda receives the id given to the chosen popup row and routes it to the matching
        // screen.
        switchUnitWindow(mBtnRight, popupWindowBeanList, function -> {
            switch (function) {
                //文件库
                case POPUPWINDOW_DOCUMENT_LIB:
                    DocumentLibActivity.launch(ClientDetailInfoActivity.this, mMemberId, "");
                    break;
                //报表
                case POPUPWINDOW_REPORT:
                    // The report entry has the same null guard as the credit-report link, because
                    // urlParameter reads the bean.
                    if (mClientBaseInfoBean == null) break;
                    WebViewActivity.launch(ClientDetailInfoActivity.this, "http://operator.example/microbank/wap_operator/index.php?act=home&op=clientReport"
                            + urlParameter(), "", "", 0);
                    break;
                case POPUPWINDOW_ACTIVATE:
                    ActivateActivity.launch(ClientDetailInfoActivity.this, mMemberId);
                    break;
                case POPUPWINDOW_FINGERPRINT:
                    CollectFingerprintListActivity.launch(ClientDetailInfoActivity.this, mMemberId);
                    break;
            }
        });
    }

    private String urlParameter() {
        // Callers must make sure mClientBaseInfoBean is set. For example, guid "G1", uid 5 and
        // login "abc" give "&source=app&cid=G1&id=5&name=abc"; the values are appended without
        // encoding.
        return "&source=app&cid=" + mClientBaseInfoBean.getObj_guid() + "&id=" + mClientBaseInfoBean.getUid() + "&name=" + mClientBaseInfoBean.getLogin_code();
    }

}
