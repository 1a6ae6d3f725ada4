/*
 * Saves a downloaded body as fileName plus ".apk" and reports through abstract callbacks on the
 * main thread. Rx calls onSubscribe first, handing over the Disposable that onNext checks between
 * 8 KB chunks while copying on the download thread.
 */
package com.zalverix.primaryportdrives.release.http.download;

import android.content.Context;
import android.os.Environment;

import com.zalverix.primaryportdrives.release.MainApplication;
import com.zalverix.primaryportdrives.release.exception.JDExceptionManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

/**
 * Saves a downloaded file (JDHttp.downloadFile) as "fileName.apk" in the app's download folder
 * and reports progress on the main thread.
 */
public abstract class DownloadObserver implements Observer<ResponseBody> {

    private final String fileName;
    /**
     * Set in onSubscribe and checked each chunk in onNext, so disposing the subscription stops the
     * copy.
     */
    private Disposable disposable;

    public DownloadObserver(String fileName) {
        this.fileName = fileName;
    }

    /**
     * The subscription, so the caller can cancel the download.
     */
    public abstract void getDisposable(Disposable disposable);

    /**
     * Progress: bytes written so far, total bytes (-1 if unknown), percent done (0-100), whether
     * the file is complete, and the file's path.
     */
    public abstract void onSuccess(long bytesRead, long contentLength, float progress, boolean done, String filePath);

    public abstract void onError(String msg);

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        getDisposable(d);
    }

    @Override
    public void onNext(ResponseBody body) {
        // Runs on the thread the download was subscribed on, not the main thread.
        File file = new File(downloadDir(), fileName + ".apk");
        long total = body.contentLength();
        long read = 0;
        // Starts at -1, so with a known length the first chunk always posts; with an unknown
        // length percent stays -1 and only the final callback fires.
        int lastPercent = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                // After cancellation the method returns without a final callback, leaving the
                // partial file on disk.
                if (disposable != null && disposable.isDisposed()) {
                    return;
                }
                out.write(buffer, 0, n);
                read += n;
                // Long arithmetic, so no overflow: 250,000 of 10,000,000 bytes gives 25,000,000 /
                // 10,000,000 = 2 percent, by integer division.
                int percent = total > 0 ? (int) (read * 100 / total) : -1;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    post(read, total, Math.max(percent, 0), false, file.getPath());
                }
            }
            out.flush();
            // Always reports 100 with done true once the stream ends, even when the length was
            // unknown.
            post(read, total, 100f, true, file.getPath());
        } catch (IOException e) {
            // Passes the IOException to onError(Throwable), which turns it into a message and
            // posts it to the main thread.
            onError(e);
        } finally {
            body.close();
        }
    }

    @Override
    public void onError(Throwable e) {
        final String msg = JDExceptionManager.handleException(e).getErrorMsg();
        AndroidSchedulers.mainThread().scheduleDirect(() -> onError(msg));
    }

    @Override
    public void onComplete() {
    }

    private void post(final long read, final long total, final float progress, final boolean done, final String path) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> onSuccess(read, total, progress, done, path));
    }

    private static File downloadDir() {
        Context context = MainApplication.Companion.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when shared storage is unavailable; the internal files
        // folder is used instead.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
