/*
 * Callbacks of one download: start, progress, then completion or failure with an error text.
 */
package com.valretix.adutil.network;

public interface DownloadListener {
    void onDownloadStarted();

    void onDownloadProcess(double percent, long downloadedSize);

    void onDownloadCompleted();

    void onDownloadFailed(String error);
}
