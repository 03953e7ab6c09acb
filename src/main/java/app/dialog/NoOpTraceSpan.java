/*
 * TraceSpan whose close, onBegin, onEnd and reset all do nothing; the shared NO_OP instance lets
 * callers pass a span where one is required while having every call ignored.
 */
package app.dialog;

public final class NoOpTraceSpan extends TraceSpan {
    public static final NoOpTraceSpan NO_OP;
    
    static {
        NO_OP = new NoOpTraceSpan("unusedTag");
    }
    
    public NoOpTraceSpan(final String tag) {
        super(tag);
    }
    
    @Override
    public final void close() {
    }
    
    @Override
    public final void onBegin(final long n) {
    }
    
    @Override
    public final void onEnd(final long n) {
    }
    
    @Override
    public final void reset() {
    }
}
