// Stand-in for ExifInterface's ByteOrderedDataInputStream (package-private there): a data stream that counts its position.
package io.seekable;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Unlike ExifInterface's stream, this stub has no byte order and no DataInput methods. Only read
 * and skipFully move position.
 */
public class ByteOrderedDataInput extends InputStream {
    public final DataInputStream dataInputStream;
    public int position;

    public ByteOrderedDataInput(byte[] bytes) {
        this(new ByteArrayInputStream(bytes));
    }

    public ByteOrderedDataInput(InputStream in) {
        dataInputStream = new DataInputStream(in);
        position = 0;
    }

    @Override
    public int read() throws IOException {
        int b = dataInputStream.read();
        if (b >= 0) {
            position++;
        }
        return b;
    }

    /** Skips exactly count bytes or throws EOFException. */
    public void skipFully(int count) throws IOException {
        int skipped = 0;
        while (skipped < count) {
            int n = (int) dataInputStream.skip(count - skipped);
            if (n <= 0) {
                if (dataInputStream.read() < 0) {
                    throw new EOFException("Reached EOF while skipping " + count + " bytes.");
                }
                n = 1;
            }
            skipped += n;
        }
        position += skipped;
    }
}
