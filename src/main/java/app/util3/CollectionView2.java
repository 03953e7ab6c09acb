/*
 * Presents one of several backing structures as a java.util.Collection, and every operation
 * switches on the kind fixed at construction. Kind 0 answers through the multimap's asMap lookups
 * and an EntryIterator. Kind 2 works on a Map's values, and when the inherited removal path throws
 * UnsupportedOperationException it edits the map's entries instead. Kind 1 and every other kind
 * delegate to CompactHashMap or its backing map. Methods that are not overridden, and the default
 * branches that call super, rely on AbstractCollection, which works through iterator() and size().
 */
package app.util3;

import androidx.datastore.preferences.protobuf.l0_2;
import com.google.android.gms.internal.ads.uz0;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Collection view whose source is chosen by kind: 0 is an AbstractMultimap's entries, 1 a
 * CompactHashMap's values, 2 a plain Map's values, and any other value a CompactHashMap's values.
 */
public class CollectionView2 extends AbstractCollection {
  /**
   * The structure being viewed; its runtime type must match kind, because each method casts it
   * without checking and a mismatch throws ClassCastException.
   */
  public final Object source;
  /**
   * Chooses the behaviour of every method; it is final and set only by a constructor.
   */
  public final int kind;

  /**
   * The caller chooses kind; passing 2 treats the AbstractMap as a plain Map, the same as the
   * one-argument constructor.
   */
  public CollectionView2(AbstractMap abstractMap, int n) {
    this.kind = n;
    this.source = abstractMap;
  }

  /**
   * Always views the map's values, as kind 2.
   */
  public CollectionView2(Map map) {
    this.kind = 2;
    this.source = map;
  }

  @Override
  public final void clear() {
    int n = this.kind;
    Object object = this.source;
    switch (n) {
      case 0: {
        // Kind 0 delegates to the multimap's clearAll through clearEntries.
        this.clearEntries();
        return;
      }
      case 1: {
        ((CompactHashMap) object).clear();
        return;
      }
      case 2: {
        ((Map) object).clear();
        return;
      }
      // Every kind other than 0, 1 and 2 is treated as a CompactHashMap.
      default: {
        ((CompactHashMap) object).clear();
        return;
      }
    }
  }

  @Override
  public final boolean contains(Object object) {
    switch (this.kind) {
      case 0: {
        return this.containsEntry(object);
      }
      case 2: {
        // Matches against values, not keys, so a key equal to object does not count.
        return ((Map) this.source).containsValue(object);
      }
      default: {
        // Kind 1 and the CompactHashMap kinds fall back to AbstractCollection.contains, which scans
        // the iterator.
        return super.contains(object);
      }
    }
  }

  public final void clearEntries() {
    ((AbstractMultimap) ((AbstractMultimapBase) this.source)).clearAll();
  }

  /**
   * Returns false for anything that is not a Map.Entry and for keys with no group in asMap();
   * otherwise it asks the key's group whether it contains the value. Example: with a mapped to [1,
   * 2], the entry (a, 2) is found, but (a, 3) and (b, 1) are not.
   */
  public final boolean containsEntry(Object object) {
    boolean isEntry = object instanceof Map.Entry;
    boolean found = false;
    if (isEntry) {
      Map.Entry entry = (Map.Entry) object;
      AbstractMultimapBase multimap = (AbstractMultimapBase) this.source;
      Object key = entry.getKey();
      Object value = entry.getValue();
      uz0 values = ((CollectionMap) multimap.asMap()).get(key);
      if (values != null && values.contains(value)) {
        found = true;
      }
    }
    return found;
  }

  /**
   * Removes only that one value from its key's group, and returns true only when the group exists
   * and its remove reports a change; non-entries and unknown keys return false and change nothing.
   */
  public final boolean removeEntry(Object object) {
    boolean isEntry = object instanceof Map.Entry;
    boolean removed = false;
    if (isEntry) {
      Map.Entry entry = (Map.Entry) object;
      AbstractMultimapBase multimap = (AbstractMultimapBase) this.source;
      Object key = entry.getKey();
      Object value = entry.getValue();
      uz0 values = ((CollectionMap) multimap.asMap()).get(key);
      if (values != null && values.remove(value)) {
        removed = true;
      }
    }
    return removed;
  }

  @Override
  public final boolean isEmpty() {
    // Only kind 2 asks the map directly; the other kinds use AbstractCollection.isEmpty, which
    // tests size() == 0.
    switch (this.kind) {
      case 2: {
        return ((Map) this.source).isEmpty();
      }
      default: {
        return super.isEmpty();
      }
    }
  }

