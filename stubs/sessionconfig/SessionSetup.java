// Stand-in for a camera2 SessionConfiguration wrapper (type only).
package sessionconfig;

public class SessionSetup {
}
