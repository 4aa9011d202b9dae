package com.valretix.adx;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valretix.ValretixAdsConfig;
import com.valretix.ValretixAdsError;
import com.valretix.listener.InterstitialAdEventListener;

import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * ADX test set-up: the caches and the ADX answer under a temporary folder, images made there, and a
 * listener recording what it hears.
 */
public class AdxFixture implements InterstitialAdEventListener {
    public final List<String> events = new ArrayList<>();
    private final File root;

    public AdxFixture(File root) {
        this.root = root;
        ValretixAdsConfig.AD_INTERSTITIAL_ROOT_PATH = root + "/interstitial/";
        ValretixAdsConfig.AD_NATIVE_ROOT_PATH = root + "/native/";
        ValretixAdsConfig.AD_HTML_ROOT_PATH = root + "/html/";
        ValretixAdsConfig.ADX_AD_URL = root.toURI() + "answer.json";
    }

    /** A PNG served at the returned file:// URL. */
    public String image(String name) throws Exception {
        File file = new File(root, "served/" + name);
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.toURI().toString();
    }

    /** Sets the ADX answer; single quotes stand for double ones. */
    public void answer(String json) throws Exception {
        Files.write(new File(root, "answer.json").toPath(), json.replace('\'', '"').getBytes("UTF-8"));
    }

    public void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("timed out, heard " + events, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public void awaitEvent(String event) throws InterruptedException {
        await(() -> events.contains(event));
    }

    public static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains(text));
    }

    public void onCacheReady(String blockId) { events.add("ready"); }
    public void onAdShow(String blockId, String platformName) { events.add("show " + platformName); }
    public void onAdClick(String blockId) { events.add("click"); }
    public void onAdClose(String blockId) { events.add("close"); }
    public void onAdFailed(String blockId, ValretixAdsError error, String message) { events.add("failed " + error); }
}
