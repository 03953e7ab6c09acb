// Stand-in for a Play services connection-failure handler.
package apiclient;

public interface ConnectionHandler {
    void onConnectionFailed(common.ConnectionResult result);
}
