// Stand-in for ZXing's EncodeHintType under its obfuscated name (OsdMenu.buildQRImage puts
// character set, error correction, margin in that order).
package c.c.b;

import com.google.zxing.EncodeHintType;

public enum b_2 {
    b(EncodeHintType.ERROR_CORRECTION),
    c(EncodeHintType.CHARACTER_SET),
    g(EncodeHintType.MARGIN);

    public final EncodeHintType type;

    b_2(EncodeHintType type) {
        this.type = type;
    }
}
