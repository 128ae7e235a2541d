package unnamed;

/**
 * Base type carrying a FourCC code.
 */
abstract public class FourCcTag {
    public final int kind;

    public final int value;

    /**
     * @param value The FourCC value.
     * @param subKind The kind; kind 1 prints the FourCC value in {@link #toString()}.
     */
    public FourCcTag(final int value, final int subKind){
        this.kind = subKind;
        this.value = value;
    }

    /**
     * Returns the four characters packed into the given FourCC value.
     *
     * @return FourCC string.
     */
    public static String toFourCcString(final int fourCc){
        char first = (char) ((fourCc >> 24) & 0xFF);
        int firstLength = String.valueOf(first).length();
        char second = (char) ((fourCc >> 16) & 0xFF);
        int secondLength = String.valueOf(second).length();
        char third = (char) ((fourCc >> 8) & 0xFF);
        int thirdLength = String.valueOf(third).length();
        char fourth = (char) (fourCc & 0xFF);
        int fourthLength = String.valueOf(fourth).length();
        return new StringBuilder(firstLength + secondLength + thirdLength + fourthLength).append(first).append(second).append(third).append(fourth).toString();
    }

    @Override public String toString(){
        switch (kind){
            case 1:
                return toFourCcString(this.value);
        }
        return super.toString();
    }

    public abstract int getKind();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract int getDepth();

    public abstract int getLength();
}
