package app.network

import com.melvevel.AppLifeCycle
import com.melvevel.api.ApiService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit ApiService on the base address stored in the app's preference "base_URL"
 * (the config response writes it again); a changed address builds a new service.
 */
object ApiServiceProvider {
    private var baseUrl: String? = null
    private var service: ApiService? = null

    @JvmStatic
    @Synchronized
    fun apiService(): ApiService {
        val url = AppLifeCycle.sharedPreferences.getString("base_URL", "").toString()
        if (service == null || url != baseUrl) {
            service = Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService::class.java)
            baseUrl = url
        }
        return service!!
    }
}
