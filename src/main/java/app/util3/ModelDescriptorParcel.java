/*
 * Holds fourteen model strings and writes each into a Parcel as a safe-parcel string field, using
 * ids 2 through 15 and no id 1.
 */
package app.util3;

import android.os.Parcel;
import android.os.Parcelable;

import w.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ModelDescriptorParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ModelDescriptorParcel> CREATOR;
    public String modelName;
    public String modelSource;
    public String modelType;
    public String modelRegion;
    public String modelChannel;
    public String modelPath;
    public String modelFormat;
    public String modelLabel;
    public String modelTag;
    public String modelOwner;
    public String modelNote;
    public String modelVersion;
    public String modelHash;
    public String modelLocale;

    static {
        CREATOR = new ParcelableCreatorFactory(21);
    }

    public ModelDescriptorParcel() {
        super();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Ids follow the write order, not the declaration order: modelName is 2, modelVersion 3,
        // modelHash 4, modelPath 5, modelSource 6, modelType 7, modelFormat 8, modelLabel 9,
        // modelOwner 10, modelTag 11, modelNote 12, modelRegion 13, modelLocale 14 and
        // modelChannel 15. A reader keyed by these ids depends on this pairing, so reordering the
        // calls changes which value each id carries.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.modelName);
        ParcelWriter.writeString(parcel, 3, this.modelVersion);
        ParcelWriter.writeString(parcel, 4, this.modelHash);
        ParcelWriter.writeString(parcel, 5, this.modelPath);
        ParcelWriter.writeString(parcel, 6, this.modelSource);
        ParcelWriter.writeString(parcel, 7, this.modelType);
        ParcelWriter.writeString(parcel, 8, this.modelFormat);
        ParcelWriter.writeString(parcel, 9, this.modelLabel);
        ParcelWriter.writeString(parcel, 10, this.modelOwner);
        ParcelWriter.writeString(parcel, 11, this.modelTag);
        ParcelWriter.writeString(parcel, 12, this.modelNote);
        ParcelWriter.writeString(parcel, 13, this.modelRegion);
        ParcelWriter.writeString(parcel, 14, this.modelLocale);
        ParcelWriter.writeString(parcel, 15, this.modelChannel);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
