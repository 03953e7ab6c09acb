// Stand-in for the ixuea android-downloader's DownloadManager (not served): downloads over HTTP(S) on background threads into the given path and reports each status change to the download's listener.
package com.ixuea.android.downloader.callback;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import com.ixuea.android.downloader.db.DownloadDBController;
import com.ixuea.android.downloader.domain.DownloadInfo;
import com.ixuea.android.downloader.exception.DownloadException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class DownloadManager {
    private static final int THREADS = 2;
    private static final long PROGRESS_INTERVAL_MS = 300;

    /** The downloads the app lists (callers add to it before starting). */
    public final List<DownloadInfo> downloads = new CopyOnWriteArrayList<>();
    /** The same list under its short name. */
    public final List<DownloadInfo> w = downloads;
    /** Running work by download id. */
    public final ConcurrentHashMap<String, Future<?>> taskMap = new ConcurrentHashMap<>();
    /** The download records. */
    public final DownloadDBController recordStore = new DownloadDBController();
    /** Receives status changes to pass on to the download's listener. */
    public final Object tracker = this;

    private final ExecutorService executor = Executors.newFixedThreadPool(THREADS);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadManager(Context context) {
    }

    public void start(DownloadInfo info) {
        enqueue(info);
    }

    /** The short name some callers use for start. */
    public void a(DownloadInfo info) {
        enqueue(info);
    }

    public void enqueue(DownloadInfo info) {
        if (taskMap.containsKey(info.id)) {
            return;
        }
        info.setStatus(DownloadInfo.STATUS_WAIT);
        recordStore.createOrUpdate(info);
        notifyStatus(info, null);
        taskMap.put(info.id, executor.submit(() -> run(info)));
    }

    public void pause(DownloadInfo info) {
        Future<?> task = taskMap.remove(info.id);
        if (task != null) {
            task.cancel(true);
        }
        info.setStatus(DownloadInfo.STATUS_PAUSED);
        notifyStatus(info, null);
    }

    /**
     * Unlike the library, which resumes from the saved offset, this restarts the download from
     * byte zero and rewrites the file.
     */
    public void resume(DownloadInfo info) {
        enqueue(info);
    }

    public void remove(DownloadInfo info) {
        Future<?> task = taskMap.remove(info.id);
        if (task != null) {
            task.cancel(true);
        }
        info.setStatus(DownloadInfo.STATUS_REMOVED);
        downloads.remove(info);
        recordStore.delete(info);
        notifyStatus(info, null);
    }

    public List<DownloadInfo> findAllDownloading() {
        return downloads;
    }

    public List<DownloadInfo> findAllDownloaded() {
        return recordStore.findAllDownloaded();
    }

    public DownloadInfo getDownloadById(String id) {
        for (DownloadInfo info : downloads) {
            if (info.id.equals(id)) {
                return info;
            }
        }
        return null;
    }

    private void run(DownloadInfo info) {
        HttpURLConnection connection = null;
        try {
            info.setStatus(DownloadInfo.STATUS_PREPARE_DOWNLOAD);
            notifyStatus(info, null);
            connection = (HttpURLConnection) new URL(info.uri).openConnection();
            connection.setInstanceFollowRedirects(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code);
            }
            File file = targetFile(info);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("Cannot create " + parent);
            }
            info.setSize(Math.max(connection.getContentLengthLong(), 0));
            info.setProgress(0);
            info.setStatus(DownloadInfo.STATUS_DOWNLOADING);
            notifyStatus(info, null);
            long lastReport = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    out.write(buffer, 0, read);
                    info.setProgress(info.getProgress() + read);
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        notifyStatus(info, null);
                    }
                }
            }
            if (info.getSize() == 0) {
                info.setSize(info.getProgress());
            }
            info.setStatus(DownloadInfo.STATUS_COMPLETED);
            recordStore.createOrUpdate(info);
            notifyStatus(info, null);
        } catch (IOException | RuntimeException e) {
            if (info.getStatus() != DownloadInfo.STATUS_REMOVED && info.getStatus() != DownloadInfo.STATUS_PAUSED) {
                info.setStatus(DownloadInfo.STATUS_ERROR);
                notifyStatus(info, new DownloadException("Download failed: " + info.uri, e));
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            taskMap.remove(info.id);
        }
    }

    /** The given path is the file; when it names a folder the file goes into it under the url's name. */
    private static File targetFile(DownloadInfo info) {
        File file = new File(info.getPath());
        if (file.isDirectory()) {
            String name = Uri.parse(info.uri).getLastPathSegment();
            file = new File(file, name == null || name.isEmpty() ? "download" : name);
            info.setPath(file.getAbsolutePath());
        }
        return file;
    }

    /** Tells the download's listener, on the main thread, about the status it has now. */
    private void notifyStatus(DownloadInfo info, DownloadException error) {
        final int status = info.getStatus();
        final long progress = info.getProgress();
        final long size = info.getSize();
        mainHandler.post(() -> {
            DownloadListener listener = info.getDownloadListener();
            if (listener == null) {
                return;
            }
            switch (status) {
                case DownloadInfo.STATUS_PREPARE_DOWNLOAD:
                    listener.onStart();
                    break;
                case DownloadInfo.STATUS_WAIT:
                    listener.onWaited();
                    break;
                case DownloadInfo.STATUS_DOWNLOADING:
                    listener.onDownloading(progress, size);
                    break;
                case DownloadInfo.STATUS_PAUSED:
                    listener.onPaused();
                    break;
                case DownloadInfo.STATUS_COMPLETED:
                    listener.onDownloadSuccess();
                    break;
                case DownloadInfo.STATUS_REMOVED:
                    listener.onRemoved();
                    break;
                case DownloadInfo.STATUS_ERROR:
                    listener.onDownloadFailed(error);
                    break;
                default:
                    break;
            }
        });
    }
}
