/*
 * Stand-in for the GDT ad SDK, written for this project from its callers: not the real SDK.
 * A load answers on the main looper: one ad, or onNoAD when the app id or position id is empty.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

public class NativeAD {
    /**
     * The error code of a load with an empty app id or position id.
     */
    public static final int ERROR_INVALID_ID = 4001;

    final String appId;
    final String posId;
    final NativeAdListener listener;

    public NativeAD(Context context, String appId, String posId, NativeAdListener listener) {
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD(int count) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
                    listener.onNoAD(ERROR_INVALID_ID);
                } else {
                    listener.onADLoaded(Collections.singletonList(new NativeADDataRef(posId)));
                }
            }
        });
    }

    public interface NativeAdListener {
        void onADLoaded(List<NativeADDataRef> list);

        void onNoAD(int errorCode);
    }
}
