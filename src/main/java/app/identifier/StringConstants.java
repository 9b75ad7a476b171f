/*
 * Builds a set of public static strings at class load. Each field calls decodeString on its own
 * contiguous slice of the shared encodedStrings array, with its own key. The slices follow one
 * another from index 0 up to 888 with no gaps or overlaps, so each array entry feeds exactly one
 * field. The fields are not final, so the values set here are only their initial values and other
 * code may reassign them.
 */
package app.identifier;

/**
 * Holds string constants.
 */
public class StringConstants {
    // Declared first so it is initialized before the constants below decode from it.
    private static short[] encodedStrings = {8107, 8101, 7525, 7538, 3183, 3169, 3169, 3183, 3180, 3169, 6019, 9358, 9359, 9372, 9347, 9353, 9359, 9397, 9347, 9358, 10993, 2694, 2695, 2708, 2699, 2689, 2695, 2749, 2703, 2701, 2694, 2695, 2702, 5710, 6286, 6287, 6300, 6275, 6281, 6287, 6325, 6280, 6277, 6283, 6296, 6286, 861, 6232, 6233, 6218, 6229, 6239, 6233, 6243, 6238, 6222, 6237, 6226, 6232, 3762, 8115, 8114, 8097, 8126, 8116, 8114, 8072, 8122, 8118, 8121, 8098, 8099, 8126, 8122, 8114, 3967, 7625, 7624, 7643, 7620, 7630, 7624, 7666, 7616, 7628, 7619, 7640, 7627, 7628, 7630, 7641, 7640, 7647, 7624, 7647, 386, 789, 788, 775, 792, 786, 788, 814, 796, 784, 799, 772, 792, 789, 4660, 4659, 9127, 9126, 9141, 9130, 9120, 9126, 9116, 9133, 9122, 9134, 9126, 2214, 2225, 2238, 2186, 2211, 2224, 2215, 2214, 2236, 2234, 2235, 9765, 9763, 9780, 9737, 9785, 9765, 9737, 9784, 9783, 9787, 9779, 3705, 3670, 3706, 3693, 3682, 3670, 3711, 9070, 9064, 9087, 9026, 9074, 9070, 9026, 9067, 9080, 9071, 9070, 9076, 9074, 9075, 1489, 1533, 1489, 1478, 1481, 1533, 1492, 5401, 5380, 5376, 5384, 5399, 5378, 5379, 5384, 4257, 4247, 4283, 4268, 4259, 4247, 4286, 3553, 3564, 3555, 3562, 3576, 3564, 3562, 3560, 6352, 6380, 6336, 6359, 6360, 6380, 6341, 1500, 1488, 1482, 1489, 1483, 1485, 1478, 5545, 5504, 5548, 5563, 5556, 5504, 5545, 8206, 8204, 8223, 8223, 8196, 8200, 8223, 7551, 7550, 7461, 7482, 7480, 7480, 7486, 7464, 7464, 5905, 5917, 5916, 5894, 5888, 5917, 5918, 5933, 5890, 5917, 5918, 5915, 5905, 5899, 6329, 6331, 6331, 6333, 6315, 6315, 6279, 6315, 6317, 6330, 6316, 6305, 6312, 6333, 3280, 3293, 3272, 3289, 3282, 3272, 8996, 8999, 9003, 9001, 8996, 8983, 8993, 9016, 417, 428, 441, 424, 419, 430, 436, 5984, 5995, 6010, 6009, 5985, 6012, 5989, 5969, 6010, 6007, 6014, 5995, 3085, 3082, 3088, 3073, 3094, 3090, 3077, 3080, 6462, 6456, 6446, 6446, 6440, 6462, 6462, 6443, 6456, 6433, 6418, 6463, 6440, 6460, 6456, 6440, 6462, 6457, 6462, 4626, 4615, 4628, 4609, 4611, 4626, 4661, 4610, 4621, 4656, 4611, 4628, 2624, 2631, 2639, 2634, 2627, 2626, 2681, 2644, 2627, 2647, 2643, 2627, 2645, 2642, 2645, 1731, 1729, 1730, 1774, 1729, 1731, 6673, 6662, 6674, 6716, 6679, 6666, 6670, 6662, 5509, 5511, 5512, 5563, 5524, 5526, 5620, 5616, 5613, 5615, 5620, 5619, 5609, 2312, 2319, 2309, 2358, 2329, 2331, 326, 331, 368, 347, 349, 334, 332, 324, 326, 321, 328, 12081, 12083, 12088, 12073, 12080, 12089, 12035, 12074, 12089, 12078, 5504, 5507, 5526, 5526, 5511, 5520, 5531, 2899, 2917, 2892, 2911, 2888, 6129, 6128, 6115, 6140, 6134, 6128, 6113, 6138, 6142, 6128, 6139, 226, 232, 232, 226, 239, 1628, 1634, 1611, 1624, 1615, 3673, 3669, 3671, 3685, 3660, 3679, 3656, 7884, 7898, 7900, 7888, 7889, 7899, 7902, 7885, 7878, 7894, 7890, 7898, 7894, 6917, 6973, 6932, 6919, 6928, 3913, 3909, 3911, 3957, 3934, 3923, 3930, 3919, 10242, 10260, 10271, 10242, 10270, 10243, 4482, 4525, 4484, 4503, 4480, 2522, 2526, 2521, 2526, 2536, 2497, 2514, 2501, 4240, 4243, 4225, 4247, 4225, 4230, 4243, 4230, 4251, 4253, 4252, 7521, 7501, 7524, 7543, 7520, 6344, 6346, 6337, 6352, 6345, 6336, 4023, 4013, 1607, 1659, 1618, 1601, 1622, 1196, 1204, 1197, 1197, 12143, 12136, 12159, 12153, 12101, 12140, 12159, 12136, 10858, 10843, 10866, 10849, 10870, 6834, 6826, 6830, 6819, 6879, 6866, 6870, 6867, 6866, 6853, 2286, 2268, 2293, 2278, 2289, 7268, 7269, 7294, 7290, 7284, 7295, 4975, 4988, 4971, 4970, 4976, 4982, 4983, 4986, 4982, 4989, 4988, 10242, 10280, 10241, 10258, 10245, 4593, 4596, 4583, 4598, 4598, 4579, 4596, 4569, 4594, 4607, 4598, 4579, 3406, 3407, 3420, 3395, 3401, 3407, 3445, 3422, 3411, 3418, 3407, 4440, 4465, 4440, 4427, 4444, 7768, 7773, 7758, 7775, 7775, 7754, 7773, 7792, 7769, 7754, 7773, 7772, 7750, 7744, 7745, 11242, 11259, 11234, 11220, 11239, 11246, 11261, 11246, 11239, 2526, 2555, 2514, 2497, 2518, 3102, 3087, 3087, 3092, 3098, 3078, 7927, 7929, 7921, 7932, 7879, 7914, 7933, 7913, 7917, 7921, 7914, 7933, 7932, 7879, 7916, 7921, 7925, 7933, 2395, 2408, 2369, 2386, 2373, 5128, 5123, 5130, 5125, 5125, 5134, 5127, 2637, 2654, 2643, 5711, 5732, 5709, 5726, 5705, 5794, 5812, 5810, 5795, 5812, 5797, 4339, 4320, 4333, 4310, 4346, 4333, 4322, 4310, 4351, 4332, 4347, 4346, 4320, 4326, 4327, 1525, 1422, 1483, 1498, 1479, 1484, 1478, 1483, 1485, 358, 375, 375, 344, 369, 354, 373, 372, 366, 360, 361, 6213, 6227, 6213, 6213, 6239, 6233, 6232, 6249, 6239, 6226, 2151, 2152, 3614, 3599, 3597, 3589, 3599, 3593, 3595, 3633, 3584, 3599, 3587, 3595, 12202, 12209, 12205, 12192, 12215, 12214, 12186, 12170, 12182, 595, 578, 578, 621, 577, 603, 597, 604, 595, 582, 583, 576, 599, 639, 637, 630, 615, 638, 631, 589, 614, 627, 629, 4452, 4469, 4469, 4442, 4470, 4460, 4450, 4442, 4470, 4461, 4452, 4404, 4731, 4724, 4731, 4726, 4707, 4718, 4723, 4729, 4713, 4006, 4023, 4023, 3992, 4020, 4014, 4000, 3992, 4020, 4015, 4006, 11691, 11711, 11683, 11706, 11708, 7405, 7392, 7418, 7417, 7397, 7400, 7408, 7382, 7399, 7400, 7396, 7404, 5340, 5337, 5343, 5316, 3443, 3424, 3447, 3446, 3436, 3434, 3435, 3418, 3430, 3434, 3425, 3424, 120, 99, 106, 121, 110, 1902, 1913, 1910, 1858, 1897, 1892, 1901, 1912, 7859, 7860, 7860, 7871, 7848, 6777, 6772, 6781, 6772, 6693, 2192, 6601, 6618, 6623, 1737, 1740, 526, 530, 10280, 2901, 2889, 2917, 2892, 2911, 2888, 2889, 2899, 2901, 2900, 6488, 6490, 109, 122, 108, 112, 115, 106, 107, 118, 112, 113, 2564, 2584};

