/*
 * A Runnable that calls showAd on the BaiduVideo it was built with.
 */
package com.valretix.platform.video;

class BaiduVideoShowTask implements Runnable {
    final BaiduVideo video;

    BaiduVideoShowTask(BaiduVideo video) {
        this.video = video;
    }

    @Override
    public void run() {
        video.showAd();
    }
}
