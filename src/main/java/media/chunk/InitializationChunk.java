/*
 * Chunk that runs its data through a ChunkExtractor to produce initialization output, resuming
 * from the last read position if load is called again. The provider given to setOutput takes
 * effect only if it is set before the first load, because load passes that field to extractor.init
 * while no bytes have been loaded. Each load reads until the extractor reports it is done or
 * cancelLoad sets the flag, then records its progress and closes the source.
 */
package media.chunk;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;

import java.io.IOException;

import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceUtil;
import com.google.android.exoplayer2.upstream.DataSpec;

/**
 * A {@link Chunk} that uses a {@link ChunkExtractor} to parse initialization data.
 */
public final class InitializationChunk extends Chunk {

    private final ChunkExtractor extractor;

    /**
     * Volatile because cancelLoad may be called from a thread other than the one running load.
     */
    private volatile boolean loadCanceled;

    // Handed to the extractor when the first load starts.
    private ChunkExtractor.TrackOutputProvider output;
    private long bytesLoaded;

    public InitializationChunk(
            DataSource dataSource,
            DataSpec dataSpec,
            Format trackFormat,
            int trackSelectionReason,
            Object trackSelectionData,
            ChunkExtractor extractor) {
        super(
                dataSource,
                dataSpec,
                2,
                trackFormat,
                trackSelectionReason,
                trackSelectionData,
                -9223372036854775807L,
                -9223372036854775807L);
        this.extractor = extractor;
    }

    @Override
    public void load() throws IOException {
        if (bytesLoaded == 0) {
            // Configure the output and set it as the target for the extractor.
            extractor.init(output, -9223372036854775807L, -9223372036854775807L);
        }

        try {
            // subrange skips the bytes already consumed, so a repeated load continues where the
            // previous one stopped.
            DataSpec loadDataSpec = dataSpec.subrange(bytesLoaded);
            ExtractorInput input = new DefaultExtractorInput(
                    dataSource, loadDataSpec.position, dataSource.open(loadDataSpec));

            try {
                // Loops until the extractor returns false or a cancel is seen; the body can be
                // empty because each read call does the work.
                while (!loadCanceled && extractor.read(input)) {
                }
            } finally {
                // In finally, so progress is recorded even when read throws. For example, input at
                // position 5000 with dataSpec.position 1000 leaves bytesLoaded at 4000.
                bytesLoaded = input.getPosition() - dataSpec.position;
            }

        } finally {
            DataSourceUtil.closeQuietly(dataSource);
        }
    }

    @Override
    public void cancelLoad() {
        loadCanceled = true;
    }

    public void setOutput(ChunkExtractor.TrackOutputProvider output) {
        this.output = output;
    }

}
