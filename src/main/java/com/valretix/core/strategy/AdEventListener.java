/*
 * Receives each AdEvent a platform emits; its type decides its extras.
 */
package com.valretix.core.strategy;

public interface AdEventListener {
    void onEvent(AdEvent adEvent);
}
