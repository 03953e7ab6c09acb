// Stand-in for ML Kit's log event key (type only: the event a sample belongs to).
package app.util3;

public class LogEventKey {
}
