/*
 * Stand-in for the Toutiao ad SDK, written for this project from its callers: not the real SDK.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String reason);

        void onCancel();
    }
}
