package unnamed;

import android.media.MediaDataSource;

public final class ByteArrayMediaDataSource extends MediaDataSource {
    public final byte[] data;

    public ByteArrayMediaDataSource(byte[] data) { this.data = data; }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        if (position >= data.length) return -1;
        // Clamp the read so it does not run past the end of the array
        int actual = position + size > data.length ? (int) (data.length - position) : size;
        System.arraycopy(data, (int) position, buffer, offset, actual);
        return actual;
    }

    @Override
    public long getSize() { return data.length; }

    @Override
    public void close() {}
}
