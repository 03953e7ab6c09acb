// Stand-in for an ML Kit result parcel's metadata part (type only: ResultParcel holds one and writes it as a parcelable).
package app.util3;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class MetadataParcel extends AbstractSafeParcelable {
}
