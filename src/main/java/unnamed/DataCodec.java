/*
 * Instances are told apart by an integer kind and fill several pool, sink, decoder and registrar
 * roles, mostly as pass-through or no-op code. Bitmaps are allocated fresh and recycled on
 * release, and byte arrays are exposed as input streams. Static helpers turn hex, UTF-8, base64
 * and image data-URL strings into ByteData or streams. The hex, base64 and data-URL helpers return
 * null when their own format checks fail.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.util.Base64;

import com.google.firebase.components.ComponentRegistrar;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentSkipListMap;

public class DataCodec implements ObjectPool, ArrayPool,
        PoolReleaser, Sink, DecoderFactory, Registrar, Holder {

    public static final DataCodec TYPE_0 = new DataCodec(0);
    public static final DataCodec TYPE_1 = new DataCodec(1);
    public static final DataCodec TYPE_2 = new DataCodec(2);
    public static final DataCodec TYPE_3 = new DataCodec(3);
    public static final DataCodec TYPE_4 = new DataCodec(4);
    public static final DataCodec TYPE_5 = new DataCodec(5);
    public static final DataCodec TYPE_6 = new DataCodec(6);
    public static final DataCodec TYPE_7 = new DataCodec(7);
    public static final DataCodec TYPE_8 = new DataCodec(8);
    public static final DataCodec TYPE_9 = new DataCodec(9);
    public static final DataCodec TYPE_10 = new DataCodec(10);
    public static final DataCodec TYPE_11 = new DataCodec(11);
    public static final DataCodec TYPE_12 = new DataCodec(12);

    public final int kind;

    public DataCodec(int i) {
        kind = i;
    }

    @Override
    public Object newEmptyCollection() {
        // Kind 23 gives an insertion-ordered set, 24 a sorted concurrent map, and any other kind
        // an insertion-ordered map.
        switch (kind) {
            case 23: return new LinkedHashSet<>();
            case 24: return new ConcurrentSkipListMap<>();
            default: return new LinkedHashMap<>();
        }
    }

    @Override
    public void trimToSize(int pause) {
    }

    @Override
    public void clearMemory() {
    }

    @Override
    public void trimMemory() {
        LocationCallbacks.onTrim(-1);
    }

    @Override
    public Bitmap obtain(int width, int height, Bitmap.Config config) {
        // Both obtain methods allocate a new bitmap on each call. release recycles the bitmap, so
        // it must not be drawn afterwards.
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public Bitmap obtainOrNull(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void release(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public Decoder createDecoder(AppContext header) {
        return new DecoderImpl(1);
    }

    /**
     * Looks the format up first. If it is absent, the first stored entry is used, and only an
     * empty store gives null.
     */
    public static LocationInfo findFactory(int format) {
        LocationEntry entry = LocationStore.get(format);
        if (entry != null) {
            return entry;
        }
        if (LocationStore.size() > 0) {
            return (LocationInfo) LocationStore.all().get(0);
        }
        return null;
    }

    public List wrapComponents(ComponentRegistrar registrar) {
        List newComponents = new ArrayList<>();
        // Named components are rebuilt with a ComponentFactory that wraps the original, and all
        // other fields are kept. Unnamed ones pass through unchanged, and the input order is kept.
        for (Component component : (List<Component>) registrar.getComponents()) {
            String name = component.name;
            if (name != null) {
                ComponentFactory factory = new ComponentFactory(2, name, component);
                component = new Component(name, component.interfaces, component.deps, component.type,
                        component.priority, factory, component.extra);
            }
            newComponents.add(component);
        }
        return newComponents;
    }

    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // Returns the signatures array of the package info fetched with flag 64. An unknown
        // package name throws NameNotFoundException.
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }

    @Override
    public Task toTask(Object unused) {
        return Tasks.forResult(Boolean.TRUE);
    }

    public static ByteData decodeHex(String str) {
        // An odd length cannot form whole bytes, so it is logged and null is returned. An empty
        // string gives an empty result.
        if (str.length() % 2 != 0) {
            Logger.error("Unexpected hex string: ".concat(str));
            return null;
        }
        int length = str.length();
        int i = length / 2;
        byte[] bArr2 = new byte[i];
        for (int i2 = 0; i2 < i; i2++) {
            int i3 = i2 * 2;
            int high = HexUtil.digitValue(str.charAt(i3)) << 4;
            // Two characters make one byte, high digit first: digit values 4 and 15 give (4 << 4)
            // + 15 = 79.
            bArr2[i2] = (byte) (HexUtil.digitValue(str.charAt(i3 + 1)) + high);
        }
        return new ByteData(bArr2);
    }

    public static ByteData fromUtf8(String str) {
        byte[] bArr = str.getBytes(Charsets.UTF_8);
        Objects.requireNonNull(bArr);
        ByteData byteData = new ByteData(bArr);
        byteData.string = str;
        return byteData;
    }

    public static ByteData copyOfBytes(byte[] bytes) {
        int length = bytes.length;
        Bounds.check(bytes.length, 0, length);
        Preconditions.checkEquals(length, bytes.length);
        // Copies the whole array, so later writes to the caller's array do not reach the result.
        byte[] bArrCopyOfRange = Arrays.copyOfRange(bytes, 0, length);
        return new ByteData(Objects.requireNonNull(bArrCopyOfRange));
    }

    // Accepts the standard and the URL-safe alphabet; trailing padding and whitespace are ignored.
    public static ByteData decodeBase64(String str) {
        int length = str.length();
        while (length > 0) {
            char cCharAt = str.charAt(length - 1);
            if (cCharAt != '=' && cCharAt != '\n' && cCharAt != '\r' && cCharAt != ' ' && cCharAt != '\t') {
                break;
            }
            length--;
        }
        // Four characters carry three bytes, so length * 6 / 8 bounds the output. The long math
        // avoids int overflow, and the array is trimmed at the end if skipped whitespace left it
        // short.
        byte[] bArr2 = new byte[(int) ((length * 6L) / 8L)];
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        for (int i = 0; i < length; i++) {
            int cCharAt2 = str.charAt(i);
            // Maps 'A'-'Z' to 0-25, 'a'-'z' to 26-51 (97 - 71 = 26) and '0'-'9' to 52-61 (48 + 4 =
            // 52). Any other character, including '=' before the end, makes the whole decode
            // return null.
            if (65 <= cCharAt2 && cCharAt2 < 91) {
                cCharAt2 -= 65;
            } else if (97 <= cCharAt2 && cCharAt2 < 123) {
                cCharAt2 -= 71;
            } else if (48 <= cCharAt2 && cCharAt2 < 58) {
                cCharAt2 += 4;
            } else if (cCharAt2 == '+' || cCharAt2 == '-') {
                cCharAt2 = 62;
            } else if (cCharAt2 == '/' || cCharAt2 == '_') {
                cCharAt2 = 63;
            } else if (cCharAt2 == '\n' || cCharAt2 == '\r' || cCharAt2 == ' ' || cCharAt2 == '\t') {
                continue;
            } else {
                return null;
            }
            // Each character shifts six more bits into i3, and older bits move out the top. The
            // byte casts read only the low 24 bits, so every fourth character flushes three bytes.
            i3 = (i3 << 6) | cCharAt2;
            i4++;
            if (i4 % 4 == 0) {
                bArr2[i2++] = (byte) (i3 >> 16);
                bArr2[i2++] = (byte) (i3 >> 8);
                bArr2[i2++] = (byte) i3;
            }
        }
        int i9 = i4 % 4;
        // One leftover character holds only six bits, less than a byte, so the input is rejected.
        // Two leftovers give one byte, and three give two.
        if (i9 == 1) {
            return null;
        }
        if (i9 == 2) {
            bArr2[i2++] = (byte) ((i3 << 12) >> 16);
        } else if (i9 == 3) {
            // Example: "TWE" gives values 19, 22 and 4, so i3 = 79236 and i10 = 5071104. Its bytes
            // are 77 and 97, the text "Ma".
            int i10 = i3 << 6;
            bArr2[i2++] = (byte) (i10 >> 16);
            bArr2[i2++] = (byte) (i10 >> 8);
        }
        if (i2 != bArr2.length) {
            bArr2 = Arrays.copyOf(bArr2, i2);
        }
        return new ByteData(bArr2);
    }

    @Override
    public Object decode(byte[] bArr) {
        return new ByteArrayInputStream(bArr);
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    public static ByteArrayInputStream decodeDataUrl(String str) {
        String strSubstring;
        byte[] bArrDecode;
        if (!str.startsWith("data:image")) {
            Logger.warn("Not a valid image data URL.");
            return null;
        }
        int iIndexOf = str.indexOf(44);
        if (iIndexOf == -1) {
            Logger.warn("Missing comma in data URL.");
            return null;
        }
        strSubstring = str.substring(0, iIndexOf);
        if (!strSubstring.endsWith(";base64")) {
            Logger.warn("Not a base64 image data URL.");
            return null;
        }
        // Android's Base64.decode throws IllegalArgumentException on a bad payload instead of
        // returning null like the checks above.
        bArrDecode = Base64.decode(str.substring(iIndexOf + 1), 0);
        return new ByteArrayInputStream(bArrDecode);
    }
}
