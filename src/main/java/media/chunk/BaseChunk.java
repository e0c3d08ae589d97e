package media.chunk;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.chunk.BaseMediaChunkOutput;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

/**
 * A {@link MediaChunk} with clip bounds that writes its samples to the output it is given through
 * {@link #init(BaseMediaChunkOutput)} before loading.
 */
public abstract class BaseChunk extends MediaChunk {

    /** Start of the clip in microseconds, or C.TIME_UNSET (-9223372036854775807) when unclipped. */
    public final long clippedStartTimeUs;

    /** End of the clip in microseconds, or C.TIME_UNSET (-9223372036854775807) when unclipped. */
    public final long clippedEndTimeUs;

    private BaseMediaChunkOutput output;

    public BaseChunk(
            DataSource dataSource,
            DataSpec dataSpec,
            Format trackFormat,
            int trackSelectionReason,
            Object trackSelectionData,
            long startTimeUs,
            long endTimeUs,
            long clippedStartTimeUs,
            long clippedEndTimeUs,
            long chunkIndex) {
        super(dataSource, dataSpec, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs,
                endTimeUs, chunkIndex);
        this.clippedStartTimeUs = clippedStartTimeUs;
        this.clippedEndTimeUs = clippedEndTimeUs;
    }

    /** Sets the output that the chunk's samples go to; call before loading. */
    public void init(BaseMediaChunkOutput output) {
        this.output = output;
    }

    /** Returns the output set by {@link #init(BaseMediaChunkOutput)}. */
    protected final BaseMediaChunkOutput init() {
        return output;
    }
}
