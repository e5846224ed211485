/*
 * Builds a dialog from a layout with a title, a back button that dismisses it, and a RecyclerView
 * that lists the grade beans through AssetGradeRvAdapter. The title and list from the constructor
 * are only used when onCreate builds the views.
 */
package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AssetGradeRvAdapter;
import com.selvovik.co.bean.AssetsGradeBean;

import java.util.List;

/**
 * The asset grades in a list; picking one or asking for its description goes to the adapter's
 * listener, which the caller sets with setOnItemClickListener.
 */
public class AssetGradeSelectDialog extends Dialog {

    private final String mTitle;
    private final List<AssetsGradeBean> mDataList;
    private AssetGradeRvAdapter.OnItemClickListener mListener;

    public AssetGradeSelectDialog(Context context, String title, List<AssetsGradeBean> dataList, boolean isCancel) {
        super(context, R.style.dialog);
        mTitle = title;
        mDataList = dataList;
        // The back key always closes the dialog; isCancel only controls whether a touch outside
        // closes it.
        setCancelable(true);
        setCanceledOnTouchOutside(isCancel);
    }

    public void setOnItemClickListener(AssetGradeRvAdapter.OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Returns the same list object that was passed to the constructor.
     */
    public List<AssetsGradeBean> getDataList() {
        return mDataList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_w_asset_grade);
        ((TextView) findViewById(R.id.tv_w_grade_title)).setText(mTitle);
        findViewById(R.id.iv_w_grade_back).setOnClickListener(v -> dismiss());
        RecyclerView rvGrade = findViewById(R.id.rv_w_grade);
        rvGrade.setLayoutManager(new LinearLayoutManager(getContext()));
        AssetGradeRvAdapter adapter = new AssetGradeRvAdapter(getContext(), mDataList);
        // The listener is handed to the adapter here, when the dialog is first shown, so
        // setOnItemClickListener must be called before that to take effect.
        adapter.setOnItemClickListener(mListener);
        rvGrade.setAdapter(adapter);
    }
}
