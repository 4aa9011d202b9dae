/*
 * Hosts a 4399 splash ad in a bare container, reading the placement, app id and ad code from the
 * launching intent. Each splash callback updates the ADParam and records the matching statistic
 * through ADManager. Failure and dismissal both finish the activity, so it stays open only while
 * the splash runs.
 */
package com.norneVio.ADAgents;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.mob4399.adunion.AdUnionSplash;
import com.norneVio.ADManager;
import com.norneVio.ADParam;
import com.valretix.common.utils.LogUtil;

/**
 * Shows the 4399 splash that Ad4399Agent.openSplash asks for, and finishes when it ends or fails.
 */
public class Ad4399SplashActivity extends Activity {
    static final String TAG = "Ad4399SplashActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The container is built in code rather than from a layout, and the SDK draws the splash
        // into it.
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        Intent intent = getIntent();
        final ADParam adParam = (ADParam) intent.getSerializableExtra("adparam");
        new AdUnionSplash(this, container, intent.getStringExtra("appid"), intent.getStringExtra("code"),
                new AdUnionSplash.SplashListener() {
            @Override
            public void onSplashLoaded() {
                adParam.openSuccess();
                // A loaded splash is recorded twice: as a load success (type 0) and as a show
                // success (type 1).
                ADManager.getInstance().onADTJ(adParam, 0, 1);
                ADManager.getInstance().onADTJ(adParam, 1, 1);
            }

            @Override
            public void onSplashFailed(String message) {
                LogUtil.i(TAG, "onSplashFailed " + message);
                ADManager.getInstance().onADTJ(adParam, 0, 0);
                adParam.openFail();
                // Finishing after a failure keeps the user from being left on an empty container.
                finish();
            }

            @Override
            public void onSplashClicked() {
                ADManager.getInstance().onADTJ(adParam, 2, 1);
                adParam.onClicked();
            }

            @Override
            public void onSplashDismissed() {
                adParam.setStatusClosed();
                finish();
            }
        });
    }
}
