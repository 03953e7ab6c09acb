// Stand-in for a Play services API client (type only: a client with a service).
package remote;

import android.os.IInterface;

import client.BaseServiceClient;

public class RemoteClient extends BaseServiceClient {
    public RemoteClient(IInterface service) {
        super(service);
    }
}
