/*
 * Mutable parcelable holding an int count and a String array of names, written under ids 2 and 3.
 * Id 1 is not written.
 */
package app.util3;

import android.os.Parcel;
import android.os.Parcelable;
import w.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class StringArrayParcel2
extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringArrayParcel2> CREATOR = new ParcelableCreatorFactory(1);
    public int count;
    public String[] names;

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        // A header with id 2 and length 4 comes before the raw int. writeStringArray writes its
        // own header.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.count);
        ParcelWriter.writeStringArray(parcel, 3, this.names);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
