/*
 * Adapts one ad network's SDK to the app's agent interface, driven by ADManager through
 * load/open/close calls carrying an ADParam. loadAdSource stores the app id and starts SDK init;
 * initStatus records the outcome, and video loads arriving before success are queued in paramLoad
 * and replayed once init succeeds. Splash, interstitial and banner loads report success at once,
 * and the real network request happens in the matching open call. Videos are built in loadVideo,
 * kept in mVideoAdMap by ad id and shown by openVideo; while one is showing, openParam is set and
 * a further load is parked in loadParam until that video closes or fails.
 */
package com.norneVio.ADAgents;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norneVio.ADManager;
import com.norneVio.ADParam;
import com.norneVio.ADSourceParam;
import com.norneVio.BaseADAgent;
import com.mob4399.adunion.AdUnionBanner;
import com.mob4399.adunion.AdUnionInterstitial;
import com.mob4399.adunion.AdUnionVideo;
import com.mob4399.adunion.b.b;
import com.mob4399.adunion.b.c;
import com.mob4399.adunion.b.d;
import com.mob4399.adunion.b.f;

import java.util.ArrayList;
import java.util.HashMap;

public class Ad4399Agent extends BaseADAgent {
    static public final String AGENTNAME = "Ad4399";
    public static final String TAG = "Ad4399Agent";
    public static final int REQUEST_PERMISSION_CODE = 1;
    /**
     * Set by loadAdSource and forwarded both to SDK init and to the splash activity, so
     * loadAdSource must run before either.
     */
    private String mAppid = "";
    /**
     * 0 means init has not reported yet, 1 succeeded, -1 failed; loadVideo, openIntersitial and
     * openBanner branch on it.
     */
    int initStatus = 0;
    RelativeLayout mBannerAdContainer = null;

    HashMap<Integer, AdUnionVideo> mVideoAdMap = new HashMap<>();
    /**
     * Cleared by closeBanner so a banner whose load finishes after the close is not attached;
     * openBanner sets it again.
     */
    boolean canAddBanner = true;
    /**
     * Holds at most one deferred video load; a second load while a video shows overwrites the
     * first.
     */
    ADParam loadParam = null;
    /**
     * Non-null from openVideo until the shown video closes or fails, and while set, loadVideo
     * defers instead of building a new ad.
     */
    ADParam openParam = null;

    /**
     * Video loads requested before init succeeded, replayed in order by the init success callback.
     */
    ArrayList<ADParam> paramLoad = new ArrayList<>();

    @Override
    public boolean init(Activity act) {
        super.init(act);
        // The agent reports itself ready immediately; SDK init only begins later, in loadAdSource.
        onInitFinish();

        return true;
    }

    @Override
    public void loadAdSource(ADSourceParam adSourceParam) {
        Log.d(TAG, "loadAdSource");
        this.mAppid = adSourceParam.getAppId();
        initAdSdk();
    }

    public void initAdSdk() {
        AD4399API.getInstance().init(mActivity, mAppid, new c() {
            @Override
            public void onSucceed() {
                initStatus = 1;
                // initStatus is already 1 here, so each replayed loadVideo builds the ad instead
                // of appending to paramLoad again while the loop walks it.
                if (paramLoad.size() > 0) {
                    for (int i = 0; i < paramLoad.size(); i++) {

                        loadVideo(paramLoad.get(i));

                    }
                    paramLoad.clear();
                }
            }

            @Override
            public void onFailed(String message) {
                // Queued loads stay in paramLoad, so a later successful retry of initAdSdk still
                // replays them.
                initStatus = -1;

            }
        });
    }

    private void requestPermissionIfNeed() {
        String[] permissions = new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };

        // Missing permissions are joined with commas and split back into an array; if all are
        // granted, nothing is requested.
        StringBuilder request = new StringBuilder();
        for (String permission : permissions) {
            if (!hasPermissions(permission)) {
                request.append(permission + ",");
            }
        }

