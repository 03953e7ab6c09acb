/*
 * Stores one key per use case, in the set's iteration order, so two lists compare and hash alike
 * only when their keys match position by position.
 */
package camera;

import androidx.camera.core.impl.w_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class UseCaseKeyList {

    public final ArrayList keys;

    public UseCaseKeyList(LinkedHashSet useCases) {
        this.keys = new ArrayList();
        Iterator iterator = useCases.iterator();
        while(iterator.hasNext()) {
            Object useCase = iterator.next();
            // Each element must be a w_2, or the cast throws ClassCastException.
            this.keys.add(((w_2)useCase).n().b());
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof UseCaseKeyList) {
            UseCaseKeyList useCaseKeyList = (UseCaseKeyList) other;
            return this.keys.equals(useCaseKeyList.keys);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.keys.hashCode() * 53;
    }
}
