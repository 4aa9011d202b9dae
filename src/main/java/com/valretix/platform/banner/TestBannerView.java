/*
 * Frame layout test banner. Given a non-empty app key and secret, it creates a sliding
 * ViewSwitcher, sets a minimum size in dp and starts a TestBannerLoadThread. Its measured size is
 * always 320 by 48 pixels.
 */
package com.valretix.platform.banner;

import android.app.Activity;
import android.content.Context;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ViewSwitcher;

import com.valretix.common.utils.LogUtil;
import com.valretix.common.utils.StringUtil;

public class TestBannerView extends FrameLayout {

    private ViewSwitcher mAdViewSwitcher;

    public TestBannerView(Activity activity, String appKey, String appSecret) {
        super(activity);
        // With either value empty, it logs and returns early, leaving mAdViewSwitcher null and
        // starting no thread.
        if (StringUtil.isEmpty(appKey) || StringUtil.isEmpty(appSecret)) {
            LogUtil.e(String.format("Banner ADView Constructor params error, appKey=%s,blockId=%s,context=%s", appKey, appSecret, activity));
            return;
        }
        createViewSwitcher(activity);
        postLoadRequest();
    }

    private void createViewSwitcher(Context context) {
        mAdViewSwitcher = new ViewSwitcher(context);
        TranslateAnimation translateAnim = new TranslateAnimation(1.f, 0.f, 0.f, 0.f);
        TranslateAnimation translateAnimationOut = new TranslateAnimation(0.f, -1.f, 0.f, 0.f);
        mAdViewSwitcher.setInAnimation(translateAnim);
        mAdViewSwitcher.setOutAnimation(translateAnimationOut);

        setMinimumWidth(dp2px(context, 320.0f));
        setMinimumHeight(dp2px(context, 48.0f));
    }

    static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: at density 1.33, 48 dp gives
        // 63.84, then 64.34, which becomes 64.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private void postLoadRequest() {
        TestBannerLoadThread thread = new TestBannerLoadThread(this);
        thread.start();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Overrides whatever super measured, ignoring both specs and the dp minimums; at density 2
        // the minimum width is 640 pixels, but the measured width stays 320.
        setMeasuredDimension(320, 48);
    }
}