    /**
     * Two characters from entries 0 and 1, each XORed with 8134. This is the first slice, so it
     * starts at index 0.
     */
    public static String textCapitalLetterZ = decodeString(0, 2, 8134);

    /**
     * Entries 2 and 3 with key 7445. Each field's start equals the previous field's end, which
     * keeps the slices adjacent.
     */
    public static String textCapitalLetterY = decodeString(2, 4, 7445);

    /**
     * Six entries, 4 through 9, so the result is six characters long, since the length is size
     * minus start.
     */
    public static String textCapitalLetterX = decodeString(4, 10, 3074);

    /**
     * One-character string from entry 10 alone.
     */
    public static String textCapitalLetterW = decodeString(10, 11, 6128);

    /**
     * Nine entries, 11 through 19, with key 9450.
     */
    public static String textCapitalLetterV = decodeString(11, 20, 9450);

    /**
     * Single entry 20. Several of the paired fields that follow also decode just one entry.
     */
    public static String textCapitalLetterVV = decodeString(20, 21, 10904);

    /**
     * Twelve entries, 21 through 32.
     */
    public static String textCapitalLetterU = decodeString(21, 33, 2786);

    /**
     * Only entry 33.
     */
    public static String textCapitalLetterUU = decodeString(33, 34, 5684);

