// Stand-in for the Play services connection callbacks target.
package connection;

import android.os.Bundle;

public interface ConnectionHandler {
    void onConnected(Bundle bundle);

    void onConnectionSuspended(int cause);
}
