package com.valretix.platform.core;

/**
 * Ends a third-party SDK's initialisation.
 */
public interface InitCallback {
    void success();

    void fail(Throwable e);
}
