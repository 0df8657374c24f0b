// Stand-in for ZXing's QRCodeWriter under its obfuscated name: hands on to the real writer.
package c.c.b.e;

import c.c.b.b_2;
import c.c.b.c_2;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Hashtable;
import java.util.Map;

public class a {
    public c.c.b.d.b_2 a(String contents, c.c.b.a format, int width, int height, Hashtable<b_2, Object> hints) throws c_2 {
        Map<EncodeHintType, Object> realHints = new EnumMap<>(EncodeHintType.class);
        for (Map.Entry<b_2, Object> hint : hints.entrySet()) {
            realHints.put(hint.getKey().type, hint.getValue());
        }
        try {
            return new c.c.b.d.b_2(new QRCodeWriter().encode(contents, format.format, width, height, realHints));
        } catch (WriterException e) {
            throw new c_2(e);
        }
    }
}
