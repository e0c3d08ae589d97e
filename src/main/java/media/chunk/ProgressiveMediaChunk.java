package media.chunk;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.chunk.BaseMediaChunkOutput;

import java.io.IOException;

import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceUtil;
import com.google.android.exoplayer2.upstream.DataSpec;

/**
 * A media chunk whose data is parsed by a {@link ChunkExtractor}. A load resumes from the position
 * where the previous one stopped.
 */
public class ProgressiveMediaChunk extends BaseChunk {

    private final ChunkExtractor extractor;

    private final int trackIndex;
    private final long timeOffsetUs;

    /**
     * Bytes past dataSpec.position already fed to the extractor. A later load resumes from here,
     * and zero means the extractor still needs init.
     */
    private long bytesLoaded;
    /**
     * Volatile because cancelLoad may run on another thread while the read loop polls this flag.
     */
    private volatile boolean loadCanceled;
    private boolean loadCompleted;

    public ProgressiveMediaChunk(
            DataSource dataSource,
            DataSpec dataSpec,
            Format trackFormat,
            int trackSelectionReason,
            Object trackSelectionData,
            long startTimeUs,
            long endTimeUs,
            long clippedStartTimeUs,
            long clippedEndTimeUs,
            long chunkIndex,
            int trackIndex,
            long timeOffsetUs,
            ChunkExtractor extractor) {
        super(
                dataSource,
                dataSpec,
                trackFormat,
                trackSelectionReason,
                trackSelectionData,
                startTimeUs,
                endTimeUs,
                clippedStartTimeUs,
                clippedEndTimeUs,
                chunkIndex);
        this.trackIndex = trackIndex;
        this.timeOffsetUs = timeOffsetUs;
        this.extractor = extractor;
    }

    /**
     * May be called again after a cancel or an IOException. Each call reopens the source at the
     * saved offset rather than re-reading from the start.
     */
    @Override
    public final void load() throws IOException {
        if (bytesLoaded == 0) {
            // Configure the output and set it as the target for the extractor.
            BaseMediaChunkOutput output = init();
            output.setSampleOffsetUs(timeOffsetUs);
            // Configure the extractor that will write the output.
            // -9223372036854775807L marks an unset time and is passed on unchanged.
            long clippedStartTimeUs = this.clippedStartTimeUs;
            // Clip bounds move into the extractor's time base. For example, a clipped start of
            // 10_000_000 with an offset of 4_000_000 becomes 6_000_000.
            long clippedStartTimeInTimeOffsetUs =
                    clippedStartTimeUs == -9223372036854775807L ? -9223372036854775807L : clippedStartTimeUs - timeOffsetUs;
            long clippedEndTimeUs = this.clippedEndTimeUs;
            long clippedEndTimeInTimeOffsetUs =
                    clippedEndTimeUs == -9223372036854775807L ? -9223372036854775807L : clippedEndTimeUs - timeOffsetUs;
            extractor.init(
                    createTrackOutput(output),
                    clippedStartTimeInTimeOffsetUs,
                    clippedEndTimeInTimeOffsetUs);
        }

        try {
            // Skips the bytes an earlier attempt already consumed.
            DataSpec loadDataSpec = dataSpec.subrange(bytesLoaded);
            ExtractorInput input = new DefaultExtractorInput(
                    dataSource, loadDataSpec.position, dataSource.open(loadDataSpec));

            try {
                while (!loadCanceled && extractor.read(input)) {
                }
            } finally {
                // Runs even when read throws, so progress made before a failure or cancel is kept
                // for the next attempt.
                bytesLoaded = input.getPosition() - dataSpec.position;
            }
        } finally {
            DataSourceUtil.closeQuietly(dataSource);
        }
        // Stays false when the loop stopped on cancel, and is never reached when an exception
        // leaves the method.
        loadCompleted = !loadCanceled;
    }

    @Override
    public final void cancelLoad() {
        loadCanceled = true;
    }

    @Override
    public long getNextChunkIndex() {
        return chunkIndex + trackIndex;
    }

    @Override
    public boolean isLoadCompleted() {
        return loadCompleted;
    }

    /**
     * @param output The {@link BaseMediaChunkOutput} to which samples should be written.
     * @return The {@link ChunkExtractor.TrackOutputProvider} to which the extracted tracks should be output.
     */
    protected ChunkExtractor.TrackOutputProvider createTrackOutput(BaseMediaChunkOutput output) {
        return output;
    }

}
