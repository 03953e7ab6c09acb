// Stand-in for a remote messenger that names itself (type only).
package remoteclient;

public interface RemoteNameSource {
    String getName();
}
