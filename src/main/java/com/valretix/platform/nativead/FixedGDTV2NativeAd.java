/*
 * Loads GDT fixed native ads through NativeUnifiedAD and keeps the ad data they produce so the
 * host activity's lifecycle can reach it. isEnable and isSupport decide whether the platform can
 * be used at all. loadAd checks the keys, sets our block id and status 1, reports event 03 and
 * asks for adSlot.getAdCount() ads, and results flow through GDTNativeUnifiedADListener. Ad data
 * arrives in onEvent as events of type 4 and is kept in mShowingAdData, which onResume resumes and
 * onDestroy destroys and empties. Every access to that list is synchronized on the list itself.
 */
package com.valretix.platform.nativead;

import android.app.Activity;
import android.text.TextUtils;

import com.valretix.ads.api.AdError;
import com.valretix.ads.api.AdSlot;
import com.valretix.ads.api.FixedNativeAdData;
import com.valretix.common.utils.LogUtil;
import com.valretix.common.utils.PackageUtil;
import com.valretix.common.utils.Utils;
import com.valretix.core.AppContextHolder;
import com.valretix.core.config.ConfigContainer;
import com.valretix.core.strategy.AdEvent;
import com.valretix.core.strategy.AdEventListener;
import com.valretix.platform.core.IUILifecycle;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.ArrayList;
import java.util.List;

public class FixedGDTV2NativeAd extends AbstractFixedNativePlatform implements IUILifecycle {

    private static final String TAG = "ValretixAds_FixedGDTV2NativeAd";
    /**
     * Created on the first valid loadAd and reused by every later load.
     */
    private NativeUnifiedAD mNativeUnifiedAD;
    /**
     * Holds the ad data seen in type-4 events until onDestroy clears it.
     */
    private final List<FixedNativeAdData> mShowingAdData = new ArrayList<>();


    public FixedGDTV2NativeAd(ConfigContainer.BaseBiddingConfig baseBiddingConfig) {
        super(baseBiddingConfig);
    }

    @Override String getPlatformSDKVersion() {
        return "4.40.910";
    }

    @Override public boolean isEnable() {
        boolean enable = true;
        // The platform counts as enabled only when both GDT classes are on the classpath and the
        // gdt_plugin/gdtadv2.jar asset exists. A missing class lands in the catch and gives false.
        try {
            Class.forName("com.qq.e.ads.nativ.NativeUnifiedAD");
            Class.forName("com.qq.e.comm.DownloadService");
            enable = Utils.existsAssets(AppContextHolder.sApplicationContext, "gdt_plugin/gdtadv2.jar");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            enable = false;
        }
        return enable;
    }

    @Override public boolean isSupport(AdSlot adSlot) {
        // The result depends on the host app's version code, not on the slot: 15 gives false, and
        // 16 or above gives true.
        int versionCode = PackageUtil.getVersionCode(AppContextHolder.sApplicationContext);
        return versionCode >= 16;
    }

    @Override public void loadAd(Activity activity, AdSlot adSlot) {
        super.loadAd(activity, adSlot);

        LogUtil.d(TAG, "Start to load gdt fixed native ad: "
                + "AppKey="+getThirdPartyAppKey()+"， TPBlockId="+getThirdPartyBlockId());
        // A null slot, or an empty app key or third-party block id, ends the load with status 4.
        // An event of type -1 carrying AdError 4001 is sent only when an event listener is set.
        if (adSlot == null || TextUtils.isEmpty(getThirdPartyAppKey())
                || TextUtils.isEmpty(getThirdPartyBlockId())) {
            LogUtil.w("NullParams : ["
                    + "appKey=" + getThirdPartyAppKey()
                    + "thirdBlockId=" + getThirdPartyBlockId() + "]");
            setStatusCode(4);
            if (getAdEventListener() != null) {
                getAdEventListener().onEvent(new AdEvent(-1,
                        new AdError(4001, "Invalid arguments.")));
            }
            return;
        }
        setOurBlockId(adSlot.getBlockId());
        setStatusCode(1);
        reportEvent("03");
        AdEventListener adEventListener = getAdEventListener();
        // The GDT listener wraps the event listener current at the first load. Later loads reuse
        // this NativeUnifiedAD and so keep that same listener.
        if (mNativeUnifiedAD == null) {
            mNativeUnifiedAD = new NativeUnifiedAD(activity, getThirdPartyAppKey(),
                    getThirdPartyBlockId(), new GDTNativeUnifiedADListener(this, adEventListener));
        }
        mNativeUnifiedAD.loadData(adSlot.getAdCount());
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        LogUtil.d(TAG, "The current activity is on destroy, please destroy ad data.");
        synchronized (mShowingAdData) {
            final int size = mShowingAdData.size();
            if (size > 0) {
                // Only GDTFixedNativeAdData entries with non-null data are destroyed, but the list
                // is cleared after the loop, so every entry is dropped.
                for (FixedNativeAdData adData : mShowingAdData) {
                    if (adData instanceof GDTFixedNativeAdData) {
                        NativeUnifiedADData nativeUnifiedADData = ((GDTFixedNativeAdData) adData).getNativeUnifiedADData();
                        if (nativeUnifiedADData != null) {
                            nativeUnifiedADData.destroy();
                        }
                    }
                }
                mShowingAdData.clear();
            }
        }
    }

    @Override
    public void onResume() {
        LogUtil.d(TAG, "The current activity is on resumed, please resume ad data.");
        // Resumes every tracked ad data under the list lock; the list itself is left unchanged.
        synchronized (mShowingAdData) {
            final int size = mShowingAdData.size();
            if (size > 0) {
                for (FixedNativeAdData adData : mShowingAdData) {
                    if (adData instanceof GDTFixedNativeAdData) {
                        NativeUnifiedADData nativeUnifiedADData = ((GDTFixedNativeAdData) adData).getNativeUnifiedADData();
                        if (nativeUnifiedADData != null) {
                            nativeUnifiedADData.resume();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onEvent(AdEvent adEvent) {
        super.onEvent(adEvent);
        // The parent handles every event first. Only type-4 events whose first extra is a
        // FixedNativeAdData are then tracked.
        if (adEvent != null && adEvent.getType() == 4) {
            if (adEvent.getExtras() != null && adEvent.getExtras().length > 0
                    && adEvent.getExtras()[0] instanceof FixedNativeAdData) {
                synchronized (mShowingAdData) {
                    mShowingAdData.add((FixedNativeAdData) adEvent.getExtras()[0]);
                }
            }
        }
    }
}
