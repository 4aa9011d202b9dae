/*
 * Builds the view of a native custom ad inside a fragment. newInstance stores the bean and a
 * callback. onCreateView builds a NativeView from the bean and picks its portrait or landscape
 * view from the activity's current orientation. It hands the NativeView to the callback before
 * returning the chosen view.
 */
package com.valretix.platform.interstitialnative;

import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valretix.adutil.parser.NativeCustomBean;
import com.valretix.common.utils.ContextUtil;

/**
 * 在插屏原生广告中使用
 * 作用是通过FragmentManager管理NativeView实例
 */
public class TemplateFragment extends Fragment {

    private NativeCustomBean nativeAdBean;
    private ViewCreatedListener mListener;

    /**
     * The bean and listener are kept in fields, not in the arguments Bundle, so a fragment
     * re-created by the system has both null and shows nothing.
     */
    public static TemplateFragment newInstance(NativeCustomBean nativeCustomBean, ViewCreatedListener listener) {
        TemplateFragment fragment = new TemplateFragment();
        fragment.setNativeBean(nativeCustomBean);
        fragment.setListener(listener);

        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Without a bean the fragment has no view, and the listener is not called.
        if (nativeAdBean == null) {
            return null;
        }
        NativeView nativeView = new NativeView(getActivity(), nativeAdBean);

        View returnView;
        // Orientation is read each time the view is created, so a view rebuilt after a rotation
        // takes the other layout, provided the fragment still has its bean.
        if (ContextUtil.getOrientation(getActivity()) == Configuration.ORIENTATION_PORTRAIT) {
            returnView = nativeView.getPortraitView(getActivity());
        } else {
            returnView = nativeView.getLandscapeView(getActivity());
        }

        /*
         * 生成NativeView对象的实例后，通过这个回调接口传递给外层
         */
        if (mListener != null) {
            mListener.onCreateView(nativeView);
        }

        return returnView;
    }

    public void setListener(ViewCreatedListener mListener) {
        this.mListener = mListener;
    }

    public void setNativeBean(NativeCustomBean nativeBean) {
        this.nativeAdBean = nativeBean;
    }

    interface ViewCreatedListener {
        void onCreateView(NativeView view);
    }
}
