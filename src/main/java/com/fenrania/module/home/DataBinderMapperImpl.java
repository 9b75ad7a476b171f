/*
 * Maps this module's three data-binding layouts to their generated binding classes and lists the
 * other mappers to consult. layoutIds first turns a layout resource id into a local id from 1 to
 * 3. c then checks the root view's tag against an expected string before it builds the matching
 * binding. e goes the other way, from a tag to a layout resource id, through LayoutTagMap, and b
 * names local ids through LocalIdNames. Every literal string is unmasked at run time by a decode
 * method, and each nested class has its own table and decoder.
 */
package com.fenrania.module.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.j_2;
import androidx.databinding.k_2;

import com.fenrania.module.home.binding.FragHomeUserBindingImpl;
import com.fenrania.module.home.binding.HomeVipBindingImpl;
import com.fenrania.module.home.binding.ItemHomeMutlInstalledAppBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends j_2 {
    /**
     * Local layout ids start at 1 because SparseIntArray.get returns 0 for an absent key, and c
     * and d treat 0 as a layout that is not handled here.
     */
    private static final int LAYOUT_VIP = 1;

    private static final int LAYOUT_USER = 2;

    private static final int LAYOUT_INSTALLED_APP = 3;

    /**
     * Turns a layout resource id into one of the three local ids; it is filled once in the static
     * block below and only read after that.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(3);

    /**
     * Masked text for c and d: three expected tags, three mismatch messages and two missing-tag
     * messages, each a separate slice with its own key. The slice bounds passed to decode must
     * match this table exactly, or the tag comparisons in c fail or throw.
     */
    private static short[] encoded = new short[]{
            5777,
            5788,
            5764,
            5778,
            5768,
            5769,
            5842,
            5780,
            5769,
            5784,
            5776,
            5794,
            5781,
            5778,
            5776,
            5784,
            5794,
            5776,
            5768,
            5769,
            5777,
            5794,
            5780,
            5779,
            5774,
            5769,
            5788,
            5777,
            5777,
            5784,
            5785,
            5794,
            5788,
            5773,
            5773,
            5794,
            5777,
            5788,
            5764,
            5778,
            5768,
            5769,
            5794,
            5837,
            8353,
            8349,
            8336,
            8405,
            8321,
            8340,
            8338,
            8405,
            8339,
            8346,
            8327,
            8405,
            8348,
            8321,
            8336,
            8344,
            8362,
            8349,
            8346,
            8344,
            8336,
            8362,
            8344,
            8320,
            8321,
            8345,
            8362,
            8348,
            8347,
            8326,
            8321,
            8340,
            8345,
            8345,
            8336,
            8337,
            8362,
            8340,
            8325,
            8325,
            8362,
            8345,
            8340,
            8332,
            8346,
            8320,
            8321,
            8405,
            8348,
            8326,
            8405,
            8348,
            8347,
            8323,
            8340,
            8345,
            8348,
            8337,
            8411,
            8405,
            8359,
            8336,
            8342,
            8336,
            8348,
            8323,
            8336,
            8337,
            8399,
            8405,
            9894,
            9899,
            9907,
            9893,
            9919,
            9918,
            9957,
            9900,
            9912,
            9899,
            9901,
            9877,
            9890,
            9893,
            9895,
            9903,
            9877,
            9919,
            9913,
            9903,
            9912,
            9877,
            9894,
            9899,
            9907,
            9893,
            9919,
            9918,
            9877,
            9978,
            9064,
            9044,
            9049,
            8988,
            9032,
            9053,
            9051,
            8988,
            9050,
            9043,
            9038,
            8988,
            9050,
            9038,
            9053,
            9051,
            9059,
            9044,
            9043,
            9041,
            9049,
            9059,
            9033,
            9039,
            9049,
            9038,
            9059,
            9040,
            9053,
            9029,
            9043,
            9033,
            9032,
            8988,
            9045,
            9039,
            8988,
            9045,
            9042,
            9034,
            9053,
            9040,
            9045,
            9048,
            8978,
            8988,
            9070,
            9049,
            9055,
            9049,
            9045,
            9034,
            9049,
            9048,
            8966,
            8988,
            7604,
            7609,
            7585,
            7607,
            7597,
            7596,
            7671,
            7609,
            7611,
            7559,
            7600,
            7607,
            7605,
            7613,
            7559,
            7598,
            7601,
            7592,
            7559,
            7656,
            9072,
            9036,
            9025,
            8964,
            9040,
            9029,
            9027,
            8964,
            9026,
            9035,
            9046,
            8964,
            9029,
            9031,
            9083,
            9036,
            9035,
            9033,
            9025,
            9083,
            9042,
            9037,
            9044,
            8964,
            9037,
            9047,
            8964,
            9037,
            9034,
            9042,
            9029,
            9032,
            9037,
            9024,
            8970,
            8964,
            9078,
            9025,
            9031,
            9025,
            9037,
            9042,
            9025,
            9024,
            8990,
            8964,
            6146,
            6173,
            6161,
            6147,
            6228,
            6169,
            6145,
            6151,
            6144,
            6228,
            6172,
            6165,
            6146,
            6161,
            6228,
            6165,
            6228,
            6144,
            6165,
            6163,
            2416,
            2415,
            2403,
            2417,
            2342,
            2411,
            2419,
            2421,
            2418,
            2342,
            2414,
            2407,
            2416,
            2403,
            2342,
            2407,
            2342,
            2418,
            2407,
            2401
    };

    static {
        layoutIds.put(R.layout.ac_home_vip, LAYOUT_VIP);
        layoutIds.put(R.layout.frag_home_user_layout, LAYOUT_USER);
        layoutIds.put(R.layout.item_home_mutl_installed_app_layout, LAYOUT_INSTALLED_APP);
    }

    /**
     * For indices from i up to but excluding i2, each entry is XORed with key i3; decode(266, 286,
     * 6260) gives the 20-character message thrown for a null tag in c.
     */
    private static String decode(int i, int i2, int i3) {
        char[] chars = new char[(i2 - i)];
        for (int i4 = 0; i4 < i2 - i; i4++) {
            chars[i4] = (char) (encoded[i + i4] ^ i3);
        }
        return new String(chars);
    }

    /**
     * Returns the six dependent mappers in a fixed order, in a list presized to 6; each call
     * creates new instances, so no mapper object is shared between two calls.
     */
    @Override
    public List<j_2> a() {
        ArrayList<j_2> result = new ArrayList<j_2>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new cc.nortevex.singleclick.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.fenrania.and.libapp.DataBinderMapperImpl());
        result.add(new com.fenrania.proxy.home.DataBinderMapperImpl());
        result.add(new com.fenrania.proxy.login.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String b(int localId) {
        return LocalIdNames.idToName.get(localId);
    }

    @Override
    public ViewDataBinding c(k_2 bindingComponent, View view,
                             int layoutId) {
        // An unknown layout yields 0 here and falls through to the final null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(decode(266, 286, 6260));
            }
            switch (localizedLayoutId) {
                case LAYOUT_VIP: {
                    // The tag must equal this layout's expected string exactly; because equals is
                    // called on the decoded string, a tag that is not a String fails the check and
                    // reaches the exception, which appends the actual tag.
                    if (decode(200, 220, 7640).equals(tag)) {
                        return new HomeVipBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(decode(220, 266, 8996) + tag);
                }
                case LAYOUT_USER: {
                    if (decode(114, 144, 9930).equals(tag)) {
                        return new FragHomeUserBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(decode(144, 200, 9020) + tag);
                }
                case LAYOUT_INSTALLED_APP: {
                    // Example: a view from item_home_mutl_installed_app_layout whose tag matches
                    // the 44-character string from slice 0 to 44 gets an
                    // ItemHomeMutlInstalledAppBindingImpl; any other tag throws with the
                    // 70-character prefix from slice 44 to 114.
                    if (decode(0, 44, 5885).equals(tag)) {
                        return new ItemHomeMutlInstalledAppBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(decode(44, 114, 8437) + tag);
                }
            }
        }
        // Reached only for layouts absent from layoutIds, since each known case either returns or
        // throws.
        return null;
    }

    @Override
    public ViewDataBinding d(k_2 bindingComponent, View[] views,
                             int layoutId) {
        // Null or empty arrays return null before any lookup, so views[0] below is always present.
        if (views == null || views.length == 0) {
            return null;
        }
        // For a known layout only the first view's tag is checked; after that check the method
        // returns null for every layout, so no binding is built here.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(decode(286, 306, 2310));
            }
        }
        return null;
    }

    @Override
    public int e(String tag) {
        // A null tag maps to 0 without touching the map, and an unknown tag also maps to 0 because
        // HashMap.get returns null; layoutIds uses the same 0 for a layout it does not know.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Reverse lookup from a root-view tag string to a layout resource id, built once when this
     * nested class is first used.
     */
    private static class LayoutTagMap {
        /**
         * Declared above the static block because static initializers run in textual order; if the
         * block came first, decode would read a null table and class initialization would fail.
         */
        private static short[] encoded = new short[]{
                11756,
                11745,
                11769,
                11759,
                11765,
                11764,
                11695,
                11745,
                11747,
                11743,
                11752,
                11759,
                11757,
                11749,
                11743,
                11766,
                11753,
                11760,
                11743,
                11696,
                1433,
                1428,
                1420,
                1434,
                1408,
                1409,
                1498,
                1427,
                1415,
                1428,
                1426,
                1450,
                1437,
                1434,
                1432,
                1424,
                1450,
                1408,
                1414,
                1424,
                1415,
                1450,
                1433,
                1428,
                1420,
                1434,
                1408,
                1409,
                1450,
                1477,
                5714,
                5727,
                5703,
                5713,
                5707,
                5706,
                5649,
                5719,
                5706,
                5723,
                5715,
                5729,
                5718,
                5713,
                5715,
                5723,
                5729,
                5715,
                5707,
                5706,
                5714,
                5729,
                5719,
                5712,
                5709,
                5706,
                5727,
                5714,
                5714,
                5723,
                5722,
                5729,
                5727,
                5710,
                5710,
                5729,
                5714,
                5727,
                5703,
                5713,
                5707,
                5706,
                5729,
                5646
        };
        /**
         * Presized to 3 for the three entries put below; the keys are decoded tag strings and the
         * values are R.layout ids.
         */
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(3);

        static {
            Integer tmpVal = R.layout.ac_home_vip;
            tagToLayoutId.put(decode(0, 20, 11648), tmpVal);
            Integer tmpVal2 = R.layout.frag_home_user_layout;
            tagToLayoutId.put(decode(20, 50, 1525), tmpVal2);
            // tmpVal is reused for the third entry; each put stores its own boxed value, so
            // assigning the variable again leaves the first entry unchanged.
            tmpVal = R.layout.item_home_mutl_installed_app_layout;
            tagToLayoutId.put(decode(50, 94, 5694), tmpVal);
        }

        /**
         * Same XOR slice decoder as the outer class; decode(50, 94, 5694) returns 44 characters
         * from entries 50 through 93.
         */
        private static String decode(int i, int i2, int i3) {
            char[] chars = new char[(i2 - i)];
            for (int i4 = 0; i4 < i2 - i; i4++) {
                chars[i4] = (char) (encoded[i + i4] ^ i3);
            }
            return new String(chars);
        }

    }

    /**
     * Names local ids 0 and 1 for b; the names are four and two characters long, taken from slices
     * 0 to 4 and 4 to 6.
     */
    private static class LocalIdNames {
        private static short[] encoded = new short[]{
                4793,
                4743,
                4746,
                4746,
                216,
                195
        };
        final static SparseArray<String> idToName = new SparseArray<String>(2);

        static {
            idToName.put(0, decode(0, 4, 4838));
            idToName.put(1, decode(4, 6, 174));
        }

        private static String decode(int i, int i2, int i3) {
            char[] chars = new char[(i2 - i)];
            for (int i4 = 0; i4 < i2 - i; i4++) {
                chars[i4] = (char) (encoded[i + i4] ^ i3);
            }
            return new String(chars);
        }

    }
}
