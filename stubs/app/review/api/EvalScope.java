// Stand-in for the measurement evaluation scope (under the code's name): named values, the names marked constant, child scopes that look up through their parent.
package app.review.api;

import java.util.HashMap;
import java.util.Map;

public class EvalScope {
    public final EvalScope parent;
    public final Map<String, Object> values = new HashMap<>();
    public final Map<String, Boolean> constants = new HashMap<>();

    public EvalScope(EvalScope parent) {
        this.parent = parent;
    }

    public EvalScope createChild() {
        return new EvalScope(this);
    }

    public void assign(String name, Object value) {
        values.put(name, value);
    }
}
