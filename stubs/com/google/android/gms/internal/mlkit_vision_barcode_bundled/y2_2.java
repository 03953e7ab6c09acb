// Stand-in for an obfuscated Play services Tasks helper (u: an already completed task).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import tasks.ReviewTask;

public final class y2_2 {
    private y2_2() {
    }

    /** A task already failed with e. */
    public static ReviewTask t(Exception e) {
        ReviewTask task = new ReviewTask();
        task.setException(e);
        return task;
    }

    public static ReviewTask u(Object result) {
        return ReviewTask.completed(result);
    }
}
