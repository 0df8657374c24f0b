/*
 * Deletes one cache entry chosen by an integer in the request URI's query part, then replies with
 * ChannelList.buildBackupJson so the caller sees the list after the deletion.
 */
package app.handlers;

import app.playlist.ChannelList;

import c.d.a.g0.e;
import c.d.a.g0.o.b_2;
import c.d.a.g0.o.c_2;
import c.d.a.g0.o.d_2;
import c.d.a.g0.o.f;
import c.d.a.g0.o.j;

import n.NPStringFog;

import org.json.JSONObject;

public class IntParamHandler implements f {

    @Override
    public void a(b_2 request, c_2 result) {
        String uri = ((j) request).o;
        // The split limit of 2 cuts only at the first separator, so later occurrences stay inside
        // parts[1] for the parameter parser.
        String[] parts = uri.split(NPStringFog.decode(new byte[]{}, "", 1304032121L), 2);
        // With no query part an empty e is used, so the lookup below yields no value.
        e urlParams = parts.length < 2 ? new e()
                : e.a(parts[1], NPStringFog.decode(new byte[]{}, "", 1019221058L), false, e.b);
        String indexStr = urlParams.a(NPStringFog.decode(new byte[]{}, "", -917545489L));
        // Integer.parseInt throws NumberFormatException for a missing or non-numeric value;
        // nothing here catches it, so it leaves a and no response is written.
        ChannelList.deleteCacheFile(Integer.parseInt(indexStr));

        JSONObject json = ChannelList.buildBackupJson();

        d_2 response = (d_2) result;
        response.a(json);
    }
}
