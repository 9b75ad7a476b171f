/*
 * Fills two tables at class load. They map JsonEnums state and type codes to case numbers starting
 * at 1. Codes start at 1, so each code indexes slot code minus 1, and slots that are never
 * assigned stay 0. Each store has its own try block, so a missing constant leaves just that slot
 * at 0.
 */
package app.component;

// Lookup tables translating int enum values into switch case numbers.
final class CodeMap {
    /**
     * Sized by JsonEnums.states(); for example, STATE_B maps to case 2 at index STATE_B - 1.
     */
    static final int[] stateCases = new int[JsonEnums.states().length];
    static final int[] typeCases;

    static {
        try {
            stateCases[JsonEnums.STATE_A - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateCases[JsonEnums.STATE_B - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateCases[JsonEnums.STATE_C - 1] = 3;
        } catch (NoSuchFieldError e) {}
        // Built after stateCases. The case numbers follow this listing order, not the code order:
        // TYPE_F gets 1 and TYPE_A gets 8.
        typeCases = new int[JsonEnums.types().length];
        try {
            typeCases[JsonEnums.TYPE_F - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeCases[JsonEnums.TYPE_E - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            typeCases[JsonEnums.TYPE_B - 1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            typeCases[JsonEnums.TYPE_C - 1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            typeCases[JsonEnums.TYPE_D - 1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            typeCases[JsonEnums.TYPE_G - 1] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            typeCases[JsonEnums.TYPE_H - 1] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            typeCases[JsonEnums.TYPE_A - 1] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
