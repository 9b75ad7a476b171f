/*
 * Provides a two-way list iterator over indexes 0 to size-1 and leaves element lookup to
 * subclasses through get. A single cursor marks the gap between elements: next reads at the cursor
 * and then advances, while previous steps back and then reads.
 */
package app.util.internal;

import java.util.NoSuchElementException;

abstract class IndexedIterator extends ListIteratorBase {
	private static short[] encodedChars = {3510, 3505, 3515, 3514, 3495};

	private int position;
	private final int size;

	/**
	 * position may equal size, which places the cursor after the last element.
	 */
	protected IndexedIterator(int size, int position) {
		Preconditions.checkPositionIndex(position, size, decode(0, 5, 3551));
		this.size = size;
		this.position = position;
	}

	protected abstract Object get(int i);

	@Override
	public final boolean hasNext() {
		return this.position < this.size;
	}

	@Override
	public final boolean hasPrevious() {
		return this.position > 0;
	}

	@Override
	public final int nextIndex() {
		return this.position;
	}

	@Override
	public final int previousIndex() {
		// Returns -1 when the cursor is at the start.
		return this.position - 1;
	}

	@Override
	public final Object next() {
		// With size 3 and position 2, next returns get(2) and leaves position at 3, after which
		// hasNext is false.
		if (hasNext()) {
			int i = this.position;
			this.position = i + 1;
			return get(i);
		}
		throw new NoSuchElementException();
	}

	@Override
	public final Object previous() {
		if (hasPrevious()) {
			int i = this.position - 1;
			this.position = i;
			return get(i);
		}
		throw new NoSuchElementException();
	}

	private static String decode(int start, int end, int key) {
		char[] chars = new char[end - start];
		for (int i = 0; i < end - start; i++) {
			chars[i] = (char) (encodedChars[start + i] ^ key);
		}
		return new String(chars);
	}
}
