/*
 * Abstract base for an asynchronous result. A subclass must supply success and failure listener
 * registration, access to the result and exception, and the three state checks. The
 * cancel-listener, complete-listener, continuation and onSuccessTask methods have default bodies
 * that always throw UnsupportedOperationException, so any subclass that does not override them
 * rejects those calls. Each default message is built by decodeString from its own slice of
 * encodedChars.
 */
package app.tasks;

import android.app.Activity;

import java.util.concurrent.Executor;

public abstract class Task<TResult>
{
    /**
     * Each listener kind comes in three overloads: one tied to an Activity, one plain, and one run
     * on a given Executor. None of the cancel forms is supported by default.
     */
    @androidx.annotation.NonNull
    public Task<TResult> addOnCanceledListener(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull CancelListener cancelListener)
    {
        throw new UnsupportedOperationException(decodeString(0, 41, 5372));
    }

    @androidx.annotation.NonNull
    public Task<TResult> addOnCanceledListener(@androidx.annotation.NonNull CancelListener cancelListener)
    {
        throw new UnsupportedOperationException(decodeString(41, 82, 1370));
    }

    /**
     * Tasks.addCompletionListeners calls this Executor overload. Any Task passed to whenAll, or to
     * either await while still unfinished, must therefore override it, or registration throws
     * here.
     */
    @androidx.annotation.NonNull
    public Task<TResult> addOnCanceledListener(@androidx.annotation.NonNull Executor executor, @androidx.annotation.NonNull CancelListener cancelListener)
    {
        throw new UnsupportedOperationException(decodeString(82, 122, 3520));
    }

    @androidx.annotation.NonNull
    public Task<TResult> addOnCompleteListener(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull CompleteListener<TResult> listener)
    {
        throw new UnsupportedOperationException(decodeString(122, 162, 8602));
    }

    @androidx.annotation.NonNull
    public Task<TResult> addOnCompleteListener(@androidx.annotation.NonNull CompleteListener<TResult> listener)
    {
        throw new UnsupportedOperationException(decodeString(162, 202, 1858));
    }

    @androidx.annotation.NonNull
    public Task<TResult> addOnCompleteListener(@androidx.annotation.NonNull Executor executor, @androidx.annotation.NonNull CompleteListener<TResult> listener)
    {
        throw new UnsupportedOperationException(decodeString(202, 242, 6257));
    }

    /**
     * Tasks.whenAllSuccess calls continueWith on the TaskImpl returned by whenAll, so that path
     * works only because TaskImpl overrides these defaults.
     */
    @androidx.annotation.NonNull
    public <TContinuationResult> Task<TContinuationResult> continueWith(@androidx.annotation.NonNull Continuation<TResult, TContinuationResult> continuation)
    {
        throw new UnsupportedOperationException(decodeString(242, 273, 9634));
    }

    @androidx.annotation.NonNull
    public <TContinuationResult> Task<TContinuationResult>
    continueWith(@androidx.annotation.NonNull Executor executor, @androidx.annotation.NonNull Continuation<TResult, TContinuationResult> continuation)
    {
        throw new UnsupportedOperationException(decodeString(273, 304, 7218));
    }

    /**
     * Here the continuation yields a Task instead of a value. Tasks.whenAllComplete uses the
     * overload without an executor.
     */
    @androidx.annotation.NonNull
    public <TContinuationResult> Task<TContinuationResult> continueWithTask(
            @androidx.annotation.NonNull Continuation<TResult, Task<TContinuationResult>> continuation)
    {
        throw new UnsupportedOperationException(decodeString(304, 339, 9022));
    }

    @androidx.annotation.NonNull
    public <TContinuationResult> Task<TContinuationResult> continueWithTask(
            @androidx.annotation.NonNull Executor executor, @androidx.annotation.NonNull Continuation<TResult, Task<TContinuationResult>> continuation)
    {
        throw new UnsupportedOperationException(decodeString(339, 374, 4261));
    }

