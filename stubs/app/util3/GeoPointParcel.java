// Stand-in for the ML Kit barcode geo-point parcel (type only: BarcodeData holds one and writes it as a parcelable).
package app.util3;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class GeoPointParcel extends AbstractSafeParcelable {
}
