package app.util3

/** [helpers.decryptHexAes] under the class name some callers use; it decodes nothing. */
object AesDecryptor {
    @JvmStatic fun decryptHexAes(hex: String): String = helpers.decryptHexAes(hex)
}
