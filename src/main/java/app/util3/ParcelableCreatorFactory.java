/*
 * Turns a Parcel written as a SafeParcelable back into one of nine classes, chosen by the kind
 * given at construction. createFromParcel first walks every field of the object. For each known
 * id, read stores the value in one of four arrays indexed by field id. The method then builds the
 * instance of this kind from those slots. read and the build switch must agree: a slot filled
 * under one id but taken from another stays at its default. newArray maps the same kinds to typed
 * arrays.
 */
package app.util3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * The CREATOR of the SafeParcelables in this package; kind picks the class. Each reads the fields
 * by the ids that the class's writeToParcel writes and skips unknown ones.
 */
public final class ParcelableCreatorFactory implements Parcelable.Creator {
    /**
     * Fixed for the creator's life. Both createFromParcel and newArray switch on it, and a kind
     * outside the nine listed makes both throw IllegalArgumentException.
     */
    public final int kind;

    public ParcelableCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // End position of this object's payload, taken from its header; the loop below stops
        // there.
        int end = SafeParcelReader.validateObjectHeader(in);
        // Slots indexed by field id, 0 to 15. An id the parcel never carries leaves 0, 0L or null
        // in its slot, and the built object gets that default.
        int[] ints = new int[16];
        long[] longs = new long[16];
        String[] strings = new String[16];
        String[][] arrays = new String[16][];
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            int id = SafeParcelReader.getFieldId(header);
            // The id bound is tested first, so read never indexes past the 16 slots. Ids that read
            // rejects are skipped by their encoded size, which keeps the reader aligned for the
            // next header.
            if (id >= 16 || !read(in, header, id, ints, longs, strings, arrays)) {
                SafeParcelReader.skipUnknownField(in, header);
            }
        }
        // Fails if reading stopped anywhere but the object's end, as happens when a field's read
        // size differs from its encoded size.
        SafeParcelReader.ensureAtEnd(in, end);
        switch (kind) {
            case 1: {
                StringArrayParcel2 p = new StringArrayParcel2();
                p.count = ints[2];
                p.names = arrays[3];
                return p;
            }
            case 2:
                return new StringArrayParcel(ints[1], arrays[2]);
            case 17:
                return new KeyLabelParcel(strings[1], strings[2], ints[3]);
            case 18:
                return new InferenceStatsParcel(ints[1], ints[2], ints[3], ints[4], longs[5]);
            case 21: {
                ModelDescriptorParcel p = new ModelDescriptorParcel();
                p.modelName = strings[2];
                p.modelVersion = strings[3];
                p.modelHash = strings[4];
                p.modelPath = strings[5];
                p.modelSource = strings[6];
                p.modelType = strings[7];
                p.modelFormat = strings[8];
                p.modelLabel = strings[9];
                p.modelOwner = strings[10];
                p.modelTag = strings[11];
                p.modelNote = strings[12];
                p.modelRegion = strings[13];
                p.modelLocale = strings[14];
                p.modelChannel = strings[15];
                return p;
            }
            case 22: {
                ImageInfoParcel p = new ImageInfoParcel();
                p.format = ints[2];
                p.width = strings[3];
                p.height = strings[4];
                p.uri = strings[5];
                return p;
            }
            case 25: {
                CountedLabelParcel p = new CountedLabelParcel();
                p.count = ints[2];
                p.label = strings[3];
                return p;
            }
            case 27: {
                StringPairParcel p = new StringPairParcel();
                p.first = strings[2];
                p.second = strings[3];
                return p;
            }
            case 29: {
                StateParcel p = new StateParcel();
                p.value = ints[2];
                // Any non-zero int counts as true; 0, or a missing field 3, gives false.
                p.enabled = ints[3] != 0;
                return p;
            }
            // Reached only after the whole payload has been consumed by read's default branch.
            default:
                throw new IllegalArgumentException("no parcel of kind " + kind);
        }
    }

    /** Reads field id as the class of this kind writes it; false for an id it doesn't write. */
    private boolean read(Parcel in, int header, int id, int[] ints, long[] longs, String[] strings, String[][] arrays) {
        switch (kind) {
            case 1:
                if (id == 2) ints[id] = SafeParcelReader.readInt(in, header);
                else if (id == 3) arrays[id] = SafeParcelReader.createStringArray(in, header);
                else return false;
                return true;
            case 2:
                if (id == 1) ints[id] = SafeParcelReader.readInt(in, header);
                else if (id == 2) arrays[id] = SafeParcelReader.createStringArray(in, header);
                else return false;
                return true;
            case 17:
                if (id == 1 || id == 2) strings[id] = SafeParcelReader.createString(in, header);
                else if (id == 3) ints[id] = SafeParcelReader.readInt(in, header);
                else return false;
                return true;
            case 18:
                if (id >= 1 && id <= 4) ints[id] = SafeParcelReader.readInt(in, header);
                else if (id == 5) longs[id] = SafeParcelReader.readLong(in, header);
                else return false;
                return true;
            case 21:
                // Every id from 2 to 15 is read as a string, matching the fourteen model fields
                // filled from strings[2] to strings[15]; ids 0 and 1 are skipped.
                if (id < 2) return false;
                strings[id] = SafeParcelReader.createString(in, header);
                return true;
            case 22:
            case 25:
                if (id == 2) ints[id] = SafeParcelReader.readInt(in, header);
                else if (id >= 3 && id <= (kind == 22 ? 5 : 3)) strings[id] = SafeParcelReader.createString(in, header);
                else return false;
                return true;
            case 27:
                if (id != 2 && id != 3) return false;
                strings[id] = SafeParcelReader.createString(in, header);
                return true;
            // Serves kind 29, reading ids 2 and 3 as ints for value and enabled. A kind with no
            // case of its own is read the same way before createFromParcel throws.
            default:
                if (id != 2 && id != 3) return false;
                ints[id] = SafeParcelReader.readInt(in, header);
                return true;
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 1: return new StringArrayParcel2[size];
            case 2: return new StringArrayParcel[size];
            case 17: return new KeyLabelParcel[size];
            case 18: return new InferenceStatsParcel[size];
            case 21: return new ModelDescriptorParcel[size];
            case 22: return new ImageInfoParcel[size];
            case 25: return new CountedLabelParcel[size];
            case 27: return new StringPairParcel[size];
            case 29: return new StateParcel[size];
            default: throw new IllegalArgumentException("no parcel of kind " + kind);
        }
    }
}
