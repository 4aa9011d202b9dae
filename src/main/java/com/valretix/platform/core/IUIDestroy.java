package com.valretix.platform.core;

/**
 * A platform with something to release when the activity is destroyed.
 */
public interface IUIDestroy {
    void onDestroy();
}