    /**
     * Failure and success registration is abstract, so every concrete Task must handle all three
     * forms. Tasks.addCompletionListeners uses the Executor forms.
     */
    @androidx.annotation.NonNull
    public abstract Task<TResult> addOnFailureListener(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull FailureListener listener);

    @androidx.annotation.NonNull
    public abstract Task<TResult> addOnFailureListener(@androidx.annotation.NonNull FailureListener listener);

    @androidx.annotation.NonNull
    public abstract Task<TResult> addOnFailureListener(@androidx.annotation.NonNull Executor executor, @androidx.annotation.NonNull FailureListener listener);

    @androidx.annotation.NonNull
    public abstract Task<TResult> addOnSuccessListener(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull SuccessListener<? super TResult> listener);

    @androidx.annotation.NonNull
    public abstract Task<TResult> addOnSuccessListener(@androidx.annotation.NonNull SuccessListener<? super TResult> listener);

    @androidx.annotation.NonNull
    public abstract Task<TResult> addOnSuccessListener(@androidx.annotation.NonNull Executor executor, @androidx.annotation.NonNull SuccessListener<? super TResult> listener);

    /**
     * May be null. Tasks.getResult reads it only after isSuccessful and isCanceled have both
     * returned false, and passes it as the cause of an ExecutionException.
     */
    @androidx.annotation.Nullable
    public abstract Exception getException();

    public abstract TResult getResult();

    /**
     * The class argument names an exception type X that this overload is declared to throw
     * directly to its caller.
     */
    public abstract <X extends Throwable> TResult getResult(@androidx.annotation.NonNull Class<X> exceptionClass) throws X;

    /**
     * Takes a SuccessContinuation. Like the other defaults, both overloads throw unless a subclass
     * overrides them.
     */
    @androidx.annotation.NonNull
    public <TContinuationResult> Task<TContinuationResult> onSuccessTask(@androidx.annotation.NonNull SuccessContinuation<TResult, TContinuationResult> continuation)
    {
        throw new UnsupportedOperationException(decodeString(374, 406, 6775));
    }

    @androidx.annotation.NonNull
    public <TContinuationResult> Task<TContinuationResult>
    onSuccessTask(@androidx.annotation.NonNull Executor executor, @androidx.annotation.NonNull SuccessContinuation<TResult, TContinuationResult> continuation)
    {
        throw new UnsupportedOperationException(decodeString(406, 438, 5785));
    }

