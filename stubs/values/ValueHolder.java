// Stand-in for a library holder of the latest emitted value box.
package values;

import java.util.concurrent.atomic.AtomicReference;

public class ValueHolder {
    public final AtomicReference<ValueBox> latestValue = new AtomicReference<>();
}
