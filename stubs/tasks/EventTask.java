// Stand-in for a measurement worker task (kind 12: log an event for an origin).
package tasks;

import android.os.Bundle;

public class EventTask implements Runnable {
    public final int kind;
    public final Object handler;
    public final String origin;
    public final String name;
    public final Bundle params;

    public EventTask(int kind, Object handler, String origin, String name, Bundle params) {
        this.kind = kind;
        this.handler = handler;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        android.util.Log.v("FA", "event " + origin + ":" + name);
    }
}
