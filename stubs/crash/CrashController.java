// Stand-in for the Crashlytics CrashlyticsController (report files, settings tasks, background worker).
package crash;

import java.io.File;
import java.io.FilenameFilter;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import reports.ReportPersistence;
import tasks.TaskSource;

public class CrashController {
    /** Session files directory. */
    public static class SessionFiles {
        public final File directory;

        public SessionFiles(File directory) {
            this.directory = directory;
        }
    }

    /** Owner of the report persistence. */
    public static class ReportingCoordinator {
        public final ReportPersistence persistence;

        public ReportingCoordinator(ReportPersistence persistence) {
            this.persistence = persistence;
        }
    }

    /** Data-collection approval. */
    public static class DataCollection {
        public final TaskSource approvalSource = new TaskSource();
    }

    /** Serial background worker. */
    public static class BackgroundWorker {
        public final Executor executor = Executors.newSingleThreadExecutor();
    }

    public static final FilenameFilter reportFileFilter = (dir, name) -> name.startsWith(".ae");

    public final SessionFiles sessionFiles;
    public final ReportingCoordinator reportingCoordinator;
    public final TaskSource unsentReportsHandled = new TaskSource();
    public final DataCollection dataCollection = new DataCollection();
    public final BackgroundWorker backgroundWorker = new BackgroundWorker();
    public String finalizedSession;

    public CrashController(File root) {
        this.sessionFiles = new SessionFiles(new File(root, "sessions"));
        this.reportingCoordinator = new ReportingCoordinator(new ReportPersistence(root));
    }

    /** Marks a session as finalized. */
    public static void finalizeSession(CrashController controller, String sessionId, boolean onCrash) {
        // Only records the id and ignores onCrash, while Crashlytics writes session report files
        // to disk when it finalizes a session.
        controller.finalizedSession = sessionId;
    }
}
