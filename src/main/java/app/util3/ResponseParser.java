/*
 * Abstract hook that turns a Volley Request and a map into an HttpResponse, and may throw
 * IOException.
 */
package app.util3;

import java.io.IOException;
import java.util.Map;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpResponse;

public abstract class ResponseParser {
    public abstract HttpResponse parse(Request request, Map map) throws IOException;
}
