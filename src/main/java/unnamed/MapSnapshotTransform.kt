/*
 * A suspend lambda that copies a MapSnapshot into a mutable ResultHolder, hands that holder to the
 * collector function, and returns the same holder once the collector finishes. invoke builds a
 * fresh instance through create, holding the snapshot, and starts it at label 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class MapSnapshotTransform(
    val collector: Function2<Any?, Any?, Any?>,
    continuation: Continuation<in MapSnapshotTransform>?
) : SuspendLambda(2, continuation as Continuation<Any?>?),
    Function2<MapSnapshot, Continuation<in MapSnapshot>, Any?> {
    var label = 0
    var input: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val t = MapSnapshotTransform(collector, completion as Continuation<in MapSnapshotTransform>)
        t.input = value
        return t as Continuation<Unit>
    }

    override fun invoke(p1: MapSnapshot, p2: Continuation<in MapSnapshot>): Any? {
        return (create(p1, p2) as MapSnapshotTransform).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine = COROUTINE_SUSPENDED
        return when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result.value)
                val raw = (input as MapSnapshot).asMap()
                // The entries go into a new LinkedHashMap in the snapshot's iteration order, so
                // the collector edits this copy and not the snapshot's own map.
                val holder = ResultHolder(LinkedHashMap<String?, Any?>(raw), false)
                // input is reused to keep the holder across a suspension, because label 1 reads it
                // back from there.
                input = holder
                label = 1
                if (collector.invoke(holder, this) === coroutine) {
                    return coroutine
                }
                holder
            }

            1 -> {
                val holder = input as ResultHolder?
                ResultUtils.throwOnFailure(result.value)
                holder
            }

            else -> {
                Logger.fail("call to 'resume' before 'invoke' with coroutine")
                null
            }
        }
    }
}
