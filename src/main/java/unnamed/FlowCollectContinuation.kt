/*
 * Holds the suspended state of a GeneratorState.emit call. On resume it stores the outcome in
 * result, sets label's sign bit, and re-enters emit with a null value and itself as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowCollectContinuation(
    val flow: GeneratorState,
    continuation: Continuation<in FlowCollectContinuation>?
) : ContinuationImpl(continuation as Continuation<Any?>?) {
    var value: GeneratorState? = null
    var owner: Any? = null
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return flow.emit(null, this)
    }
}
