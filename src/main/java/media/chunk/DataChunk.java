/*
 * Abstract chunk that reads its whole DataSpec into a byte array and then hands the bytes to a
 * subclass through consumeData. load opens the source and reads in 16 KiB steps into a buffer that
 * grows as needed. It passes on the filled length unless cancelLoad was called, and it closes the
 * source on every exit. The buffer stays reachable through getData after loading.
 */
package media.chunk;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.chunk.Chunk;

import java.io.IOException;
import java.util.Arrays;

import com.google.android.exoplayer2.upstream.DataSourceUtil;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.Util;

public abstract class DataChunk extends Chunk {

    private static final int READ_GRANULARITY = 16 * 1024;

    private byte[] data;

    private volatile boolean loadCanceled;

    public DataChunk(
            DataSource dataSource,
            DataSpec dataSpec,
            int trackType,
            Format trackFormat,
            int trackSelectionReason,
            Object trackSelectionData,
            byte[] data) {
        super(
                dataSource,
                dataSpec,
                trackType,
                trackFormat,
                trackSelectionReason,
                trackSelectionData,
                -9223372036854775807L,
                -9223372036854775807L);
        // A caller-supplied array becomes the starting buffer; null becomes the shared empty
        // array, which the first pass of load grows.
        this.data = data != null ? data : Util.EMPTY_BYTE_ARRAY;
    }

    private void ensureDataCapacity(int bytesAppended) {
        // Keeps at least 16 KiB free after the bytes already read. For example, a buffer of length
        // 16384 holding 1000 bytes is too short, so it grows to 32768.
        if (data.length < bytesAppended + READ_GRANULARITY) {
            data = Arrays.copyOf(data, data.length + READ_GRANULARITY);
        }
    }

    @Override
    public final void load() throws IOException {
        try {
            dataSource.open(dataSpec);
            int limit = 0;
            int bytesRead = 0;
            // A read result of -1 marks the end of the input.
            while (bytesRead != -1 && !loadCanceled) {
                ensureDataCapacity(limit);
                bytesRead = dataSource.read(data, limit, READ_GRANULARITY);
                if (bytesRead != -1) {
                    limit += bytesRead;
                }
            }
            // A cancelled load never calls consumeData, so partial data is not handed on.
            if (!loadCanceled) {
                consumeData(data, limit);
            }
        } finally {
            DataSourceUtil.closeQuietly(dataSource);
        }
    }

    @Override
    public final void cancelLoad() {
        loadCanceled = true;
    }

    protected abstract void consumeData(byte[] data, int size) throws IOException;

    /**
     * Returns the buffer holding the loaded data.
     */
    public byte[] getData() {
        return data;
    }

}
