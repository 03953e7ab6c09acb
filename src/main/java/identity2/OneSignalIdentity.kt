/*
 * Holds an identity's two ids and writes them to a JSON object under keys that match the property
 * names.
 */
package identity2

import org.json.JSONObject

class OneSignalIdentity(
    val onesignalId: String,
    val externalId: String
) {
    @Throws(org.json.JSONException::class)
    fun toJSONObject(): JSONObject {
        return JSONObject()
            .put("onesignalId", onesignalId)
            .put("externalId", externalId)
    }
}
