/*
 * Stores a Base64-encoded configuration file sent as JSON and replies with a fresh backup
 * description. The request body supplies an encoded file name and encoded content; both are
 * decoded, the name is checked to be a bare file name, the content is written through ChannelList,
 * and ChannelList.buildBackupJson supplies the reply. Any failure before the reply ends the call
 * with no response sent.
 */
package app.handlers;

import android.util.Base64;

import app.playlist.ChannelList;

import c.d.a.g0.o.b_2;
import c.d.a.g0.o.c_2;
import c.d.a.g0.o.d_2;
import c.d.a.g0.o.f;

import n.NPStringFog;

import org.json.JSONObject;

import java.io.File;

public class Base64ConfigHandler implements f {

    @Override
    public void a(b_2 request, c_2 result) {
        JSONObject json;
        try {
            json = (JSONObject) request.m.get();

            // optString returns an empty string for a missing field, and an empty string decodes
            // to an empty name, which isPlainFileName rejects.
            String name = json.optString(NPStringFog.decode(new byte[]{}, "", 1.163429875E09));
            String encodedConfig = json.optString(NPStringFog.decode(new byte[]{}, "", -1707153013L));
            // Flag 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException, which the
            // catch below swallows.
            String fileName = new String(Base64.decode(name, 0));
            if (!isPlainFileName(fileName)) {
                throw new IllegalArgumentException("Invalid file name: " + fileName);
            }
            ChannelList.writeFile(fileName, new String(Base64.decode(encodedConfig, 0)));

            json = ChannelList.buildBackupJson();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        d_2 response = (d_2) result;
        try {
            response.a(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A name passes only if File.getName gives it back unchanged, i.e. it holds no path separator:
     * "list.txt" passes, "sub/list.txt" yields "list.txt" and fails; "." and ".." are rejected
     * separately because getName returns them unchanged.
     */
    private static boolean isPlainFileName(String fileName) {
        return fileName.equals(new File(fileName).getName())
                && !fileName.equals(".") && !fileName.equals("..");
    }
}
