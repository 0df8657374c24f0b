/*
 * A SurfaceView that wraps one IjkMediaPlayer. The first setVideoPath creates the player lazily,
 * and later paths reset it. Each path prepares asynchronously and starts playing on its own once
 * prepared. Before the first path, start, pause and seek do nothing and the queries return 0 or
 * false. The buffering percentage comes from the player's callback and is zeroed for each path.
 */
package com.player.views.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkVideoView extends SurfaceView {
    private IMediaPlayer mediaPlayer;
    private int bufferPercentage;
    private int screenScale;

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoPath(String path) {
        if (mediaPlayer == null) {
            mediaPlayer = new IjkMediaPlayer();
        } else {
            // reset() puts the same player back to idle so that a new data source can be set on
            // it.
            mediaPlayer.reset();
        }
        // Cleared so the previous stream's buffering is not reported for the new one.
        bufferPercentage = 0;
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> bufferPercentage = percent);
        mediaPlayer.setOnPreparedListener(IMediaPlayer::start);
        mediaPlayer.setDataSource(path);
        mediaPlayer.prepareAsync();
    }

    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public void seekTo(int msec) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(msec);
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public int getCurrentPosition() {
        // IMediaPlayer reports milliseconds as a long, and the value is narrowed to int here. An
        // int holds at most 2^31 − 1 ms, about 24.8 days.
        return mediaPlayer == null ? 0 : (int) mediaPlayer.getCurrentPosition();
    }

    public int getDuration() {
        return mediaPlayer == null ? 0 : (int) mediaPlayer.getDuration();
    }

    public int getBufferPercentage() {
        return bufferPercentage;
    }

    public void setScreenScale(int scale) {
        screenScale = scale;
        requestLayout();
    }
}
