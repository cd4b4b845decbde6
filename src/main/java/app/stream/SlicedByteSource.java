/*
 * Exposes a window of another ByteSource, with start and end clamped into 0 through source.size()
 * at construction, and serves reads relative to that window.
 */
package app.stream;

import java.io.IOException;
import java.io.InputStream;

public final class SlicedByteSource extends ByteSource {
    public final ByteSource source; public final long start, end;

    public SlicedByteSource(ByteSource source, long offset, long length) {
        // source must be set before clamp runs, since clamp reads its size.
        this.source = source;
        this.start = clamp(offset);
        // Example: source size 100, offset 90, length 20 gives start 90 and end 100, so size is
        // 10.
        this.end = clamp(this.start + length);
    }

    @Override // app.stream.ByteSource
    public final long size() {
        return this.end - this.start;
    }

    @Override // app.stream.ByteSource
    public final InputStream openStream(long offset, long length) throws IOException {
        // offset counts from the slice's own start, and reads stop at the slice's end.
        long from = Math.min(clamp(this.start + offset), this.end);
        // On that slice, offset 5 and length 50 give from 95 and to 100, so 5 bytes are read.
        long to = Math.min(clamp(length + from), this.end);
        return this.source.openStream(from, to - from);
    }

    public final long clamp(long val) {
        // Reads source.size() on each call, so the bounds follow the source's size at that moment.
        return val < 0L ? 0L : val > this.source.size() ? this.source.size() : val;
    }

    /**
     * Does nothing; the wrapped source is not closed here.
     */
    @Override
    public final void close() throws IOException {}
}
