package app.util3;

import java.io.IOException;
import java.util.Map;
import v2.Request;
import v2.Response;

public abstract class ResponseParser {
    /**
     * Builds a Response from a request and a map; may throw IOException.
     */
    public abstract Response parse(Request request, Map map) throws IOException;
}
