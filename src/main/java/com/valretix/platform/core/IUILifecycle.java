package com.valretix.platform.core;

/**
 * A platform that follows the activity's pause, resume and destroy.
 */
public interface IUILifecycle extends IUIDisplay, IUIDestroy {
}
