/*
 * Signs request text and decrypts response text with CipherUtils.KeyedCipher. A signed value is
 * ciphertext, then one separator character, then a run of digits naming the key. method1 produces
 * such a value, and method2 splits one apart again, with null standing for every failure.
 */
package cn.renlenor.fcore.ntv

import com.fenrania.and.libapp.codec.Base64Coder
import com.fenrania.and.libapp.codec.CipherUtils

/**
 * The request signing and response decryption that the app does for its backend, on the app's
 * cipher (CipherUtils.KeyedCipher): a signature is the data encrypted with one of the app's keys,
 * followed by a separator and that key's index, so the other side knows which key to use.
 */
object FNativeTool {
    /** The key that signs what the app sends. */
    private const val SIGN_KEY_INDEX = 1

    /** Signs [data]: the signed form that replaces it in a request; null when it cannot be signed. */
    fun method1(data: String?): String? {
        if (data == null) return null
        // toByteArray encodes as UTF-8. An empty cipher result becomes null.
        return CipherUtils.KeyedCipher.encryptWithSuffix(SIGN_KEY_INDEX, data.toByteArray()).ifEmpty { null }
    }

    /** Decrypts a signed answer back to its text; null when it is not one. */
    fun method2(signed: String?): String? {
        // trim removes surrounding whitespace, such as a trailing newline in a response body.
        val text = signed?.trim() ?: return null
        // The trailing digits form the key index. For example, "xxxx|12" gives the index 12 and
        // the ciphertext xxxx, whatever the separator character is.
        val index = text.takeLastWhile { it.isDigit() }
        // No digits, or nothing before the separator, gives null. For example, "7" and "|7" both
        // fail this check.
        if (index.isEmpty() || text.length <= index.length + 1) return null
        // Cuts off the digits and the single character before them.
        val cipherText = text.substring(0, text.length - index.length - 1)
        return try {
            // A NumberFormatException from a digit run too long for an Int, and any exception from
            // decoding or decrypting, end in the catch below. String(bytes) decodes as UTF-8.
            String(CipherUtils.KeyedCipher.decrypt(index.toInt(), Base64Coder.decode(cipherText.toByteArray())))
                .ifEmpty { null }
        } catch (e: Exception) {
            null
        }
    }
}
