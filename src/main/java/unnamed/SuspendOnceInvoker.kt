/*
 * Wraps a suspending function as a one-step coroutine: invoke makes a fresh copy through create
 * and starts it. On the first pass label moves from 0 to 1 and delegate is called with this as its
 * continuation, and COROUTINE_SUSPENDED passes through unchanged. When resumed at label 1 the
 * result is unwrapped and returned, rethrowing a failure, and any other label raises an error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class SuspendOnceInvoker(val delegate: Function1<Continuation<Any?>, Any?>, completion: Continuation<SuspendOnceInvoker>?) :
    SuspendLambda(1, completion as Continuation<Any?>?), Function1<Continuation<Any?>, Any?> {
    var label = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return SuspendOnceInvoker(delegate, completion as Continuation<SuspendOnceInvoker>?) as Continuation<Unit>
    }

    override fun invoke(p1: Continuation<Any?>): Any? {
        return (create(p1) as SuspendOnceInvoker).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        return if (label == 0) {
            result.getOrThrow()
            label = 1
            val invoked = delegate.invoke(this)
            if (invoked === suspended) suspended else invoked
        } else {
            if (label == 1) {
                result.getOrThrow()
            } else {
                error("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }
}
