// Stand-in for the ML Kit/measurement session info record (type only: ConfigSnapshot and SessionHolder hold one).
package app.util3;

public class SessionInfo {
}
