/*
 * Internal listener shared by all of a native ad's file downloads, called once per icon or image.
 * Each completion rechecks the native folder, and the caller's listener from listenerMap is told
 * of success only when every image and the icon are on disk. Any single failure is passed on with
 * its own error text.
 */
package com.valretix.adx.cache;

import com.valretix.ValretixAdsConfig;
import com.valretix.adutil.network.DownloadListener;
import com.valretix.adutil.parser.AdData;
import com.valretix.adutil.utils.IdsUtil;

import java.util.List;

class NativeImagesDownloadListener implements DownloadListener {
	final AdxCacheManager manager;
		final AdData.AdInfo adInfo;
	NativeImagesDownloadListener(AdxCacheManager manager,  AdData.AdInfo adInfo) {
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
			List<String> imgUrls = adInfo.getExtraInfo().getImgUrls();
			int size = imgUrls.size();
			int suc = 0;
			for (String url: imgUrls) {
				String cacheName = IdsUtil.getFileAllNameByUrl(url);
				boolean imageFileIsExist = AdxCacheManager.getImageFileIsExist((ValretixAdsConfig.AD_NATIVE_ROOT_PATH + cacheName));
				if (imageFileIsExist) {
					suc++;
					// suc reaches size only if every URL's file exists: with 3 images and one
					// still missing, it stops at 2 and nothing is sent.
					if (suc == size) {
						String iconUrl = adInfo.getBasicInfo().getIconUrl();
						String iconCacheName = IdsUtil.getFileAllNameByUrl(iconUrl);
						boolean success = AdxCacheManager.getImageFileIsExist((ValretixAdsConfig.AD_NATIVE_ROOT_PATH + iconCacheName));
						if (success) {
							DownloadListener downloadListener = manager.listenerMap.get(adInfo);
							if (downloadListener != null) {
								downloadListener.onDownloadCompleted();
							}
						}
					}
				}
			}
		}

		@Override
		public void onDownloadFailed(String error) {
			DownloadListener downloadListener = manager.listenerMap.get(adInfo);
			if (downloadListener != null)
				downloadListener.onDownloadFailed(error);
		}
	}
