package com.valretix.adx.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.valretix.ValretixAdsConfig;
import com.valretix.adutil.network.DownloadListener;
import com.valretix.adutil.parser.AdData;
import com.valretix.adx.BannerADView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class AdxCacheManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The manager is a singleton, so it outlives each test; only the cache paths are reset per
     * test.
     */
    private final AdxCacheManager manager = AdxCacheManager.getInstance();
    private final Recorder recorder = new Recorder();
    private File src;

    /**
     * Counts completions and collects failure messages; start and progress callbacks are ignored.
     */
    static class Recorder implements DownloadListener {
        int completed;
        final List<String> failures = new ArrayList<>();
        public void onDownloadStarted() {}
        public void onDownloadProcess(double percent, long downloadedSize) {}
        public void onDownloadCompleted() { completed++; }
        public void onDownloadFailed(String error) { failures.add(error); }
    }

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test sees empty cache folders under a new root.
        String root = tmp.newFolder("cache").getPath();
        ValretixAdsConfig.AD_VIDEO_ROOT_PATH = root + "/video/";
        ValretixAdsConfig.AD_HTML_ROOT_PATH = root + "/html/";
        ValretixAdsConfig.AD_INTERSTITIAL_ROOT_PATH = root + "/interstitial/";
        ValretixAdsConfig.AD_NATIVE_ROOT_PATH = root + "/native/";
        src = tmp.newFolder("server");
    }

    private String image(String name, int width, int height) throws Exception {
        File file = new File(src, name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.toURI().toString();
    }

    private String file(String name) throws Exception {
        File file = new File(src, name);
        // The archive holds one empty index.html entry. The same helper supplies both the "video"
        // and the HTML zip, so only file presence matters here.
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(file.toPath()))) {
            zip.putNextEntry(new ZipEntry("index.html"));
        }
        return file.toURI().toString();
    }

    private AdData.AdInfo start(String json) throws Exception {
        // Wraps a single ad object as {"ads":[...]} and takes the first parsed AdInfo.
        AdData.AdInfo adInfo = AdData.parse("{\"ads\":[" + json + "]}").getAdInfos().get(0);
        manager.startDownload(context, adInfo, recorder);
        return adInfo;
    }

    private void await(int answers) throws Exception {
        // Stops after 250 rounds of 20 ms (about 5 s) or once completions plus failures reach
        // answers.
        for (int i = 0; i < 250 && recorder.completed + recorder.failures.size() < answers; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The extra pause and idle let late callbacks land, which is why some checks use >= rather
        // than equality.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String reports() {
        StringBuilder events = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Characters 6 to 8 are the two-character code after "event=", so "event=03 ..." adds
            // "03".
            if (item.msg.startsWith("event=")) events.append(item.msg, 6, 8).append(' ');
        }
        return events.toString().trim();
    }

    @Test
    public void videoCompletesOnceVideoAndZipAreCachedAndIsNotFetchedTwice() throws Exception {
        String video = file("clip.mp4");
        start("{\"adType\":1,\"extraInfo\":{\"videoUrl\":\"" + video + "\",\"htmlUrl\":\"" + file("page.zip") + "\"}}");
        await(1);
        int completed = recorder.completed;
        assertTrue(completed >= 1);
        assertTrue(new File(ValretixAdsConfig.AD_VIDEO_ROOT_PATH + "clip.mp4").exists());
        assertTrue(new File(ValretixAdsConfig.AD_HTML_ROOT_PATH + "page.zip").exists());
        // The first two reported events are 03 then 04.
        assertTrue(reports().startsWith("03 04"));

        // With the source clip deleted, the second start can only complete from the cached copy,
        // which shows it is not fetched again.
        new File(src, "clip.mp4").delete();
        start("{\"adType\":1,\"extraInfo\":{\"videoUrl\":\"" + video + "\",\"htmlUrl\":\"" + file("page.zip") + "\"}}");
        await(completed + 1);
        assertEquals(completed + 1, recorder.completed);

        // An ad with an htmlUrl but no videoUrl gives a failure instead of a completion.
        start("{\"adType\":1,\"extraInfo\":{\"htmlUrl\":\"" + file("page.zip") + "\"}}");
        await(completed + 2);
        assertEquals(1, recorder.failures.size());
    }

    @Test
    public void interstitialImageIsFetchedThenCachedOneFollowsTheAspectRule() throws Exception {
        // A 400x200 (2:1, wide) ad image plus an 8x8 icon.
        String wide = "{\"adType\":2,\"basicInfo\":{\"iconUrl\":\"" + image("icon.png", 8, 8)
                + "\"},\"extraInfo\":{\"imgUrls\":[\"" + image("wide.png", 400, 200) + "\"]}}";
        start(wide);
        await(1);
        assertEquals(1, recorder.completed);
        assertTrue(new File(ValretixAdsConfig.AD_INTERSTITIAL_ROOT_PATH + "icon.png").exists());

        // Starting the same wide ad again with default qualifiers, now that its image is cached,
        // gives the first failure.
        start(wide);
        await(2);
        assertEquals(1, recorder.failures.size());

        // After switching to landscape, the same cached wide image completes, so completions reach
        // 2.
        RuntimeEnvironment.setQualifiers("+land");
        start(wide);
        await(3);
        assertEquals(2, recorder.completed);

        // A tall 200x400 image in landscape is started twice; across the two starts, exactly one
        // more failure is recorded (total 2).
        start("{\"adType\":2,\"extraInfo\":{\"imgUrls\":[\"" + image("tall.png", 200, 400) + "\"]}}");
        await(4);
        start("{\"adType\":2,\"extraInfo\":{\"imgUrls\":[\"" + image("tall.png", 200, 400) + "\"]}}");
        await(5);
        assertEquals(2, recorder.failures.size());
    }

    @Test
    public void nativeCompletesWhenIconAndAllImagesExistAndPassesOnAFailure() throws Exception {
        // A native ad (adType 5) completes once the icon and both images are in the native cache
        // folder.
        start("{\"adType\":5,\"blockId\":\"b5\",\"basicInfo\":{\"iconUrl\":\"" + image("i.png", 8, 8)
                + "\"},\"extraInfo\":{\"imgUrls\":[\"" + image("a.png", 8, 8) + "\",\"" + image("b.png", 8, 8) + "\"]}}");
        await(1);
        assertTrue(recorder.completed >= 1);
        assertTrue(new File(ValretixAdsConfig.AD_NATIVE_ROOT_PATH + "b.png").exists());
        assertTrue(new File(ValretixAdsConfig.AD_NATIVE_ROOT_PATH + "i.png").exists());

        // One image URL points at a file that does not exist, so the ad fails; exactly one failure
        // is recorded.
        start("{\"adType\":5,\"basicInfo\":{\"iconUrl\":\"" + image("i.png", 8, 8)
                + "\"},\"extraInfo\":{\"imgUrls\":[\"" + src.toURI() + "missing.png\"]}}");
        await(recorder.completed + 1);
        assertEquals(1, recorder.failures.size());
    }

    /**
     * Starts the first ad and runs one main-looper task, then waits (up to 250 x 20 ms) while the
     * looper stays idle. The second ad is therefore started while the first is still in progress.
     */
    private void failFirstWhileSecondIsQueued(String first, String second, int answers) throws Exception {
        start(first);
        shadowOf(Looper.getMainLooper()).runOneTask();
        for (int i = 0; i < 250 && shadowOf(Looper.getMainLooper()).isIdle(); i++) Thread.sleep(20);
        start(second);
        await(answers);
    }

    @Test
    public void aFailureIsToldAndTheNextStartsWhileOthersAreQueued() throws Exception {
        String html = file("page.zip"), missing = src.toURI() + "missing";
        // The HTML zip is pre-copied into the cache, so only the missing or present video decides
        // each outcome.
        new File(ValretixAdsConfig.AD_HTML_ROOT_PATH).mkdirs();
        Files.copy(new File(src, "page.zip").toPath(), new File(ValretixAdsConfig.AD_HTML_ROOT_PATH + "page.zip").toPath());
        // A missing video fails while a good one is queued; the queued one still completes, giving
        // 2 answers.
        failFirstWhileSecondIsQueued("{\"adType\":1,\"extraInfo\":{\"videoUrl\":\"" + missing + ".mp4\",\"htmlUrl\":\"" + html + "\"}}",
                "{\"adType\":1,\"extraInfo\":{\"videoUrl\":\"" + file("clip.mp4") + "\",\"htmlUrl\":\"" + html + "\"}}", 2);
        // The same pattern for interstitial images; the answer count is cumulative, so it reaches
        // 4.
        failFirstWhileSecondIsQueued("{\"adType\":2,\"extraInfo\":{\"imgUrls\":[\"" + missing + ".png\"]}}",
                "{\"adType\":2,\"extraInfo\":{\"imgUrls\":[\"" + image("wide.png", 400, 200) + "\"]}}", 4);
        assertEquals(2, recorder.failures.size());
        assertEquals(2, recorder.completed);
    }

    @Test
    public void nullArgumentsFailAtOnceCleanCacheCreatesFoldersAndBannerBuilds() {
        // A null context and a null AdInfo each give a failure right away, with no looper idling.
        manager.startDownload(null, null, recorder);
        manager.startDownload(context, null, recorder);
        assertEquals(2, recorder.failures.size());

        // After cleanCache the video and HTML roots exist as directories.
        manager.cleanCache();
        assertTrue(new File(ValretixAdsConfig.AD_VIDEO_ROOT_PATH).isDirectory());
        assertTrue(new File(ValretixAdsConfig.AD_HTML_ROOT_PATH).isDirectory());

        // Both BannerADView constructors build, and loadAd() runs without throwing.
        new BannerADView(context).loadAd();
        new BannerADView(context, Robolectric.buildAttributeSet().build()).loadAd();
    }
}
