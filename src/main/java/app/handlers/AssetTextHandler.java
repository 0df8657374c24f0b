/*
 * Answers a request with the full text of one asset file, chosen when the handler is built. Each
 * call reads the asset line by line through MyApplication.appContext, looks up a content type and
 * sends type and text together through the d_2 response. The incoming request is not consulted, so
 * every call returns the same content unless the asset changes.
 */
package app.handlers;

import c.d.a.g0.o.b_2;
import c.d.a.g0.o.c_2;
import c.d.a.g0.o.d_2;
import c.d.a.g0.o.f;

import com.player.activity.MyApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

import n.NPStringFog;

public class AssetTextHandler implements f {

    public String path;

    public AssetTextHandler(String path) {
        this.path = path;
    }

    @Override
    public void a(b_2 request, c_2 result) {
        StringBuffer buf = new StringBuffer();
        InputStream inputStream = null;
        try {
            // Opening fails with IOException if no asset exists at path; that is caught below and
            // an empty body is still sent.
            inputStream = MyApplication.appContext.getAssets().open(path);
            BufferedReader in = new BufferedReader(new InputStreamReader(inputStream,
                    NPStringFog.decode(new byte[]{}, "", -7.32986686E08)));
            String line;
            while ((line = in.readLine()) != null) {
                buf.append(line).append('\n');
            }

        } catch (IOException e) {
            // Errors are only printed, so a missing or unreadable asset still produces a response,
            // with an empty or partial body.
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        String responseString = buf.toString();

        d_2 response = (d_2) result;
        // The lookup key is decoded and lower-cased with Locale.US, so the result does not depend
        // on the device's default locale.
        String mimetype = response.a_3.a.a(NPStringFog.decode(new byte[]{}, "",
                false).toLowerCase(Locale.US));
        // A null lookup result is replaced with a decoded default type, so response.a never
        // receives a null type.
        if (mimetype == null) {
            mimetype = NPStringFog.decode(new byte[]{}, "", 648442342L);
        }

        response.a(mimetype, responseString);

    }
}
