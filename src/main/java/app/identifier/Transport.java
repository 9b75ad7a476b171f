package app.identifier;

/**
 * An abstract transport.
 *
 * Implementations provide the read and write functionality.
 */
public abstract class Transport {
    /**
     * Opens the transport.
     *
     * @throws TransportException
     *             If the transport could not be opened.
     */
    public abstract void open() throws TransportException;

    /**
     * Is the transport on the connected/ready state now?
     *
     * @return if the receiver is connected
     */
    public abstract boolean isConnected();

    /**
     * Is the transport ready? By default the same as {@link #isConnected()}.
     *
     * @return if the transport is ready
     */
    public boolean isReady() {
        // Subclasses that override only isConnected() change the result of this method too.
        return isConnected();
    }

    /**
     * Reads up to {@code len} bytes into {@code buf} starting at {@code off}.
     *
     * @param buf buffer to fill
     * @param off offset of buf
     * @param len maximum number of bytes to read
     * @return Returns the number of bytes that were actually read.
     *
     * @exception TransportException if the read failed.
     */
    public abstract int read(byte buf[], int off, int len)
            throws TransportException;

    /**
     * Repeats the {@code read()} call until {@code len} bytes have been read.
     *
     * @param buf buffer to write.
     * @param off offset of buf.
     * @param len length of buf.
     * @return Returns the number of bytes actually read.
     *
     * @throws TransportException if a read returns no bytes.
     */
    public int readFully(byte buf[], int off, int len)
            throws TransportException {
        // Reads until exactly len bytes are in buf; a len of 0 or less returns 0 without calling
        // read(). For len 10 with reads returning 4 then 6, the second call is read(buf, off + 4,
        // 6) and 10 is returned.
        int got = 0;
        while (got < len) {
            int ret = read(buf, off + got, len - got);
            // A result of 0 counts as failure and is not retried, so a transport that keeps
            // returning 0 cannot make this loop forever. Bytes already read stay in buf.
            if (ret <= 0) {
                // Built with the message-only constructor, so getErrorCode() on it returns
                // CODE_OK. The message carries both len and got.
                throw new TransportException(decodeString(0, 51, 764)
                        + len + decodeString(51, 72, 3444) + got + decodeString(72, 178, 4427));
            }
            got += ret;
        }
        // Equals len whenever read() honours its len argument, since each call asks only for the
        // remaining bytes.
        return got;
    }

    /**
     * Writes {@code len} bytes of the buffer starting at {@code off}.
     *
     * @param off offset of buf
     * @param len length of buf
     *
     * @throws TransportException
     *             If the write failed.
     */
    public abstract void write(byte[] buf, int off, int len)
            throws TransportException;

    /**
     * Flushes the transport. Does nothing by default.
     *
     * @throws TransportException
     */
    public void flush() throws TransportException {
    }

    /**
     * Return byte buffer, null by default.
     *
     * @return byte[]
     */
    public byte[] getBuffer() {
        // Unbuffered transports keep these three defaults, so callers must handle a null buffer, a
        // count of 0 and a limit of -1.
        return null;
    }

    /**
     * Return buffer count, 0 by default.
     *
     * @return int
     */
    public int getCount() {
        return 0;
    }

    /**
     * Get buffer limit, -1 by default.
     *
     * @return int
     */
    public int getLimit() {
        return -1;
    }

    /**
     * Sets the transport buffer size. Does nothing by default.
     * @param len length of buffer
     */
    public void setBufferSize(int len) {
    }

    /**
     * Writes the whole array.
     * @param b The array to write from
     * @throws TransportException if the write failed
     */
    public void writeAll(byte[] b) throws TransportException {
        // A null array throws NullPointerException here, before write() is called.
        write(b, 0, b.length);
    }

    /**
     * Closes the transport.
     */
    public abstract void close();

    private static short[] encodedStrings = {703, 669, 658, 658, 659, 648, 732, 654, 665, 669, 664, 722, 732, 686, 665, 657, 659, 648, 665, 732, 655, 661, 664, 665, 732, 660, 669, 655, 732, 671, 656, 659, 655, 665, 664, 722, 732, 680, 654, 661, 665, 664, 732, 648, 659, 732, 654, 665, 669, 664, 732, 3412, 3350, 3341, 3328, 3345, 3335, 3416, 3412, 3350, 3329, 3328, 3412, 3355, 3354, 3352, 3341, 3412, 3347, 3355, 3328, 3412, 4459, 4393, 4402, 4415, 4398, 4408, 4453, 4459, 4451, 4383, 4387, 4386, 4408, 4459, 4386, 4408, 4459, 4388, 4397, 4415, 4398, 4389, 4459, 4386, 4389, 4399, 4386, 4392, 4394, 4415, 4386, 4413, 4398, 4459, 4388, 4397, 4459, 4394, 4389, 4459, 4386, 4389, 4415, 4398, 4409, 4389, 4394, 4391, 4459, 4398, 4409, 4409, 4388, 4409, 4459, 4388, 4389, 4459, 4415, 4387, 4398, 4459, 4408, 4398, 4409, 4413, 4398, 4409, 4459, 4408, 4386, 4399, 4398, 4453, 4459, 4379, 4391, 4398, 4394, 4408, 4398, 4459, 4392, 4387, 4398, 4392, 4384, 4459, 4402, 4388, 4414, 4409, 4459, 4408, 4398, 4409, 4413, 4398, 4409, 4459, 4391, 4388, 4396, 4408, 4453, 4450};

    /**
     * size is the exclusive end index, not a length: decodeString(51, 72, key) yields 21 chars,
     * each table entry XORed with key.
     */
    private static String decodeString(int start, int size, int key) {
        char[] sb = new char[size - start];
        for (int i = 0; i < size - start; i++) {
            sb[i] = (char) (encodedStrings[start + i] ^ key);
        }
        return new String(sb);
    }
}
