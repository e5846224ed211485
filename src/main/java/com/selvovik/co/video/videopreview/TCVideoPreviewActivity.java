/*
 * Previews a recorded or remote video in an on-screen player, lets the user pause, delete or
 * upload it, and can first download a remote file to a local save folder before playing it. The
 * intent's type, path, cover path and duration extras chosen in initViews decide which buttons
 * show and whether the preview plays the local file, a cached download, a fresh download or the
 * remote path directly. Playback state lives in isPlaying, isPaused and pausedByActivity, which
 * onClick, the lifecycle callbacks and stopPlayer all read and reset. After a confirmed upload
 * completes, the file can be moved into the public camera folder and registered with the media
 * store together with its cover thumbnail, and a success event is posted before the activity
 * closes.
 */
package com.selvovik.co.video.videopreview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentTransaction;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.utils.MediaScanner;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.common.Constants;
import com.selvovik.co.event.VideoUploadSuccessEvent;
import com.selvovik.co.http.HttpTencentYunUtil;
import com.selvovik.co.http.listener.OnUploadVideoHttpListener;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.utils.BitmapUtil;
import com.selvovik.co.utils.DownUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.MeasureUtils;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.RoundProgressBar;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.tencent.liteav.demo.common.utils.FileUtils;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class TCVideoPreviewActivity extends NetworkBaseActivity implements View.OnClickListener, ITXLivePlayListener {

  public static final String      TAG = "TCVideoPreviewActivity";
  @BindView(R.id.rpb_progress)
  RoundProgressBar mRPBProgressBar;
  @BindView(R.id.tv_topbar_title)
  TextView mTvTitle;
  @BindView(R.id.tv_topbar_right)
  TextView mTvRight;
  ImageView                    previewButton;
  ImageView                    coverView;
  @BindView(R.id.record_delete)
  TextView mTvDelete;
  @BindView(R.id.record_upload)
  TextView                     mTvUpload;
  private PopupWindow mPopupWindow;
  /**
   * isPlaying is set only by a successful startPlay and cleared by stopPlayer; isPaused tracks the
   * user's pause toggle while playing.
   */
  boolean isPlaying    = false;
  boolean isPaused     = false;
  /**
   * Marks a pause made by onPause rather than by the user, so onResume resumes only playback it
   * stopped itself.
   */
  boolean pausedByActivity = false;
  private int      mVideoSource;
  private String mVideoPath;
  private String mCoverImagePath;
  private long mVideoDuration;
  private MediaScanner             mMediaScanner;
  private PromptDialog             mPromptDialog;
  private ErrorDialogFragment      mErrDlgFragment;
  private TXLivePlayer           mTXLivePlayer   = null;
  private TXLivePlayConfig       mTXPlayConfig   = null;
  private TXCloudVideoView       mTXCloudVideoView;
  private SeekBar                mSeekBar;
  /**
   * Time of the last seek-bar release or accepted progress update; onPlayEvent ignores progress
   * events within 500 ms of it.
   */
  private long                     mTrackingTouchTS = 0;
  /**
   * True while the user drags the seek bar, so player progress events do not move the thumb under
   * the finger.
   */
  private boolean                  mStartSeek       = false;
  private TextView                 mProgressTime;
  private static final String savePath         = Constants.VIDEO_SAVE_PATH;
  /**
   * Local target path for a downloaded copy, set only in the preview branch of onClick for non-3
   * sources; quit and startUpload rely on it having been set there.
   */
  private              String saveFileName;
  /**
   * Set when the upload button is pressed, even before the prompt is confirmed; onPublishComplete
   * reads it to decide whether to move the file into the gallery.
   */
  private boolean mIsSaveVideo   = false;
  /**
   * True from download start until success or failure; blocks the preview button and makes quit
   * ask before leaving.
   */
  private boolean mIsDownloading = false;
  private RadioButton rbOnlinePreview = null;
  private RadioButton rbDownload      = null;
  /**
   * Upload callbacks: progress is ignored, errors are forwarded to the activity's own handlers,
   * and completion optionally saves the file to the gallery, posts the result and closes the
   * screen.
   */
  private OnUploadVideoHttpListener listener = new OnUploadVideoHttpListener() {
    @Override
    public void onPublishProgress(long currentSize, long totalSize) {
    }

    @Override
    public void onPublishComplete(String videoID, String videoUrl, String coverUrl) {
      // downloadRecord itself finishes the activity when the file exists, so finish below can be a
      // second call.
      if (mIsSaveVideo) {
        downloadRecord();
      }
      mIsSaveVideo = false;
      EventBus.getDefault().post(new VideoUploadSuccessEvent(videoID, videoUrl, coverUrl, 0));
      finish();
    }

    @Override
    public void onPublishError(int code, String msg) {
      TCVideoPreviewActivity.this.onPublishError(code, msg);
    }

    @Override
    public void onFailed(int code, String msg) {
      TCVideoPreviewActivity.this.onFailed(code, msg);
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_layout_video_preview;
  }

  @Override
  protected void initViews() {
    mTvTitle.setText(getString(R.string.preview));
    mTvRight.setText(getString(R.string.setting));
    mTvRight.setVisibility(View.VISIBLE);
    mErrDlgFragment = new ErrorDialogFragment();

    previewButton = findViewById(R.id.record_preview);

    // The type extra defaults to 3 when absent, which selects the local-preview branch below and
    // in onClick.
    mVideoSource = getIntent().getIntExtra("type", 3);
    mVideoPath = getIntent().getStringExtra("path");
    mCoverImagePath = getIntent().getStringExtra("coverpath");
    mVideoDuration = getIntent().getLongExtra("duration", 0);
    Logger.d(TAG, "---mVideoPath---" + mVideoPath);
    Logger.d(TAG, "---mCoverImagePath---" + mCoverImagePath);

    coverView = findViewById(R.id.cover);
    mTXLivePlayer = new TXLivePlayer(this);
    mTXPlayConfig = new TXLivePlayConfig();
    mTXCloudVideoView = findViewById(R.id.video_view);
    mTXCloudVideoView.disableLog(true);

    initProgressBar();

    mMediaScanner = new MediaScanner(this);

    mSeekBar = findViewById(R.id.seekbar);
    mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (mProgressTime != null) {
          // Progress and max are treated as seconds and shown as mm:ss; for example progress 75
          // with max 200 gives "01:15/03:20".
          mProgressTime.setText(String.format(Locale.CHINA, "%02d:%02d/%02d:%02d",
                                              progress / 60, progress % 60, seekBar.getMax() / 60,
                                              seekBar.getMax() % 60));
        }
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
        mStartSeek = true;
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        // The seek is applied only when the thumb is released, not on every drag step.
        if (mTXLivePlayer != null)
          mTXLivePlayer.seek(seekBar.getProgress());
        // Recording the release time lets onPlayEvent skip the next progress events for 500 ms, so
        // the thumb is not pulled back to a stale position.
        mTrackingTouchTS = System.currentTimeMillis();
        mStartSeek = false;
      }
    });

    mProgressTime = findViewById(R.id.progress_time);
    // Type 3 keeps the delete and upload buttons and loads the cover as a local file; types 1 and
    // 5 hide both buttons.
    if (mVideoSource == 3) {
      if (mCoverImagePath != null && !mCoverImagePath.isEmpty()) {
        Glide.with(this)
                .load(Uri.fromFile(new File(mCoverImagePath))).into(coverView);
      }
    } else if (mVideoSource == 1) {
      mTvDelete.setVisibility(View.GONE);
      mTvUpload.setVisibility(View.GONE);
      if (mCoverImagePath == null || mCoverImagePath.isEmpty()) {
        // For type 1 with no cover path, a cover image is made from the video path and its path is
        // kept for later loads.
        mCoverImagePath = BitmapUtil.saveCoverImage(mVideoPath);
      }
      Glide.with(this).load(mCoverImagePath).into(coverView);

      if (mCoverImagePath != null && !mCoverImagePath.isEmpty()) {
        Glide.with(this)
          .load(mCoverImagePath).into(coverView);
      }
    } else if (mVideoSource == 5) {
      mTvDelete.setVisibility(View.GONE);
      mTvUpload.setVisibility(View.GONE);
      if (mCoverImagePath != null && !mCoverImagePath.isEmpty()) {
        Glide.with(this).load(mCoverImagePath).into(coverView);
      }
    }
  }

  /**
   * While a download runs, leaving needs confirmation; on confirm the download thread is stopped
   * and the partial file deleted before finishing, and this happens only if that file exists.
   */
  private void quit() {
    if (mIsDownloading) {
      final PromptDialog dialog = new PromptDialog(this, getString(R.string.sure_to_quit), false);
      dialog.setPromptDialogButtonListener(new PromptDialog.PromptDialogButtonListener() {
        @Override public void onResult(int result) {
          if (result == 1) {
            File file = new File(saveFileName);
            if (file.exists()) {
              DownUtil.stopThread();
              file.delete();
              finish();
            }
          }
          dialog.dismiss();
        }
      });
      dialog.show();
    } else {
      finish();
    }
  }

  @Override
  @OnClick({R.id.btn_topbar_left, R.id.record_preview, R.id.record_delete,
      R.id.record_upload, R.id.tv_topbar_right})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_topbar_left:
        quit();
        break;
      case R.id.tv_topbar_right:
        selectVideoPlayModel(mTvRight);
        break;
      case R.id.record_preview:
        if (mIsDownloading) {
          return;
        }
        // Once playing, the preview button only toggles pause and resume and swaps the icon to
        // match.
        if (isPlaying) {
          if (isPaused) {
            mTXLivePlayer.resume();
            previewButton.setBackgroundResource(R.drawable.icon_record_pause);
            isPaused = false;
          } else {
            mTXLivePlayer.pause();
            previewButton.setBackgroundResource(R.drawable.icon_record_start);
            isPaused = true;
          }
        } else {
          // Type 3 always plays its path directly; other types first look for a cached copy under
          // the save folder.
          if (mVideoSource == 3) {
            startPlay(mVideoPath);
            break;
          } else {
            // The file name is taken from the last slash onward, slash included; for
            // ".../abc/clip.mp4" the target becomes savePath + "/clip.mp4".
            int index = mVideoPath.lastIndexOf("/");
            saveFileName = savePath + mVideoPath
              .substring(index, mVideoPath.length());
            File saveFile = new File(saveFileName);
            if (saveFile.exists()) {
              startPlay(saveFileName);
              break;
            }
          }
          // Play model 0 downloads to saveFileName and plays when done; any other value plays the
          // remote path directly.
          if (PreferenceUtil.getInstance().getVideoPlayModel() == 0) {
            startUpload();
          } else {
            startPlay(mVideoPath);
          }
          
        }
        break;
      case R.id.record_delete:
        deleteVideo();
        FileUtils.deleteFile(mCoverImagePath);
        break;
      case R.id.record_upload:
        // Playback is paused before the confirm prompt so the video does not keep running behind
        // it.
        mTXLivePlayer.pause();
        previewButton.setBackgroundResource(R.drawable.icon_record_start);
        isPaused = true;
        mIsSaveVideo = true;
        // The prompt is created once and reused, but its listener is replaced on each press.
        if (mPromptDialog == null) {
          mPromptDialog = new PromptDialog(this, getString(R.string.sure_upload_video), false);
        }
        mPromptDialog.setPromptDialogButtonListener(new PromptDialog.PromptDialogButtonListener() {
          @Override
          public void onResult(int result) {
            // Only a result of 1 starts the upload; any other result just closes the prompt.
            if (result == 1) {
              HttpTencentYunUtil
                .startUploadVideo(TCVideoPreviewActivity.this, mVideoPath, mCoverImagePath,
                                  listener);
            }
            mPromptDialog.dismiss();
          }
        });
        mPromptDialog.show();

        break;
    }
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The back key goes through quit so an active download is confirmed and cleaned up rather than
    // abandoned.
    if (event.getAction () == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK){
      quit();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * The round progress bar stays hidden until a download starts, and startUpload shows and fills
   * it.
   */
  private void initProgressBar() {
    mRPBProgressBar.setVisibility(View.GONE);
    mRPBProgressBar.setStyle(0);
    mRPBProgressBar.setCircleProgressColor(getResources().getColor(R.color.colorPurple1));
    mRPBProgressBar.setRoundWidth(10);
    mRPBProgressBar.setTextSize(32);
    mRPBProgressBar.setTextIsDisplayable(true);
    mRPBProgressBar.setTextColor(getResources().getColor(R.color.colorBlack));
    mRPBProgressBar.setCircleColor(getResources().getColor(R.color.colorBg));
  }

  /**
   * Configures the player for the shared video view and starts it; a non-zero result from
   * startPlay restores the start icon and leaves isPlaying unchanged.
   */
  private boolean startPlay(String videoPath) {
    previewButton.setBackgroundResource(R.drawable.icon_record_pause);
    mTXLivePlayer.setPlayerView(mTXCloudVideoView);
    // The activity is the play listener, so progress and error events arrive in onPlayEvent.
    mTXLivePlayer.setPlayListener(this);
    mTXLivePlayer.enableHardwareDecode(false);
    mTXLivePlayer.setRenderRotation(0);
    mTXLivePlayer.setRenderMode(1);

    mTXLivePlayer.setConfig(mTXPlayConfig);

    int playType = 6;
    if (mTXLivePlayer.startPlay(videoPath, playType) != 0) {
      previewButton.setBackgroundResource(R.drawable.icon_record_start);
      return false;
    }

    isPlaying = true;
    isPaused = false;

    return true;
  }

  /**
   * Downloads mVideoPath into saveFileName, showing percentage progress, then plays the saved file
   * once it exists on disk.
   */
  private void startUpload() {
    Logger.d(TAG, "--mVideoPath---" + mVideoPath);
    DownUtil.startDownload(this, mVideoPath, savePath, saveFileName, new DownUtil.downLoadListener() {
      @Override public void downloadStart() {
        mRPBProgressBar.setVisibility(View.VISIBLE);
        mIsDownloading = true;
      }

      @Override public void downloadProgress(int progress) {
        Logger.d(TAG, "--initProgressBar---" + progress);
        mRPBProgressBar.setProgress(progress);
      }

      @Override public void downloadSuccess() {
        Logger.d(TAG, "--downloadSuccess---");
        File saveFile = new File(saveFileName);
        // If the file is missing after a reported success, nothing changes and mIsDownloading
        // stays true.
        if (saveFile.exists()) {
          startPlay(saveFileName);
          mRPBProgressBar.setVisibility(View.GONE);
          mIsDownloading = false;
          ToastUtil.messageToast(TCVideoPreviewActivity.this, getString(R.string.download_success));
        }
      }

      @Override public void downloadFailure(int code, String errorInfo) {
        Logger.d(TAG, "--downloadFailure---");
        // The progress bar is not hidden here; the failure goes to onFailed with the download's
        // code and message.
        mIsDownloading = false;
        onFailed(code, errorInfo);
      }
    });

  }


  /**
   * Builds the media-store columns shared by any file: name as title and display name, the current
   * time as both dates, the absolute path and the file size.
   */
  private static ContentValues initCommonContentValues(File file) {
    ContentValues values = new ContentValues();
    long nowTime = System.currentTimeMillis();
    values.put(MediaStore.MediaColumns.TITLE, file.getName());
    values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
    values.put(MediaStore.MediaColumns.DATE_MODIFIED, nowTime);
    values.put(MediaStore.MediaColumns.DATE_ADDED, nowTime);
    values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
    values.put(MediaStore.MediaColumns.SIZE, file.length());
    return values;
  }

  /**
   * Moves the recorded file into the public camera folder, points mVideoPath at the new location,
   * and registers it with the media store and the cover as its thumbnail; the activity finishes
   * only if the source file exists.
   */
  private void downloadRecord() {
    File mp4File = new File(mVideoPath);
    if (mp4File.exists()) {
      try {
        File saveFile = new File(
          Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            .getAbsolutePath() + File.separator + mp4File.getName());
        mp4File.renameTo(saveFile);
        mVideoPath = saveFile.getAbsolutePath();

        ContentValues values = initCommonContentValues(saveFile);
        // Adds the video-specific columns on top of the common ones, using the duration passed in
        // the intent.
        values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DURATION, mVideoDuration);
        getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        // Must follow the insert above, because insertVideoThumb finds the new row by its file
        // path.
        insertVideoThumb(saveFile.getPath(), mCoverImagePath);
      } catch (Exception e) {
        e.printStackTrace();
      }
      finish();
    }
  }

  /**
   * Looks up the media-store id of the video whose path matches filePath and, if a row is found,
   * inserts a small-kind thumbnail row pointing at the cover image.
   */
  private void insertVideoThumb(String filePath, String coverPath) {
    String[] columns = {MediaStore.Video.Media._ID};
    String selection = String.format("%s = ?", MediaStore.Video.Media.DATA);
    String[] selectionArgs = {filePath};
    Cursor cursor = getContentResolver().query(
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
        columns,
        selection,
        selectionArgs,
        null
    );

    if (cursor != null) {
      if (cursor.moveToFirst()) {

        String videoId = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID));
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Thumbnails.DATA, coverPath);
        values.put(MediaStore.Video.Thumbnails.VIDEO_ID, videoId);
        values.put(MediaStore.Video.Thumbnails.KIND,
                   MediaStore.Video.Thumbnails.MINI_KIND);

        // The cover is fully decoded only to read its width and height, then recycled right away;
        // if decoding fails the row is inserted without a size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(coverPath, options);
        if (bitmap != null) {
          values.put(MediaStore.Video.Thumbnails.WIDTH, bitmap.getWidth());
          values.put(MediaStore.Video.Thumbnails.HEIGHT, bitmap.getHeight());

          if (!bitmap.isRecycled()) {
            bitmap.recycle();
          }
        }
        getContentResolver().insert(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, values);
      }
      cursor.close();
    }

  }

  /**
   * The player is stopped before its file is deleted; onClick then deletes the cover after this
   * returns.
   */
  private void deleteVideo() {
    stopPlayer(true);
    FileUtils.deleteFile(mVideoPath);
    finish();
  }

  @Override
  protected void onResume() {
    super.onResume();
    mTXCloudVideoView.onResume();
    if (isPlaying) {
      if (pausedByActivity) {
        mTXLivePlayer.resume();
        pausedByActivity = false;
      }
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    mTXCloudVideoView.onPause();

    // Only playback running and not paused by the user is paused here, and that pause is flagged
    // for onResume.
    if (isPlaying && !isPaused) {
      mTXLivePlayer.pause();
      pausedByActivity = true;
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The video view is destroyed and the player stopped before the references are cleared;
    // stopPlayer checks for null, so later calls do nothing.
    BitmapUtil.deleteCoverImage();
    mTXCloudVideoView.onDestroy();

    stopPlayer(true);
    mTXLivePlayer = null;
    mTXPlayConfig = null;
    mTXCloudVideoView = null;

    if (mSeekBar != null)
      mSeekBar.setOnSeekBarChangeListener(null);
  }

  /**
   * Detaches the listener before stopping so no further events reach onPlayEvent, and clears
   * isPlaying; isPaused is left as it was.
   */
  protected void stopPlayer(boolean clearLastFrame) {
    if (mTXLivePlayer != null) {
      mTXLivePlayer.setPlayListener(null);
      mTXLivePlayer.stopPlay(clearLastFrame);
      isPlaying = false;
    }
  }

  @Override
  public void onPlayEvent(int event, Bundle param) {
    // The log text on the video view is updated for every event, including ones handled below.
    if (mTXCloudVideoView != null) {
      mTXCloudVideoView.setLogText(null, param, event);
    }

    if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
      if (mStartSeek) {
        return;
      }
      // The cover image is hidden on the first progress event, once frames are showing.
      if (coverView.isShown()) {
        coverView.setVisibility(View.GONE);
      }
      int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
      int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION);

      long curTS = System.currentTimeMillis();
      // 避免滑动进度条松开的瞬间可能出现滑动条瞬间跳到上一个位置
      if (Math.abs(curTS - mTrackingTouchTS) < 500) {
        return;
      }
      // Each accepted update also resets the timestamp, so seek-bar updates happen at most once
      // every 500 ms.
      mTrackingTouchTS = curTS;

      if (mSeekBar != null) {
        mSeekBar.setProgress(progress);
      }
      if (mProgressTime != null) {
        mProgressTime.setText(String.format(Locale.CHINA, "%02d:%02d/%02d:%02d",
                                            progress / 60, progress % 60, duration / 60, duration % 60));
      }
      if (mSeekBar != null) {
        // Max is set after the progress; the duration comes from the same event.
        mSeekBar.setMax(duration);
      }
    } else if (event == -2301) {
      showErrorDialog("网络异常，请检查网络");
    } else if (event == 2006) {
      mTXLivePlayer.resume();
    }
  }

  @Override
  public void onNetStatus(Bundle status) {
  }

  /**
   * A single dialog fragment is reused: nothing is shown if it is already added or the activity is
   * finishing, and a commit allowing state loss lets it be added after state has been saved.
   */
  protected void showErrorDialog(String msg) {
    if (mErrDlgFragment.isAdded() || isFinishing()) return;
    Bundle args = new Bundle();
    args.putString("errorMsg", msg);
    mErrDlgFragment.setArguments(args);
    mErrDlgFragment.setCancelable(false);
    FragmentTransaction ft = getFragmentManager().beginTransaction();
    ft.add(mErrDlgFragment, "loading");
    ft.commitAllowingStateLoss();
  }

  /**
   * Shows the errorMsg argument as the title with one button that closes the dialog and finishes
   * the host activity.
   */
  public static class ErrorDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
      String msg = getArguments().getString("errorMsg");
      AlertDialog dlg = new AlertDialog.Builder(getActivity(), R.style.ConfirmDialogStyle)
          .setCancelable(true).setTitle(msg)
          .setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
              dialogInterface.dismiss();
              getActivity().finish();
            }
          }).create();
      // Overrides the builder's cancelable setting, so only the button closes the dialog.
      dlg.setCancelable(false);
      dlg.setCanceledOnTouchOutside(false);
      return dlg;
    }
  }

  // 通知系统相册刷新
  private void updateGallery(String filename) {
    if (mMediaScanner != null) mMediaScanner.scanFile(filename, "video/mp4");
  }

  /**
   * The popup and its radio buttons are built once and reused; the checked button reflects the
   * saved play model, with 0 meaning the download option.
   */
  public void selectVideoPlayModel(View v) {
    if (mPopupWindow == null) {
      final LayoutInflater layoutInflater =
          (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View view = layoutInflater.inflate(R.layout.layout_popup_window_video_play_model, null);
      mPopupWindow =
          new PopupWindow(view, (int) MeasureUtils.dp2px(this, 180), ViewGroup.LayoutParams.WRAP_CONTENT);

      final PreferenceUtil preferenceUtil = PreferenceUtil.getInstance();
      rbOnlinePreview = view.findViewById(R.id.rb_video_play_model_online_preview);
      rbDownload = view.findViewById(R.id.rb_video_play_model_download_and_view);
      if(preferenceUtil.getVideoPlayModel() == 0) {
        rbDownload.setChecked(true);
      } else {
        rbOnlinePreview.setChecked(true);
      }
      rbDownload.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // Changing the model stops playback and resets the seek bar, so the next preview press
          // follows the new model.
          preferenceUtil.saveVideoPlayModel(0);
          stopPlayer(true);
          mSeekBar.setProgress(0);
      }
    });

      rbOnlinePreview.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          preferenceUtil.saveVideoPlayModel(1);
          stopPlayer(true);
          mSeekBar.setProgress(0);
        }
      });
    }

    // Both choices are disabled while the player is playing, so the model can change only when
    // stopped or paused.
    if (mTXLivePlayer.isPlaying()) {
      rbOnlinePreview.setEnabled(false);
      rbDownload.setEnabled(false);
    } else {
      rbOnlinePreview.setEnabled(true);
      rbDownload.setEnabled(true);
    }

    // 使其聚焦，点击其它地方使其消失
    mPopupWindow.setFocusable(true);
    mPopupWindow.setOutsideTouchable(true);
    // A background drawable is set so the outside-touch dismissal above takes effect.
    mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

    // Centers the popup on the screen width; with a 1080 px display and a 540 px popup, xPos is
    // 540 - 270 = 270, applied as an offset from the anchor's left edge, and the popup is raised 8
    // dp.
    int xPos = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() / 2 - mPopupWindow.getWidth() / 2;
    mPopupWindow.showAsDropDown(v,xPos, -(int) MeasureUtils.dp2px(this, 8));
  }
}
