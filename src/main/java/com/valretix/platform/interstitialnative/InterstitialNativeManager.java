package com.valretix.platform.interstitialnative;

import android.app.Activity;
import android.content.Intent;

import com.valretix.ValretixAdsConfig;
import com.valretix.adutil.network.DownloadListener;
import com.valretix.adutil.parser.NativeAdBean;
import com.valretix.adutil.parser.NativeCustomBean;
import com.valretix.adutil.utils.IdsUtil;
import com.valretix.adx.cache.FileDownloader;
import com.valretix.listener.InterstitialAdEventListener;
import com.valretix.listener.NativeDownloadListener;

/**
 * Hands the ad to show to the native interstitial screen, and knows the screen while it is up.
 */
public class InterstitialNativeManager {
    private static final InterstitialNativeManager instance = new InterstitialNativeManager();

    // The ad the next screen shows.
    NativeCustomBean mBean;
    TemplateFragment.ViewCreatedListener mViewListener;
    String mTemplatePath;
    InterstitialAdEventListener mListener;
    InterstitialNativeActivity mActivity;

    public static InterstitialNativeManager getInstance() {
        return instance;
    }

    /**
     * The screen while it is up, else null.
     */
    public Activity getActivity() {
        return mActivity;
    }

    /**
     * Opens the screen from activity with bean's NativeView, over the HTML file at templatePath
     * unless that is null. viewListener, if not null, gets the NativeView once it is built.
     * listener (not null) hears onAdShow(bean.ourBlockId, bean.platformName) once the view is
     * built, onAdClick(bean.ourBlockId) for a click on its clickable or creative views and
     * onAdClose(bean.ourBlockId) when it is closed.
     */
    public void show(Activity activity, NativeCustomBean bean, TemplateFragment.ViewCreatedListener viewListener,
                     String templatePath, InterstitialAdEventListener listener) {
        mBean = bean;
        mViewListener = viewListener;
        mTemplatePath = templatePath;
        mListener = listener;
        activity.startActivity(new Intent(activity, InterstitialNativeActivity.class));
    }

    /**
     * The local file a native ad's icon or image at url is kept in.
     */
    public static String getLocalPath(String url) {
        return ValretixAdsConfig.AD_NATIVE_ROOT_PATH + IdsUtil.getFileAllNameByUrl(url);
    }

    /**
     * The bean to show for bean, its icon and image in their getLocalPath files.
     */
    public static NativeCustomBean toCustomBean(NativeAdBean bean) {
        NativeCustomBean custom = new NativeCustomBean();
        custom.platformName = bean.platformName;
        custom.ourBlockId = bean.ourBlockId;
        custom.title = bean.title;
        custom.desc = bean.desc;
        custom.iconUrl = bean.iconUrl;
        custom.imageUrl = bean.imageUrl;
        custom.iconPath = getLocalPath(bean.iconUrl);
        custom.imagePath = getLocalPath(bean.imageUrl);
        return custom;
    }

    /**
     * Fetches bean's icon and image into their getLocalPath files; listener hears once, when both
     * are done: failed if either failed.
     */
    public void downloadImage(final NativeAdBean bean, final NativeDownloadListener listener) {
        DownloadListener each = new DownloadListener() {
            int left = 2;
            boolean failed;

            void done(boolean ok) {
                failed |= !ok;
                if (--left == 0) {
                    if (failed) {
                        listener.onDownloadFailed(bean);
                    } else {
                        listener.onDownloadSucceeded(bean);
                    }
                }
            }

            @Override
            public void onDownloadStarted() {
            }

            @Override
            public void onDownloadProcess(double percent, long downloadedSize) {
            }

            @Override
            public void onDownloadCompleted() {
                done(true);
            }

            @Override
            public void onDownloadFailed(String error) {
                done(false);
            }
        };
        FileDownloader.getInstance().download(bean.iconUrl, getLocalPath(bean.iconUrl), each);
        FileDownloader.getInstance().download(bean.imageUrl, getLocalPath(bean.imageUrl), each);
    }
}
