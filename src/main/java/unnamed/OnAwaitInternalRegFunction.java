/*
 * Singleton function reference of arity 3. Its invoke casts the first argument to AwaitableJob,
 * passes the other two to AwaitableJob._access$onAwaitInternalRegFunc, and returns
 * UnitValue.INSTANCE.
 */
package unnamed;

public final class OnAwaitInternalRegFunction extends FunctionReferenceBase implements TriFunction {
    public static final OnAwaitInternalRegFunction INSTANCE = new OnAwaitInternalRegFunction(3, AwaitableJob.class, "onAwaitInternalRegFunc", "onAwaitInternalRegFunc(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        AwaitableJob job = (AwaitableJob) p1;
        // p1 must be an AwaitableJob, otherwise the cast throws ClassCastException.
        AwaitableJob._access$onAwaitInternalRegFunc(job, p2, p3);
        return UnitValue.INSTANCE;
    }

    public OnAwaitInternalRegFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
