package app.buffer

import bytebuffer.Buffer2

internal object SegmentIndexLookup {
    /**
     * Binary search over the directory; returns the matching index or, if there is none,
     * the insertion point.
     */
    fun findSegmentIndex(instance: Buffer2, index: Int): Int {
        // Assumes the first segments.size directory entries are sorted ascending.
        val directory = instance.directory
        val bias = index + 1
        var low = 0
        var high: Int = instance.segments.size - 1
        while (low <= high) {
            // Parsed as (low + high) ushr 1; the unsigned shift keeps the midpoint non-negative
            // even if the sum overflows Int.
            val mid = low + high ushr 1
            val directoryValue = directory[mid]
            if (directoryValue < bias) {
                low = mid + 1
            } else if (directoryValue > bias) {
                high = mid - 1
            } else {
                return mid
            }
        }
        // With directory [3, 7], index 2 gives bias 3 and returns 0. Index 3 gives bias 4 and
        // returns insertion point 1.
        return low
    }
}
