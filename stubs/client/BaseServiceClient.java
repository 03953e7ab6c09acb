// Stand-in for a Play services client (the connected service's interface).
package client;

import android.os.IInterface;

public class BaseServiceClient {
    private final IInterface service;

    public BaseServiceClient(IInterface service) {
        this.service = service;
    }

    public IInterface getService() {
        return service;
    }
}
