package callbacks

import app.network.CountryDataListener
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

/**
 * Volley GET of the country-lookup address; the body goes to the listener. The error listener
 * gets the failure when it is a Volley Response.ErrorListener.
 */
class InsertTabCallable(url: String, listener: CountryDataListener, errorListener: Any?) :
    StringRequest(
        Request.Method.GET, url,
        Response.Listener<String> { listener.onCountryDataReceived(it) },
        errorListener as? Response.ErrorListener
    )
