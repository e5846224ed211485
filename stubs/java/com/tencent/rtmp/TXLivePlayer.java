// Stand-in for the live/VOD SDK's player (a video renderer, which these machines lack): it takes the
// calls, keeps a play position that runs in real time while playing, and reports it to the listener
// once a second as PLAY_EVT_PLAY_PROGRESS (progress and duration in seconds; the duration is read from
// a local file when Android can, and is 0 for a stream, which is not fetched). A local file that
// doesn't exist can't be played (startPlay answers -1).
package com.tencent.rtmp;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;

public class TXLivePlayer {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener mListener;
    private boolean mPlaying;
    private boolean mPaused;
    private int mDurationSeconds;
    private long mPositionMs;
    private long mResumedAt;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            reportProgress();
            if (mPlaying && !mPaused && position() < mDurationSeconds * 1000L) {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        mListener = listener;
    }

    public void enableHardwareDecode(boolean enable) {
    }

    public void setRenderRotation(int rotation) {
    }

    public void setRenderMode(int mode) {
    }

    public void setConfig(TXLivePlayConfig config) {
    }

    /** Answers 0 when playing starts, -1 when the source can't be played. */
    public int startPlay(String url, int type) {
        if (url == null || url.isEmpty()) {
            return -1;
        }
        boolean remote = url.startsWith("http://") || url.startsWith("https://");
        if (!remote && !new File(url).isFile()) {
            return -1;
        }
        mDurationSeconds = remote ? 0 : readDurationSeconds(url);
        mPlaying = true;
        mPaused = false;
        mPositionMs = 0;
        mResumedAt = SystemClock.elapsedRealtime();
        mHandler.removeCallbacks(mTick);
        mHandler.post(mTick);
        return 0;
    }

    public void pause() {
        if (mPlaying && !mPaused) {
            mPositionMs = position();
            mPaused = true;
            mHandler.removeCallbacks(mTick);
        }
    }

    public void resume() {
        if (mPlaying && mPaused) {
            mPaused = false;
            mResumedAt = SystemClock.elapsedRealtime();
            mHandler.removeCallbacks(mTick);
            mHandler.post(mTick);
        }
    }

    public void seek(int seconds) {
        mPositionMs = Math.max(0, Math.min(seconds, mDurationSeconds)) * 1000L;
        mResumedAt = SystemClock.elapsedRealtime();
        reportProgress();
    }

    public int stopPlay(boolean clearLastFrame) {
        mPlaying = false;
        mPaused = false;
        mPositionMs = 0;
        mHandler.removeCallbacks(mTick);
        return 0;
    }

    public boolean isPlaying() {
        return mPlaying && !mPaused;
    }

    private long position() {
        long position = mPositionMs;
        if (mPlaying && !mPaused) {
            position += SystemClock.elapsedRealtime() - mResumedAt;
        }
        return Math.min(position, mDurationSeconds * 1000L);
    }

    private void reportProgress() {
        if (mListener == null || !mPlaying) {
            return;
        }
        Bundle param = new Bundle();
        param.putInt(TXLiveConstants.EVT_PLAY_PROGRESS, (int) (position() / 1000));
        param.putInt(TXLiveConstants.EVT_PLAY_DURATION, mDurationSeconds);
        mListener.onPlayEvent(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, param);
    }

    private static int readDurationSeconds(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : (int) (Long.parseLong(ms) / 1000);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
    }
}
