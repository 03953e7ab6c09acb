// Stand-in for the zip end-of-central-directory record holder (size and offset of the central directory).
package holder;

public class DataHolder {
    public final int kind;
    public long size;
    public long offset;

    public DataHolder(int kind) {
        this.kind = kind;
    }
}
