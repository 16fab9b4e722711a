/*
 * Read-only view of a range of a parent list, given by an offset and a length. Reads are shifted
 * by offset into the parent, with no copy made. Further sub-ranges are taken straight from the
 * parent, so views never nest.
 */
package app.util.collect;

import com.google.common.base.Preconditions;

/** List returned by {@link ImmutableList#subList} */
public final class ImmutableSubList<E> extends ImmutableList<E> {
  public final transient int length;

  public final transient int offset;

  public final ImmutableList<E> parent;

  public ImmutableSubList(ImmutableList<E> parent, int offset, int length) {
    this.parent = parent;
    this.offset = offset;
    this.length = length;
  }

  @Override
  public E get(int index) {
    // Indexes are checked against this view's length, so reading past the range fails even when
    // the parent has more elements.
    Preconditions.checkElementIndex(index, length);
    return parent.get(index + offset);
  }

  @Override
  public ImmutableList<E> subList(int fromIndex, int toIndex) {
    Preconditions.checkPositionIndexes(fromIndex, toIndex, length);
    // With offset 2, subList(1, 3) becomes parent.subList(3, 5) and returns a view on the parent
    // itself.
    return parent.subList(fromIndex + offset, toIndex + offset);
  }

  @Override
  public int backingArrayStart() {
    return parent.backingArrayStart() + offset;
  }

  @Override
  public int backingArrayEnd() {
    // With the parent starting at 0, offset 2 and length 3, the view spans backing slots 2 to 5,
    // end exclusive.
    return parent.backingArrayStart() + offset + length;
  }

  @Override
  public Object[] backingArray() {
    return parent.backingArray();
  }

  @Override
  public int size() {
    return length;
  }
}
