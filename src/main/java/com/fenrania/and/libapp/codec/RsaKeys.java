/*
 * Keeps one Base64 text constant and decodes it on every call, so each caller gets a new byte
 * array and cannot change the stored key.
 */
package com.fenrania.and.libapp.codec;

import android.util.Base64;

/**
 * The built-in RSA public key (X.509) that RsaCipher encrypts with.
 */
final class RsaKeys {
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyK0yaYHsCIACM/6I+jCkCNU9KwiFJj7pTHxI/zPMD2ya8jvz09A3hrbG2YVLsZBeKX7llZXg7ZnapvZYG4iXu2Uv35Beh2OZg8twZmeL+2CITANurrqvDOjeIBYI/SL16LY1A+nuMY4PBl2OvjdqGCbR8xprNFTrgyCzd+jOT2wIDAQAB";

    static byte[] publicKey() {
        return Base64.decode(PUBLIC_KEY, Base64.DEFAULT);
    }
}
