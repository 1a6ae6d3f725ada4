/*
 * Records each uncaught exception to a log file under the app's files directory, then passes the
 * same exception on so the previously installed default handler still runs. A caller invokes
 * getInstance().init(context) once; from then on the runtime calls uncaughtException. If no
 * earlier handler existed, it prints the exception to standard error.
 */
package com.zalverix.primaryportdrives.release.tools;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Uncaught-exception handler that writes each crash to files/crash/crash-&lt;time&gt;.log (time,
 * app version, device, thread, stack trace) and then hands the exception on to the handler that
 * was installed before it.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    /**
     * Created eagerly with the class, so every getInstance call returns this one handler.
     */
    private static final CrashHandler INSTANCE = new CrashHandler();

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The application context is kept, not the caller's, so a log can still be written after
        // the activity that called init is gone.
        mContext = context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // When init runs a second time the current default is already this handler, and storing it
        // would make uncaughtException delegate to itself in an endless loop; the earlier handler
        // is kept instead.
        if (current != this) {
            mDefaultHandler = current;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            // Any failure while writing is caught, including a null mContext when init never ran
            // or an exception from the version lookup, so the crash still reaches the previous
            // handler.
            saveCrashLog(thread, ex);
        } catch (Throwable t) {
            Log.e(TAG, "Could not write the crash log", t);
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            // What the JVM does when no default handler is set.
            System.err.print("Exception in thread \"" + thread.getName() + "\" ");
            ex.printStackTrace(System.err);
        }
    }

    private void saveCrashLog(Thread thread, Throwable ex) throws IOException {
        Date now = new Date();
        File dir = new File(mContext.getFilesDir(), "crash");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        // Millisecond precision in the file name keeps two crashes within the same second from
        // overwriting each other's log.
        String stamp = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.US).format(now);
        File file = new File(dir, "crash-" + stamp + ".log");
        // try-with-resources flushes and closes the writer even if one of the writes throws.
        try (PrintWriter out = new PrintWriter(new FileWriter(file))) {
            out.println("time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now));
            out.println("versionCode: " + SystemUtils.getAppVersionCode()
                    + ", versionName: " + SystemUtils.getAppVersionName());
            out.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                    + " (SDK " + Build.VERSION.SDK_INT + ")");
            out.println("thread: " + thread.getName());
            out.println();
            ex.printStackTrace(out);
        }
        Log.e(TAG, "Crash written to " + file, ex);
    }
}
