package com.zalverix.primaryportdrives.release.uploadMoreImage;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.zalverix.primaryportdrives.release.api.HomeApi;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.request.BaseData;

import java.io.File;
import java.io.IOException;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Uploads several picked images at once to the image service (the same "avatar" upload the
 * voucher screens use) and reports each file and the whole batch to an OnUploadListener, on the
 * main thread. One batch runs at a time; call submitAll from the main thread.
 */
public class UploadUtil {

    private static final String UPLOAD_URL = "/imgproxy/zhys-img-service/avatar";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CompositeDisposable uploads = new CompositeDisposable();
    private OnUploadListener listener;

    // State of the running batch; only touched on the main thread.
    private boolean running;
    private boolean[] ended;
    private int endedCount;
    private int failedCount;

    public void setOnUploadListener(OnUploadListener listener) {
        this.listener = listener;
    }

    /**
     * Starts uploading every picked image in parallel: the compressed file when the picker made
     * one, otherwise the original.
     */
    public void submitAll(List<LocalMedia> photos) {
        int total = photos == null ? 0 : photos.size();
        running = true;
        ended = new boolean[total];
        endedCount = 0;
        failedCount = 0;
        if (total == 0) {
            endBatch();
            return;
        }
        for (int i = 0; i < total; i++) {
            LocalMedia media = photos.get(i);
            String path = media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())
                    ? media.getCompressPath() : media.getPath();
            upload(i, path);
        }
    }

    /**
     * Stops the running batch: uploads still in flight are cancelled and reported with
     * onThreadInterrupted, then the batch ends with onAllFailed. Does nothing when no batch runs.
     */
    public void shutDownNow() {
        if (!running) {
            return;
        }
        uploads.clear();
        for (int i = 0; i < ended.length; i++) {
            if (!ended[i]) {
                fileFailed(i);
            }
        }
    }

    private void upload(final int index, String path) {
        File file = new File(path);
        RequestBody fileBody = new ProgressRequestBody(
                RequestBody.create(MediaType.parse("image/*"), file), index);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        MultipartBody.Part namePart = MultipartBody.Part.createFormData("fileName", "userHead");

        uploads.add(JDHttp.createApi(HomeApi.class).uploadImg(UPLOAD_URL, filePart, namePart)
                .compose(JDTransformer.<BaseData>switchSchedulers())
                .subscribe(new NextConsumer<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        String url = data == null ? "" : data.getAvatarUrl();
                        // Stored without an address is no use to the caller: count it as failed.
                        if (TextUtils.isEmpty(url)) {
                            fileFailed(index);
                        } else {
                            fileDone(index, url);
                        }
                    }

                    @Override
                    public void fail(String message) {
                        fileFailed(index);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String e) {
                        fileFailed(index);
                    }
                }));
    }

    private void fileDone(int index, String url) {
        if (!running || ended[index]) {
            return;
        }
        ended[index] = true;
        endedCount++;
        if (listener != null) {
            listener.onThreadFinish(index, url);
        }
        if (endedCount == ended.length) {
            endBatch();
        }
    }

    private void fileFailed(int index) {
        if (!running || ended[index]) {
            return;
        }
        ended[index] = true;
        endedCount++;
        failedCount++;
        if (listener != null) {
            listener.onThreadInterrupted(index);
        }
        if (endedCount == ended.length) {
            endBatch();
        }
    }

    private void endBatch() {
        running = false;
        uploads.clear();
        if (listener == null) {
            return;
        }
        if (failedCount == 0) {
            listener.onAllSuccess();
        } else {
            listener.onAllFailed();
        }
    }

    /**
     * Request body that reports how much of the file has been written, as a percentage, whenever
     * it grows.
     */
    private class ProgressRequestBody extends RequestBody {

        private final RequestBody delegate;
        private final int index;
        // The batch this file belongs to, so a late report of an earlier batch is dropped.
        private final boolean[] batch;

        ProgressRequestBody(RequestBody delegate, int index) {
            this.delegate = delegate;
            this.index = index;
            this.batch = ended;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long length = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;
                private int lastPercent = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    final int percent = length > 0 ? (int) (written * 100 / length) : 100;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (running && ended == batch && !batch[index] && listener != null) {
                                    listener.onThreadProgressChange(index, percent);
                                }
                            }
                        });
                    }
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
