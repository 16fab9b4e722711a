/*
 * Read-only list base class that builds equality, hashing, search, iteration and sub-ranges on
 * size() and get(int) alone. Subclasses supply those two methods, and all mutators throw
 * UnsupportedOperationException. subList returns the whole list itself, the shared EMPTY list, or
 * an ImmutableSubList view, and iterators are ImmutableListIterator instances over the same list.
 * The search methods use equals on non-null elements and never match null.
 */
package app.util.collect;

import com.google.common.base.Preconditions;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList<E> extends ImmutableCollection<E> implements List<E>, RandomAccess {

    /**
     * Shared by all empty lists; nothing can move its position, since hasNext and hasPrevious are
     * both false at size 0.
     */
    public static final ImmutableListIterator emptyIterator = new ImmutableListIterator(RegularImmutableList.EMPTY, 0);

    @Override
    public int copyInto(Object[] dst) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[i] = get(i);
        }
        return size;
    }

    @Override
    @Deprecated
    public final void add(int index, E element) {
        // Each mutator throws, so the contents never change after construction through this API.
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(int index, Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object object) {
        return indexOf(object) >= 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Lists of different sizes are unequal at once. RandomAccess lists are compared by index,
        // others by walking both iterators together. For example [a, b] equals a LinkedList [a,
        // b], but not [b, a].
        if (object instanceof List) {
            List that = (List) object;
            int size = size();
            if (size == that.size()) {
                if (that instanceof RandomAccess) {
                    for (int i = 0; i < size; i++) {
                        E element = get(i);
                        Object otherElement = that.get(i);
                        if (element == otherElement || (element != null && element.equals(otherElement))) {
                            continue;
                        }
                        return false;
                    }
                    return true;
                }
                Iterator itr = listIterator(0);
                Iterator otherItr = that.iterator();
                while (itr.hasNext() && otherItr.hasNext()) {
                    Object o1 = itr.next();
                    Object o2 = otherItr.next();
                    if (!(o1 == o2 || (o1 != null && o1.equals(o2)))) {
                        return false;
                    }
                }
                // Sizes were already equal, so this guards against the other list changing while
                // being walked.
                return !itr.hasNext() && !otherItr.hasNext();
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        int n = size();
        for (int i = 0; i < n; i++) {
            // Same 31-based formula as List.hashCode: for [a, b] the result is 31 * (31 +
            // a.hashCode()) + b.hashCode(). A null element here would throw.
            hash = 31 * hash + get(i).hashCode();
        }
        return hash;
    }

    @Override
    public final int indexOf(Object object) {
        // Null is never found, so both contains(null) and indexOf(null) give a negative answer.
        if(object == null) return -1;
        int size = size();
        for(int index  = 0; index < size; index++){
            if(object.equals(get(index))){
                return index;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public ImmutableList<E> subList(int fromIndex, int toIndex) {
        // Bounds must satisfy 0 <= fromIndex <= toIndex <= size(). For size 5, subList(0, 5)
        // returns this list, subList(2, 2) returns EMPTY, and subList(1, 4) returns a
        // three-element view starting at offset 1.
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new ImmutableSubList<>(this, fromIndex, length);
    }

    @Override
    public final int lastIndexOf(Object object) {
        if (object == null) return -1;
        for (int i = size() - 1; i >= 0; i--) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final ImmutableListIterator listIterator(int index) {
        int size = size();
        Preconditions.checkPositionIndex(index, size, "index");
        // Index 0 is the only index allowed on an empty list, so the shared iterator's position
        // always matches the requested index.
        return isEmpty() ? (ImmutableListIterator) emptyIterator : new ImmutableListIterator(this, index);
    }

    @Override
    @Deprecated
    public final E remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final E set(int index, E element) {
        throw new UnsupportedOperationException();
    }
}
