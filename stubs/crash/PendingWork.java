// Stand-in for a Play services ads work queue (submit a work item, returning its task).
package crash;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.internal.ads.ni;

import tasks.ReviewTask;

public class PendingWork {
    public final List<ni> items = new ArrayList<>();

    public static ReviewTask submit(PendingWork work, ni item) {
        work.items.add(item);
        return ReviewTask.completed(item);
    }
}
