package com.norneVio;

import com.valretix.common.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the ad statistics: one record "id:type:result" per event, type 0 load, 1 show, 2 click,
 * result 1 success, 0 failure.
 */
public class ADManager {
    private static final ADManager INSTANCE = new ADManager();
    public final List<String> records = new ArrayList<>();

    public static ADManager getInstance() {
        return INSTANCE;
    }

    public void onADTJ(ADParam adParam, int type, int result) {
        String record = adParam.getId() + ":" + type + ":" + result;
        records.add(record);
        LogUtil.d("ADManager", "onADTJ " + record);
    }
}
