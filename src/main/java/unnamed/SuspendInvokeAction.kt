/*
 * Suspend lambda taking a ResultHolder: invoke builds a fresh copy through create, which carries
 * receiver and function over and stores the holder in scope, then runs invokeSuspend at once.
 * invokeSuspend rethrows a failed result, calls set on the holder with receiver as key and
 * function as value, and returns Unit without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Stores the value under the key on the received holder. */
class SuspendInvokeAction(val receiver: PreferenceKey, val function: Any?, continuation: Continuation<SuspendInvokeAction>?) :
    SuspendLambda(2, continuation as Continuation<Any?>?), BinaryFunction<ResultHolder, Continuation<Unit>, Any?> {
     override fun create(scope:Any?,completion: Continuation<*>): Continuation<Unit> {
        val rb = SuspendInvokeAction(receiver, function, completion as Continuation<SuspendInvokeAction>?)
         rb.scope = scope
        return rb as Continuation<Unit>
    }

     override fun invoke(scope: ResultHolder, completion: Continuation<Unit>): Any? {
         return (create(scope,completion) as SuspendInvokeAction).invokeSuspend(Result.success(Unit))
     }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val it = scope as ResultHolder
        it.set(receiver,function)
        return Unit
    }
    var scope: Any? = null
}
