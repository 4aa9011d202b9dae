package com.valretix.core.strategy;

/**
 * An event of a platform to its caller. Types: -1 failed (extra: AdError), 1 loaded (extras: the
 * FixedNativeAdData), 4 shown and 5 clicked (extra: the FixedNativeAdData).
 */
public class AdEvent {
    private final int type;
    private final Object[] extras;

    public AdEvent(int type, Object... extras) {
        this.type = type;
        this.extras = extras;
    }

    public int getType() {
        return type;
    }

    public Object[] getExtras() {
        return extras;
    }
}
