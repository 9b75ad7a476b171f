/*
 * Scrambles an int by multiplying it, rotating it left 15 bits and multiplying again, all with
 * 32-bit wraparound.
 */
package app.util.internal;

final class HashMix {
	static int mix(int word) {
		return (int) (((int) (Integer.rotateLeft((((int) (word * 3432918353L)) | 0), 15) * 461845907)) | 0);
	}
}
