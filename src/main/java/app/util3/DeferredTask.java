/*
 * Runs one of four deferred jobs chosen by kind, with its inputs in four untyped slots plus a
 * timestamp. Kind 0 adds an event timing to a StatsLogger's pending stats and may queue a
 * StatsPublishTask. Kind 1 updates a MeasurementService's current screen on its worker thread, and
 * kind 2 hands a property to a PropertyRecorder. Any other kind logs a screen_view through a
 * ScreenTracker. Each case casts the slots to the types it expects, so a constructor call must put
 * values in the slots its kind reads.
 */
package app.util3;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.HashMap;

import clients.ClientHandle;
import executors.BackgroundExecutor;
import executors.ExecutorHolder;
import measurement.MeasurementService;
import measurement.PropertyRecorder;
import measurement.ScreenInfo;
import measurement.ScreenTracker;
import measurement.ServiceBinder;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final long timestamp;
    public final Object arg3;

    /**
     * In this general constructor the target object comes first and is stored as arg3, and the
     * kind comes last, after the timestamp.
     */
    public DeferredTask(Object arg3, Object arg0, Object arg1, Object arg2, long timestamp, int type) {
        super();
        this.kind = type;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.timestamp = timestamp;
        this.arg3 = arg3;
    }

    /**
     * Builds a kind 0 task that records eventKey with timestamp under key in the owner's pending
     * stats.
     */
    public DeferredTask(StatsLogger owner,
                        StatsKey key,
                        LogEventKey eventKey,
                        long timestamp,
                        ClientHandle handle) {
        this.kind = 0;
        this.arg0 = owner;
        this.arg1 = key;
        this.arg2 = eventKey;
        this.timestamp = timestamp;
        this.arg3 = handle;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0:{
                long timestamp = this.timestamp;
                StatsLogger owner = (StatsLogger) this.arg0;
                StatsKey key = (StatsKey) this.arg1;
                ClientHandle handle = (ClientHandle) this.arg3;
                Object eventKey = this.arg2;
                HashMap pending = owner.pendingStats;
                // A multimap for the key is created on first use, so the putEntry below always has
                // a target.
                if (!pending.containsKey(key)) {
                    pending.put(key, new MenuSheet());
                }
                ((AbstractMultimap) pending.get(key)).putEntry(eventKey, timestamp);
                // Publish the collected stats once the logger allows it
                long realtime = SystemClock.elapsedRealtime();
                // When shouldLog allows it, the current time is stored in lastLogTimes before the
                // publish task is queued, and that task then runs on the background executor.
                if (owner.shouldLog(key, realtime)) {
                    owner.lastLogTimes.put(key, realtime);
                    Object shared = ExecutorHolder.shared;
                    BackgroundExecutor.INSTANCE.execute(new StatsPublishTask(owner, key, handle));
                }
                return;
            }
            case 1:{
                String arg0 = (String) this.arg0;
                // With no screen name in arg0, the current screen is cleared only when no key is
                // set yet or the stored key matches arg1. A different key leaves the current
                // screen in place.
                if (arg0 == null) {
                    ServiceBinder binder = (ServiceBinder) this.arg3;
                    MeasurementService service = binder.service;
                    String screenKey = (String) this.arg1;
                    service.scheduler().checkOnWorkerThread();
                    String current_screen_id = service.currentScreenKey;
                    if (current_screen_id == null || current_screen_id.equals(screenKey)) {
                        service.currentScreenKey = screenKey;
                        service.currentScreen = null;
                    }
                } else {
                    String arg1 = (String) this.arg2;
                    // Otherwise a new ScreenInfo built from arg2, arg0 and the timestamp replaces
                    // the current screen, and arg1 replaces its key, whatever key was stored
                    // before.
                    ScreenInfo screen = new ScreenInfo(arg1, arg0, this.timestamp);
                    ServiceBinder binder = (ServiceBinder) this.arg3;
                    MeasurementService service = binder.service;
                    String screenKey = (String) this.arg1;
                    service.scheduler().checkOnWorkerThread();
                    String current_screen_id1 = service.currentScreenKey;
                    boolean screenChanged = current_screen_id1 == null ? true : !current_screen_id1.equals(screenKey) ? true : false;
                    service.currentScreenKey = screenKey;
                    service.currentScreen = screen;
                }
                return;
            }
            case 2:{
                PropertyRecorder recorder = (PropertyRecorder) this.arg3;
                recorder.recordProperty((String) this.arg0, (String) this.arg1, this.arg2, this.timestamp);
                return;
            }
            default:{
                ScreenTracker host = (ScreenTracker) this.arg3;
                Bundle bundle = (Bundle) this.arg0;
                ScreenInfo previous_screen = (ScreenInfo) this.arg1;
                ScreenInfo current_screen = (ScreenInfo) this.arg2;
                // screen_name and screen_class are removed from the bundle before it becomes
                // screen_view event parameters. A null bundle is passed on unchanged.
                if(bundle != null) {
                    bundle.remove("screen_name");
                    bundle.remove("screen_class");
                }
                host.logScreenView(previous_screen, current_screen, this.timestamp, true, host.helper().toEventParams("screen_view", bundle, null, false));
                return;
            }
        }
    }
}
