/*
 * A two-argument suspend lambda that forwards a CollectorSink to the flow of its upstream, which
 * must be an UpstreamSource. invoke builds a fresh copy through create, holding the sink as input,
 * and runs it from label 0. Label 1 only checks the outcome after collect has suspended and been
 * resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ForwardCollectLambda(
    val upstream: UpstreamCollector,
    continuation: Continuation<in ForwardCollectLambda>?
) : SuspendLambda(2, continuation as Continuation<Any?>?),
    Function2<CollectorSink, Continuation<in Unit>, Any?> {
    var label: Int = 0
    var input: Any? = null
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val k = ForwardCollectLambda(upstream, completion as Continuation<in ForwardCollectLambda>)
        k.input = value
        return k as Continuation<Unit>
    }

    override fun invoke(p1: CollectorSink, p2: Continuation<in Unit>): Any? {
        return (create(p1, p2) as ForwardCollectLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine = COROUTINE_SUSPENDED
        val unit = Unit
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result.value)
                // label is set to 1 before collect runs, so a later resume of this frame lands in
                // the second branch.
                val sink = input as CollectorSink?
                label = 1
                val out = (upstream as UpstreamSource).flow.collect(sink, this)
                // Any result from collect that is not COROUTINE_SUSPENDED counts as Unit. Only a
                // suspension makes this frame return early and wait to be resumed.
                if ((if (out !== COROUTINE_SUSPENDED) unit else out) === coroutine) {
                    return coroutine
                }
            }

            1 -> ResultUtils.throwOnFailure(result.value)
            else -> {
                Logger.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return unit
    }
}
