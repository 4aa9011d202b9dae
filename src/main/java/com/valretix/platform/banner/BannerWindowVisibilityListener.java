/*
 * Extends the window status callbacks with a visibility change notification.
 */
package com.valretix.platform.banner;

interface BannerWindowVisibilityListener extends IWindowStatusListener {
    void onVisibilityChanged(int visibility);
}
