package app.network;

/**
 * Receives the body of the country lookup (JSON with status, country, regionName, city, isp, org).
 */
public interface CountryDataListener {
    void onCountryDataReceived(String response);
}
