/*
 * Gives network-driven activities shared handling for request callbacks. A loading dialog is
 * created on first use and shown or hidden around requests, and errors appear as hints anchored on
 * the window's decor view. A pull-to-refresh header is wired into a SuperSwipeRefreshLayout. The
 * header views are kept in fields so the pull listener can switch the header between the idle
 * arrow, the "release" prompt and the loading spinner, while the subclass supplies the actual
 * reload through RefreshDataListener.
 */
package com.selvovik.co.module.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.selvovik.co.R;
import com.selvovik.co.presenter.imp.base.INetworkCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.widget.dialog.LoadingDialog;

/**
 * 用于处理有网络请求的activity
 */

public abstract class NetworkBaseActivity extends BaseActivity implements INetworkCallback {
    /**
     * These header fields are set only by setPullDownRefreshDownListener and read by its pull
     * callbacks, so they stay null until that method runs, and a second call points them at the
     * newest header.
     */
    private ProgressBar mPbPullDown;
    private TextView mTvPullDownContent;
    private ImageView mIvPullDownImg;
    private RelativeLayout mRlPullDown;
    private LoadingDialog mLoadingDialog;


    /**
     * Creates the dialog once and reuses it, so repeated loading calls show the same instance
     * instead of stacking dialogs.
     */
    @Override
    public void onShowing() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, false);
        }
        mLoadingDialog.show();
    }

    @Override
    public void onHideing() {
        // The null and isShowing guard makes a hide before any show, or a second hide, do nothing.
        if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onFailed(int errorCode, String message) {
        AppUtil.errorHint(this, errorCode, message, getWindow().getDecorView());
    }

    /**
     * Uses the same decor-view anchor as onFailed but goes through the video-specific hint
     * instead.
     */
    public void onPublishError(int errorCode, String message) {
        AppUtil.videoErrorHint(this, errorCode, message, getWindow().getDecorView());
    }


    /**
     * 设置下拉刷新箭头
     *
     * @param resId    刷新view的背景色
     * @param refrehng 刷新回调
     */
    public void setPullDownRefreshDownListener(int resId, SuperSwipeRefreshLayout swipeRefreshLayout, final RefreshDataListener refrehng) {
        // Inflated with no parent because setHeaderView attaches the header to the refresh layout.
        View view = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        mRlPullDown = view.findViewById(R.id.head_container);
        mPbPullDown = view.findViewById(R.id.pb_view);
        mTvPullDownContent = view.findViewById(R.id.text_view);
        // Starts in the idle state with the arrow visible and the spinner hidden, the same state
        // onPullEnable restores.
        mTvPullDownContent.setText(getString(R.string.pull_to_refresh));
        mIvPullDownImg = view.findViewById(R.id.image_view);
        mIvPullDownImg.setVisibility(View.VISIBLE);
        mIvPullDownImg.setImageResource(R.drawable.pull_down);
        mPbPullDown.setVisibility(View.GONE);
        swipeRefreshLayout.setHeaderView(view);
        swipeRefreshLayout.setDistanceToTriggerSync(200);// 设置手指在屏幕上下拉多少距离会触发下拉刷新
        // resId must be a color resource, because getColor throws Resources.NotFoundException for
        // an id it cannot resolve.
        mRlPullDown.setBackgroundColor(getResources().getColor(resId));
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Swaps the arrow for the spinner before asking for data, and nothing here swaps
                // it back: the next onPullEnable call restores the arrow.
                mTvPullDownContent.setText(getString(R.string.loading));
                mPbPullDown.setVisibility(View.VISIBLE);
                mIvPullDownImg.setVisibility(View.GONE);
                refrehng.refreshData();
            }

            @Override
            public void onPullEnable(boolean enable) {
                // enable is true once the pull passes the trigger distance, and then the prompt
                // changes and the arrow is flipped 180 degrees; pulling back reverses both.
                mTvPullDownContent.setText(enable ? getString(R.string.release_to_refresh) : getString(R.string.pull_to_refresh));
                mIvPullDownImg.setVisibility(View.VISIBLE);
                mPbPullDown.setVisibility(View.GONE);
                mIvPullDownImg.setRotation(enable ? 180 : 0);
            }

            @Override
            public void onPullDistance(int distance) {

            }
        });
    }

    /**
     * The reload hook, run from onRefresh right after the header switches to its loading state.
     */
    public interface RefreshDataListener {
        void refreshData();
    }

}
