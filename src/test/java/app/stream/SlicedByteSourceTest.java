/*
 * Checks that SlicedByteSource clamps its start and end to the source's bounds, and clamps each
 * read to the slice.
 */
package app.stream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class SlicedByteSourceTest {

    @Test
    public void aSliceIsClampedToItsSourceAndReadsWithinItself() throws Exception {
        // Each byte holds its own index, so the bytes read show which positions were read.
        byte[] bytes = new byte[100];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) i;
        }
        ByteSource source = new ByteSource() {
            @Override
            public long size() {
                return bytes.length;
            }

            @Override
            public InputStream openStream(long offset, long length) {
                return new ByteArrayInputStream(bytes, (int) offset, (int) length);
            }

            @Override
            public void close() {
            }
        };

        // Start 90 with length 20 would end at 110; the end is clamped to the size of 100, leaving
        // 10 bytes.
        SlicedByteSource tail = new SlicedByteSource(source, 90, 20);
        assertEquals(90, tail.start);
        assertEquals(100, tail.end);
        assertEquals(10, tail.size());
        // Asking for 50 bytes from offset 0 returns only the 10 bytes of the slice, 90 to 99.
        assertArrayEquals(new byte[] {90, 91, 92, 93, 94, 95, 96, 97, 98, 99}, tail.openStream(0, 50).readAllBytes());
        // Offset 5 within the slice is position 95 of the source.
        assertArrayEquals(new byte[] {95, 96, 97}, tail.openStream(5, 3).readAllBytes());

        // Start -5 is clamped to 0, and the size is still 10, so the length counts from the
        // clamped start: the slice covers 0 to 10.
        SlicedByteSource head = new SlicedByteSource(source, -5, 10);
        assertEquals(0, head.start);
        assertEquals(10, head.size());
        // Offset 7 with 50 bytes requested stops at the end of the slice: bytes 7, 8 and 9.
        assertArrayEquals(new byte[] {7, 8, 9}, head.openStream(7, 50).readAllBytes());
    }
}
