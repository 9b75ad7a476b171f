/*
 * Implements PurseDao on a Room database, storing each EntityPurse as its key and value strings.
 * The constructor builds four write helpers: an insertion adapter, an update adapter and two
 * shared statements. Each write method runs one of them on Room's coroutine executor, inside a
 * begin / setTransactionSuccessful / end transaction. Each read method builds a RoomSQLiteQuery,
 * runs it off the caller's thread with a cancellation signal, and maps cursor rows back to
 * EntityPurse by column index. Every SQL text and column name is rebuilt at runtime by a
 * decodeString helper that XORs a short array with a fixed key, so each array, range and key must
 * stay in step with the schema.
 */
package com.fenrania.and.libapp.consume.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.fenrania.renlenor.fdatabase.table.EntityPurse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PurseDaoImpl implements PurseDao {
    /**
     * Holds two back-to-back segments, read only by the outer decodeString. Entries 0–46 (47
     * values) form the findByToken query under key 1086. Entries 47–77 (31 values) form the getAll
     * query under key 7588. Changing either query means re-encoding its segment and keeping the
     * start/end arguments matched.
     */
    private static short[] encoded = {1101, 1115, 1106, 1115, 1117, 1098, 1054, 1044, 1054, 1112, 1100, 1105, 1107, 1054, 1098, 1119, 1116, 1106, 1115, 1121, 1147, 1104, 1098, 1111, 1098, 1095, 1134, 1099, 1100, 1101, 1115, 1054, 1097, 1110, 1115, 1100, 1115, 1054, 1098, 1105, 1109, 1115, 1104, 1054, 1027, 1054, 1025, 7639, 7617, 7624, 7617, 7623, 7632, 7556, 7566, 7556, 7618, 7638, 7627, 7625, 7556, 7632, 7621, 7622, 7624, 7617, 7675, 7649, 7626, 7632, 7629, 7632, 7645, 7668, 7633, 7638, 7639, 7617};
    /**
     * Database that every statement is compiled against; its transactions wrap every write below.
     */
    private final RoomDatabase database;
    /**
     * Each adapter and statement is created once in the constructor and reused on every call. Each
     * anonymous subclass carries its own encoded array and decodeString, so these helpers share no
     * data.
     */
    private final EntityInsertionAdapter<EntityPurse> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<EntityPurse> deleteOrUpdateAdapter;
    /**
     * Shared statements are acquired and released on each call; the release in each finally block
     * lets the next call reuse the compiled statement.
     */
    private final SharedSQLiteStatement deleteByNameStatement;
    private final SharedSQLiteStatement clearStatement;

    /**
     * Only stores the database and builds the helpers; Room calls createQuery when a statement is
     * first acquired, not here.
     */
    public PurseDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertionAdapter<EntityPurse>(__db) {
            private static short[] encoded = {1160, 1167, 1170, 1156, 1171, 1173, 1249, 1166, 1171, 1249, 1171, 1156, 1169, 1165, 1152, 1154, 1156, 1249, 1160, 1167, 1173, 1166, 1249, 1185, 1205, 1184, 1187, 1197, 1188, 1182, 1156, 1199, 1205, 1192, 1205, 1208, 1169, 1204, 1203, 1202, 1188, 1185, 1249, 1257, 1185, 1205, 1198, 1194, 1188, 1199, 1185, 1261, 1185, 1195, 1202, 1198, 1199, 1185, 1256, 1249, 1175, 1152, 1165, 1172, 1156, 1170, 1249, 1257, 1278, 1261, 1278, 1256};

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, EntityPurse entityPurse) {
                // Parameter 1 is the key and parameter 2 the value, so the insert SQL must list
                // its placeholders in that order. A null field is bound as SQL NULL instead of
                // being passed to bindString.
                if (entityPurse.getKey() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, entityPurse.getKey());
                }
                if (entityPurse.getValue() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, entityPurse.getValue());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Returns SQL text built from all 72 entries of this adapter's own array, using
                // key 1217.
                return decodeString(0, 72, 1217);
            }

            // Builds a string of end - start characters, where character i is encoded[start + i]
            // XORed with key and narrowed to char; for (0, 72, 1217) it reads entries 0 to 71. It
            // needs 0 <= start <= end <= encoded.length. If end < start, the array size is
            // negative and NegativeArraySizeException is thrown; if end runs past the array, the
            // read throws ArrayIndexOutOfBoundsException.
            private static String decodeString(int start, int end, int key) {
                char[] chars = new char[end - start];
                for (int i = 0; i < end - start; i++) {
                    chars[i] = (char) (encoded[start + i] ^ key);
                }
                return new String(chars);
            }
        };
        this.deleteOrUpdateAdapter = new EntityDeletionOrUpdateAdapter<EntityPurse>(__db) {
            private static short[] encoded = {8316, 8313, 8301, 8296, 8317, 8300, 8201, 8294, 8315, 8201, 8296, 8299, 8294, 8315, 8317, 8201, 8265, 8285, 8264, 8267, 8261, 8268, 8310, 8300, 8263, 8285, 8256, 8285, 8272, 8313, 8284, 8283, 8282, 8268, 8265, 8201, 8314, 8300, 8317, 8201, 8265, 8285, 8262, 8258, 8268, 8263, 8265, 8201, 8212, 8201, 8214, 8197, 8265, 8259, 8282, 8262, 8263, 8265, 8201, 8212, 8201, 8214, 8201, 8318, 8289, 8300, 8315, 8300, 8201, 8265, 8285, 8262, 8258, 8268, 8263, 8265, 8201, 8212, 8201, 8214};

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, EntityPurse entityPurse) {
                // Binds key, value, then the key again as parameter 3, so the update SQL needs
                // three placeholders, and the third receives the same key as the first.
                if (entityPurse.getKey() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, entityPurse.getKey());
                }
                if (entityPurse.getValue() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, entityPurse.getValue());
                }
                if (entityPurse.getKey() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, entityPurse.getKey());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Returns SQL text of 80 characters, decoded from this adapter's array with key
                // 8233.
                return decodeString(0, 80, 8233);
            }

            // Same XOR rebuild as the other helpers, but it reads only this class's own array.
            private static String decodeString(int start, int end, int key) {
                char[] chars = new char[end - start];
                for (int i = 0; i < end - start; i++) {
                    chars[i] = (char) (encoded[start + i] ^ key);
                }
                return new String(chars);
            }
        };
        // Statement with one placeholder, which deleteByToken binds on each call.
        this.deleteByNameStatement = new SharedSQLiteStatement(__db) {
            private static short[] encoded = {5876, 5877, 5884, 5877, 5860, 5877, 5808, 5878, 5858, 5887, 5885, 5808, 5860, 5873, 5874, 5884, 5877, 5839, 5845, 5886, 5860, 5881, 5860, 5865, 5824, 5861, 5858, 5859, 5877, 5808, 5863, 5880, 5877, 5858, 5877, 5808, 5860, 5887, 5883, 5877, 5886, 5808, 5805, 5808, 5807};

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Returns SQL text of 45 characters, decoded with key 5776.
                return decodeString(0, 45, 5776);
            }

            private static String decodeString(int start, int end, int key) {
                char[] chars = new char[end - start];
                for (int i = 0; i < end - start; i++) {
                    chars[i] = (char) (encoded[start + i] ^ key);
                }
                return new String(chars);
            }
        };
        // Statement with no parameters, which deleteAll runs as-is.
        this.clearStatement = new SharedSQLiteStatement(__db) {
            private static short[] encoded = {4807, 4806, 4815, 4806, 4823, 4806, 4739, 4805, 4817, 4812, 4814, 4739, 4823, 4802, 4801, 4815, 4806, 4860, 4838, 4813, 4823, 4810, 4823, 4826, 4851, 4822, 4817, 4816, 4806};

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Returns SQL text of 29 characters, decoded with key 4771.
                return decodeString(0, 29, 4771);
            }

            private static String decodeString(int start, int end, int key) {
                char[] chars = new char[end - start];
                for (int i = 0; i < end - start; i++) {
                    chars[i] = (char) (encoded[start + i] ^ key);
                }
                return new String(chars);
            }
        };
    }

    /**
     * Returns an immutable empty list, so this DAO declares no extra required classes.
     */
    public static List<Class<?>> getRequiredClasses() {
        return Collections.emptyList();
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // Runs on Room's coroutine executor with inTransaction set to true and suspends the caller
        // until the work is done; completes with Unit.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // The statement is acquired before the transaction begins. The finally block ends
                // the transaction first and then returns the statement to the shared pool, even if
                // execution throws.
                SupportSQLiteStatement _statement = PurseDaoImpl.this.clearStatement.acquire();
                PurseDaoImpl.this.database.beginTransaction();
                try {
                    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                    // endTransaction rolls the work back.
                    _statement.executeUpdateDelete();
                    PurseDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PurseDaoImpl.this.database.endTransaction();
                    PurseDaoImpl.this.clearStatement.release(_statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final EntityPurse purse, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                PurseDaoImpl.this.database.beginTransaction();
                try {
                    // handle binds the entity and executes the update, and its affected-row count
                    // is dropped. Updating a key with no stored row therefore completes without
                    // error.
                    PurseDaoImpl.this.deleteOrUpdateAdapter.handle(purse);
                    PurseDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PurseDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final EntityPurse purse, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                PurseDaoImpl.this.database.beginTransaction();
                try {
                    // Binds key and value through the insertion adapter and executes the insert
                    // once. A failure before setTransactionSuccessful leaves nothing written.
                    PurseDaoImpl.this.insertAdapter.insert(purse);
                    PurseDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PurseDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object findByToken(final String str, Continuation<? super EntityPurse> continuation) {
        // The query is acquired on the caller's thread with one argument slot and bound at once;
        // the callable below owns it and releases it after reading. Its 47-character text comes
        // from entries 0–46 of the outer array with key 1086.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(decodeString(0, 47, 1086), 1);
        if (str == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, str);
        }
        // inTransaction is false, so the read runs without a wrapping transaction; the
        // cancellation signal lets a cancelled coroutine abort the query.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<EntityPurse>() {
            // Holds two column names: entries 0–4 under key 8509 and entries 5–8 under key 2650.
            private static short[] encoded = {8521, 8530, 8534, 8536, 8531, 2608, 2601, 2613, 2612};

            @Override // java.util.concurrent.Callable
            public EntityPurse call() throws Exception {
                Cursor _cursor = DBUtil.query(PurseDaoImpl.this.database, _statement, false, null);
                try {
                    // getColumnIndexOrThrow throws if the result lacks the column, so the decoded
                    // names must match the query's result columns.
                    int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, decodeString(0, 5, 8509));
                    int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, decodeString(5, 9, 2650));
                    EntityPurse _result = null;
                    // Reads only the first row: with no rows the result is null, and any further
                    // matching rows are ignored.
                    if (_cursor.moveToFirst()) {
                        String _tmpKey = null;
                        if (!_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        }
                        String _tmpValue = null;
                        if (!_cursor.isNull(_cursorIndexOfValue)) {
                            _tmpValue = _cursor.getString(_cursorIndexOfValue);
                        }
                        // A null column stays null in the entity instead of being read with
                        // getString.
                        _result = new EntityPurse(_tmpKey, _tmpValue);
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the query is released, so the RoomSQLiteQuery
                    // goes back to Room's pool only once its results are no longer read.
                    _cursor.close();
                    _statement.release();
                }
            }

            private static String decodeString(int start, int end, int key) {
                char[] chars = new char[end - start];
                for (int i = 0; i < end - start; i++) {
                    chars[i] = (char) (encoded[start + i] ^ key);
                }
                return new String(chars);
            }
        }, continuation);
    }

    @Override
    public Object deleteByToken(final String str, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // The token is bound after acquire and before the transaction begins; a null token
                // is bound as SQL NULL.
                SupportSQLiteStatement _statement = PurseDaoImpl.this.deleteByNameStatement.acquire();
                String str2 = str;
                if (str2 == null) {
                    _statement.bindNull(1);
                } else {
                    _statement.bindString(1, str2);
                }
                PurseDaoImpl.this.database.beginTransaction();
                try {
                    // The count of removed rows is dropped, so a token that matches nothing still
                    // completes normally.
                    _statement.executeUpdateDelete();
                    PurseDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PurseDaoImpl.this.database.endTransaction();
                    PurseDaoImpl.this.deleteByNameStatement.release(_statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<EntityPurse>> continuation) {
        // Binds no arguments (count 0). Its 31-character text comes from entries 47–77 of the
        // outer array with key 7588.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(decodeString(47, 78, 7588), 0);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<EntityPurse>>() {
            // Holds two column names: entries 0–4 with key 6964 and entries 5–8 with key 654.
            private static short[] encoded = {6976, 7003, 7007, 6993, 7002, 740, 765, 737, 736};

            @Override // java.util.concurrent.Callable
            public List<EntityPurse> call() throws Exception {
                Cursor _cursor = DBUtil.query(PurseDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, decodeString(0, 5, 6964));
                    int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, decodeString(5, 9, 654));
                    // The list is pre-sized from getCount so it never has to grow. An empty result
                    // gives an empty list, never null.
                    List<EntityPurse> _result = new ArrayList<>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row once,
                    // in cursor order.
                    while (_cursor.moveToNext()) {
                        String _tmpKey = null;
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        }
                        String _tmpValue = null;
                        if (!_cursor.isNull(_cursorIndexOfValue)) {
                            _tmpValue = _cursor.getString(_cursorIndexOfValue);
                        }
                        _result.add(new EntityPurse(_tmpKey, _tmpValue));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }

            private static String decodeString(int start, int end, int key) {
                char[] chars = new char[end - start];
                for (int i = 0; i < end - start; i++) {
                    chars[i] = (char) (encoded[start + i] ^ key);
                }
                return new String(chars);
            }
        }, continuation);
    }

    /**
     * Shared by findByToken and getAll; start and end index the static array above. For example,
     * (47, 78, 7588) yields 31 characters from entries 47 to 77.
     */
    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encoded[start + i] ^ key);
        }
        return new String(chars);
    }
}
