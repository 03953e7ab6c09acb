/*
 * Mutable parcelable holding two strings, first and second, written under ids 2 and 3 between
 * beginObjectHeader and finishObjectHeader. Id 1 is not written.
 */
package app.util3;

import android.os.Parcel;
import android.os.Parcelable;
import w.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class StringPairParcel
extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringPairParcel> CREATOR = new ParcelableCreatorFactory(27);
    public String first;
    public String second;

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.first);
        ParcelWriter.writeString(parcel, 3, this.second);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
