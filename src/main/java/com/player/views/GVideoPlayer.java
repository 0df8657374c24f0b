/*
 * A SurfaceView that owns one IjkMediaPlayer and drives it. setVideoPath either builds a new
 * player or resets the current one, then attaches the error, buffering and prepared listeners and
 * starts an asynchronous prepare that begins playback on its own. The caller's error listener is
 * kept in a field so that it carries over to any later player. The buffering percentage is fed by
 * callbacks and set back to 0 for each path. Queries return 0 or false while no player exists, and
 * release() drops the player so the next path builds a fresh one.
 */
package com.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class GVideoPlayer extends SurfaceView {
    public IMediaPlayer mediaPlayer;
    // set when the decoder setting changed: the next setVideoPath starts on a new media player
    public boolean resetRequested;
    private IMediaPlayer.OnErrorListener errorListener;
    private int bufferPercentage;
    private int screenScale;

    public GVideoPlayer(Context context) {
        super(context);
    }

    public GVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoPath(String path) {
        // A new player is built when none exists or a reset was requested. release() frees the old
        // one first, and clearing the flag lets later paths reuse the new player through reset().
        if (mediaPlayer == null || resetRequested) {
            release();
            resetRequested = false;
            mediaPlayer = new IjkMediaPlayer();
        } else {
            mediaPlayer.reset();
        }
        // Zeroed for each path so the previous stream's buffered share is not reported for the new
        // one.
        bufferPercentage = 0;
        // Set on every path because a newly built player has no listener yet.
        mediaPlayer.setOnErrorListener(errorListener);
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> bufferPercentage = percent);
        // Playback starts by itself once preparation finishes, so callers never need to call
        // start.
        mediaPlayer.setOnPreparedListener(IMediaPlayer::start);
        mediaPlayer.setDataSource(path);
        mediaPlayer.prepareAsync();
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        // The field is what setVideoPath re-applies, so the listener also reaches players built
        // later.
        errorListener = listener;
        if (mediaPlayer != null) {
            mediaPlayer.setOnErrorListener(listener);
        }
    }

    public void prepare() {
        // A no-op until setVideoPath has built a player.
        if (mediaPlayer != null) {
            mediaPlayer.prepareAsync();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Nulling the field makes the queries fall back to 0 or false, and makes the next
            // setVideoPath build a new player.
            mediaPlayer = null;
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public long getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    public long getDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    public int getBufferPercentage() {
        return bufferPercentage;
    }

    public void setScreenScale(int scale) {
        screenScale = scale;
        requestLayout();
    }
}
