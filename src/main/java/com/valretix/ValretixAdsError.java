package com.valretix;

/**
 * Error kinds handed to the ad listeners' failure callbacks.
 */
public enum ValretixAdsError {
    INTERNAL_ERROR,
    SHOW_ERROR,
    THIRD_PARTY_ERROR
}
