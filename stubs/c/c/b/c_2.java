// Stand-in for ZXing's WriterException under its obfuscated name.
package c.c.b;

public class c_2 extends Exception {
    public c_2(Throwable cause) {
        super(cause);
    }
}
