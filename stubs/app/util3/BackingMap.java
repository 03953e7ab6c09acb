// Stand-in for the hash map that Guava's map-based multimaps start from (a plain HashMap).
package app.util3;

import java.util.HashMap;

public class BackingMap extends HashMap {
}
