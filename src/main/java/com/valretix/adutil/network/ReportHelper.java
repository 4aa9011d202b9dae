/*
 * Logs ad reports by ad kind through one shared instance. A caller fills a Builder through chained
 * setters with the event, DSP id and version, and block id. It then passes the Builder to the
 * method for its ad kind (interstitial, native, banner or video), which prefixes that kind and
 * logs the Builder's text.
 */
package com.valretix.adutil.network;

import com.valretix.common.utils.LogUtil;

/**
 * Writes each report (event, DSP id and version, block id) as one log line; there is no report
 * server.
 */
public class ReportHelper {
    private static final String TAG = "ValretixAds_Report";
    private static final ReportHelper instance = new ReportHelper();

    public static ReportHelper getInstance() {
        return instance;
    }

    public void reportInterstitial(Builder builder) {
        LogUtil.i(TAG, "interstitial " + builder);
    }

    public static class Builder {
        private String eventType;
        private String dspId;
        private String dspVersion;
        private String blockId;

        public Builder setEventType(String eventType) {
            this.eventType = eventType;
            return this;
        }

        public Builder setDspId(String dspId) {
            this.dspId = dspId;
            return this;
        }

        public Builder setDspVersion(String dspVersion) {
            this.dspVersion = dspVersion;
            return this;
        }

        public Builder setBlockId(String blockId) {
            this.blockId = blockId;
            return this;
        }

        @Override
        public String toString() {
            // Fields that were never set print as "null", e.g. only event "show" and block "b1"
            // give "event=show dspId=null dspVersion=null blockId=b1".
            return "event=" + eventType + " dspId=" + dspId + " dspVersion=" + dspVersion + " blockId=" + blockId;
        }
    }

    public void reportNative(Builder builder) {
        LogUtil.i(TAG, "native " + builder);
    }

    public void reportBanner(Builder builder) {
        LogUtil.i(TAG, "banner " + builder);
    }

    public void reportVideo(Builder builder) {
        LogUtil.i(TAG, "video " + builder);
    }
}
