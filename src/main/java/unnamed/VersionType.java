/*
 * Kinds of version, each tied to the fixed number getNumber returns, from 0 for LANGUAGE_VERSION
 * to 2 for API_VERSION.
 */
package unnamed;

public enum VersionType implements NumberedEnum {

    LANGUAGE_VERSION(0),
    COMPILER_VERSION(1),
    API_VERSION(2);

    public final int value;
    VersionType(final int value) {this.value = value;}

    @Override
    public final int getNumber() { return this.value; }
}
