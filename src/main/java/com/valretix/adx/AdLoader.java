/*
 * A one-method contract for anything that starts loading an ad.
 */
package com.valretix.adx;

public interface AdLoader {
    void loadAd();
}
