/*
 * Hands out the executor stored in MainThread.mainExecutor. It creates nothing, and each get
 * returns that static field's current value after a requireNonNullWithMessage check.
 */
package app.component;

import java.util.concurrent.Executor;

public final class ExecutorProvider implements Factory {
    @Override
    public final Object get() {
        // The message is built on every call before the check, even when the executor is present.
        return (Executor) Preconditions.requireNonNullWithMessage(MainThread.mainExecutor, decode(0, 56, -10819));
    }

    // XOR-decodes a slice of encodedChars.
    private static String decode(int start,int end,int key){
        char[] chars = new char[end - start];
        for(int i = 0;i < end-start;i++){
            chars[i] = (char) (encodedChars[start + i] ^ key);
        }
        return new String(chars);
    }
    private static short[] encodedChars = new short[]{-10754, -10788, -10797, -10797, -10798, -10807, -10851, -10801, -10792, -10807, -10808, -10801, -10797, -10851, -10797, -10808, -10799, -10799, -10851, -10789, -10801, -10798, -10800, -10851, -10788, -10851, -10797, -10798, -10797, -10864, -10755, -10765, -10808, -10799, -10799, -10788, -10785, -10799, -10792, -10851, -10755, -10771, -10801, -10798, -10805, -10796, -10791, -10792, -10802, -10851, -10800, -10792, -10807, -10795, -10798, -10791};
}
