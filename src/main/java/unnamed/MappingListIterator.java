/*
 * List iterator over another iterator that passes every returned element through a mapping
 * function taken from the owning list. It does not allow changes: `add` and `set` throw, and the
 * index and `hasPrevious` queries pass straight to the wrapped iterator.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ListIterator;

public final class MappingListIterator extends ListIteratorWrapper implements ListIterator
{

    public final int kind;
    public final AbstractList list;

    public MappingListIterator(AbstractList list, ListIterator listIterator, int kind)
    {
    super(listIterator);
    this.kind = kind;
    this.list = list;
    }

    @Override
    public final Object transform(Object obj)
    {
        // `kind` must match the list's real class, since 0 casts it to `ListMapper` and any other
        // value to `SecondListMapper`; a mismatch throws `ClassCastException`.
        switch (kind) {
            case 0:
                return ((ListMapper) list).function.apply(obj);
            default:
                return ((SecondListMapper) list).function.apply(obj);
        }
    }

    @Override
    public final void add(Object obj)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasPrevious()
    {
        return ((ListIterator) backingIterator).hasPrevious();
    }

    @Override
    public final int nextIndex()
    {
        return ((ListIterator) backingIterator).nextIndex();
    }

    @Override
    public final Object previous()
    {
        // Mapping happens on each read, so walking back and forth over an element calls the
        // function again every time.
        return transform(((ListIterator) backingIterator).previous());
    }

    @Override
    public final int previousIndex()
    {
        return ((ListIterator) backingIterator).previousIndex();
    }

    @Override
    public final void set(Object obj)
    {
        throw new UnsupportedOperationException();
    }
}
