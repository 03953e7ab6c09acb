// Stand-in for the ixuea android-downloader's DownloadInfo.Builder under its obfuscated name (t6.r4_2): d = url, e = path, a() = build.
package t6;

import com.ixuea.android.downloader.domain.DownloadInfo;

public class r4_2 {
    public String d;
    public String e;

    public DownloadInfo a() {
        return new DownloadInfo.Builder().setUrl(d).setPath(e).build();
    }
}
