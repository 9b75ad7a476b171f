/*
 * Implements the RC4 stream cipher with a fixed key rebuilt from encodedStrings. rc4Process runs
 * the key schedule in initState to get a fresh Rc4State, and applyKeystream then XORs the
 * generated keystream into the given array. Because every call starts a new state, the same input
 * always gives the same output, and applying rc4Process twice restores the original bytes. The
 * array is changed in place, and the same array is returned.
 */
package app.deviceid.crypto;

public class Rc4Cipher {
    private static short[] encodedStrings = {2851, 2816, 2879, 2837, 2822, 2890, 2869, 2869, 2859, 2875, 2884, 2854, 2887, 2880, 2856, 2859, 2887, 2867, 2844, 2842, 2822, 2826, 2841, 2878, 2824, 2832, 2890, 2839, 2837, 2818, 2868, 2844, 2881, 2840, 2887, 2872, 2871, 2878, 2875, 2890, 2874, 2884, 2821, 2822, 2867, 2865, 2832, 2855, 2844, 2856, 2887, 2833, 2833, 2881, 2835, 2859, 2854, 2817, 2854, 2848, 2832, 2847, 2841, 2867, 2841, 2848, 2872, 2839, 2859, 2832, 2822, 2826, 2891, 2880, 2878, 2850, 2864, 2853, 2847, 2885, 2844, 2864, 2877, 2891, 2855, 2875, 2846, 2885, 2827, 2887, 2843, 2887, 2879, 2851, 2876, 2847, 2855, 2856, 2876, 2836, 2887, 2851, 2871, 2876, 2823, 2816, 2848, 2887, 2822, 2869, 2827, 2845, 2885, 2827, 2872, 2880, 2869, 2882, 2879, 2864, 2840, 2853, 2820, 2827, 2884, 2843, 2867, 2822, 2846, 2867, 2832, 2835, 2833, 2873, 2850, 2882, 2849, 2821, 2877, 2855, 2839, 2855, 2853, 2826, 2887, 2838, 2817, 2864, 2838, 2827, 2842, 2826, 2835, 2885, 2875, 2838, 2883, 2867, 2850, 2822, 2827, 2832, 2849, 2838, 2870, 2837, 2843, 2833, 2864, 2870, 2823, 2876, 2840, 2875, 2882, 2847, 2846, 2856, 2868, 2855, 2824, 2856, 2849, 2849, 2891, 2838, 2847, 2876, 2890, 2846, 2864, 2870, 2882, 2853, 2854, 2852, 2877, 2879, 2824, 2882, 2818, 2848, 2856, 2832, 2848, 2881, 2833, 2827, 2817, 2845, 2847, 2848, 2858, 2877, 2877, 2883, 2837, 2842, 2819, 2840, 2872, 2838, 2854, 2833, 2827, 2870, 2875, 2826, 2824, 2818, 2876, 2867, 2871, 2817, 2824, 2876, 2890, 2848, 2879, 2869, 2840, 2816, 2824, 2827, 2855, 2885, 2874, 2840, 2832, 2847, 2821, 2843, 2884, 2859, 2876, 2873};

    // XOR-decodes the characters [start, end) of the encoded table with the given key
    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encodedStrings[start + i] ^ key);
        }
        return new String(chars);
    }

    // RC4 key scheduling; returns null for an empty key
    private static Rc4State initState(String key) {
        // Standard RC4 key scheduling. The 256-entry permutation starts as identity, and each
        // position is then swapped with one chosen by adding the next key character, cycling
        // through the key.
        if (key != null) {
            Rc4State state = new Rc4State();
            int i = 0;
            for (int j = 0; j < 256; j++) {
                state.sBox[j] = j;
            }
            state.iIndex = 0;
            state.jIndex = 0;
            int keyIndex = 0;
            int j2 = 0;
            while (i < 256) {
                try {
                    // The whole char value is added before % 256, so only each key character's
                    // value modulo 256 affects the schedule.
                    j2 = ((key.charAt(keyIndex) + state.sBox[i]) + j2) % 256;
                    int[] iArr = state.sBox;
                    int temp = iArr[i];
                    iArr[i] = iArr[j2];
                    iArr[j2] = temp;
                    i++;
                    keyIndex = (keyIndex + 1) % key.length();
                } catch (Exception ee) {
                    // An empty key makes charAt(0) throw. Any exception here returns null instead
                    // of a partly built state.
                    return null;
                }
            }
            return state;
        }
        return null;
    }

    public static byte[] rc4Process(byte[] data) {
        if (data != null) {
            // The 256-character key is decoded fresh on every call.
            Rc4State ss = initState(decodeString(0, 256, 2930));
            if (ss != null) {
                return applyKeystream(data, ss);
            }
            // A null state comes only from a failed key schedule, and the caller sees it as a null
            // result.
            return null;
        }
        return null;
    }

    /**
     * RC4 output generation. For each byte it advances i, adds S[i] to j, swaps the two entries,
     * and XORs the byte with S[(S[i]+S[j]) % 256].
     */
    private static byte[] applyKeystream(byte[] data, Rc4State ss) {
        if (data != null && ss != null) {
            int i = ss.iIndex;
            int j = ss.jIndex;
            for (int x = 0; x < data.length; x++) {
                i = (i + 1) % 256;
                j = (ss.sBox[i] + j) % 256;
                int[] iArr = ss.sBox;
                int temp = iArr[i];
                iArr[i] = iArr[j];
                iArr[j] = temp;
                int t = (ss.sBox[i] + ss.sBox[j]) % 256;
                int k = ss.sBox[t];
                data[x] = (byte) (data[x] ^ k);
            }
            // Saving i and j would let a later call on the same state continue the keystream.
            // rc4Process discards the state afterward, though.
            ss.iIndex = i;
            ss.jIndex = j;
            return data;
        }
        return null;
    }

    /**
     * Swaps only reorder sBox, so it stays a permutation of 0..255. Every value read from it is
     * therefore a valid index.
     */
    private static class Rc4State {
        public int iIndex;
        public int jIndex;
        public int[] sBox;

        private Rc4State() {
            this.sBox = new int[256];
        }
    }
}