    /**
     * Twelve entries, 34 through 45, with key 6378.
     */
    public static String textCapitalLetterT = decodeString(34, 46, 6378);

    public static String textCapitalLetterTT = decodeString(46, 47, 811);

    /**
     * Twelve entries, 47 through 58.
     */
    public static String textCapitalLetterS = decodeString(47, 59, 6204);

    public static String textCapitalLetterSS = decodeString(59, 60, 3793);

    /**
     * Fifteen entries, 60 through 74.
     */
    public static String textCapitalLetterR = decodeString(60, 75, 8151);

    public static String textCapitalLetterRR = decodeString(75, 76, 3850);

    /**
     * Nineteen entries, 76 through 94. This is one of the two longest slices; the other is
     * textCapitalLetterD.
     */
    public static String textCapitalLetterQ = decodeString(76, 95, 7597);

    public static String textCapitalLetterQQ = decodeString(95, 96, 502);

    /**
     * Thirteen entries, 96 through 108.
     */
    public static String textCapitalLetterP = decodeString(96, 109, 881);

    /**
     * Two entries, 109 and 110.
     */
    public static String textCapitalLetterPP = decodeString(109, 111, 4679);

    /**
     * Eleven entries, 111 through 121. The two fields after it also take eleven entries each.
     */
    public static String textCapitalLetterO = decodeString(111, 122, 9155);

    public static String textCapitalLetterOO = decodeString(122, 133, 2261);

    public static String textCapitalLetterN = decodeString(133, 144, 9814);

    /**
     * Seven entries, 144 through 150.
     */
    public static String textCapitalLetterNN = decodeString(144, 151, 3593);

    /**
     * Fourteen entries, 151 through 164.
     */
    public static String textCapitalLetterM = decodeString(151, 165, 8989);

    public static String textCapitalLetterMM = decodeString(165, 172, 1442);

    /**
     * Eight entries, 172 through 179.
     */
    public static String textCapitalLetterL = decodeString(172, 180, 5485);

