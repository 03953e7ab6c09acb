/*
 * Value wrapper whose equality and hash depend only on the key taken from a KeyBuilder.
 */
package app.util3;

import java.util.Arrays;
import s8.KeyBuilder;

public final class KeyWrapper {
    public final DetailBaseBinding key;

    public KeyWrapper(KeyBuilder key) {
        this.key = (DetailBaseBinding)key.key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KeyWrapper)) {
            return false;
        }
        KeyWrapper keyWrapper = (KeyWrapper)obj;
        return CommonUtils.equalObjects(this.key, keyWrapper.key);
    }

    @Override
    public final int hashCode() {
        // Hashes a one-element array holding the key, so a null key hashes to 31 (31*1+0).
        return Arrays.hashCode(new Object[]{this.key});
    }
}
