package com.zalverix.primaryportdrives.release.uploadMoreImage;

/**
 * Progress of one UploadUtil batch, reported on the main thread. i is the file's position in the
 * list given to submitAll (0 for the first).
 */
public interface OnUploadListener {

    /**
     * Every file of the batch was uploaded.
     */
    void onAllSuccess();

    /**
     * The batch ended with at least one file not uploaded (failed or stopped by shutDownNow).
     */
    void onAllFailed();

    /**
     * Percentage (0-100) of file i sent so far.
     */
    void onThreadProgressChange(int i, int progress);

    /**
     * File i was stored; url is where the image service serves it.
     */
    void onThreadFinish(int i, String url);

    /**
     * File i was not uploaded: the upload failed or was stopped.
     */
    void onThreadInterrupted(int i);
}
