/*
 * Bidirectional read-only cursor over an ImmutableList. position is the index of the next element;
 * next reads that element and then advances, and previous steps back first and then reads.
 * Mutating methods throw.
 */
package app.util.collect;

import com.google.common.base.Preconditions;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/** An iterator over an {@link ImmutableList}. */
public final class ImmutableListIterator<E> implements ListIterator<E> {
  /**
   * Fixed at construction; hasNext compares against this stored value, not the list's current
   * size.
   */
  public final int size;
  /**
   * Ranges from 0 to size inclusive; nextIndex is position and previousIndex is position - 1.
   */
  public int position;
  public final ImmutableList<E> list;

  /**
   * Constructs an iterator positioned at the specified position.
   *
   * @param list the list
   * @param position the starting position from {@code 0} to {@code size} inclusive
   */
  public ImmutableListIterator(ImmutableList<E> list, int position) {
    int size = list.size();
    Preconditions.checkPositionIndex(position, size, "index");
    this.size = size;
    this.position = position;
    this.list = list;
  }

  public final E elementAt(int index) {
    return list.get(index);
  }

  @Override
  public final boolean hasNext() {
    return position < size;
  }

  @Override
  public final boolean hasPrevious() {
    return position > 0;
  }

  @Override
  public final E next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    // With position 2, next returns element 2 and leaves position at 3.
    return elementAt(position++);
  }

  @Override
  public final int nextIndex() {
    return position;
  }

  @Override
  public final E previous() {
    if (!hasPrevious()) {
      throw new NoSuchElementException();
    }
    // With position 3, previous moves to 2 and returns element 2, so next and previous calls
    // return the same element back and forth.
    return elementAt(--position);
  }

  @Override
  public final int previousIndex() {
    return position - 1;
  }

  /**
   * All three mutators throw, matching the list's read-only contract.
   */
  @Deprecated
  @Override
  public final void add(E e) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @Override
  public final void set(E e) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
