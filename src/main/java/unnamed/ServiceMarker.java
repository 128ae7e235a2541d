/*
 * Declares no members of its own and only extends ServiceBase.
 */
package unnamed;

public interface ServiceMarker extends ServiceBase {
}
