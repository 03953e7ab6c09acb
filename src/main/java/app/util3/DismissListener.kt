package app.util3

import java.net.URI

/**
 * Normalizes an address that the config response sends ("./" and "../" segments removed); an
 * address that is not a valid URI throws URISyntaxException.
 */
object DismissListener {
    @JvmStatic
    fun normalize(url: String): String = URI(url).normalize().toString()
}
