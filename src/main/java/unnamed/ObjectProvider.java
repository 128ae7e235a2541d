/*
 * Single-method source that returns an object of unspecified type when provide is called.
 */
package unnamed;

public interface ObjectProvider {

    Object provide();
}
