package app.util3;

import java.util.AbstractList;

/** An unmodifiable list; subclasses give get and size. */
public abstract class DetailBaseBinding extends AbstractList<Object> {
}
