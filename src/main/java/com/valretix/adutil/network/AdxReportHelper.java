package com.valretix.adutil.network;

import com.valretix.adutil.parser.AdData;
import com.valretix.common.utils.LogUtil;

/**
 * Writes each report of an ADX ad as one log line; there is no report server.
 */
public class AdxReportHelper {
    private static final String TAG = "ValretixAds_AdxReport";

    public static void report(AdData.AdInfo adInfo, String eventType) {
        report(adInfo, adInfo.getBlockId(), eventType);
    }

    public static void report(AdData.AdInfo adInfo, String blockId, String eventType) {
        LogUtil.i(TAG, "event=" + eventType + " dspId=Valretix"
                + " blockId=" + blockId);
    }
}
