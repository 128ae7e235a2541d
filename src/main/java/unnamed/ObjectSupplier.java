/*
 * Single-method interface whose supply call returns an untyped Object.
 */
package unnamed;

public interface ObjectSupplier {
    Object supply();
}
