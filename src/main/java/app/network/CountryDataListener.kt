package app.network

/**
 * Receives the body of the country lookup (JSON with status, country, regionName, city, isp, org).
 */
interface CountryDataListener {
    fun onCountryDataReceived(response: String?)
}
