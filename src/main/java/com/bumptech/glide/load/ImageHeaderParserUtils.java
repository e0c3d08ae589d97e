package com.bumptech.glide.load;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

/**
 * Runs a list of header parsers in order and returns the first answer that is not unknown, so list
 * order sets parser priority.
 */
public final class ImageHeaderParserUtils {

    /**
     * Returns the first orientation that one of the parsers reads from the image behind the
     * {@link ParcelFileDescriptorRewinder}, or -1 if none of them can.
     *
     * @param rewinder A rewinder for a file descriptor containing image data.
     */
    public static int getOrientation(@NonNull List<ImageHeaderParser> parsers,
                                     @NonNull final ParcelFileDescriptorRewinder rewinder,
                                     @NonNull final ArrayPool handler) throws IOException {
        // The descriptor is rewound before each stream is opened and again afterwards, so every
        // parser and the next caller start at offset 0.
        return getOrientationInternal(
                parsers,
                new OrientationReader() {
                    @Override
                    public int getOrientation(ImageHeaderParser parser) throws IOException {
                        RecyclableBufferedInputStream is = null;
                        try {
                            // Each parser gets a new buffered stream over the rewound descriptor,
                            // so data buffered for one parser never reaches the next.
                            FileInputStream fileInputStream =
                                    new FileInputStream(rewinder.rewindAndGet().getFileDescriptor());
                            is = new RecyclableBufferedInputStream(fileInputStream, handler);
                            return parser.getOrientation(is, handler);
                        } finally {
                            // Close failures are swallowed so they cannot replace the parser's
                            // result or its exception.
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException ignored) {
                                    // Ignored.
                                }
                            }
                            // Rewind the descriptor.
                            rewinder.rewindAndGet();
                        }
                    }
                });
    }

    /**
     * Returns the first orientation that one of the parsers reads from the given
     * {@link InputStream}, or -1 if none of them can.
     *
     * @param is The {@link InputStream} containing the header and data for the image header
     *     to parse. The stream will be marked before the parsers parse the data and will be reset to
     *     the marked position after each parser.
     */
    public static int getOrientation(@NonNull List<ImageHeaderParser> parsers,
                                     InputStream is, @NonNull final ArrayPool byteArrayPool) throws IOException {
        // A null stream yields unknown without asking any parser.
        if (is == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        // Wrap the stream only if we have to.
        final InputStream markableInputStream =
                !is.markSupported() ? new RecyclableBufferedInputStream(is, byteArrayPool) : is;
        // Mark the stream so it can be rewound before each parser.
        markableInputStream.mark(5 * 1024 * 1024);
        // The mark limit is 5 * 1024 * 1024 = 5,242,880 bytes; a parser that reads further may
        // make reset() fail.
        return getOrientationInternal(
                parsers,
                new OrientationReader() {
                    @Override
                    public int getOrientation(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.getOrientation(markableInputStream, byteArrayPool);
                        } finally {
                            // Resetting in finally puts the stream back at the mark even when a
                            // parser throws, but the exception still ends the loop.
                            markableInputStream.reset();
                        }
                    }
                });
    }

    /**
     * Returns the first orientation that one of the parsers reads from the given
     * {@link ByteBuffer}, or -1 if none of them can.
     *
     * @param byteBuffer The {@link ByteBuffer} containing the header and data for the image header to
     *     parse.
     */
    public static int getOrientation(@NonNull List<ImageHeaderParser> parsers,
                                     final ByteBuffer byteBuffer, @NonNull final ArrayPool byteArrayPool) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        // The buffer is returned to its starting position after each parser, so every parser sees
        // the header.
        final int start = byteBuffer.position();
        return getOrientationInternal(
                parsers,
                new OrientationReader() {
                    @Override
                    public int getOrientation(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.getOrientation(byteBuffer, byteArrayPool);
                        } finally {
                            byteBuffer.position(start);
                        }
                    }
                });
    }

    /**
     * Stops at the first parser whose result is not UNKNOWN_ORIENTATION. An empty list returns
     * UNKNOWN_ORIENTATION, and an IOException from any parser propagates so later parsers are not
     * tried.
     */
    private static int getOrientationInternal(@NonNull List<ImageHeaderParser> parsers, OrientationReader callback)
            throws IOException {
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0, size = parsers.size(); i < size; i++) {
            // Indexed access avoids allocating an Iterator on this path.
            ImageHeaderParser parser = parsers.get(i);
            final int result = callback.getOrientation(parser);
            if (result != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                return result;
            }
        }
        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    /**
     * Returns the first image type that one of the parsers recognizes, or {@link
     * com.bumptech.glide.load.ImageHeaderParser.ImageType#UNKNOWN} otherwise.
     */
    @NonNull
    public static ImageType getType(@NonNull List<ImageHeaderParser> parsers,
                                    @NonNull final ParcelFileDescriptorRewinder fileDescriptorRewinder,
                                    @NonNull final ArrayPool byteArrayPool) throws IOException {
        // Uses the same open, close and rewind cycle per parser as the descriptor variant of
        // getOrientation.
        return getTypeInternal(
                parsers,
                new TypeReader() {
                    @Override
                    public ImageType getType(ImageHeaderParser parser) throws IOException {
                        RecyclableBufferedInputStream is = null;
                        try {
                            FileInputStream fileInputStream =
                                    new FileInputStream(fileDescriptorRewinder.rewindAndGet().getFileDescriptor());
                            is = new RecyclableBufferedInputStream(fileInputStream, byteArrayPool);
                            return parser.getType(is);
                        } finally {
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException ignored) {
                                    // Ignored.
                                }
                            }
                            // Rewind the descriptor.
                            fileDescriptorRewinder.rewindAndGet();
                        }
                    }
                });
    }

    /**
     * Returns the first image type that one of the parsers recognizes in the given {@link
     * InputStream}, or {@link
     * com.bumptech.glide.load.ImageHeaderParser.ImageType#UNKNOWN} otherwise.
     *
     * @param is The {@link InputStream} containing the header and data for the image header
     *     to parse. The stream will be marked before the parsers parse the data and will be reset to
     *     the marked position after each parser.
     */
    @NonNull
    public static ImageType getType(@NonNull List<ImageHeaderParser> parsers, InputStream is,
                                    @NonNull final ArrayPool byteArrayPool) throws IOException {
        // A null stream yields UNKNOWN without asking any parser.
        if (is == null) {
            return ImageType.UNKNOWN;
        }
        // Wrap the stream only if we have to.
        final InputStream markableInputStream =
                !is.markSupported() ? new RecyclableBufferedInputStream(is, byteArrayPool) : is;
        // Mark the stream so it can be rewound before each parser.
        markableInputStream.mark(5 * 1024 * 1024);
        // Parsers must stay within the 5,242,880-byte mark limit or reset() may fail.
        return getTypeInternal(
                parsers,
                new TypeReader() {
                    @Override
                    public ImageType getType(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.getType(markableInputStream);
                        } finally {
                            // Restores the mark even if the parser throws.
                            markableInputStream.reset();
                        }
                    }
                });
    }

    /**
     * Returns the first image type that one of the parsers recognizes, or {@link
     * com.bumptech.glide.load.ImageHeaderParser.ImageType#UNKNOWN} otherwise.
     *
     * @param byteBuffer The {@link ByteBuffer} containing the header and data for the image header to
     *     parse.
     */
    @NonNull
    public static ImageType getType(@NonNull List<ImageHeaderParser> parsers,
                                    final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageType.UNKNOWN;
        }
        // The buffer is returned to its starting position after each parser.
        final int start = byteBuffer.position();
        return getTypeInternal(
                parsers,
                new TypeReader() {
                    @Override
                    public ImageType getType(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.getType(byteBuffer);
                        } finally {
                            byteBuffer.position(start);
                        }
                    }
                });
    }

    /**
     * Returns the first type other than UNKNOWN. It returns UNKNOWN for an empty list or when no
     * parser recognizes the data, and an IOException stops the search.
     */
    @NonNull
    private static ImageType getTypeInternal(@NonNull List<ImageHeaderParser> parsers,
                               TypeReader callback) throws IOException {
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            final ImageType type = callback.getType(parser);
            if (type != ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageType.UNKNOWN;
    }

    /**
     * Orientation step run once per parser, with one anonymous implementation for each input kind.
     */
    private interface OrientationReader {
        int getOrientation(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Type step run once per parser, the counterpart for image types.
     */
    private interface TypeReader {
        ImageType getType(ImageHeaderParser parser) throws IOException;
    }
}
