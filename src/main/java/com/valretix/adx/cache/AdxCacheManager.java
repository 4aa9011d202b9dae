/*
 * Singleton that fetches the files an ad needs into local cache folders. startDownload checks its
 * inputs, keeps the application context and stores the caller's listener in listenerMap, keyed by
 * the AdInfo. It creates the main-thread CacheHandler on first use, then puts the ad on a per-type
 * queue and sends a matching message. CacheHandler takes ads off the queues and calls
 * downloadVideoAd, downloadInterstitial or downloadNative, which give FileDownloader an internal
 * listener. That listener checks the files on disk and only then tells the caller's listener from
 * listenerMap.
 */
package com.valretix.adx.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.valretix.ValretixAdsConfig;
import com.valretix.adutil.network.AdxReportHelper;
import com.valretix.adutil.network.DownloadListener;
import com.valretix.adutil.parser.AdData;
import com.valretix.adutil.utils.IdsUtil;
import com.valretix.adx.ImageFileHelper;
import com.valretix.common.utils.BitmapUtil;
import com.valretix.common.utils.LogUtil;
import com.valretix.common.utils.ScreenUtil;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class AdxCacheManager {
	private static final String TAG = "ValretixAds_AdxCacheManager";
	private static AdxCacheManager instance;

	/**
	 * Message codes for CacheHandler: video, interstitial and native.
	 */
	static final int VIDEO_TYPE = 1;
	static final int INTERSTITIAL_TYPE = 2;
	static final int NATIVE_TYPE = 3;
	/**
	 * videoAdInfo and interstitialAdInfo hold the ad most recently taken off its queue by
	 * CacheHandler. Each is set before that ad's download starts, so the getters can return an ad
	 * still in progress.
	 */
	AdData.AdInfo videoAdInfo;
	AdData.AdInfo interstitialAdInfo;
	/**
	 * Native ads taken by CacheHandler, keyed by block id; a later ad with the same block id
	 * replaces the earlier entry.
	 */
	HashMap<String,AdData.AdInfo> nativeAdInfoMap = new HashMap<>();
	LinkedList<AdData.AdInfo> videoQueue = new LinkedList<>();
	LinkedList<AdData.AdInfo> interstitialQueue = new LinkedList<>();
	LinkedList<AdData.AdInfo> nativeQueue = new LinkedList<>();
	/**
	 * Created lazily by initHandler; startDownload calls initHandler before enqueueDownload, so
	 * the messages sent there always have a target.
	 */
	Handler handler;
	/**
	 * Maps each requested ad to the caller's listener, and the internal download listeners read it
	 * to reach the caller. A second request for an equal AdInfo replaces the earlier listener.
	 */
	Map<AdData.AdInfo, DownloadListener> listenerMap = Collections.synchronizedMap(new HashMap<AdData.AdInfo, DownloadListener>());
	/**
	 * Application context from the latest startDownload; downloadImages reads it to decide the
	 * screen orientation.
	 */
	private Context context;

	private AdxCacheManager() {

	}

	public static synchronized AdxCacheManager getInstance() {
		if (instance == null) {
			instance = new AdxCacheManager();
		}
		return instance;
	}

	@SuppressLint("LongLogTag")
	public void cleanCache(){
		File videoFile = new File(ValretixAdsConfig.AD_VIDEO_ROOT_PATH);
		if (!videoFile.exists()) {
			videoFile.mkdirs();
		}

		File htmlFile = new File(ValretixAdsConfig.AD_HTML_ROOT_PATH);

		if (!htmlFile.exists()) {
			htmlFile.mkdirs();
		}
	}

	/**
	 * Does nothing once a handler exists; binding it to the main looper means messages sent to it
	 * are handled on the main thread.
	 */
	private void initHandler() {
		if (handler != null) {
			return;
		}
		handler = new CacheHandler(this, Looper.getMainLooper());
	}

	/**
	 * adType 1 goes to video, 2 to interstitial and 5 to native. Any other type is dropped with
	 * no message, so its listener is never called.
	 */
	private void enqueueDownload(AdData.AdInfo adInfo) {
		int adType = adInfo.getAdType();
		switch (adType) {
			case 1:
				videoQueue.add(adInfo);
				Message.obtain(handler, VIDEO_TYPE).sendToTarget();
				break;
			case 2:
				interstitialQueue.add(adInfo);
				Message.obtain(handler, INTERSTITIAL_TYPE).sendToTarget();
				break;
			case 5:
				nativeQueue.add(adInfo);
				Message.obtain(handler, NATIVE_TYPE).sendToTarget();
				break;
		}
	}

	public AdData.AdInfo getVideoAdInfoCache() {
		if (videoAdInfo != null) {
			return videoAdInfo;
		}
		return null;
	}

	public AdData.AdInfo getInterstitialAdInfoCache() {
		if (null != interstitialAdInfo) {
			return interstitialAdInfo;
		}
		return null;
	}

	/**
	 * Returns the manager's own map, not a copy, so callers see entries added later.
	 */
	public Map<String,AdData.AdInfo> getNativeAdInfoCache() {
		if (null != nativeAdInfoMap) {
			return nativeAdInfoMap;
		}
		return null;
	}

	/**
	 * A null context or adInfo fails the listener at once, if one is given, and queues nothing.
	 * Otherwise the ad is queued and the result arrives later through listener.
	 */
	public synchronized void startDownload(Context context, AdData.AdInfo adInfo, DownloadListener listener) {
		if (context == null) {
			if (null != listener) {
				listener.onDownloadFailed("context not be null");
			}
			return;
		}
		if (adInfo == null) {
			if (null != listener) {
				listener.onDownloadFailed("AdInfos not be null");
			}
			return;
		}
		LogUtil.i(TAG, "startDownload: " + adInfo);
		this.context = context.getApplicationContext();
		// Stored before queueing so the internal listener can find it as soon as a download
		// finishes.
		listenerMap.put(adInfo, listener);
		initHandler();
		enqueueDownload(adInfo);
	}

	void downloadVideoAd(AdData.AdInfo adInfo) {
		downloadVideo(adInfo, new VideoDownloadListener(this, adInfo));
	}

	@SuppressLint("LongLogTag")
	private void downloadVideo(AdData.AdInfo adInfo, DownloadListener listener) {

		if (TextUtils.isEmpty(adInfo.getExtraInfo().getVideoUrl()) || TextUtils.isEmpty(adInfo.getExtraInfo().getHtmlUrl())) {
			if (listener != null) {
				listener.onDownloadFailed("AdInfo videoUrl or HtmlUrl is empty");
			}
			return;
		}
		String videoName = null;
		try {
			videoName = adInfo.getExtraInfo().getVideoUrl().substring(adInfo.getExtraInfo().getVideoUrl().lastIndexOf("/") + 1);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e(TAG, "iconurl must not be null");
			if (listener != null) {
				listener.onDownloadFailed("iconurl must not be null");
			}
			return;
		}
		// The check is by file name only, so any file already saved under that name counts as
		// cached and is not fetched again.
		boolean videoFileExist = isVideoFileExist(videoName);
		if (!videoFileExist) {
			String videoPathName = ValretixAdsConfig.AD_VIDEO_ROOT_PATH + videoName;
			FileDownloader.getInstance().download(adInfo.getExtraInfo().getVideoUrl(), videoPathName, listener);
		}

		AdxReportHelper.report(adInfo, "03");

		if (!TextUtils.isEmpty(adInfo.getExtraInfo().getHtmlUrl())) {
			// Only an HTML URL ending in ".zip" is fetched; for any other HTML URL the video alone
			// decides completion.
			if (adInfo.getExtraInfo().getHtmlUrl().endsWith(".zip")) {
				String htmlName = null;
				try {
					htmlName = adInfo.getExtraInfo().getHtmlUrl().substring(adInfo.getExtraInfo().getHtmlUrl().lastIndexOf("/") + 1);
				} catch (Exception e) {
					e.printStackTrace();
					LogUtil.e(TAG, "htmlName must not be null");
					if (listener != null) {
						listener.onDownloadFailed("htmlName must not be null");
					}
					return;
				}
				boolean htmlFileExist = isHtmlFileExist(htmlName);

				// When the needed files are already cached, completion goes straight to the
				// internal listener, which rechecks them. When files are fetched, completion comes
				// from FileDownloader, once per downloaded file.
				if (!htmlFileExist) {
					String path = ValretixAdsConfig.AD_HTML_ROOT_PATH + htmlName;
					FileDownloader.getInstance().download(adInfo.getExtraInfo().getHtmlUrl(), path, listener);
				} else if (videoFileExist && listener != null) {
					listener.onDownloadCompleted();
				}
			} else if (videoFileExist && listener != null) {
				listener.onDownloadCompleted();
			}
		} else {
			LogUtil.e(TAG, "htmlUrl must not be null");
			if (listener != null) {
				listener.onDownloadFailed("htmlUrl must not be null");
			}
		}
	}

	boolean isVideoFileExist(String fileName) {
		if (TextUtils.isEmpty(fileName)) {
			return false;
		}

		String path = ValretixAdsConfig.AD_VIDEO_ROOT_PATH + fileName;
		File file = new File(path);
		return file.exists();
	}

	boolean isHtmlFileExist(String fileName) {
		if (TextUtils.isEmpty(fileName)) {
			return false;
		}

		String path = ValretixAdsConfig.AD_HTML_ROOT_PATH + fileName;
		File file = new File(path);
		return file.exists();
	}

	/**
	 * 下载插屏广告资源
	 */
	final void downloadInterstitial(AdData.AdInfo adInfo) {
		DownloadListener listener = new ImageDownloadListener(this, adInfo);
		downloadImages(adInfo, listener);
	}

	/**
	 * Only the first image URL is used. If no cache name can be derived, the method returns
	 * without calling the listener.
	 */
	private void downloadImages(AdData.AdInfo adInfo, DownloadListener listener) {
		if (adInfo.getExtraInfo().getImgUrls() == null || adInfo.getExtraInfo().getImgUrls().size() < 1) {
			if (listener != null) {
				listener.onDownloadFailed("AdInfo imgUrl is empty");
			}
			return;
		}
		String imgUrl = adInfo.getExtraInfo().getImgUrls().get(0);
		if (TextUtils.isEmpty(imgUrl)) {
			if (listener != null) {
				listener.onDownloadFailed("imageUrl is empty");
			}
			return;
		}
		String imageCacheName = null;
		try {
			imageCacheName = IdsUtil.getFileAllNameByUrl(imgUrl);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		// Icon and border are fetched with no listener, so they never affect the result reported
		// for the ad.
		downloadIcon(adInfo);
		downloadBorder(adInfo);
		AdxReportHelper.report(adInfo, "03");
		boolean imageFileIsExist = ImageFileHelper.isImageFileExist(imageCacheName);
		// For a cached image the aspect ratio decides the result. In portrait, width/height must
		// be at most 1.5: 600x400 gives 1.5 and passes, while 900x500 gives 1.8 and fails. In
		// landscape it must be at least 1.5, so 800x600 at 1.33 fails.
		if (imageFileIsExist) {
			if (!TextUtils.isEmpty(imageCacheName)) {
				String imagePath = ValretixAdsConfig.AD_INTERSTITIAL_ROOT_PATH + imageCacheName;

				File file = new File(imagePath);
				if (!file.exists()) {
					LogUtil.e(TAG, "interstitial image file is not exists");
					return;
				}
				int[] dimenByPathName = BitmapUtil.getImageDimenByPathName(imagePath);
				int imgWidth = dimenByPathName[0];
				int imgHeight = dimenByPathName[1];
				double scale;
				if (ScreenUtil.isPortrait(context)) {
					LogUtil.d(TAG, "isPortrait true");
					scale = ((double) imgWidth) / ((double) imgHeight);
					if (scale > 1.5) {
						LogUtil.e(TAG, "AdxInterstitialView imgWidth/imgHeight > 1.5");
						if (listener != null) {
							listener.onDownloadFailed("AdxInterstitialView imgWidth/imgHeight > 1.5");
						}
						return;
					}
				} else {
					LogUtil.d(TAG, "isPortrait false");
					scale = ((double) imgWidth) / ((double) imgHeight);
					if (scale < 1.5) {
						LogUtil.e(TAG, "AdxInterstitialView imgWidth/imgHeight <1.5");
						if (listener != null) {
							listener.onDownloadFailed("AdxInterstitialView imgWidth/imgHeight < 1.5");
						}
						return;
					}
				}
				LogUtil.d(TAG, "scale-->" + scale);
				if (listener != null) {
					listener.onDownloadCompleted();
				}
			} else {
				if (listener != null) {
					listener.onDownloadFailed("IMAGE_URL_ERROR");
				}
			}
			return;
		}
		// An image not yet cached is downloaded and ImageDownloadListener decides the result; the
		// ratio check is not applied on this path.
		downloadFile(imgUrl, imageCacheName, adInfo.getAdType(), listener);
	}

	/**
	 * The folder comes from adType: 2 saves under the interstitial root and 5 under the native
	 * root. For any other type no download starts.
	 */
	private void downloadFile(String imageUrl, String imageName, int adType, DownloadListener listener) {

		if (TextUtils.isEmpty(imageUrl)) {
			if (listener != null) {
				listener.onDownloadFailed("IMAGE_URL_ERROR");
			}
		}
		if (adType == 2) {
			FileDownloader.getInstance().download(imageUrl, ValretixAdsConfig.AD_INTERSTITIAL_ROOT_PATH + imageName, listener);
		} else if (adType == 5) {
			FileDownloader.getInstance().download(imageUrl, ValretixAdsConfig.AD_NATIVE_ROOT_PATH + imageName, listener);
		}
	}

	/**
	 * Unlike isVideoFileExist and isHtmlFileExist, this takes a full path rather than a file name;
	 * an empty path counts as missing.
	 */
	public static boolean getImageFileIsExist(String filePath) {
		if (TextUtils.isEmpty(filePath)) {
			return false;
		}
		File file = new File(filePath);
		return file.exists();
	}

	/**
	 * Only URLs starting with "http", which includes "https", are fetched, and a border already
	 * cached is skipped.
	 */
	private void downloadBorder(AdData.AdInfo adInfo) {
		if (TextUtils.isEmpty(adInfo.getExtraInfo().getBorder()) || !adInfo.getExtraInfo().getBorder().startsWith("http")) {
			return;
		}
		LogUtil.d(TAG, "border download url: " + adInfo.getExtraInfo().getBorder());
		String cacheName = null;
		try {
			cacheName = IdsUtil.getFileAllNameByUrl(adInfo.getExtraInfo().getBorder());
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		if (ImageFileHelper.isImageFileExist(cacheName)) {
			return;
		}
		downloadFile(adInfo.getExtraInfo().getBorder(), cacheName, adInfo.getAdType(), null);
	}

	/**
	 * 下载原生广告资源
	 */
	final void downloadNative(AdData.AdInfo adInfo) {
		DownloadListener listener = new NativeImagesDownloadListener(this, adInfo);
		downloadNativeImages(adInfo,listener);
	}

	/**
	 * The icon and each image URL get their own forwarding listener, so NativeImagesDownloadListener
	 * gets one callback per file. An empty icon URL fails the listener, but the images are still
	 * requested.
	 */
	private void downloadNativeImages(AdData.AdInfo adInfo, DownloadListener listener) {
		if (adInfo.getExtraInfo().getImgUrls() == null || adInfo.getExtraInfo().getImgUrls().size() < 1) {
			if (listener != null) {
				listener.onDownloadFailed("AdInfo imgUrl is empty");
			}
			return;
		}
		AdxReportHelper.report(adInfo ,adInfo.getBlockId(),"03");

		String iconUrl = adInfo.getBasicInfo().getIconUrl();
		if (TextUtils.isEmpty(iconUrl)) {
			if (listener != null) {
				listener.onDownloadFailed("iconUrl is empty");
			}
		} else {
			// The icon is requested without a cache check, and its result reaches listener through
			// IconForwardListener.
			String iconCacheName = IdsUtil.getFileAllNameByUrl(iconUrl);
			downloadFile(iconUrl,iconCacheName,adInfo.getAdType(),new IconForwardListener(this,listener));
		}

		// Each image is requested without a cache check. A URL whose cache name cannot be derived,
		// or is empty, is skipped and gets no callback.
		for (String url : adInfo.getExtraInfo().getImgUrls()) {
			String imgCacheName = null;
			try {
				imgCacheName = IdsUtil.getFileAllNameByUrl(url);
			} catch (Exception e) {
				e.printStackTrace();
				continue;
			}
			if (TextUtils.isEmpty(imgCacheName)) {
				continue;
			}
			downloadFile(url, imgCacheName, adInfo.getAdType(),new ImageForwardListener(this,listener));
		}

	}

	private void downloadIcon(AdData.AdInfo adInfo) {
		if (TextUtils.isEmpty(adInfo.getBasicInfo().getIconUrl())) {
			return;
		}

		String cacheName = null;
		try {
			cacheName = IdsUtil.getFileAllNameByUrl(adInfo.getBasicInfo().getIconUrl());
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		if (ImageFileHelper.isImageFileExist(cacheName)) {
			return;
		}
		LogUtil.d(TAG, "icon download url: " + adInfo.getBasicInfo().getIconUrl());
		downloadFile(adInfo.getBasicInfo().getIconUrl(), cacheName, adInfo.getAdType(), null);
	}

}
