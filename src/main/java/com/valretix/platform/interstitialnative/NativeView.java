/*
 * Lays out a native ad in code from a NativeCustomBean. The constructor makes the icon and image
 * views from local file paths and makes the text views, hiding any whose text is empty.
 * getPortraitView or getLandscapeView then arranges those same view objects into a white card
 * inside a new root FrameLayout, which getRootLayout returns afterwards. The clickable and
 * creative lists let the hosting screen attach click handlers. All sizes are given in dp and
 * converted with the screen density.
 */
package com.valretix.platform.interstitialnative;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valretix.adutil.parser.NativeCustomBean;
import com.valretix.common.utils.StringUtil;

import java.util.Arrays;
import java.util.List;

/**
 * The native ad laid out in code: a card in the middle of the screen with the image above
 * (portrait) or beside (landscape) the icon and texts, and a close control at the corner.
 */
public class NativeView {
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;

    /**
     * Pixels per dp, read once from the context's display metrics.
     */
    final float density;
    final ImageView mIconView;
    final ImageView mImageView;
    final TextView mTitleView;
    final TextView mDescView;
    final TextView mScoreView;
    final TextView mActionView;
    final TextView mCloseView;
    /**
     * Null until a portrait or landscape view has been built.
     */
    FrameLayout mRootLayout;

    public NativeView(Context context, NativeCustomBean bean) {
        density = context.getResources().getDisplayMetrics().density;
        mIconView = image(context, bean.iconPath);
        mImageView = image(context, bean.imagePath);
        mTitleView = text(context, bean.title, 18, Color.BLACK);
        mDescView = text(context, bean.desc, 14, Color.DKGRAY);
        mScoreView = text(context, bean.score, 14, Color.DKGRAY);
        mActionView = text(context, bean.action, 16, Color.WHITE);
        mActionView.setBackgroundColor(0xFF2F80ED);
        mCloseView = text(context, "\u00d7", 28, Color.WHITE);
    }

    /**
     * Both builders reuse the same child views, so build only one per instance: Android throws
     * IllegalStateException when a view that already has a parent is added again.
     */
    public View getPortraitView(Context context) {
        return build(context, LinearLayout.VERTICAL);
    }

    public View getLandscapeView(Context context) {
        return build(context, LinearLayout.HORIZONTAL);
    }

    public ViewGroup getRootLayout() {
        return mRootLayout;
    }

    /**
     * The icon and texts count as clickable, and the image and action button as creative; the
     * close control is in neither list.
     */
    public List<View> getClickableViewList() {
        return Arrays.<View>asList(mIconView, mTitleView, mDescView, mScoreView);
    }

    public List<View> getCreativeViewList() {
        return Arrays.<View>asList(mImageView, mActionView);
    }

    private View build(Context context, int orientation) {
        boolean portrait = orientation == LinearLayout.VERTICAL;
        LinearLayout info = new LinearLayout(context);
        info.setOrientation(LinearLayout.VERTICAL);
        info.setGravity(Gravity.CENTER_HORIZONTAL);
        info.addView(mIconView, new LinearLayout.LayoutParams(dp(48), dp(48)));
        info.addView(mTitleView);
        info.addView(mDescView);
        info.addView(mScoreView);
        info.addView(mActionView);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(orientation);
        card.setBackgroundColor(Color.WHITE);
        card.setPadding(dp(8), dp(8), dp(8), dp(8));
        card.addView(mImageView, portrait ? new LinearLayout.LayoutParams(MATCH, WRAP)
                : new LinearLayout.LayoutParams(0, WRAP, 1.5f));
        card.addView(info, portrait ? new LinearLayout.LayoutParams(MATCH, WRAP)
                : new LinearLayout.LayoutParams(0, WRAP, 1f));
        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(MATCH, WRAP, Gravity.CENTER);
        // Keeps the card 24 dp from the sides and 48 dp from top and bottom; at density 2 that is
        // 48 px and 96 px.
        cardParams.setMargins(dp(24), dp(48), dp(24), dp(48));
        mRootLayout = new FrameLayout(context);
        mRootLayout.addView(card, cardParams);
        // Added after the card, so it draws on top of it.
        mRootLayout.addView(mCloseView, new FrameLayout.LayoutParams(WRAP, WRAP, Gravity.TOP | Gravity.END));
        return mRootLayout;
    }

    private ImageView image(Context context, String path) {
        ImageView view = new ImageView(context);
        view.setAdjustViewBounds(true);
        // decodeFile returns null for a missing or undecodable file, which leaves the view empty.
        view.setImageBitmap(BitmapFactory.decodeFile(path));
        return view;
    }

    private TextView text(Context context, String text, int size, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(6), dp(4), dp(6), dp(4));
        // Text that StringUtil.isEmpty treats as empty hides the view, so it takes no space.
        view.setVisibility(StringUtil.isEmpty(text) ? View.GONE : View.VISIBLE);
        return view;
    }

    private int dp(int value) {
        // Truncates toward zero, e.g. 8 dp at density 1.33 is 10.64, giving 10 px.
        return (int) (value * density);
    }
}
