/*
 * Handles interstitial ads of ADX type 2. The inherited load fetches and caches an ad, onCached
 * keeps it, and show displays its cached first image in a full-screen dialog. Calls must come in
 * that order, because show reads only what the last completed load left, and a later load replaces
 * it. A tap on the image opens the ad's click URL through AdxAdSDK.click. Any dismissal reports
 * the close and tells the listener.
 */
package com.valretix.adx;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.valretix.ValretixAdsConfig;
import com.valretix.ValretixAdsError;
import com.valretix.adutil.network.AdxReportHelper;
import com.valretix.adutil.parser.AdData;
import com.valretix.adutil.utils.IdsUtil;
import com.valretix.listener.InterstitialAdEventListener;

/**
 * ADX interstitial: loads an image ad (type 2) and shows its cached image full screen with a close
 * control, reporting show ("05"), click ("06") and close ("07").
 */
public class AdxAdInterstitialSDK extends AdxAdSDK {
    /**
     * Written by onCached on the main looper; null until a load has cached an ad.
     */
    private AdData.AdInfo adInfo;

    public AdxAdInterstitialSDK(InterstitialAdEventListener listener) {
        super(2, listener);
    }

    @Override
    void onCached(String blockId, AdData.AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public void show(final Activity activity, final String blockId) {
        // A local copy makes the click and dismiss handlers keep reporting the ad that was shown,
        // even if a later load replaces the field.
        final AdData.AdInfo info = adInfo;
        Bitmap bitmap = info == null ? null : BitmapFactory.decodeFile(ValretixAdsConfig.AD_INTERSTITIAL_ROOT_PATH
                + IdsUtil.getFileAllNameByUrl(info.getExtraInfo().getImgUrls().get(0)));
        // This covers both having no loaded ad and a cached file that is missing or cannot be
        // decoded; in either case show fails instead of opening an empty dialog.
        if (bitmap == null) {
            listener.onAdFailed(blockId, ValretixAdsError.SHOW_ERROR, "no cached ad");
            return;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        ImageView image = new ImageView(activity);
        image.setImageBitmap(bitmap);
        image.setOnClickListener(v -> {
            click(activity, info);
            listener.onAdClick(blockId);
        });
        root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView close = new ImageView(activity);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(v -> dialog.dismiss());
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        dialog.setContentView(root);
        // The close is reported on dismissal rather than on the close control, so a dismissal by
        // the back key is reported too.
        dialog.setOnDismissListener(d -> {
            AdxReportHelper.report(info, "07");
            listener.onAdClose(blockId);
        });
        dialog.show();
        AdxReportHelper.report(info, "05");
        listener.onAdShow(blockId, "Valretix");
    }
}
