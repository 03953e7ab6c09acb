// Stand-in for an ML Kit module-type config callable: returns the builder it was given.
package app.common;

import java.util.concurrent.Callable;

import records.DetectionRecordBuilder;

public class OfflineQueryCallable implements Callable<Object> {
    public final DetectionRecordBuilder builder;
    public final int kind;

    public OfflineQueryCallable(DetectionRecordBuilder builder, int kind) {
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return builder;
    }
}
