/*
 * Immutable parcelable of two strings and an int priority, written under ids 1, 2 and 3 between
 * beginObjectHeader and finishObjectHeader.
 */
package app.util3;

import android.os.Parcel;
import android.os.Parcelable;
import w.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class KeyLabelParcel
extends AbstractSafeParcelable {
    public static final Parcelable.Creator<KeyLabelParcel> CREATOR = new ParcelableCreatorFactory(17);
    public final String key;
    public final String label;
    public final int priority;

    public KeyLabelParcel(String key, String label, int priority) {
        this.key = key;
        this.label = label;
        this.priority = priority;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.key);
        ParcelWriter.writeString(parcel, 2, this.label);
        // The int needs an explicit header with id 3 and length 4, while writeString writes its
        // own header.
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.priority);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
