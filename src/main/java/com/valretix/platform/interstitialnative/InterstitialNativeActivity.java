/*
 * The full-screen host for native interstitials. In onCreate it takes the ad, view listener and
 * event listener that InterstitialNativeManager.show left, clears the manager's bean, and
 * registers itself as the manager's activity until onDestroy. It builds a dimmed root holding the
 * template WebView, a fragment container and its own close control. It then adds a
 * TemplateFragment, which calls onCreateView with the built NativeView. There, ad views are wired
 * to onClick and the NativeView's close control is wired to InterstitialCloseListener.
 */
package com.valretix.platform.interstitialnative;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valretix.adutil.parser.NativeCustomBean;
import com.valretix.common.utils.LogUtil;
import com.valretix.listener.InterstitialAdEventListener;

/**
 * The native interstitial screen: shows the ad InterstitialNativeManager handed over through a
 * TemplateFragment, over its HTML template in mWebView when it has one, and tells the ad's
 * listener of show, click and close.
 */
public class InterstitialNativeActivity extends Activity implements TemplateFragment.ViewCreatedListener,
        View.OnClickListener {
    static final String TAG = "ValretixAds_InterstitialNativeActivity";

    WebView mWebView;
    /**
     * Set once the ad's show is told; from then on its close is told too.
     */
    boolean isAdShown;
    NativeCustomBean mBean;
    TemplateFragment.ViewCreatedListener mViewListener;
    InterstitialAdEventListener mListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InterstitialNativeManager manager = InterstitialNativeManager.getInstance();
        mBean = manager.mBean;
        mViewListener = manager.mViewListener;
        mListener = manager.mListener;
        // Clearing the bean makes each hand-off usable once: a second start, or this screen's own
        // re-creation, reads null and finishes immediately.
        manager.mBean = null;
        if (mBean == null) {
            finish();
            return;
        }
        manager.mActivity = this;
        FrameLayout root = new FrameLayout(this);
        // Semi-transparent black behind the ad.
        root.setBackgroundColor(0xB0000000);
        mWebView = new WebView(this);
        root.addView(mWebView);
        FrameLayout container = new FrameLayout(this);
        // A generated id gives the fragment transaction a container to target.
        container.setId(View.generateViewId());
        root.addView(container);
        TextView close = new TextView(this);
        close.setText("\u00d7");
        close.setTextSize(28);
        close.setTextColor(Color.WHITE);
        close.setPadding(24, 8, 24, 8);
        close.setOnClickListener(new CloseButtonClickListener(this));
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // Without a template, the WebView and this screen's own close control are hidden, leaving
        // the NativeView's close control as the way out.
        if (manager.mTemplatePath == null) {
            mWebView.setVisibility(View.INVISIBLE);
            close.setVisibility(View.GONE);
        } else {
            mWebView.loadUrl("file://" + manager.mTemplatePath);
        }
        setContentView(root);
        getFragmentManager().beginTransaction()
                .add(container.getId(), TemplateFragment.newInstance(mBean, this)).commit();
    }

    @Override
    public void onCreateView(NativeView view) {
        // Clickable and creative views share one handler, so a tap on the icon, texts, image or
        // action button each reports onAdClick.
        for (View v : view.getClickableViewList()) {
            v.setOnClickListener(this);
        }
        for (View v : view.getCreativeViewList()) {
            v.setOnClickListener(this);
        }
        view.mCloseView.setOnClickListener(new InterstitialCloseListener(this));
        // The platform's listener gets the view after this screen has set its click handlers, so
        // it can register the views with the ad SDK.
        if (mViewListener != null) {
            mViewListener.onCreateView(view);
        }
        if (!isAdShown) {
            isAdShown = true;
            LogUtil.d(TAG, "onAdShow");
            // mListener is used without a null check; the manager's contract requires a non-null
            // listener.
            mListener.onAdShow(mBean.ourBlockId, mBean.platformName);
        }
    }

    @Override
    public void onClick(View v) {
        LogUtil.d(TAG, "onAdClick");
        mListener.onAdClick(mBean.ourBlockId);
    }

    /**
     * Tells the ad's listener of the close and leaves the screen.
     */
    void notifyAdClosed() {
        mListener.onAdClose(mBean.ourBlockId);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        InterstitialNativeManager manager = InterstitialNativeManager.getInstance();
        // Cleared only if the manager still points here, so a newer screen that has already
        // registered is left in place.
        if (manager.mActivity == this) {
            manager.mActivity = null;
        }
    }
}
