/*
 * Binds LibFragment's annotated fields and handlers to views in its inflated layout, following
 * ButterKnife's binding pattern. The constructor looks up each view, casts it into the matching
 * fragment field, and attaches text watchers and click listeners that forward to the fragment's
 * search and onClick methods. Each view that gets a listener is also stored in a field here,
 * together with its watcher, so that unbind() can detach exactly what was attached. unbind() must
 * run once after the fragment's view is gone; a second call throws.
 */
package com.selvovik.co.module.fg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class LibFragment_ViewBinding<T extends LibFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind(), so null here means the bindings
   * were already cleared.
   */
  protected T target;

  private View view2131297225;

  private View view2131296904;

  private View view2131298795;

  private TextWatcher view2131296904TextWatcher;

  private View view2131297231;

  private View view2131296900;

  private TextWatcher view2131296900TextWatcher;

  private View view2131297228;

  private View view2131296901;

  private TextWatcher view2131296901TextWatcher;

  /**
   * Each lookup fails with an exception that names the field or method when the layout lacks that
   * view, so a missing id fails here rather than later as a null view.
   */
  @UiThread
  public LibFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRlSearchAmount = Utils.findRequiredViewAsType(source, R.id.ll_fg_lib_search_account, "field 'mRlSearchAmount'", LinearLayout.class);
    target.mRlSearchPhone = Utils.findRequiredViewAsType(source, R.id.ll_fg_lib_search_phone, "field 'mRlSearchPhone'", LinearLayout.class);
    target.mRlSearchCid = Utils.findRequiredViewAsType(source, R.id.ll_fg_lib_search_cid, "field 'mRlSearchCid'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_search_account, "field 'mEditAccount' and method 'onNameChangeds'");
    target.mEditAccount = Utils.castView(view, R.id.edit_search_account, "field 'mEditAccount'", EditText.class);
    view2131296900 = view;
    // Only onTextChanged forwards to the fragment; the before and after callbacks stay empty
    // because the fragment binds only the TEXT_CHANGED callback.
    view2131296900TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onNameChangeds(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296900TextWatcher);
    view = Utils.findRequiredView(source, R.id.edit_search_phone, "field 'mEditPhone' and method 'onPhoneChanged'");
    target.mEditPhone = Utils.castView(view, R.id.edit_search_phone, "field 'mEditPhone'", EditText.class);
    view2131296904 = view;
    view2131296904TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPhoneChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296904TextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_search_phone_code, "field 'mTvCode' and method 'onClick'");
    target.mTvCode = Utils.castView(view, R.id.tv_search_phone_code, "field 'mTvCode'", TextView.class);
    view2131298795 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on the code label
    // opens the country dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_search_cid, "field 'mEditCid' and method 'onCidChanged'");
    target.mEditCid = Utils.castView(view, R.id.edit_search_cid, "field 'mEditCid'", EditText.class);
    view2131296901 = view;
    view2131296901TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCidChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296901TextWatcher);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_member_lib_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_member_lib_no_data, "field 'mTvNoData'", TextView.class);
    // The three search icons are bound only for their clicks and have no fragment field, so they
    // are stored here solely for unbind() to remove their listeners.
    view = Utils.findRequiredView(source, R.id.iv_search_account, "method 'onClick'");
    view2131297225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_phone, "method 'onClick'");
    view2131297231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_cid, "method 'onClick'");
    view2131297228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call, which would otherwise clear views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's view fields keeps the fragment from holding the destroyed view tree
    // after its view is gone.
    target.mRlSearchAmount = null;
    target.mRlSearchPhone = null;
    target.mRlSearchCid = null;
    target.mEditAccount = null;
    target.mEditPhone = null;
    target.mTvCode = null;
    target.mEditCid = null;
    target.mRecyclerView = null;
    target.mTvNoData = null;

    ((TextView) view2131296900).removeTextChangedListener(view2131296900TextWatcher);
    view2131296900TextWatcher = null;
    view2131296900 = null;
    ((TextView) view2131296904).removeTextChangedListener(view2131296904TextWatcher);
    view2131296904TextWatcher = null;
    view2131296904 = null;
    view2131298795.setOnClickListener(null);
    view2131298795 = null;
    ((TextView) view2131296901).removeTextChangedListener(view2131296901TextWatcher);
    view2131296901TextWatcher = null;
    view2131296901 = null;
    view2131297225.setOnClickListener(null);
    view2131297225 = null;
    view2131297231.setOnClickListener(null);
    view2131297231 = null;
    view2131297228.setOnClickListener(null);
    view2131297228 = null;

    // Cleared last so that only a complete unbind marks the bindings as cleared.
    this.target = null;
  }
}
