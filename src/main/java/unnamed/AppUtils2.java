/*
 * Collects unrelated static helpers plus a small base class whose toString and hashCode depend on
 * kind. The largest groups are a read-through cache over SharedPreferences and a direct-boot gate.
 * In the cache, the getCached methods fill PrefsCache from preferences, and the save methods write
 * with commit and update the cache only on success. In the gate, isUserUnlocked caches a positive
 * answer, and runWhenUserUnlocked uses it to run work at once or after the unlock broadcast. The
 * rest probe WAV headers and map ad request data to small integer or string codes.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Trace;
import android.os.UserManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.google.android.gms.ads.internal.client.zzc;
import com.google.android.gms.ads.internal.client.zzm;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AppUtils2 {
    public static final NamedKey logger = new NamedKey("KotlinTypeRefiner", 3);
    public static final byte[] guidSuffix = {0, 0, 0, 0, 16, 0, -128, 0, 0, -86, 0, 56, -101, 113};
    public static final byte[] altGuidSuffix = {0, 0, 33, 7, -45, 17, -122, 68, -56, -63, -54, 0, 0, 0};
    public static final TypedHandler defaultHandler = new TypedHandler(23);
    public static final OptionFactory optionFactory = new OptionFactory(1);
    public static final OptionDefaults optionDefaults = new OptionDefaults(1);
    /**
     * Chooses the behaviour of toString and hashCode; only 11 differs from the Object defaults.
     */
    public final int kind;

    public AppUtils2(int kind) {
        this.kind = kind;
    }

    /**
     * Acts only when the EVENT_LOGGING flag holds true in FlagRegistry. It then just queues a
     * LogTask on AdExecutors.background, so the caller never waits on the logging itself.
     */
    public static void logEventIfEnabled(EventLogger eventLogger, String str, Pair... pairArr) {
        Flag flag = Flags.EVENT_LOGGING;
        if (((Boolean) FlagRegistry.instance.values.get(flag)).booleanValue()) {
            AdExecutors.background.execute(new LogTask(11, eventLogger, str, pairArr));
        }
    }

    /**
     * Encodes an ad request as a small code. A preloaded request always gives 2. Otherwise the
     * code depends on which of request fields J and O are non-null: neither gives 1, only J gives
     * 3, only O gives 4, both give 5. For example, a non-preloaded request with J set and O null
     * returns 3.
     */
    public static int getRequestType(AdRequestInfo info) {
        if (info.preloaded) {
            return 2;
        }
        zzm request = info.request;
        zzc zzc = request.J;
        String str = request.O;
        if (zzc == null && str == null) {
            return 1;
        }
        if (zzc != null && str != null) {
            return 5;
        }
        if (zzc != null) {
            return 3;
        }
        return 4;
    }

    /**
     * Volatile so the unlocked fast path in isUserUnlocked sees a true written under the class
     * lock; it only ever goes from false to true.
     */
    public static volatile boolean userUnlocked;
    /**
     * Filled lazily under the class lock and cleared again after a positive answer or a failed
     * query.
     */
    public static UserManager userManager;

    /**
     * Uses double-checked locking: once any call has seen the user unlocked, later calls return
     * true without locking or querying UserManager. A missing UserManager, or a user that is not
     * running, counts as unlocked.
     */
    public static boolean isUserUnlocked(Context context) {
        if (userUnlocked) {
            return true;
        }
        synchronized (AppUtils2.class) {
            if (!userUnlocked) {
                // Allows at most two queries. A NullPointerException from UserManager drops the
                // cached manager and retries once. After a second failure attempt becomes 3, the
                // loop exits with false and the flag stays unset, so a later call asks again.
                int attempt = 1;
                boolean unlocked;
                while (true) {
                    unlocked = false;
                    if (attempt <= 2) {
                        if (userManager == null) {
                            userManager = context.getSystemService(UserManager.class);
                        }
                        UserManager manager = userManager;
                        if (manager == null) {
                            unlocked = true;
                            break;
                        }
                        try {
                            if (manager.isUserUnlocked() || !manager.isUserRunning(android.os.Process.myUserHandle())) {
                                unlocked = true;
                            }
                        } catch (NullPointerException e) {
                            Log.w("DirectBootUtils", "Failed to check if user is unlocked.", e);
                            userManager = null;
                            attempt++;
                            continue;
                        }
                    }
                    // The manager is needed only until the first positive answer, so it is
                    // released then.
                    if (unlocked) {
                        userManager = null;
                    }
                    break;
                }
                if (unlocked) {
                    userUnlocked = true;
                }
                return unlocked;
            }
        }
        // Reached when another thread set the flag while this one waited for the lock.
        return true;
    }

    /**
     * Wraps the callable once and runs it on the executor as soon as the user is unlocked. If
     * already unlocked it runs immediately; otherwise it waits for USER_UNLOCKED. The returned
     * future completes with the task.
     */
    public static ListenableFutureBase runWhenUserUnlocked(Context context, Callable callable, Executor executor) {
        CallableTask task = new CallableTask(callable);
        if (isUserUnlocked(context)) {
            TrustedFutureTask appInitialize = new TrustedFutureTask();
            appInitialize.task = new TaskRunner(appInitialize, task);
            executor.execute(appInitialize);
            return appInitialize;
        } else {
            SettableFutureImpl appIdentify = new SettableFutureImpl();
            AtomicBoolean atomicBoolean = new AtomicBoolean();
            UnlockReceiver broadcastReceiver = new UnlockReceiver(atomicBoolean, context, appIdentify, task, executor);
            context.registerReceiver(broadcastReceiver, new IntentFilter("android.intent.action.USER_UNLOCKED"));
            // Checks again after registering, so an unlock between the first check and
            // registerReceiver is not missed. The flag shared with UnlockReceiver decides who
            // starts the task: this path starts it only if compareAndSet moves it from false to
            // true. If the user is still locked or the flag was already set, a ReceiverCleanup
            // listener is attached and runs inline when the returned future finishes.
            if (!isUserUnlocked(context) || !atomicBoolean.compareAndSet(false, true)) {
                appIdentify.addListener(new ReceiverCleanup(appIdentify, atomicBoolean, context, broadcastReceiver, 12, false), InlineExecutor.INSTANCE);
                return appIdentify;
            }
            try {
                // This path started the task, so the receiver is removed; a failure to unregister
                // is only logged.
                context.unregisterReceiver(broadcastReceiver);
            } catch (IllegalArgumentException e) {
                Log.w("DirectBootUtils", "Failed to unregister receiver", e);
            }
            TrustedFutureTask appInitialize2 = new TrustedFutureTask();
            appInitialize2.task = new TaskRunner(appInitialize2, task);
            executor.execute(appInitialize2);
            // The returned settable future now follows the task started here.
            appIdentify.setFuture(appInitialize2);
            return appIdentify;
        }
    }

    public static final EnumEntryList enumEntries(Enum[] entries) {
        return new EnumEntryList(entries);
    }

    /**
     * For kind 11, returns the display name that Reflections.factory gives for the runtime class.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 11:
                return Reflections.factory.classFor(getClass()).displayName();

            default:
                return super.toString();
        }
    }

    /**
     * Kind 11 hashes the toString text, keeping the hash in step with the display name; other
     * kinds use Object's identity hash.
     */
    @Override
    public int hashCode() {
        switch (this.kind) {
            case 11:
                return toString().hashCode();

            default:
                return super.hashCode();
        }
    }

    /**
     * Builds the key text from the two strings of a source. A ConcatKeySource joins them directly,
     * so "ab" and "cd" give "abcd"; a HashKeySource puts # between them, giving "ab#cd". Any other
     * source reaches AssertionHelper.unreachable and, if that returns, yields null.
     */
    public static CacheKey createKey(KeySource source) {
        if (source instanceof ConcatKeySource) {
            ConcatKeySource concatSource = (ConcatKeySource) source;
            String str = concatSource.first;
            String str2 = concatSource.second;
            return new CacheKey(str.concat(str2));
        } else if (source instanceof HashKeySource) {
            HashKeySource hashSource = (HashKeySource) source;
            String str3 = hashSource.first;
            String str4 = hashSource.second;
            return new CacheKey(str3 + "#" + str4);
        } else {
            AssertionHelper.unreachable();
            return null;
        }
    }

    /**
     * Returns a memoizing wrapper and reuses a source that is already wrapped, so wrapping twice
     * adds no second layer. A Serializable source gets SerializableMemoizer; any other gets
     * PlainMemoizer.
     */
    public static ValueSource ensureSerializable(ValueSource source) {
        if (source instanceof PlainMemoizer) {
            return source;
        }
        if (source instanceof SerializableMemoizer) {
            return source;
        }
        if (source instanceof Serializable) {
            return new SerializableMemoizer(source);
        }
        return new PlainMemoizer(source);
    }

    /**
     * Starts an OptionSetBuilder on the shared optionDefaults and registers each key of the set
     * with a marker value. Each key lands in exactly one of the two maps: a non-repeating key goes
     * to singleValues and is removed from repeatedValues, and a repeating key the reverse. A null
     * key is passed to WeatherIconLoader.checkNotNull under the name key.
     */
    public static OptionSetBuilder buildMap(Set set) {
        OptionSetBuilder builder = new OptionSetBuilder();
        builder.defaults = optionDefaults;
        Iterator it = set.iterator();
        while (it.hasNext()) {
            OptionKey key = (OptionKey) it.next();
            WeatherIconLoader.checkNotNull(key, "key");
            if (!key.repeating) {
                builder.repeatedValues.remove(key);
                builder.singleValues.put(key, OptionSetBuilder.SINGLE_MARKER);
            } else if (key.repeating) {
                builder.singleValues.remove(key);
                builder.repeatedValues.put(key, OptionSetBuilder.REPEATED_MARKER);
            } else {
                Logger.fail("key must be repeating");
                return null;
            }
        }
        return builder;
    }

    /**
     * Returns null rather than throwing when the application context is not an Application
     * instance.
     */
    public static final Application getApplication(Context context) {
        if (!(context.getApplicationContext() instanceof Application)) {
            return null;
        }
        Context applicationContext = context.getApplicationContext();
        return (Application) applicationContext;
    }

    /**
     * Links a FutureCompleter and a ListenableDeferred to each other before handing the completer
     * to the attacher. While attachCompleter runs, the completer's tag is CompleterAttacher.class,
     * and afterwards it becomes the empty string. An exception from the attacher does not escape;
     * it fails the returned future through its delegate.
     */
    public static ListenableDeferred createClient(CompleterAttacher attacher) {
        FutureCompleter completer = new FutureCompleter();
        completer.cancellationFuture = new CancellationSignalFuture();
        ListenableDeferred future = new ListenableDeferred(completer);
        completer.future = future;
        completer.tag = CompleterAttacher.class;
        try {
            attacher.attachCompleter(completer);
            completer.tag = "";
            return future;
        } catch (Exception e) {
            future.delegate.setException(e);
            return future;
        }
    }

    /**
     * Reads the first chunk header through WavChunkHeader.peek into an eight-byte buffer and
     * accepts only two chunk ids. It then peeks four bytes from input into the same buffer,
     * rewinds to position 0 and reads them as one int. Only one constant is accepted there; any
     * other value is logged as an unsupported form type and gives false.
     */
    public static boolean isWavHeader(MediaInput input) throws IOException {
        ByteReader buffer = new ByteReader(8);
        int i = WavChunkHeader.peek(input, buffer).id;
        if (i != 1380533830 && i != 1380333108) {
            return false;
        }
        input.peekFully(buffer.data, 0, 4);
        buffer.setPosition(0);
        int b = buffer.readInt();
        if (b == 1463899717) {
            return true;
        }
        StringBuilder sb = new StringBuilder(23);
        sb.append("Unsupported form type: ");
        sb.append(b);
        CommonUtils.logWarning("WavHeaderReader", sb.toString());
        return false;
    }

    /**
     * Walks chunk headers until one has id i and returns that header. Each other chunk is logged
     * and skipped whole: its size plus the eight header bytes, plus one when the size is odd. For
     * example, a chunk of size 13 skips 13 + 8 + 1 = 22 bytes.
     */
    public static WavChunkHeader skipToChunk(int i, MediaInput input, ByteReader buffer) throws IOException {
        int i2;
        WavChunkHeader header = WavChunkHeader.peek(input, buffer);
        while (true) {
            i2 = header.id;
            if (i2 != i) {
                LogHelper.warnAppend(new StringBuilder(28), "Ignoring unknown WAV chunk: ", i2, "WavHeaderReader");
                long j = header.size;
                long j2 = j + 8;
                // chunks are padded to an even size
                if ((1 & j) != 0) {
                    j2++;
                }
                // skipFully takes an int, so a total above Integer.MAX_VALUE cannot be skipped and
                // is reported as malformed input instead.
                if (j2 <= 2147483647L) {
                    input.skipFully((int) j2);
                    header = WavChunkHeader.peek(input, buffer);
                } else {
                    StringBuilder sb2 = new StringBuilder(40);
                    sb2.append("Chunk is too large (~2GB+) to skip; id: ");
                    sb2.append(i2);
                    throw ParseErrors.malformed(sb2.toString());
                }
            } else {
                return header;
            }
        }
    }

    /**
     * Returns a value already in PrefsCache only if it is a Float. A missing key, or a cached
     * value of another type, falls through to SharedPreferences with f as the default. If reading
     * preferences throws, f is kept. Whatever value results is stored in the cache, so the next
     * call for the key is served from memory.
     */
    public static float getCachedFloat(ApplicationWeatherBase applicationWeatherBase, String str, float f) {
        PrefsCache cache = PrefsHelper.cache;
        HashMap values = (HashMap) cache.values;
        if (values.containsKey(str)) {
            try {
                Object obj = values.get(str);
                if (obj instanceof Float) {
                    return (Float) obj;
                }
            } catch (Exception e) {
                Log.e("SpCache", "" + e);
            }
        }
        try {
            f = CommonUtils.getPreferences(applicationWeatherBase).getFloat(str, f);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        cache.put(f, str);
        return f;
    }

    /**
     * Same read-through pattern as getCachedFloat, with 0 as the value when the key is absent or
     * reading fails.
     */
    public static long getCachedLong(AppCompatActivity appCompatActivity, String str) {
        PrefsCache cache = PrefsHelper.cache;
        HashMap values = (HashMap) cache.values;
        if (values.containsKey(str)) {
            try {
                Object obj = values.get(str);
                if (obj instanceof Long) {
                    return (Long) obj;
                }
            } catch (Exception e) {
                Log.e("SpCache", "" + e);
            }
        }
        long j = 0;
        try {
            j = CommonUtils.getPreferences(appCompatActivity).getLong(str, 0);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        cache.put(j, str);
        return j;
    }

    /**
     * Same read-through pattern. str2 is both the preference default and the value cached when
     * reading fails, so a null default can end up cached under str.
     */
    public static String getCachedString(ApplicationWeatherBase applicationWeatherBase, String str, String str2) {
        PrefsCache cache = PrefsHelper.cache;
        HashMap values = (HashMap) cache.values;
        if (values.containsKey(str)) {
            try {
                Object obj = values.get(str);
                if (obj instanceof String) {
                    return (String) obj;
                }
            } catch (Exception e) {
                Log.e("SpCache", "" + e);
            }
        }
        try {
            str2 = CommonUtils.getPreferences(applicationWeatherBase).getString(str, str2);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        cache.put(str2, str);
        return str2;
    }

    /**
     * Same read-through pattern for booleans, with z as the default.
     */
    public static boolean getCachedBoolean(ContextWrapper contextWrapper, String str, boolean z) {
        PrefsCache cache = PrefsHelper.cache;
        HashMap values = (HashMap) cache.values;
        if (values.containsKey(str)) {
            try {
                Object obj = values.get(str);
                if (obj instanceof Boolean) {
                    return (Boolean) obj;
                }
            } catch (Exception e) {
                Log.e("SpCache", "" + e);
            }
        }
        try {
            z = CommonUtils.getPreferences(contextWrapper).getBoolean(str, z);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        cache.put(z, str);
        return z;
    }

    /**
     * Sets LocationStore.needsRefresh before dispatching, so any handler of the IntEvent already
     * sees the flag set.
     */
    public static void postEvent(int i) {
        LocationStore.needsRefresh = true;
        AppContextHolder.dispatcher.dispatch(new IntEvent(i));
    }

    /**
     * Bits of i2 override the arguments. The second constructor argument is true unless bit 2 is
     * set, the third is z unless bit 1 forces false, and bit 4 drops parameter. For example, i2 =
     * 5 with z true gives true, false and a null set, while i2 = 0 gives true, z and a one-element
     * set of parameter. A zero i throws NullPointerException.
     */
    public static TypeUsageAttributes createOptions(int i, boolean z, TypeParameter parameter, int i2) {
        Set set;
        boolean z2 = (i2 & 1) != 0 ? false : z;
        boolean z3 = (i2 & 2) == 0;
        if ((i2 & 4) != 0) {
            parameter = null;
        }
        if (i != 0) {
            if (parameter != null) {
                set = SetUtils.setOf(parameter);
            } else {
                set = null;
            }
            return new TypeUsageAttributes(i, z3, z2, set, 34);
        }
        throw null;
    }

    /**
     * Writes with commit, which blocks until the write finishes, and updates PrefsCache only when
     * commit reports success, so a failed write leaves the cached value as it was. A null context
     * makes the call do nothing.
     */
    public static void saveBoolean(ContextWrapper contextWrapper, String str, boolean z) {
        if (contextWrapper != null) {
            PrefsCache cache = PrefsHelper.cache;
            SharedPreferences.Editor edit = CommonUtils.getPreferences(contextWrapper).edit();
            edit.putBoolean(str, z);
            if (edit.commit()) {
                cache.put(z, str);
            }
        }
    }

    /**
     * Same write-then-cache order as saveBoolean.
     */
    public static void saveLong(AppCompatActivity appCompatActivity, String str, long j) {
        PrefsCache cache = PrefsHelper.cache;
        SharedPreferences.Editor edit = CommonUtils.getPreferences(appCompatActivity).edit();
        edit.putLong(str, j);
        if (edit.commit()) {
            cache.put(j, str);
        }
    }

    public static void saveFloat(ApplicationWeatherBase applicationWeatherBase, String str, float f) {
        if (applicationWeatherBase != null) {
            PrefsCache cache = PrefsHelper.cache;
            SharedPreferences.Editor edit = CommonUtils.getPreferences(applicationWeatherBase).edit();
            edit.putFloat(str, f);
            if (edit.commit()) {
                cache.put(f, str);
            }
        }
    }

    /**
     * Same write-then-cache order; a null context does nothing.
     */
    public static void saveInt(ApplicationWeatherBase applicationWeatherBase, String str, int i) {
        if (applicationWeatherBase != null) {
            PrefsCache cache = PrefsHelper.cache;
            SharedPreferences.Editor edit = CommonUtils.getPreferences(applicationWeatherBase).edit();
            edit.putInt(str, i);
            if (edit.commit()) {
                cache.put(i, str);
            }
        }
    }

    /**
     * Also returns without writing when the value is null, so this method never stores a null
     * string.
     */
    public static void saveString(ApplicationWeatherBase applicationWeatherBase, String str, String str2) {
        if (!(applicationWeatherBase == null || str2 == null)) {
            PrefsCache cache = PrefsHelper.cache;
            SharedPreferences.Editor edit = CommonUtils.getPreferences(applicationWeatherBase).edit();
            edit.putString(str, str2);
            if (edit.commit()) {
                cache.put(str2, str);
            }
        }
    }

    /**
     * Both are set by the first reflective lookup in isTraceEnabled. Once isTagEnabledMethod is
     * set, later calls skip Trace.isEnabled and invoke the cached method directly.
     */
    public static long traceTag;
    public static Method isTagEnabledMethod;

    /**
     * Prefers Trace.isEnabled(). When that method or class is missing at runtime, the error is
     * swallowed and the code falls back to calling Trace.isTagEnabled with the TRACE_TAG_APP value
     * by reflection.
     */
    public static boolean isTraceEnabled() {
        boolean z;
        try {
            if (isTagEnabledMethod == null) {
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError | NoClassDefFoundError e) {
        }
        try {
            if (isTagEnabledMethod == null) {
                Field field = Trace.class.getField("TRACE_TAG_APP");
                traceTag = field.getLong(null);
                Method method = Trace.class.getMethod("isTagEnabled", Long.TYPE);
                isTagEnabledMethod = method;
            }
            z = ((Boolean) isTagEnabledMethod.invoke(null, Long.valueOf(traceTag))).booleanValue();
        } catch (Exception e2) {
            // A RuntimeException thrown inside isTagEnabled is rethrown as is, and any other cause
            // goes to ExceptionHelper.propagate. Lookup or access failures are only logged and
            // count as tracing disabled.
            if (e2 instanceof InvocationTargetException) {
                Throwable cause = e2.getCause();
                if (cause instanceof RuntimeException) {
                    throw ((RuntimeException) cause);
                }
                ExceptionHelper.propagate(cause);
            } else {
                Log.v("Trace", "Unable to call isTagEnabled via reflection", e2);
            }
            z = false;
        }
        return z;
    }

    /**
     * Merges the styles named in strArr, looking each name up in map. With no base style, one name
     * returns the map entry itself, several are chained into a new TextStyle in array order, and a
     * null or empty array returns null. With a base style, each named style is chained into it and
     * the base is returned. For example, null with {"a","b"} yields a new style chaining
     * map.get("a") then map.get("b").
     */
    public static TextStyle combine(TextStyle style, String[] strArr, Map map) {
        int i = 0;
        if (style == null) {
            if (strArr == null) {
                return null;
            }
            int length = strArr.length;
            if (length == 1) {
                return (TextStyle) map.get(strArr[0]);
            }
            if (length > 1) {
                TextStyle chained = new TextStyle();
                while (i < length) {
                    chained.chain((TextStyle) map.get(strArr[i]));
                    i++;
                }
                return chained;
            }
        } else if (strArr != null && strArr.length == 1) {
            style.chain((TextStyle) map.get(strArr[0]));
        } else if (strArr != null) {
            int length2 = strArr.length;
            if (length2 > 1) {
                while (i < length2) {
                    style.chain((TextStyle) map.get(strArr[i]));
                    i++;
                }
            }
        }
        return style;
    }

    /**
     * Maps codes 0 to 5 onto 2 to 7 by adding two, so 3 becomes 5; any other code, negatives
     * included, gives 0.
     */
    public static int toLogPriority(int i) {
        switch (i) {
            case 0:
                return 2;
            case 1:
                return 3;
            case 2:
                return 4;
            case 3:
                return 5;
            case 4:
                return 6;
            case 5:
                return 7;
            default:
                return 0;
        }
    }

    /**
     * Strips the requester_type_ prefix from the nine known names, so requester_type_4 becomes
     * "4". Null or empty gives "unspecified", and any other string is returned unchanged.
     */
    public static String normalizeRequesterType(String str) {
        if (TextUtils.isEmpty(str)) {
            return "unspecified";
        }
        switch (str) {
            case "requester_type_0":
                // Assigns instead of returning; the final return still yields "0".
                str = "0";
                break;
            case "requester_type_1":
                return "1";
            case "requester_type_2":
                return "2";
            case "requester_type_3":
                return "3";
            case "requester_type_4":
                return "4";
            case "requester_type_5":
                return "5";
            case "requester_type_6":
                return "6";
            case "requester_type_7":
                return "7";
            case "requester_type_8":
                return "8";
            default:
                break;
        }
        return str;
    }

    /**
     * Returns "unspecified" only when zzm or its bundle t is null; a bundle without
     * query_info_type yields null.
     */
    public static String getQueryInfoType(zzm zzm) {
        if (zzm != null) {
            Bundle bundle = zzm.t;
            if (bundle != null) {
                return bundle.getString("query_info_type");
            }
        }
        return "unspecified";
    }

    /**
     * Reads query_info_type from the nested AdMob adapter bundle when one exists, else from the
     * given bundle. requester_type_0 maps to 1 and requester_type_1 to requester_type_8 map to 3
     * to 10, skipping 2. Code 2 is left for an empty or unknown value; for example,
     * requester_type_1 gives 3.
     */
    public static int getRequesterTypeFromBundle(Bundle bundle) {
        Bundle bundle2 = bundle.getBundle("com.google.ads.mediation.admob.AdMobAdapter");
        if (bundle2 != null) {
            bundle = bundle2;
        }
        String string = bundle.getString("query_info_type");
        if (TextUtils.isEmpty(string)) {
            return 2;
        }
        switch (string) {
            case "requester_type_0":
                return 1;
            case "requester_type_1":
                return 3;
            case "requester_type_2":
                return 4;
            case "requester_type_3":
                return 5;
            case "requester_type_4":
                return 6;
            case "requester_type_5":
                return 7;
            case "requester_type_6":
                return 8;
            case "requester_type_7":
                return 9;
            case "requester_type_8":
                return 10;
            default:
                return 2;
        }
    }
}
