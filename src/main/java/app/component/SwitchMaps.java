/*
 * Fills two tables at class load. requestExtraCases is indexed by RequestExtra ordinal, and
 * modeCases by JsonEnums mode code minus 1. Each value is a case number from 1, unset slots stay
 * 0, and each store is guarded separately against NoSuchFieldError.
 */
package app.component;

// Lookup tables translating enum values into switch case numbers.
final class SwitchMaps {
    static final int[] requestExtraCases = new int[RequestExtra.values().length];
    static final int[] modeCases;

    static {
        try {
            requestExtraCases[RequestExtra.EXTRA_A.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            requestExtraCases[RequestExtra.EXTRA_B.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            requestExtraCases[RequestExtra.EXTRA_C.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            requestExtraCases[RequestExtra.EXTRA_D.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Mode codes start at 1; for example, MODE_A, ItemConfig's default, lands at index MODE_A
        // - 1 with case 1.
        modeCases = new int[JsonEnums.modes().length];
        try {
            modeCases[JsonEnums.MODE_A - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeCases[JsonEnums.MODE_B - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modeCases[JsonEnums.MODE_C - 1] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
