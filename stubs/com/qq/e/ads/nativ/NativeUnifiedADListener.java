/*
 * Stand-in for the GDT ad SDK, written for this project from its callers: not the real SDK.
 */
package com.qq.e.ads.nativ;

import java.util.List;

public interface NativeUnifiedADListener {
    void onADLoaded(List<NativeUnifiedADData> list);

    void onNoAD(int errorCode, String errorMsg);
}
