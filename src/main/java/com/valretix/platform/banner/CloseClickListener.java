/*
 * On a click, hides the container's content layout and then notifies its close listener, if one is
 * set.
 */
package com.valretix.platform.banner;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final BAVContainer container;
    CloseClickListener(BAVContainer container) {
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        // GONE rather than INVISIBLE, so the hidden content also stops taking layout space.
        container.mContentLayout.setVisibility(View.GONE);
        if(container.mOnCloseListener != null) {
            container.mOnCloseListener.onClosed();
        }
    }
}
