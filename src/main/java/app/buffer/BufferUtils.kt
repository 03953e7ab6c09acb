/*
 * Byte-level helpers for a segmented buffer whose segments form a ring linked by next, each
 * holding readable data between pos and limit. rangeEquals and selectPrefix walk that ring by
 * hand, hopping to the next segment whenever the read position reaches limit. readLine reads one
 * line of UTF-8 text and consumes its terminator. selectPrefix matches the bytes at the head
 * against the flattened trie of a SelectOptions and returns the option index, -1 for no match, or
 * -2 when the input ran out mid-match and truncation was asked for.
 */
package app.buffer

import bytebuffer.BufferSegment
import bytebuffer.BufferedSource
import bytebuffer.SelectOptions

internal object BufferUtils {
    /**
     * Compares bytes[1 until bytesSize] with the buffer starting at segmentPos, so byte 0 is not
     * checked here and segmentPos must point where bytes[1] belongs; a bytesSize of 1 or less
     * returns true at once.
     */
    fun rangeEquals(
        segment: BufferSegment,
        segmentPos: Int,
        bytes: ByteArray,
        bytesSize: Int
    ): Boolean {
        var segment: BufferSegment = segment
        var segmentPos: Int = segmentPos
        var segmentLimit: Int = segment.limit
        var data: ByteArray = segment.data

        var i = 1
        while (i < bytesSize) {
            if (segmentPos == segmentLimit) {
                segment = segment.next!!
                data = segment.data
                segmentPos = segment.pos
                segmentLimit = segment.limit
            }
            if (data[segmentPos] != bytes[i]) return false
            segmentPos++
            i++
        }
        return true
    }

    /**
     * limit is the offset of the byte that ends the line: for "ab\r\n" limit is 3 and the byte at
     * 2 is \r, so "ab" is read and both terminator bytes are skipped.
     */
    fun readLine(source: BufferedSource, limit: Long): String {
        // A line ending in \r\n drops both bytes; otherwise only the \n is skipped.
        if (limit > 0 && source.getByte(limit - 1) == '\r'.code.toByte()) {
            val result: String = source.readString(limit - 1, Charsets.UTF_8)
            source.skip(2)
            return result
        }

        val result: String = source.readString(limit, Charsets.UTF_8)
        source.skip(1)
        return result
    }

    val HEX_DIGITS: ByteArray =
        "0123456789abcdef".toByteArray()

    fun selectPrefix(
        source: BufferedSource,
        options: SelectOptions,
        selectTruncated: Boolean
    ): Int {
        val head: BufferSegment = source.head ?: return if (selectTruncated) -2 else -1

        var s: BufferSegment? = head
        var data: ByteArray = head.data
        var pos: Int = head.pos
        var limit: Int = head.limit

        // Each trie node is [scanOrSelect, possibleResult, ...]. A negative first value -n is
        // followed by n bytes to scan and then one next step; a positive n is followed by n choice
        // bytes and then n next steps in the same order.
        val trie: IntArray = options.trie
        var trieIndex = 0
        var result = -1

        checkScan@ while (true) {
            val scanOrSelect: Int = trie[trieIndex++]

            // Each node may record the option matched up to this point.
            val possibleResult: Int = trie[trieIndex++]
            if (possibleResult != -1) {
                result = possibleResult
            }

            if (s == null) break

            val nextStep: Int

            if (scanOrSelect < 0) {
                // Scan through the prefix, advancing the source if possible.
                val scanByteCount = -1 * scanOrSelect
                val trieLimit = trieIndex + scanByteCount
                while (true) {
                    val scanByte: Int = data[pos++].toInt() and 0xff
                    if (scanByte != trie[trieIndex++]) return result

                    val scanComplete = trieIndex == trieLimit

                    if (pos == limit) {
                        s = s!!.next!!
                        pos = s.pos
                        limit = s.limit
                        data = s.data
                        // Coming back round to head means every segment has been read.
                        if (s === head) {
                            // Source exhausted before the scan finished.
                            if (!scanComplete) break@checkScan
                            s = null
                        }
                    }

                    if (scanComplete) {
                        nextStep = trie[trieIndex]
                        break
                    }
                }
            } else {
                // Select: match a single byte against several choices.
                val selectChoiceCount = scanOrSelect
                val selectByte: Int = data[pos++].toInt() and 0xff

                val selectLimit = trieIndex + selectChoiceCount
                while (true) {
                    if (trieIndex == selectLimit) return result

                    if (selectByte == trie[trieIndex]) {
                        nextStep = trie[trieIndex + selectChoiceCount]

                        if (pos == limit) {
                            s = s!!.next!!
                            pos = s.pos
                            limit = s.limit
                            data = s.data
                            if (s === head) {
                                s = null // No more segments! Any match will depend on selectTruncated.
                            }
                        }
                        break
                    }

                    trieIndex++
                }
            }

            if (nextStep >= 0) return nextStep
            // A negative step points at the next trie node.
            trieIndex = -nextStep
        }

        // Reached only when input ended, either because s was null at a node or because a scan
        // broke out early.
        return if (selectTruncated) -2 else result
    }
}
