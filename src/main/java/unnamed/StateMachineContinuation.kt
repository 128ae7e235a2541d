/*
 * Continuation for a suspending CoroutineOwner.process call: on resume it keeps the result, marks
 * state and re-enters process with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateMachineContinuation(
    val items: CoroutineOwner,
    completion: Continuation<StateMachineContinuation>?
) : ContinuationImpl(completion as Continuation<Any?>?) {
     var result: Any? = null

     var state = 0

     var lastOwner: CoroutineOwner? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw result is kept; the resumed state machine checks it for failure.
        this.result = result.value
        // Sets the sign bit while keeping the lower bits; e.g. state 2 becomes Int.MIN_VALUE or 2.
        this.state = this.state or Int.MIN_VALUE
        return CoroutineOwner.process(this.items, this)
    }
}
