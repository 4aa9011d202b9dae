/*
 * Holds a platform's pair of third-party keys as an immutable value; the constructor stores both
 * strings without checks, so either may be null or empty and the getters return them exactly as
 * given.
 */
package com.valretix.core.config;

/**
 * Platform configurations.
 */
public class ConfigContainer {
    /**
     * A platform's keys: the third-party app key and block id.
     */
    public static class BaseBiddingConfig {
        private final String thirdPartyAppKey;
        private final String thirdPartyBlockId;

        public BaseBiddingConfig(String thirdPartyAppKey, String thirdPartyBlockId) {
            this.thirdPartyAppKey = thirdPartyAppKey;
            this.thirdPartyBlockId = thirdPartyBlockId;
        }

        public String getThirdPartyAppKey() {
            return thirdPartyAppKey;
        }

        public String getThirdPartyBlockId() {
            return thirdPartyBlockId;
        }
    }
}
