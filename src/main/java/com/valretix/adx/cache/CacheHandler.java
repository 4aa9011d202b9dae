/*
 * Drains AdxCacheManager's three queues on the looper it is given, one ad per message. The message
 * code picks the queue; the head ad is removed, recorded as the current ad for its type, and its
 * download is started. An empty queue makes a message do nothing.
 */
package com.valretix.adx.cache;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.valretix.adutil.parser.AdData;
import com.valretix.common.utils.LogUtil;

class CacheHandler extends Handler {
	final AdxCacheManager manager;
		CacheHandler(AdxCacheManager manager, Looper loop) {
		super(loop);
	this.manager = manager;
		}

	@Override
	public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
		switch (msg.what) {
			case AdxCacheManager.VIDEO_TYPE:
					LogUtil.i("ValretixAds_AdxCacheManager", "DOWNLOAD_VIDEO_NEXTONE: " +manager.videoQueue.size());
				if (manager.videoQueue.size() > 0) {
					manager.videoAdInfo = manager.videoQueue.getFirst();
					manager.videoQueue.removeFirst();
					manager.downloadVideoAd(manager.videoAdInfo);
				}
				break;
			case AdxCacheManager.INTERSTITIAL_TYPE:
					LogUtil.i("ValretixAds_AdxCacheManager", "DOWNLOAD_INTERSTITIAL_NEXTONE: " +manager.interstitialQueue.size());
				if (manager.interstitialQueue.size() > 0) {
					manager.interstitialAdInfo = manager.interstitialQueue.getFirst();
					manager.interstitialQueue.removeFirst();
					manager.downloadInterstitial(manager.interstitialAdInfo);
				}
				break;
			case AdxCacheManager.NATIVE_TYPE:
				LogUtil.i("ValretixAds_AdxCacheManager", "DOWNLOAD_NATIVE_NEXTONE: " +manager.nativeQueue.size());
				if (manager.nativeQueue.size() > 0) {
					AdData.AdInfo adInfo = manager.nativeQueue.getFirst();

					manager.nativeAdInfoMap.put(adInfo.getBlockId(),adInfo);
					manager.nativeQueue.removeFirst();
					manager.downloadNative(adInfo);
				}
				break;
		}
	}
}
