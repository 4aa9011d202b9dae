package com.valretix.platform.banner;

/**
 * Told by BAVContainer when it enters or leaves a window and when its window's focus changes.
 */
interface IWindowStatusListener {
    void onAttachToWindow();

    void onDetachFromWindow();

    void onWindowFocusChanged(boolean hasFocus);
}
