package com.zalverix.primaryportdrives.release.exception;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

/**
 * 崩溃管理: records an uncaught exception before the app goes down, then lets the handler that
 * was installed before (the platform's) end the process as usual.
 */
public class JDRecovery {

    private static final String TAG = "JDRecovery";
    private static final JDRecovery INSTANCE = new JDRecovery();

    private boolean installed;

    public static JDRecovery getInstance() {
        return INSTANCE;
    }

    /**
     * Installs the handler. The crash is logged and its stack trace written to
     * files/crash.log, so the cause can still be read after the process has died. Only the
     * first call installs it.
     */
    public synchronized void init(Context context) {
        if (installed) {
            return;
        }
        installed = true;
        final File crashLog = new File(context.getApplicationContext().getFilesDir(), "crash.log");
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            Log.e(TAG, "Uncaught exception in thread " + thread.getName(), throwable);
            try (PrintWriter writer = new PrintWriter(new FileWriter(crashLog))) {
                writer.println(new Date() + " thread " + thread.getName());
                throwable.printStackTrace(writer);
            } catch (IOException e) {
                Log.e(TAG, "Could not write " + crashLog, e);
            }
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }
}
