/*
 * Groups unrelated static helpers that share little state. getProcessName caches its answer in
 * processName and the pid it reads in cachedPid. parseProtoFields depends on readVarint.
 * parseJsonString wraps parseJsonElement. getPropertyJvmName builds on buildMethodDescriptor, and
 * extractStringValueDefault turns a bit mask into flags for extractStringValue. beginTraceNested
 * and endTraceNested must be called as a pair on one thread so the systrace section count
 * balances. The static initializer fills the ExperimentFlag constants before the remaining static
 * field initializers run.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.StrictMode;
import android.os.Trace;
import android.text.SpannableStringBuilder;
import android.webkit.WebView;

import com.fenvaro.weather.base.ui.BaseActivity;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.security.spec.ECParameterSpec;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Every member of this abstract class is static, so nothing here depends on an instance.
 */
public abstract class AppUtils implements DragCallback {
    /**
     * The result is cached in processName, so a successful lookup happens once. A null result
     * leaves the cache empty, and the next call retries. On API 28 and later the platform call
     * answers directly. Older versions read the first line of /proc/<pid>/cmdline.
     */
    public static String getProcessName() {
        if (processName == null) {
            if (Build.VERSION.SDK_INT >= 28) {
                processName = Application.getProcessName();
            } else {
                // cachedPid is 0 until first set, so the pid is fetched at most once per process.
                if (cachedPid == 0) {
                    cachedPid = android.os.Process.myPid();
                }
                String name = null;
                if (cachedPid > 0) {
                    BufferedReader cmdlineReader = null;
                    try {
                        String path = "/proc/" + cachedPid + "/cmdline";
                        // Disk reads are allowed only while the file is opened. The finally block
                        // restores the caller's policy even if the open throws, so readLine runs
                        // under the original policy.
                        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
                        try {
                            cmdlineReader = new BufferedReader(new FileReader(path));
                        } finally {
                            StrictMode.setThreadPolicy(oldPolicy);
                        }
                        String line = cmdlineReader.readLine();
                        MapsCommon.checkNotNull(line);
                        // trim strips characters up to U+0020, which includes the NUL bytes /proc
                        // separates arguments with. A line like "app:svc" followed by NUL becomes
                        // "app:svc".
                        name = line.trim();
                    } catch (IOException e) {
                        // the name stays null when the cmdline file can't be read
                    } finally {
                        IoUtils.closeQuietly(cmdlineReader);
                    }
                }
                // name is still null if cachedPid was not positive or reading failed, so
                // processName stays unset.
                processName = name;
            }
        }

        return processName;
    }

    public static ProcessCametraAbtParams createDefault() {
        return new ProcessCametraAbtParams(false);
    }

    /**
     * Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. getSpans returns every span of the same class
     * that overlaps the range, but only one with exactly this start, end and flag is removed. With
     * start 2 and end 5, an old span at 2..5 goes and one at 1..5 stays, so repeated calls do not
     * stack duplicates.
     */
    public static void setExclusiveSpan(SpannableStringBuilder builder, Object span, int start, int end) {
        Object[] spans = builder.getSpans(start, end, span.getClass());

        for (int i = 0; i < spans.length; ++i) {
            Object item = spans[i];
            if (builder.getSpanStart(item) == start && builder.getSpanEnd(item) == end && builder.getSpanFlags(item) == 33) {
                builder.removeSpan(item);
            }
        }

        builder.setSpan(span, start, end, 33);
    }

    public static void openAppNotificationSettings(Context context) {
        int apiVersion = Build.VERSION.SDK_INT;
        String.valueOf(context.getApplicationInfo().uid);
        Intent localIntent = new Intent();
        // Both branches open the same settings action but name the package differently. API 26 and
        // later use the public Settings.EXTRA_APP_PACKAGE key, and older versions use the
        // "app_package" and "app_uid" extras.
        if (apiVersion >= 26) {
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
        } else {
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("app_package", context.getPackageName());
            localIntent.putExtra("app_uid", context.getApplicationInfo().uid);
        }

        context.startActivity(localIntent);
    }

