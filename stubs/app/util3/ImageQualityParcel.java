// Stand-in for an ML Kit result parcel's image-quality part (type only: ResultParcel holds one and writes it as a parcelable).
package app.util3;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class ImageQualityParcel extends AbstractSafeParcelable {
}
