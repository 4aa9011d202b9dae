/*
 * Stand-in for the 4399 ad SDK, written for this project from its callers: not the real SDK.
 */
package com.mob4399.adunion.b;

/**
 * Init listener.
 */
public interface c {
    void onSucceed();

    void onFailed(String message);
}
