package com.valretix.listener;

/**
 * Outcomes of a banner ad.
 */
public interface BannerLifeCycleListener {
    /**
     * 11 loaded, 12 load failed, 13 shown, 14 show failed, 16 closed by dislike; message may be null.
     */
    void onLifeCycle(int code, String message);

    void onAdClick();
}
