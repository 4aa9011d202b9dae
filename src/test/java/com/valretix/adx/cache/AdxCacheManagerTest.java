package com.valretix.adx.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;



import com.valretix.ValretixAdsConfig;
import com.valretix.adutil.network.DownloadListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdxCacheManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void nullContextFailsAtOnceAndCleanCacheCreatesFolders() throws Exception {
        final List<String> failures = new ArrayList<>();
        AdxCacheManager.getInstance().startDownload(null, null, new DownloadListener() {
            public void onDownloadStarted() {}
            public void onDownloadProcess(double percent, long downloadedSize) {}
            public void onDownloadCompleted() {}
            public void onDownloadFailed(String error) { failures.add(error); }
        });
        assertEquals(1, failures.size());
        ValretixAdsConfig.AD_VIDEO_ROOT_PATH = tmp.getRoot() + "/video/";
        AdxCacheManager.getInstance().cleanCache();
        assertTrue(new File(ValretixAdsConfig.AD_VIDEO_ROOT_PATH).isDirectory());
    }
}
