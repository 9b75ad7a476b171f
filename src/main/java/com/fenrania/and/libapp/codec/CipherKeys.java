/*
 * Holds two fixed keys in a package-private array read by index, so only indices 0 and 1 have a
 * key. FNativeTool signs with index 1.
 */
package com.fenrania.and.libapp.codec;

/**
 * The AES keys (16 bytes each) that CipherUtils.KeyedCipher signs and decrypts with, by index.
 */
final class CipherKeys {
    static final String[] keys = {"k3Vq8ZtR1pXw6LmN", "Hs2Yd9QeJ5uBc7Fa"};
}
