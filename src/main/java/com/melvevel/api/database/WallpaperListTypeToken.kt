/*
 * Holds the generic List<Wallpaper?> type so it can be read at runtime.
 */
package com.melvevel.api.database

import com.melvevel.model.Wallpaper
import com.google.common.reflect.TypeToken

class WallpaperListTypeToken : TypeToken<List<Wallpaper?>?>()
