/*
 * Collection type extended with a toSet method that returns a Set.
 */
package app.util3;

import java.util.Collection;
import java.util.Set;

public interface SetConvertibleCollection extends Collection {
    Set toSet();
}
