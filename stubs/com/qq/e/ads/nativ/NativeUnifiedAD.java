/*
 * Stand-in for the GDT ad SDK, written for this project from its callers: not the real SDK.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads unified native ads for appId and posId; the outcome is posted to the main looper.
 */
public class NativeUnifiedAD {
    private final String appId;
    private final String posId;
    private final NativeUnifiedADListener listener;

    public NativeUnifiedAD(Context context, String appId, String posId, NativeUnifiedADListener listener) {
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadData(final int count) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
                    listener.onNoAD(3001, "empty app id or position id");
                    return;
                }
                List<NativeUnifiedADData> list = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    NativeUnifiedADData data = new NativeUnifiedADData();
                    data.title = "Native ad " + (i + 1);
                    data.desc = "Ad for position " + posId;
                    data.imgUrl = NativeUnifiedAD.class.getResource("unified_image.png").toString();
                    list.add(data);
                }
                listener.onADLoaded(list);
            }
        });
    }
}
