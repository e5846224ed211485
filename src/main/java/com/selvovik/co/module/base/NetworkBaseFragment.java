/*
 * Gives fragments the INetworkCallback methods that presenters call around a request. onShowing
 * builds one LoadingDialog on first use and shows it again on later calls, and onHideing dismisses
 * it. onFailed passes the code and message to AppUtil.errorHint, anchored on the window's decor
 * view. setPullDownRefreshDownListener puts a header on a SuperSwipeRefreshLayout, switches it
 * between arrow and spinner as the layout reports pull state, and calls
 * RefreshDataListener.refreshData when the refresh fires.
 */
package com.selvovik.co.module.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.selvovik.co.R;
import com.selvovik.co.presenter.imp.base.INetworkCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.widget.dialog.LoadingDialog;

/**
 * Fragment twin of NetworkBaseActivity: loading dialog, failure hint and pull-down refresh header.
 */
public abstract class NetworkBaseFragment extends BaseFragment implements INetworkCallback {

    /**
     * Built on the first onShowing and kept, so later requests reuse the same dialog instead of
     * stacking new ones.
     */
    private LoadingDialog mLoadingDialog;
    private ProgressBar mPbPullDown;
    private TextView mTvPullDownContent;
    private ImageView mIvPullDownImg;

    @Override
    public void onShowing() {
        // getActivity is null once the fragment is detached, so a late callback returns without
        // building a dialog.
        if (getActivity() == null) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity(), false);
        }
        mLoadingDialog.show();
    }

    @Override
    public void onHideing() {
        // The isShowing check lets onHideing run safely before any onShowing or after the dialog
        // has already closed.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onFailed(int errorCode, String message) {
        // The same detach guard applies to failures, because errorHint needs the activity and its
        // window.
        if (getActivity() == null) {
            return;
        }
        AppUtil.errorHint(getActivity(), errorCode, message, getActivity().getWindow().getDecorView());
    }

    /**
     * Puts the pull-down header (arrow, then spinner while loading) on the refresh layout.
     */
    public void setPullDownRefreshDownListener(SuperSwipeRefreshLayout swipeRefreshLayout, final RefreshDataListener listener) {
        // Inflated with no parent; setHeaderView below attaches it to the refresh layout.
        View view = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        mPbPullDown = view.findViewById(R.id.pb_view);
        mTvPullDownContent = view.findViewById(R.id.text_view);
        mTvPullDownContent.setText(getString(R.string.pull_to_refresh));
        mIvPullDownImg = view.findViewById(R.id.image_view);
        // Starting state: the arrow is visible and the spinner is hidden until a refresh begins.
        mIvPullDownImg.setVisibility(View.VISIBLE);
        mIvPullDownImg.setImageResource(R.drawable.pull_down);
        mPbPullDown.setVisibility(View.GONE);
        swipeRefreshLayout.setHeaderView(view);
        // The library takes this as the pull distance that arms a refresh, in its own units.
        swipeRefreshLayout.setDistanceToTriggerSync(200);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // While loading, the spinner replaces the arrow; the next onPullEnable brings the
                // arrow back.
                mTvPullDownContent.setText(getString(R.string.loading));
                mPbPullDown.setVisibility(View.VISIBLE);
                mIvPullDownImg.setVisibility(View.GONE);
                listener.refreshData();
            }

            @Override
            public void onPullEnable(boolean enable) {
                mTvPullDownContent.setText(enable ? getString(R.string.release_to_refresh) : getString(R.string.pull_to_refresh));
                mIvPullDownImg.setVisibility(View.VISIBLE);
                mPbPullDown.setVisibility(View.GONE);
                // An angle of 180 turns the arrow over when releasing would refresh; 0 points it
                // back for a pull that is not yet far enough.
                mIvPullDownImg.setRotation(enable ? 180 : 0);
            }

            @Override
            public void onPullDistance(int distance) {
            }
        });
    }

    /**
     * The caller implements this to reload its data once a pull has been released.
     */
    public interface RefreshDataListener {
        void refreshData();
    }
}
