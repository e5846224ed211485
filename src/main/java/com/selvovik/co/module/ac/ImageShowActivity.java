/*
 * Full-screen viewer for one picture or a list of pictures, opened with startActivityForResult and
 * answering with a delete or re-upload result. initData reads the launch extras, then either shows
 * a bundled drawable directly or calls loadPicture, which asks Glide for the image.
 * requestListener updates the loading views and flags, and mImageTarget puts the drawable on the
 * PhotoView and keeps a Bitmap copy in mBitmap. In list mode, position indexes picturePathList and
 * is moved with wraparound by the arrow buttons and by horizontal swipes caught in
 * dispatchTouchEvent. A long press offers saving mBitmap to storage after a permission check, and
 * the save result comes back through saveResultHandler.
 */
package com.selvovik.co.module.ac;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.widget.zoonview.PhotoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.selvovik.co.R;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.permission.PermissionListener;
import com.selvovik.co.permission.PermissionsUtil;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.BitmapUtil;
import cn.finalteam.galleryfinal.utils.ImageUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.DownDialog;
import com.selvovik.co.widget.dialog.LoadingDialog;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageShowActivity extends BaseActivity {

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_topbar_right)
    TextView mTvRight;
    @BindView(R.id.iv_show_image)
    PhotoView mIvShowImage;
    @BindView(R.id.ib_show_photo_previous)
    ImageButton mIbPrevious;
    @BindView(R.id.ib_show_photo_next)
    ImageButton mIbNext;
    @BindView(R.id.ll_show_image)
    LinearLayout mLinearLayout;
    @BindView(R.id.pb_show_photo_loading)
    ProgressBar mPbShowPhotoLoading;
    @BindView(R.id.tv_show_photo_loading)
    TextView mTvShowPhotoLoading;
    @BindView(R.id.is_image)
    ImageSwitcher isImage;
    /**
     * Set from the isShowExample extra; when true the screen shows resDrawable instead of loading
     * a path, and the re-upload text is hidden.
     */
    private boolean isShowExamply;
    /**
     * Set from the isResPhoto extra; it only decides whether the top-bar re-upload text is shown,
     * and example mode hides that text again.
     */
    private boolean isResPhotos;
    /**
     * Resource ID of a bundled drawable; 0, the default when the extra is missing, means none is
     * shown.
     */
    private int resDrawable;
    private String TAG = "ImageShowActivity";
    /**
     * Single-picture launch: no picturePathList is passed, so loadPicture uses imagePath as given.
     * SINGLE_TOP keeps a second launch from stacking a new viewer on one already at the top of the
     * task.
     */
    public static void launch(Activity activity, int RequestCode, boolean isShowExample, String imagePath, int resDrawable, boolean isResPhoto) {
        Intent intent = new Intent(activity, ImageShowActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("isShowExample", isShowExample);
        intent.putExtra("imagePath", imagePath);
        intent.putExtra("resDrawable", resDrawable);
        intent.putExtra("isResPhoto", isResPhoto);
        activity.startActivityForResult(intent, RequestCode);
    }

    /**
     * Same as the overload above, but also passes singlePicOutPosition, which the viewer hands
     * back unchanged when the top-bar re-upload text is tapped.
     */
    public static void launch(Activity activity, int RequestCode, boolean isShowExample, String imagePath, int resDrawable, boolean isResPhoto, int singlePicOutPosition) {
        Intent intent = new Intent(activity, ImageShowActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("isShowExample", isShowExample);
        intent.putExtra("imagePath", imagePath);
        intent.putExtra("resDrawable", resDrawable);
        intent.putExtra("isResPhoto", isResPhoto);
        intent.putExtra("singlePicOutPosition", singlePicOutPosition);
        activity.startActivityForResult(intent, RequestCode);
    }

    /**
     * List launch: position selects the first picture shown and must be a valid index into
     * picturePathList, because loadPicture reads the list at that index. isDelete shows the delete
     * button.
     */
    public static void launch(Activity activity, int RequestCode, boolean isShowExample, int resDrawable, boolean isResPhoto, boolean isDelete, int position, List<String> picturePathList) {
        Intent intent = new Intent(activity, ImageShowActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("isShowExample", isShowExample);
        intent.putExtra("resDrawable", resDrawable);
        intent.putExtra("isResPhoto", isResPhoto);
        intent.putExtra("isDelete", isDelete);
        intent.putExtra("position", position);
        // The cast only succeeds for list types that implement Serializable, such as ArrayList;
        // the viewer reads the list back with getStringArrayListExtra.
        intent.putExtra("picturePathList", (Serializable) picturePathList);
        activity.startActivityForResult(intent, RequestCode);
    }

    /**
     * List launch that also carries singlePicOutPosition for the re-upload result.
     */
    public static void launch(Activity activity, int RequestCode, boolean isShowExample, int resDrawable, boolean isResPhoto, boolean isDelete, int position, int singlePicOutPosition, List<String> picturePathList) {
        Intent intent = new Intent(activity, ImageShowActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("isShowExample", isShowExample);
        intent.putExtra("resDrawable", resDrawable);
        intent.putExtra("isResPhoto", isResPhoto);
        intent.putExtra("isDelete", isDelete);
        intent.putExtra("position", position);
        intent.putExtra("singlePicOutPosition", singlePicOutPosition);
        intent.putExtra("picturePathList", (Serializable) picturePathList);
        activity.startActivityForResult(intent, RequestCode);
    }

    /**
     * Both storage permissions must be held before saveBitmap is called from the long-press menu.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private boolean isDelete = false;
    private PromptDialog mDeletePromptDialog;
    /**
     * Long-press menu items; the save entry is the only one added, so DownDialog reports it as
     * index 0.
     */
    private List<String> mFunctionList = new ArrayList<>();
    private DownDialog mDownDialog;
    private LoadingDialog mSaveImageDialog;
    /**
     * Bitmap of the picture on screen, used for saving. It is null while a picture is loading or
     * after a load fails, which keeps the save action from writing a stale or missing picture.
     */
    private Bitmap mBitmap;
    private String imagePath;
    private int position;
    private int singlePicOutPosition;
    /**
     * Null in single-picture mode, which disables arrow and swipe navigation.
     */
    private List<String> picturePathList;
    /**
     * Set after a failed load so that tapping the loading text retries.
     */
    private boolean isReLoadPicture = false;
    /**
     * True only between a successful load and the next navigation or failure; swipes are ignored
     * while it is false.
     */
    private boolean isLoadSuccess = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_show_image;
    }

    @Override
    protected void initData() {
        mFunctionList.add(getString(R.string.save_to_local));

        mTvTitle.setText(getString(R.string.photo_info));
        mTvRight.setText(getString(R.string.again_upload));
        isShowExamply = getIntent().getBooleanExtra("isShowExample", false);
        isResPhotos = getIntent().getBooleanExtra("isResPhoto", false);
        isDelete = getIntent().getBooleanExtra("isDelete", false);
        imagePath = getIntent().getStringExtra("imagePath");
        resDrawable = getIntent().getIntExtra("resDrawable", 0);
        position = getIntent().getIntExtra("position", 0);
        singlePicOutPosition = getIntent().getIntExtra("singlePicOutPosition", 0);
        // Missing extras fall back to false, null or 0, so a single-picture launch leaves
        // picturePathList null and position 0.
        picturePathList = getIntent().getStringArrayListExtra("picturePathList");
        // The factory gives the ImageSwitcher full-size PhotoViews that fit the picture inside
        // their bounds; the pictures themselves are displayed on mIvShowImage.
        isImage.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                PhotoView imageView = new PhotoView(ImageShowActivity.this);
                imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);//设置显示比例类型
                return imageView;
            }
        });
        if (isResPhotos) {
            mTvRight.setVisibility(View.VISIBLE);
        } else {
            mTvRight.setVisibility(View.GONE);
        }

        mBtnRight.setVisibility(View.GONE);
        mBtnRight.setImageResource(R.drawable.delete_white);
        if (isDelete) {
            mBtnRight.setVisibility(View.VISIBLE);
        } else {
            mBtnRight.setVisibility(View.GONE);
        }
        // Example mode skips Glide. The drawable is shown at once and also decoded into mBitmap so
        // the long-press save has something to write. With resDrawable 0 nothing is shown and
        // saving stays unavailable.
        if (isShowExamply) {
            mTvRight.setVisibility(View.GONE);
            if (resDrawable!=0){
                mIvShowImage.setImageResource(resDrawable);
                mBitmap = BitmapFactory.decodeResource(getResources(), resDrawable);
            }
        } else {
            // In list mode imagePath may be null here; loadPicture replaces it with the list entry
            // at position.
            loadPicture(imagePath);
        }
        setListeners();
    }

    private void setListeners() {
        // The dialog is created once and reused, but its item listener is set again on every long
        // press.
        mIvShowImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mDownDialog == null) {
                    mDownDialog = new DownDialog(ImageShowActivity.this, "", mFunctionList, true);
                }
                mDownDialog.setItemShowLocation(Gravity.CENTER);
                mDownDialog.setItemIndexListener(new DownDialog.ItemIndexListener() {
                    @Override
                    public void onResult(int position) {
                        // Only index 0 (save) is handled, and only when a picture has finished
                        // loading; otherwise the choice does nothing.
                        if (position == 0 && mBitmap != null) {
                            if (PermissionsUtil.hasPermission(ImageShowActivity.this, PERMISSIONS)) {
                                saveBitmap(mBitmap);
                            } else {
                                // Saving waits for the permission result; if permission is denied,
                                // a toast asks the user to grant it and nothing is saved.
                                PermissionsUtil.requestPermission(ImageShowActivity.this, new PermissionListener() {
                                    @Override
                                    public void permissionGranted(@NonNull String[] permissions) {
                                        saveBitmap(mBitmap);
                                    }

                                    @Override
                                    public void permissionDenied(@NonNull String[] permissions) {
                                        ToastUtil.messageToast(ImageShowActivity.this, getString(R.string.please_open_permissions));
                                    }
                                }, PERMISSIONS);
                            }
                        }
                    }
                });
                mDownDialog.show();
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_topbar_right, R.id.tv_topbar_right, R.id.ib_show_photo_next, R.id.ib_show_photo_previous, R.id.tv_show_photo_loading})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_right:
                if (mDeletePromptDialog == null) {
                    mDeletePromptDialog = new PromptDialog(ImageShowActivity.this, getString(R.string.sure_delete), true);
                }
                mDeletePromptDialog.setPromptDialogButtonListener(new PromptDialog.PromptDialogButtonListener() {
                    @Override
                    public void onResult(int type) {
                        // Type 1 is the confirm button. The activity then finishes with
                        // DELETE_IMAGE_RESULT_CODE and deletePosition set to the picture currently
                        // shown, which after navigation may differ from the launch position. Any
                        // other type just closes the dialog.
                        if (type == 1) {
                            Intent intent = new Intent();
                            intent.putExtra("deletePosition", position);
                            setResult(Constants.DELETE_IMAGE_RESULT_CODE, intent);
                            finish();
                        } else {
                            mDeletePromptDialog.dismiss();
                        }
                    }
                });
                mDeletePromptDialog.show();
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_show_photo_loading:
                // Taps on the loading text only act after a failure; while a picture is loading
                // they do nothing.
                if (isReLoadPicture) {
                    loadPicture(imagePath);
                }
                break;
            case R.id.tv_topbar_right:
                // Finishes with result code 12000. singlePicOutPosition is returned as received,
                // while position reflects any navigation since launch.
                Intent intent = new Intent();
                intent.putExtra("singlePicOutPosition", singlePicOutPosition);
                intent.putExtra("position", position);
                setResult(12000, intent);
                finish();
                break;
            case R.id.ib_show_photo_previous:
                previous();

                break;
            case R.id.ib_show_photo_next:
                next();

                break;
        }
    }

    private void previous() {
        if (picturePathList == null) {
            return;
        }
        isLoadSuccess = false;

        // Wraps around: with three pictures, position 0 becomes -1 and is reset to 2, the last
        // index.
        position = position - 1;
        if (position < 0) {
            position = picturePathList.size() -1;
        }

        // The imagePath field is passed, but in list mode loadPicture reads the path from
        // picturePathList at the new position.
        loadPicture(imagePath);
    }

    private void next() {
        if (picturePathList == null) {
            return;
        }
        // Cleared before the new load starts, so a swipe cannot trigger another move until this
        // picture is ready.
        isLoadSuccess = false;
        position = position + 1;
        // With three pictures, position 2 becomes 3, which is not below the size, so it wraps to
        // 0.
        if (position >= picturePathList.size()) {
            position = 0;
        }
        loadPicture(imagePath);
    }

    private void loadPicture(String imagePath) {
        Logger.d(TAG, "---1---" + imagePath);
        if (picturePathList != null) {
            Logger.d(TAG, "---picturePathList---" + picturePathList.toString());
            // In list mode the parameter is ignored and replaced by the entry at position, which
            // must be in range or get throws.
            imagePath = picturePathList.get(position);
            Logger.d(TAG, "---2---" + imagePath);
        }

        Logger.d(TAG, "---3---" + imagePath);
        Logger.d(TAG, "---4---" + AppUtil.loadPictureUrlOrSize(imagePath, ""));
        mTvShowPhotoLoading.setVisibility(View.VISIBLE);
        mPbShowPhotoLoading.setVisibility(View.VISIBLE);
        // Cleared so the long-press save cannot write the previous picture while the new one is
        // loading; mImageTarget sets it again on success.
        mBitmap = null;
        // Glide calls requestListener first; since its callbacks return false, Glide then also
        // delivers the result to mImageTarget.
        Glide.with(this)
                .load(AppUtil.loadPictureUrlOrSize(imagePath, ""))
                .listener(requestListener)
                .into(mImageTarget);

    }

    /**
     * Converts the loaded drawable to a Bitmap kept for saving, and shows the drawable in the
     * PhotoView.
     */
    private SimpleTarget<GlideDrawable> mImageTarget = new SimpleTarget<GlideDrawable>() {
        @Override
        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
            Bitmap bitmap = BitmapUtil.drawableToBitamp(resource);
            mBitmap = bitmap;
            mIvShowImage.setImageDrawable(resource);
        }
    };

    private RequestListener<String, GlideDrawable> requestListener = new RequestListener<String, GlideDrawable>() {

        @Override
        public boolean onException(Exception e, String o, Target<GlideDrawable> target, boolean b) {
            // On failure the progress bar hides, but the loading text stays visible and switches
            // to the reload prompt with its icon beneath. isReLoadPicture turns taps on that text
            // into a retry.
            isLoadSuccess = false;
            isReLoadPicture = true;
            mPbShowPhotoLoading.setVisibility(View.GONE);
            mTvShowPhotoLoading.setText(getString(R.string.re_load));
            mTvShowPhotoLoading.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.re_load);
            // Clears the previous picture so a failed load does not leave the old one on screen.
            mIvShowImage.setImageResource(0);
            mBitmap = null;
            return false;
        }

        @Override
        public boolean onResourceReady(GlideDrawable glideDrawable, String o, Target<GlideDrawable> target, boolean b, boolean b1) {
            // Marks the load done, which re-enables swipe navigation, and hides both loading
            // views.
            isLoadSuccess = true;
            mPbShowPhotoLoading.setVisibility(View.GONE);
            mTvShowPhotoLoading.setVisibility(View.GONE);
            return false;
        }
    };

    // Receives the saved file path (empty on failure) on the main thread
    Handler saveResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // An empty string signals failure, as sent by saveFailure below.
            String path = (String) msg.obj;
            if (!TextUtils.isEmpty(path)) {
                // The media-scanner broadcast makes the new file visible to gallery apps.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
                ToastUtil.messageToast(ImageShowActivity.this, getString(R.string.save_success));
            } else {
                ToastUtil.messageToast(ImageShowActivity.this, getString(R.string.save_failed));
            }
            // Closes the saving dialog shown by saveBitmap, whatever the outcome.
            if (mSaveImageDialog != null && mSaveImageDialog.isShowing()) {
                mSaveImageDialog.dismiss();
            }
        }
    };

    /**
     * Shows a saving dialog, then hands the bitmap to ImageUtil.saveBitmap. Both callbacks post to
     * saveResultHandler, so the toast and dialog dismissal run on the main thread whichever thread
     * the listener is called on.
     */
    public void saveBitmap(Bitmap bitmap) {
        if (mSaveImageDialog == null) {
            mSaveImageDialog = new LoadingDialog(this, getString(R.string.saving), false);
        }
        mSaveImageDialog.show();
        ImageUtil.saveBitmap(bitmap, new ImageUtil.saveImageListener() {
            @Override
            public void saveSuccess(String path) {
                Message msg = Message.obtain();
                msg.obj = path;
                saveResultHandler.sendMessage(msg);
            }

            @Override
            public void saveFailure() {
                Message msg = Message.obtain();
                msg.obj = "";
                saveResultHandler.sendMessage(msg);
            }
        });
    }

    /**
     * X position of the last ACTION_DOWN, compared on ACTION_UP to detect a swipe.
     */
    float touchDownX = 0;

    // Horizontal swipe switches pictures while the image is not zoomed in
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {

            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                break;

            case MotionEvent.ACTION_UP:
                // Swipes count only in list mode, after the current picture has loaded, and while
                // the zoom scale is below 1.2, so panning a zoomed picture does not change it.
                if (picturePathList != null && isLoadSuccess && mIvShowImage.getScale() < 1.2) {
                    // A move of more than 180 pixels decides the direction. Down at x=100 and up
                    // at x=300 gives 200, so this right swipe goes to the previous picture, and a
                    // left swipe of the same distance goes to the next. A move of 180 or less does
                    // nothing.
                    if (event.getX() - touchDownX > 180) {
                        previous();
                    }
                    if (touchDownX - event.getX() > 180) {
                        next();
                    }
                }

                break;
        }
        // The event is passed on in every case, so the PhotoView still receives it for zooming and
        // long presses.
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
