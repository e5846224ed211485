/*
 * Account tab. On view setup it fills the name and code from the user stored in preferences, shows
 * the receive and transfer entries only for credit officers, and binds a vertical list of
 * per-currency cash-on-hand balances. On each resume while not hidden it asks AccountPresenter for
 * AccountInfo. The success callback fills branch, rates and avatar, refills the balance list, and
 * stores the info that the transfer and account-info entries need. Clicks on the bound views go
 * through onClick to the related screens, and loading and error display are delegated to the base
 * fragment and AppUtil.
 */
package com.selvovik.co.module.fg;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.CashOnHandRvAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.AccountInfo;
import com.selvovik.co.bean.CashOnHandBalance;
import com.selvovik.co.bean.User;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.AlbumActivity;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.WebViewActivity;
import com.selvovik.co.module.ac.account.CashOnHandActivity;
import com.selvovik.co.module.ac.account.SettingActivity;
import com.selvovik.co.module.ac.account.ToolsActivity;
import com.selvovik.co.module.ac.account.accountinfo.CoAccountInfoActivity;
import com.selvovik.co.module.ac.account.receive.ReceiveContractListActivity;
import com.selvovik.co.module.ac.account.transfer.TransferActivity;
import com.selvovik.co.module.base.NetworkBaseFragment;
import com.selvovik.co.presenter.AccountPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CircleImageViewBroder2;

import java.util.ArrayList;
import java.util.List;

/**
 * Account tab. Shows the stored user at once, then reloads account info from the presenter each
 * time it resumes while not hidden behind another tab.
 */
