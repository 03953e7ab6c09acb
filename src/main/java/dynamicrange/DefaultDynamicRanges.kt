package dynamicrange

import adapter.ProtoFieldWriter

/** CameraX's dynamic ranges below API 33: standard dynamic range only. */
internal object DefaultDynamicRanges {
    @JvmField val instance = ProtoFieldWriter(LinkedHashSet<Any?>(listOf("SDR")))
}
