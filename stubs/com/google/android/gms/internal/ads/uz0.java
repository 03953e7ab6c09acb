// Stand-in for Guava's WrappedCollection as the ads library carries it (type only: one key's value view in a map-based multimap).
package com.google.android.gms.internal.ads;

import java.util.Collection;

public interface uz0 extends Collection {
}
