// Stand-in for an ML Kit logging record's cache part (type only: ComponentBundle holds one).
package app.util3;

public class Cache {
}
