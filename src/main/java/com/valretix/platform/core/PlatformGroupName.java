package com.valretix.platform.core;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A platform group name: the platform name, optionally followed by "_" and a level, e.g.
 * "Toutiao_2". A name without a numeric suffix ("Toutiao", "Valretix_YS", "Aliyun-common") is the
 * platform name itself, at level 0.
 */
public class PlatformGroupName {
    private static final Pattern LEVELED = Pattern.compile("(.+)_(\\d{1,9})");
    private final String platformName;
    private final int level;

    public PlatformGroupName(String groupName) {
        Matcher m = LEVELED.matcher(groupName);
        if (m.matches()) {
            platformName = m.group(1);
            level = Integer.parseInt(m.group(2));
        } else {
            platformName = groupName;
            level = 0;
        }
    }

    public String getPlatformName() {
        return platformName;
    }

    public int getLevel() {
        return level;
    }
}
