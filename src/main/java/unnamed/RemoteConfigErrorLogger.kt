/*
 * Coroutine body that logs a failed remote config fetch. invoke builds a fresh copy through
 * create, which stores the message string in message, and runs invokeSuspend on it at once.
 * invokeSuspend rethrows any failure in the incoming result before logging, then returns Unit
 * without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package unnamed

import android.util.Log

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Logs any errors that occur while retrieving remote configs. */
class RemoteConfigErrorLogger(continuation: Continuation<RemoteConfigErrorLogger>?) :
    SuspendLambda(2, continuation as Continuation<Any?>?), Function2<String, Continuation<Unit>, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val instance = RemoteConfigErrorLogger(completion as Continuation<RemoteConfigErrorLogger>?)
        instance.message = value
        return instance as Continuation<Unit>
    }

    override fun invoke(p1: String, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as RemoteConfigErrorLogger).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        Log.e("FirebaseSessions", "Error failed to fetch the remote configs: ${message as String?}")
        return Unit
    }
    /**
     * Set only by create, and read by invokeSuspend as the error text.
     */
    var message: Any? = null

}
