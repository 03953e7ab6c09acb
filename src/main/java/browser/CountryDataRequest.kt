package browser

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

/** GET request for the country lookup at splash; the body goes to the listener as text. */
class CountryDataRequest(
    url: String,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener?
) : StringRequest(Request.Method.GET, url, listener, errorListener)
