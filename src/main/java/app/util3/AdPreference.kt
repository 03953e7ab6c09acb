/*
 * Caches a remote JSON configuration in preferences and reads parts of it back for the ad code.
 * parseAndSaveAdConfig parses one response and writes each recognised field through i_2.n() under
 * its own key name, using putPreferenceValue or a direct editor. The getters keep no state of
 * their own: some read through i_2.n() and some through PreferenceHelper.getString, and each
 * returns its default ("google", "", false or 0) when nothing is stored under its key.
 * getStringSafe and getBooleanSafe turn a missing or mistyped field into a logged default, so one
 * bad field does not stop the parse.
 */
package app.util3

import com.google.common.reflect.PreferenceHelper
import app.util.AppUtils
import com.google.common.reflect.i_2
import org.json.JSONObject

object AdPreference {
    var defaultText: String = ""
    // Property forms the ads code reads; the getter functions below stay for the callers that call them.
    @get:JvmName("adsPriority") val adsPriority: String get() = getAdsPriority()
    /**
     * Each property getter has an explicit JVM name because its default name (getAdsPriority,
     * isAdMobEnabled and so on) would clash with the function of the same signature declared
     * below; the property only calls that function, so both forms return the same value.
     */
    @get:JvmName("adMobEnabled") val isAdMobEnabled: Boolean get() = isAdMobEnabled()
    @get:JvmName("facebookAdEnabled") val isFacebookAdEnabled: Boolean get() = isFacebookAdEnabled()
    @get:JvmName("adMobBanner1Id") val adMobBanner1Id: String get() = getAdMobBanner1Id()
    @get:JvmName("adMobBanner2Id") val adMobBanner2Id: String get() = getAdMobBanner2Id()
    /**
     * Despite the property name, this returns the AdMob interstitial id from getAdMobInter1Id,
     * stored under AD_MOB_APP_ID_Inter1.
     */
    @get:JvmName("googleInter1Id") val googleInter1Id: String get() = getAdMobInter1Id()
    @get:JvmName("facebookBanner1Id") val facebookBanner1Id: String get() = getFacebookBanner1Id()
    @get:JvmName("facebookBanner2Id") val facebookBanner2Id: String get() = getFacebookBanner2Id()
    @get:JvmName("facebookInter1Id") val facebookInter1Id: String get() = getFacebookInter1Id()
    @get:JvmName("googleBannerCount") val googleBannerCount: Int get() = getGoogleBannerCount()
    @get:JvmName("facebookBannerCount") val facebookBannerCount: Int get() = getFacebookBannerCount()
    fun getAdsPriority(): String{
        // Falls back to "google", which is also the value parseAndSaveAdConfig stores when the
        // response lacks app_AdsPriority.
        return PreferenceHelper.getString("app_AdsPriority", "google")
    }
    fun isAdMobEnabled(): Boolean{
        // Read through i_2.n(), the same object parseAndSaveAdConfig writes AD_MOB_STATUS through;
        // false when the key is absent.
        return i_2.n().getBoolean("AD_MOB_STATUS", false)
    }
    fun getAdMobBanner1Id(): String{
        return PreferenceHelper.getString("AD_MOB_APP_ID_Banner1", "")
    }
    fun getAdMobBanner2Id(): String{
        return PreferenceHelper.getString("AD_MOB_APP_ID_Banner2", "")
    }
    fun getAdMobInter1Id(): String{
        return PreferenceHelper.getString("AD_MOB_APP_ID_Inter1", "")
    }

    /**
     * org.json accepts a JSON boolean or the strings "true" and "false" here, and throws
     * JSONException for a missing key or any other value. That exception is logged and answered
     * with false, so a caller cannot tell an absent flag from a stored false.
     */
    fun getBooleanSafe(key: String, jObject: JSONObject): Boolean {
        return try {
            jObject.getBoolean(key)
        } catch (e: Exception) {
            AppUtils.reportTabValue("AdPreference", "getBoolean catch : $e")
            false
        }
    }

