/*
 * Lets the user drag a floating player window or close it with a tap. A down event records the raw
 * screen position. Each move shifts the window by the distance since the previous event, and
 * counts as a drag once a step exceeds one pixel on either axis. An up event without a drag
 * removes and releases the floating player, resumes the main player's media player, and brings
 * matching tasks to the front.
 */
package player.ui;

import android.app.ActivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.player.activity.PlayerActivity;
import com.player.views.GVideoPlayer;

import java.util.List;

import n.NPStringFog;

public class FloatWindowTouchListener implements View.OnTouchListener {
  public final PlayerActivity activity;
  public final WindowManager.LayoutParams layoutParams;
  public final GVideoPlayer player;
  public boolean moved;
  public int downX;
  public int downY;

  public FloatWindowTouchListener(PlayerActivity activity, WindowManager.LayoutParams params, GVideoPlayer player) {
    this.activity = activity;
    this.layoutParams = params;
    this.player = player;
    moved = false;
  }

  @Override public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_MOVE:
        int curX = (int) event.getRawX();
        int curY = (int) event.getRawY();
        int deltaX = curX - downX;
        int deltaY = curY - downY;
        // Storing the current point makes each delta relative to the previous move: moving from x
        // 100 to 103 to 105 shifts the window by 3, then 2.
        downX = curX;
        downY = curY;
        layoutParams.x += deltaX;
        layoutParams.y += deltaY;
        activity.windowManager.updateViewLayout(v, layoutParams);
        // One-pixel jitter does not count as a drag, so a slightly shaky press still closes the
        // window on release.
        if (Math.abs(deltaX) > 1 || Math.abs(deltaY) > 1) {
          moved = true;
        }
        break;
      case MotionEvent.ACTION_DOWN:
        downX = (int) (event.getRawX());
        downY = (int) (event.getRawY());
        moved = false;
        break;
      case MotionEvent.ACTION_UP:

        if (!moved) {
          PlayerActivity activity = this.activity;
          GVideoPlayer player = this.player;
          activity.floatWindowShown = false;
          activity.windowManager.removeView(player);
          player.prepare();
          player.release();
          if (activity.videoPlayer.mediaPlayer != null) {
            activity.videoPlayer.mediaPlayer.start();
          }

          ActivityManager am = (ActivityManager) activity.getSystemService(NPStringFog.decode(new byte[]{}, "", false));
          // Asks for as many running tasks as the system will report; the loop then moves every
          // task whose base activity matches to the front.
          List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(Integer.MAX_VALUE);
          for (int i = 0; i < tasks.size(); i++) {
            if (tasks.get(i).baseActivity.toShortString().indexOf(NPStringFog.decode(new byte[]{}, "", -1809187033L)) > -1) {
              am.moveTaskToFront(tasks.get(i).id,
                      ActivityManager.MOVE_TASK_WITH_HOME);
            }
          }
        }
        break;
    }
    // Returning false leaves the event unconsumed, so other handlers on the view still receive it.
    return false;
  }
}
