/*
 * Safe-parcelable holder of an int value and an enabled flag. It compares by value and writes both
 * fields as tagged ints.
 */
package app.util3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import w.ParcelWriter;

import java.util.Arrays;

public final class StateParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StateParcel> CREATOR = new ParcelableCreatorFactory(29);
    public int value;
    public boolean enabled;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StateParcel)) {
            return false;
        }
        StateParcel other = (StateParcel)o;
        // enabled is boxed for CommonUtils.equalObjects, so two instances are equal exactly when
        // both fields match.
        return this.value == other.value && CommonUtils.equalObjects(this.enabled, other.enabled);
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal instances get equal hashes.
        return Arrays.hashCode(new Object[]{this.value, this.enabled});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // The position returned by beginObjectHeader must be passed to finishObjectHeader after
        // the fields are written.
        int n2 = ParcelWriter.beginObjectHeader(parcel, 20293);
        int n3 = this.value;
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(n3);
        ParcelWriter.writeHeader(parcel, 3, 4);
        // The flag is written as an int under id 3: 1 for true, 0 for false.
        parcel.writeInt((int)(this.enabled ? 1 : 0));
        ParcelWriter.finishObjectHeader(parcel, n2);
    }
}
