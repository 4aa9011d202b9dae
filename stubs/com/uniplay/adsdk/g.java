/*
 * Stand-in for the Uniplay ad SDK, written for this project from its callers: not the real SDK.
 */
package com.uniplay.adsdk;

/**
 * The banner listener, under the name its callers use.
 */
public interface g {
    void onAdError(String message);

    void onAdClick();

    void onAdShow(Object ad);
}