public class AccountFragment extends NetworkBaseFragment {
    private String TAG = "AccountFragment";
    @BindView(R.id.ll_fg_account)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_fg_account_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_fg_account_user_code)
    TextView mTvUserCode;
    @BindView(R.id.tv_fg_account_branch)
    TextView mTvBranch;
    @BindView(R.id.iv_account_head)
    CircleImageViewBroder2 mIvHead;
    @BindView(R.id.rv_account_cash_on_hand)
    RecyclerView mRvCashOnHand;
    @BindView(R.id.tv_account_receive)
    TextView mTvReceive;
    @BindView(R.id.view_account_receive)
    View mViewReceive;
    @BindView(R.id.tv_account_transfer)
    TextView mTvTransfer;
    @BindView(R.id.view_account_transfer)
    View mViewTransfer;
    @BindView(R.id.tv_nbc_rate)
    TextView tvNbcRate;//NBC官方汇率
    @BindView(R.id.tv_buy_price)
    TextView tvBuyPrice;//买入价
    @BindView(R.id.tv_sell_price)
    TextView tvSellPrice;//卖出价
    private GridLayoutManager mGridViewLayoutManger;

    /**
     * One presenter per fragment instance, and getData reuses it on every resume.
     */
    private AccountPresenter persenter = new AccountPresenter();
    /**
     * Stays null until the first successful load, and onClick shows a failure toast for the
     * transfer and account-info entries while it is null.
     */
    private AccountInfo mAccountInfo = null;
    private CashOnHandRvAdapter adapter;
    /**
     * The list handed to the adapter: getData refills this object in place before notifying the
     * adapter, and item clicks index into it by adapter position.
     */
    private List<CashOnHandBalance> mBanlanceList = new ArrayList<>();

    public static AccountFragment getInstance() {
        return new AccountFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Read from the stored user in initViews and used only to build the query of the report page.
     */
    private String userId;
    private String token;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initViews() {
        User user = PreferenceUtil.getInstance().getUser();
        mTvUserName.setText(user.getUserName());
        mTvUserCode.setText(getString(R.string.account) + ": " + user.getUserCode());

        userId = user.getUid();
        token = user.getToken();
        // Compares against the enum constant's name, so any other position, including a null one,
        // hides both receive and transfer entries and their companion views.
        if (Constants.userPosition.credit_officer.toString().equals(user.getUser_position())) {//是否是信贷员
            mViewReceive.setVisibility(View.VISIBLE);
            mTvReceive.setVisibility(View.VISIBLE);
            mViewTransfer.setVisibility(View.VISIBLE);
            mTvTransfer.setVisibility(View.VISIBLE);
        } else {
            mViewReceive.setVisibility(View.GONE);
            mTvReceive.setVisibility(View.GONE);
            mViewTransfer.setVisibility(View.GONE);
            mTvTransfer.setVisibility(View.GONE);
        }


        mGridViewLayoutManger = new GridLayoutManager(getActivity(), 4);
        mRvCashOnHand.setLayoutManager(mGridViewLayoutManger);


        adapter = new CashOnHandRvAdapter(getActivity(), mBanlanceList);
        // This replaces the four-column grid manager set just above, so the balances show as a
        // one-column vertical list, matching the vertical divider added next.
        mRvCashOnHand.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvCashOnHand.setAdapter(adapter);
        mRvCashOnHand.addItemDecoration(new RvItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));

        // Must run after the adapter is created, since setListeners attaches the item listener to
        // it.
        setListeners();

    }

    private void setListeners() {
        adapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // The position indexes mBanlanceList directly, so the list and the adapter must
                // hold the same data when a click arrives.
                CashOnHandBalance cashOnBalance = mBanlanceList.get(position);
                CashOnHandActivity.launch(getActivity(), cashOnBalance);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every visible resume so balances are fresh after returning from a transfer or
        // detail screen. A hidden tab skips the request.
        if (!isHidden()) {
            getData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked: a 200 from any activity started by this fragment
        // finishes the host activity, whatever the request code.
        if (resultCode == 200) {
            getActivity().finish();
        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        // The callback forwards loading show and hide to the fragment's own implementations, and
        // shows failures against this fragment's root layout rather than the window.
        persenter.getAccountInfo(new IHttpBeanCallback<AccountInfo>() {
            @Override
            public void onSuccess(AccountInfo accountInfo) {
                // Kept so the transfer and account-info clicks can pass the latest loaded data.
                mAccountInfo = accountInfo;

                //机构
                mTvBranch.setText(getString(R.string.branch) + ": " + accountInfo.getBranch_name());

                //头像
                String user_image = accountInfo.getUser_image();


                //汇率
                tvBuyPrice.setText(accountInfo.getExchange_rate().getBuyPrice());
                tvSellPrice.setText(accountInfo.getExchange_rate().getSellPrice());
                tvNbcRate.setText(accountInfo.getNbc_rate());

                //显示头像
                if (!TextUtils.isEmpty(user_image) && !"null".equals(user_image)) {
                    Glide.with(getActivity()).load(user_image)
                            .into(mIvHead);
                }

                // Clearing before adding makes each load replace the list instead of appending, so
                // repeated resumes do not duplicate rows.
                mBanlanceList.clear();
                List<CashOnHandBalance> all_currency = accountInfo.getAllCurrency();
                mBanlanceList.addAll(all_currency);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onShowing() {
                AccountFragment.this.onShowing();
            }

            @Override
            public void onHideing() {
                AccountFragment.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String message) {
                AppUtil.errorHint(getActivity(), errorCode, message, mLinearLayout);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_layout_main_account;
    }

    /**
     * A single handler serves all seven views; the receive and transfer entries can only be
     * clicked when initViews made them visible.
     */
    @OnClick({R.id.tv_album, R.id.tv_account_report, R.id.tv_account_tool, R.id.tv_account_setting, R.id.ll_fg_account_login, R.id.tv_account_transfer, R.id.tv_account_receive})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_account_receive:
                ReceiveContractListActivity.launch(getActivity());
                break;
            case R.id.tv_account_transfer:
                if (mAccountInfo != null) {
                    TransferActivity.launch(getActivity(), mAccountInfo);
                } else {
                    ToastUtil.messageToast(getActivity(), getString(R.string.loading_failure));
                }
                break;
            case R.id.tv_album:
                Intent intent1 = new Intent(mActivity, AlbumActivity.class);
                // SINGLE_TOP reuses an AlbumActivity already at the top of the stack instead of
                // pushing a second copy.
                intent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mActivity.startActivity(intent1);
                break;
            case R.id.tv_account_report:
                // Opens the report page with the current user id and token as extra query
                // parameters and the report action as a separate argument.
                WebViewActivity.launch(getActivity(),
                        "https://reports.example/microbank/wap_operator/index.php?",
                        "&user_id=" + userId + "&token=" + token,
                        "act=report&op=loanReportPage", 0);
                break;
            case R.id.tv_account_tool:
                ToolsActivity.launch(getActivity());
                break;
            case R.id.tv_account_setting:
                SettingActivity.launch(getActivity());
                break;
            case R.id.ll_fg_account_login:
                if (mAccountInfo != null) {
                    // The cast requires this fragment to be hosted by MainActivity; any other host
                    // throws ClassCastException here.
                    CoAccountInfoActivity.launch((MainActivity) getActivity(), mAccountInfo);
                } else {
                    ToastUtil.messageToast(getActivity(), getString(R.string.loading_failure));
                }
                break;
        }
    }

}
