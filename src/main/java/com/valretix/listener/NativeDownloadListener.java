package com.valretix.listener;

import com.valretix.adutil.parser.NativeAdBean;

/**
 * Ends the download of a native ad's icon and image.
 */
public interface NativeDownloadListener {
    void onDownloadSucceeded(NativeAdBean nativeAdBean);

    void onDownloadFailed(NativeAdBean nativeAdBean);
}
