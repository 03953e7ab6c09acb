/*
 * Serializes the current identity as JSON, nesting the OneSignalIdentity object under the
 * "current" key.
 */
package identity2

import org.json.JSONObject

class CurrentIdentity(
    val current: OneSignalIdentity,
) {
    @Throws(org.json.JSONException::class)
    fun toJSONObject(): JSONObject {
        return JSONObject()
            .put("current", current.toJSONObject())
    }
}
