/*
 * Groups stateless static helpers for an Android player. They find a local IPv4 address or a MAC
 * address, build a request address and a local file path from a media URL, and zlib-compress or
 * decompress byte arrays. Others format dates and durations, match keywords, and copy the splash
 * image from a settings URL into app-private storage. Startup uses decompress to unpack the stored
 * configuration. Every pattern, separator and keyword comes from NPStringFog.decode, so the exact
 * text these methods produce is set there.
 */
package app.lookup;

import android.content.Context;
import android.net.Uri;

import com.player.activity.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import n.NPStringFog;

import setting.MySettings;

public class NetUtils {
    /**
     * Walks the interfaces in enumeration order and returns the first address that is IPv4 and not
     * loopback; it returns an empty string if none is found or a SocketException occurs.
     */
    public static String getLocalIp() {
        try {
            Enumeration<NetworkInterface> enNetI = NetworkInterface.getNetworkInterfaces();
            while (enNetI.hasMoreElements()) {
                NetworkInterface netI = (NetworkInterface) enNetI.nextElement();
                Enumeration<InetAddress> enumIpAddr = netI.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = (InetAddress) enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
        }
        return "";
    }

    /**
     * Produces two strings from one URL: a file path built from the title and the last path
     * segment, which is returned, and a request address built from the host, port, trimmed segment
     * and query, which is sent from a new thread. Uri.getPort gives -1 when the URL names no port,
     * and that -1 is appended as is.
     */
    public static String prepareDownload(String url, String title) {
        Uri uri = Uri.parse(url);
        StringBuilder sb = new StringBuilder().append(NPStringFog.decode(new byte[]{}, "", -364246499L)).append(title);
        // filePath is taken from sb here, so the host, port and query appended to sb afterwards
        // never reach it.
        String filePath = sb.toString() + NPStringFog.decode(new byte[]{}, "", -1599519807L) + uri.getLastPathSegment();
        sb.append(NPStringFog.decode(new byte[]{}, "", 3054));
        sb.append(uri.getHost());
        sb.append(NPStringFog.decode(new byte[]{}, "", false));
        sb.append(uri.getPort());
        sb.append(NPStringFog.decode(new byte[]{}, "", -1669339815L));
        String lastPath = uri.getLastPathSegment();
        // When the decoded marker occurs in the segment, only the text before it goes into the
        // request address; filePath still keeps the whole segment.
        int index = lastPath.indexOf(NPStringFog.decode(new byte[]{}, "", -1317940959L));
        if (index != -1) {
            sb.append(lastPath.substring(0, index));
        } else {
            sb.append(lastPath);
            // The extra suffix is added to filePath only when the marker is absent.
            filePath = filePath + NPStringFog.decode(new byte[]{}, "", -7.931615E08F);
        }
        // getQuery returns null for a URL without a query, in which case nothing is added.
        if (uri.getQuery() != null) {
            sb.append(new StringBuilder().append(NPStringFog.decode(new byte[]{}, "", 6.24813104E08)).append(uri.getQuery()).toString());
        }
        // Hand the built address to a background task
        new Thread(new UrlTask(sb.toString())).start();
        return filePath;
    }

    // Requests the given address in the background; the answer is read and dropped
    public static class UrlTask implements Runnable {
        public final String url;

        public UrlTask(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            try {
                // Reads in 1024-byte chunks until read returns -1 at end of stream; the bytes are
                // discarded, so only the request itself matters. An IOException is printed and the
                // thread ends.
                InputStream input = new URL(url).openStream();
                byte[] buffer = new byte[1024];
                while (input.read(buffer) > 0) {
                }
                input.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each check is a case-sensitive substring test, so a keyword anywhere in the URL, including
     * the query, makes the result true; a null argument throws.
     */
    public static boolean matchesBlockedKeyword(String stringUrl2) {
        return stringUrl2.contains(NPStringFog.decode(new byte[]{}, "", false, true))
                || stringUrl2.contains(NPStringFog.decode(new byte[]{}, "", 2.1498328E08))
                || stringUrl2.contains(NPStringFog.decode(new byte[]{}, "", -3.6584726E08F))
                || stringUrl2.contains(NPStringFog.decode(new byte[]{}, "", -1.721412114E09))
                || stringUrl2.contains(NPStringFog.decode(new byte[]{}, "", false, false))
                || stringUrl2.contains(NPStringFog.decode(new byte[]{}, "", false, true))
                || stringUrl2.contains(NPStringFog.decode(new byte[]{}, "", 23519));
    }

    /**
     * finish() is called before the loop, so deflate keeps producing output in 1024-byte chunks
     * until the whole zlib stream is out.
     */
    public static byte[] compress(byte[] str) throws IOException {
        Deflater deflater = new Deflater();
        deflater.setInput(str);
        deflater.finish();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        try {
            while (!deflater.finished()) {
                int numBytes = deflater.deflate(buffer);
                outputStream.write(buffer, 0, numBytes);
            }
            // end frees the Deflater's native memory; it is reached only when deflating succeeds.
            deflater.end();
            return outputStream.toByteArray();
        } finally {
            outputStream.close();
        }
    }

    /**
     * Inflates a zlib stream into a byte array; any exception is printed and null is returned, so
     * callers must expect null. The compressed length is only the buffer's starting capacity.
     */
    public static byte[] decompress(byte[] compressed) {
        byte[] output = null;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(compressed.length);
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(compressed);
            byte[] buf = new byte[256];
            while (!inflater.finished()) {
                int count = inflater.inflate(buf);
                // A zero count while more input or a dictionary is needed means the data ended
                // early; throwing here stops the loop from spinning forever.
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new EOFException();
                }
                byteArrayOutputStream.write(buf, 0, count);
            }
            output = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            inflater.end();
        }
        return output;
    }

    /**
     * Formats the named interface's hardware address as two-digit lowercase hex bytes joined by
     * the decoded separator. For example, bytes 0x0A and 0xFF become "0a" and "ff": masking with
     * 255 turns the signed byte -1 into 255, and single digits get a leading 0. It returns an
     * empty string if no interface matches or an exception occurs.
     */
    public static String getMacAddress(String interfaceName) {
        try {
            Enumeration<NetworkInterface> interfaceEnumeration = NetworkInterface.getNetworkInterfaces();
            while (interfaceEnumeration.hasMoreElements()) {
                NetworkInterface networkInterface = (NetworkInterface) interfaceEnumeration.nextElement();
                if (networkInterface.getName().equals(interfaceName)) {
                    byte[] ms = networkInterface.getHardwareAddress();
                    StringBuffer mac = new StringBuffer();
                    for (int i = 0; i < ms.length; i++) {
                        String s = Integer.toHexString(ms[i] & 255);
                        if (s.length() < 2) {
                            mac.append(0);
                        }
                        mac.append(s);
                        if (i != ms.length - 1) {
                            mac.append(NPStringFog.decode(new byte[]{}, "", -1.4436424E09F));
                        }
                    }
                    return mac.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The argument is the date text to parse, not a pattern; it is parsed with the decoded pattern
     * into epoch seconds, and a ParseException gives the current time in seconds instead.
     */
    public static long parseTimestamp(String format) {
        long date = System.currentTimeMillis() / 1000;
        try {
            return new SimpleDateFormat(NPStringFog.decode(new byte[]{}, "", 20540)).parse(format).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
    }

    /**
     * Moves back by (6 - diff) days of 86400000 ms: diff 6 gives today, diff 0 six days ago, and
     * diff 7 tomorrow.
     */
    public static String getDateDaysAgo(int diff) {
        return new SimpleDateFormat(NPStringFog.decode(new byte[]{}, "", -25115)).format(Long.valueOf(System.currentTimeMillis() - ((6 - diff) * 86400000L)));
    }

    /**
     * The long literal makes the product long, so large diff values do not overflow int; a
     * negative diff moves into the past.
     */
    public static String getDateFromNow(int diff) {
        return new SimpleDateFormat(NPStringFog.decode(new byte[]{}, "", false)).format(Long.valueOf(System.currentTimeMillis() + (diff * 86400000L)));
    }

    /**
     * Streams the splash URL from settings into a private app file in 1024-byte chunks. On success
     * both streams close in the end-of-stream branch; on IOException whichever streams were opened
     * are closed.
     */
    public static void downloadSplash() {
        URL url = null;
        InputStream input = null;
        OutputStream output = null;
        try {
            url = new URL(MySettings.get().getSplashPng());
            input = url.openStream();
            output = MyApplication.appContext.openFileOutput(NPStringFog.decode(new byte[]{}, "", 1723821878L), Context.MODE_PRIVATE);
            byte[] buffer = new byte[1024];
            while (true) {
                int len = input.read(buffer);
                if (len > 0) {
                    output.write(buffer, 0, len);
                } else {
                    input.close();
                    output.close();
                    return;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException closeFailure) {
                closeFailure.printStackTrace();
            }
        }
    }

    /**
     * duration is in seconds. For example, 3725 gives hr 1, m 2 and s 5 and uses the three-value
     * pattern, while 125 gives m 2 and s 5 and uses the two-value one. At 24 hours or more, the
     * value is formatted as a timestamp 1000 * duration ms after the epoch, in the default time
     * zone.
     */
    public static String formatDuration(long duration) {
        long hr = duration / 3600;
        long m = (duration / 60) % 60;
        long s = duration % 60;
        if (hr >= 24) {
            return new SimpleDateFormat(NPStringFog.decode(new byte[]{}, "", true, false)).format(Long.valueOf(1000 * duration));
        } else if (hr > 0) {
            return String.format(NPStringFog.decode(new byte[]{}, "", -141), Long.valueOf(hr), Long.valueOf(m), Long.valueOf(s));
        } else {
            return String.format(NPStringFog.decode(new byte[]{}, "", false, true), Long.valueOf(m), Long.valueOf(s));
        }
    }
}
