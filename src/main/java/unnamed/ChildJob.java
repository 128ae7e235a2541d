/*
 * Connects a child job to its parent: a cancellation raised by the child goes to the attached
 * job's childCancelled, and one from above calls parent.parentCancelled with that job.
 */
package unnamed;

public final class ChildJob extends JobListenerNode implements ChildLink {
    public final CancellableChild parent;

    public ChildJob(CancellableChild parent) {
        this.parent = parent;
    }

    @Override
    public final boolean childCancelled(Throwable th) {
        return getJob().childCancelled(th);
    }

    @Override
    public final boolean isCancellable() {
        return true;
    }

    @Override
    public final void onParentCancelled(Throwable th) {
        this.parent.parentCancelled(getJob());
    }
}
