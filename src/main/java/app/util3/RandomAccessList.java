/*
 * Adds the RandomAccess marker to DialogClickListener and passes every constructor argument
 * through; StatsPublishTask picks this class when the wrapped list is RandomAccess.
 */
package app.util3;

import com.google.android.gms.internal.ads.uz0;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessList extends DialogClickListener
implements RandomAccess {
    public RandomAccessList(AbstractMultimap abstractMultimap, Object object, List list, uz0 uz02) {
        super(abstractMultimap, object, list, uz02);
    }
}
