/*
 * Publishes the timing statistics gathered for one StatsKey. For each LogEventKey in that key's
 * pending multimap, it copies and sorts the recorded durations and reduces them to an average and
 * five percentile values. It then wraps those values, with the sample count, in a detection record
 * and queues a DispatchRunnable on the background executor. Once every event key has been queued,
 * the pending entry for the StatsKey is removed, so DeferredTask starts a new multimap for later
 * events.
 */
package app.util3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.RandomAccess;

import app.common.OfflineQueryCallable;
import clients.ClientHandle;
import config.ClientConfig;
import dispatch.DispatchRunnable;
import executors.BackgroundExecutor;
import executors.ExecutorHolder;
import records.DetectionRecordBuilder;
import stats.DurationStatsBuilder;

public final class StatsPublishTask implements Runnable {
    public final StatsLogger owner;
    public final StatsKey key;
    public final ClientHandle callback;

    public StatsPublishTask(StatsLogger owner, StatsKey key, ClientHandle callback) {
        super();
        this.owner = owner;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void run() {
        StatsLogger statsLogger = owner;
        HashMap pending = statsLogger.pendingStats;
        StatsKey key = this.key;
        AbstractMultimap map = (AbstractMultimap) pending.get(key);
        // If nothing is pending for the key, for example because an earlier run already removed
        // it, the task does nothing.
        if(map != null) {
            for(Object predictionInfo : (CollectionView) map.keySet()) {
                //Sort List
                Collection values = (Collection) map.map.get(predictionInfo);
                if (values == null) {
                    values = new ArrayList(3);
                }
                List list = (List) values;
                // The values are wrapped in a multimap-backed list view and copied into a new
                // ArrayList, so the sort below works only on the copy.
                ArrayList arrayList = new ArrayList<>(list instanceof RandomAccess
                        ? new RandomAccessList(map, predictionInfo, list, null)
                        : new DialogClickListener(map, predictionInfo, list, null));
                Collections.sort(arrayList);
                //Get Statistics
                DurationStatsBuilder percentileFinal = new DurationStatsBuilder();
                long sum = 0L;
                for (Long statPer : (ArrayList<Long>) arrayList) {
                    sum += statPer;
                }
                // The average uses integer division: samples 10, 20 and 40 sum to 70 and give 23.
                // Every statistic is masked with 0x7FFFFFFFFFFFFFFF, which clears the sign bit.
                percentileFinal.average = Long.valueOf(sum / arrayList.size()) & 0x7FFFFFFFFFFFFFFFL;
                // The five percentile calls use 100, 75, 50, 25 and 0 on the sorted copy and fill
                // max, p75, median, p25 and min.
                percentileFinal.max = Long.valueOf(StatsLogger.percentile(arrayList, 100.0)) & 0x7FFFFFFFFFFFFFFFL;
                percentileFinal.p75 = Long.valueOf(StatsLogger.percentile(arrayList, 75.0)) & 0x7FFFFFFFFFFFFFFFL;
                percentileFinal.median = Long.valueOf(StatsLogger.percentile(arrayList, 50.0)) & 0x7FFFFFFFFFFFFFFFL;
                percentileFinal.p25 = Long.valueOf(StatsLogger.percentile(arrayList, 25.0)) & 0x7FFFFFFFFFFFFFFFL;
                percentileFinal.min = Long.valueOf(StatsLogger.percentile(arrayList, 0.0)) & 0x7FFFFFFFFFFFFFFFL;
                DurationStats latencyTimer = new DurationStats(percentileFinal);
                //End Statistic

                int samplingPercentage = arrayList.size();
                ClientConfig options = (ClientConfig) this.callback.options;
                LogEventKey callerKey = (LogEventKey) predictionInfo;
                DetectionRecordBuilder builder = new DetectionRecordBuilder();
                // The record type is TYPE_THICK when the client options set useThickClient, and
                // TYPE_THIN otherwise.
                int detectionEventType = options.useThickClient ? ModuleType.TYPE_THICK : ModuleType.TYPE_THIN;
                builder.type = detectionEventType;
                LogEventStatsBuilder detectionLogEvent = new LogEventStatsBuilder();

                // eventCount is the number of samples for this event key, taken from
                // samplingPercentage and masked to a non-negative int.
                detectionLogEvent.eventCount = Integer.valueOf(samplingPercentage).intValue() & 0x7fffffff;
                detectionLogEvent.logEventKey = callerKey;
                detectionLogEvent.inferenceDurationStats = latencyTimer;
                UrlTask detection = new UrlTask(detectionLogEvent);
                builder.logEventStats = detection;

                OfflineQueryCallable logger = new OfflineQueryCallable(builder, 0);
                String logSourceName = statsLogger.logSourceName();
                Object shared = ExecutorHolder.shared;
                BackgroundExecutor.INSTANCE.execute(new DispatchRunnable(statsLogger, logger, key, logSourceName, 6));
            }
            pending.remove(key);
        }
    }
}