    fun getFName(): String{
        return PreferenceHelper.getString("f_name", "")
    }
    fun isFacebookAdEnabled(): Boolean {
        return i_2.n().getBoolean("FACEBOOK_AD_STATUS", false)
    }
    fun getFacebookBannerCount(): Int {
        // Read with getInt, which matches the Int that parseAndSaveAdConfig writes for this key
        // after toInt().
        return i_2.n().getInt("app_FacebookBannerCount", 0)
    }
    fun getFacebookInterCount(): Int {
        return i_2.n().getInt("app_FacebookInterCount", 0)
    }

    fun getFacebookBanner1Id(): String {
        return PreferenceHelper.getString("FB_Banner_ID1", "")
    }
    fun getFacebookBanner2Id(): String {
        return PreferenceHelper.getString("FB_Banner_ID2", "")
    }
    fun getFacebookInter1Id(): String {
        return PreferenceHelper.getString("FB_Inter_ID1", "")
    }

    fun getGName(): String {
        return PreferenceHelper.getString("g_name", "")
    }

    fun getGoogleBannerCount(): Int {
        return i_2.n().getInt("app_GoogleBannerCount", 0)
    }

    fun getGoogleInterCount(): Int {
        return i_2.n().getInt("app_GoogleInterCount", 0)
    }


    /**
     * org.json's getString turns a non-string value into its text form, so a number 7 comes back
     * as "7". A missing key throws, and in that case defaultValue is returned after logging.
     */
    fun getStringSafe(key: String, defaultValue: String, jObject: JSONObject): String {
        return try {
            jObject.getString(key)
        } catch (e: Exception) {
            AppUtils.reportTabValue("AdPreference", "getString catch : $e")
            defaultValue
        }
    }

