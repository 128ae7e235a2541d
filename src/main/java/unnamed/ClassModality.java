/*
 * Class modality kinds, each tied to the fixed number that getNumber returns, from 0 for FINAL to
 * 3 for SEALED.
 */
package unnamed;

public enum ClassModality implements NumberedEnum {

    FINAL(0),
    OPEN(1),
    ABSTRACT(2),
    SEALED(3);

    public final int value;
    ClassModality(final int value) { this.value = value; }

    @Override
    public final int getNumber() { return this.value; }
}
