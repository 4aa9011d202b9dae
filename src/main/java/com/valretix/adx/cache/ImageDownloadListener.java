/*
 * Internal listener for an interstitial ad's image download. On completion it derives the cache
 * name of the first image URL. Only if that file exists does it report the ad and tell the
 * caller's listener, found in the manager's listenerMap by adInfo; otherwise nothing is sent.
 * Start and progress are ignored.
 */
package com.valretix.adx.cache;

import android.os.Message;
import android.text.TextUtils;

import com.valretix.adutil.network.AdxReportHelper;
import com.valretix.adutil.network.DownloadListener;
import com.valretix.adutil.parser.AdData;
import com.valretix.adutil.utils.IdsUtil;
import com.valretix.adx.ImageFileHelper;

class ImageDownloadListener implements DownloadListener {
	final AdxCacheManager manager;
		final AdData.AdInfo adInfo;
	ImageDownloadListener(AdxCacheManager manager, AdData.AdInfo adInfo) {
	this.manager = manager;
		this.adInfo = adInfo;
	}
	@Override
		public void onDownloadStarted() {

		}

		@Override
		public void onDownloadProcess(double percent, long downloadedSize) {

		}

		@Override
		public void onDownloadCompleted() {
			String image = adInfo.getExtraInfo().getImgUrls().get(0);
			String imgName = null;
			try {
				imgName = IdsUtil.getFileAllNameByUrl(image);
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
			// An empty first URL ends the callback without telling the caller.
			if (TextUtils.isEmpty(image)) return;
			boolean imageFileExist = ImageFileHelper.isImageFileExist(imgName);
			if (imageFileExist) {
					AdxReportHelper.report(adInfo, "04");
				DownloadListener downloadListener = manager.listenerMap.get(adInfo);
					if (null != downloadListener) {
					downloadListener.onDownloadCompleted();
					}
			}
		}

		/**
		 * The caller always hears of the failure. When more interstitial ads are queued, an
		 * INTERSTITIAL_TYPE message is then passed straight to the handler, without queueing, to
		 * start the next one.
		 */
		@Override
		public void onDownloadFailed(String error) {
			DownloadListener downloadListener = manager.listenerMap.get(adInfo);
			// The caller gets the fixed text "onDownloadFailed", not the downloader's error
			// string.
			if (downloadListener != null) downloadListener.onDownloadFailed("onDownloadFailed");
			if (manager.interstitialQueue.size() > 0) {
				Message message = new Message();
				message.what = AdxCacheManager.INTERSTITIAL_TYPE;
				// dispatchMessage runs the handler's code synchronously inside this callback, on
				// the thread that reported the failure.
				manager.handler.dispatchMessage(message);
			}
		}
	}
