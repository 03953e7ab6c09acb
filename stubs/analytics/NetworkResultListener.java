// Stand-in for an analytics network callback (type only: the result of one request).
package analytics;

import java.util.Map;

public interface NetworkResultListener {
    void deliverResult(String url, int responseCode, Throwable error, byte[] response, Map headers);
}