    public static String textCapitalLetterLL = decodeString(180, 187, 4296);

    public static String textCapitalLetterK = decodeString(187, 195, 3469);

    public static String textCapitalLetterKK = decodeString(195, 202, 6323);

    /**
     * Seven entries, 202 through 208.
     */
    public static String textCapitalLetterJ = decodeString(202, 209, 1471);

    public static String textCapitalLetterJJ = decodeString(209, 216, 5599);

    public static String textCapitalLetterI = decodeString(216, 223, 8301);

    /**
     * Three entries, 223 through 225.
     */
    public static String textCapitalLetterII = decodeString(223, 226, 7434);

    public static String textCapitalLetterH = decodeString(226, 232, 7515);

    /**
     * Fourteen entries, 232 through 245.
     */
    public static String textCapitalLetterHH = decodeString(232, 246, 6002);

    public static String textCapitalLetterG = decodeString(246, 260, 6360);

    public static String textCapitalLetterGG = decodeString(260, 266, 3260);

    public static String textCapitalLetterF = decodeString(266, 274, 9032);

    public static String textCapitalLetterFF = decodeString(274, 281, 461);

    /**
     * Twelve entries, 281 through 292.
     */
    public static String textCapitalLetterE = decodeString(281, 293, 5902);

    public static String textCapitalLetterEE = decodeString(293, 301, 3172);

    /**
     * Nineteen entries, 301 through 319, matching the longest slice in the file.
     */
    public static String textCapitalLetterD = decodeString(301, 320, 6477);

    public static String textCapitalLetterDD = decodeString(320, 332, 4710);

    /**
     * Fifteen entries, 332 through 346.
     */
    public static String textCapitalLetterC = decodeString(332, 347, 2598);

    public static String textCapitalLetterCC = decodeString(347, 353, 1713);

    public static String textCapitalLetterB = decodeString(353, 361, 6755);

    public static String textCapitalLetterBB = decodeString(361, 367, 5604);

    /**
     * Seven entries, 367 through 373.
     */
    public static String textCapitalLetterA = decodeString(367, 374, 5533);

    public static String textCapitalLetterAA = decodeString(374, 380, 2409);

    /**
     * The textLetter fields continue from index 380 in the same array and use the same decoder.
     */
    public static String textLetterZ = decodeString(380, 391, 303);

    public static String textLetterZZ = decodeString(391, 401, 12124);

    public static String textLetterY = decodeString(401, 408, 5602);

    public static String textLetterYY = decodeString(408, 413, 2874);

    public static String textLetterX = decodeString(413, 424, 6037);

    /**
     * Five entries, 424 through 428, with key 139.
     */
    public static String textLetterXX = decodeString(424, 429, 139);

    public static String textLetterW = decodeString(429, 434, 1597);

    public static String textLetterWW = decodeString(434, 441, 3642);

    public static String textLetterV = decodeString(441, 454, 7871);

    public static String textLetterVV = decodeString(454, 459, 7010);

    public static String textLetterU = decodeString(459, 467, 3882);

    public static String textLetterUU = decodeString(467, 473, 10353);

    public static String textLetterT = decodeString(473, 478, 4594);

    public static String textLetterTT = decodeString(478, 486, 2487);

    public static String textLetterS = decodeString(486, 497, 4338);

    public static String textLetterSS = decodeString(497, 502, 7442);

    public static String textLetterR = decodeString(502, 508, 6309);

    /**
     * Two entries, 508 and 509.
     */
    public static String textLetterRR = decodeString(508, 510, 4062);

    public static String textLetterQ = decodeString(510, 515, 1572);

    /**
     * Four entries, 515 through 518.
     */
    public static String textLetterQQ = decodeString(515, 519, 1241);

    public static String textLetterP = decodeString(519, 527, 12058);

    public static String textLetterPP = decodeString(527, 532, 10756);

    public static String textLetterO = decodeString(532, 536, 6855);

    public static String textLetterOO = decodeString(536, 542, 6839);

    public static String textLetterN = decodeString(542, 547, 2179);

    public static String textLetterNN = decodeString(547, 553, 7185);

    public static String textLetterM = decodeString(553, 564, 4889);

