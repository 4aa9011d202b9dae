package com.valretix.adx.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The layout a banner ad is drawn in.
 */
public class RealBannerLayout extends FrameLayout {
    public RealBannerLayout(Context context) {
        super(context);
    }
}
