/*
 * Stores and reads EntityDefault rows through Room, implementing InstalledAppDao with
 * suspend-style methods that take a Continuation and hand their work to CoroutinesRoom.execute.
 * The constructor builds four reusable statements on the shared RoomDatabase: an insertion
 * adapter, an update adapter, a statement bound with an id and a package name, and one with no
 * arguments. Write methods run these inside an explicit transaction, while the three read methods
 * acquire a pooled RoomSQLiteQuery, bind its arguments, and map each cursor row back into an
 * EntityDefault. All statement text and column names are held as XOR-masked short tables and
 * rebuilt at runtime by a private decode helper, so none of them appears as a string literal.
 */
package com.fenrania.and.libapp.consume.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.fenrania.renlenor.fdatabase.table.EntityDefault;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every statement field below is created against the db given to the constructor, so an instance
 * belongs to that one database.
 */
public final class EntityDefaultDao implements InstalledAppDao {
  /**
   * Each slice is masked with its own key, passed to decode by the method that reads it, so
   * editing one query means re-encoding its slice with that key and moving the start and end
   * bounds of any later slice.
   */
  private static short[] encoded = {3873, 3895, 3902, 3895, 3889, 3878, 3954, 3960, 3954, 3892, 3872, 3901, 3903, 3954,
      3878, 3891, 3888, 3902, 3895, 3853, 3863, 3900, 3878, 3899, 3878, 3883, 3862, 3895, 3892, 3891, 3879, 3902,
      3878, 3954, 3877, 3898, 3895, 3872, 3895, 3954, 3874, 3891, 3889, 3897, 3891, 3893, 3895, 3868, 3891, 3903,
      3895, 3954, 3951, 3954, 3949, 2915, 2933, 2940, 2933, 2931, 2916, 2864, 2874, 2864, 2934, 2914, 2943, 2941,
      2864, 2916, 2929, 2930, 2940, 2933, 2895, 2901, 2942, 2916, 2937, 2916, 2921, 2900, 2933, 2934, 2929, 2917,
      2940, 2916, 2864, 2919, 2936, 2933, 2914, 2933, 2864, 2917, 2915, 2933, 2914, 2905, 2932, 2864, 2861, 2864,
      2863, 2864, 2929, 2942, 2932, 2864, 2912, 2929, 2931, 2939, 2929, 2935, 2933, 2910, 2929, 2941, 2933, 2864,
      2861, 2864, 2863, 3571, 3557, 3564, 3557, 3555, 3572, 3488, 3498, 3488, 3558, 3570, 3567, 3565, 3488, 3572,
      3553, 3554, 3564, 3557, 3551, 3525, 3566, 3572, 3561, 3572, 3577, 3524, 3557, 3558, 3553, 3573, 3564, 3572};

  /**
   * Opens and ends every transaction in this class and is passed to each adapter and shared
   * statement so they compile against it.
   */
  private final RoomDatabase db;

  /**
   * Built once and reused by both insert and insertAll; its bind method fixes what positions 1 to
   * 6 mean.
   */
  private final EntityInsertionAdapter<EntityDefault> insertAdapter;

  /**
   * Only update uses it, through handle; no method in this class deletes through it despite the
   * library class name.
   */
  private final EntityDeletionOrUpdateAdapter<EntityDefault> updateAdapter;

  /**
   * Shared compiled statement that must be acquired and released around each use;
   * deleteByUserAndPackage binds it with two values.
   */
  private final SharedSQLiteStatement deleteByIdAndPackageStatement;

