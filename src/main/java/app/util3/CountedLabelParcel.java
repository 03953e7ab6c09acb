/*
 * Mutable parcelable holding an int count and a String label, written under ids 2 and 3. Id 1 is
 * not written.
 */
package app.util3;

import android.os.Parcel;
import android.os.Parcelable;
import w.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class CountedLabelParcel
extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CountedLabelParcel> CREATOR = new ParcelableCreatorFactory(25);
    public int count;
    public String label;

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        // A header with id 2 and length 4 comes before the raw int. writeString adds its own
        // header.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.count);
        ParcelWriter.writeString(parcel, 3, this.label);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
