// Stand-in for an ML Kit logging record builder (the parts ComponentBundle copies out).
package app.detection;

public class DetectionRecordBuilder {
    public Object modelOptions;
    public Object connection;
    public Object cache;
    public Object dispatcher;
    public Object sessionHolder;
    public Object urlTask;
    public Object extra;
}
