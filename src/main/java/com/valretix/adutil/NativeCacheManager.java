package com.valretix.adutil;

import com.valretix.adutil.parser.NativeAdBeanPro;

import java.util.HashMap;
import java.util.Map;

/**
 * The native ads cached for showing, by platform name and block id; a later ad replaces the
 * earlier one.
 */
public class NativeCacheManager {
    private static final NativeCacheManager instance = new NativeCacheManager();
    private final Map<String, NativeAdBeanPro> cache = new HashMap<>();

    public static NativeCacheManager getInstance() {
        return instance;
    }

    public void putNativeCache(String blockId, String platformName, NativeAdBeanPro bean) {
        cache.put(platformName + "/" + blockId, bean);
    }

    /**
     * Null when nothing is cached for them.
     */
    public NativeAdBeanPro getNativeCache(String blockId, String platformName) {
        return cache.get(platformName + "/" + blockId);
    }
}
