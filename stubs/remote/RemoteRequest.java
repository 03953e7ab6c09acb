// Stand-in for a Play services request parcel (its extras).
package remote;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class RemoteRequest implements Parcelable {
    public final Bundle extras;

    public RemoteRequest(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(extras);
    }
}
