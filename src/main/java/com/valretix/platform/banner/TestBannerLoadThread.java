/*
 * Thread bound to the TestBannerView that starts it; its run does no work.
 */
package com.valretix.platform.banner;

class TestBannerLoadThread extends Thread  {

    final TestBannerView view;
    TestBannerLoadThread(TestBannerView view) {
        super();
        this.view = view;
    }

    @Override
    public void run() {

        
    }
}
