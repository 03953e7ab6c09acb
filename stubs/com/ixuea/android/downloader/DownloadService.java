// Stand-in for the ixuea android-downloader's DownloadService (not served): hands out the app's one download manager.
package com.ixuea.android.downloader;

import android.content.Context;
import com.ixuea.android.downloader.callback.DownloadManager;

public final class DownloadService {
    private static DownloadManager manager;

    private DownloadService() {}

    public static synchronized DownloadManager getDownloadManager(Context context) {
        if (manager == null) {
            manager = new DownloadManager(context.getApplicationContext());
        }
        return manager;
    }

    /** The short name some callers use for getDownloadManager. */
    public static DownloadManager a(Context context) {
        return getDownloadManager(context);
    }
}
