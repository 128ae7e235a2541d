/*
 * Reads one item's fields out of a flat binary table held in a ByteBuffer. getReader finds the
 * item at position index in a vector of the root table and points a per-thread TableView at it.
 * getCodepoint and toString then read fields through that view. Each call to getReader repositions
 * the same cached view, so a view obtained earlier on a thread is overwritten by that thread's
 * next getReader call.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class EmojiMetadata {
    public final ExecutorHolder source;
    public final int index;
    public volatile int cachedHash = 0;
    /**
     * One TableView per thread, reused by every getReader call on that thread; a caller must
     * finish with a view before the next call repositions it.
     */
    public static final ThreadLocal readerCache = new ThreadLocal();

    public EmojiMetadata(ExecutorHolder root, int index) {
        this.source = root;
        this.index = index;
    }


    public final int getCodepoint(int j) {
        TableView _reader = this.getReader();
        // offset returns 0 when the field is absent, and in that case the method returns 0.
        int _o = _reader.offset(16);
        if (_o != 0) {
            // field 16 holds the codepoint vector; skip its length prefix and read element j
            ByteBuffer buffer = (ByteBuffer) _reader.buffer;
            int _vector = _o + _reader.position;
            // The vector slot stores an offset relative to itself. Example: slot at 100 holding 20
            // puts the length word at 120, so element j is read from 124 + 4 * j.
            return buffer.getInt(4 * j + (buffer.getInt(_vector) + _vector + 4));
        }
        return 0;
    }


    public final TableView getReader() {
        TableView reader = (TableView) readerCache.get();
        if (reader == null) {
            reader = new TableView();
            readerCache.set(reader);
        }

        RootTable _parentReader = (RootTable) this.source.root;
        int _o = _parentReader.offset(6);
        if (_o != 0) {
            // element `index` of the vector at field 6 is an offset to the item table
            int _vector = _o + _parentReader.position;
            // _start skips the vector's 4-byte length word to reach the first element.
            int _start = ((ByteBuffer) _parentReader.buffer).getInt(_vector) + _vector + 4;
            int _element = this.index * 4 + _start;
            // Each element stores an offset relative to its own slot, so adding _element gives the
            // table's absolute position.
            int _table = ((ByteBuffer) _parentReader.buffer).getInt(_element) + _element;
            ByteBuffer buffer = (ByteBuffer) _parentReader.buffer;
            reader.buffer = buffer;
            if (buffer != null) {
                reader.position = _table;
                // The table begins with a signed int giving its distance back to its vtable, and
                // the vtable's first short is the vtable's size.
                int _vtable = reader.vtableStart = _table - buffer.getInt(_table);
                reader.vtableSize = ((ByteBuffer) reader.buffer).getShort(_vtable);
                return reader;
            }
            // With no backing buffer, the view is zeroed instead of left pointing at an earlier
            // table.
            reader.position = 0;
            reader.vtableStart = 0;
            reader.vtableSize = 0;
        }
        return reader;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(super.toString());
        stringBuilder.append(", id:");
        TableView _reader = this.getReader();
        int index = _reader.offset(4);
        // The field at vtable offset 4 is a 4-byte int printed in hex, or 0 when absent.
        stringBuilder.append(Integer.toHexString(index != 0 ? ((ByteBuffer) _reader.buffer).getInt(index + _reader.position) : 0));
        stringBuilder.append(", codepoints:");
        int len = 0;
        TableView _reader1 = this.getReader();
        int _o = _reader1.offset(16);
        int _len;
        if (_o != 0) {
            int _vector = _o + _reader1.position;
            // Unlike getCodepoint, _start here stops at the length word itself, so _len is the
            // number of codepoints.
            int _start = ((ByteBuffer) _reader1.buffer).getInt(_vector) + _vector;
            _len = ((ByteBuffer) _reader1.buffer).getInt(_start);
        } else {
            _len = 0;
        }

        // Each getCodepoint call fetches the reader again, re-resolving the item table for every
        // element printed.
        while (len < _len) {
            stringBuilder.append(Integer.toHexString(this.getCodepoint(len)));
            stringBuilder.append(" ");
            len++;
        }

        return stringBuilder.toString();
    }
}
