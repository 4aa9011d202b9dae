/*
 * Downloads files on a shared cached thread pool, so several downloads can run at once. Each
 * download writes to a ".part" file beside the target, and only a fully copied file is renamed to
 * the target path. Each download then reports once to the listener, as onDownloadCompleted or
 * onDownloadFailed, posted to the main looper. A null listener is skipped.
 */
package com.valretix.adx.cache;

import android.os.Handler;
import android.os.Looper;

import com.valretix.adutil.network.DownloadListener;
import com.valretix.adutil.utils.IdsUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches a URL into a file on a worker thread and tells the listener, if any, on the main looper.
 */
public class FileDownloader {
    private static final FileDownloader instance = new FileDownloader();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static FileDownloader getInstance() {
        return instance;
    }

    public void download(final String url, final String path, final DownloadListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String error = null;
                File file = new File(path);
                File part = new File(path + ".part");
                try (InputStream in = new URL(url).openStream()) {
                    // Folders are made only after the connection opens, so a request that fails to
                    // connect creates nothing on disk.
                    file.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(part)) {
                        IdsUtil.copy(in, out);
                    }
                    // A failed rename counts as a failure, e.g. "cannot write /x/a.png" for that
                    // target path.
                    if (!part.renameTo(file)) {
                        error = "cannot write " + path;
                    }
                } catch (Exception e) {
                    // A transfer that breaks removes its partial file, so no half-written .part
                    // file stays behind.
                    part.delete();
                    error = String.valueOf(e);
                }
                // null means success; the final copy is what the posted Runnable reads.
                final String result = error;
                if (listener != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (result == null) {
                                listener.onDownloadCompleted();
                            } else {
                                listener.onDownloadFailed(result);
                            }
                        }
                    });
                }
            }
        });
    }
}
