/*
 * Keeps one process-wide registry of video ad platform adapters, all BaseVideoPlatform subclasses.
 * The constructor lists candidate platform keys with their adapter class names and the classes
 * each adapter needs. It keeps only those whose classes all load through this class's loader and
 * freezes the survivors into a comma-separated list. createPlatform builds adapters by reflection
 * and caches them in platforms, which getPlatform and getCacheReady read; names in
 * singlePlatformNames share one entry per name, and other names get one entry per name and block
 * id. The lifecycle methods forward back, destroy, pause and resume events to cached adapters that
 * implement the matching interfaces.
 */
package com.valretix.core.video;

import android.text.TextUtils;

import com.valretix.common.utils.LogUtil;
import com.valretix.platform.core.IBackPressed;
import com.valretix.platform.core.IUIDestroy;
import com.valretix.platform.core.IUIDisplay;
import com.valretix.platform.core.PlatformGroupName;
import com.valretix.platform.core.Utils;
import com.valretix.platform.video.BaseVideoPlatform;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public class VideoPlatformManager {
    
    
    
    private static final String TAG = "ValretixAds_" + VideoPlatformManager.class.getSimpleName();
    /**
     * Volatile so that a thread finding it non-null outside the lock in getInstance also sees the
     * fields the constructor wrote.
     */
    private static volatile VideoPlatformManager instance;
    /**
     * Adapters created so far, keyed by the bare group name for names in singlePlatformNames and
     * otherwise by Utils.generateUniquePlatformKey(groupName, blockId). putPlatform,
     * createPlatform, getCacheReady and getPlatform each derive the key the same way, so a change
     * to that rule has to be made in all four.
     */
    private Map<String, BaseVideoPlatform> platforms = new HashMap<>();
    //只允许单实例的平台，不按第三方广告位区分
    private HashSet<String> singlePlatformNames = new HashSet<>();
    //可用的第三方激励视频平台的ClassName
    private HashMap<String, String> platformClassNames = new HashMap<>();
    //第三方平台类名对应的所需类名
    private HashMap<String, String[]> requiredClassNames = new HashMap<>();
    private ClassLoader classLoader;


    /**
     * 可用的平台名字列表，以英文逗号分隔。
     */
    private final String platformList;

    /**
     * Caches an adapter only after its checkEnv passes. Example: a passing "Unity" instance for
     * block "b1" is stored under "Unity", so a later request for block "b2" finds that same entry.
     * "GDT" for "b1" is stored under generateUniquePlatformKey("GDT", "b1"), beside other GDT
     * blocks. A later put for the same key replaces the earlier instance.
     */
    private void putPlatform(String platformGroupName, String thirdBlockId, BaseVideoPlatform platform) {
        if (platform.checkEnv()) { // 需先校验平台所需环境，确保无误后再放入供初始化
            String uniqueKey = Utils.generateUniquePlatformKey(platformGroupName, thirdBlockId);   //  同一种平台，不同的实例，每个都保存下来，实现多实例
            uniqueKey = singlePlatformNames.contains(platformGroupName) ? platformGroupName : uniqueKey;   //  单实例平台不用加第三方广告位
            platforms.put(uniqueKey, platform);
        } else { // 若校验失败则需确保Map中无该平台实例
            platforms.remove(platformGroupName);
            LogUtil.w(TAG, "The third-party platform " + platformGroupName + " exist, but the requirement check failed.");
        }
    }

    /**
     * Fills the three tables and then filters them in place. After construction,
     * platformClassNames and requiredClassNames hold only platforms that passed
     * isPlatformAvailable, and platformList names exactly those.
     */
    private VideoPlatformManager() {
        
        // Names listed here are cached under the bare name, so one instance per name exists
        // whatever block id callers pass.
        singlePlatformNames.add("Valretix");
        singlePlatformNames.add("Valretix_YS"); //单例广告平台
        singlePlatformNames.add("Oneway");
        singlePlatformNames.add("Uniplay");
        singlePlatformNames.add("Unity");
        singlePlatformNames.add("Adcolony");
        singlePlatformNames.add("Applovin");
        
        
        // The key is the platform name that createPlatform gets from
        // PlatformGroupName.getPlatformName(), and the value is the adapter class it instantiates;
        // a name missing here can never be created.
        platformClassNames.put("Valretix", "com.valretix.platform.video.ValretixVideo");
        platformClassNames.put("Valretix_YS", "com.valretix.platform.videonative.Valretix_YSVideo");
        platformClassNames.put("GDT_YS", "com.valretix.platform.videonative.GDT_YSVideo");
        platformClassNames.put("GDT", "com.valretix.platform.video.GDTVideo");
        platformClassNames.put("Adview", "com.valretix.platform.video.AdviewVideo");
        platformClassNames.put("Mobvista", "com.valretix.platform.video.MintegralVideo");
        platformClassNames.put("Oneway", "com.valretix.platform.video.OnewayVideo");
        platformClassNames.put("Toutiao", "com.valretix.platform.video.ToutiaoVideo");
        platformClassNames.put("Uniplay", "com.valretix.platform.video.UniplayVideo");
        platformClassNames.put("Baidu", "com.valretix.platform.video.BaiduVideo");
        platformClassNames.put("Aliyun-common", "com.valretix.platform.video.CommonAliyunVideo");
        platformClassNames.put("Txshiwan", "com.valretix.platform.video.TxCloudTrial");
        platformClassNames.put("Adcolony", "com.valretix.platform.video.AdColonyVideo");
        platformClassNames.put("AdMob", "com.valretix.platform.video.AdMobVideo");
        platformClassNames.put("Applovin", "com.valretix.platform.video.AppLovinVideo");
        platformClassNames.put("Facebook", "com.valretix.platform.video.FacebookVideo");
        platformClassNames.put("Inmobi", "com.valretix.platform.video.InMobiVideo");
        platformClassNames.put("Unity", "com.valretix.platform.video.UnityVideo");
        platformClassNames.put("Vungle", "com.valretix.platform.video.VungleVideo");
        platformClassNames.put("Aliyun", "com.valretix.platform.video.AliyunVideo");
        platformClassNames.put("Duoku", "com.valretix.platform.video.DuokuVideo");
        platformClassNames.put("LenovoAd", "com.valretix.platform.video.LenovoAdVideo");
        platformClassNames.put("Meizu", "com.valretix.platform.video.ShenQiVideo");
        platformClassNames.put("Oppo", "com.valretix.platform.video.OppoVideo");
        platformClassNames.put("Vivo", "com.valretix.platform.video.VivoVideoAdAdapter");
        platformClassNames.put("Xiaomi", "com.valretix.platform.video.MiVideo");

        // 检查第三方平台的初始化依赖类是否存在，若不存在则跳过这些第三方平台的初始化。
        // Key为第三方平台名称，Value为依赖类的类名数组，若其中有一个类找不到，则抛出ClassNotFoundException，然后跳过该第三方平台的初始化。
        requiredClassNames.put("Valretix", new String[]{"com.valretix.platform.video.ValretixVideo"});
        requiredClassNames.put("Valretix_YS", new String[]{"com.valretix.platform.videonative.Valretix_YSVideo"});
        requiredClassNames.put("GDT_YS", new String[]{"com.qq.e.ads.nativ.NativeAD"});
        requiredClassNames.put("GDT", new String[]{"com.qq.e.ads.rewardvideo.RewardVideoAD"});
        requiredClassNames.put("Adview", new String[]{"com.kuaiyou.loader.AdViewVideoManager"});
        requiredClassNames.put("Mobvista", new String[]{"com.mintegral.msdk.MIntegralSDK"});
        requiredClassNames.put("Oneway", new String[]{"mobi.oneway.sdk.OnewaySdk"});
        // Nested listener types use the binary name with $, the form ClassLoader.loadClass expects
        // for inner classes.
        requiredClassNames.put("Toutiao", new String[] {"com.bytedance.sdk.openadsdk.TTAdManager",
                "com.bytedance.sdk.openadsdk.TTRewardVideoAd",
                "com.bytedance.sdk.openadsdk.TTAdNative$RewardVideoAdListener",
                "com.bytedance.sdk.openadsdk.TTRewardVideoAd$RewardAdInteractionListener"});
        requiredClassNames.put("Uniplay", new String[]{"com.uniplay.adsdk.VideoAd"});
        requiredClassNames.put("Unity", new String[]{"com.unity3d.services.monetization.UnityMonetization"});
        requiredClassNames.put("Baidu", new String[]{"com.baidu.mobads.rewardvideo.RewardVideoAd"});
        requiredClassNames.put("Txshiwan", new String[]{"com.tencent.cloudgame.pluginsdk.CloudGameSdk"});
        requiredClassNames.put("Adcolony", new String[]{"com.adcolony.sdk.AdColony"});
        requiredClassNames.put("AdMob", new String[]{"com.google.android.gms.ads.reward.RewardedVideoAd"});
        requiredClassNames.put("Applovin", new String[]{"com.applovin.sdk.AppLovinAd"});
        requiredClassNames.put("Inmobi", new String[]{"com.inmobi.ads.InMobiInterstitial"});
        requiredClassNames.put("Facebook", new String[]{"com.facebook.ads.RewardedVideoAd"});
        requiredClassNames.put("Aliyun", new String[]{"cn.sirius.nga.properties.NGAVideoController"});
        requiredClassNames.put("Duoku", new String[]{"com.duoku.alone.ssp.DuoKuAdSDK"});
        requiredClassNames.put("LenovoAd", new String[]{"com.lestore.ad.sdk.VideoAdvert"});
        requiredClassNames.put("Meizu", new String[]{"com.shenqi.sqsdk.SQVideo"});
        requiredClassNames.put("Oppo", new String[]{"com.oppo.mobad.api.ad.RewardVideoAd"});
        requiredClassNames.put("Vivo", new String[]{"com.vivo.ad.video.VideoAD"});
        requiredClassNames.put("Vungle", new String[]{"com.vungle.warren.Vungle"});
        requiredClassNames.put("Aliyun-common", new String[] {"cn.sirius.nga.NGASDK", "cn.sirius.nga.properties.NGAVideoController"});
        requiredClassNames.put("Xiaomi", new String[] {"com.miui.zeus.mimo.sdk.ad.IRewardVideoAdWorker", "com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener"});


        // Must be assigned before the loop below, because isPlatformAvailable loads every class
        // through this field.
        classLoader  = getClass().getClassLoader();
        StringBuilder availablePlatforms = new StringBuilder();
        // An explicit iterator lets unavailable entries be dropped with iterator.remove while
        // iterating. Removing through the map itself inside a for-each loop would throw
        // ConcurrentModificationException on the next step. isPlatformAvailable only reads the
        // maps, so the iteration stays valid.
        Iterator<Map.Entry<String, String>> iterator = platformClassNames.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            String platformGroupName = entry.getKey();
            if (!isPlatformAvailable(platformGroupName)) {
                iterator.remove();
                requiredClassNames.remove(platformGroupName);
            } else {
                availablePlatforms.append(platformGroupName);
                availablePlatforms.append(",");
            }
        }
        // Strips the trailing comma, e.g. "Valretix,GDT," becomes "Valretix,GDT". With no platform
        // available the list is the empty string. The order follows HashMap iteration, not
        // insertion order.
        int len = availablePlatforms.length();
        if (len > 0) {
            platformList = availablePlatforms.substring(0, len - 1);
        } else {
            platformList = availablePlatforms.toString();
        }
    }


    /**
     * 检查该平台的适配类及其依赖类是否都能加载。
     */
    private boolean isPlatformAvailable(String platformGroupName) {
        // A platform counts as available only when it has entries in both tables, its adapter
        // class loads and every required class loads. loadClass reports a missing class by
        // throwing rather than by returning null. The catch below turns that, or any other
        // Throwable raised while defining a class, into false.
        try {
            if (platformClassNames.containsKey(platformGroupName)) {
                String platformClassName = platformClassNames.get(platformGroupName);
                if (classLoader.loadClass(platformClassName) != null && requiredClassNames.containsKey(platformGroupName)) { 
                    String[] classNames = requiredClassNames.get(platformGroupName);
                    // Example: for "Toutiao" all four names must load; the first missing one
                    // throws, and the rest are not tried.
                    for (String className : classNames) {
                        if (classLoader.loadClass(className) == null) { 
                                 return false;
                        }
                    }
                    return true;
                }
            }
        } catch (Throwable e) {
        }
        return false;
    }
    
    

    /**
     * Lazy double-checked singleton. The second null check inside the lock stops two threads that
     * both saw null from each running the constructor and its class probes.
     */
    public static VideoPlatformManager getInstance() {
        if (null == instance) {
            synchronized (VideoPlatformManager.class) {
                if (null == instance) {
                    instance = new VideoPlatformManager();
                }
            }
        }

        return instance;
    }


    /**
     * 创建第三方平台实例。
     * @param thirdPlatformGroupName 平台名
     */
    public BaseVideoPlatform createPlatform(String thirdPlatformGroupName,
            String appKey, String appSecret, String thirdBlockId) {
        // Returns the cached adapter when one exists for the derived key. Otherwise it loads the
        // class for the parsed platform name and calls its (String, String, String, int)
        // constructor with appKey, appSecret, thirdBlockId and the parsed level as priority.
        // Returns null for an empty name, a platform name not in platformClassNames, or a caught
        // reflection failure.
        if (TextUtils.isEmpty(thirdPlatformGroupName)) {
            return null;
        }
        // The full group name selects the cache key and drives the single-instance check, while
        // only the parsed platform name selects the adapter class.
        PlatformGroupName groupName = new PlatformGroupName(thirdPlatformGroupName);
        String thirdPlatformName = groupName.getPlatformName();
        int priority = groupName.getLevel();
        String uniqueKey = Utils.generateUniquePlatformKey(thirdPlatformGroupName, thirdBlockId);   
        // Example: "Unity" with any block id yields the key "Unity", so once it is cached, the
        // appKey, appSecret and thirdBlockId of later calls are not used.
        uniqueKey = singlePlatformNames.contains(thirdPlatformGroupName) ? thirdPlatformGroupName : uniqueKey;
        if (singlePlatformNames.contains(thirdPlatformGroupName)) {
            LogUtil.d(TAG, "\u8be5\u5e73\u53f0\u4e0d\u80fd\u521b\u5efa\u591a\u5b9e\u4f8b\uff1a" + thirdPlatformGroupName);
        }
        if (platforms.containsKey(uniqueKey)) {
            return platforms.get(uniqueKey);
        }
        // Platforms that failed the constructor's availability check were removed from
        // platformClassNames, so they reach the final return null.
        if (platformClassNames.containsKey(thirdPlatformName)) {
            String thirdBlockClassName = platformClassNames.get(thirdPlatformName);
            try {
                Class<?> thirdBlockClass = classLoader.loadClass(thirdBlockClassName);
                if (null != thirdBlockClass) {
                    // getDeclaredConstructor needs exactly these four parameter types in this
                    // order. Any other shape throws NoSuchMethodException, which is logged below
                    // and yields null; a throwing constructor arrives there wrapped in
                    // InvocationTargetException.
                    BaseVideoPlatform platformInstance = (BaseVideoPlatform) thirdBlockClass.getDeclaredConstructor(String.class,
                            String.class, String.class, int.class).newInstance(appKey, appSecret, thirdBlockId, priority);
                    // The instance is returned whether or not checkEnv allowed putPlatform to
                    // cache it.
                    putPlatform(thirdPlatformGroupName, thirdBlockId, platformInstance);
                    return platformInstance;
                }
            } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InstantiationException
                    | InvocationTargetException e) {
                LogUtil.e(TAG, "Cannot create " + thirdBlockClassName + ": " + e);
            }

        }
        return null;
    }


    /**
     * 获取第三方平台是否可用，即广告已缓存好、可供展示。
     */
    public boolean getCacheReady(String platformGroupName, String thirdBlockId) {
        if (platforms.isEmpty()) {
            return false;
        }
        String uniqueKey = Utils.generateUniquePlatformKey(platformGroupName, thirdBlockId);
        uniqueKey = singlePlatformNames.contains(platformGroupName) ? platformGroupName : uniqueKey;
        // True only when an adapter is cached under the same key putPlatform used and its
        // getStatusCode() equals 2. containsKey is checked first, so an unknown key gives false
        // rather than a null dereference.
        return platforms.containsKey(uniqueKey) && (platforms.get(uniqueKey).getStatusCode() == 2);
    }


    /**
     * 获取第三方平台实例。
     */
    public BaseVideoPlatform getPlatform(String platformGroupName, String thirdBlockId) {
        if (TextUtils.isEmpty(platformGroupName)) {
            return null;
        }
        String uniqueKey = Utils.generateUniquePlatformKey(platformGroupName, thirdBlockId);
        uniqueKey = singlePlatformNames.contains(platformGroupName) ? platformGroupName : uniqueKey;
        return platforms.containsKey(uniqueKey) ? platforms.get(uniqueKey) : null;
    }

    /**
     * Returns the list fixed in the constructor; creating or caching adapters later does not
     * change it.
     */
    public String getPlatformList() {
        return platformList;
    }


    /**
     * Offers the back press only to the first cached adapter, in HashMap order, that implements
     * IBackPressed and whose getPlatformName() starts with "Vivo". It returns that adapter's
     * answer, and no other adapter is asked. Returns false when none matches or anything throws.
     */
    public boolean onBackPressed() {
        try {
            Collection<BaseVideoPlatform> values = platforms.values();
            for (BaseVideoPlatform platform : values) {
                if (platform instanceof IBackPressed && !TextUtils.isEmpty(platform.getPlatformName()) && platform.getPlatformName().startsWith("Vivo")) {
                    return ((IBackPressed) platform).onBackPressed();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return false;
    }


    /**
     * 释放资源
     */
    public void onDestroy() {
        // Forwards to each cached adapter that implements IUIDestroy. The whole loop sits in one
        // try, so a throw from one adapter prints its stack trace and skips the adapters after it;
        // entries stay in platforms afterwards.
        try {
            Collection<BaseVideoPlatform> values = platforms.values();
            for (BaseVideoPlatform platform : values) {
                if (platform instanceof IUIDestroy) {
                    ((IUIDestroy) platform).onDestroy();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    /**
     * 暂停资源
     */
    public void onPause() {
        // Same forwarding as onDestroy, for IUIDisplay.onPause, including the stop at the first
        // throw.
        try {
            Collection<BaseVideoPlatform> values = platforms.values();
            for (BaseVideoPlatform platform : values) {
                if (platform instanceof IUIDisplay) {
                    ((IUIDisplay) platform).onPause();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    /**
     * 重新展示
     */
    public void onResume() {
        // Same forwarding, for IUIDisplay.onResume.
        try {
            Collection<BaseVideoPlatform> values = platforms.values();
            for (BaseVideoPlatform platform : values) {
                if (platform instanceof IUIDisplay) {
                    ((IUIDisplay) platform).onResume();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