    public static void setNotificationBarEnabled(boolean isEnabled) {
        SharedPreferences sharePrefs = AppPreferences.getPreferences();
        SharedPreferences.Editor editor = sharePrefs.edit();
        editor.putBoolean("key_enable_notification_main_bar", isEnabled);
        // commit writes synchronously on the calling thread, unlike apply, so the value is on disk
        // when this method returns.
        editor.commit();
    }

    /**
     * Does nothing below API 26. The channel id is the package name followed directly by position,
     * so "com.example" with position 2 targets channel "com.example2".
     */
    public static void openChannelNotificationSettings(BaseActivity activity, int position) {
        if (Build.VERSION.SDK_INT >= 26) {
            Intent intent = new Intent();
            intent.setAction("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
            intent.putExtra("android.provider.extra.CHANNEL_ID", activity.getPackageName() + position);
            activity.startActivity(intent);
        }
    }

    /**
     * Always throws. The index picks both the parameter name and the method name for the message.
     * Index 5 gives "subtype" of assertSubtype. Index 3 gives "a" of assertEqualTypeConstructors.
     * Index 1 gives "b" of assertEqualTypes. Any index outside 1 to 11, such as 0, falls to "a"
     * and assertEqualTypes.
     */
    public static void throwIllegalArgument(int index) {
        String parameterName;
        switch (index) {
            case 1:
            case 4:
                parameterName = "b";
                break;
            case 2:
            case 7:
                parameterName = "typeCheckingProcedure";
                break;
            case 3:
            default:
                parameterName = "a";
                break;
            case 5:
            case 10:
                parameterName = "subtype";
                break;
            case 6:
            case 11:
                parameterName = "supertype";
                break;
            case 8:
                parameterName = "type";
                break;
            case 9:
                parameterName = "typeProjection";
        }

        String className = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl";
        String methodName;
        switch (index) {
            case 3:
            case 4:
                methodName = "assertEqualTypeConstructors";
                break;
            case 5:
            case 6:
            case 7:
                methodName = "assertSubtype";
                break;
            case 8:
            case 9:
                methodName = "capture";
                break;
            case 10:
            case 11:
                methodName = "noCorrespondingSupertype";
                break;
            default:
                methodName = "assertEqualTypes";
        }

        String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", parameterName, className, methodName);
        throw new IllegalArgumentException(message);
    }

    /**
     * Wires a Completer and a SafeFuture to each other before registering the completion handler,
     * so the handler can reach both.
     */
    public static SafeFuture asListenableFuture(Deferred deferred) {
        Completer completer = new Completer();
        completer.cancellationFuture = new ResolvableFuture();
        SafeFuture future = new SafeFuture(completer);
        completer.future = future;
        completer.tag = ListenableFutureResolver.class;
        try {
            deferred.invokeOnCompletion(new FutureCompletionHandler(2, completer, deferred));
            // The tag changes from the resolver class to a readable label only after the handler
            // is registered.
            completer.tag = "Deferred.asListenableFuture";
            return future;
        } catch (Exception e) {
            // If registering the handler throws, the future is failed with that exception and
            // still returned, so callers always get a future back.
            future.delegate.setException(e);
            return future;
        }
    }

    /**
     * Needs the class loader of the WebView provider. API 28 and later expose it directly. Older
     * versions reflectively call WebView's hidden static getFactory and take the factory object's
     * loader.
     */
    public static InvocationHandler lookupSubscriberAdapter() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        ClassLoader webViewClassLoader;
        if (Build.VERSION.SDK_INT >= 28) {
            webViewClassLoader = WebView.getWebViewClassLoader();
        } else {
            Object webviewFactory;
            try {
                Method getFactory = WebView.class.getDeclaredMethod("getFactory");
                getFactory.setAccessible(true);
                webviewFactory = getFactory.invoke(null);
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                // A reflection failure here is handed to ErrorHandler and the method returns null.
                // Failures in the later lookup propagate through the throws clause instead.
                ErrorHandler.handle(e);
                return null;
            }

            webViewClassLoader = webviewFactory.getClass().getClassLoader();
        }

        // Passing false loads the class without running its static initializer. The static
        // createWebViewProviderFactory is then invoked and its result cast to InvocationHandler.
        Class<?> utilClass = Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, webViewClassLoader);
        Method method = utilClass.getDeclaredMethod("createWebViewProviderFactory");
        return (InvocationHandler) method.invoke(null);
    }

    /**
     * Rethrows only VirtualMachineError, ThreadDeath and LinkageError. Any other throwable returns
     * normally, so a catch-all block can call this first and then handle ordinary failures.
     */
    public static void rethrowFatal(Throwable e) {
        if (e instanceof VirtualMachineError) {
            throw (VirtualMachineError) e;
        } else if (e instanceof ThreadDeath) {
            throw (ThreadDeath) e;
        } else if (e instanceof LinkageError) {
            throw (LinkageError) e;
        }
    }

    // Splits the buffer into fields, each led by a tag byte: field index in the high bits,
    // an optional extra byte (bit 2) and an optional varint length (bit 1).
    public static ArrayList parseProtoFields(ByteBuffer buffer) {
        // The read-only view has its own position, so parsing never moves the caller's buffer. For
        // bytes 1A 02 AA BB 08 05, tag 1A is field 3 with a varint length of 2 holding AA BB. Tag
        // 08 has neither bit set, so it is field 1 holding the one remaining byte 05.
        ByteBuffer buf = buffer.asReadOnlyBuffer();
        ArrayList fields = new ArrayList();

        while (true) {
            ByteBuffer dupBuf;
            while (buf.hasRemaining()) {
                dupBuf = buf.duplicate();

                int fieldIndex;
                int byteLen;
                try {
                    byte tag = buf.get();
                    // The tag is a signed byte, so a tag of 0x80 or above shifts to a negative
                    // index. The & 15 applied when storing keeps only the low four bits.
                    fieldIndex = tag >> 3;
                    if ((tag >> 2 & 1) != 0) {
                        buf.get();
                    }

                    if ((tag >> 1 & 1) != 0) {
                        byteLen = readVarint(buf);
                    } else {
                        // Without the length bit, the field runs to the end of the buffer and ends
                        // the loop.
                        byteLen = buf.remaining();
                    }
                } catch (BufferUnderflowException e) {
                    return fields;
                }

                // A declared length longer than what remains also stops parsing, dropping the rest
                // silently.
                if (buf.position() + byteLen > buf.limit()) {
                    return fields;
                }

                dupBuf.limit(buf.position());
                // data shares bytes with the input and spans exactly the field's payload, starting
                // at the current position.
                ByteBuffer data = buf.duplicate();
                data.limit(buf.position() + byteLen);
                fields.add(new ProtoField(fieldIndex & 15, data));
                buf.position(buf.position() + byteLen);
            }

            return fields;
        }
    }

    // Strips leading zero bytes and prepends a zero byte when the top bit is set.
    public static byte[] toSignedBytes(byte[] magnitude) {
        int start;

        // Skips leading zero bytes; start ends at the first nonzero byte.
        for (start = 0; start < magnitude.length && magnitude[start] == 0; ++start) {
            ;
        }

        // For an all-zero input, the last zero is kept, so [0, 0] becomes [0]. The input must be
        // non-empty, because an empty array makes start -1 and the read below throws
        // ArrayIndexOutOfBoundsException.
        if (start == magnitude.length) {
            --start;
        }

        byte current = magnitude[start];
        // A set top bit would read as negative in two's complement, so one zero byte is prepended.
        // [00 00 80 01] starts at index 2, gets a prefix, newLen is 4 - 2 + 1 = 3, and the result
        // is [00 80 01]. [00 7F] becomes [7F].
        int prefixLen = (current & 128) == 128 ? 1 : 0;
        int newLen = magnitude.length - start + prefixLen;
        byte[] result = new byte[newLen];
        System.arraycopy(magnitude, start, result, prefixLen, newLen - prefixLen);
        return result;
    }

    /**
     * Returns null when the property has no signature extension. When hasFlags is set, only the
     * field signature is tried, and a null one yields null without falling back to the synthetic
     * method.
     */
    public static MemberSignature extractStringValue(PropertyProto property, NameResolver nameResolver, TypeTable typeTable, boolean hasFlags, boolean hasId, boolean resolveIds) {
        GeneratedExtension extension = JvmExtensions.PROPERTY_SIGNATURE;
        JvmPropertySignature signature = (JvmPropertySignature) ExtensionLookup.getExtension(property, extension);
        if (signature != null) {
            if (hasFlags) {
                FieldMemberSignature fieldSignature = JvmSignatureResolver.getJvmFieldSignature(property, nameResolver, typeTable, resolveIds);
                if (fieldSignature != null) {
                    return MemberSignatures.fromJvmMemberSignature(fieldSignature);
                }
            } else if (hasId && (signature.bitField0 & 2) == 2) {
                JvmMethodSignature method = signature.syntheticMethod;
                String simple = nameResolver.getString(method.name);
                String complex = nameResolver.getString(method.desc);
                return new MemberSignature(simple.concat(complex));
            }
        }

        return null;
    }

    // Reads a little-endian base-128 varint of at most 8 bytes.
    public static int readVarint(ByteBuffer source) {
        byte b;
        int result = 0;

        int shift;
        // Each byte adds its low seven bits at the next multiple of seven, so AC 02 gives 0x2C |
        // (2 << 7) = 300. Reading stops at a byte with a clear top bit or after eight bytes, and a
        // short buffer throws BufferUnderflowException.
        for (shift = 0; shift < 8; ++shift) {
            b = source.get();
            result |= (b & 127) << shift * 7;
            if ((b & 128) == 0) {
                break;
            }
        }

        return result;
    }

    public static JsonElement parseJsonElement(JsonReader jsonReader) {
        // A reader whose strictness field is 2 is lowered to 1 only for this parse. The finally
        // block restores the previous value even when parsing throws.
        int previous = jsonReader.strictness;
        if (previous == 2) {
            jsonReader.strictness = 1;
        }

        JsonElement element;
        try {
            element = JsonStreams.parse(jsonReader);
        } catch (StackOverflowError e) {
            throw new JsonParseException("Failed parsing JSON source: " + jsonReader + " to Json", e);
        } catch (OutOfMemoryError e) {
            throw new JsonParseException("Failed parsing JSON source: " + jsonReader + " to Json", e);
        } finally {
            jsonReader.setStrictness(previous);
        }

        return element;
    }

    /**
     * Rejects trailing content after the first value unless that value is JsonNull. For "[1] 2",
     * the peek after [1] is not the end token, so it throws.
     */
    public static JsonElement parseJsonString(String serializedForm) {
        StringReader reader = new StringReader(serializedForm);
        try {
            JsonReader jsonReader = new JsonReader(reader);
            JsonElement jsonElement = parseJsonElement(jsonReader);
            // 10 is the token that marks the end of the document
            if (!(jsonElement instanceof JsonNull) && jsonReader.peek() != 10) {
                throw new JsonSyntaxException("Did not consume the entire document.");
            }
            return jsonElement;
        } catch (MalformedJsonException e) {
            // Malformed input and bad numbers both surface as JsonSyntaxException, while other
            // read failures become JsonIOException.
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    /**
     * A continuation that is not a DispatchedContinuation always gets a new instance in mode 1. A
     * dispatched one first tries to claim and reset its reusable instance. It falls back to a new
     * instance in mode 2 when none is claimed or the reset fails.
     */
    public static final CancellableContinuationImpl getReusableCancellable(Continuation continuation) {
        if (!(continuation instanceof DispatchedContinuation)) {
            return new CancellableContinuationImpl(continuation, 1);
        }

        CancellableContinuationImpl reusable = ((DispatchedContinuation) continuation).claimReusableCancellableContinuation$kotlinx_coroutines_core();
        if (reusable != null) {
            if (!reusable.resetStateReusable()) {
                reusable = null;
            }
            if (reusable != null) {
                return reusable;
            }
        }

        return new CancellableContinuationImpl(continuation, 2);
    }

    public static boolean isCrossThread(TraceNode spec) {
        // The cast means any TraceNode other than TraceNodeImpl throws ClassCastException. This
        // holds for every trace helper below.
        return ((TraceNodeImpl) spec).thread != Thread.currentThread();
    }

    public static void beginTrace(TraceNode spec) {
        String s = ((TraceNodeImpl) spec).sectionName;
        // Trace.beginSection throws IllegalArgumentException for names over 127 characters, so a
        // 200-character name is cut to its first 127.
        int sizeLimit = 127;
        String sectionName = s.length() > sizeLimit ? s.substring(0, sizeLimit) : s;
        Trace.beginSection(sectionName);
    }

    /**
     * Recurses to the nearest ancestor that has no parent or was created on another thread. It
     * opens rootSectionName plus that node's section there, then one section per descendant while
     * unwinding. For chain A then B then C, all on this thread, it opens root, A, B and C, which
     * is four sections.
     */
    public static void beginTraceNested(TraceNode spec) {
        if (isCrossThread(spec) || ((TraceNodeImpl) spec).parent == null) {
            Trace.beginSection(((TraceNodeImpl) spec).rootSectionName);
            beginTrace(spec);
            return;
        }

        beginTraceNested(((TraceNodeImpl) spec).parent);
        beginTrace(spec);
    }

    /**
     * Mirrors beginTraceNested. It ends one section per same-thread node that has a parent, and
     * two at the stopping node. The chain A, B, C closes 1 + 1 + 2 = 4 sections. It must run on
     * the same thread with the same chain, or the counts no longer match.
     */
    public static void endTraceNested(TraceNode spec) {
        if (!isCrossThread(spec)) {
            TraceNode parent = ((TraceNodeImpl) spec).parent;
            if (parent != null) {
                Trace.endSection();
                endTraceNested(parent);
                return;
            }
        }

        Trace.endSection();
        Trace.endSection();
    }

    public static ECParameterSpec getEcCurveSpec(EcCurve curve) throws NoSuchAlgorithmException {
        // Mapping by ordinal means reordering EcCurve's constants changes which spec is returned.
        // Any ordinal past 2 throws with the curve's toString appended to the message.
        int ordinal = curve.ordinal();
        switch (ordinal) {
            case 0:
                return EcCurveSpecs.NIST_P256;
            case 1:
                return EcCurveSpecs.NIST_P384;
            case 2:
                return EcCurveSpecs.NIST_P521;
            default:
                throw new NoSuchAlgorithmException("curve not implemented:".concat(curve.toString()));
        }
    }

    /**
     * Returns null for local descriptors, for members not directly inside a class, for classes
     * with special names, and for originals that are not simple functions. Otherwise it passes
     * flags 3, meaning name and return type, to buildMethodDescriptor.
     */
    public static final String getPropertyJvmName(CallableDescriptor descriptor) {
        if (!DescriptorHelpers.isLocal(descriptor)) {
            DeclarationDescriptor container = descriptor.getContainingDeclaration();
            ClassDescriptor classDescriptor;
            if (container instanceof ClassDescriptor) {
                classDescriptor = (ClassDescriptor) container;
            } else {
                classDescriptor = null;
            }

            if (classDescriptor != null && !classDescriptor.getName().special) {
                CallableDescriptor original = descriptor.getOriginal();
                SimpleFunctionDescriptor function;
                if (original instanceof SimpleFunctionDescriptor) {
                    function = (SimpleFunctionDescriptor) original;
                } else {
                    function = null;
                }

                if (function != null) {
                    return DragStrategy.buildSignature(classDescriptor, buildMethodDescriptor(function, 3));
                }
            }
        }

        return null;
    }

    public static MemberSignature extractStringValueDefault(PropertyProto property, NameResolver nameResolver, TypeTable typeTable, int mask) {
        // A clear bit turns a flag on. Mask 0 sets both hasFlags and hasId, mask 8 sets only
        // hasId, and mask 24 sets neither. resolveIds is always true.
        boolean hasFlags = (mask & 8) == 0;
        boolean hasId = (mask & 16) == 0;
        boolean resolveIds = true;
        return extractStringValue(property, nameResolver, typeTable, hasFlags, hasId, resolveIds);
    }

    /**
     * Bit 1 of flags adds the return type and bit 2 adds the name. Constructors are named <init>
     * and return V. An extension receiver's mapped type comes first inside the parentheses, ahead
     * of the value parameters.
     */
    public static String buildMethodDescriptor(FunctionDescriptor signature, int flags) {
        boolean includeReturnType = (flags & 1) != 0;
        boolean includeName = (flags & 2) != 0;
        StringBuilder sb = new StringBuilder();
        if (includeName) {
            String name;
            if (signature instanceof ConstructorDescriptor) {
                name = "<init>";
            } else {
                name = ((NamedDescriptor) signature).getName().asString();
            }

            sb.append(name);
        }

        sb.append("(");
        ReceiverParameterDescriptor receiver = signature.getExtensionReceiverParameter();
        ErasedTypeMapping builder = ErasedTypeMapping.INSTANCE;
        if (receiver != null) {
            KotlinType receiverType = receiver.getType();
            sb.append((JvmType) JvmTypeMapping.mapType(receiverType, TypeMappingMode.DEFAULT, builder));
        }

        for (ValueParameterDescriptor param : (List<ValueParameterDescriptor>) signature.getValueParameters()) {
            KotlinType paramType = param.getType();
            sb.append((JvmType) JvmTypeMapping.mapType(paramType, TypeMappingMode.DEFAULT, builder));
        }

        sb.append(")");
        if (includeReturnType) {
            if (signature instanceof ConstructorDescriptor) {
                sb.append("V");
            } else {
                KotlinType returnType = signature.getReturnType();
                // A non-nullable Unit return is written as V. A nullable Unit return, or any
                // Unit-returning property getter, instead appends the mapped Unit type like any
                // other return.
                if (BuiltInTypes.isConstructedFrom(returnType, StandardFqNames.UNIT)) {
                    returnType = signature.getReturnType();
                    if (!TypeNullability.isNullable(returnType) && !(signature instanceof PropertyGetterDescriptor)) {
                        sb.append("V");
                    } else {
                        returnType = signature.getReturnType();
                        sb.append((JvmType) JvmTypeMapping.mapType(returnType, TypeMappingMode.DEFAULT, builder));
                    }
                } else {
                    returnType = signature.getReturnType();
                    sb.append((JvmType) JvmTypeMapping.mapType(returnType, TypeMappingMode.DEFAULT, builder));
                }
            }
        }

        return sb.toString();
    }

    static {
        ExperimentFlag flag = new ExperimentFlag(4, 13, "gads:afs:csa:experiment_id", "");
        afsCsaExperimentId = flag;
        flag = new ExperimentFlag(4, 13, "gads:app_index:experiment_id", "");
        appIndexExperimentId = flag;
        flag = new ExperimentFlag(4, 13, "gads:block_autoclicks_experiment_id", "");
        blockAutoclicksExperimentId = flag;
        flag = new ExperimentFlag(4, 13, "gads:sdk_core_experiment_id", "");
        sdkCoreExperimentId = flag;
        flag = new ExperimentFlag(4, 13, "gads:spam_app_context:experiment_id", "");
        spamAppContextExperimentId = flag;
        flag = new ExperimentFlag(4, 13, "gads:temporary_experiment_id:1", "");
        temporaryExperimentId1 = flag;
        flag = new ExperimentFlag(4, 13, "gads:temporary_experiment_id:10", "");
        temporaryExperimentId10 = flag;
        flag = new ExperimentFlag(4, 13, "gads:temporary_experiment_id:11", "");
        temporaryExperimentId11 = flag;
        flag = new ExperimentFlag(4, 13, "gads:temporary_experiment_id:12", "");
        temporaryExperimentId12 = flag;
        flag = new ExperimentFlag(4, 13, "gads:temporary_experiment_id:13", "");
        temporaryExperimentId13 = flag;
        flag = new ExperimentFlag(4, 13, "gads:temporary_experiment_id:14", "");
        temporaryExperimentId14 = flag;
        flag = new ExperimentFlag(4, 13, "gads:temporary_experiment_id:15", "");
        temporaryExperimentId15 = flag;
        flag = new ExperimentFlag(4, 13, "gads:temporary_experiment_id:2", "");
        temporaryExperimentId2 = flag;
        flag = new ExperimentFlag(4, 13, "gads:temporary_experiment_id:3", "");
        temporaryExperimentId3 = flag;
        flag = new ExperimentFlag(4, 13, "gads:temporary_experiment_id:4", "");
        temporaryExperimentId4 = flag;
        flag = new ExperimentFlag(4, 13, "gads:temporary_experiment_id:5", "");
        temporaryExperimentId5 = flag;
        flag = new ExperimentFlag(4, 13, "gads:temporary_experiment_id:6", "");
        temporaryExperimentId6 = flag;
        flag = new ExperimentFlag(4, 13, "gads:temporary_experiment_id:7", "");
        temporaryExperimentId7 = flag;
        flag = new ExperimentFlag(4, 13, "gads:temporary_experiment_id:8", "");
        temporaryExperimentId8 = flag;
        flag = new ExperimentFlag(4, 13, "gads:temporary_experiment_id:9", "");
        temporaryExperimentId9 = flag;
        flag = new ExperimentFlag(4, 13, "gads:corewebview:experiment_id", "");
        corewebviewExperimentId = flag;
    }

    public static final int DEFAULT_FLAG = 0;
    /**
     * Written only by getProcessName; null means not yet resolved or the last lookup failed.
     */
    public static String processName;
    /**
     * Zero means the pid has not been fetched yet.
     */
    public static int cachedPid;
    public static Boolean cachedFlag;
    public static final OwnerToken noOwner = new OwnerToken("NO_OWNER");
    public static final MetricsHolder pool = new MetricsHolder(28);
    public static final ExperimentFlag afsCsaExperimentId;
    public static final ExperimentFlag appIndexExperimentId;
    public static final ExperimentFlag blockAutoclicksExperimentId;
    public static final ExperimentFlag sdkCoreExperimentId;
    public static final ExperimentFlag spamAppContextExperimentId;
    public static final ExperimentFlag temporaryExperimentId1;
    public static final ExperimentFlag temporaryExperimentId10;
    public static final ExperimentFlag temporaryExperimentId11;
    public static final ExperimentFlag temporaryExperimentId12;
    public static final ExperimentFlag temporaryExperimentId13;
    public static final ExperimentFlag temporaryExperimentId14;
    public static final ExperimentFlag temporaryExperimentId15;
    public static final ExperimentFlag temporaryExperimentId2;
    public static final ExperimentFlag temporaryExperimentId3;
    public static final ExperimentFlag temporaryExperimentId4;
    public static final ExperimentFlag temporaryExperimentId5;
    public static final ExperimentFlag temporaryExperimentId6;
    public static final ExperimentFlag temporaryExperimentId7;
    public static final ExperimentFlag temporaryExperimentId8;
    public static final ExperimentFlag temporaryExperimentId9;
    public static final ExperimentFlag corewebviewExperimentId;
}
