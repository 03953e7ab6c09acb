// Stand-in for the ixuea android-downloader's DownloadInfo (not served): one download's url, file path, size, progress and status.
package com.ixuea.android.downloader.domain;

import com.ixuea.android.downloader.callback.DownloadListener;

public class DownloadInfo {
    public static final int STATUS_NONE = 0;
    public static final int STATUS_PREPARE_DOWNLOAD = 1;
    public static final int STATUS_DOWNLOADING = 2;
    public static final int STATUS_WAIT = 3;
    public static final int STATUS_PAUSED = 4;
    public static final int STATUS_COMPLETED = 5;
    public static final int STATUS_ERROR = 6;
    public static final int STATUS_REMOVED = 7;

    /** Id of the download: its url, as the app keys its records by it. */
    public final String id;
    public final String uri;
    private volatile String path;
    private volatile int status = STATUS_NONE;
    private volatile long size;
    private volatile long progress;
    private final long createAt = System.currentTimeMillis();
    private volatile DownloadListener downloadListener;

    public DownloadInfo(String uri, String path) {
        this.id = uri;
        this.uri = uri;
        this.path = path;
    }

    public String getId() {
        return id;
    }

    public String getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFilePath() {
        return path;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getTotalSize() {
        return size;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public long getDownloaded() {
        return progress;
    }

    public long getCreateAt() {
        return createAt;
    }

    public long getCreatedAt() {
        return createAt;
    }

    public DownloadListener getDownloadListener() {
        return downloadListener;
    }

    public void setDownloadListener(DownloadListener listener) {
        this.downloadListener = listener;
    }

    /** The same listener under the name the download list uses. */
    public DownloadListener getStatusListener() {
        return downloadListener;
    }

    public void setStatusListener(DownloadListener listener) {
        this.downloadListener = listener;
    }

    /** Builds a download from its url and the file path it is saved to. */
    public static class Builder {
        public String url;
        public String path;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public DownloadInfo build() {
            if (url == null || path == null) {
                throw new IllegalStateException("A download needs a url and a path");
            }
            return new DownloadInfo(url, path);
        }
    }
}
