/*
 * Exposes an offset, a length and a count, each as an int.
 */
package unnamed;

public interface IndexedSource {
    int getOffset();
    int getLength();
    int getCount();
}
