/*
 * Stand-in for the GDT ad SDK, written for this project from its callers: not the real SDK.
 * Its icon and image are placeholder images kept beside this class.
 */
package com.qq.e.ads.nativ;

import android.util.Log;
import android.view.View;

public class NativeADDataRef {
    static final String TAG = "GDT_NativeADDataRef";

    final String posId;

    NativeADDataRef(String posId) {
        this.posId = posId;
    }

    public String getTitle() {
        return "GDT native ad";
    }

    public String getDesc() {
        return "Ad for position " + posId;
    }

    public String getIconUrl() {
        return String.valueOf(NativeADDataRef.class.getResource("NativeADDataRef_icon.png"));
    }

    public String getImgUrl() {
        return String.valueOf(NativeADDataRef.class.getResource("NativeADDataRef_image.png"));
    }

    public void onExposured(View view) {
        Log.i(TAG, "onExposured");
    }

    public void onClicked(View view) {
        Log.i(TAG, "onClicked");
    }
}
