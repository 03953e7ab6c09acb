// Stand-in for a Play services ads overlay listener (token, session, active; dispatches named events).
package overlay;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OverlayEventHandler {
    public String token;
    public Object session;
    public boolean active;
    public final List<String> dispatched = new ArrayList<>();

    public void dispatchEvent(String name, Map<String, String> params) {
        dispatched.add(name + params);
    }
}
