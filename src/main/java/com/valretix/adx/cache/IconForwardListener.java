package com.valretix.adx.cache;

import com.valretix.adutil.network.DownloadListener;

/**
 * Passes icon download completion and failure on to the wrapped listener. A null wrapped listener
 * makes both calls no-ops.
 */
class IconForwardListener implements DownloadListener {
			final AdxCacheManager manager;
			final DownloadListener listener;
			 IconForwardListener(AdxCacheManager manager, DownloadListener listener) {
			this.manager = manager;
				this.listener = listener;
			}
			@Override
			public void onDownloadStarted() {

			}

			@Override
			public void onDownloadProcess(double v, long l) {

			}

			@Override
			public void onDownloadCompleted() {
				if (listener != null) {
					listener.onDownloadCompleted();
				}
			}

			@Override
			public void onDownloadFailed(String s) {
				if (listener != null) {
					listener.onDownloadFailed(s);
				}
			}
		}
