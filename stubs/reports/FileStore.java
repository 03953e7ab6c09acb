// Stand-in for the Crashlytics FileStore (report directories; safeList).
package reports;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Only names the report directories; the Crashlytics FileStore also creates them.
 */
public class FileStore {
    public final File pendingDirectory;
    public final File priorityDirectory;
    public final File nativeDirectory;

    public FileStore(File root) {
        this.pendingDirectory = new File(root, "reports");
        this.priorityDirectory = new File(root, "priority-reports");
        this.nativeDirectory = new File(root, "native-reports");
    }

    public static List<File> safeList(File[] files) {
        return files == null ? new ArrayList<>() : Arrays.asList(files);
    }
}
