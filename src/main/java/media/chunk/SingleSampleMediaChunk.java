/*
 * Media chunk that treats all of its data as one sample. load sets up the base output, declares
 * the sample format on one track, streams every byte into that track, and then writes a single
 * metadata entry at startTimeUs that covers everything read. A load that throws keeps bytesLoaded,
 * so the next load reopens the source from that offset. cancelLoad does nothing, so a load that
 * has started runs to the end of the input.
 */
package media.chunk;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.chunk.BaseMediaChunkOutput;

import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.TrackOutput;

import java.io.IOException;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceUtil;
import com.google.android.exoplayer2.upstream.DataSpec;

/**
 * A {@link MediaChunk} consisting of a single sample.
 */
public final class SingleSampleMediaChunk extends BaseChunk {

    private final int trackIndex;
    private final Format sampleFormat;

    private long bytesLoaded;
    private boolean loadCompleted;

    public SingleSampleMediaChunk(
            DataSource dataSource,
            DataSpec dataSpec,
            Format trackFormat,
            int trackSelectionReason,
            Object trackSelectionData,
            long startTimeUs,
            long endTimeUs,
            long chunkIndex,
            int trackType,
            Format sampleFormat) {
        super(
                dataSource,
                dataSpec,
                trackFormat,
                trackSelectionReason,
                trackSelectionData,
                startTimeUs,
                endTimeUs,
                -9223372036854775807L,
                -9223372036854775807L,
                chunkIndex);
        // The trackType argument is stored under the name trackIndex and passed as the type
        // argument of output.track.
        this.trackIndex = trackType;
        this.sampleFormat = sampleFormat;
    }

    @Override
    public void load() throws IOException {
        // Configure the output and set it as the target for the single sample.
        BaseMediaChunkOutput output = init();
        output.setSampleOffsetUs(0);
        TrackOutput trackOutput = output.track(0, this.trackIndex);
        trackOutput.format(sampleFormat);

        try {
            DataSpec loadDataSpec = dataSpec.subrange(bytesLoaded);
            long length = dataSource.open(loadDataSpec);
            // A length of -1 means the length is unknown.
            if (length != -1L) {
                length += bytesLoaded;
            }
            DefaultExtractorInput input =
                    new DefaultExtractorInput(dataSource, bytesLoaded, length);

            // Each pass first adds the previous read's count and then reads again, and the loop
            // stops on -1 before adding it. For example, reads of 4000, then 2000, then -1 leave
            // bytesLoaded at 6000.
            for (int sampleSize = 0; sampleSize != -1; ) {
                bytesLoaded += sampleSize;
                sampleSize = trackOutput.sampleData(input, Integer.MAX_VALUE, true);
            }
            // The metadata size is the total across all loads, because bytesLoaded includes bytes
            // read before a retry.
            int sampleSize = (int) bytesLoaded;
            trackOutput.sampleMetadata(
                    startTimeUs, 1, sampleSize, 0 /* offset */, null);
        } finally {
            DataSourceUtil.closeQuietly(dataSource);
        }
        // Reached only when the read and metadata steps finish without throwing.
        loadCompleted = true;
    }

    @Override
    public void cancelLoad() {
        // Intentionally do nothing.
    }

    @Override
    public boolean isLoadCompleted() {
        return loadCompleted;
    }

}