  /**
   * Used by deleteAll; it takes no bound values, so acquire and execute are all it needs.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  public EntityDefaultDao(final RoomDatabase db) {
    this.db = db;
    this.insertAdapter = new EntityInsertionAdapter<EntityDefault>(db) {
      // Holds a single 139-entry slice decoded with key 4007; keeping a separate table and decode
      // inside the adapter means its text does not depend on the outer table's slices.
      private static short[] encoded = {4078, 4073, 4084, 4066, 4085, 4083, 3975, 4072, 4085, 3975, 4085, 4066, 4087,
          4075, 4070, 4068, 4066, 3975, 4078, 4073, 4083, 4072, 3975, 4039, 4051, 4038, 4037, 4043, 4034,
          4088, 4066, 4041, 4051, 4046, 4051, 4062, 4067, 4034, 4033, 4038, 4050, 4043, 4051, 4039, 3975,
          3983, 4039, 4050, 4052, 4034, 4053, 4078, 4035, 4039, 3979, 4039, 4055, 4038, 4036, 4044, 4038,
          4032, 4034, 4073, 4038, 4042, 4034, 4039, 3979, 4039, 4033, 4038, 4044, 4034, 4078, 4036, 4040,
          4041, 4087, 4038, 4051, 4047, 4039, 3979, 4039, 4033, 4038, 4044, 4034, 4070, 4055, 4055, 4073,
          4038, 4042, 4034, 4039, 3979, 4039, 4055, 4044, 4032, 4087, 4038, 4051, 4047, 4039, 3979, 4039,
          4046, 4052, 4081, 4038, 4070, 4055, 4055, 4039, 3982, 3975, 4081, 4070, 4075, 4082, 4066, 4084,
          3975, 3983, 3992, 3979, 3992, 3979, 3992, 3979, 3992, 3979, 3992, 3979, 3992, 3982};

      @Override
      public String createQuery() {
        // The shared-statement base class calls this when it needs to compile the statement, so
        // the text is rebuilt from the masked table rather than stored.
        return decode(0, 139, 4007);
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final EntityDefault entity) {
        // Positions follow a fixed order: 1 id, 2 package name, 3 app name, 4 default home, 5 app
        // label, 6 default flag; this order has to match the placeholders in the decoded text and
        // the first six positions of the update binder.
        statement.bindLong(1, entity.getId());
        // A null string is bound as SQL NULL instead of being passed to bindString, which rejects
        // null in the Android SQLite binding; positions 2 to 5 all repeat this pattern.
        if (entity.getPackageName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPackageName());
        }
        if (entity.getAppName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAppName());
        }
        if (entity.getDefaultHome() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDefaultHome());
        }
        if (entity.getAppLabel() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAppLabel());
        }
        // The boolean is stored as an integer, so true binds 1 and false binds 0; the readers
        // reverse this with a nonzero test.
        final int _tmp = entity.isDefault() ? 1 : 0;
        statement.bindLong(6, _tmp);
      }

      // Builds end minus start characters, each being the table entry XORed with key and narrowed
      // to a char; for example decode(0, 139, k) yields 139 characters, and bounds past the table
      // throw ArrayIndexOutOfBoundsException.
      private static String decode(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
          chars[i] = (char) (encoded[start + i] ^ key);
        }
        return new String(chars);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<EntityDefault>(db) {
      // Decoded whole, 178 entries with key 4218, to produce the text this update adapter
      // compiles.
      private static short[] encoded = {4143, 4138, 4158, 4155, 4142, 4159, 4186, 4149, 4136, 4186, 4155, 4152, 4149,
          4136, 4142, 4186, 4122, 4110, 4123, 4120, 4118, 4127, 4133, 4159, 4116, 4110, 4115, 4110, 4099,
          4158, 4127, 4124, 4123, 4111, 4118, 4110, 4122, 4186, 4137, 4159, 4142, 4186, 4122, 4111, 4105,
          4127, 4104, 4147, 4126, 4122, 4186, 4167, 4186, 4165, 4182, 4122, 4106, 4123, 4121, 4113, 4123,
          4125, 4127, 4148, 4123, 4119, 4127, 4122, 4186, 4167, 4186, 4165, 4182, 4122, 4124, 4123, 4113,
          4127, 4147, 4121, 4117, 4116, 4138, 4123, 4110, 4114, 4122, 4186, 4167, 4186, 4165, 4182, 4122,
          4124, 4123, 4113, 4127, 4155, 4106, 4106, 4148, 4123, 4119, 4127, 4122, 4186, 4167, 4186, 4165,
          4182, 4122, 4106, 4113, 4125, 4138, 4123, 4110, 4114, 4122, 4186, 4167, 4186, 4165, 4182, 4122,
          4115, 4105, 4140, 4123, 4155, 4106, 4106, 4122, 4186, 4167, 4186, 4165, 4186, 4141, 4146, 4159,
          4136, 4159, 4186, 4122, 4111, 4105, 4127, 4104, 4147, 4126, 4122, 4186, 4167, 4186, 4165, 4186,
          4155, 4148, 4158, 4186, 4122, 4106, 4123, 4121, 4113, 4123, 4125, 4127, 4148, 4123, 4119, 4127,
          4122, 4186, 4167, 4186, 4165};

      @Override
      public String createQuery() {
        return decode(0, 178, 4218);
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final EntityDefault entity) {
        // Positions 1 to 6 carry the entity's current values in exactly the same order as the
        // insert binder.
        statement.bindLong(1, entity.getId());
        if (entity.getPackageName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPackageName());
        }
        if (entity.getAppName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAppName());
        }
        if (entity.getDefaultHome() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDefaultHome());
        }
        if (entity.getAppLabel() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAppLabel());
        }
        final int _tmp = entity.isDefault() ? 1 : 0;
        statement.bindLong(6, _tmp);
        // Positions 7 and 8 bind the id and package name a second time, after the six values; the
        // decoded text must end with two placeholders that take them, so reordering either block
        // shifts every later position.
        statement.bindLong(7, entity.getId());
        if (entity.getPackageName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPackageName());
        }
      }

      // Same masking rule as the other decoders, but it reads only this adapter's own table.
      private static String decode(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
          chars[i] = (char) (encoded[start + i] ^ key);
        }
        return new String(chars);
      }
    };
    // Compiled once and reused; its decoded text takes two values, bound in deleteByUserAndPackage
    // as the id at position 1 and the package name at position 2.
    this.deleteByIdAndPackageStatement = new SharedSQLiteStatement(db) {
      // A single 68-entry slice, decoded with key 3417.
      private static short[] encoded = {3389, 3388, 3381, 3388, 3373, 3388, 3449, 3391, 3371, 3382, 3380, 3449, 3373,
          3384, 3387, 3381, 3388, 3334, 3356, 3383, 3373, 3376, 3373, 3360, 3357, 3388, 3391, 3384, 3372,
          3381, 3373, 3449, 3374, 3377, 3388, 3371, 3388, 3449, 3372, 3370, 3388, 3371, 3344, 3389, 3449,
          3428, 3449, 3430, 3449, 3384, 3383, 3389, 3449, 3369, 3384, 3386, 3378, 3384, 3390, 3388, 3351,
          3384, 3380, 3388, 3449, 3428, 3449, 3430};

      @Override
      public String createQuery() {
        return decode(0, 68, 3417);
      }

      private static String decode(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
          chars[i] = (char) (encoded[start + i] ^ key);
        }
        return new String(chars);
      }
    };
    // Its text takes no bound values, so deleteAll executes it straight after acquiring it.
    this.deleteAllStatement = new SharedSQLiteStatement(db) {
      // A single 31-entry slice, decoded with key 4737.
      private static short[] encoded = {4837, 4836, 4845, 4836, 4853, 4836, 4769, 4839, 4851, 4846, 4844, 4769, 4853,
          4832, 4835, 4845, 4836, 4830, 4804, 4847, 4853, 4840, 4853, 4856, 4805, 4836, 4839, 4832, 4852,
          4845, 4853};

      @Override
      public String createQuery() {
        return decode(0, 31, 4737);
      }

      private static String decode(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
          chars[i] = (char) (encoded[start + i] ^ key);
        }
        return new String(chars);
      }
    };
  }

  /**
   * Passes true for inTransaction to CoroutinesRoom.execute and also opens its own transaction, so
   * the row is committed only if insertAdapter.insert returns without throwing.
   */
  @Override
  public Object insert(final EntityDefault item,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertAdapter.insert(item);
          // Marking the transaction successful before endTransaction is what commits; if insert
          // throws, this line is skipped and endTransaction rolls the write back.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // In finally so the transaction is closed on both the success and the failure path.
          db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Inserts the whole list in one transaction, so if any item's insert throws, none of the list is
   * committed; an empty list just commits an empty transaction.
   */
  @Override
  public Object insertAll(final List<EntityDefault> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertAdapter.insert(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * The row count that handle returns is discarded, so an update that matches no row finishes
   * normally with Unit.
   */
  @Override
  public Object update(final EntityDefault item,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          updateAdapter.handle(item);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object findByPackageName(final String packageName,
      final Continuation<? super List<EntityDefault>> $completion) {
    // The text is the 55-entry slice at the start of the outer table. The 1 passed to RoomSQLiteQuery.d matches
    // the single value bound below at position 1.
    final String _sql = decode(0, 55, 3922);
    // The query comes from Room's pool and is handed back by release in the callable's finally
    // block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null package name is bound as SQL NULL rather than rejected.
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    // CoroutinesRoom uses this signal to cancel the running query when the calling coroutine is
    // cancelled; reads pass false for inTransaction because they change nothing.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<EntityDefault>>() {
      // Column names are six slices with their own keys, 0–6, 6–17, 17–29, 29–40, 40–47 and 47–54,
      // giving names of 6, 11, 12, 11, 7 and 7 characters.
      private static short[] encoded = {7669, 7667, 7653, 7666, 7625, 7652, 6556, 6541, 6543, 6535, 6541, 6539, 6537,
          6562, 6541, 6529, 6537, 6878, 6873, 6867, 6877, 6897, 6875, 6871, 6870, 6888, 6873, 6860, 6864,
          4338, 4341, 4351, 4337, 4309, 4324, 4324, 4314, 4341, 4345, 4337, 4595, 4584, 4580, 4563, 4578,
          4599, 4587, 5498, 5472, 5445, 5490, 5458, 5475, 5475};

      @Override
      public List<EntityDefault> call() throws Exception {
        // Passing false means the cursor is used as returned rather than first copied into memory.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Indices are looked up once before the loop; getColumnIndexOrThrow throws
          // IllegalArgumentException when a decoded name is absent, so a mismatch between masked
          // names and the result columns fails before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, decode(0, 6, 7552));
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, decode(6, 17, 6636));
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, decode(17, 29, 6840));
          final int _cursorIndexOfDefaultHome = CursorUtil.getColumnIndexOrThrow(_cursor, decode(29, 40, 4244));
          final int _cursorIndexOfAppLabel = CursorUtil.getColumnIndexOrThrow(_cursor, decode(40, 47, 4483));
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, decode(47, 54, 5395));
          // Sized from getCount so the list need not grow; with no matching rows the method
          // returns an empty list, not null.
          final List<EntityDefault> _result = new ArrayList<EntityDefault>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final String _tmpAppName;
            if (_cursor.isNull(_cursorIndexOfAppName)) {
              _tmpAppName = null;
            } else {
              _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            }
            final String _tmpDefaultHome;
            if (_cursor.isNull(_cursorIndexOfDefaultHome)) {
              _tmpDefaultHome = null;
            } else {
              _tmpDefaultHome = _cursor.getString(_cursorIndexOfDefaultHome);
            }
            final String _tmpAppLabel;
            if (_cursor.isNull(_cursorIndexOfAppLabel)) {
              _tmpAppLabel = null;
            } else {
              _tmpAppLabel = _cursor.getString(_cursorIndexOfAppLabel);
            }
            final boolean _tmpIsDefault;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            // Any nonzero stored value counts as true, so a stored 2 reads as true just like 1.
            _tmpIsDefault = _tmp != 0;
            _result.add(new EntityDefault(_tmpId,_tmpPackageName,_tmpAppName,_tmpDefaultHome,_tmpAppLabel,_tmpIsDefault));
          }
          return _result;
        } finally {
          // Both the cursor close and the query release sit in finally, so they run even when a
          // column lookup or row read throws.
          _cursor.close();
          _statement.release();
        }
      }

