// Stand-in for an ML Kit logging record's connection part (type only: ComponentBundle holds one).
package app.util3;

public class Connection {
}
