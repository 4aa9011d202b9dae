/*
 * Single callback raised when a banner container is closed, for example by CloseClickListener.
 */
package com.valretix.platform.banner;

interface BannerCloseCallback {

    void onClosed();
}
