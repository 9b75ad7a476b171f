/*
 * Serializes a Writable into an in-memory byte buffer through an Encoder made by a CodecFactory.
 * It then returns either the bytes or a String decoded from them. The buffer, transport and
 * encoder are created once and reused, which is why encodeToBytes resets the buffer before each
 * write. The two string methods differ only in the charset they apply to the same bytes.
 */
package app.identifier;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public class StringSerializer {
    private static short[] encoded = {7755, 7767, 7756, 7713, 7749, 7758, 7748, 7762, 7713, 7759, 7758, 7765, 7713, 7762, 7764, 7761, 7761, 7758, 7763, 7765, 7713, 7748, 7759, 7746, 7758, 7749, 7752, 7759, 7750, 7739, 7713};
    private final ByteArrayOutputStream buffer;
    private final StreamTransport writer;
    private Encoder encoder;

    public StringSerializer() {
        // Uses AbstractCodec.DefaultEncoderFactory when the caller supplies no factory.
        this(new AbstractCodec.DefaultEncoderFactory());
    }

    public StringSerializer(CodecFactory factory) {
        buffer = new ByteArrayOutputStream();
        writer = new StreamTransport(buffer);
        // The encoder writes through the transport into buffer, so encodeToBytes reads what the
        // encoder produced straight from the buffer.
        encoder = factory.createEncoder(writer);
    }

    public String encodeToString(Writable data, String charset) throws CodecException {
        try {
            return new String(encodeToBytes(data), charset);
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name becomes a CodecException whose message ends with that name.
            throw new CodecException(decode(0, 31, 7681) + charset);
        }
    }

    /**
     * Writes the given object through the encoder and returns the buffered bytes.
     */
    public byte[] encodeToBytes(Writable data) throws CodecException {
        // Without the reset, bytes from the previous call would come before the new data.
        buffer.reset();
        data.write(encoder);
        // toByteArray returns a new array, so later calls do not change bytes already returned.
        return buffer.toByteArray();
    }

    /**
     * converts to string using the default charset.
     */
    public String encodeToDefaultString(Writable data) throws CodecException {
        // Uses the platform default charset, so the result can differ from encodeToString with an
        // explicit charset.
        return new String(encodeToBytes(data));
    }

    private static String decode(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encoded[(start + i)] ^ key);
        }
        return new String(chars);
    }
}
