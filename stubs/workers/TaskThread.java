// Stand-in for a library worker thread (kind, name).
package workers;

public class TaskThread extends Thread {
    public final int kind;

    public TaskThread(int kind, String name) {
        super(name);
        this.kind = kind;
    }
}
