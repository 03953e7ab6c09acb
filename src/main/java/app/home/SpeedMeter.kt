package app.home

import android.net.TrafficStats
import android.os.Handler
import android.os.Looper
import app.util.AppUtils

/**
 * Live transfer rate of the device: once a second the listener gets the bytes received and sent
 * during that second, e.g. "12.00 KB/s". A new listener replaces the previous one.
 */
class SpeedMeter {
    private val handler = Handler(Looper.getMainLooper())
    private var listener: ((String) -> Unit)? = null
    private var lastBytes = 0L

    private val tick = object : Runnable {
        override fun run() {
            val total = TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes()
            val perSecond = if (lastBytes == 0L || total < lastBytes) 0L else total - lastBytes
            lastBytes = total
            listener?.invoke(AppUtils.formatFileSize(perSecond) + "/s")
            handler.postDelayed(this, 1000L)
        }
    }

    fun setListener(listener: (String) -> Unit) {
        this.listener = listener
        handler.removeCallbacks(tick)
        lastBytes = 0L
        tick.run()
    }

    /** Stops the ticks and lets go of the listener, until the next setListener. */
    fun stop() {
        listener = null
        handler.removeCallbacks(tick)
    }
}
