/*
 * Lazy read-only iterator with two modes. Mode 0 starts from a seed producer and keeps applying a
 * step function to the last item until that function returns null. Mode 1 takes elements from
 * another iterable's iterator while they are `JvmProperty` instances, and stops at the first one
 * that is not. `nextState` caches one element of lookahead, so `hasNext` and `next` can be called
 * in any order and each element is computed once.
 */
package unnamed;

import java.util.Iterator;

public final class SequenceIterator implements Iterator, MarkerIterator
{
    public Object nextItem;
    // 0: generator-backed, 1: take-while over another iterator
    public final int mode;
    public final Object source;
    // -2: not started, -1: unknown, 0: exhausted, 1: item ready
    public int nextState;

    public SequenceIterator(SequenceHolder sequenceholder)
    {
        mode = 1;
        source = ((IterableBase) sequenceholder.source).iterator();
        nextState = -1;
    }

    @Override
    public final boolean hasNext()
    {
        switch (mode)
        {
        case 0:
            // `< 0` covers both -2, where the seed has not yet been used, and -1, where the next
            // step is pending.
            if(nextState < 0)
                calcNextGenerated();
            return nextState == 1;
        default:
            // Mode 1 never sets -2, so only -1 needs a fresh lookup.
            if(nextState == -1)
                calcNextTaken();
            return nextState == 1;
        }
    }

    @Override
    public final Object next()
    {
        Object obj = null;
        switch (mode)
        {
        case 0:
            if(nextState < 0)
                calcNextGenerated();
            if(nextState == 0)
            {
                Logger.noSuchElement();
            } else
            {
                obj = nextItem;
                // Throws if the cached item is null; in mode 0, state 1 is only set for a non-null
                // item.
                obj.getClass();
                nextState = -1;
            }
            return obj;
        default:
            if(nextState == -1)
                calcNextTaken();
            if(nextState == 0)
            {
                Logger.noSuchElement();
            } else
            {
                obj = nextItem;
                // Mode 1 drops its reference once the item is handed out. Mode 0 keeps it in the
                // other branch, because `calcNextGenerated` needs the last item to compute the
                // next one.
                nextItem = null;
                nextState = -1;
            }
            return obj;
        }
    }

    public SequenceIterator(GeneratorSpec generatorspec)
    {
        mode = 0;
        source = generatorspec;
        nextState = -2;
    }

    public void calcNextGenerated()
    {
        GeneratorSpec generatorspec = (GeneratorSpec) source;
        Object obj2;
        // First call only: the seed producer supplies the first item. For example, seed 1 with a
        // step x -> x < 3 ? x + 1 : null yields 1, 2, 3 and then ends.
        if(nextState == -2)
            obj2 = ((Producer) generatorspec.seedFunction).invoke();
        else
        {
            Transformer transformer = (Transformer) generatorspec.nextFunction;
            Object obj3 = nextItem;
            obj3.getClass();
            obj2 = transformer.invoke(obj3);
        }
        nextItem = obj2;
        // A null result ends the sequence for good, since state 0 is never recomputed.
        nextState = obj2 == null ? 0 : 1;
    }

    // Stops at the first element that is not a JvmProperty
    public void calcNextTaken()
    {
        Iterator iterator = (Iterator) source;
        if(iterator.hasNext())
        {
            Object obj = iterator.next();
            ElementBase element = (ElementBase) obj;
            element.getClass();
            // A non-matching element is consumed from the source but never returned, and the
            // sequence ends there even if later elements would match.
            if(element instanceof JvmProperty)
            {
                nextState = 1;
                nextItem = obj;
                return;
            }
        }
        nextState = 0;
    }

    @Override
    public final void remove()
    {
        // Both modes reject removal, since neither source is changed through this iterator.
        switch (mode)
        {
        default:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");

        case 0:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
