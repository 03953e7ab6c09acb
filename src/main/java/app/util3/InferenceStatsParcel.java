/*
 * Carries a summary of inference durations: a count plus minimum, maximum, average and total. It
 * writes them into a Parcel as a safe-parcel object under ids 1 to 5.
 */
package app.util3;

import android.os.Parcel;
import android.os.Parcelable;

import w.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class InferenceStatsParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<InferenceStatsParcel> CREATOR;
    public final int count;
    public final int maxDuration;
    public final int minDuration;
    public final long totalDuration;
    public final int avgDuration;

    static {
        CREATOR = new ParcelableCreatorFactory(18);
    }

    /**
     * The parameters run count, min, max, avg, total, which differs from the field declaration
     * order, so callers must pass the minimum before the maximum.
     */
    public InferenceStatsParcel(int count, int minDuration, int maxDuration, int avgDuration, long totalDuration) {
        super();
        this.count = count;
        this.minDuration = minDuration;
        this.maxDuration = maxDuration;
        this.avgDuration = avgDuration;
        this.totalDuration = totalDuration;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Each int gets a header declaring 4 bytes and the long totalDuration gets one declaring
        // 8, matching the size of the value written right after it.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.count);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.minDuration);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.maxDuration);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.avgDuration);
        ParcelWriter.writeHeader(parcel, 5, 8);
        parcel.writeLong(this.totalDuration);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
