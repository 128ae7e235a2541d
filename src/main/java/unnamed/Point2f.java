/*
 * Mutable pair of float offsets; both constructors leave dx and dy at 0.
 */
package unnamed;

public final class Point2f {
    public float dx;
    public float dy;

    public Point2f() {
    }

    public Point2f(int i) {
    }
}
