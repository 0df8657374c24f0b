/*
 * Builds one named channel group from a JSON object. Each channel element becomes a Channel tagged
 * with the group name. An element whose id matches an earlier channel is merged by appending its
 * URLs to that first channel. New channels that settings mark as favored are also added to
 * favorites and flagged.
 */
package app.playlist;

import android.content.Context;

import java.util.ArrayList;

import n.NPStringFog;

import org.json.JSONArray;
import org.json.JSONObject;

import setting.MySettings;

public class ChannelGroup {
  public String name;
  public String description = "";
  public ArrayList<Channel> channels = new ArrayList<>();
  public ArrayList<Channel> favorites = new ArrayList<>();


  public ChannelGroup(Context context, JSONObject jo) {
    MySettings mMySettings = new MySettings(context);
    name = jo.optString(NPStringFog.decode(new byte[]{}, "", 1.48939963E08));
    description = jo.optString(NPStringFog.decode(new byte[]{}, "", true, true));
    // A missing channel array makes length() throw; this constructor does not catch it, so the
    // exception reaches the caller.
    JSONArray channelArray = jo.optJSONArray(NPStringFog.decode(new byte[]{}, "", true, true));
    for (int i = 0; i < channelArray.length(); i++) {
      Channel channelItem = new Channel(channelArray.optJSONObject(i));
      channelItem.groupName = name;
      int index = -1;

      // Linear search by id over the channels kept so far, so building a group of n channels costs
      // up to n² comparisons.
      for (int j = 0; j < channels.size(); j++) {
        if (channels.get(j).id.equals(channelItem.id)) {
          index = j;
          break;
        }
      }
      if (index == -1) {
        channels.add(channelItem);
        if (mMySettings.isChannelFavored(channelItem)) {
          favorites.add(channelItem);
          channelItem.favored = true;
        }
      } else {
        // On a duplicate only the URLs are merged: the first channel's title, and its favorite
        // status, stay as they were.
        channels.get(index).urls.addAll(channelItem.urls);
      }
    }
  }

  public ChannelGroup() {
  }
}
