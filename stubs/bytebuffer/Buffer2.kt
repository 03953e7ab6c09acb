// Stand-in for okio's SegmentedByteString (segments and directory are internal there): byte segments and their end offsets.
package bytebuffer

class Buffer2(
    @JvmField val segments: Array<ByteArray>,
    @JvmField val directory: IntArray,
)
