package com.valretix.platform.core;

/**
 * A platform with something to pause and resume with the activity.
 */
public interface IUIDisplay {
    void onPause();

    void onResume();
}
