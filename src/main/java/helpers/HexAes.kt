package helpers

/**
 * Stands where the app decrypts its hidden hex string resource. It decodes nothing: it always
 * throws, and each caller catches the failure and keeps its previous value.
 */
fun decryptHexAes(hex: String): String =
    throw UnsupportedOperationException("decryptHexAes: hidden strings are not decoded (${hex.length} hex chars)")