      // Reads only this callable's own 54-entry table, never the outer one.
      private static String decode(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
          chars[i] = (char) (encoded[start + i] ^ key);
        }
        return new String(chars);
      }
    }, $completion);
  }

  @Override
  public Object findByUserAndPackage(final int id, final String packageName,
      final Continuation<? super EntityDefault> $completion) {
    // This text is the 70-entry slice 55–125. The 2 passed to RoomSQLiteQuery.d matches the id at position 1
    // and the package name at position 2.
    final String _sql = decode(55, 125, 2832);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The int id widens to the long that bindLong takes without losing any value.
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<EntityDefault>() {
      // Same six column-name slice bounds as findByPackageName, but every slice uses a different
      // key.
      private static short[] encoded = {5085, 5083, 5069, 5082, 5089, 5068, 1608, 1625, 1627, 1619, 1625, 1631, 1629,
          1654, 1625, 1621, 1629, 5230, 5225, 5219, 5229, 5185, 5227, 5223, 5222, 5208, 5225, 5244, 5216,
          3804, 3803, 3793, 3807, 3835, 3786, 3786, 3828, 3803, 3799, 3807, 7525, 7550, 7538, 7493, 7540,
          7521, 7549, 5940, 5934, 5899, 5948, 5916, 5933, 5933};

      @Override
      public EntityDefault call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, decode(0, 6, 5032));
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, decode(6, 17, 1592));
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, decode(17, 29, 5128));
          final int _cursorIndexOfDefaultHome = CursorUtil.getColumnIndexOrThrow(_cursor, decode(29, 40, 3770));
          final int _cursorIndexOfAppLabel = CursorUtil.getColumnIndexOrThrow(_cursor, decode(40, 47, 7445));
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, decode(47, 54, 5981));
          final EntityDefault _result;
          // Only the first row is read; extra matching rows are ignored, and with no match the
          // result is null, so callers must handle a null entity.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final String _tmpAppName;
            if (_cursor.isNull(_cursorIndexOfAppName)) {
              _tmpAppName = null;
            } else {
              _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            }
            final String _tmpDefaultHome;
            if (_cursor.isNull(_cursorIndexOfDefaultHome)) {
              _tmpDefaultHome = null;
            } else {
              _tmpDefaultHome = _cursor.getString(_cursorIndexOfDefaultHome);
            }
            final String _tmpAppLabel;
            if (_cursor.isNull(_cursorIndexOfAppLabel)) {
              _tmpAppLabel = null;
            } else {
              _tmpAppLabel = _cursor.getString(_cursorIndexOfAppLabel);
            }
            final boolean _tmpIsDefault;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp != 0;
            _result = new EntityDefault(_tmpId,_tmpPackageName,_tmpAppName,_tmpDefaultHome,_tmpAppLabel,_tmpIsDefault);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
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
    }, $completion);
  }

  /**
   * Values are bound before the transaction opens; the shared statement is released in finally
   * after endTransaction, so the next call can reuse it even when execution throws.
   */
  @Override
  public Object deleteByUserAndPackage(final int id, final String packageName,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteByIdAndPackageStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _argIndex = 2;
        if (packageName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, packageName);
        }
        db.beginTransaction();
        try {
          // The affected-row count is discarded, so a pair of id and package name with no matching
          // row finishes normally.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          deleteByIdAndPackageStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        db.beginTransaction();
        try {
          // Runs with nothing bound, and like the other writes it commits only if execution
          // returns without throwing.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          deleteAllStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<EntityDefault>> $completion) {
    // This text is the 33-entry slice 125–158. RoomSQLiteQuery.d gets 0 because nothing is bound.
    final String _sql = decode(125, 158, 3456);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<EntityDefault>>() {
      // Same six column-name slice bounds as the other two readers, each slice with its own key.
      private static short[] encoded = {174, 168, 190, 169, 146, 191, 8023, 8006, 8004, 8012, 8006, 8000, 8002, 8041,
          8006, 8010, 8002, 8681, 8686, 8676, 8682, 8646, 8684, 8672, 8673, 8671, 8686, 8699, 8679, 6901,
          6898, 6904, 6902, 6866, 6883, 6883, 6877, 6898, 6910, 6902, 4965, 4990, 4978, 4933, 4980, 4961,
          4989, 7939, 7961, 7996, 7947, 7979, 7962, 7962};

      @Override
      public List<EntityDefault> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, decode(0, 6, 219));
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, decode(6, 17, 7975));
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, decode(17, 29, 8591));
          final int _cursorIndexOfDefaultHome = CursorUtil.getColumnIndexOrThrow(_cursor, decode(29, 40, 6803));
          final int _cursorIndexOfAppLabel = CursorUtil.getColumnIndexOrThrow(_cursor, decode(40, 47, 4885));
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, decode(47, 54, 8042));
          // Presized from getCount, and an empty result gives an empty list rather than null.
          final List<EntityDefault> _result = new ArrayList<EntityDefault>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final String _tmpAppName;
            if (_cursor.isNull(_cursorIndexOfAppName)) {
              _tmpAppName = null;
            } else {
              _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            }
            final String _tmpDefaultHome;
            if (_cursor.isNull(_cursorIndexOfDefaultHome)) {
              _tmpDefaultHome = null;
            } else {
              _tmpDefaultHome = _cursor.getString(_cursorIndexOfDefaultHome);
            }
            final String _tmpAppLabel;
            if (_cursor.isNull(_cursorIndexOfAppLabel)) {
              _tmpAppLabel = null;
            } else {
              _tmpAppLabel = _cursor.getString(_cursorIndexOfAppLabel);
            }
            final boolean _tmpIsDefault;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp != 0;
            _result.add(new EntityDefault(_tmpId,_tmpPackageName,_tmpAppName,_tmpDefaultHome,_tmpAppLabel,_tmpIsDefault));
          }
          return _result;
        } finally {
          _cursor.close();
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
    }, $completion);
  }

  /**
   * Reports that this database needs no auto-migration spec classes; Collections.emptyList is
   * immutable, so callers cannot add to the returned list.
   */
  public static List<Class<?>> getRequiredAutoMigrationSpecs() {
    return Collections.emptyList();
  }

  // Rebuilds a string from a slice of the XOR-masked table.
  private static String decode(int start, int end, int key) {
    // Reads the outer table only; the result length is end minus start, so decode(0, 55, key)
    // builds 55 characters, each the entry XOR key cut to 16 bits by the char cast.
    char[] chars = new char[end - start];
    for (int i = 0; i < end - start; i++) {
      chars[i] = (char) (encoded[start + i] ^ key);
    }
    return new String(chars);
  }
}
