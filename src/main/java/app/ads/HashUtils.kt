package app.ads

/** Spreads a key's hash code over all bits (Murmur3 mixing), for the compact hash tables. */
object HashUtils {
    @JvmStatic
    fun hash(key: Any?): Int {
        val code = key?.hashCode() ?: 0
        return Integer.rotateLeft(code * -0x3361d2af, 15) * 0x1b873593
    }
}
