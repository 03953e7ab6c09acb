// Stand-in for the ML Kit barcode Wi-Fi parcel (type only: BarcodeData holds one and writes it as a parcelable).
package app.util3;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class WifiParcel extends AbstractSafeParcelable {
}
