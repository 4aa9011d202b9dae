/*
 * Wraps a banner in a FrameLayout with a 24 by 24 dark-gray close view pinned top-end over a
 * full-size content layout. The addView override reroutes every other child into the content
 * layout, so the container's direct children stay exactly those two; removeAllViews likewise
 * clears only the content and keeps the close view. Window attach, detach and focus changes reach
 * an optional IWindowStatusListener after the FrameLayout's own handling.
 */
package com.valretix.platform.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds a banner in its content layout, with a close control above it. Views added to or removed
 * from the container go to the content layout.
 */
class BAVContainer extends FrameLayout {

    final FrameLayout mContentLayout;
    final View mCloseView;
    BannerCloseCallback mOnCloseListener;
    IWindowStatusListener mWindowStatusListener;

    BAVContainer(Context context) {
        super(context);
        // Must be assigned before the addView below, whose override tells the two direct children
        // apart by identity; mCloseView is still null at that point.
        mContentLayout = new FrameLayout(context);
        // Added first, so the close view added after it draws on top.
        addView(mContentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mCloseView = new View(context);
        mCloseView.setBackgroundColor(Color.DKGRAY);
        mCloseView.setOnClickListener(new CloseClickListener(this));
        // These sizes are raw pixels, not dp, so the close view looks smaller on denser screens.
        addView(mCloseView, new LayoutParams(24, 24, Gravity.TOP | Gravity.END));
    }

    void setOnCloseListener(BannerCloseCallback listener) {
        mOnCloseListener = listener;
    }

    void setWindowStatusListener(IWindowStatusListener listener) {
        mWindowStatusListener = listener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The constructor's own addView calls pass through here and must reach the FrameLayout
        // itself, not the content layout.
        if (child == mContentLayout || child == mCloseView) {
            super.addView(child, index, params);
        } else {
            mContentLayout.addView(child, index, params);
        }
    }

    @Override
    public void removeAllViews() {
        mContentLayout.removeAllViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mWindowStatusListener != null) {
            mWindowStatusListener.onAttachToWindow();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mWindowStatusListener != null) {
            mWindowStatusListener.onDetachFromWindow();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (mWindowStatusListener != null) {
            mWindowStatusListener.onWindowFocusChanged(hasWindowFocus);
        }
    }
}
