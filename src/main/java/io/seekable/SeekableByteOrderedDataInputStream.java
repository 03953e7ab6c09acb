/*
 * Lets a byte-ordered reader seek to absolute positions by marking the start of its data with an
 * unbounded read limit. A backward seek resets to that mark and skips forward again, so a stream
 * without mark support is rejected.
 */
package io.seekable;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableByteOrderedDataInputStream extends ByteOrderedDataInput {

    public SeekableByteOrderedDataInputStream(byte[] bytes) {
        super(bytes);
        dataInputStream.mark(Integer.MAX_VALUE);
    }

    public SeekableByteOrderedDataInputStream(InputStream inputStream) {
        super(inputStream);
        if (inputStream.markSupported()) {
            dataInputStream.mark(Integer.MAX_VALUE);
            return;
        }
        throw new IllegalArgumentException("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
    }

    // Moves to the given absolute position, rewinding to the start first when it lies behind the current one.
    public final void skipBytes(long target) throws IOException {
        int current = this.position;
        if (current <= target) {
            // At position 10, a target of 25 skips 15; at position 30, a target of 12 resets to 0
            // and then skips 12.
            target -= (long) current;
        } else {
            this.position = 0;
            dataInputStream.reset();
        }
        skipFully((int) target);
    }
}
