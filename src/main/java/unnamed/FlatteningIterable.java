/*
 * Stores a source sequence, a reversed flag and a transformer, and gives each iterator call a new
 * FlatteningIterator over itself, so iteration can start again.
 */
package unnamed;

import java.util.Iterator;

public final class FlatteningIterable implements IterableBase {
    public final IterableBase source;
    public final boolean reversed;
    public final Transformer transform;

    public FlatteningIterable(IterableBase sequence, boolean b, Transformer function1) {
        source = sequence;
        reversed = b;
        transform = function1;
    }

    @Override
    public final Iterator iterator() {
        return new FlatteningIterator(this);
    }
}
