/*
 * Implements the ConsumeDao operations on EntityConsume rows over a Room database: insert, update,
 * lookup by sku, delete by sku and delete all. Each SQL text is rebuilt at runtime by a decode
 * helper that XORs a slice of a short table with an integer key. Every write goes through
 * CoroutinesRoom.execute with inTransaction set to true and wraps its statement in begin,
 * setTransactionSuccessful and end, so a failure before the success mark rolls the change back.
 * The adapters and shared statements are built once in the constructor and reused by every later
 * call.
 */
package com.fenrania.and.libapp.consume.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenrania.and.libapp.database.table.EntityConsume;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ConsumeDaoImpl implements ConsumeDao {
    /**
     * Every adapter and statement is created on this database, and each call opens its transaction
     * on it.
     */
    private final RoomDatabase db;
    private final SharedSQLiteStatement deleteAllStatement;
    private final SharedSQLiteStatement deleteByKeyStatement;
    private final EntityInsertionAdapter<EntityConsume> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<EntityConsume> updateAdapter;

    public ConsumeDaoImpl(RoomDatabase database) {
        this.db = database;
        this.insertAdapter = new EntityInsertionAdapter<EntityConsume>(database) { // from class: com.fenrania.and.libapp.consume.dao.ConsumeDaoImpl.1
            @Override
            public String createQuery() {
                // The insert SQL is all 72 entries of this adapter's own table, decoded with key
                // 3512. Each anonymous class has its own table and decode, so a key only fits its
                // own table.
                return decode(0, 72, 3512);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EntityConsume entityConsume) {
                // Placeholder 1 takes the sku and placeholder 2 takes the value. A null field is
                // bound as SQL NULL instead of being passed to bindString.
                if (entityConsume.getSku() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entityConsume.getSku());
                }
                if (entityConsume.getValue() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entityConsume.getValue());
                }
            }

            private static String decode(int start, int end, int key) {
                char[] chars = new char[end - start];
                for (int i = 0; i < end - start; i++) {
                    chars[i] = (char) (encoded[start + i] ^ key);
                }
                return new String(chars);
            }

            private static short[] encoded = {3569, 3574, 3563, 3581, 3562, 3564, 3480, 3575, 3562, 3480, 3562, 3581, 3560, 3572, 3577, 3579, 3581, 3480, 3569, 3574, 3564, 3575, 3480, 3544, 3532, 3545, 3546, 3540, 3549, 3559, 3581, 3542, 3532, 3537, 3532, 3521, 3579, 3543, 3542, 3531, 3533, 3541, 3549, 3544, 3480, 3472, 3544, 3531, 3539, 3533, 3544, 3476, 3544, 3538, 3531, 3543, 3542, 3544, 3473, 3480, 3566, 3577, 3572, 3565, 3581, 3563, 3480, 3472, 3463, 3476, 3463, 3473};
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<EntityConsume>(database) { // from class: com.fenrania.and.libapp.consume.dao.ConsumeDaoImpl.2
            @Override
            public String createQuery() {
                // This text is all 78 entries of this class's table, decoded with key 8434.
                return decode(0, 78, 8434);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EntityConsume entityConsume) {
                if (entityConsume.getSku() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entityConsume.getSku());
                }
                if (entityConsume.getValue() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entityConsume.getValue());
                }
                // Positions 1 and 2 repeat the insert binding. The sku is bound once more at
                // position 3, so the decoded statement must have its placeholders in this order.
                if (entityConsume.getSku() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entityConsume.getSku());
                }
            }

            private static String decode(int start, int end, int key) {
                char[] chars = new char[end - start];
                for (int i = 0; i < end - start; i++) {
                    chars[i] = (char) (encoded[start + i] ^ key);
                }
                return new String(chars);
            }

            private static short[] encoded = {8359, 8354, 8374, 8371, 8358, 8375, 8402, 8381, 8352, 8402, 8371, 8368, 8381, 8352, 8358, 8402, 8338, 8326, 8339, 8336, 8350, 8343, 8365, 8375, 8348, 8326, 8347, 8326, 8331, 8369, 8349, 8348, 8321, 8327, 8351, 8343, 8338, 8402, 8353, 8375, 8358, 8402, 8338, 8321, 8345, 8327, 8338, 8402, 8399, 8402, 8397, 8414, 8338, 8344, 8321, 8349, 8348, 8338, 8402, 8399, 8402, 8397, 8402, 8357, 8378, 8375, 8352, 8375, 8402, 8338, 8321, 8345, 8327, 8338, 8402, 8399, 8402, 8397};
        };
        // A SharedSQLiteStatement hands out one compiled statement, and callers must release it
        // after use. Its single placeholder is bound on each call in deleteBySku.
        this.deleteByKeyStatement = new SharedSQLiteStatement(database) { // from class: com.fenrania.and.libapp.consume.dao.ConsumeDaoImpl.3
            @Override
            public String createQuery() {
                return decode(0, 45, 2464);
            }

            private static String decode(int start, int end, int key) {
                char[] chars = new char[end - start];
                for (int i = 0; i < end - start; i++) {
                    chars[i] = (char) (encoded[start + i] ^ key);
                }
                return new String(chars);
            }

            private static short[] encoded = {2500, 2501, 2508, 2501, 2516, 2501, 2432, 2502, 2514, 2511, 2509, 2432, 2516, 2497, 2498, 2508, 2501, 2559, 2533, 2510, 2516, 2505, 2516, 2521, 2531, 2511, 2510, 2515, 2517, 2509, 2501, 2432, 2519, 2504, 2501, 2514, 2501, 2432, 2515, 2507, 2517, 2432, 2461, 2432, 2463};
        };
        // This statement takes no arguments, so deleteAll only acquires it, runs it and releases
        // it.
        this.deleteAllStatement = new SharedSQLiteStatement(database) { // from class: com.fenrania.and.libapp.consume.dao.ConsumeDaoImpl.4
            @Override
            public String createQuery() {
                return decode(0, 31, 5861);
            }

            private static String decode(int start, int end, int key) {
                char[] chars = new char[end - start];
                for (int i = 0; i < end - start; i++) {
                    chars[i] = (char) (encoded[start + i] ^ key);
                }
                return new String(chars);
            }

            private static short[] encoded = {5761, 5760, 5769, 5760, 5777, 5760, 5829, 5763, 5783, 5770, 5768, 5829, 5777, 5764, 5767, 5769, 5760, 5818, 5792, 5771, 5777, 5772, 5777, 5788, 5798, 5770, 5771, 5782, 5776, 5768, 5760};
        };
    }

    /**
     * Returns an empty list because no query here needs a Room type converter; both columns are
     * read and bound as plain strings.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // com.fenrania.and.libapp.consume.dao.ConsumeDao
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() { // from class: com.fenrania.and.libapp.consume.dao.ConsumeDaoImpl.5
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // The statement is acquired before the transaction and released in finally after
                // endTransaction, so the shared statement goes back even when executeUpdateDelete
                // throws.
                SupportSQLiteStatement _stmt = ConsumeDaoImpl.this.deleteAllStatement.acquire();
                ConsumeDaoImpl.this.db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    // This is reached only after the delete succeeds. If execute throws,
                    // endTransaction runs without this mark and the deletion is rolled back.
                    ConsumeDaoImpl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ConsumeDaoImpl.this.db.endTransaction();
                    ConsumeDaoImpl.this.deleteAllStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override // com.fenrania.and.libapp.consume.dao.ConsumeDao
    public Object insert(final EntityConsume entityConsume, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() { // from class: com.fenrania.and.libapp.consume.dao.ConsumeDaoImpl.6
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                ConsumeDaoImpl.this.db.beginTransaction();
                try {
                    // The adapter acquires its statement, binds the entity through bind above,
                    // executes it and releases it. Any exception skips setTransactionSuccessful,
                    // so nothing is committed.
                    ConsumeDaoImpl.this.insertAdapter.insert(entityConsume);
                    ConsumeDaoImpl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ConsumeDaoImpl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.fenrania.and.libapp.consume.dao.ConsumeDao
    public Object findBySku(String sku, Continuation<? super EntityConsume> continuation) {
        // The pooled query is acquired with one argument slot and bound here on the caller's
        // thread, before the callable is scheduled. Its SQL is all 47 entries of the outer table,
        // decoded with key 9442.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(decode(0, 47, 9442), 1);
        if (sku == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sku);
        }
        // Passing false runs the read without a transaction. The cancellation signal lets
        // cancelling the coroutine abort the running query.
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new Callable<EntityConsume>() { // from class: com.fenrania.and.libapp.consume.dao.ConsumeDaoImpl.7
            @Override // java.util.concurrent.Callable
            public EntityConsume call() throws Exception {
                EntityConsume entityConsume;
                Cursor c = DBUtil.query(ConsumeDaoImpl.this.db, _statement, false, null);
                try {
                    // Both column names come from the callable's own 7-entry table. decode(0, 3,
                    // 4967) turns entries 0 to 2 into a three-character name, and decode(3, 7,
                    // 5810) turns entries 3 to 6 into a four-character name. getColumnIndexOrThrow
                    // fails if the result lacks either name.
                    int cursorIndexOrThrow = CursorUtil.getColumnIndexOrThrow(c, decode(0, 3, 4967));
                    int cursorIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(c, decode(3, 7, 5810));
                    // Only the first row is read. With no row the method resumes with null, and a
                    // NULL column becomes a null constructor argument, in the order the indexes
                    // were looked up.
                    if (c.moveToFirst()) {
                        entityConsume = new EntityConsume(c.isNull(cursorIndexOrThrow) ? null : c.getString(cursorIndexOrThrow), c.isNull(cursorIndexOrThrow2) ? null : c.getString(cursorIndexOrThrow2));
                    } else {
                        entityConsume = null;
                    }
                    return entityConsume;
                } finally {
                    // The cursor is closed and the query is released back to RoomSQLiteQuery's
                    // pool whether the read succeeds or throws.
                    c.close();
                    _statement.release();
                }
            }

            private static String decode(int start, int end, int key) {
                char[] chars = new char[end - start];
                for (int i = 0; i < end - start; i++) {
                    chars[i] = (char) (encoded[start + i] ^ key);
                }
                return new String(chars);
            }

            private static short[] encoded = {4884, 4876, 4882, 5848, 5825, 5853, 5852};
        }, continuation);
    }

    @Override // com.fenrania.and.libapp.consume.dao.ConsumeDao
    public Object deleteBySku(final String sku, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() { // from class: com.fenrania.and.libapp.consume.dao.ConsumeDaoImpl.8
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // Unlike findBySku, binding happens inside the callable on the execution thread. A
                // null sku is bound as SQL NULL.
                SupportSQLiteStatement _stmt = ConsumeDaoImpl.this.deleteByKeyStatement.acquire();
                String value = sku;
                if (value == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, value);
                }
                ConsumeDaoImpl.this.db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    ConsumeDaoImpl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ConsumeDaoImpl.this.db.endTransaction();
                    // Releasing after endTransaction returns the statement to the shared holder
                    // for the next call.
                    ConsumeDaoImpl.this.deleteByKeyStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override // com.fenrania.and.libapp.consume.dao.ConsumeDao
    public Object update(final EntityConsume entityConsume, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() { // from class: com.fenrania.and.libapp.consume.dao.ConsumeDaoImpl.9
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                ConsumeDaoImpl.this.db.beginTransaction();
                try {
                    // handle binds the entity through the update adapter's bind and executes it as
                    // an update or delete. The row count it returns is discarded, so callers can't
                    // tell how many rows changed.
                    ConsumeDaoImpl.this.updateAdapter.handle(entityConsume);
                    ConsumeDaoImpl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ConsumeDaoImpl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    // XOR-decodes the slice [start, end) of the encoded table with the given key
    private static String decode(int start, int end, int key) {
        // For decode(0, 47, 9442) the array holds 47 chars, and each is the matching table entry
        // XORed with 9442 and narrowed to char. If end is below start, creating the array throws.
        // If end passes the table length, indexing throws.
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encoded[start + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * Only the outer decode reads this table, and only findBySku's query text uses it, taking all
     * 47 entries.
     */
    private static short[] encoded = {9361, 9351, 9358, 9351, 9345, 9366, 9410, 9416, 9410, 9348, 9360, 9357, 9359, 9410, 9366, 9347, 9344, 9358, 9351, 9405, 9383, 9356, 9366, 9355, 9366, 9371, 9377, 9357, 9356, 9361, 9367, 9359, 9351, 9410, 9365, 9354, 9351, 9360, 9351, 9410, 9361, 9353, 9367, 9410, 9439, 9410, 9437};
}
