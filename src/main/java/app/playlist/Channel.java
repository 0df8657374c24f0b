/*
 * Represents one playlist channel: its id, title, stream URLs and a list of program guide lists.
 * The JSON constructor reads the title, id and URL array. Any URL containing a separator is split
 * into its non-blank, trimmed pieces. The constructor then rebuilds the guide list so the program
 * lookups, which read the seventh entry, can work. toJson writes the title, id and URLs back out.
 * Each static helper casts its Object arguments to an Android or player type and forwards a single
 * call.
 */
package app.playlist;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.brivovel.ChannelPanel;
import app.lookup.NetUtils;

import com.player.activity.PlayerActivity;
import com.player.views.GVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import n.NPStringFog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class Channel {
  public static boolean enabled = true;
  public String id;
  public String title;
  public boolean favored = false;
  public String groupName;
  public String logo = "";
  public boolean selected = false;
  public int index;
  /**
   * Stream addresses in the order they were read; ChannelGroup appends the URLs of later entries
   * with the same id to this list.
   */
  public ArrayList<String> urls = new ArrayList<>();
  public ArrayList<String> sourceNames = new ArrayList<>();
 /**
  * getCurrentProgram and getNextProgram need at least seven entries here and only read index 6.
  */
 public List<ProgramList> groups = new ArrayList<>();

  /**
   * Leaves exactly one empty ProgramList, so groups is not empty but stays under seven entries,
   * and the program lookups return their fallback text.
   */
  public Channel() {
    this.groups.clear();
    ProgramList empty = new ProgramList();
    this.groups.add(empty);
  }

  public Channel(JSONObject jsonObject) {
    try {
      title = jsonObject.optString(NPStringFog.decode(new byte[]{}, "", -1.323057025E09));
      id = jsonObject.optString(NPStringFog.decode(new byte[]{}, "", -5.7958515E08F));
      JSONArray jsonArray = jsonObject.optJSONArray(NPStringFog.decode(new byte[]{}, "", -2.0972908E09F));
      // If the URL array key is absent, optJSONArray returns null and length() throws; the catch
      // below then sets fallback title and id values.
      for (int i = 0; i < jsonArray.length(); i++) {
        String url = jsonArray.optString(i).trim();
        NetUtils.matchesBlockedKeyword(url);
        // Splitting lets one array element carry several sources; blank pieces are dropped and the
        // rest are trimmed before being stored.
        if (url.contains(NPStringFog.decode(new byte[]{}, "", true, true))) {
          String[] split = url.split(NPStringFog.decode(new byte[]{}, "", true));
          for (String str1 : split) {
            if (!str1.trim().isEmpty()) {
              urls.add(str1.trim());
            }
          }
        } else {
          urls.add(url.trim());
        }
      }
    } catch (Exception e3) {
      e3.printStackTrace();
      title = NPStringFog.decode(new byte[]{}, "", true);
      id = NPStringFog.decode(new byte[]{}, "", 18067);
    }
    // The same ProgramList object is added seven times, so indexes 0 to 6 all refer to one list
    // that holds one entry.
    groups.clear();
    ProgramList empty = new ProgramList();
    ProgramEntry item = new ProgramEntry(NPStringFog.decode(new byte[]{}, "", -2.8555473E07), NPStringFog.decode(new byte[]{}, "", 6.525046E08F),
         NPStringFog.decode(new byte[]{}, "", 7.80240521E08));
    groups.add(empty);
    // The entry is added after the first add, but it still appears at every index because each
    // slot holds the same object.
    empty.add(item);
    groups.add(empty);
    groups.add(empty);
    groups.add(empty);
    groups.add(empty);
    groups.add(empty);
    groups.add(empty);
  }

  public static void setBufferingListener(Object player, Object listener) {
    ((IMediaPlayer) player).setOnBufferingUpdateListener((IMediaPlayer.OnBufferingUpdateListener) listener);
  }

  public static int getIntValue(Object target) {
    // Returns the holder's position as of the latest RecyclerView layout pass, not its adapter
    // position.
    return ((RecyclerView.ViewHolder) target).getLayoutPosition();
  }

  public static StringBuilder appendInt(Object builder, int value) {
    return ((StringBuilder) builder).append(value);
  }

  // Builds a string from a slice of shorts, each XOR-ed with the key
  public static String xorToString(short[] data, int offset, int length, int key) {
    // Each output char is the short at offset+i XOR key; for example data {0x61, 0x62} with key
    // 0x20 gives "AB". A length of 0 gives an empty string, and a slice past the array end throws
    // ArrayIndexOutOfBoundsException.
    char[] chars = new char[length];
    for (int i = 0; i < length; i++) {
      chars[i] = (char) (data[offset + i] ^ key);
    }
    return new String(chars);
  }

  public static void setVideoPath(Object player, Object path) {
    ((GVideoPlayer) player).setVideoPath((String) path);
  }

  public static int zero() {
    return 0;
  }

  public static View findView(Object activity, int viewId) {
    return ((AppCompatActivity) activity).findViewById(viewId);
  }

  public static void resetPlayer(Object player) {
    ((IMediaPlayer) player).reset();
  }

  public static boolean dispatchGesture(Object detector, Object event) {
    return ((GestureDetector) detector).onTouchEvent((MotionEvent) event);
  }

  public static int getTop(Object view) {
    return ((View) view).getTop();
  }

  public static void callRefresh(Object activity) {
    ((PlayerActivity) activity).refresh();
  }

  public static void selectItem(Object panel, int position) {
    ((ChannelPanel) panel).select(position);
  }

  public static void callUpdate(Object activity) {
    ((PlayerActivity) activity).update();
  }

  public String getCurrentProgram() {
    // The default constructor leaves one guide list, so this fallback applies to channels that
    // were not built from JSON.
    if (groups.size() < 7) {
      return NPStringFog.decode(new byte[]{}, "", false);
    }
    return groups.get(6).getCurrentSummary();
  }

  public String getNextProgram() {
    String summary = NPStringFog.decode(new byte[]{}, "", true, false);
    if (groups.size() < 7) {
      summary = NPStringFog.decode(new byte[]{}, "", -540284644L);
    } else {
      ProgramList entry = groups.get(6);
      // A result of -1 means no current entry. The next entry is shown only if the current one is
      // not the last: with 5 entries, i = 3 shows entry 4, while i = 4 keeps the fallback.
      int i = entry.findCurrentIndex();
      if (i != -1 && i < entry.size() - 1) {
        ProgramEntry item = entry.get(i + 1);
        // Formats the next entry as its start time, two spaces, then its title.
        summary = (item).startTime + "  " + item.title;
      }
    }
    return summary;
  }

  /**
   * Returns null if any put throws JSONException, so callers must check for null before using the
   * result.
   */
  public JSONObject toJson() {
    JSONObject json = null;
    try {
      json = new JSONObject();
      json.put(NPStringFog.decode(new byte[]{}, "", false, true), title);
      json.put(NPStringFog.decode(new byte[]{}, "", 5318), id);
      JSONArray jur = new JSONArray();
      for (String url : urls) {
        jur.put(url);
      }
      json.put(NPStringFog.decode(new byte[]{}, "", 3.7033909E07), jur);
    } catch (JSONException e) {
      e.printStackTrace();
      json = null;
    }
    return json;
  }
}
