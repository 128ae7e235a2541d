/*
 * Read-only view over a range of a source list, with each index shifted by offset into the source.
 * Nested subList calls add their offsets onto the same source instead of chaining views.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubList extends BaseList implements RandomAccess {
    public final int offset;
    public final BaseList source;
    public final int size;

    public SubList(BaseList list, int i, int j) {
        super(0);
        source = list;
        offset = i;
        IndexChecks.checkRange(i, j, list.getSize());
        size = j - i;
    }

    @Override
    public final int getSize() {
        return size;
    }

    @Override
    public final Object get(int i) {
        int size = this.size;
        if (i < 0 || i >= size) {
            Logger.outOfBounds(MessageFormatter.format(i, size, "index: ", ", size: "));
            return null;
        }
        return source.get(offset + i);
    }

    @Override
    public final List subList(int i, int j) {
        IndexChecks.checkRange(i, j, size);
        int i2 = offset;
        // Example: a view at offset 2 asked for (1, 3) becomes source range 3 to 5.
        return new SubList(source, i + i2, i2 + j);
    }
}
