// Stand-in for ZXing's BarcodeFormat under its obfuscated name: m is QR_CODE.
package c.c.b;

import com.google.zxing.BarcodeFormat;

public enum a {
    m(BarcodeFormat.QR_CODE);

    public final BarcodeFormat format;

    a(BarcodeFormat format) {
        this.format = format;
    }
}
