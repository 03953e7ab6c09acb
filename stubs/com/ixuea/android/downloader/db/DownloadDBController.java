// Stand-in for the ixuea android-downloader's DownloadDBController (not served): the records of the downloads, kept in memory.
package com.ixuea.android.downloader.db;

import com.ixuea.android.downloader.domain.DownloadInfo;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the library's SQLite store, records here live only in memory.
 */
public class DownloadDBController {
    private final Map<String, DownloadInfo> records = new LinkedHashMap<>();

    public synchronized void createOrUpdate(DownloadInfo info) {
        records.put(info.id, info);
    }

    public synchronized void delete(DownloadInfo info) {
        records.remove(info.id);
    }

    public synchronized List<DownloadInfo> findAllDownloaded() {
        List<DownloadInfo> done = new ArrayList<>();
        for (DownloadInfo info : records.values()) {
            if (info.getStatus() == DownloadInfo.STATUS_COMPLETED) {
                done.add(info);
            }
        }
        return done;
    }
}
