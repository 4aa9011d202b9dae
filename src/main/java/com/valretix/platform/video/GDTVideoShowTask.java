/*
 * A Runnable that calls showAd on the GDTVideo it was built with.
 */
package com.valretix.platform.video;

class GDTVideoShowTask implements Runnable {
    final GDTVideo video;

    GDTVideoShowTask(GDTVideo video) {
        this.video = video;
    }

    @Override
    public void run() {
        video.showAd();
    }
}
