/*
 * Immutable holder for one decoded barcode: its format, raw and display text, raw bytes, corner
 * points, value type, and a typed parcel for each of the contact, email, phone, sms, url, wifi,
 * geo, calendarEvent and driverLicense fields. writeToParcel writes every field under a fixed id
 * from 1 to 15 between beginObjectHeader and finishObjectHeader. CREATOR is the
 * ParcelableCreatorFactory instance Android looks up for this Parcelable type.
 */
package app.util3;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import w.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class BarcodeData
extends AbstractSafeParcelable {
    /**
     * Android's Parcelable contract requires a static CREATOR field. Here it is built by
     * ParcelableCreatorFactory with argument 4.
     */
    public static final Parcelable.Creator<BarcodeData> CREATOR = new ParcelableCreatorFactory(4);
    public final int format;
    public final String rawValue;
    public final String displayValue;
    public final byte[] rawBytes;
    public final Point[] cornerPoints;
    public final int valueType;
    public final ContactInfoParcel contact;
    public final EmailParcel email;
    public final PhoneParcel phone;
    public final KeyLabelParcel sms;
    public final UrlParcel url;
    public final WifiParcel wifi;
    public final GeoPointParcel geo;
    public final CalendarEventParcel calendarEvent;
    public final DriverLicenseParcel driverLicense;

    /**
     * Stores each argument as given. Arrays and parcels are kept by reference, and the constructor
     * accepts null for any of them.
     */
    public BarcodeData(int format, String rawValue, String displayValue, byte[] rawBytes, Point[] cornerPoints, int valueType, ContactInfoParcel contact, EmailParcel email, PhoneParcel phone, KeyLabelParcel sms, UrlParcel url, WifiParcel wifi, GeoPointParcel geo, CalendarEventParcel calendarEvent, DriverLicenseParcel driverLicense) {
        this.format = format;
        this.rawValue = rawValue;
        this.displayValue = displayValue;
        this.rawBytes = rawBytes;
        this.cornerPoints = cornerPoints;
        this.valueType = valueType;
        this.contact = contact;
        this.email = email;
        this.phone = phone;
        this.sms = sms;
        this.url = url;
        this.wifi = wifi;
        this.geo = geo;
        this.calendarEvent = calendarEvent;
        this.driverLicense = driverLicense;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // The returned start position is passed to finishObjectHeader at the end, which closes the
        // object, so every field write must happen between the two calls.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        // An int gets an explicit header with id 1 and length 4, matching the four-byte writeInt
        // that follows. The string, array and parcelable helpers write their own headers.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.format);
        ParcelWriter.writeString(parcel, 2, this.rawValue);
        ParcelWriter.writeString(parcel, 3, this.displayValue);
        ParcelWriter.writeByteArray(parcel, 4, this.rawBytes);
        // The flags value n is passed on to each nested write.
        ParcelWriter.writeTypedArray(parcel, 5, this.cornerPoints, n);
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(this.valueType);
        // Ids 7 to 15 hold the typed payloads in constructor order. Readers match fields by these
        // ids, so renumbering changes the parcel layout.
        ParcelWriter.writeParcelable(parcel, 7, this.contact, n);
        ParcelWriter.writeParcelable(parcel, 8, this.email, n);
        ParcelWriter.writeParcelable(parcel, 9, this.phone, n);
        ParcelWriter.writeParcelable(parcel, 10, this.sms, n);
        ParcelWriter.writeParcelable(parcel, 11, this.url, n);
        ParcelWriter.writeParcelable(parcel, 12, this.wifi, n);
        ParcelWriter.writeParcelable(parcel, 13, this.geo, n);
        ParcelWriter.writeParcelable(parcel, 14, this.calendarEvent, n);
        ParcelWriter.writeParcelable(parcel, 15, this.driverLicense, n);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
