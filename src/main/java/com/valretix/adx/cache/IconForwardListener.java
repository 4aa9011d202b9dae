/*
 * Passes the completion or failure of a native ad's icon download on to the wrapped listener,
 * which is a NativeImagesDownloadListener in downloadNativeImages. Start and progress are ignored,
 * and a null wrapped listener drops everything.
 */
package com.valretix.adx.cache;

import com.valretix.adutil.network.DownloadListener;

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
			public void onDownloadProcess(double percent, long downloadedSize) {

			}

			@Override
			public void onDownloadCompleted() {
				if (listener != null) {
					listener.onDownloadCompleted();
				}
			}

			@Override
			public void onDownloadFailed(String error) {
				if (listener != null) {
					listener.onDownloadFailed(error);
				}
			}
		}
