/*
 * Holds the suspended state of one SourceFlow.process call. Each resume stores the outcome in
 * result, sets label's sign bit so that process can tell a resume from a first call, and re-enters
 * process with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendTransformContinuation(
    val stateFlow: SourceFlow,
    continuation: Continuation<in SuspendTransformContinuation>?
) : ContinuationImpl(continuation as Continuation<Any?>?) {
    var result: Any? = null
    var session: SessionHolder? = null
    var value: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return stateFlow.process(this)
    }
}
