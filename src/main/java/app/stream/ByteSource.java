/*
 * Abstract byte source with a known size. Subclasses supply the size and the streams, and release
 * them through Closeable.
 */
package app.stream;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * A sized run of bytes that can be read from any offset.
 */
public abstract class ByteSource implements Closeable {

    public abstract long size();

    public abstract InputStream openStream(long offset, long length) throws IOException;
}
