// Stand-in for a Volley request as seen by its delivery (lock, delivered flag, markers).
package v2;

import java.util.ArrayList;
import java.util.List;

public class NetworkRequest {
    public final Object lock = new Object();
    public boolean responseDelivered;
    public final List<String> markers = new ArrayList<>();

    public void addMarker(String tag) {
        markers.add(tag);
    }
}
