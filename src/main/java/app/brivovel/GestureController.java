/*
 * Turns touch gestures on the player screen into player actions. A long press opens the OSD menu,
 * a single tap opens either the channel popup or the main panel depending on a setting, and
 * scrolls are split by direction and screen half. Horizontal swipes seek or go to the player,
 * vertical swipes on the right half switch channels, and vertical swipes on the left half set the
 * music volume. Seeking and channel switching run only while the static gestureActive flag is set,
 * and onScroll clears that flag, so each gesture triggers at most one of them.
 */
package app.brivovel;

import android.graphics.Point;
import android.media.AudioManager;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.playlist.ChannelList;
import app.util.StringBuilders;

import com.player.activity.MyApplication;
import com.player.activity.PlayerActivity;

import n.NPStringFog;

import setting.MySettings;

public class GestureController implements GestureDetector.OnGestureListener {
    public Handler handler = new Handler();
    public BrivoVel mainPanel;
    public ChannelPanel channelPanel;
    public OsdMenu controlPanel;
    public GestureTargetListener gestureListener;
    public AudioManager audioManager;
    public int maxVolume;
    /**
     * Kept as a float so small scroll steps add up across events before being truncated to a whole
     * volume step.
     */
    public static float currentVolume = 0;
    public TextView volumeText;
    public Runnable hideVolumeTask;
    public static boolean gestureActive = false;

    public interface GestureTargetListener {

    }

    public GestureController(BrivoVel brivoVel, ChannelPanel channelPanel,
                             OsdMenu osdMenu, SeekPopup seekView, TextView volumeIndicator) {
        mainPanel = brivoVel;
        this.channelPanel = channelPanel;
        controlPanel = osdMenu;
        volumeText = volumeIndicator;
        audioManager = (AudioManager) MyApplication.appContext.getSystemService(NPStringFog.decode(new byte[]{}, "", true));
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Seeds the running volume from the system so the first swipe starts from the real level.
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        // reverseKeys is cleared before showing, so the menu opens with normal key handling after
        // a long press.
        controlPanel.reverseKeys = false;
        controlPanel.show();
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Casts gestureListener to PlayerActivity.GestureHandler in every branch, so only that
        // type may be set.
        if (gestureActive) {
            if (Math.abs(distanceX) > Math.abs(distanceY)) {
                // Horizontal swipe: seek during playback, otherwise hand over to the player
                if (distanceX > 0.0f) {
                    if (gestureListener != null) {
                        PlayerActivity.GestureHandler callback = (PlayerActivity.GestureHandler) gestureListener;
                        if (ChannelList.playbackMode) {
                            if (ChannelList.seekSupported && !MySettings.get().isShowSeekBack()) {
                                callback.activity.seekForward();
                            } else {
                                callback.activity.showSeekControls();
                            }
                        } else {
                            PlayerActivity.onSwipeLeft(callback.activity);
                        }
                    }
                } else if (gestureListener != null) {
                    PlayerActivity.GestureHandler callback = (PlayerActivity.GestureHandler) gestureListener;
                    if (ChannelList.playbackMode) {
                        if (ChannelList.seekSupported && !MySettings.get().isShowSeekBack()) {
                            callback.activity.seekBackward();
                        } else {
                            callback.activity.showSeekControls();
                        }
                    } else {
                        PlayerActivity.onSwipeRight(callback.activity);
                    }
                }
            } else if (e1.getX() > Dimens.screenSize.x / 2) {
                // Vertical swipe on the right half switches channels
                if (distanceY > 0.0f) {
                    if (MySettings.get().isReverseSwitchStyle()) {
                        if (gestureListener != null) {
                            PlayerActivity.switchChannelDown(((PlayerActivity.GestureHandler) gestureListener).activity);
                        }
                    } else if (gestureListener != null) {
                        PlayerActivity.switchChannelUp(((PlayerActivity.GestureHandler) gestureListener).activity);
                    }
                } else if (!MySettings.get().isReverseSwitchStyle()) {
                    if (gestureListener != null) {
                        PlayerActivity.switchChannelDown(((PlayerActivity.GestureHandler) gestureListener).activity);
                    }
                } else if (gestureListener != null) {
                    PlayerActivity.switchChannelUp(((PlayerActivity.GestureHandler) gestureListener).activity);
                }
            }
        }

        // This volume branch does not check gestureActive, so every vertical scroll event on the
        // left half adjusts the volume.
        if (Math.abs(distanceX) < Math.abs(distanceY)) {
            float adjustment;
            Point screenSize = Dimens.screenSize;
            // Vertical swipe on the left half changes the volume
            if (e1.getX() < screenSize.x / 2) {
                // A swipe of the full screen height moves the volume three times its range. With
                // maxVolume 15 and a 1080 px screen, a 36 px step adds 36*3*15/1080 = 1.5, clamped
                // to 0..maxVolume below.
                adjustment = distanceY * 3 * maxVolume / screenSize.y;
                currentVolume = currentVolume + adjustment;
                currentVolume = Math.min(maxVolume, currentVolume);
                currentVolume = Math.max(0, currentVolume);

                // Truncates to a whole step; flags 0 means no system volume UI is shown.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) currentVolume, 0);

                volumeText.setTextSize(0, Dimens.textSize * 3 / 2);
                // The percentage uses the truncated step, for example step 7 of 15 gives 700/15 =
                // 46.
                volumeText.setText(StringBuilders.builderOf(NPStringFog.decode(new byte[]{}, "", -2.051934178E09)).append(((int) currentVolume * 100) / maxVolume).append(NPStringFog.decode(new byte[]{}, "", -765542281L)).toString());
                volumeText.setVisibility(View.VISIBLE);

                // Same reschedule pattern as the channel panel: one pending hide, two seconds
                // after the latest change.
                if (hideVolumeTask == null) {
                    hideVolumeTask = () -> volumeText.setVisibility(View.GONE);
                } else {
                    handler.removeCallbacks(hideVolumeTask);
                }
                handler.postDelayed(hideVolumeTask, 2000L);
            }
        }

        gestureActive = false;
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        // In the main-panel branch initialFocus is cleared before it is shown. The player activity
        // is told of the tap in both branches.
        if (MySettings.get().isShiJiListStyle()) {
            channelPanel.showPopup();
        } else {
            mainPanel.initialFocus = false;
            mainPanel.showPopup();
        }

        if (gestureListener != null) {
            PlayerActivity.onScreenTapped(((PlayerActivity.GestureHandler) gestureListener).activity);
        }
        return false;
    }
}
