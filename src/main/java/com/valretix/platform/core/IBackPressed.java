package com.valretix.platform.core;

/**
 * A platform that may handle the back key; true when it did.
 */
public interface IBackPressed {
    boolean onBackPressed();
}
