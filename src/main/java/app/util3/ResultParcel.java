/*
 * Parcelable result record that writeToParcel lays out as a single object block. It opens a
 * header, writes each field under its own numeric id from 2 to 18, and then closes the header with
 * the position that opening returned. Readers pick fields out by these ids, so an id must stay
 * with its field.
 */
package app.util3;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import w.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ResultParcel extends AbstractSafeParcelable {
  /**
   * The CREATOR instance comes from ParcelableCreatorFactory, built with the argument 3.
   */
  public static final Parcelable.Creator<ResultParcel> CREATOR = new ParcelableCreatorFactory(3);
  public int confidence;
  public Point[] cornerPoints;
  public OwnerInfoParcel ownerInfo;
  public double score;
  public byte[] payload;
  public ImageQualityParcel imageQuality;
  public MetadataParcel metadata;
  public CountedLabelParcel landmarks;
  public String rawValue;
  public EncodedImageParcel encodedImage;
  public SceneInfoParcel sceneInfo;
  public int format;
  public String displayValue;
  public StringPairParcel contour;
  public ModelDescriptorParcel trackingInfo;
  public ImageInfoParcel boundingBox;
  public boolean isValid;

  @Override
  public final void writeToParcel(Parcel parcel, int n) {
    // j is the position returned by the opening call; finishObjectHeader needs it to close the
    // same block, so the two calls must stay paired around every write.
    int j = ParcelWriter.beginObjectHeader(parcel, 20293);
    // Primitive fields are written by hand: a header with the field id and a size of 4 for each
    // int and the boolean, or 8 for the double, followed by the raw value.
    ParcelWriter.writeHeader(parcel, 2, 4);
    parcel.writeInt(format);
    ParcelWriter.writeString(parcel, 3, rawValue);
    ParcelWriter.writeString(parcel, 4, displayValue);
    ParcelWriter.writeHeader(parcel, 5, 4);
    parcel.writeInt(confidence);
    // The flags n are passed on to the nested array and Parcelable writes.
    ParcelWriter.writeTypedArray(parcel, 6, cornerPoints, n);
    ParcelWriter.writeParcelable(parcel, 7, boundingBox, n);
    ParcelWriter.writeParcelable(parcel, 8, landmarks, n);
    ParcelWriter.writeParcelable(parcel, 9, ownerInfo, n);
    ParcelWriter.writeParcelable(parcel, 10, metadata, n);
    ParcelWriter.writeParcelable(parcel, 11, contour, n);
    ParcelWriter.writeParcelable(parcel, 12, encodedImage, n);
    ParcelWriter.writeParcelable(parcel, 13, sceneInfo, n);
    ParcelWriter.writeParcelable(parcel, 14, imageQuality, n);
    ParcelWriter.writeParcelable(parcel, 15, trackingInfo, n);
    ParcelWriter.writeByteArray(parcel, 16, payload);
    ParcelWriter.writeHeader(parcel, 17, 4);
    // The boolean isValid is stored as the int 1 or 0.
    parcel.writeInt(isValid ? 1 : 0);
    ParcelWriter.writeHeader(parcel, 18, 8);
    parcel.writeDouble(score);
    ParcelWriter.finishObjectHeader(parcel, j);
  }
}