  @Override
  public final Iterator iterator() {
    int n = this.kind;
    Object object = this.source;
    switch (n) {
      case 0: {
        AbstractMultimap multimap = (AbstractMultimap) object;
        // getClass() is called only for its side effect: a null source throws NullPointerException
        // here rather than later.
        multimap.getClass();
        return new EntryIterator(multimap);
      }
      case 1: {
        CompactHashMap compactMap = (CompactHashMap) object;
        Map map = compactMap.backingMap();
        // Without a delegate map the CompactHashMap holds its values itself, and ArrayElementAccessor
        // walks them.
        return map != null ? map.values().iterator() : new ArrayElementAccessor(compactMap, 2);
      }
      case 2: {
        Iterator iterator = ((Map) object).entrySet().iterator();
        // It is the entry-set iterator, not a values iterator, that is handed to l0_2.
        return new l0_2(iterator);
      }
      default: {
        // Same handling as kind 1.
        CompactHashMap compactStore = (CompactHashMap) object;
        Map map = compactStore.backingMap();
        return map != null ? map.values().iterator() : new ArrayElementAccessor(compactStore, 2);
      }
    }
  }

  /**
   * Reads the multimap's totalSize field; size() reports it as the entry count for kind 0.
   */
  public final int getModCount() {
    return ((AbstractMultimap) ((AbstractMultimapBase) this.source)).totalSize;
  }

  @Override
  public final boolean remove(Object object) {
    switch (this.kind) {
      case 0: {
        return this.removeEntry(object);
      }
      case 2: {
        boolean removed;
        try {
          // AbstractCollection.remove removes through iterator().remove(), which throws
          // UnsupportedOperationException when the iterator does not support removal.
          removed = super.remove(object);
        } catch (UnsupportedOperationException unsupportedOperationException) {
          // the view cannot remove itself, so remove the first matching key from the map
          Map map = (Map) this.source;
          Iterator iterator = map.entrySet().iterator();
          Map.Entry entry;
          // Stops at the first entry whose value equals object under CommonUtils.areEqual, so only
          // one key is removed. Example: with {a=1, b=1}, remove(1) deletes whichever of a or b
          // comes first and returns true, while remove(2) returns false.
          do {
            if (!iterator.hasNext()) {
              return false;
            }
            entry = (Map.Entry) iterator.next();
          } while (!CommonUtils.areEqual(object, entry.getValue()));
          map.remove(entry.getKey());
          removed = true;
        }
        return removed;
      }
      default: {
        return super.remove(object);
      }
    }
  }

  @Override
  public final boolean removeAll(Collection collection) {
    switch (this.kind) {
      case 2: {
        // Throws NullPointerException for a null collection before anything changes.
        collection.getClass();
        boolean removeAll;
        try {
          removeAll = super.removeAll(collection);
        } catch (UnsupportedOperationException unsupportedOperationException) {
          // Collects every key whose value is in collection and then removes all of them, so
          // unlike remove this drops every matching entry. Example: {a=1, b=2, c=1} with [1] loses
          // a and c and returns true.
          HashSet keys = new HashSet<>();
          Map map = (Map) this.source;
          for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (collection.contains(entry.getValue())) {
              keys.add(entry.getKey());
            }
          }
          removeAll = map.keySet().removeAll(keys);
        }
        return removeAll;
      }
      default: {
        return super.removeAll(collection);
      }
    }
  }

  @Override
  public final boolean retainAll(Collection collection) {
    switch (this.kind) {
      case 2: {
        collection.getClass();
        boolean retainAll;
        try {
          retainAll = super.retainAll(collection);
        } catch (UnsupportedOperationException unsupportedOperationException) {
          // Keeps the keys whose value is in collection and drops the rest through
          // keySet().retainAll. Example: {a=1, b=2} with [1] drops b and returns true; with [1, 2]
          // nothing changes and it returns false.
          HashSet keys = new HashSet<>();
          Map map = (Map) this.source;
          for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (collection.contains(entry.getValue())) {
              keys.add(entry.getKey());
            }
          }
          retainAll = map.keySet().retainAll(keys);
        }
        return retainAll;
      }
      default: {
        return super.retainAll(collection);
      }
    }
  }

  @Override
  public final int size() {
    int n = this.kind;
    Object object = this.source;
    switch (n) {
      case 0: {
        // Kind 0 reports the multimap's totalSize rather than counting entries.
        return this.getModCount();
      }
      case 1: {
        return ((CompactHashMap) object).size();
      }
      case 2: {
        return ((Map) object).size();
      }
      default: {
        return ((CompactHashMap) object).size();
      }
    }
  }
}
