/*
 * Logs a warning when frames passed in bitmap form (format -1) arrive at a streaming rate, and
 * repeats it at most once per MAX_REPORT_DELAY_MILLIS. checkFrame records the arrival time of each
 * such frame in frameTimestamps and keeps only the last five. Once five are held and the oldest is
 * under five seconds old, it logs, unless the previous warning in lastWarnTime was logged too
 * recently. Both fields are unsynchronized instance state shared across calls.
 */
package vision;

import android.os.SystemClock;
import android.util.Log;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import app.dialog.Checks;

import common.TagLogger;

import image.FrameImage;

public final class BitmapFrameChecker {
    public static final TagLogger LOGGER;
    private static final long MAX_REPORT_DELAY_MILLIS;
    private static final long MAX_STREAMING_FRAME_DELAY_MILLIS = 5000L;

    public final LinkedList frameTimestamps = new LinkedList();
    public long lastWarnTime = -1L;

    static {
        LOGGER = new TagLogger("StreamingFormatChecker", "");
        MAX_REPORT_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(5L);
    }

    public final void checkFrame(FrameImage image) {
        // only frames passed as a Bitmap (format -1) are tracked
        if (image.format != -1) return;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        LinkedList linkedList = this.frameTimestamps;
        linkedList.add(elapsedRealtime);
        // The list can reach six only right after add, so trimming here keeps exactly the five
        // newest stamps; e.g. stamps 1000, 2000, 3000, 4000 and 4500 span 3500 ms, under 5000, so
        // a warning is due.
        if (linkedList.size() > 5) linkedList.removeFirst();
        if (linkedList.size() == 5) {
            Long oldest = (Long) linkedList.peekFirst();
            Checks.checkNotNull(oldest);
            if (elapsedRealtime - oldest < MAX_STREAMING_FRAME_DELAY_MILLIS) {
                long lastWarn = this.lastWarnTime;
                // -1 means no warning has been logged yet; otherwise a new one needs at least five
                // seconds since the last.
                if (lastWarn == -1 || elapsedRealtime - lastWarn >= MAX_REPORT_DELAY_MILLIS) {
                    this.lastWarnTime = elapsedRealtime;
                    TagLogger logger = LOGGER;
                    // Level 5 is Android's WARN, so the message is built only when that level is
                    // enabled for the tag.
                    if (Log.isLoggable(logger.tag, 5)) {
                        Log.w("StreamingFormatChecker", logger.prefix("ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap object. This is inefficient. Please use YUV_420_888 format for camera2 API or NV21 format for (legacy) camera API and directly pass down the byte array to ML Kit."));
                    }
                }
            }
        }
    }
}
