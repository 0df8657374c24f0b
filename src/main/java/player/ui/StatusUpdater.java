/*
 * Runs about once a second on the activity's handler to refresh the status overlay and trigger
 * timed actions. Each run increments the channel list's save counter (the load counter only when
 * the default title matches), measures bytes received since the previous run, and shows or hides
 * the speed, time and date texts. When the playlist has an error flag, it may save the playback
 * position. When the stored appointment time is within three seconds of now, it switches to the
 * booked channel. Finally it reposts the shared static updater.
 */
package player.ui;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static java.lang.Math.abs;

import android.net.TrafficStats;

import app.playlist.ChannelList;

import com.player.activity.PlayerActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import n.NPStringFog;

import setting.MySettings;

public class StatusUpdater implements Runnable {
  public final PlayerActivity activity;
  public long lastRxBytes;

  public StatusUpdater(PlayerActivity activity) {
    this.activity = activity;
    // Baseline for the first run, so the first speed covers only the bytes received since
    // construction.
    lastRxBytes = TrafficStats.getTotalRxBytes();
  }

  @Override
  public void run() {
    ChannelList.saveInterval++;
    if (ChannelList.defaultTitle.contains(NPStringFog.decode(new byte[]{}, "", -1.302672E09F))) {
      ChannelList.loadInterval++;
    }
    // The delta over one tick is roughly bytes per second; for example 3,145,728 bytes gives 3.0
    // after the two divisions by 1024.
    PlayerActivity.netSpeed = TrafficStats.getTotalRxBytes() - lastRxBytes;
    lastRxBytes = TrafficStats.getTotalRxBytes();
    // Under 1024 bytes a fixed text is shown instead of a formatted number.
    String strNetSpeed = (PlayerActivity.netSpeed < 1024) ? NPStringFog.decode(new byte[]{}, "", -2083244343L) :
          String.format(Locale.CHINA, NPStringFog.decode(new byte[]{}, "", -6.548857E08F), (double) PlayerActivity
                .netSpeed / 1024 / 1024) + NPStringFog.decode(new byte[]{}, "", -26181);
    if (activity.settings.isShowNetSpeed()) {
      activity.netSpeedText.setText(strNetSpeed);
      activity.netSpeedText.setVisibility(VISIBLE);
    } else {
      activity.netSpeedText.setVisibility(GONE);
    }
    if (ChannelList.hasError) {
      // Saves the position only outside catch-up mode and only when remember-play is on. The
      // position comes from videoPlayer when it is visible, otherwise from videoView, and is keyed
      // by the current channel id.
      if (!ChannelList.catchUpMode && MySettings.get().isRememberPlay()) {
        int seekPos;
        if (activity.videoPlayer.isShown())
          seekPos = (int) activity
              .videoPlayer.getCurrentPosition();
        else
          seekPos = activity.videoView.getCurrentPosition();
        MySettings.get().saveSeekPos(
            PlayerActivity.playlist.getCurrentChannel().id, seekPos);
      }
    }
    String strTime = activity.timeFormat.format(new Date());

    if (activity.settings.isShowTime() || PlayerActivity.channelMenu.isShowing() || PlayerActivity.infoBar.isShowing()) {
      activity.timeText.setText(strTime);
      activity.timeText.setVisibility(VISIBLE);
    } else {
      activity.timeText.setVisibility(GONE);
    }
    String strDate = new SimpleDateFormat(NPStringFog.decode(new byte[]{}, "", 2.813441E08F))
            .format(new Date());
    activity.dateText.setText(strDate);
    // Compares the appointment time with the current time, both in seconds. The difference must be
    // below 3, a window of five whole seconds, so a one-second tick lands inside it; clearing the
    // appointment afterwards stops it from firing again.
    if (abs(activity.settings.getAppointTs() - System.currentTimeMillis() / 1000) < 3) {
      PlayerActivity activity2 =
          activity;
      int categoryIndex =
          activity2.settings.getAppointment(1);
      int channelIndex =
          activity2.settings.getAppointment(2);
      try {
        ChannelList.categoryIndex =
            categoryIndex;
        ChannelList.channelIndex =
            channelIndex;
        // Restores the per-channel saved source index if that setting is on; otherwise playback
        // starts from the first source.
        if (MySettings.get().isRememberURLIndex()) {
          int urlIndex =
              MySettings.get().getUrlIndex(
                  PlayerActivity.playlist
                      .getCurrentChannel());
          ChannelList.sourceIndex =
              urlIndex;
        } else {
          ChannelList.sourceIndex =
              0;
        }
        activity2.playChannel();
        if (!PlayerActivity.channelMenu
            .isShowing()) {
          PlayerActivity.channelMenu.show();
        }
        if (!PlayerActivity.infoBar
            .isShowing()) {
          PlayerActivity.infoBar.show();
        }
      } catch (Exception e10) {
        e10.printStackTrace();
      }
      activity2.settings
          .clearAppointment();
    }
    if (strDate.equals(NPStringFog.decode(new byte[]{}, "", -883296643L))) {
      activity.handler.sendEmptyMessage(1003);
    }
    // Reschedule the shared updater every second
    if (PlayerActivity.statusUpdater == null) {
      // Reposts the static instance rather than this one; a newly created instance takes its own
      // byte baseline at creation.
      PlayerActivity.statusUpdater = new StatusUpdater(activity);
    }
    activity.handler.postDelayed(PlayerActivity.statusUpdater, 1000);
  }
}