    /**
     * Tasks.await reads isComplete to skip waiting. Tasks.getResult then tests isSuccessful first
     * and isCanceled second, and treats any other state as failure by reading getException.
     */
    public abstract boolean isCanceled();

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();
    /**
     * Holds the characters for every default exception message above. Each caller reads its own
     * contiguous slice, and the slices follow one another upward from index 0.
     */
    private static short[] encodedChars = {5277, 5272, 5272, 5299, 5266, 5311, 5277, 5266, 5279, 5273, 5264, 5273, 5272, 5296, 5269, 5263, 5256, 5273, 5266, 5273, 5262, 5340, 5269, 5263, 5340, 5266, 5267, 5256, 5340, 5269, 5265, 5260, 5264, 5273, 5265, 5273, 5266, 5256, 5273, 5272, 5330, 1339, 1342, 1342, 1301, 1332, 1305, 1339, 1332, 1337, 1343, 1334, 1343, 1342, 1302, 1331, 1321, 1326, 1343, 1332, 1343, 1320, 1402, 1331, 1321, 1402, 1332, 1333, 1326, 1402, 1331, 1335, 1322, 1334, 1343, 1335, 1343, 1332, 1326, 1343, 1342, 1396, 3489, 3492, 3492, 3471, 3502, 3459, 3489, 3502, 3491, 3493, 3500, 3493, 3492, 3468, 3497, 3507, 3508, 3493, 3502, 3493, 3506, 3552, 3497, 3507, 3552, 3502, 3503, 3508, 3552, 3497, 3501, 3504, 3500, 3493, 3501, 3493, 3502, 3508, 3493, 3492, 8699, 8702, 8702, 8661, 8692, 8665, 8693, 8695, 8682, 8694, 8703, 8686, 8703, 8662, 8691, 8681, 8686, 8703, 8692, 8703, 8680, 8634, 8691, 8681, 8634, 8692, 8693, 8686, 8634, 8691, 8695, 8682, 8694, 8703, 8695, 8703, 8692, 8686, 8703, 8702, 1827, 1830, 1830, 1805, 1836, 1793, 1837, 1839, 1842, 1838, 1831, 1846, 1831, 1806, 1835, 1841, 1846, 1831, 1836, 1831, 1840, 1890, 1835, 1841, 1890, 1836, 1837, 1846, 1890, 1835, 1839, 1842, 1838, 1831, 1839, 1831, 1836, 1846, 1831, 1830, 6160, 6165, 6165, 6206, 6175, 6194, 6174, 6172, 6145, 6173, 6164, 6149, 6164, 6205, 6168, 6146, 6149, 6164, 6175, 6164, 6147, 6225, 6168, 6146, 6225, 6175, 6174, 6149, 6225, 6168, 6172, 6145, 6173, 6164, 6172, 6164, 6175, 6149, 6164, 6165, 9665, 9677, 9676, 9686, 9675, 9676, 9687, 9671, 9717, 9675, 9686, 9674, 9602, 9675, 9681, 9602, 9676, 9677, 9686, 9602, 9675, 9679, 9682, 9678, 9671, 9679, 9671, 9676, 9686, 9671, 9670, 7249, 7261, 7260, 7238, 7259, 7260, 7239, 7255, 7269, 7259, 7238, 7258, 7186, 7259, 7233, 7186, 7260, 7261, 7238, 7186, 7259, 7263, 7234, 7262, 7255, 7263, 7255, 7260, 7238, 7255, 7254, 9053, 9041, 9040, 9034, 9047, 9040, 9035, 9051, 9065, 9047, 9034, 9046, 9066, 9055, 9037, 9045, 8990, 9047, 9037, 8990, 9040, 9041, 9034, 8990, 9047, 9043, 9038, 9042, 9051, 9043, 9051, 9040, 9034, 9051, 9050, 4294, 4298, 4299, 4305, 4300, 4299, 4304, 4288, 4338, 4300, 4305, 4301, 4337, 4292, 4310, 4302, 4229, 4300, 4310, 4229, 4299, 4298, 4305, 4229, 4300, 4296, 4309, 4297, 4288, 4296, 4288, 4299, 4305, 4288, 4289, 6680, 6681, 6692, 6658, 6676, 6676, 6674, 6660, 6660, 6691, 6678, 6660, 6684, 6743, 6686, 6660, 6743, 6681, 6680, 6659, 6743, 6686, 6682, 6663, 6683, 6674, 6682, 6674, 6681, 6659, 6674, 6675, 5878, 5879, 5834, 5868, 5882, 5882, 5884, 5866, 5866, 5837, 5880, 5866, 5874, 5817, 5872, 5866, 5817, 5879, 5878, 5869, 5817, 5872, 5876, 5865, 5877, 5884, 5876, 5884, 5879, 5869, 5884, 5885};

    // XOR-decodes encodedChars[offset, length) with the given key
    private static String decodeString(int offset, int length, int cipher) {
        // The second argument is an exclusive end index, not a length. For example,
        // decodeString(41, 82, 1370) reads indices 41 through 81 and gives 41 characters.
        char[] result = new char[length - offset];
        for (int i = 0; i < length - offset; i++) {
            result[i] = (char)(Task.encodedChars[offset + i] ^ cipher);
        }
        return new String(result);
    }
}
