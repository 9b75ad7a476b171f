/*
 * Attaches one throwable to another as suppressed, using a strategy chosen once when the class
 * loads. The static block reads an integer through reflection and picks SystemSuppressor when it
 * is at least 19. Otherwise it picks ThrowableSuppressor, or a no-op when a boolean system
 * property is set. A failure while choosing prints a notice and falls back to the no-op, so errors
 * raised during the choice do not escape the static block.
 */
package app.component;

import java.io.PrintStream;

public final class Suppressor {
    private static final SuppressionStrategy strategy;

    private static final int apiLevel;

    static {
        SuppressionStrategy candidate;
        // Starts as null so the assignment to apiLevel can tell whether a value was read.
        Integer version = null;

        try {
            version = readApiLevel();

            // Boolean.getBoolean is true only when the named system property exists and equals
            // true, ignoring case, so an unset property selects ThrowableSuppressor.
            if (version != null && version >= 19)
                candidate = new SystemSuppressor();
            else if (!Boolean.getBoolean(decrypt(0, 67, 7794)))
                candidate = new ThrowableSuppressor();
            else
                candidate = new NoOpSuppressionStrategy();
        } catch (Throwable e) {
            PrintStream err = System.err;
            err.println(decrypt(67, 172, 5869) + NoOpSuppressionStrategy.class.getName() + decrypt(172, 200, 7843));
            e.printStackTrace(System.err);
            candidate = new NoOpSuppressionStrategy();
        }

        strategy = candidate;
        // When version is null, for example because reflection failed, apiLevel becomes 1.
        apiLevel = (version != null) ? version : 1;
    }

    /**
     * Looks up a class by name and reads a static field from it; get(null) works because the field
     * is static. Any exception prints a message and a stack trace and yields null, which the
     * static block treats the same as a value below 19.
     */
    private static Integer readApiLevel() {
        try {
            Class<?> clazz = Class.forName(decrypt(200, 224, 4093));
            return (Integer) clazz.getField(decrypt(224, 231, 5604)).get(null);
        } catch (Exception e) {
            System.err.println(decrypt(231, 325, 1809));
            e.printStackTrace(System.err);
            return null;
        }
    }

    public static void addSuppressed(Throwable throwable, Throwable suppressed) {
        // The strategy is fixed after class initialisation, so every call in the process uses the
        // same one.
        strategy.addSuppressed(throwable, suppressed);
    }

    /**
     * Used when selection fails or the property is set; the suppressed throwable is simply
     * dropped.
     */
    static final class NoOpSuppressionStrategy extends SuppressionStrategy {
        @Override
        public final void addSuppressed(Throwable throwable, Throwable suppressed) {
        }
    }

    private static short[] strings = {7697, 7709, 7711, 7772, 7701, 7709, 7709, 7701, 7710, 7703, 7772, 7702, 7703, 7684, 7686, 7709, 7709, 7710, 7681, 7772, 7696, 7687, 7707, 7710, 7702, 7772, 7699, 7708, 7702, 7680, 7709, 7707, 7702, 7772, 7702, 7703, 7681, 7687, 7701, 7699, 7680, 7772, 7680, 7687, 7708, 7686, 7707, 7711, 7703, 7772, 7686, 7685, 7680, 7725, 7702, 7707, 7681, 7699, 7696, 7710, 7703, 7725, 7711, 7707, 7711, 7707, 7697, 5804, 5763, 5837, 5768, 5791, 5791, 5762, 5791, 5837, 5765, 5772, 5790, 5837, 5762, 5774, 5774, 5784, 5791, 5791, 5768, 5769, 5837, 5786, 5765, 5768, 5763, 5837, 5764, 5763, 5764, 5785, 5764, 5772, 5761, 5764, 5783, 5764, 5763, 5770, 5837, 5785, 5765, 5768, 5837, 5785, 5791, 5780, 5824, 5786, 5764, 5785, 5765, 5824, 5791, 5768, 5790, 5762, 5784, 5791, 5774, 5768, 5790, 5837, 5769, 5768, 5790, 5784, 5770, 5784, 5791, 5764, 5763, 5770, 5837, 5790, 5785, 5791, 5772, 5785, 5768, 5770, 5780, 5827, 5837, 5817, 5765, 5768, 5837, 5769, 5768, 5771, 5772, 5784, 5761, 5785, 5837, 5790, 5785, 5791, 5772, 5785, 5768, 5770, 5780, 5837, 7892, 7882, 7887, 7887, 7811, 7873, 7878, 7811, 7894, 7888, 7878, 7879, 7821, 7811, 7927, 7883, 7878, 7811, 7878, 7889, 7889, 7884, 7889, 7811, 7882, 7888, 7833, 7811, 3996, 3987, 3993, 3983, 3986, 3988, 3993, 4051, 3986, 3982, 4051, 4031, 3976, 3988, 3985, 3993, 4057, 4011, 4024, 4015, 4014, 4020, 4018, 4019, 5559, 5536, 5551, 5563, 5549, 5546, 5552, 1879, 1904, 1912, 1917, 1908, 1909, 1841, 1893, 1918, 1841, 1891, 1908, 1893, 1891, 1912, 1908, 1895, 1908, 1841, 1895, 1904, 1917, 1892, 1908, 1841, 1911, 1891, 1918, 1916, 1841, 1904, 1919, 1909, 1891, 1918, 1912, 1909, 1855, 1918, 1890, 1855, 1875, 1892, 1912, 1917, 1909, 1845, 1863, 1876, 1859, 1858, 1880, 1886, 1887, 1855, 1858, 1877, 1882, 1870, 1880, 1887, 1861, 1841, 1909, 1892, 1908, 1841, 1893, 1918, 1841, 1893, 1913, 1908, 1841, 1911, 1918, 1917, 1917, 1918, 1894, 1912, 1919, 1910, 1841, 1908, 1897, 1906, 1908, 1889, 1893, 1912, 1918, 1919, 1855
    };

    // XOR-decodes the slice [start, end) of the strings table with the given key.
    private static String decrypt(int start, int end, int key) {
        char[] out = new char[end - start];
        for (int j = 0; j < end - start; j++) {
            out[j] = (char) (strings[start + j] ^ key);
        }
        return new String(out);
    }
}
