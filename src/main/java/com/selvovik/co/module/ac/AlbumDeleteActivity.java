/*
 * Lists the photos of one folder in a three-column grid and deletes the chosen ones. Two lists are
 * shared with AlbumPhotoRvAdapter: mPhotoList holds every shown path and mSelectList the chosen
 * ones. The activity reads and rewrites both, and follows each change with notifyDataSetChanged so
 * the grid redraws from them. The select-all box is kept in line with those lists, and deletion
 * runs only after the confirmation dialog returns 1.
 */
package com.selvovik.co.module.ac;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AlbumPhotoRvAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.utils.FileUtils;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Deletes photos from an album folder (AlbumActivity): tap to select, or select all, then the
 * right button deletes the selected files after a confirmation.
 */
public class AlbumDeleteActivity extends BaseActivity {

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.btn_topbar_right)
    ImageButton btnTopbarRight;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.cb_select_all)
    CheckBox selectAllBox;

    /**
     * Filled once in initViews from the folder extra; after a deletion it shrinks but is not
     * re-read from disk.
     */
    private final List<String> mPhotoList = new ArrayList<>();
    /**
     * The same list object is handed to the adapter, so it is changed in place with clear and
     * addAll rather than replaced.
     */
    private final List<String> mSelectList = new ArrayList<>();
    private AlbumPhotoRvAdapter mAdapter;

    public static void launch(Context context, String folder) {
        Intent intent = new Intent(context, AlbumDeleteActivity.class);
        // setFlags replaces any flags already on the intent; SINGLE_TOP stops a second launch from
        // stacking another copy on top of this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("folder", folder);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_album_delete;
    }

    @Override
    protected void initViews() {
        tvTopbarTitle.setText(getString(R.string.delete));
        btnTopbarRight.setImageResource(R.drawable.delete_white);
        String folder = getIntent().getStringExtra("folder");
        // With no folder extra the grid simply starts empty.
        if (folder != null) {
            mPhotoList.addAll(AlbumActivity.listPhotos(new File(folder)));
        }
        mAdapter = new AlbumPhotoRvAdapter(this, mPhotoList, mSelectList);
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        rvPhoto.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // Recomputed from the list sizes after a tap: 3 of 3 chosen checks the box, 2 of 3
                // unchecks it, and an empty album never checks it.
                selectAllBox.setChecked(!mPhotoList.isEmpty() && mSelectList.size() == mPhotoList.size());
            }
        });
        selectAllBox.setOnClickListener(v -> {
            // The click has already toggled the box, so its new state decides: checked selects
            // every path, and unchecked leaves none selected.
            mSelectList.clear();
            if (selectAllBox.isChecked()) {
                mSelectList.addAll(mPhotoList);
            }
            mAdapter.notifyDataSetChanged();
        });
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_topbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_topbar_right:
                // With nothing chosen the user gets a hint and no dialog opens.
                if (mSelectList.isEmpty()) {
                    ToastUtil.messageToast(this, getString(R.string.please_select_need_delete_picture));
                    return;
                }
                new PromptDialog(this, getString(R.string.sure_delete), true, new PromptDialog.PromptDialogButtonListener() {
                    @Override
                    public void onResult(int result) {
                        if (result == 1) {
                            deleteSelected();
                        }
                    }
                }).show();
                break;
        }
    }

    private void deleteSelected() {
        for (String path : mSelectList) {
            FileUtils.deleteFile(path);
        }
        // removeAll drops every occurrence of each selected path, so the list and selection agree
        // before the grid redraws.
        mPhotoList.removeAll(mSelectList);
        mSelectList.clear();
        selectAllBox.setChecked(false);
        mAdapter.notifyDataSetChanged();
        ToastUtil.messageToast(this, getString(R.string.delete_success));
        // With the last photo gone there is nothing left to show, so the screen closes.
        if (mPhotoList.isEmpty()) {
            finish();
        }
    }
}
