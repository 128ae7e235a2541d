/*
 * Holds one loaded binary image as four immutable fields: a base address, a size, a name and an
 * optional uuid. equals compares all four fields, and a null uuid matches only another null uuid.
 * hashCode mixes the same four fields, so equal images hash alike.
 */
package unnamed;

public final class BinaryImage extends AbstractBinaryImage {
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    public BinaryImage(long baseAddress, long size, String name, String uuid) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;

        if (!(o instanceof AbstractBinaryImage))
            return false;

        BinaryImage that = (BinaryImage) o;

        if (this.baseAddress != that.baseAddress)
            return false;

        if (this.size != that.size)
            return false;

        // name is dereferenced here and in hashCode, so it must be non-null.
        if (!this.name.equals(that.name))
            return false;

        String ownUuid = this.uuid;

        // A null uuid equals only a null uuid on the other side; a non-null one must match by
        // String.equals.
        if (ownUuid != null) {
            if (!ownUuid.equals(that.uuid))
                return false;
        } else {
            return that.uuid == null;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int h = 1;
        h *= 1000003;

        long value = this.baseAddress;

        // Folds the 64-bit value into 32 bits by xoring its high and low halves; for 0x100000001
        // both halves are 1, which gives 0.
        h ^= (int) (value ^ value >>> 32);
        h *= 1000003;

        value = this.size;

        h ^= (int) (value ^ value >>> 32);
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;

        String ownUuid = this.uuid;

        h ^= ownUuid == null ? 0 : ownUuid.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "BinaryImage{baseAddress=" + this.baseAddress +
                ", size=" + this.size +
                ", name=" + this.name +
                ", uuid=" + this.uuid + "}";
    }
}
