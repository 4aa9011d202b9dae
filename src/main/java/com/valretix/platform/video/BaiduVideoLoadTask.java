/*
 * A Runnable that calls BaiduVideo.loadAd with the activity and block id captured at construction,
 * so the load can be queued and run later.
 */
package com.valretix.platform.video;

import android.app.Activity;

class BaiduVideoLoadTask implements Runnable {
    final Activity activity;
    final String blockId;
    final BaiduVideo video;

    BaiduVideoLoadTask(BaiduVideo video, Activity activity, String blockId) {
        this.video = video;
        this.activity = activity;
        this.blockId = blockId;
    }

    @Override
    public void run() {
        video.loadAd(activity, blockId);
    }
}
