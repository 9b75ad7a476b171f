/*
 * Serves reads from a caller-supplied byte array window tracked by a read position and an
 * exclusive limit, and refuses writes. setData or setRange must run before any read, since the
 * no-argument constructor leaves the buffer null. read copies at most available() bytes and then
 * advances the position through skip.
 */
package app.identifier;

public final class ByteArrayTransport extends Transport {
	
    /**
     * Holds the caller's array itself, not a copy, so changes the caller makes to it are visible
     * to later reads.
     */
    private byte[] buffer;
    /**
     * Index of the next byte to read; it moves forward only through skip.
     */
    private int position;
    /**
     * Absolute index one past the last readable byte, not a length.
     */
    private int limit;

	public ByteArrayTransport() {}
	
	public ByteArrayTransport(byte[] b)
	{
		super();
		setData(b);
	}
	
	public ByteArrayTransport(byte[] b, int start, int length)
	{
		super();
		setRange(b, start, length);
	}
	
    @Override
    public int read(byte[] buffer, int offset, int count) throws TransportException {
        // Clamps the request to what remains. For example, limit 10, position 7 and count 5 give a
        // count of 3; at the end count becomes 0 and nothing is copied.
        int bytesRead = available();
        if (count > bytesRead) {
            count = bytesRead;
        }
        if (count > 0) {
            System.arraycopy(this.buffer, position, buffer, offset, count);
            skip(count);
        }
        return count;
    }

    @Override
    public void skip(int count) {
        // Advances with no check against limit; the only caller here is read, which passes a count
        // already clamped to available().
        position += count;
    }
    
    @Override
    public void write(byte[] buffer, int offset, int s) throws TransportException {
        // Fails on every call: this transport is read-only.
        throw new UnsupportedOperationException(decode(0, 19, 4384));
    }

    @Override
    public byte[] getBuffer() {
        return buffer;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public int available() {
        return limit - position;
    }

	public void setData(byte[] b) {
		// Exposes the whole array, from index 0 to its full length.
		setRange(b, 0, b.length);
	}
	
	public void setRange(byte[] b, int start, int length) {
		buffer = b;
		position = start;
		// limit is absolute: start 4 and length 6 allow reads of indexes 4 through 9.
		limit = start + length;
	}
	
    public void clear() {
        // Drops only the array reference; position and limit keep their values, so available() can
        // still report bytes that can no longer be read.
        buffer = null;
    }
	
	@Override
	public boolean isOpen() {
		return true;
	}
    
    @Override
    public void open() throws TransportException {}

    @Override
    public void close() {}

    // XOR-decodes the slice [start, end) of the encoded table with the given key
    private static String decode(int start, int end, int key) {
        int length = end - start;
        char[] chars = new char[length];

        for(int i = 0; i < length; ++i) {
            chars[i] = (char)(encoded[start + i] ^ key);
        }

        return new String(chars);
    }

    private static short[] encoded = new short[]{(short)4462, (short)4431, (short)4352, (short)4439, (short)4434, (short)4425, (short)4436, (short)4425, (short)4430, (short)4423, (short)4352, (short)4417, (short)4428, (short)4428, (short)4431, (short)4439, (short)4421, (short)4420, (short)4353};
}
