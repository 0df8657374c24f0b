/*
 * Holds one shared Charset, looked up by name when the class loads. The static block makes two
 * more lookups whose results are not kept.
 */
package util.charset;

import java.nio.charset.Charset;

import n.NPStringFog;

public class Charsets {

    /**
     * Charset.forName throws if the name is unsupported or illegal, and that would make
     * initialization of this class fail.
     */
    public static final Charset CHARSET = Charset.forName(NPStringFog.decode(new byte[]{}, "", false));

    static {
        Charset.forName(NPStringFog.decode(new byte[]{}, "", false));
        Charset.forName(NPStringFog.decode(new byte[]{}, "", false, false));
    }
}