    /**
     * Copies each known field into preferences under the same key, in a fixed order. Invalid JSON
     * throws in the JSONObject constructor and is caught by the outer handler, so nothing is
     * written. Each value is saved by its own apply() call, so a failure part way leaves the
     * earlier keys updated and the later ones with their previous values.
     */
    fun parseAndSaveAdConfig(responseBody: String) {
        try {
            AppUtils.reportTabValue("AdPreference", "response : $responseBody")
            val obj = JSONObject(responseBody)

            // The URL fields sit in their own try. An exception among them is logged with the raw
            // response, not the exception, and parsing goes on with g_name, so a URL problem does
            // not block the settings below.
            try {
                var baseUrl = getStringSafe("base_URL", "", obj)

                baseUrl = DismissListener.normalize(baseUrl)
                i_2.n()
                    .putPreferenceValue("base_URL", baseUrl)

                val iconUrl = DismissListener.normalize(getStringSafe("icon_URL", "", obj))
                i_2.n()
                    .putPreferenceValue("icon_URL", iconUrl)

                val imgUrl = DismissListener.normalize(getStringSafe("img_URL", "", obj))
                i_2.n()
                    .putPreferenceValue("img_URL", imgUrl)

                val speedTest = DismissListener.normalize(getStringSafe("speed_test", "", obj))
                i_2.n()
                    .putPreferenceValue("speed_test", speedTest)

                val fAQs = DismissListener.normalize(getStringSafe("app_FAQs", "", obj))
                i_2.n()
                    .putPreferenceValue("app_FAQs", fAQs)

                val apREPORT = DismissListener.normalize(getStringSafe("app_REPORT", "", obj))
                i_2.n()
                    .putPreferenceValue("app_REPORT", apREPORT)

                val googleUrl = DismissListener.normalize(getStringSafe("google_URL", "", obj))
                i_2.n()
                    .putPreferenceValue("google_URL", googleUrl)

                val dataUsers = DismissListener.normalize(getStringSafe("data_Users_URL", "", obj))
                i_2.n()
                    .putPreferenceValue("data_Users_URL", dataUsers)
            } catch (e: Exception) {
                AppUtils.reportTabValue("AdPreference", "catch base URLS: $responseBody")
            }

            val gName = getStringSafe("g_name", "", obj)
            // Written with a direct editor instead of putPreferenceValue. For a String both paths
            // end in putString plus apply(), so the stored result is the same.
            i_2.n().edit().putString("g_name", gName).apply()

            val fName = getStringSafe("f_name", "", obj)
            i_2.n().edit().putString("f_name", fName).apply()

            val redirect = getBooleanSafe("app_redirectOtherAppStatus", obj)
            i_2.n().putPreferenceValue("app_redirectOtherAppStatus", redirect)

            val newPackage = getStringSafe("app_newPackageName", "", obj)
            i_2.n().putPreferenceValue("app_newPackageName", newPackage)

            val updateDialog = getBooleanSafe("app_updateAppDialogStatus", obj)
            i_2.n()
                .putPreferenceValue("app_updateAppDialogStatus", updateDialog)

            // toInt() throws NumberFormatException for a non-numeric value such as "abc". Only the
            // outer handler catches it, so every key after this one keeps its previous value. A
            // missing key stores 28.
            val versionCode = getStringSafe("app_versionCode", "28", obj).toInt()
            i_2.n()
                .putPreferenceValue("app_versionCode", versionCode)

            // When the field is missing, the default is the packageName of i_2.l().
            val packageName = getStringSafe("app_UpdatePackageName", i_2.l().packageName, obj)
            i_2.n()
                .putPreferenceValue("app_UpdatePackageName", packageName)

            val privacy = getStringSafe("Privacy_Policy", "", obj)
            i_2.n().putPreferenceValue("Privacy_Policy", privacy)

            val term = getStringSafe("Term_Condition", "", obj)
            i_2.n().putPreferenceValue("Term_Condition", term)

            val oneSignalId = getStringSafe("app_OneSingleID", "", obj)
            i_2.n().putPreferenceValue("app_OneSingleID", oneSignalId)

            val dialogShow = getBooleanSafe("Dialog_Show", obj)
            i_2.n().putPreferenceValue("Dialog_Show", dialogShow)

            // Ads INTER CLICK
            val interClick = getStringSafe("app_InterClickCountAd", "0", obj).toInt() + 1
            // The stored count is one more than the server value: "3" is saved as 4, and a missing
            // key saves 1. The same toInt() failure rule as for app_versionCode applies.
            i_2.n()
                .putPreferenceValue("app_InterClickCountAd", interClick)

            // The four counts are stored as Int to match the getInt reads in getGoogleInterCount
            // and the other count getters. Had they been stored as strings, those reads would
            // throw ClassCastException.
            val googleInterCount = getStringSafe("app_GoogleInterCount", "0", obj).toInt()
            i_2.n()
                .putPreferenceValue("app_GoogleInterCount", googleInterCount)

            val faceInterCount = getStringSafe("app_FacebookInterCount", "0", obj).toInt()
            i_2.n()
                .putPreferenceValue("app_FacebookInterCount", faceInterCount)

            val googleBannerCount = getStringSafe("app_GoogleBannerCount", "0", obj).toInt()
            i_2.n()
                .putPreferenceValue("app_GoogleBannerCount", googleBannerCount)

            val faceBannerCount = getStringSafe("app_FacebookBannerCount", "0", obj).toInt()
            i_2.n()
                .putPreferenceValue("app_FacebookBannerCount", faceBannerCount)

            val priority = getStringSafe("app_AdsPriority", "google", obj)
            i_2.n()
                .putPreferenceValue("app_AdsPriority", priority)

            val allShow = getBooleanSafe("app_AllAdShowStatus", obj)
            i_2.n()
                .putPreferenceValue("app_AllAdShowStatus", allShow)

            // A missing or malformed flag stores false and overwrites any earlier true, so
            // isAdMobEnabled and isFacebookAdEnabled follow the latest response, not the last good
            // one.
            val adMob = getBooleanSafe("AD_MOB_STATUS", obj)
            i_2.n().putPreferenceValue("AD_MOB_STATUS", adMob)

            val facebookAd = getBooleanSafe("FACEBOOK_AD_STATUS", obj)
            i_2.n()
                .putPreferenceValue("FACEBOOK_AD_STATUS", facebookAd)

            val nativeAds = getBooleanSafe("Native_Ads_On", obj)
            i_2.n().putPreferenceValue("Native_Ads_On", nativeAds)

            val bannerAds = getBooleanSafe("Banner_Ads_On", obj)
            i_2.n().putPreferenceValue("Banner_Ads_On", bannerAds)

            val openad = getBooleanSafe("AD_MOB_OpenAd_STATUS", obj)
            i_2.n().putPreferenceValue("AD_MOB_OpenAd_STATUS", openad)

            // ads ID
            val admOpenAd1 = getStringSafe("AD_MOB_APP_ID_OpenAd1", "", obj)
            // Id fields store the empty string when absent, which is also the default the id
            // getters return.
            i_2.n()
                .putPreferenceValue("AD_MOB_APP_ID_OpenAd1", admOpenAd1)

            val admOpenAd2 = getStringSafe("AD_MOB_APP_ID_OpenAd2", "", obj)
            i_2.n()
                .putPreferenceValue("AD_MOB_APP_ID_OpenAd2", admOpenAd2)

            val admInter1 = getStringSafe("AD_MOB_APP_ID_Inter1", "", obj)
            i_2.n()
                .putPreferenceValue("AD_MOB_APP_ID_Inter1", admInter1)

            val admInter2 = getStringSafe("AD_MOB_APP_ID_Inter2", "", obj)
            i_2.n()
                .putPreferenceValue("AD_MOB_APP_ID_Inter2", admInter2)

            val admBanner1 = getStringSafe("AD_MOB_APP_ID_Banner1", "", obj)
            i_2.n()
                .putPreferenceValue("AD_MOB_APP_ID_Banner1", admBanner1)

            val admBanner2 = getStringSafe("AD_MOB_APP_ID_Banner2", "", obj)
            i_2.n()
                .putPreferenceValue("AD_MOB_APP_ID_Banner2", admBanner2)

            val admNative1 = getStringSafe("AD_MOB_APP_ID_Native1", "", obj)
            i_2.n()
                .putPreferenceValue("AD_MOB_APP_ID_Native1", admNative1)

            val admNative2 = getStringSafe("AD_MOB_APP_ID_Native2", "", obj)
            i_2.n()
                .putPreferenceValue("AD_MOB_APP_ID_Native2", admNative2)

            // FB ids
            val adsPriority = getStringSafe("FB_Banner_ID1", "", obj)
            i_2.n()
                .putPreferenceValue("FB_Banner_ID1", adsPriority)

            val fbBanner2 = getStringSafe("FB_Banner_ID2", "", obj)
            i_2.n()
                .putPreferenceValue("FB_Banner_ID2", fbBanner2)

            val fbInter1 = getStringSafe("FB_Inter_ID1", "", obj)
            i_2.n()
                .putPreferenceValue("FB_Inter_ID1", fbInter1)

            val fbInter2 = getStringSafe("FB_Inter_ID2", "", obj)
            i_2.n()
                .putPreferenceValue("FB_Inter_ID2", fbInter2)

            val fbNative1 = getStringSafe("FB_Native_ID1", "", obj)
            i_2.n()
                .putPreferenceValue("FB_Native_ID1", fbNative1)

            val fbNative2 = getStringSafe("FB_Native_ID2", "", obj)
            i_2.n()
                .putPreferenceValue("FB_Native_ID2", fbNative2)

        } catch (e: Exception) {
            // Catches invalid JSON and toInt() failures alike. It only logs, so the caller gets no
            // signal that the config was saved only in part or not at all.
            AppUtils.reportTabValue("AdPreference", "setData catch : $e")
        }
    }
}
