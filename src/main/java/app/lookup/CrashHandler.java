/*
 * Builds a crash report for an uncaught exception and saves it before passing the exception on.
 * The report holds the package version name and code, a few Build values, a dump of every readable
 * static Build field, and the stack trace. It is written to a timestamped file in a directory
 * under ChannelList.cacheDir, and that file's path is stored in shared preferences. The single
 * instance comes from getInstance. The public fields context and defaultHandler are both read
 * inside uncaughtException, so they must be assigned before any exception reaches this handler.
 */
package app.lookup;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import n.NPStringFog;

import app.playlist.ChannelList;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static CrashHandler instance;
    public Context context;
    public Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Creates the shared instance lazily with double-checked locking; the outer check skips taking
     * the lock once the instance exists.
     */
    public static CrashHandler getInstance() {
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        // sb collects the final report: one key, separator and value line per infos entry, then
        // the full stack trace.
        StringBuffer sb = new StringBuffer();

        Throwable ex = e;
        // Being a HashMap, infos gives its lines back in hash order rather than the order of the
        // put calls below.
        HashMap<String, String> infos = new HashMap<String, String>();

        Context ctx = context;
        PackageManager pm = ctx.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(ctx.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e1) {
            // The lookup failure is only printed; pi keeps its null value and execution goes on to
            // read from it.
            e1.printStackTrace();
        }

        String version = pi.versionName;
        infos.put(NPStringFog.decode(new byte[]{}, "", -15050), version);

        int versionCode = pi.versionCode;
        infos.put(NPStringFog.decode(new byte[]{}, "", -856215935L), versionCode + "");

        String model = android.os.Build.MODEL;
        infos.put(NPStringFog.decode(new byte[]{}, "", -15550), model + "");

        int sdk = Build.VERSION.SDK_INT;
        infos.put(NPStringFog.decode(new byte[]{}, "", -2.95836228E08), sdk + "");

        String product = Build.PRODUCT;
        infos.put(NPStringFog.decode(new byte[]{}, "", -1.713683926E09), product + "");

        StringBuffer sb2 = new StringBuffer();

        // Every static Build field as a name/value line
        try {
            // get(null) reads static values. Because the catch sits outside the loop, the first
            // field that throws stops the dump, and sb2 keeps only the lines gathered before it.
            Field[] oFields = Build.class.getDeclaredFields();
            for (Field oField : oFields) {
                oField.setAccessible(true);
                String strName = oField.getName();
                String strValue = oField.get(null).toString();
                sb2.append(strName + NPStringFog.decode(new byte[]{}, "", -1.775111489E09) + strValue);
                sb2.append("\n");
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        infos.put(NPStringFog.decode(new byte[]{}, "", false, false), sb2.toString());

        // dirName ends with a separator; File normalises it when the directory object is built
        // below.
        String dirName = ChannelList.cacheDir + File.separator
                + NPStringFog.decode(new byte[]{}, "", -1848459961L) + File.separator;
        String cfilename = null;
        for (Map.Entry<String, String> entry : infos.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key);
            sb.append(NPStringFog.decode(new byte[]{}, "", -2.056609828E09));
            sb.append(value);
            sb.append("\n");
        }

        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        printWriter.close();
        sb.append(writer.toString());
        // The file is written only when the storage state matches this string; otherwise cfilename
        // stays null and null is what gets stored in preferences.
        if (Environment.getExternalStorageState().equals(
                NPStringFog.decode(new byte[]{}, "", true, true))) {

            File file = new File(dirName);
            // Deletes every file already in the report directory, so at most one report file is
            // left after each crash.
            if (file.exists() && file.isDirectory()) {
                File[] fs = file.listFiles();
                for (File f : fs) {
                    f.delete();
                }
            }

            if (!file.exists()) {
                // mkdir creates only the last path level, so the cacheDir part must already exist
                // for the write to succeed.
                file.mkdir();
            }
            try {
                // The file name is the directory, a separator, the current time in the decoded
                // pattern, and a decoded suffix.
                cfilename = file.toString() + File.separator
                        + new SimpleDateFormat(NPStringFog.decode(new byte[]{}, "", -75459554L)).format(System.currentTimeMillis())
                        + NPStringFog.decode(new byte[]{}, "", true);
                FileOutputStream fos = new FileOutputStream(
                        cfilename);
                // getBytes uses the platform default charset.
                fos.write(sb.toString().getBytes());
                fos.flush();
                fos.close();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // commit writes synchronously, so the path is saved before the process is handed to the
        // default handler.
        context.getSharedPreferences(NPStringFog.decode(new byte[]{}, "", 1.9641544E09F), 0).edit()
                .putString(NPStringFog.decode(new byte[]{}, "", false, true), cfilename).commit();
        // Forwarding keeps the previously installed handler's behaviour, which runs only after the
        // report steps above finish.
        defaultHandler.uncaughtException(thread, e);
    }
}
