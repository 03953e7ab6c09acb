/*
 * Holds image details and writes them into a Parcel as a safe-parcel object, with each value
 * tagged by a field id.
 */
package app.util3;

import android.os.Parcel;
import android.os.Parcelable;

import w.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ImageInfoParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ImageInfoParcel> CREATOR;
    public String uri;
    public int format;
    public String width;
    public String height;

    static {
        CREATOR = new ParcelableCreatorFactory(22);
    }

    public ImageInfoParcel() {
        super();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        // format goes out as a 4-byte int under id 2, with its header written by hand. width,
        // height and uri follow as strings under ids 3, 4 and 5, so uri is written last even
        // though it is declared first.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.format);
        ParcelWriter.writeString(parcel, 3, this.width);
        ParcelWriter.writeString(parcel, 4, this.height);
        ParcelWriter.writeString(parcel, 5, this.uri);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
