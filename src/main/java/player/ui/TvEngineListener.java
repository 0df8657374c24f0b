/*
 * Receives callbacks from the TVBus engine, but only onPrepared does anything. It parses its
 * argument as JSON, stores the play URL on the activity, and sends message 1002 so the activity's
 * handler deals with the new URL off the engine's calling thread.
 */
package player.ui;

import com.player.activity.PlayerActivity;
import com.tvbus.engine.TVListener;

import n.NPStringFog;

import org.json.JSONException;
import org.json.JSONObject;

public class TvEngineListener implements TVListener {
  public final PlayerActivity activity;

  public TvEngineListener(PlayerActivity activity) {
    this.activity = activity;
  }

  @Override public void onPrepared(String arg) {
    try {
      JSONObject json = new JSONObject(arg);
      activity.playUrl = json.optString(NPStringFog.decode(new byte[]{}, "", -31009));
      activity.handler.sendEmptyMessage(1002);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override public void onStart(String arg) {

  }

  @Override public void onInfo(String arg) {
  }

  @Override public void onStop(String arg) {
  }

  @Override public void onQuit(String arg) {

  }

  @Override public void onInited(String arg) {
  }
}
