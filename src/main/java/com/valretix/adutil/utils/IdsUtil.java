/*
 * File helpers for the ad caches: naming a cached file after its URL, unpacking a downloaded HTML
 * zip into the HTML cache, and copying one stream into another. The interstitial show and the
 * native image checks derive cache names with the same helper, so a cached file is found again
 * only from the same URL's last segment. Two URLs that end in the same segment map to the same
 * file.
 */
package com.valretix.adutil.utils;

import com.valretix.ValretixAdsConfig;
import com.valretix.common.utils.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class IdsUtil {
    private static final String TAG = "ValretixAds_IdsUtil";

    /**
     * The file name a URL is cached under: its last path segment, e.g. "http://a/b/c.png" gives
     * "c.png".
     */
    public static String getFileAllNameByUrl(String url) {
        // With no "/" the index is -1, so the whole string is returned; a URL ending in "/" gives
        // an empty name.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * Unpacks the downloaded HTML zip of htmlUrl into a folder of the HTML cache named after the
     * zip without ".zip".
     */
    public static void unzip(String htmlUrl) {
        String zipName = getFileAllNameByUrl(htmlUrl);
        File zip = new File(ValretixAdsConfig.AD_HTML_ROOT_PATH + zipName);
        // Only a trailing ".zip" is stripped, e.g. "page.zip" unpacks into the folder "page".
        File dir = new File(ValretixAdsConfig.AD_HTML_ROOT_PATH + zipName.replaceAll("\\.zip$", ""));
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                File out = new File(dir, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    // Entries can come without their own directory entries, so each file's parent
                    // folders are made first.
                    out.getParentFile().mkdirs();
                    try (OutputStream os = new FileOutputStream(out)) {
                        // Reads stop at the end of the current entry, so the same stream can then
                        // move on to the next entry.
                        copy(in, os);
                    }
                }
            }
        } catch (IOException e) {
            // A failure stops unpacking and is only logged; files already written stay where they
            // are.
            LogUtil.e(TAG, "unzip failed: " + e);
        }
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // The loop ends when read returns 0 or less, -1 meaning end of stream; the caller closes
        // both streams.
        for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
            out.write(buffer, 0, n);
        }
    }
}
