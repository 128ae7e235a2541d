/*
 * Pairs an abstract drag-callback base with a companion of static helpers. Subclasses of the base
 * report capture, motion, release and clamping of a dragged view. The helpers cover starting
 * coroutines (blocking, under a switched context, or launched in a scope), precondition checks,
 * ASCII case handling, byte escaping, fixed-length big-integer bytes, restoring saved state, and a
 * frame length lookup over the companion's tables. loadCreatorInstance builds its creator from the
 * context that getRemoteMapsContext resolves; each keeps its result in a companion field and
 * returns it while that field is non-null. wrapResult and unwrapFailure are inverse steps that box
 * a failed result as FailureWrapper and turn it back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DEPRECATION")

package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Parcelable
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import com.google.android.gms.common.Feature
import java.math.BigInteger
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.probeCoroutineSuspended

/**
 * Subclasses must report state and position changes, decide which view may be captured, clamp both
 * axes, give a drag duration and apply transitions. Capture, window attachment and the two range
 * queries have empty or zero defaults.
 */
abstract class MapsCommon : DragCallback {
    abstract fun onStateChanged(state: Int)

    abstract fun onPositionChanged(changedView: View?, left: Int, top: Int)

    open fun onViewCaptured(capturedChild: View?, activePointerId: Int) {
    }

    open fun onAttachWindow(window: Window?) {
    }

    abstract fun onViewReleased(releasedChild: View?, xvel: Float, yvel: Float)

    abstract fun tryCaptureView(child: View?, pointerId: Int): Boolean

    /**
     * Both range queries return 0 unless a subclass overrides them.
     */
    open fun getViewHorizontalDragRange(child: View?): Int {
        return 0
    }

    open fun getMaxDragRange(): Int {
        return 0
    }

    abstract fun clampVertical(child: View?, top: Int): Int

    abstract fun clampHorizontal(child: View?, left: Int): Int

    abstract fun getDragDuration(): Long

    abstract fun applyTransition(
        transition: TransitionState?,
        transitionState: TransitionState?,
        window: Window?,
        view: View?,
        firstOption: Boolean,
        secondOption: Boolean
    )

