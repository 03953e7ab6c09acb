// Stand-in for the Crashlytics report persistence (report directories; delete files).
package reports;

import java.io.File;
import java.util.List;

public class ReportPersistence {
    public final FileStore fileStore;

    public ReportPersistence(File root) {
        this.fileStore = new FileStore(root);
    }

    public static void deleteFiles(List<File> files) {
        for (File f : files) {
            f.delete();
        }
    }
}
