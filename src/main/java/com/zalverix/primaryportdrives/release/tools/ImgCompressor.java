/*
 * Shrinks a photo for upload. It decodes at a power-of-two subsample, scales the result to fit the
 * target box, then re-encodes it as JPEG at falling quality until the size limit is met or quality
 * reaches 10. One process-wide instance holds the listener. Each starCompressWithDefault call
 * captures that listener, starts its own worker thread and posts the result back through a
 * main-looper Handler.
 */
package com.zalverix.primaryportdrives.release.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Compresses a picked photo before upload: scales it down to fit 720x1280 (either orientation)
 * and re-encodes it as JPEG, lowering the quality until the file is at most 200 KB. Runs on a
 * background thread; the listener hears onCompressStart at once and onCompressEnd on the main
 * thread. The output goes to the app's cache dir.
 *
 * <pre>ImgCompressor.getInstance(context).withListener(listener).starCompressWithDefault(fileUri)</pre>
 */
public class ImgCompressor {

    private static final int STATUS_OK = 0;
    private static final int STATUS_ERROR = 1;

    private static final int DEFAULT_SHORT_SIDE = 720;
    private static final int DEFAULT_LONG_SIDE = 1280;
    private static final int DEFAULT_MAX_BYTES = 200 * 1024;

    /**
     * Created by the first getInstance call; the application context taken from that first call is
     * kept, and contexts passed to later calls are ignored.
     */
    private static ImgCompressor sInstance;

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Shared by all callers: withListener replaces it, but a compression already started keeps the
     * listener it captured.
     */
    private CompressListener mListener;

    private ImgCompressor(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized ImgCompressor getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ImgCompressor(context);
        }
        return sInstance;
    }

    public ImgCompressor withListener(CompressListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * @param imageUri a file URI ("file:///...") or a plain file path
     */
    public void starCompressWithDefault(final String imageUri) {
        // Captured before starting, so a later withListener call cannot redirect this run's
        // onCompressEnd.
        final CompressListener listener = mListener;
        if (listener != null) {
            listener.onCompressStart();
        }
        // Each call gets a new thread with no queue, so overlapping calls compress in parallel.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final CompressResult result = compress(imageUri);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onCompressEnd(result);
                        }
                    }
                });
            }
        }, "ImgCompressor").start();
    }

    private CompressResult compress(String imageUri) {
        String srcPath = imageUri == null ? null : Uri.parse(imageUri).getPath();
        if (srcPath == null) {
            return new CompressResult(STATUS_ERROR, null);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the image dimensions without allocating pixels, so the subsample can be
        // chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        // A file that is missing or not a decodable image leaves the dimensions at or below 0.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return new CompressResult(STATUS_ERROR, null);
        }
        int longSide = Math.max(options.outWidth, options.outHeight);
        int shortSide = Math.min(options.outWidth, options.outHeight);
        int sample = 1;
        // Doubles the sample while halving again would still leave the long side at least 1280 or
        // the short side at least 720. For a 4000x3000 photo: sample 2 because 2000 >= 1280,
        // sample 4 because 750 >= 720, then it stops at 4 because 500 and 375 are both too small,
        // giving a 1000x750 decode.
        while (longSide / (sample * 2) >= DEFAULT_LONG_SIDE || shortSide / (sample * 2) >= DEFAULT_SHORT_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return new CompressResult(STATUS_ERROR, null);
        }
        try {
            // Never above 1, so images already inside the box are not enlarged. Continuing the
            // example, min(1280/1000, 720/750) = 0.96 scales 1000x750 to 960x720.
            float scale = Math.min(1f, Math.min(
                    (float) DEFAULT_LONG_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()),
                    (float) DEFAULT_SHORT_SIDE / Math.min(bitmap.getWidth(), bitmap.getHeight())));
            if (scale < 1f) {
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                        Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
                // createScaledBitmap can hand back its source unchanged, and recycling that would
                // destroy the bitmap still in use.
                if (scaled != bitmap) {
                    bitmap.recycle();
                    bitmap = scaled;
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Starts at 90 and drops by 10 per pass, down to 10 at the lowest, so there are at
            // most nine encodes. If the output is still over 200 KB at quality 10, it is written
            // anyway.
            int quality = 90;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            while (bytes.size() > DEFAULT_MAX_BYTES && quality > 10) {
                quality -= 10;
                // Clears the earlier attempt so the size check only measures the newest encoding.
                bytes.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            }
            // Output goes to the cache directory, which the system may clear, so callers should
            // upload or copy the file soon.
            File dir = new File(mContext.getCacheDir(), "compress");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return new CompressResult(STATUS_ERROR, null);
            }
            File out = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bytes.writeTo(fos);
            }
            return new CompressResult(STATUS_OK, out.getAbsolutePath());
        } catch (IOException e) {
            LogUtils.e("ImgCompressor: " + e);
            return new CompressResult(STATUS_ERROR, null);
        } finally {
            // Recycles whichever bitmap is current, which after scaling is the scaled one; the
            // JPEG bytes are already held in the stream by then.
            bitmap.recycle();
        }
    }

    /**
     * onCompressStart runs on the thread that called starCompressWithDefault, and onCompressEnd
     * runs on the main thread.
     */
    public interface CompressListener {
        void onCompressStart();

        void onCompressEnd(CompressResult result);
    }

    /** status 0 = compressed to outPath; 1 = failed (unreadable image or write error), outPath null. */
    public static class CompressResult {
        private final int status;
        private final String outPath;

        CompressResult(int status, String outPath) {
            this.status = status;
            this.outPath = outPath;
        }

        public int getStatus() {
            return status;
        }

        public String getOutPath() {
            return outPath;
        }
    }
}
