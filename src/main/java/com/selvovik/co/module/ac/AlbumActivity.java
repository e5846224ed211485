package com.selvovik.co.module.ac;

import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AlbumPhotoRvAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.utils.FileUtils;
import com.selvovik.co.utils.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The album of photos taken on the device, kept under Album/&lt;officer uid&gt;/ (a client's photos in
 * the sub-folder of its member id, else its library id, as LibFragment looks for them). The
 * camera of the picture pickers (BaseActivity.selectPictures) keeps its shots there. Opened
 * without extras it shows all of the officer's photos; the right button opens AlbumDeleteActivity.
 */
public class AlbumActivity extends BaseActivity {

    ImageButton mBtnLeft;
    ImageButton mBtnRight;
    TextView mTvTitle;
    RecyclerView mRvAlbum;
    TextView mTvNoData;

    private File mFolder;
    private final List<String> mPhotoList = new ArrayList<>();
    private AlbumPhotoRvAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_album;
    }

    @Override
    protected void initViews() {
        mBtnLeft = findViewById(R.id.btn_topbar_left);
        mBtnRight = findViewById(R.id.btn_topbar_right);
        mTvTitle = findViewById(R.id.tv_topbar_title);
        mRvAlbum = findViewById(R.id.rv_album);
        mTvNoData = findViewById(R.id.tv_album_no_data);

        mTvTitle.setText(getString(R.string.album));
        mBtnRight.setImageResource(R.drawable.delete_white);
        mFolder = albumFolder(getIntent().getStringExtra("member_id"), getIntent().getStringExtra("lib_id"));

        mAdapter = new AlbumPhotoRvAdapter(this, mPhotoList, null);
        mRvAlbum.setLayoutManager(new GridLayoutManager(this, 3));
        mRvAlbum.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                ImageShowActivity.launch(AlbumActivity.this, 0, false, mPhotoList.get(position), 0, false);
            }
        });
        mBtnLeft.setOnClickListener(v -> finish());
        mBtnRight.setOnClickListener(v -> {
            if (mPhotoList.isEmpty()) {
                ToastUtil.messageToast(this, getString(R.string.no_data));
            } else {
                AlbumDeleteActivity.launch(this, mFolder.getAbsolutePath());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadPhotos();
    }

    private void loadPhotos() {
        mPhotoList.clear();
        mPhotoList.addAll(listPhotos(mFolder));
        mAdapter.notifyDataSetChanged();
        mTvNoData.setVisibility(mPhotoList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Keeps camera shots in the album of the client (member id, else library id): each is copied
     * into that folder, and the copies are handed on; a shot that can't be copied is handed on as is.
     */
    public static List<PhotoInfo> keepShots(List<PhotoInfo> shots, String memberId, String libId) {
        File folder = albumFolder(memberId, libId);
        List<PhotoInfo> kept = new ArrayList<>();
        for (PhotoInfo shot : shots) {
            File source = new File(shot.getPhotoPath());
            File copy = new File(folder, source.getName());
            try {
                copy(source, copy);
                kept.add(new PhotoInfo(copy.getAbsolutePath(), shot.getOrientation()));
            } catch (IOException e) {
                kept.add(shot);
            }
        }
        return kept;
    }

    private static void copy(File from, File to) throws IOException {
        to.getParentFile().mkdirs();
        InputStream in = new FileInputStream(from);
        try {
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /** The album folder of the officer, or of a client when its member id or library id is given. */
    public static File albumFolder(String memberId, String libId) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.sre.co/files/Album/"
                + GlobalModel.getInstance().getCurUser().getUid() + "/";
        if (isId(memberId)) {
            path += memberId + "/";
        } else if (isId(libId)) {
            path += libId + "/";
        }
        return new File(path);
    }

    private static boolean isId(String id) {
        return !TextUtils.isEmpty(id) && !"0".equals(id.trim()) && !"null".equalsIgnoreCase(id.trim());
    }

    /** The pictures in the folder and its sub-folders, newest first. */
    public static List<String> listPhotos(File folder) {
        List<File> files = new ArrayList<>();
        collect(folder, files);
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<String> paths = new ArrayList<>();
        for (File file : files) {
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    private static void collect(File folder, List<File> into) {
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, into);
            } else if (FileUtils.isPicturePath(file.getPath())) {
                into.add(file);
            }
        }
    }
}
