/*
 * Base of the ADX loaders: a subclass fixes the ad type and supplies onCached, while load runs the
 * fetch and click serves the subclasses' click handling. load reads the whole answer on a new
 * thread and keeps the first ad matching both type and block id. On the main looper it then either
 * fails the listener or hands the ad to AdxCacheManager. CacheListener turns the cache outcome
 * into onCached plus onCacheReady, or into onAdFailed, at most once per load.
 */
package com.valretix.adx;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.valretix.ValretixAdsConfig;
import com.valretix.ValretixAdsError;
import com.valretix.adutil.network.AdxReportHelper;
import com.valretix.adutil.network.DownloadListener;
import com.valretix.adutil.parser.AdData;
import com.valretix.adutil.utils.IdsUtil;
import com.valretix.adx.cache.AdxCacheManager;
import com.valretix.common.utils.LogUtil;
import com.valretix.listener.InterstitialAdEventListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Loads ADX ads of one type: asks ValretixAdsConfig.ADX_AD_URL on a worker thread, takes the
 * answer's first ad of that type for the block, caches its resources through AdxCacheManager and
 * tells the listener on the main looper.
 */
abstract class AdxAdSDK {
    private static final String TAG = "ValretixAds_AdxAdSDK";
    private final int adType;
    final InterstitialAdEventListener listener;

    AdxAdSDK(int adType, InterstitialAdEventListener listener) {
        this.adType = adType;
        this.listener = listener;
    }

    /**
     * Takes the cached ad, on the main looper, before the listener's onCacheReady.
     */
    abstract void onCached(String blockId, AdData.AdInfo adInfo);

    public void load(Context context, final String blockId) {
        // Only the application context reaches the worker and the cache manager, so this code does
        // not hold the caller's activity while loading.
        final Context app = context.getApplicationContext();
        new Thread(() -> {
            AdData.AdInfo found = null;
            // Stays "no ad" when the answer parses but has no matching ad; any exception, from the
            // URL, the network or the JSON, replaces it with the exception's text.
            String error = "no ad";
            try (InputStream in = new URL(ValretixAdsConfig.ADX_AD_URL).openStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                IdsUtil.copy(in, out);
                for (AdData.AdInfo info : AdData.parse(out.toString("UTF-8")).getAdInfos()) {
                    // found == null keeps the first match, e.g. matching ads at positions 2 and 4
                    // give the one at 2; the loop still walks the rest.
                    if (found == null && info.getAdType() == adType && blockId.equals(info.getBlockId())) {
                        found = info;
                    }
                }
            } catch (Exception e) {
                error = String.valueOf(e);
            }
            // Copied into final locals because the posted lambda can only capture effectively
            // final values.
            final AdData.AdInfo adInfo = found;
            final String reason = error;
            // Posting moves this step's listener call and the cache start onto the main thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (adInfo == null) {
                    listener.onAdFailed(blockId, ValretixAdsError.INTERNAL_ERROR, reason);
                } else {
                    // Each load gets a new CacheListener, so its done flag is not shared with
                    // other loads.
                    AdxCacheManager.getInstance().startDownload(app, adInfo, new CacheListener(blockId, adInfo));
                }
            });
        }).start();
    }

    /**
     * Reports the click and opens the ad's click URL, if any.
     */
    static void click(Activity activity, AdData.AdInfo adInfo) {
        // The click is reported even when there is no URL to open.
        AdxReportHelper.report(adInfo, "06");
        String url = adInfo.getBasicInfo().getClickUrl();
        if (!TextUtils.isEmpty(url)) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                LogUtil.w(TAG, "nothing opens " + url);
            }
        }
    }

    /**
     * Passes on only the first outcome: the native cache may tell of one ad more than once.
     */
    private class CacheListener implements DownloadListener {
        final String blockId;
        final AdData.AdInfo adInfo;
        /**
         * Set by the first outcome, e.g. a second onDownloadCompleted does not call onCacheReady
         * again, and a later failure does not call onAdFailed.
         */
        boolean done;

        CacheListener(String blockId, AdData.AdInfo adInfo) {
            this.blockId = blockId;
            this.adInfo = adInfo;
        }

        @Override
        public void onDownloadStarted() {
        }

        @Override
        public void onDownloadProcess(double percent, long downloadedSize) {
        }

        @Override
        public void onDownloadCompleted() {
            if (!done) {
                done = true;
                // onCached must come first so that a show started from onCacheReady finds the ad
                // already stored.
                onCached(blockId, adInfo);
                listener.onCacheReady(blockId);
            }
        }

        @Override
        public void onDownloadFailed(String error) {
            if (!done) {
                done = true;
                listener.onAdFailed(blockId, ValretixAdsError.INTERNAL_ERROR, error);
            }
        }
    }
}
