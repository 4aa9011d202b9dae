/*
 * Banner ad view that extends FrameLayout and implements AdLoader, so it can be built from code or
 * inflated from XML. Both constructors call initLayout after super(), which creates the
 * RealBannerLayout held in layout with the same Context. The attach, visibility and focus
 * overrides keep FrameLayout's behaviour by delegating to super.
 */
package com.valretix.adx;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.valretix.adx.view.RealBannerLayout;

/**
 * 横幅View
 */

public class BannerADView extends FrameLayout implements AdLoader {
    private static final String TAG = "ValretixAds_BannerADView";
    private int adState = 1;
    private RealBannerLayout layout;
    private RealBannerLayout secondLayout;

    /**
     * 外部初始化
     */
    public BannerADView(Context context) {
        super(context);
        initLayout(context);
    }

    /**
     * 使用xml初始化
     */
    public BannerADView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    /**
     * Both constructors call this, so layout is set by the time either one returns, however the
     * view was created.
     */
    private void initLayout(Context context) {
        layout = new RealBannerLayout(context);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    @Override
    public void loadAd() {

    }
}
