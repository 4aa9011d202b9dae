package com.valretix.adx;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.valretix.ValretixAdsConfig;
import com.valretix.ValretixAdsError;
import com.valretix.listener.InterstitialAdEventListener;

import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** ADX caches and answer in a temporary folder, images made there, a host activity, a recording listener. */
public class AdxFixture extends TemporaryFolder implements InterstitialAdEventListener {
    /**
     * Callback strings in arrival order, such as "ready", "show <platform>" or "failed <error>";
     * await() prints this list when it times out.
     */
    public final List<String> events = new ArrayList<>();
    public Activity activity;

    @Override
    protected void before() throws Throwable {
        // getRoot() only works after the folder exists, so super.before() must run before the
        // config paths are built from it.
        super.before();
        ValretixAdsConfig.AD_INTERSTITIAL_ROOT_PATH = getRoot() + "/interstitial/";
        ValretixAdsConfig.AD_NATIVE_ROOT_PATH = getRoot() + "/native/";
        ValretixAdsConfig.AD_HTML_ROOT_PATH = getRoot() + "/html/";
        // A file: URI, so the ADX request reads whatever answer() last wrote to answer.json.
        ValretixAdsConfig.ADX_AD_URL = getRoot().toURI() + "answer.json";
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A PNG served at the returned file:// URL. */
    public String image(String name) throws Exception {
        File file = new File(getRoot(), "served/" + name);
        file.getParentFile().mkdirs();
        // Writes a 60x40 RGB image, which is enough for the image loaders to decode as a real PNG.
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.toURI().toString();
    }

    /** Sets the ADX answer; single quotes stand for double ones. */
    public void answer(String json) throws Exception {
        // For example, {'ads':[]} is written as {"ads":[]}, so tests can embed JSON in Java
        // strings without escaping.
        Files.write(new File(getRoot(), "answer.json").toPath(), json.replace('\'', '"').getBytes("UTF-8"));
    }

    public void await(BooleanSupplier done) throws InterruptedException {
        // Polls every 9 ms and drains the main looper each round, so callbacks posted there can
        // run. The assertion fails once 5000 ms pass without done becoming true.
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean(); Thread.sleep(9)) {
            assertTrue("timed out, heard " + events, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public void awaitEvent(String event) throws InterruptedException {
        await(() -> events.contains(event));
    }

    /**
     * Searches every log message captured so far, from any tag, for the text.
     */
    public static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains(text));
    }

    public void onCacheReady(String blockId) { events.add("ready"); }
    public void onAdShow(String blockId, String platformName) { events.add("show " + platformName); }
    public void onAdClick(String blockId) { events.add("click"); }
    public void onAdClose(String blockId) { events.add("close"); }
    public void onAdFailed(String blockId, ValretixAdsError error, String message) { events.add("failed " + error); }
}
