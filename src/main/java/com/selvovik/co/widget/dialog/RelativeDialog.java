/*
 * Lists relative entries and returns those whose is_owner_sub is 1 as comma-joined id and name
 * strings. The list passed to setRelativeListBean is copied into a list the adapter was given, so
 * it can be replaced before or after the dialog is shown. On submit, each entry's is_owner is
 * rewritten from its is_owner_sub. The matching entries are joined in list order. If there is no
 * match, a toast is shown and the dialog stays open. The back icon dismisses the dialog without
 * notifying the listener.
 */
package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.DialogRelativeAdapter;
import com.selvovik.co.bean.VerAllAssetsFile;
import com.selvovik.co.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RelativeDialog extends Dialog {
    private String TAG = "RelativeDialog";

    @BindView(R.id.tv_relative_title)
    TextView mTvTitle;
    @BindView(R.id.lv_relative_listView)
    ListView relativeListView;

    private Context mContext;
    private RelativeListener mListener;
    /**
     * Handed to the adapter at construction and refilled in place, never reassigned, so
     * notifyDataSetChanged refreshes the shown rows.
     */
    private List<VerAllAssetsFile.AllRelativeListBean> mRelativeListBean = new ArrayList<>();
    private boolean once = true;
    private DialogRelativeAdapter mAdapter;
    /**
     * Reused across submits and emptied at the start of each one.
     */
    private StringBuffer idsStrBuf = new StringBuffer();
    private StringBuffer nameStrBuf = new StringBuffer();

    public RelativeDialog(Context context, boolean isCancel) {
        super(context, R.style.dialog);
        this.mContext = context;
        // The adapter is built in the constructor, so setRelativeListBean can notify it even
        // before onCreate runs.
        mAdapter = new DialogRelativeAdapter(mContext, mRelativeListBean);
        setCancelable(isCancel);
        setCanceledOnTouchOutside(isCancel);
    }

    public void setRelativeListener(RelativeListener listener) {
        mListener = listener;
    }

    /**
     * The list passed in must not be null, because addAll throws on null.
     */
    public void setRelativeListBean(List<VerAllAssetsFile.AllRelativeListBean> lisRel) {
        mRelativeListBean.clear();//上一次关联节点残留的数据，需要先清除
        mRelativeListBean.addAll(lisRel);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_relative_assets_layout);
        ButterKnife.bind(this);

        mTvTitle.setText(mContext.getString(R.string.relative));
        relativeListView.setAdapter(mAdapter);
    }

    @OnClick({R.id.iv_relative_back, R.id.btn_relative_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_relative_back:
                dismiss();
                break;
            case R.id.btn_relative_submit:
                // Clears the output from any earlier submit before building the new one.
                idsStrBuf.delete(0, idsStrBuf.length());
                nameStrBuf.delete(0, nameStrBuf.length());
                for (int i = 0; i < mRelativeListBean.size(); i++) {
                    VerAllAssetsFile.AllRelativeListBean rl = mRelativeListBean.get(i);
                    // is_owner is written back on every entry, and the entries are the caller's
                    // own objects, so they reflect this submit even when nothing matched.
                    if (rl.getIs_owner_sub() == 1) {
                        rl.setIs_owner(1);
                        // Every appended piece ends in a comma; for example, ids 3 and 7 give
                        // "3,7,".
                        idsStrBuf.append(rl.getRelative_id() + ",");
                        nameStrBuf.append(rl.getRelative_name() + ",");
                    } else {
                        rl.setIs_owner(0);
                    }
                }

                String relativeIds = idsStrBuf.toString();
                String relativeName = nameStrBuf.toString();
                // The ids text is non-empty only if at least one entry matched, because each match
                // adds at least a comma. The names buffer then also ends in a comma, so trimming
                // one character from each stays in range.
                if (!TextUtils.isEmpty(relativeIds)) {
                    // strip the trailing comma
                    mListener.onResult(relativeIds.substring(0, relativeIds.length() - 1), relativeName.substring(0, relativeName.length() - 1));
                    dismiss();
                } else {
                    ToastUtil.messageToast(mContext, mContext.getString(R.string.please_select_relative));
                }
                break;
        }
    }


    /**
     * ids and names list the same entries in the same order, separated by commas.
     */
    public interface RelativeListener {
        void onResult(String ids, String names);
    }
}