    public static String textLetterMM = decodeString(564, 569, 10359);

    public static String textLetterL = decodeString(569, 581, 4486);

    public static String textLetterLL = decodeString(581, 592, 3370);

    public static String textLetterK = decodeString(592, 597, 4398);

    /**
     * Fifteen entries, 597 through 611.
     */
    public static String textLetterKK = decodeString(597, 612, 7727);

    public static String textLetterJ = decodeString(612, 621, 11147);

    public static String textLetterJJ = decodeString(621, 626, 2468);

    public static String textLetterI = decodeString(626, 632, 3199);

    /**
     * Eighteen entries, 632 through 649.
     */
    public static String textLetterII = decodeString(632, 650, 7832);

    public static String textLetterH = decodeString(650, 655, 2359);

    public static String textLetterHH = decodeString(655, 662, 5227);

    /**
     * Three entries, 662 through 664.
     */
    public static String textLetterG = decodeString(662, 665, 2615);

    public static String textLetterGG = decodeString(665, 670, 5691);

    public static String textLetterF = decodeString(670, 676, 5841);

    /**
     * Fifteen entries, 676 through 690.
     */
    public static String textLetterFF = decodeString(676, 691, 4233);

    public static String textLetterE = decodeString(691, 700, 1450);

    public static String textLetterEE = decodeString(700, 711, 263);

    public static String textLetterD = decodeString(711, 721, 6198);

    /**
     * Two entries, 721 and 722.
     */
    public static String textLetterDD = decodeString(721, 723, 2051);

    public static String textLetterC = decodeString(723, 735, 3694);

    public static String textLetterCC = decodeString(735, 744, 12229);

    public static String textLetterB = decodeString(744, 757, 562);

    public static String textLetterBB = decodeString(757, 767, 530);

    public static String textLetterA = decodeString(767, 779, 4357);

    public static String textLetterAA = decodeString(779, 788, 4634);

    /**
     * The textDiv fields take the tail of the array, from index 788 onward.
     */
    public static String textDiv = decodeString(788, 799, 4039);

    public static String textDivA = decodeString(799, 804, 11727);

    public static String textDivB = decodeString(804, 816, 7305);

    public static String textDivC = decodeString(816, 820, 5292);

    public static String textDivD = decodeString(820, 832, 3333);

    /**
     * Five entries, 832 through 836, with key 11.
     */
    public static String textDivE = decodeString(832, 837, 11);

    public static String textDivF = decodeString(837, 845, 1821);

    public static String textDivG = decodeString(845, 850, 7898);

    public static String textDivH = decodeString(850, 855, 6672);

    /**
     * Single entry 855.
     */
    public static String textDivI = decodeString(855, 856, 2289);

    public static String textDivJ = decodeString(856, 859, 6570);

    public static String textDivK = decodeString(859, 861, 1704);

    public static String textDivL = decodeString(861, 863, 609);

    /**
     * Single entry 863.
     */
    public static String textDivM = decodeString(863, 864, 10328);

    /**
     * Ten entries, 864 through 873.
     */
    public static String textDivN = decodeString(864, 874, 2874);

    public static String textDivO = decodeString(874, 876, 6440);

    public static String textDivP = decodeString(876, 886, 31);

    /**
     * Last slice, entries 886 and 887. Its end, 888, means the array must hold at least 888
     * entries; otherwise class initialization throws.
     */
    public static String textDivQ = decodeString(886, 888, 2676);

    /**
     * Returns a string of size minus start characters, where character i is encodedStrings[start +
     * i] XORed with key. The second argument is an exclusive end index, not a length, so (4, 10,
     * key) reads indices 4 to 9. With start equal to size it returns an empty string. With start
     * above size, the array allocation throws NegativeArraySizeException.
     */
    private static String decodeString(int start, int size, int key) {
        char[] sb = new char[size - start];
        for (int i = 0; i < size - start; i++) {
            // The short is widened to int before the XOR, and the char cast keeps the low 16 bits.
            // Each entry is decoded on its own, so no character depends on its neighbours.
            sb[i] = (char) (encodedStrings[start + i] ^ key);
        }
        // new String copies the char array, so the temporary buffer is not shared with the result.
        return new String(sb);
    }
}
