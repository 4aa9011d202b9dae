package com.valretix.platform.core;

public class Utils {
    /**
     * The key of one platform instance: its group name and the third-party block id it serves.
     */
    public static String generateUniquePlatformKey(String platformGroupName, String thirdBlockId) {
        return platformGroupName + "#" + thirdBlockId;
    }
}
