/*
 * Binds the commune screen's container, title and list views onto the activity, and sends taps on
 * the back icon through a debouncing listener to its onClick. unbind clears those fields, detaches
 * the listener, and throws if it is called a second time.
 */
package com.selvovik.co.module.ac.client.infomation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class SelectCommuneActivity_ViewBinding<T extends SelectCommuneActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the back icon's listener.
     */
    private View backView;

    @UiThread
    public SelectCommuneActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLinearLayout'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_select_address_title, "field 'mTvTitle'", TextView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_select_district_list, "field 'mListView'", ListView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_select_address_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLinearLayout = null;
        target.mTvTitle = null;
        target.mListView = null;

        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
