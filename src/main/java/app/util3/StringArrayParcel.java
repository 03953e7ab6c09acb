/*
 * Safe-parcelable that pairs a version number with an array of strings, written as fields 1 and 2
 * of one object header.
 */
package app.util3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import w.ParcelWriter;

public final class StringArrayParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringArrayParcel> CREATOR = new ParcelableCreatorFactory(2);
    public final int version;
    public final String[] names;

    public StringArrayParcel(int n, String[] arrstring) {
        this.version = n;
        this.names = arrstring;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // The flags parameter n is reused to hold the header position from beginObjectHeader,
        // which finishObjectHeader needs in order to close the object.
        n = ParcelWriter.beginObjectHeader(parcel, 20293);
        int n2 = this.version;
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(n2);
        ParcelWriter.writeStringArray(parcel, 2, this.names);
        ParcelWriter.finishObjectHeader(parcel, n);
    }
}
