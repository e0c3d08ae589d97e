package media.chunk;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.chunk.Chunk;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Assertions;

/**
 * A {@link Chunk} that forms part of a media stream.
 */
public abstract class MediaChunk extends Chunk {

    /**
     * Position of this chunk in its stream; -1 means unset.
     */
    public final long chunkIndex;

    public MediaChunk(
            DataSource dataSource,
            DataSpec dataSpec,
            Format trackFormat,
            int trackSelectionReason,
            Object trackSelectionData,
            long startTimeUs,
            long endTimeUs,
            long chunkIndex) {
        super(
                dataSource,
                dataSpec,
                1,
                trackFormat,
                trackSelectionReason,
                trackSelectionData,
                startTimeUs,
                endTimeUs);
        // Media chunks require a track format. The check runs after the superclass constructor has
        // taken it.
        Assertions.checkNotNull(trackFormat);
        this.chunkIndex = chunkIndex;
    }

    /**
     * Gets the next chunk index, or -1 if the index of this chunk is unset.
     */
    public long getNextChunkIndex() {
        // For example, index 7 gives 8, while an unset index stays -1 rather than becoming 0.
        return chunkIndex != -1L ? chunkIndex + 1 : -1L;
    }

    /**
     * Returns whether this chunk has been fully loaded.
     */
    public abstract boolean isLoadCompleted();

}
