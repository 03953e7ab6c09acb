package app.util2

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.melvevel.api.database.WallpaperListTypeToken
import com.melvevel.model.SiteData
import com.melvevel.model.Wallpaper

/**
 * The Room type converters of AppDatabase (uniqueSet) and APIDatabase (categoryData), kept apart from
 * GeneralHelper and i_2 so that the databases compile on their own. Same rules as
 * GeneralHelper.splitToSet and i_2.parseWallpapers.
 */
object RoomConverters {

    /** "a, b,a" gives [a, b]; an empty or null string gives an empty set. */
    @TypeConverter
    @JvmStatic
    fun splitToSet(value: String?): LinkedHashSet<Any> =
        if (value.isNullOrEmpty()) LinkedHashSet() else value.split(",").map { it.trim() }.toCollection(LinkedHashSet())

    /** The stored form of a set: its elements joined with commas, in order. */
    @TypeConverter
    @JvmStatic
    fun joinSet(set: Set<*>?): String = set?.joinToString(",") ?: ""

    /** categoryData of wallpaper_category, stored as Gson JSON. */
    @TypeConverter
    @JvmStatic
    fun parseWallpapers(json: String?): List<Wallpaper> =
        if (json.isNullOrEmpty()) emptyList() else Gson().fromJson<List<Wallpaper?>?>(json, WallpaperListTypeToken().type)?.filterNotNull() ?: emptyList()

    /** categoryData of site_category, stored as Gson JSON. */
    @TypeConverter
    @JvmStatic
    fun parseSiteData(json: String?): List<SiteData> =
        if (json.isNullOrEmpty()) emptyList() else Gson().fromJson<List<SiteData>?>(json, object : com.google.gson.reflect.TypeToken<List<SiteData>>() {}.type) ?: emptyList()
}
