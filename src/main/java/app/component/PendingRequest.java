/*
 * Mutable holder pairing a mode code, which starts at MODE_A, with an optional message.
 */
package app.component;

import androidx.annotation.Nullable;

public final class PendingRequest {
    public int mode = CodecFactory.MODE_A;
    @Nullable
    public String message;
}
