package app.util.collect;

import java.util.AbstractCollection;

/** A read-only collection that can copy its elements into an array. */
public abstract class ImmutableCollection<E> extends AbstractCollection<E> {

  public abstract int copyInto(Object[] dst);

  public abstract Object[] backingArray();

  public abstract int backingArrayStart();

  public abstract int backingArrayEnd();
}
