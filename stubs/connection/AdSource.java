// Stand-in for the Play services GoogleApiClient.OnConnectionFailedListener.
package connection;

public interface AdSource {
    void onConnectionFailed(common.ConnectionResult result);
}
