package com.norneVio;

import android.app.Activity;

import com.valretix.common.utils.LogUtil;

/**
 * An ad agent: its caller inits it with the activity the ads show in, hands it the ad source, then
 * loads, opens and closes ads per type.
 */
public abstract class BaseADAgent {
    protected Activity mActivity;

    public boolean init(Activity act) {
        mActivity = act;
        return true;
    }

    protected void onInitFinish() {
        LogUtil.i("BaseADAgent", getAgentName() + " init finish");
    }

    public abstract void loadAdSource(ADSourceParam adSourceParam);

    public abstract void loadSplash(ADParam adParam);

    public abstract void openSplash(ADParam adParam);

    public abstract void loadIntersitial(ADParam adParam);

    public abstract void openIntersitial(ADParam adParam);

    public abstract void closeIntersitial(ADParam adParam);

    public abstract void loadBanner(ADParam adParam);

    public abstract void openBanner(ADParam adParam);

    public abstract void closeBanner(ADParam adParam);

    public abstract void loadVideo(ADParam adParam);

    public abstract void openVideo(ADParam adParam);

    public abstract void closeVideo(ADParam adParam);

    public abstract String getAgentName();

    public abstract void loadOfferWall(ADParam adParam);

    public abstract void openOfferWall(ADParam adParam);
}
