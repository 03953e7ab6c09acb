package com.melvevel.api

import com.melvevel.model.GamesResponse
import com.melvevel.model.SearchEngineResponse
import com.melvevel.model.SiteCategoryResponse
import com.melvevel.model.TrendingSearchResponse
import com.melvevel.model.WallpaperResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Paths are relative to the base URL of the Retrofit instance. Each call returns the raw Response,
 * so callers must check isSuccessful.
 */
interface ApiService {
    /**
     * Get the search engine data from API
     */
    @GET("search-engine")
    suspend fun getSearchEngine(): Response<SearchEngineResponse>

    /**
     * Get the trending searchs data from API
     */
    @GET("trending-search")
    suspend fun getTrendingSearches(): Response<TrendingSearchResponse>

    /**
     * Get the site category data from API
     */
    @GET("site")
    suspend fun getSiteCategory(): Response<SiteCategoryResponse>

    /**
     * Get the game data from API
     */
    @GET("game")
    suspend fun getGameData(): Response<GamesResponse>

    /**
     * Get the selected wallpaper data from API
     */
    @GET("selected-wallpaper")
    suspend fun getSelectedWallpaper(): Response<WallpaperResponse>

    /**
     * Get the wallpaper data from API
     */
    @GET("wallpaper")
    suspend fun getWallpaper(): Response<WallpaperResponse>


/**
 * The body is returned unparsed as ResponseBody; the caller must read and close it.
 */
@GET("com.melvevel")
    suspend fun getPreferenceData(): Response<ResponseBody>


    /**
     * FormUrlEncoded is required for FieldMap; each map entry becomes one form field.
     */
    @FormUrlEncoded
    @POST("sign-in")
    suspend fun getSignIn(@FieldMap map: Map<String, String>): Response<ResponseBody>
}