    companion object {
        // Inverse of wrapResult: a FailureWrapper becomes a failure value rebuilt from its cause,
        // and any other value passes through unchanged.
        fun unwrapFailure(value: Any?): Any? {
            return if (value is FailureWrapper) ResultUtils.createFailure(value.cause) else value
        }

        // Runs block as a coroutine on the calling thread and returns what joinBlocking yields.
        // The starting context is empty, so it has no ContinuationInterceptor. An event loop from
        // EventLoopHolder is added, and the default dispatcher is appended only when the merged
        // context is not that dispatcher and still lacks an interceptor.
        fun runBlockingCoroutine(block: Function2<Any?, Any?, Any?>): Any? {
            val context: CoroutineContext = EmptyCoroutineContext
            val currentThread = Thread.currentThread()
            val key = ContinuationInterceptor.Key
            val eventLoop: BlockingEventLoop?
            var newContext: CoroutineContext
            if (context[key] == null) {
                eventLoop = EventLoopHolder.obtain()
                newContext = ContextUtils.newCoroutineContext(context, context.plus(eventLoop), true)
                val d = DispatcherHolder.defaultDispatcher
                if (newContext !== d && newContext[key] == null) newContext =
                    newContext.plus(d)
            } else {
                eventLoop = EventLoopHolder.loops.get() as BlockingEventLoop?
                newContext = ContextUtils.newCoroutineContext(
                    context,
                    context,
                    true
                )
                val d = DispatcherHolder.defaultDispatcher
                if (newContext !== d && newContext[key] == null) newContext =
                    newContext.plus(d)
            }
            // The runner gets the calling thread and the event loop. start launches block before
            // joinBlocking is called on this same thread to collect the result.
            val blockingCoroutine = BlockingRunner(newContext, currentThread, eventLoop)
            blockingCoroutine.start(StartMode.DEFAULT, blockingCoroutine, block)
            return blockingCoroutine.joinBlocking()
        }

        // Keeps state.offset equal to the sum of translationY over every View ancestor, walking
        // parents until one is not a View. Nothing happens when state.info is null or not enabled.
        // Example: ancestors with translations 10 and -4 give 6.
        fun syncScrollOffset(view: View, p: MapView2) {
            val shadowDepth = p.state.info
            if ((shadowDepth ?: return).enabled) {
                var parent = view.parent
                var f = 0.0f
                while (parent is View) {
                    val view2 = parent
                    val viewRegistry = ViewRegistry.views
                    f += ViewMetrics.getTranslationY(view2)
                    parent = parent.getParent()
                }
                val state = p.state
                // Invalidating only when the sum changes means repeated calls on an unmoved tree
                // cause no redraw.
                if (state.offset != f) {
                    state.offset = f
                    p.invalidateView()
                }
            }
        }

        // If ResultFailures finds an exception in value, this returns FailureWrapper(exception,
        // false); otherwise it returns value itself. unwrapFailure reverses this.
        fun wrapResult(value: Any?): Any? {
            val e = ResultFailures.exceptionOf(value)
            val out: Any?
            out = if (e == null) value else FailureWrapper(e, false)
            return out
        }

        // Runs block under context merged into the caller's context. It takes one of three start
        // paths, depending on whether the merged context is identical, shares the caller's
        // interceptor, or has a different one.
        fun withCoroutineContext(
            context: CoroutineContext,
            block: Function2<Any?, Any?, Any?>,
            continuation: Continuation<Any?>
        ): Any? {
            val oldContext = continuation.context
            // When the fold with ContextFoldOp(2) yields false the two contexts are simply added;
            // otherwise ContextUtils merges them.
            val newContext: CoroutineContext = if (!context.fold(false, ContextFoldOp(2))) {
                oldContext.plus(context)
            } else {
                ContextUtils.newCoroutineContext(oldContext, context, false)
            }
            // The merged context is checked before any path starts block.
            ContextChecks.ensureActive(newContext)
            val result: Any?
            if (newContext === oldContext) {
                // Unchanged context: block starts at once inside a ScopedCall bound to the
                // caller's continuation.
                val scoped = ScopedCall(newContext, continuation)
                result = StartHelper.startUndispatched(scoped, scoped, block)
            } else {
                val key = ContinuationInterceptor.Key
                if (ObjectUtils.areEqual(newContext[key], oldContext[key])) {
                    // Same dispatcher: run in place with the new thread context installed
                    val undispatched = UndispatchedScope(newContext, continuation)
                    val undispatchedContext = undispatched.context
                    // The new context's thread context is installed for the undispatched start and
                    // restored in finally, even when block throws.
                    val previous = ThreadContextUtils.updateContext(undispatchedContext, null)
                    result = try {
                        StartHelper.startUndispatched(undispatched, undispatched, block)
                    } finally {
                        ThreadContextUtils.restoreContext(undispatchedContext, previous)
                    }
                } else {
                    // Different interceptor: block becomes a new coroutine intercepted by the new
                    // dispatcher and is resumed through it. getResult then gives either the value
                    // or COROUTINE_SUSPENDED.
                    val dispatched = DispatchedScope(newContext, continuation)
                    try {
                        val intercepted = (block as suspend Any?.() -> Any?)
                            .createCoroutineUnintercepted(dispatched, dispatched)
                            .intercepted()
                        StartHelper.resumeCancellable(Unit, intercepted)
                    } catch (e: Throwable) {
                        dispatched.resumeWith(Result.failure(e))
                        throw e
                    }
                    result = dispatched.getResult()
                }
            }
            // A suspended result is reported to probeCoroutineSuspended for the caller's
            // continuation before being returned.
            if (result === COROUTINE_SUSPENDED) {
                probeCoroutineSuspended(continuation)
            }
            return result
        }

        // Returns s itself when it has no 'A'..'Z' letter. Otherwise it copies s once and rewrites
        // from the first uppercase index on. XOR with 32 flips bit 5, mapping 'A' (65) to 'a'
        // (97); other characters, including non-ASCII letters, stay as they are. Example: "aBc" is
        // copied at index 1 and gives "abc".
        fun toLowerAscii(s: String): String {
            val count = s.length
            for (i in 0 until count) {
                if (isUpperAsciiLetter(s[i])) {
                    val data = s.toCharArray()
                    for (j in i until count) {
                        val c = data[j]
                        if (isUpperAsciiLetter(c)) {
                            data[j] = c.code.xor(32).toChar()
                        }
                    }
                    return String(data)
                }
            }
            return s
        }

        fun isUpperAsciiLetter(c: Char): Boolean {
            return c in 'A'..'Z'
        }

        // Renders bytes as an escaped literal. Quote, apostrophe and backslash get a backslash,
        // seven control bytes get letter escapes, and bytes 32..126 print as they are. Every other
        // byte becomes a backslash plus three octal digits.
        fun escapeByteString(bytes: ByteSequence): String {
            val sb = StringBuilder(bytes.size())
            var i = 0
            while (i < bytes.size()) {
                val a = bytes.byteAt(i).toInt()
                if (a == 34) sb.append("\\\"") else if (a == 39) sb.append("\\'") else if (a == 92) sb.append(
                    "\\\\"
                ) else when (a) {
                    7 -> sb.append("\\a")
                    8 -> sb.append("\\b")
                    12 -> sb.append("\\f")
                    10 -> sb.append("\\n")
                    13 -> sb.append("\\r")
                    9 -> sb.append("\\t")
                    11 -> sb.append("\\v")
                    else -> {
                        if (a >= 32 && a <= 126) {
                            sb.append(a.toChar())
                        } else {
                            // Three-digit octal escape
                            sb.append('\\')
                            // The masks work on the sign-extended int from byteAt. Byte 0xC8 reads
                            // as -56, and the three expressions give 3, 1 and 0, so the output is
                            // \310. Byte 1 gives \001.
                            sb.append(((a ushr 6 and 3) + 48).toChar())
                            sb.append(((a ushr 3 and 7) + 48).toChar())
                            sb.append(((a and 7) + 48).toChar())
                        }
                    }
                }
                ++i
            }
            return sb.toString()
        }

        // Returns the creator proxy, building it only while cachedCreator is null. Building
        // requires checkAvailability to return 0; any other code is carried by an
        // AvailabilityException. The class is then loaded by name from the remote maps context's
        // class loader and created through its no-argument constructor.
        @Throws(AvailabilityException::class)
        fun loadCreatorInstance(context: Context): CreatorProxy? {
            checkNotNull(context)
            Log.d("p46", "preferredRenderer: " + "null")
            var creatorImpl = cachedCreator
            if (creatorImpl == null) {
                val googleApiAvailabilityLight = AvailabilityHelper.versionCode
                val isGooglePlayServicesAvailable = AvailabilityHelper.checkAvailability(context, 13400000)
                if (isGooglePlayServicesAvailable != 0) {
                    throw AvailabilityException(isGooglePlayServicesAvailable)
                }
                Log.i("p46", "Making Creator dynamically")
                val loadClass = getRemoteMapsContext(context)!!.classLoader
                val t: Any = try {
                    checkNotNull(loadClass)
                    val t2 = loadClass.loadClass("com.google.android.gms.maps.internal.CreatorImpl")
                    try {
                        t2.newInstance()
                    } catch (ex: InstantiationException) {
                        throw IllegalStateException("Unable to instantiate the dynamic class " + t2.getName())
                    } catch (ex2: IllegalAccessException) {
                        throw IllegalStateException("Unable to call the default constructor of " + t2.getName())
                    }
                } catch (ex4: ClassNotFoundException) {
                    // A missing class is reported through Logger.fail and yields null, with
                    // cachedCreator left unset.
                    Logger.fail("Unable to find dynamic class com.google.android.gms.maps.internal.CreatorImpl")
                    return null
                }
                val binder = t as IBinder?
                if (binder == null) {
                    creatorImpl = null
                } else {
                    // A local ICreator implementation is used directly; any other binder is
                    // wrapped in a CreatorProxy that calls through it.
                    val queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.ICreator")
                    creatorImpl =
                        if (queryLocalInterface is CreatorProxy) {
                            queryLocalInterface
                        } else {
                            CreatorProxy(binder, "com.google.android.gms.maps.internal.ICreator", 3)
                        }
                }
                // The cache is filled before the setup transaction runs, so later calls return the
                // cached proxy and never repeat that transaction.
                cachedCreator = creatorImpl
                try {
                    val remoteContext = getRemoteMapsContext(context)!!
                    val resources = remoteContext.resources
                    val wrapper = ResourcesWrapper(resources)
                    // The setup parcel carries the remote context's resources in a
                    // ResourcesWrapper, plus a fixed int, and is sent with transaction code 6. A
                    // RemoteException goes to ErrorHelper.rethrowRemote, and null is returned if
                    // that call returns.
                    val parcel = creatorImpl!!.obtainParcel()
                    ParcelHelper.writeInterface(parcel, wrapper)
                    parcel.writeInt(12451000)
                    creatorImpl.transact(parcel, 6)
                } catch (ex3: RemoteException) {
                    ErrorHelper.rethrowRemote(ex3)
                    return null
                }
                return cachedCreator
            }
            return creatorImpl
        }

        // Zero and positive values return BigInteger's two's-complement bytes, which include a
        // leading zero byte when the top bit of the value is set. Negative values go to
        // Logger.argumentError and yield null.
        fun toByteArrayNonNegative(n: BigInteger): ByteArray? {
            if (n.signum() != -1) {
                return n.toByteArray()
            }
            Logger.argumentError("n must not be negative")
            return null
        }

        // Mirror of toLowerAscii for 'a'..'z'. "xYz" is copied at index 0 and gives "XYZ", while a
        // string without lowercase ASCII letters is returned as the same instance.
        fun toUpperAscii(s: String): String {
            val count = s.length
            for (i in 0 until count) {
                if (s.get(i) in 'a'..'z') {
                    val data: CharArray = s.toCharArray()
                    for (j in i until count) {
                        val c = data[j]
                        if (c in 'a'..'z') {
                            data[j] = c.code.xor(32).toChar()
                        }
                    }
                    return String(data)
                }
            }
            return s
        }

        // Encodes a non-negative bigInt in exactly i big-endian bytes. Example for i = 2: 1 gives
        // [0x01], which is left-padded to [0x00, 0x01]. 65535 gives [0x00, 0xFF, 0xFF], and its
        // leading zero sign byte is dropped. 65536 gives [0x01, 0x00, 0x00], whose leading byte is
        // not zero, so it is rejected as too large.
        fun toFixedLengthBytes(bigInt: BigInteger, i: Int): ByteArray? {
            if (bigInt.signum() != -1) {
                val byteArray = bigInt.toByteArray()
                val length = byteArray.size
                if (length == i) {
                    return byteArray
                }
                if (length <= i + 1) {
                    if (length == i + 1) {
                        // One extra leading byte is allowed only if it is the sign byte
                        if (byteArray[0] == 0.toByte()) {
                            return Arrays.copyOfRange(byteArray, 1, length)
                        }
                        ErrorHelper.invalidArgument("integer too large")
                        return null
                    }
                    val bArray = ByteArray(i)
                    // Shorter arrays are right-aligned: the copy starts at index i - length and
                    // the front bytes stay zero.
                    java.lang.System.arraycopy(byteArray, 0, bArray, i - length, length)
                    return bArray
                }
                ErrorHelper.invalidArgument("integer too large")
                return null
            }
            Logger.argumentError("integer must be nonnegative")
            return null
        }

        // Returns the cached remote maps context, resolving it while cachedContext is null. The
        // first attempt goes through ModuleLoader for the maps_dynamite module; on any exception
        // it falls back to a package context of com.google.android.gms. If both fail, null is
        // stored, so the next call tries again.
        fun getRemoteMapsContext(context: Context): Context? {
            var packageContext: Context? = null
            if (cachedContext == null) {
                context.applicationContext
                try {
                    packageContext = ModuleLoader.load(
                        context,
                        ModuleLoader.remotePolicy,
                        "com.google.android.gms.maps_dynamite"
                    ).moduleContext
                } catch (ex: Exception) {
                    var ext: Throwable? = ex
                    if ("com.google.android.gms.maps_dynamite" == "com.google.android.gms.maps_dynamite") {
                        Log.e("p46", "Failed to load maps module, use pre-Chimera", ex)
                        val googleApiAvailabilityLight = AvailabilityHelper.versionCode
                        try {
                            packageContext =
                                context.createPackageContext("com.google.android.gms", 3)
                        } catch (ex2: PackageManager.NameNotFoundException) {
                            ext = ex2
                        }
                    } else {
                        try {
                            Log.d("p46", "Attempting to load maps_dynamite again.")
                            packageContext =
                                ModuleLoader.load(context, ModuleLoader.remotePolicy, "com.google.android.gms.maps_dynamite")
                                    .moduleContext
                        } catch (ex3: Exception) {
                            var value = ex3
                            Log.e("p46", "Failed to load maps module, use pre-Chimera", value)
                            val googleApiAvailabilityLight2 = AvailabilityHelper.versionCode
                            try {
                                packageContext =
                                    context.createPackageContext("com.google.android.gms", 3)
                            } catch (ex4: PackageManager.NameNotFoundException) {
                                value = ex4
                            }
                        }
                    }
                }
                cachedContext = packageContext
            }
            return cachedContext
        }

        // Compares ignoring ASCII case only. The same instance is equal, and different lengths are
        // unequal before any character is read.
        fun equalsIgnoreAsciiCase(sequence: CharSequence, s: String): Boolean {
            val length = s.length
            if (s === sequence) {
                return true
            }
            if (length != sequence.length) {
                return false
            }
            for (i in 0 until length) {
                val char1 = s.get(i)
                val char2 = sequence.get(i)
                if (char1 != char2) {
                    // Offset from 'a' after folding case; only letters may differ
                    val c = ((char1.code or 32) - 97).toChar()
                    if (c >= '\u001a' || c != ((char2.code or 32) - 97).toChar()) return false
                }
            }
            return true
        }

        // Looks up a frame length from a rate index 0..2 into sampleRatesAlt and a size code whose
        // upper bits (sizeCode shr 1, below 19) index the tables; other inputs return -1. For
        // 44100 the result is twice frameSizeTable plus the low bit of sizeCode, for 32000 six
        // times bitrateTable, and otherwise four times bitrateTable. Examples: (0, 4) gives 48 * 4
        // = 192, (1, 5) gives (104 + 1) * 2 = 210, (2, 0) gives 32 * 6 = 192, and (0, 38) gives
        // -1.
        fun computeFrameLength(rateIndex: Int, sizeCode: Int): Int {
            if (rateIndex in 0..<3 && sizeCode >= 0) {
                val bitrateIndex = sizeCode shr 1
                if (bitrateIndex < 19) {
                    val sampleRate: Int = sampleRatesAlt[rateIndex]
                    if (sampleRate == 44100) {
                        val size = frameSizeTable[bitrateIndex] + (sizeCode and 1)
                        return size + size
                    }
                    val size = bitrateTable[bitrateIndex]
                    if (sampleRate == 32000) {
                        return size * 6
                    }
                    return size * 4
                }
            }
            return -1
        }

        // Starts block as a LaunchedCoroutine in the scope's context. Bit 2 of n picks the start
        // mode, so n = 2 starts DEFAULT and n = 0 starts UNDISPATCHED.
        fun launchCoroutine(
            scope: DispatchScope,
            block: Function2<Any?, Any?, Any?>,
            n: Int
        ): LaunchedCoroutine {
            val context = EmptyCoroutineContext
            val startMode =
                ((n xor 0x0) and 2 != 0).let {
                    if (it) {
                        StartMode.DEFAULT
                    } else {
                        StartMode.UNDISPATCHED
                    }
                }
            val coroutineContext = ContextUtils.newScopeContext(
                scope,
                context
            )
            val coroutine: LaunchedCoroutine = (if (startMode == StartMode.LAZY) LazyCoroutine(
                coroutineContext,
                block
            ) else LaunchedCoroutine(
                coroutineContext,
                true
            )).also { op ->
                op.start(startMode, op, block)
            }
            return coroutine
        }

        // When z is false, s is reported through Logger.argumentError. The message comes first in
        // the parameters, the condition second.
        fun checkArgumentWithMessage(s: String?, z: Boolean) {
            if (!z) {
                Logger.argumentError(s)
            }
        }

        // Message-free form of the argument check, which reports through AssertionHelper.
        fun checkArgument(z: Boolean) {
            if (!z) {
                AssertionHelper.argumentFailed()
            }
        }

        // Throws IllegalStateException unless the caller is on the handler's looper. A thread
        // without a looper is named as "null current looper" in the message.
        fun checkHandlerThread(handler: Handler) {
            val currentLooper = Looper.myLooper()
            if (currentLooper != handler.getLooper()) {
                val name = if (currentLooper != null) currentLooper.getThread().getName() else "null current looper"
                val name1 = handler.getLooper().getThread().getName()
                val length = name1.toString().length
                // The capacity covers both names, 35 characters for the two fixed phrases (18 +
                // 17), and 1 for the final period.
                val capacity = name.toString().length + (length + 35) + 1
                val builder = StringBuilder(capacity)
                StringHelper.appendAll(builder, "Must be called on ", name1, " thread, but got ", name)
                val s = builder.append(".").toString()
                throw IllegalStateException(s)
            }
        }

        fun checkMainThread(s: String) {
            // Compares loopers; checkNotMainThread below applies the reverse test.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                Logger.fail(s)
            }
        }

