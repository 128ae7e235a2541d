/*
 * Seek map built from the cue points of one Matroska track. The constructor turns those points
 * into a CueIndex of parallel size, offset, duration and time arrays, and seek queries are
 * answered from it. When the track has no cue points the index is null, isSeekable reports false,
 * and every seek resolves to the start.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Arrays;
import java.util.List;

/**
 * Seek map for a Matroska file, built from the cue points of one track.
 */
public final class MatroskaCueSeekMap implements SeekMap {

  public final SparseArray<List<CuePoint>> cuePoints;
  public final long durationUs;
  public final int trackNumber;
  public final CueIndex seekMap;

  public MatroskaCueSeekMap(
      SparseArray<List<CuePoint>> cuePoints,
      long durationUs,
      int trackNumber,
      long segmentContentPosition,
      long segmentContentSize) {
    this.cuePoints = cuePoints;
    this.durationUs = durationUs;
    this.trackNumber = trackNumber;
    // Runs after cuePoints and durationUs are assigned, because buildCueIndex reads both fields.
    seekMap = buildCueIndex(trackNumber, segmentContentPosition, segmentContentSize);
  }

  @Override
  public final boolean isSeekable() {
    // Checks the SparseArray at call time rather than whether an index was built.
    List<CuePoint> cuePoints = this.cuePoints.get(trackNumber);
    return cuePoints != null && !cuePoints.isEmpty();
  }

  @Override
  public final long getDurationUs() {
    return durationUs;
  }

  @Override
  public final SeekMapResult getSeekPoints(long timeUs) {
    return seekMap != null
        ? seekMap.getSeekPoints(timeUs)
        : new SeekMapResult(SeekPoint.START, SeekPoint.START);
  }

  private CueIndex buildCueIndex(
      int trackNumber, long segmentContentPosition, long segmentContentSize) {
    List<CuePoint> cueTrackPoints = cuePoints.get(trackNumber);
    if (cueTrackPoints == null || cueTrackPoints.isEmpty()) {
      return null;
    }

    int cueCount = cueTrackPoints.size();
    int[] sizes = new int[cueCount];
    long[] offsets = new long[cueCount];
    long[] durationsUs = new long[cueCount];
    long[] timesUs = new long[cueCount];
    int remainingCuePointCount = 0;
    for (int i = 0; i < cueCount; i++) {
      CuePoint cuePoint = cueTrackPoints.get(i);
      timesUs[i] = cuePoint.timeUs;
      offsets[i] = cuePoint.clusterPosition;
    }
    // Every cue but the last takes its size and duration from the gap to the next cue. Example:
    // offsets 1000 and 5000 with times 0 and 2000000 give size 4000 and duration 2000000.
    for (int i = 0; i < cueCount - 1; i++) {
      remainingCuePointCount++;
      sizes[i] = (int) (offsets[i + 1] - offsets[i]);
      durationsUs[i] = timesUs[i + 1] - timesUs[i];
    }
    // Walks back from the last cue while its time is at or past the duration, never below index 0.
    // Example: times 0, 2s and 5s with a duration of 4s stop at index 1.
    while (remainingCuePointCount > 0 && timesUs[remainingCuePointCount] >= durationUs) {
      remainingCuePointCount--;
    }
    // The last kept cue runs to the end of the segment content. Example: position 100, size 10000
    // and last offset 6000 give size 4100.
    sizes[remainingCuePointCount] =
        (int) (segmentContentPosition + segmentContentSize - offsets[remainingCuePointCount]);
    // The last kept cue's duration reaches the stream's total duration.
    durationsUs[remainingCuePointCount] = durationUs - timesUs[remainingCuePointCount];

    // Trims all four arrays to the kept cues so the index holds no points beyond the duration.
    if (remainingCuePointCount < cueCount - 1) {
      MediaLog.warn("MatroskaExtractor", "Discarding trailing cue points with timestamps greater than total duration.");
      int effectiveCueCount = remainingCuePointCount + 1;
      sizes = Arrays.copyOf(sizes, effectiveCueCount);
      offsets = Arrays.copyOf(offsets, effectiveCueCount);
      durationsUs = Arrays.copyOf(durationsUs, effectiveCueCount);
      timesUs = Arrays.copyOf(timesUs, effectiveCueCount);
    }

    return new CueIndex(sizes, offsets, durationsUs, timesUs);
  }
}
