/*
 * Holds one process-wide default SharedState, created when the class first loads.
 */
package unnamed;

public abstract class SharedInstances {
    public static final SharedState DEFAULT = new SharedState();
}
