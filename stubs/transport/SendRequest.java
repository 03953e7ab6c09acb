// Stand-in for the datatransport CctTransportBackend HttpRequest (url, api key, payload).
package transport;

import java.net.URL;

public class SendRequest {
    public final URL url;
    public final String apiKey;
    public final Object payload;

    public SendRequest(URL url, Object payload, String apiKey) {
        this.url = url;
        this.payload = payload;
        this.apiKey = apiKey;
    }
}
