/*
 * Describes one window of a media timeline: its media item and uid, three wall-clock timing
 * fields, a default position, seekable, dynamic and placeholder flags, live settings and the span
 * of period indices it covers. Instances are mutable, and set refills one in place by assigning
 * every one of its twelve fields, so nothing from earlier use carries over. A static placeholder
 * media item and uid stand in whenever no real ones are given. equals and hashCode cover all
 * twelve fields.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class TimelineWindow {
    /**
     * A plain Object sentinel, so it equals only itself under Objects.equals.
     */
    public static final Object PLACEHOLDER_UID = new Object();
    public static final MediaItemInfo PLACEHOLDER_MEDIA_ITEM;
    public long elapsedRealtimeEpochOffsetMs;
    public int firstPeriodIndex;
    public boolean isDynamic;
    public boolean isPlaceholder;
    public boolean isSeekable;
    public int lastPeriodIndex;
    public LiveSettings liveConfiguration;
    public MediaItemInfo mediaItem = PLACEHOLDER_MEDIA_ITEM;
    public Object uid = PLACEHOLDER_UID;
    public long windowStartTimeMs;
    public long defaultPositionUs = 0;
    public long presentationStartTimeMs = 0;

    static {
        ReadOnlyMap emptyMap = EmptyReadOnlyMap.EMPTY;
        ReadOnlyList emptyList = ReadOnlyList.EMPTY;
        List list = Collections.EMPTY_LIST;
        ReadOnlyList emptyList2 = ReadOnlyList.EMPTY;
        RequestInfo requestInfo = RequestInfo.EMPTY;
        Uri uri = Uri.EMPTY;
        // Uri.EMPTY is a non-null constant, so the placeholder always gets a PlaybackSource with
        // an empty URI. Its id string is the Timeline class name.
        PLACEHOLDER_MEDIA_ITEM = new MediaItemInfo("androidx.media3.common.Timeline", new ClipSettings(), uri != null ? new PlaybackSource(uri, emptyList2) : null, new LiveSettings(), MediaMetadataInfo.EMPTY);
        String str = MediaUtil.DEVICE_INFO;
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
        Integer.toString(4, 36);
        Integer.toString(5, 36);
        Integer.toString(6, 36);
        Integer.toString(7, 36);
        Integer.toString(8, 36);
        Integer.toString(9, 36);
        Integer.toString(10, 36);
        Integer.toString(11, 36);
        Integer.toString(12, 36);
        Integer.toString(13, 36);
    }

    /**
     * A null mediaItem falls back to the placeholder, so mediaItem stays non-null for hashCode.
     * liveConfiguration may be null, which makes isLive false.
     */
    public final void set(MediaItemInfo mediaItem, boolean isSeekable, boolean isDynamic, LiveSettings liveConfiguration, long defaultPositionUs) {
        this.uid = PLACEHOLDER_UID;
        this.mediaItem = mediaItem != null ? mediaItem : PLACEHOLDER_MEDIA_ITEM;
        // -9223372036854775807L is Long.MIN_VALUE + 1. All three time fields get it, unlike the
        // declared 0 default of presentationStartTimeMs.
        this.presentationStartTimeMs = -9223372036854775807L;
        this.windowStartTimeMs = -9223372036854775807L;
        this.elapsedRealtimeEpochOffsetMs = -9223372036854775807L;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.liveConfiguration = liveConfiguration;
        this.defaultPositionUs = defaultPositionUs;
        // The period range resets to the single index 0.
        this.firstPeriodIndex = 0;
        this.lastPeriodIndex = 0;
        this.isPlaceholder = false;
    }

    public final boolean isLive() {
        // Live status depends only on whether live settings are present, not on isDynamic.
        return this.liveConfiguration != null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class check matches instanceof here because the class is final, apart from
        // null, which is handled first.
        if (obj == null || !TimelineWindow.class.equals(obj.getClass())) {
            return false;
        }
        TimelineWindow window = (TimelineWindow) obj;
        // Object fields use the null-safe Objects.equals. Primitives compare directly, so two
        // windows equal only when all twelve fields match.
        return Objects.equals(this.uid, window.uid) && Objects.equals(this.mediaItem, window.mediaItem) && Objects.equals(this.liveConfiguration, window.liveConfiguration) && this.presentationStartTimeMs == window.presentationStartTimeMs && this.windowStartTimeMs == window.windowStartTimeMs && this.elapsedRealtimeEpochOffsetMs == window.elapsedRealtimeEpochOffsetMs && this.isSeekable == window.isSeekable && this.isDynamic == window.isDynamic && this.isPlaceholder == window.isPlaceholder && this.defaultPositionUs == window.defaultPositionUs && this.firstPeriodIndex == window.firstPeriodIndex && this.lastPeriodIndex == window.lastPeriodIndex;
    }

    @Override
    public final int hashCode() {
        // Starts from 7, since 217 is 7 × 31, and folds each field in as hash × 31 + field.
        // Multiplying by 961 (31²) advances two steps at once. uid and mediaItem are dereferenced
        // directly, so a null assigned straight to those public fields throws
        // NullPointerException.
        int hashCode = (((this.uid.hashCode() + 217) * 31) + this.mediaItem.hashCode()) * 961;
        LiveSettings liveSettings = this.liveConfiguration;
        int hashCode2 = (hashCode + (liveSettings == null ? 0 : liveSettings.hashCode())) * 31;
        long j = this.presentationStartTimeMs;
        long j2 = this.windowStartTimeMs;
        long j3 = this.elapsedRealtimeEpochOffsetMs;
        long j4 = this.defaultPositionUs;
        // Each long folds as (int)(x ^ (x >>> 32)), like Long.hashCode. For example,
        // Long.MIN_VALUE + 1 is 0x8000000000000001, its XOR with 0x80000000 keeps low bits
        // 0x80000001, giving -2147483647. Booleans add 1 or 0. Integer overflow wraps silently.
        return (((((((((((((((((hashCode2 + ((int) (j ^ (j >>> 32)))) * 31) + ((int) (j2 ^ (j2 >>> 32)))) * 31) + ((int) (j3 ^ (j3 >>> 32)))) * 31) + (this.isSeekable ? 1 : 0)) * 31) + (this.isDynamic ? 1 : 0)) * 31) + (this.isPlaceholder ? 1 : 0)) * 961) + ((int) (j4 ^ (j4 >>> 32)))) * 31) + this.firstPeriodIndex) * 31) + this.lastPeriodIndex) * 31;
    }
}
