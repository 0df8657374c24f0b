// Stand-in for ZXing's BitMatrix under its obfuscated name: a(x, y) is get(x, y).
package c.c.b.d;

import com.google.zxing.common.BitMatrix;

public class b_2 {
    public final BitMatrix matrix;

    public b_2(BitMatrix matrix) {
        this.matrix = matrix;
    }

    public boolean a(int x, int y) {
        return matrix.get(x, y);
    }
}