        if (request.length() > 0) {
            ActivityCompat.requestPermissions(mActivity, request.toString().split(","), REQUEST_PERMISSION_CODE);
        }
    }

    private boolean hasPermissions(String permission) {
        // Below API 23 permissions are granted at install time, so no runtime check is made.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }

        int result = ContextCompat.checkSelfPermission(mActivity.getApplicationContext(), permission);
        if (result == PackageManager.PERMISSION_DENIED) {
            return false;
        }

        return true;
    }

    @Override
    public void loadSplash(final ADParam adParam) {
        Log.i(TAG, "loadSplash, adParam.getId" + adParam.getId());
        // Nothing is fetched here; the splash activity started by openSplash loads and shows the
        // ad itself.
        adParam.setStatusLoadSuccess();

    }

    @Override
    public void openSplash(final ADParam adParam) {
        Log.d(TAG, "openSplash  adParam.getId:" + adParam.getId());
        // The splash is shown by a dedicated activity
        Intent intent = new Intent(mActivity, Ad4399SplashActivity.class);
        intent.putExtra("code", adParam.getCode());
        intent.putExtra("appid", mAppid);
        intent.putExtra("adparam", adParam);
        mActivity.startActivity(intent);

    }

    @Override
    public void loadIntersitial(final ADParam adParam) {
        Log.d(TAG, "loadIntersitial  adParam.getId:" + adParam.getId());
        // Marked loaded without a request, because openIntersitial both loads and shows the ad.
        adParam.setStatusLoadSuccess();

    }

    @Override
    public void openIntersitial(final ADParam adParam) {
        // After a failed init this call retries init and fails the open, showing nothing.
        if (initStatus == -1) {
            initAdSdk();
            adParam.openFail();
            return;
        }
        Log.d(TAG, "openIntersitial");
        // A new interstitial is built on every open; the loaded callback is treated as the
        // successful open, since show() is requested right after construction.
        AdUnionInterstitial adUnionInterstitial = new AdUnionInterstitial(mActivity, adParam.getCode(), new d() {
            @Override
            public void onInterstitialLoaded() {
                Log.e(TAG, "Intertitial loaded and show");
                adParam.openSuccess();
                ADManager.getInstance().onADTJ(adParam, 0, 1);
                ADManager.getInstance().onADTJ(adParam, 1, 1);

            }

            @Override
            public void onInterstitialLoadFailed(String message) {
                Log.e(TAG, "onInterstitialLoadFailed " + message);
                ADManager.getInstance().onADTJ(adParam, 0, 0);
                adParam.openFail();

            }


            @Override
            public void onInterstitialClicked() {
                Log.e(TAG, "Intertitial clicked");
                ADManager.getInstance().onADTJ(adParam, 2, 1);
                adParam.onClicked();
            }

            @Override
            public void onInterstitialClosed() {
                Log.e(TAG, "Intertitial closed");
                adParam.setStatusClosed();

            }
        });

        adUnionInterstitial.show();
    }

    @Override
    public void closeIntersitial(final ADParam adParam) {
        Log.d(TAG, "closeIntersitial");

    }

    @Override
    public void loadBanner(final ADParam adParam) {
        Log.d(TAG, "loadBanner  adParam.getId:" + adParam.getId());
        // The container is created once and reused by every later banner; full-size content params
        // plus bottom gravity place banner views along the bottom edge.
        if (mBannerAdContainer == null) {
            mBannerAdContainer = new RelativeLayout(mActivity);
            RelativeLayout.LayoutParams bottomParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            bottomParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bottomParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mBannerAdContainer.setGravity(Gravity.BOTTOM);
            mBannerAdContainer.setLayoutParams(bottomParam);
            mActivity.addContentView(mBannerAdContainer, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        adParam.setStatusLoadSuccess();

    }

    @Override
    public void openBanner(final ADParam adParam) {
        // Reset before the init check so a new open after closeBanner may attach its view again.
        canAddBanner = true;
        if (initStatus == -1) {
            initAdSdk();
            adParam.openFail();
            return;
        }

        Log.d(TAG, "openBanner");
        AdUnionBanner adBanner = new AdUnionBanner();
        adBanner.loadBanner(mActivity, adParam.getCode(), new b() {
            @Override
            public void onBannerLoaded(View view) {
                view.setPivotY(0);

                ADManager.getInstance().onADTJ(adParam, 0, 1);
                ADManager.getInstance().onADTJ(adParam, 1, 1);
                Log.i(TAG, "banner  onBannerLoaded");

                // A view can have only one parent, so one still attached elsewhere is detached
                // before addView to avoid an IllegalStateException.
                if (view.getParent() != null) {
                    ((ViewGroup)view.getParent()).removeView(view);
                }
                // If closeBanner ran before this load finished, the view is dropped, yet the open
                // is still reported as successful.
                if (canAddBanner)
                    mBannerAdContainer.addView(view);

                adParam.openSuccess();
            }

            @Override
            public void onBannerFailed(String message) {
                Log.i(TAG, "banner  onBannerFailed" + message);
                ADManager.getInstance().onADTJ(adParam, 0, 0);
                adParam.openFail();

            }

            @Override
            public void onBannerClicked() {
                Log.i(TAG, "banner   onBannerClicked");
                ADManager.getInstance().onADTJ(adParam, 2, 1);
                adParam.onClicked();
            }

            @Override
            public void onBannerClosed() {
                Log.i(TAG, "banner  onBannerClosed");
                adParam.setStatusClosed();

            }
        });

    }

    @Override
    public void closeBanner(final ADParam adParam) {
        // If no banner was ever loaded the container is null and adParam is left unchanged.
        if (mBannerAdContainer != null) {
            canAddBanner = false;
            mBannerAdContainer.removeAllViews();
            adParam.setStatusClosed();
        }
    }


    @Override
    public void loadVideo(final ADParam adParam) {
        // Init still pending: the load is queued and replayed by the init success callback.
        if (initStatus == 0) {
            paramLoad.add(adParam);
            return;
        }

        // Init failed earlier: the load is queued and init retried, so a later success replays it.
        if (initStatus == -1) {
            paramLoad.add(adParam);
            initAdSdk();
            return;
        }
        Log.d(TAG, "loadVideo" + adParam.getId());
        // Example: load A, open A, then load B sets loadParam to B; when A closes, openParam is
        // cleared and B is loaded for real.
        if(openParam == null) {
            AdUnionVideo adUnionVideo = new AdUnionVideo( mActivity, adParam.getCode(), new f() {
                @Override
                public void onVideoAdLoaded() {
                    Log.i(TAG, "onVideoAdLoaded" + adParam.getId());
                    adParam.setStatusLoadSuccess();
                    ADManager.getInstance().onADTJ(adParam, 0, 1);

                }

                @Override
                public void onVideoAdShow() {
                    adParam.setStatusOpened();
                    ADManager.getInstance().onADTJ(adParam, 1, 1);
                    Log.i(TAG, "onVideoAdShow" + adParam.getId());

                }

                @Override
                public void onVideoAdFailed(String message) {
                    Log.i(TAG, "onVideoAdFailed  " + message);
                    adParam.setStatusLoadFail();

                    // openParam is cleared before replaying so the replayed loadVideo builds an ad
                    // instead of deferring itself again.
                    if (openParam != null) {
                        openParam = null;
                        if (loadParam != null) {
                            loadVideo(loadParam);
                            loadParam = null;
                        }
                    }
                    ADManager.getInstance().onADTJ(adParam, 0, 0);

                }

                @Override
                public void onVideoAdClicked() {
                    Log.i(TAG, "onVideoAdClicked");
                    ADManager.getInstance().onADTJ(adParam, 2, 1);
                }

                @Override
                public void onVideoAdClosed() {
                    Log.i(TAG, "onVideoAdClosed" + adParam.getId());

                    if (openParam != null) {
                        openParam = null;
                        if (loadParam != null) {
                            loadVideo(loadParam);
                            loadParam = null;
                        }
                    }

                    // Open success is reported only on close, then the entry is removed, so the
                    // same id needs a fresh loadVideo before it can open again.
                    adParam.openSuccess();
                    adParam.setStatusClosed();
                    mVideoAdMap.remove(adParam.getId());
                }

                @Override
                public void onVideoAdComplete() {
                    Log.i(TAG, "onVideoAdComplete" + adParam.getId());
                }


            });
            // A second load with the same id replaces the earlier ad in the map.
            mVideoAdMap.put(adParam.getId(), adUnionVideo);
        } else {
            // A video is currently playing; defer this load until it finishes
            loadParam = adParam;
        }
    }

    @Override
    public void openVideo(ADParam adParam) {
        // Only ads built by loadVideo can be shown; if none exists the call only logs and reports
        // nothing to adParam.
        final AdUnionVideo adUnionVideo = mVideoAdMap.get(adParam.getId());
        if (adUnionVideo != null) {
            Log.i(TAG, "openVideo" + adParam.getId());
            adUnionVideo.show();

            // Set after show() so any load arriving while this video plays is deferred into
            // loadParam.
            openParam = adParam;
        } else {
            Log.d(TAG, "openVideo:Please load the Ad first");
        }
    }

    /**
     * Video closing is handled by the onVideoAdClosed callback; this call changes nothing.
     */
    @Override
    public void closeVideo(final ADParam adParam) {

    }

    @Override
    public String getAgentName() {
        return AGENTNAME;
    }

    /**
     * Offer walls are not served by this agent; both offer wall calls return without touching
     * adParam.
     */
    @Override
    public void loadOfferWall(final ADParam adParam) {

    }

    @Override
    public void openOfferWall(final ADParam adParam) {

    }

}
