// Stand-in for the Play services GoogleApiClient.ConnectionCallbacks.
package common;

import android.os.Bundle;

public interface ConnectionListener {
    void onConnected(Bundle bundle);

    void onConnectionSuspended(int cause);
}