        fun checkNotEmpty(s: String?) {
            // TextUtils.isEmpty treats null and zero length alike, so both are reported.
            if (TextUtils.isEmpty(s)) {
                Logger.argumentError("Given String is empty or null")
            }
        }

        fun checkNotEmptyWithMessage(s: String?, s2: String?) {
            if (TextUtils.isEmpty(s)) {
                Logger.argumentError(s2)
            }
        }

        fun checkNotMainThread(s: String) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                Logger.fail(s)
            }
        }

        fun checkNotNull(t: Any?) {
            // Reports through Logger.nullError with a fixed message; checkNotNullWithMessage
            // passes the caller's message instead.
            if (t == null) {
                Logger.nullError("null reference")
            }
        }

        fun checkNotNullWithMessage(t: Any?, s: String?) {
            if (t == null) {
                Logger.nullError(s)
            }
        }

        fun checkStateWithMessage(s: String?, z: Boolean) {
            // When z is false, Logger.fail gets s; checkState below reports through
            // AssertionHelper.stateFailed instead.
            if (!z) {
                Logger.fail(s)
            }
        }

        fun checkState(z: Boolean) {
            if (!z) {
                AssertionHelper.stateFailed()
            }
        }

        // Only 1 gives a SimpleStrategy; 0 and every other value give a DefaultStrategy.
        fun createStrategy(i: Int): DragStrategy {
            val out: DragStrategy
            out = (if (i != 0) if (i != 1) DefaultStrategy() else SimpleStrategy() else DefaultStrategy())
            return out
        }

        // Without a bundle, the entries of state are copied one by one into a HashMap, and no
        // state at all gives an empty RestoredState. A bundle must hold parallel "keys" and
        // "values" lists of equal length. These are paired by index into a LinkedHashMap that
        // keeps their order; otherwise the call fails and returns null.
        fun restoreStateBundle(bundle: Bundle?, state: Bundle?): RestoredState? {
            if (bundle == null) {
                if (state == null) {
                    return RestoredState()
                }
                val map = HashMap<String, Any?>()
                for (key in state.keySet()) {
                    map[key] = state.get(key)
                }
                return RestoredState(map)
            }
            val classLoader = RestoredState::class.java.getClassLoader()
            // Set before the lists are read, so the parcelables in them resolve through this
            // class's loader.
            bundle.classLoader = classLoader!!
            val parcelableArrayList: ArrayList<*>? = bundle.getParcelableArrayList<Parcelable>("keys")
            val parcelableArrayList2: ArrayList<*>? = bundle.getParcelableArrayList<Parcelable>("values")
            if (parcelableArrayList != null && parcelableArrayList2 != null && parcelableArrayList.size == parcelableArrayList2.size) {
                val linkedHashMap = LinkedHashMap<String, Any?>()
                val size = parcelableArrayList.size
                for (index in 0 until size) {
                    val value = parcelableArrayList[index] as String?
                    val value2 = parcelableArrayList2[index]
                    linkedHashMap[value!!] = value2
                }
                return RestoredState(linkedHashMap)
            }
            Logger.fail("Invalid bundle passed as restored state")
            return null
        }

        fun lastElement(list: ArrayList<*>): Any? {
            // An empty list goes to ErrorHelper.noSuchElement instead of being indexed.
            if (!list.isEmpty()) {
                return list[list.size - 1]
            }
            ErrorHelper.noSuchElement()
            return null
        }

        // Launches block as a StandaloneJob with DEFAULT start. Bit 1 of n drops the given
        // context, so n = 1 uses EmptyCoroutineContext and n = 0 uses context.
        fun launchCoroutineWithContext(
            scope: DispatchScope,
            context: CoroutineContext,
            block: Function2<Any?, Any?, Any?>,
            n: Int
        ): StandaloneJob {
            val context2 = ContextUtils.newScopeContext(
                scope,
                if ((n and 1) != 0) EmptyCoroutineContext else context
            )
            val coroutine = StandaloneJob(context2, true).also { coroutine1 ->
                coroutine1.start(StartMode.DEFAULT, coroutine1, block)
            }
            return coroutine
        }

        // loadCreatorInstance fills cachedCreator, and getRemoteMapsContext fills cachedContext;
        // nothing in this class clears either cache.
        @JvmField
        var cachedCreator: CreatorProxy? = null
        @JvmField
        var cachedContext: Context? = null

        const val FLAG_NONE = 0
        @JvmField
        val nonePool = PoolSlot(12)
        @JvmField
        val lockState = LockState(5)
        @JvmField
        val emptyFlagSet = FlagSet(11)
        @JvmField
        var cachedFlag: Boolean? = null
        @JvmField
        val coroutineSlot = SlotKey(11)
        @JvmField
        val tempSlot = SlotKey(12)
        @JvmField
        val cacheKeyA = FlagSet(13)
        @JvmField
        val cacheKeyB = FlagSet(12)
        @JvmField
        val defaultSpec: SpecHolder = SpecHolder(0)
        @JvmField
        val defaultPool = DefaultPool(5)
        @JvmField
        val sampleRates = intArrayOf(1, 2, 3, 6)
        // Indexed by computeFrameLength's rateIndex; the rate found there picks the table and
        // multiplier.
        @JvmField
        val sampleRatesAlt = intArrayOf(48000, 44100, 32000)
        @JvmField
        val sampleRatesLow = intArrayOf(24000, 22050, 16000)
        @JvmField
        val channelCounts = intArrayOf(2, 1, 2, 3, 3, 4, 4, 5)
        // bitrateTable and frameSizeTable both have 19 entries, matching the bitrateIndex < 19
        // bound in computeFrameLength.
        @JvmField
        val bitrateTable = intArrayOf(
            32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448,
            512, 576, 640
        )
        @JvmField
        val frameSizeTable = intArrayOf(
            69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696,
            835, 975, 1114, 1253, 1393
        )
        @JvmField
        val metricsHolder =
            MetricsHolder(18)
        @JvmField
        val COMMIT_CONFIG_API: Feature =
            Feature("commit_to_configuration_v2_api", -1, 1L, true)
        @JvmField
        val REGISTER_FLAG_LISTENER_API: Feature =
            Feature("register_flag_update_listener_api", -1, 2L, true)
        @JvmField
        val GET_STORAGE_INFO_API: Feature =
            Feature("get_storage_info_api", -1, 1L, true)
        // The three named features above plus six created inline, nine in all.
        @JvmField
        val allFeatures: Array<Feature?> = arrayOf(
            COMMIT_CONFIG_API,
            Feature("get_serving_version_api", -1, 1L, true),
            Feature("get_experiment_tokens_api", -1, 1L, true),
            REGISTER_FLAG_LISTENER_API,
            Feature("sync_after_api", -1, 1L, true),
            Feature("sync_after_for_application_api", -1, 1L, true),
            Feature("set_app_wide_properties_api", -1, 1L, true),
            Feature("set_runtime_properties_api", -1, 1L, true),
            GET_STORAGE_INFO_API
        )
    }
}
