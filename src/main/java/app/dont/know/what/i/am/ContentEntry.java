/*
 * Holds an entry's size and modification time with at most one body source (an in-memory byte
 * array, an open InputStream, or neither), chosen by which constructor is called. toString builds
 * a description from slices of a shared short table, each decoded with its own key.
 */
package app.dont.know.what.i.am;

import java.io.InputStream;

public final class ContentEntry {
	public final byte[] content;
	public final InputStream stream;
	public final long size;
	public final long mtime;
	
	/**
	 * Leaves stream null, so callers can detect the byte-array form by checking content.
	 */
	public ContentEntry(byte[] content, long size, long mtime) {
		this.content = content;
		this.stream = null;
		this.size = size;
		this.mtime = mtime;
	}
	
	/**
	 * The size is taken as given and is not checked against the stream.
	 */
	public ContentEntry(InputStream stream, long size, long mtime) {
		this.content = null;
		this.stream = stream;
		this.size = size;
		this.mtime = mtime;
	}
	
	public ContentEntry(long size, long mtime) {
		this.content = null;
		this.stream = null;
		this.size = size;
		this.mtime = mtime;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder(decode(0, 1, 19205));
        String separator = decode(1, 3, 21347);
		
		// Only a body source that is set is reported, so at most one of these two parts appears.
		if (content != null) {
			builder.append(decode(3, 19, 23797)).append(content.length).append(separator);
		}
		
		if (stream != null) {
			builder.append(decode(19, 27, 24389)).append(stream.toString()).append(separator);
		}
		
		return builder.append(decode(27, 33, 30641)).append(size)
				.append(decode(33, 42, 21958)).append(mtime)
				.append(decode(42, 43, 18223)).toString();
	}

	/**
	 * The [from, to) ranges used in toString tile all 43 entries; editing the table means shifting
	 * those indexes.
	 */
	private static short[] encodedStrings = new short[]{19326, 21327, 21315, 23702, 23706, 23707, 23681, 23696, 23707, 23681, 23771, 23705, 23696, 23707, 23698, 23681, 23709, 23759, 23765, 24374, 24369, 24375, 24352, 24356, 24360, 24447, 24421, 30658, 30680, 30667, 30676, 30603, 30609, 21994, 21990, 21931, 21938, 21935, 21931, 21923, 22012, 21990, 18258};

    // XOR-decodes the slice [from, to) of the encoded string table with the given key
    private static String decode(int from, int to, int key) {
        // An empty slice, where from equals to, yields an empty string.
        char[] chars = new char[to-from];
        for (int i=0; i < to-from; i++) {
            chars[i] = (char)((int)encodedStrings[from + i] ^ key);
        }
        return new String(chars);
    }
}
