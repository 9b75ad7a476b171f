/*
 * Opens SQLite databases under a caller-chosen base path instead of the app's default database
 * directory. getDatabasePath joins basePath and the name, and creates missing parent directories.
 * Both openOrCreateDatabase overloads open that path and create the file if it is missing, so code
 * opening databases through this wrapper lands under basePath.
 */
package app.identifier;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

class DatabaseContext extends ContextWrapper {
    private String basePath;

    public DatabaseContext(Context base, String basePath) {
        super(base);
        this.basePath = basePath;
    }

    @Override
    public File getDatabasePath(String name) {
        // basePath is joined by plain concatenation, so it needs a trailing separator: "/data/x/"
        // plus "ids.db" gives "/data/x/ids.db", but "/data/x" would give "/data/xids.db".
        File result = new File(basePath + name);
        if (!result.getParentFile().exists() && !result.getParentFile().isDirectory()) {
            result.getParentFile().mkdirs();
        }
        return result;
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode,
                                               SQLiteDatabase.CursorFactory factory) {
        // The mode argument plays no part; the database is opened with create-if-missing and
        // without localized collators.
        return SQLiteDatabase.openDatabase(
                getDatabasePath(name).getAbsolutePath(), factory,
                SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode,
                                               SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        // The error handler argument is not passed on, so this overload opens the database exactly
        // as the three-argument one does.
        return SQLiteDatabase.openDatabase(
                getDatabasePath(name).getAbsolutePath(), factory,
                SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    }
}
