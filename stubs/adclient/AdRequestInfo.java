// Stand-in for the Play services ads request parcel (its extras bundle).
package adclient;

import android.os.Bundle;

public class AdRequestInfo {
    public Bundle extras;

    public AdRequestInfo(Bundle extras) {
        this.extras = extras;
    }
}
