/*
 * Implements the Room database behind FRoom. It lazily hands out one instance of each of its three
 * DAO implementations and builds the open helper, whose delegate creates the schema with five
 * statements, drops it with three, and checks three tables against their expected shape at schema
 * version 2. It also sets up an invalidation tracker over three tables. Every SQL statement, table
 * name, column name and message is kept as a slice of a short array and rebuilt at run time by a
 * static XOR helper. RoomDatabase calls createOpenHelper and createInvalidationTracker while it
 * initializes; callers then use the DAO getters and clearAllTables.
 */
package com.fenrania.and.libapp.database.engine;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.fenrania.and.libapp.consume.dao.ConsumeDao;
import com.fenrania.and.libapp.consume.dao.ConsumeDaoImpl;
import com.fenrania.and.libapp.consume.dao.InstalledAppDao;
import com.fenrania.and.libapp.consume.dao.EntityDefaultDao;
import com.fenrania.and.libapp.consume.dao.PurseDao;
import com.fenrania.and.libapp.consume.dao.PurseDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FRoom_Impl extends FRoom {
    /**
     * Backing data for decodeString: each call names a half-open range [start, end) of this array
     * plus a key. The calls in this class use consecutive ranges, from 0–6 up to 217–249, so the
     * slices do not overlap; changing one entry changes exactly one decoded string.
     */
    private static short[] encodedStrings = {1396, 1379, 1377, 1399, 1399, 1391, 5473, 5475, 5488, 5494, 5500, 5488, 5393, 5446,
            5456, 5469, 5486, 5458, 5465, 5460, 5458, 5466, 5441, 5470, 5464, 5471, 5445, 5401, 5495, 5476, 5501, 5501,
            5400, 4442, 4443, 4434, 4443, 4426, 4443, 4414, 4440, 4428, 4433, 4435, 4414, 4478, 4458, 4479, 4476, 4466,
            4475, 4417, 4443, 4464, 4458, 4471, 4458, 4455, 4442, 4475, 4472, 4479, 4459, 4466, 4458, 4478, 6507, 6506,
            6499, 6506, 6523, 6506, 6415, 6505, 6525, 6496, 6498, 6415, 6479, 6491, 6478, 6477, 6467, 6474, 6512, 6506,
            6465, 6491, 6470, 6491, 6486, 6527, 6490, 6493, 6492, 6474, 6479, 9130, 9131, 9122, 9131, 9146, 9131, 9166,
            9128, 9148, 9121, 9123, 9166, 9102, 9114, 9103, 9100, 9090, 9099, 9137, 9131, 9088, 9114, 9095, 9114, 9111,
            9133, 9089, 9088, 9117, 9115, 9091, 9099, 9102, 71, 82, 81, 95, 86, 108, 118, 93, 71, 90, 71, 74, 119, 86,
            85, 82, 70, 95, 71, 6242, 6263, 6260, 6266, 6259, 6217, 6227, 6264, 6242, 6271, 6242, 6255, 6214, 6243,
            6244, 6245, 6259, 6698, 6719, 6716, 6706, 6715, 6657, 6683, 6704, 6698, 6711, 6698, 6695, 6685, 6705, 6704,
            6701, 6699, 6707, 6715, 8276, 8276, 8207, 8200, 8286, 8202, 8276, 8277, 8283, 8283, 8287, 8286, 8201, 8200,
            8276, 8287, 8280, 8283, 8281, 8201, 8276, 8284, 8201, 8207, 8281, 8206, 8283, 8281, 8286, 8284, 8282, 8287,
            4928, 4936, 4929, 4884, 4929, 4883, 4880, 4930, 4929, 4930, 4885, 4887, 4935, 4885, 4884, 4880, 4935, 4930,
            4934, 4935, 4930, 4937, 4932, 4931, 4932, 4930, 4929, 4885, 4931, 4887, 4887, 4937};
    /**
     * Each DAO field is volatile so the double-checked locking in its getter sees a fully
     * constructed instance. Each field stays null until its first request and then holds one
     * instance for the life of the database.
     */
    private volatile PurseDao cacheDao;
    private volatile InstalledAppDao entryDao;
    private volatile ConsumeDao pageDao;

    /**
     * Double-checked lazy creation: the unsynchronized read returns quickly once the DAO exists.
     * Only the first callers, racing while the field is still null, enter the lock on this. Those
     * callers recheck the field inside the lock, so at most one ConsumeDaoImpl is ever built.
     */
    @Override // com.fenrania.and.libapp.database.engine.FRoom
    public ConsumeDao getPageDao() {
        ConsumeDao consumeDao;
        if (this.pageDao != null) {
            return this.pageDao;
        }
        // The lock is the database object itself, so the three DAO getters serialize against one
        // another during first creation, not just against themselves.
        synchronized (this) {
            if (this.pageDao == null) {
                this.pageDao = new ConsumeDaoImpl(this);
            }
            // The value is copied to a local inside the lock so the return does not read the
            // volatile field a second time.
            consumeDao = this.pageDao;
        }
        return consumeDao;
    }

    /**
     * Same double-checked pattern as getPageDao, producing a single PurseDaoImpl bound to this
     * database.
     */
    @Override // com.fenrania.and.libapp.database.engine.FRoom
    public PurseDao getCacheDao() {
        PurseDao purseDao;
        if (this.cacheDao != null) {
            return this.cacheDao;
        }
        synchronized (this) {
            if (this.cacheDao == null) {
                this.cacheDao = new PurseDaoImpl(this);
            }
            purseDao = this.cacheDao;
        }
        return purseDao;
    }

    /**
     * Same double-checked pattern as getPageDao, producing a single EntityDefaultDao bound to this
     * database.
     */
    @Override // com.fenrania.and.libapp.database.engine.FRoom
    public InstalledAppDao getEntryDao() {
        InstalledAppDao installedAppDao;
        if (this.entryDao != null) {
            return this.entryDao;
        }
        synchronized (this) {
            if (this.entryDao == null) {
                this.entryDao = new EntityDefaultDao(this);
            }
            installedAppDao = this.entryDao;
        }
        return installedAppDao;
    }

    /**
     * Wipes data by running three statements inside one transaction, then runs two follow-up
     * statements in the finally block. Because that cleanup sits in finally, it also runs when one
     * of the statements throws.
     */
    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Both follow-up statements are decoded before the transaction starts, so they are ready
        // for the finally block even if a statement inside the try fails.
        String decode = decodeString(0, 6, 1314);
        String decode2 = decodeString(6, 33, 5425);
        // Room's check that rejects the call on the main thread. This blocking work must run on a
        // background thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction goes through RoomDatabase rather than db directly, so Room's own
            // transaction bookkeeping and invalidation handling apply.
            super.beginTransaction();
            db.execSQL(decodeString(33, 66, 4382));
            db.execSQL(decodeString(66, 97, 6447));
            db.execSQL(decodeString(97, 130, 9198));
            // Marked successful only after all three statements succeed. If any of them throws,
            // endTransaction rolls back all three.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The result of this query is closed at once; it is run only for its side effect on
            // the connection.
            db.query(decode2).close();
            // The last statement runs only when no transaction is open. If clearAllTables is
            // called inside an outer transaction, that transaction is still active here and the
            // statement is skipped.
            if (!db.inTransaction()) {
                db.execSQL(decode);
            }
        }
    }

    /**
     * Builds the tracker with empty shadow-table and view maps. The three decoded strings are the
     * table names it watches for changes, so queries observing those tables are notified after
     * writes.
     */
    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), decodeString(130, 149, 51), decodeString(149, 166, 6166), decodeString(166, 185, 6750));
    }

    /**
     * Assembles the open helper: a RoomOpenHelper that wraps an anonymous delegate, plus two
     * decoded strings passed as the identity hash and legacy hash. RoomOpenHelper compares these
     * with the values stored in the database file when it opens.
     */
    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 2 given to the Delegate is the schema version. When the version on disk differs,
        // RoomOpenHelper runs migrations or a destructive drop, with onPreMigrate,
        // onValidateSchema and onPostMigrate around them.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            // The delegate's own encoded table, read only by its private decode. Its slices run
            // consecutively from 0 up to 1280.
            private static short[] strings = {3913, 3928, 3919, 3915, 3934, 3919, 3882, 3934, 3915, 3912, 3910, 3919, 3882,
                    3907, 3916, 3882, 3908, 3909, 3934, 3882, 3919, 3922, 3907, 3929, 3934, 3929, 3882, 3946, 3966,
                    3947, 3944, 3942, 3951, 3925, 3919, 3940, 3966, 3939, 3966, 3955, 3918, 3951, 3948, 3947, 3967,
                    3942, 3966, 3946, 3882, 3874, 3946, 3967, 3961, 3951, 3960, 3907, 3950, 3946, 3882, 3907, 3908,
                    3934, 3919, 3917, 3919, 3928, 3882, 3908, 3909, 3934, 3882, 3908, 3935, 3910, 3910, 3878, 3882,
                    3946, 3962, 3947, 3945, 3937, 3947, 3949, 3951, 3908, 3947, 3943, 3951, 3946, 3882, 3934, 3919,
                    3922, 3934, 3882, 3908, 3909, 3934, 3882, 3908, 3935, 3910, 3910, 3878, 3882, 3946, 3948, 3947,
                    3937, 3951, 3907, 3945, 3941, 3940, 3930, 3947, 3966, 3938, 3946, 3882, 3934, 3919, 3922, 3934,
                    3882, 3908, 3909, 3934, 3882, 3908, 3935, 3910, 3910, 3878, 3882, 3946, 3948, 3947, 3937, 3951,
                    3915, 3962, 3962, 3908, 3947, 3943, 3951, 3946, 3882, 3934, 3919, 3922, 3934, 3882, 3908, 3909,
                    3934, 3882, 3908, 3935, 3910, 3910, 3878, 3882, 3946, 3962, 3937, 3949, 3930, 3947, 3966, 3938,
                    3946, 3882, 3934, 3919, 3922, 3934, 3878, 3882, 3946, 3939, 3961, 3932, 3947, 3915, 3962, 3962,
                    3946, 3882, 3907, 3908, 3934, 3919, 3917, 3919, 3928, 3882, 3908, 3909, 3934, 3882, 3908, 3935,
                    3910, 3910, 3878, 3882, 3930, 3928, 3907, 3911, 3915, 3928, 3923, 3882, 3905, 3919, 3923, 3874,
                    3946, 3967, 3961, 3951, 3960, 3907, 3950, 3946, 3878, 3882, 3946, 3962, 3947, 3945, 3937, 3947,
                    3949, 3951, 3908, 3947, 3943, 3951, 3946, 3875, 3875, 4331, 4346, 4333, 4329, 4348, 4333, 4232,
                    4348, 4329, 4330, 4324, 4333, 4232, 4321, 4334, 4232, 4326, 4327, 4348, 4232, 4333, 4336, 4321,
                    4347, 4348, 4347, 4232, 4296, 4316, 4297, 4298, 4292, 4301, 4343, 4333, 4294, 4316, 4289, 4316,
                    4305, 4344, 4317, 4314, 4315, 4301, 4296, 4232, 4224, 4296, 4316, 4295, 4291, 4301, 4294, 4296,
                    4232, 4348, 4333, 4336, 4348, 4232, 4326, 4327, 4348, 4232, 4326, 4349, 4324, 4324, 4228, 4232,
                    4296, 4290, 4315, 4295, 4294, 4296, 4232, 4348, 4333, 4336, 4348, 4232, 4326, 4327, 4348, 4232,
                    4326, 4349, 4324, 4324, 4228, 4232, 4344, 4346, 4321, 4325, 4329, 4346, 4337, 4232, 4323, 4333,
                    4337, 4224, 4296, 4316, 4295, 4291, 4301, 4294, 4296, 4225, 4225, 3301, 3316, 3299, 3303, 3314,
                    3299, 3206, 3314, 3303, 3300, 3306, 3299, 3206, 3311, 3296, 3206, 3304, 3305, 3314, 3206, 3299,
                    3326, 3311, 3317, 3314, 3317, 3206, 3270, 3282, 3271, 3268, 3274, 3267, 3321, 3299, 3272, 3282,
                    3279, 3282, 3295, 3301, 3273, 3272, 3285, 3283, 3275, 3267, 3270, 3206, 3214, 3270, 3285, 3277,
                    3283, 3270, 3206, 3314, 3299, 3326, 3314, 3206, 3304, 3305, 3314, 3206, 3304, 3315, 3306, 3306,
                    3210, 3206, 3270, 3276, 3285, 3273, 3272, 3270, 3206, 3314, 3299, 3326, 3314, 3206, 3304, 3305,
                    3314, 3206, 3304, 3315, 3306, 3306, 3210, 3206, 3318, 3316, 3311, 3307, 3303, 3316, 3327, 3206,
                    3309, 3299, 3327, 3214, 3270, 3285, 3277, 3283, 3270, 3215, 3215, 5406, 5391, 5400, 5404, 5385,
                    5400, 5501, 5385, 5404, 5407, 5393, 5400, 5501, 5396, 5403, 5501, 5395, 5394, 5385, 5501, 5400,
                    5381, 5396, 5390, 5385, 5390, 5501, 5423, 5426, 5426, 5424, 5378, 5424, 5436, 5422, 5417, 5432,
                    5423, 5378, 5417, 5436, 5439, 5425, 5432, 5501, 5493, 5428, 5433, 5501, 5396, 5395, 5385, 5400,
                    5402, 5400, 5391, 5501, 5389, 5391, 5396, 5392, 5404, 5391, 5380, 5501, 5398, 5400, 5380, 5489,
                    5428, 5433, 5432, 5427, 5417, 5428, 5417, 5412, 5378, 5429, 5436, 5422, 5429, 5501, 5385, 5400,
                    5381, 5385, 5492, 7958, 7953, 7948, 7962, 7949, 7947, 8063, 7952, 7949, 8063, 7949, 7962, 7951,
                    7955, 7966, 7964, 7962, 8063, 7958, 7953, 7947, 7952, 8063, 7981, 7984, 7984, 7986, 7936, 7986,
                    7998, 7980, 7979, 7994, 7981, 7936, 7979, 7998, 7997, 7987, 7994, 8063, 8055, 7990, 7995, 8051,
                    7990, 7995, 7994, 7985, 7979, 7990, 7979, 7974, 7936, 7991, 7998, 7980, 7991, 8054, 8063, 7945,
                    7966, 7955, 7946, 7962, 7948, 8055, 8043, 8045, 8051, 8063, 8056, 8039, 8039, 7996, 7995, 8045,
                    7993, 8039, 8038, 8040, 8040, 8044, 8045, 7994, 7995, 8039, 8044, 8043, 8040, 8042, 7994, 8039,
                    8047, 7994, 7996, 8042, 7997, 8040, 8042, 8045, 8047, 8041, 8044, 8056, 8054, 8476, 8458, 8471,
                    8456, 8568, 8460, 8473, 8474, 8468, 8477, 8568, 8465, 8478, 8568, 8477, 8448, 8465, 8459, 8460,
                    8459, 8568, 8504, 8492, 8505, 8506, 8500, 8509, 8455, 8477, 8502, 8492, 8497, 8492, 8481, 8476,
                    8509, 8510, 8505, 8493, 8500, 8492, 8504, 2985, 3007, 2978, 3005, 3021, 3001, 2988, 2991, 2977,
                    2984, 3021, 2980, 2987, 3021, 2984, 2997, 2980, 3006, 3001, 3006, 3021, 2957, 2969, 2956, 2959,
                    2945, 2952, 2994, 2984, 2947, 2969, 2948, 2969, 2964, 3005, 2968, 2975, 2974, 2952, 2957, 748, 762,
                    743, 760, 648, 764, 745, 746, 740, 749, 648, 737, 750, 648, 749, 752, 737, 763, 764, 763, 648, 712,
                    732, 713, 714, 708, 717, 759, 749, 710, 732, 705, 732, 721, 747, 711, 710, 731, 733, 709, 717, 712,
                    7008, 7014, 7024, 7015, 7004, 7025, 9730, 9733, 9759, 9742, 9740, 9742, 9753, 3022, 3016, 3038,
                    3017, 3058, 3039, 1732, 1749, 1751, 1759, 1749, 1747, 1745, 1786, 1749, 1753, 1745, 4471, 4454,
                    4475, 4471, 3278, 3295, 3293, 3285, 3295, 3289, 3291, 3312, 3295, 3283, 3291, 4691, 4692, 4702,
                    4688, 4732, 4694, 4698, 4699, 4709, 4692, 4673, 4701, 1409, 1424, 1421, 1409, 9404, 9403, 9393,
                    9407, 9363, 9401, 9397, 9396, 9354, 9403, 9390, 9394, 5126, 5121, 5131, 5125, 5153, 5136, 5136,
                    5166, 5121, 5133, 5125, 3633, 3616, 3645, 3633, 5992, 5999, 5989, 5995, 5967, 6014, 6014, 5952,
                    5999, 5987, 5995, 771, 792, 788, 803, 786, 775, 795, 2443, 2458, 2439, 2443, 760, 739, 751, 728,
                    745, 764, 736, 271, 277, 304, 263, 295, 278, 278, 9839, 9832, 9842, 9827, 9825, 9827, 9844, 1515,
                    1521, 1492, 1507, 1475, 1522, 1522, 7520, 7541, 7542, 7544, 7537, 7499, 7505, 7546, 7520, 7549,
                    7520, 7533, 7504, 7537, 7538, 7541, 7521, 7544, 7520, 8397, 8423, 8321, 8360, 8370, 8361, 8355,
                    8445, 8397, 9322, 9343, 9340, 9330, 9339, 9281, 9307, 9328, 9322, 9335, 9322, 9319, 9306, 9339,
                    9336, 9343, 9323, 9330, 9322, 9270, 9341, 9329, 9331, 9264, 9328, 9343, 9331, 9325, 9264, 9336,
                    9330, 9319, 9318, 9335, 9343, 9329, 9328, 9335, 9324, 9264, 9336, 9338, 9343, 9322, 9343, 9340,
                    9343, 9325, 9339, 9264, 9322, 9343, 9340, 9330, 9339, 9264, 9307, 9328, 9322, 9335, 9322, 9319,
                    9306, 9339, 9336, 9343, 9323, 9330, 9322, 9271, 9264, 9236, 9278, 9307, 9318, 9326, 9339, 9341,
                    9322, 9339, 9338, 9252, 9236, 4295, 4316, 4312, 4310, 4317, 2838, 2823, 2842, 2838, 4798, 4773,
                    4769, 4783, 4772, 4102, 4127, 4099, 4098, 4626, 4611, 4638, 4626, 6536, 6545, 6541, 6540, 2251,
                    2270, 2269, 2259, 2266, 2272, 2298, 2257, 2251, 2262, 2251, 2246, 2287, 2250, 2253, 2252, 2266,
                    4285, 4264, 4267, 4261, 4268, 4246, 4236, 4263, 4285, 4256, 4285, 4272, 4249, 4284, 4283, 4282,
                    4268, 4321, 4266, 4262, 4260, 4327, 4263, 4264, 4260, 4282, 4327, 4271, 4261, 4272, 4273, 4256,
                    4264, 4262, 4263, 4256, 4283, 4327, 4271, 4269, 4264, 4285, 4264, 4267, 4264, 4282, 4268, 4327,
                    4285, 4264, 4267, 4261, 4268, 4327, 4236, 4263, 4285, 4256, 4285, 4272, 4249, 4284, 4283, 4282,
                    4268, 4320, 4327, 4291, 4329, 4236, 4273, 4281, 4268, 4266, 4285, 4268, 4269, 4339, 4291, 5103,
                    5111, 5097, 4885, 4868, 4889, 4885, 7300, 7324, 7298, 7611, 7586, 7614, 7615, 4857, 4840, 4853,
                    4857, 981, 960, 963, 973, 964, 1022, 996, 975, 981, 968, 981, 984, 994, 974, 975, 978, 980, 972,
                    964, 4874, 4895, 4892, 4882, 4891, 4897, 4923, 4880, 4874, 4887, 4874, 4871, 4925, 4881, 4880, 4877,
                    4875, 4883, 4891, 4950, 4893, 4881, 4883, 4944, 4880, 4895, 4883, 4877, 4944, 4895, 4880, 4890,
                    4944, 4882, 4887, 4892, 4895, 4878, 4878, 4944, 4890, 4895, 4874, 4895, 4892, 4895, 4877, 4891,
                    4944, 4874, 4895, 4892, 4882, 4891, 4944, 4923, 4880, 4874, 4887, 4874, 4871, 4925, 4881, 4880,
                    4877, 4875, 4883, 4891, 4951, 4944, 4980, 4958, 4923, 4870, 4878, 4891, 4893, 4874, 4891, 4890,
                    4932, 4980};

            // Runs five schema statements in order, each decoded from its own slice, for example
            // 0–246 with key 3850. Their order matters if a later statement depends on an earlier
            // one.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL(decode(0, 246, 3850));
                db.execSQL(decode(246, 360, 4264));
                db.execSQL(decode(360, 472, 3238));
                db.execSQL(decode(472, 560, 5469));
                db.execSQL(decode(560, 666, 8031));
            }

            // Runs three decoded drop statements, then tells every registered callback about the
            // destructive migration. Callbacks only hear about it after the statements have
            // executed.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL(decode(666, 708, 8536));
                db.execSQL(decode(708, 748, 3053));
                db.execSQL(decode(748, 790, 680));
                // mCallbacks may be null when no callbacks were registered, so the loop is
                // guarded. The size is read once before looping.
                if (FRoom_Impl.this.mCallbacks != null) {
                    int size = FRoom_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        FRoom_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                if (FRoom_Impl.this.mCallbacks != null) {
                    int size = FRoom_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        FRoom_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                // The connection is stored in mDatabase first. internalInitInvalidationTracker
                // then prepares change tracking on the same connection before any user callback's
                // onOpen runs.
                FRoom_Impl.this.mDatabase = db;
                FRoom_Impl.this.internalInitInvalidationTracker(db);
                if (FRoom_Impl.this.mCallbacks != null) {
                    int size = FRoom_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        FRoom_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes FTS sync triggers before migrations alter tables. This is Room's
                // standard pre-migration step.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Nothing has to happen after migrations.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // Builds the expected TableInfo for each of three tables and compares it with
            // TableInfo.read from disk. It returns a failure at the first mismatch; the message is
            // a decoded prefix, then the expected table, a decoded separator, and the table found.
            // If all three match, it returns success with no message.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The map is sized for the six columns of the first table. Each map key is decoded
                // from its own slice, separate from the name passed to the Column.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(6);
                // TableInfo.Column takes name, type, notNull, primary-key position, default value
                // and created-from. Position 1 here and position 2 on the next column form a
                // two-column primary key in that order.
                TableInfo.Column keyColumn = new TableInfo.Column(decode(790, 796, 6933), decode(796, 803, 9803), true, 1, null, 1);
                hashMap.put(decode(803, 809, 3003), keyColumn);
                TableInfo.Column secondKeyColumn = new TableInfo.Column(decode(809, 820, 1716), decode(820, 824, 4387), true, 2, null, 1);
                hashMap.put(decode(824, 835, 3262), secondKeyColumn);
                // Position 0 marks a column outside the primary key. The remaining columns of this
                // table are all non-key columns.
                TableInfo.Column thirdColumn = new TableInfo.Column(decode(835, 847, 4661), decode(847, 851, 1493), true, 0, null, 1);
                hashMap.put(decode(851, 863, 9434), thirdColumn);
                TableInfo.Column fourthColumn = new TableInfo.Column(decode(863, 874, 5216), decode(874, 878, 3685), true, 0, null, 1);
                hashMap.put(decode(878, 889, 5902), fourthColumn);
                // notNull is false only for this column, so the expected schema lets it hold NULL
                // while every other column in the three tables is NOT NULL.
                TableInfo.Column nullableColumn = new TableInfo.Column(decode(889, 896, 883), decode(896, 900, 2527), false, 0, null, 1);
                hashMap.put(decode(900, 907, 648), nullableColumn);
                TableInfo.Column sixthColumn = new TableInfo.Column(decode(907, 914, 358), decode(914, 921, 9766), true, 0, null, 1);
                hashMap.put(decode(921, 928, 1410), sixthColumn);
                String tableName = decode(928, 947, 7444);
                // Foreign keys and indices are given as empty sets, so the expected table declares
                // neither.
                TableInfo firstTable = new TableInfo(tableName, hashMap, new HashSet<>(0), new HashSet<>(0));
                TableInfo firstTableOnDisk = TableInfo.read(db, tableName);
                // One decoded separator serves all three failure messages.
                String separator = decode(947, 956, 8391);
                if (!firstTable.equals(firstTableOnDisk)) {
                    return new RoomOpenHelper.ValidationResult(false, decode(956, 1039, 9246) + firstTable + separator + firstTableOnDisk);
                }
                HashMap<String, TableInfo.Column> hashMap2 = new HashMap<>(2);
                // Second table: a single-column primary key at position 1 plus one non-key value
                // column.
                TableInfo.Column secondTableKey = new TableInfo.Column(decode(1039, 1044, 4275), decode(1044, 1048, 2882), true, 1, null, 1);
                hashMap2.put(decode(1048, 1053, 4810), secondTableKey);
                TableInfo.Column secondTableValue = new TableInfo.Column(decode(1053, 1057, 4204), decode(1057, 1061, 4678), true, 0, null, 1);
                // This decoded map key is held in a local named decode. Java keeps methods and
                // variables apart, so the later decode(...) calls still reach the method. The same
                // string is reused below as the key of the third table's value column.
                String decode = decode(1061, 1065, 6626);
                hashMap2.put(decode, secondTableValue);
                String secondTableName = decode(1065, 1082, 2239);
                TableInfo secondTable = new TableInfo(secondTableName, hashMap2, new HashSet<>(0), new HashSet<>(0));
                TableInfo secondTableOnDisk = TableInfo.read(db, secondTableName);
                if (!secondTable.equals(secondTableOnDisk)) {
                    return new RoomOpenHelper.ValidationResult(false, decode(1082, 1161, 4297) + secondTable + separator + secondTableOnDisk);
                }
                HashMap<String, TableInfo.Column> hashMap3 = new HashMap<>(2);
                // Third table follows the same shape, with one key column and one value column.
                TableInfo.Column thirdTableKey = new TableInfo.Column(decode(1161, 1164, 5020), decode(1164, 1168, 4929), true, 1, null, 1);
                hashMap3.put(decode(1168, 1171, 7415), thirdTableKey);
                // The value column's name and type are decoded afresh here, but its map key is the
                // string decoded earlier for the second table.
                hashMap3.put(decode, new TableInfo.Column(decode(1171, 1175, 7633), decode(1175, 1179, 4781), true, 0, null, 1));
                String thirdTableName = decode(1179, 1198, 929);
                TableInfo thirdTable = new TableInfo(thirdTableName, hashMap3, new HashSet<>(0), new HashSet<>(0));
                TableInfo thirdTableOnDisk = TableInfo.read(db, thirdTableName);
                if (!thirdTable.equals(thirdTableOnDisk)) {
                    return new RoomOpenHelper.ValidationResult(false, decode(1198, 1280, 4990) + thirdTable + separator + thirdTableOnDisk);
                }
                // Passing null as the message is allowed when validation succeeds.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // Same XOR routine as decodeString, but over strings. For example, decode(790, 796,
            // 6933) makes a six-character array from strings[790] to strings[795], each XORed with
            // 6933 and cast to char.
            private static String decode(int start, int end, int key) {
                char[] chars = new char[end - start];
                for (int i = 0; i < end - start; i++) {
                    chars[i] = (char) (strings[start + i] ^ key);
                }
                return new String(chars);
            }
        }, decodeString(185, 217, 8300), decodeString(217, 249, 4977));
        // The factory comes from the DatabaseConfiguration, so the SQLite implementation is
        // whatever the builder configured. The helper is given the context, the database name and
        // the RoomOpenHelper as its callback.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelperCallback).build());
    }

    /**
     * Returns a map from each DAO interface to the class list that a static method on its
     * implementation reports. Room consults this map when the database is built. A new DAO would
     * need its own entry here.
     */
    @Override // androidx.room.RoomDatabase
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(InstalledAppDao.class, EntityDefaultDao.getRequiredAutoMigrationSpecs());
        hashMap.put(PurseDao.class, PurseDaoImpl.getRequiredClasses());
        hashMap.put(ConsumeDao.class, ConsumeDaoImpl.getRequiredConverters());
        return hashMap;
    }

    /**
     * Rebuilds one string from encodedStrings[start..end-1], XORing each value with key and
     * casting the result to char. For example, decodeString(6, 33, 5425) makes a 27-character
     * string. An end equal to start gives an empty string, and a range outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encodedStrings[start + i] ^ key);
        }
        return new String(chars);
    }
}
