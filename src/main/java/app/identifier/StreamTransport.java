/*
 * Adapts a Java InputStream, an OutputStream or both to the Transport read, write, flush and close
 * calls, wrapping each IOException in a TransportException with code 0. A missing stream for the
 * requested direction raises code 1, and a read at end of stream raises code 4 rather than
 * returning -1. isOpen always reports true and open does nothing. close closes and drops both
 * streams, after which reads and writes fail with code 1.
 */
package app.identifier;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamTransport extends Transport {
    // XOR-decodes the slice [start, end) of the encoded table with the given key
    private static String decode(int start, int end, int key) {
        int length = end - start;
        char[] chars = new char[length];

        for (int i = 0; i < length; ++i) {
            chars[i] = (char)(encoded[start + i] ^ key);
        }

        return new String(chars);
    }

    /**
     * Constructor for a read-only, open stream transport.
     */
    public StreamTransport(InputStream in) {
        this.input = in;
    }

    /**
     * Constructor for a write-only, open stream transport.
     */
    public StreamTransport(OutputStream out) {
        this.output = out;
    }

    /**
     * Constructor for a read+write, open stream transport.
     */
    public StreamTransport(InputStream in, OutputStream out) {
        this.input = in;
        this.output = out;
    }

    /**
     * Either may be null; null marks that direction as unavailable.
     */
    protected InputStream input = null;
    protected OutputStream output = null;

    /**
     * Leaves both streams null for a subclass to assign.
     */
    protected StreamTransport() {
        // do nothing
    }

    @Override
    public boolean isOpen() {
        return true;
    }


    @Override
    public void open() throws TransportException {
    }

    @Override
    public int read(final byte[] buffer, final int offset, final int size) throws TransportException {
        if (input == null) {
            throw new TransportException(1, decode(0, 33, 8961));
        }
        int length;
        try {
            // A short read is returned as is; callers that need an exact count must loop.
            length = input.read(buffer, offset, size);

        } catch (IOException ioe) {
            throw new TransportException(0, ioe);
        }
        // The stream's -1 at end of data becomes an exception, so callers never see a negative
        // length.
        if (length < 0) {
            throw new TransportException(4);
        }
        return length;
    }


    @Override
    public void write(final byte[] buffer, final int offset, final int size) throws TransportException {
        if (output == null) {
            throw new TransportException(1, decode(33, 66, 6000));
        }
        try {
            // Writes pass straight through; buffering and flushing depend on the wrapped stream.
            output.write(buffer, offset, size);

        } catch (IOException ioe) {
            throw new TransportException(0, ioe);
        }
    }

    @Override
    public void flush() throws TransportException {
        if (output == null) {
            throw new TransportException(1, decode(66, 96, 7428));
        }
        try {
            output.flush();

        } catch (IOException ioe) {
            throw new TransportException(0, ioe);
        }
    }

    @Override
    public void close() {
        // Each stream is closed on its own, so a failure closing input does not stop output from
        // closing; the error is printed, not thrown.
        if (input != null) {
            try {
                input.close();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
            // Nulling makes a second close a no-op and makes later reads fail with code 1 instead
            // of reaching a closed stream.
            input = null;
        }

        if (output != null) {
            try {
                output.close();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
            // Later write and flush calls then fail with code 1.
            output = null;
        }
    }

    /**
     * Read by decode only when a missing-stream message is built, so its place after the methods
     * does not matter.
     */
    private static short[] encoded = {
        9026, 9056, 9071, 9071, 9070, 9077,
        8993, 9075, 9060, 9056, 9061, 8993,
        9063, 9075, 9070, 9068, 8993, 9071,
        9076, 9069, 9069, 8993, 9064, 9071,
        9073, 9076, 9077, 9042, 9077, 9075,
        9060, 9056, 9068, 5939, 5905, 5918,
        5918, 5919, 5892, 5968, 5895, 5890,
        5913, 5892, 5909, 5968, 5892, 5919,
        5968, 5918, 5893, 5916, 5916, 5968,
        5919, 5893, 5892, 5888, 5893, 5892,
        5923, 5892, 5890, 5909, 5905, 5917,
        7495, 7525, 7530, 7530, 7531, 7536,
        7460, 7522, 7528, 7537, 7543, 7532,
        7460, 7530, 7537, 7528, 7528, 7460,
        7531, 7537, 7536, 7540, 7537, 7536,
        7511, 7536, 7542, 7521, 7525, 7529,
    };

}
