// Stand-in for okio's Segment (internal there): bytes data[pos until limit], linked to the next segment.
package bytebuffer

class BufferSegment(
    @JvmField val data: ByteArray,
    @JvmField var pos: Int,
    @JvmField var limit: Int,
) {
    @JvmField
    var next: BufferSegment? = null
}
