/*
 * Wires SelectVillgisActivity's layout to its fields and back button, in the shape ButterKnife
 * expects of a binding class. The constructor looks up ll_content, the title and the list in
 * source and assigns them to the target's package-private fields. It then forwards clicks on
 * iv_select_address_back to target.onClick. unbind undoes each assignment and can run only once.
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

public class SelectVillgisActivity_ViewBinding<T extends SelectVillgisActivity> implements Unbinder {
    protected T target;

    private View viewSelectAddressBack;

    @UiThread
    public SelectVillgisActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, so a
        // mismatched layout fails here rather than later on a null field.
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLinearLayout'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_select_address_title, "field 'mTvTitle'", TextView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_select_district_list, "field 'mListView'", ListView.class);

        viewSelectAddressBack = Utils.findRequiredView(source, R.id.iv_select_address_back, "method 'onClick'");
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on back
        // calls onClick once.
        viewSelectAddressBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after a previous unbind, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLinearLayout = null;
        target.mTvTitle = null;
        target.mListView = null;

        // Clearing the listener releases the anonymous class's reference to target, so the back
        // view cannot keep the finished activity reachable.
        viewSelectAddressBack.setOnClickListener(null);
        viewSelectAddressBack = null;

        this.target = null;
    }
}
