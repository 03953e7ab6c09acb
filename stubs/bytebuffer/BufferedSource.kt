// Stand-in for okio's Buffer as a source (its head segment is internal there): reads and skips over a chain of segments.
package bytebuffer

import java.io.ByteArrayOutputStream
import java.nio.charset.Charset

class BufferedSource(@JvmField var head: BufferSegment?) {
    /** The byte at offset pos from the start. */
    fun getByte(pos: Long): Byte {
        var s = head
        var offset = pos
        while (s != null) {
            val size = s.limit - s.pos
            if (offset < size) return s.data[s.pos + offset.toInt()]
            offset -= size
            s = s.next
        }
        throw IndexOutOfBoundsException("pos=$pos")
    }

    /** Reads and removes byteCount bytes as a string. */
    fun readString(byteCount: Long, charset: Charset): String {
        val out = ByteArrayOutputStream()
        var left = byteCount
        while (left > 0) {
            val s = head ?: throw java.io.EOFException()
            val n = minOf(left, (s.limit - s.pos).toLong()).toInt()
            out.write(s.data, s.pos, n)
            left -= n
            consume(s, n)
        }
        return String(out.toByteArray(), charset)
    }

    /** Removes byteCount bytes. */
    fun skip(byteCount: Long) {
        var left = byteCount
        while (left > 0) {
            val s = head ?: throw java.io.EOFException()
            val n = minOf(left, (s.limit - s.pos).toLong()).toInt()
            left -= n
            consume(s, n)
        }
    }

    private fun consume(s: BufferSegment, n: Int) {
        s.pos += n
        if (s.pos == s.limit) head = s.next
    }
}
