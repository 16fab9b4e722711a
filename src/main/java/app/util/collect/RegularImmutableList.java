/*
 * Immutable list over an array, of which only the first length slots belong to the list. get
 * checks the index and rejects null slots. copyInto and the backing-array methods show the array
 * range directly, starting at 0 and ending at length.
 */
package app.util.collect;

import com.google.common.base.Preconditions;

import java.util.Objects;

/** An {@link ImmutableList} implementation backed by a regular array. */
public final class RegularImmutableList<E> extends ImmutableList<E> {

  /**
   * Shared empty instance, returned by subList for empty ranges and used by the shared empty
   * iterator.
   */
  public static final RegularImmutableList EMPTY = new RegularImmutableList<>(0, new Object[0]);

  public final transient int length;

  public final transient Object[] elements;

  /**
   * The array is stored as given, not copied, and length is not checked against it; it must not
   * exceed elements.length.
   */
  public RegularImmutableList(int length, Object[] elements) {
    this.elements = elements;
    this.length = length;
  }

  @Override
  public int copyInto(Object[] dst) {
    Object[] elements = this.elements;
    int n = length;
    // dst must hold at least length slots; the copy is a single System.arraycopy instead of one
    // get per element.
    System.arraycopy(elements, 0, dst, 0, n);
    return n;
  }

  @Override
  public E get(int index) {
    Preconditions.checkElementIndex(index, length);
    Object obj = elements[index];
    // A null slot throws here, so get never returns null; equals, hashCode and indexOf depend on
    // that.
    Objects.requireNonNull(obj);
    return (E) obj;
  }

  @Override
  public int size() {
    return length;
  }

  @Override
  public Object[] backingArray() {
    return elements;
  }

  @Override
  public int backingArrayStart() {
    return 0;
  }

  @Override
  public int backingArrayEnd() {
    return length;
  }

}
