/*
 * Internal listener for a video ad's video and HTML downloads, called once per finished file. Each
 * completion rechecks the disk: the video file must exist and, for an HTML URL ending in "zip",
 * the HTML file too. Only then is the ad reported and the caller's listener from listenerMap told.
 * Start and progress are ignored.
 */
package com.valretix.adx.cache;

import android.os.Message;
import android.text.TextUtils;

import com.valretix.adutil.network.AdxReportHelper;
import com.valretix.adutil.network.DownloadListener;
import com.valretix.adutil.parser.AdData;

class VideoDownloadListener implements DownloadListener {
		final AdxCacheManager manager;
		final AdData.AdInfo adInfo;
	VideoDownloadListener(AdxCacheManager manager ,AdData.AdInfo adInfo) {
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
			String videoUrl = adInfo.getExtraInfo().getVideoUrl();
			String htmlUrl = adInfo.getExtraInfo().getHtmlUrl();
			String videoName = null;
			try {
				// Same naming as downloadVideo; a null video URL throws here, and the callback
				// ends without telling the caller.
				videoName = adInfo.getExtraInfo().getVideoUrl().substring(adInfo.getExtraInfo().getVideoUrl().lastIndexOf("/") + 1);
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
			if (!TextUtils.isEmpty(videoUrl) && !TextUtils.isEmpty(htmlUrl)) {
				DownloadListener downloadListener = manager.listenerMap.get(adInfo);
				boolean videoFileExist = manager.isVideoFileExist(videoName);
				// A missing video sends nothing; the later completion of the video download
				// rechecks and can succeed then.
				if (videoFileExist) {
					if (!TextUtils.isEmpty(adInfo.getExtraInfo().getHtmlUrl())) {
						if (adInfo.getExtraInfo().getHtmlUrl().endsWith("zip")) {
							try {
								String htmlName = adInfo.getExtraInfo().getHtmlUrl().substring(adInfo.getExtraInfo().getHtmlUrl().lastIndexOf("/") + 1);
								// With both downloads running, the first to finish finds the other
								// file missing and sends nothing; the second finds both and tells
								// the caller.
								boolean htmlFileExist = manager.isVideoFileExist(videoName) && manager.isHtmlFileExist(htmlName);
									if (htmlFileExist) {
										AdxReportHelper.report(adInfo,"04");
										if (downloadListener != null) downloadListener.onDownloadCompleted();
									}
							} catch (Exception e) {
								e.printStackTrace();
								return;
							}
						} else {
								// For other HTML URLs the video file alone is enough.
								if (manager.isVideoFileExist(videoName)) {
									AdxReportHelper.report(adInfo,"04");
									if (downloadListener != null) downloadListener.onDownloadCompleted();
								}

						}
					} else {
						if (downloadListener != null) {
							downloadListener.onDownloadFailed("AdInfo HtmlUrl is empty");
						}
					}
				}
			}

		}

		/**
		 * The caller always hears of the failure. When more video ads are queued, a VIDEO_TYPE message is
		 * then passed straight to the handler, without queueing, to start the next one.
		 */
		@Override
		public void onDownloadFailed(String error) {
			DownloadListener downloadListener = manager.listenerMap.get(adInfo);
			// The caller gets the fixed text "onDownloadFailed", not the downloader's error
			// string.
			if (downloadListener != null) downloadListener.onDownloadFailed("onDownloadFailed");
			if (manager.videoQueue.size() > 0) {
				Message message = new Message();
				message.what = AdxCacheManager.VIDEO_TYPE;
				manager.handler.dispatchMessage(message);
			}
		}
	}
