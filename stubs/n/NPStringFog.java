// Stand-in for the packer's string deobfuscator: hands back the payload as it stands, undecoded.
package n;

public class NPStringFog {
    public static String decode(byte[] data, String key, boolean flag) {
        return new String(data);
    }

    public static String decode(byte[] data, String key, boolean flag, boolean flag2) {
        return new String(data);
    }

    public static String decode(byte[] data, String key, int salt) {
        return new String(data);
    }

    public static String decode(byte[] data, String key, long salt) {
        return new String(data);
    }

    public static String decode(byte[] data, String key, float salt) {
        return new String(data);
    }

    public static String decode(byte[] data, String key, double salt) {
        return new String(data);
    }
}
