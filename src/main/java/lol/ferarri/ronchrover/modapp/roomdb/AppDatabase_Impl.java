/*
 * Builds and manages the Room database for the single EntityForDB table at schema version 1. The
 * base class uses createOpenHelper to get a SQLite helper whose callback creates, drops, checks
 * and opens that table. It uses createInvalidationTracker to watch that table for changes.
 * clearAllTables empties the table, and modDBDao lazily creates one DaoForDB_Impl that shares this
 * database object.
 */
package lol.ferarri.ronchrover.modapp.roomdb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Set on the first modDBDao call and reused after that; volatile so that a thread skipping the
  // lock still sees a fully built DAO.
  private volatile DaoForDB _daoForDB;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first hash string passed to RoomOpenHelper is the same one that createAllTables writes
    // into room_master_table, so the two must be changed together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only modId is NOT NULL, and it alone is the primary key; the other five columns accept
        // NULL, which matches the nullable fields the DAO binds.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EntityForDB` (`modId` INTEGER NOT NULL, `modName` TEXT, `modDescription` TEXT, `modIsFavorite` INTEGER, `modSrcImage` TEXT, `modSrcFile` TEXT, PRIMARY KEY(`modId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '24a924a1fe0deddd7d701e42e25cb32c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `EntityForDB`");
        // After the table is dropped, each registered callback is told that a destructive
        // migration happened; a null callback list skips this notice.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference and invalidation tracker are set before the callbacks run, so a
        // callback that queries or observes tables finds them ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Rebuilds the expected schema column by column: type, NOT NULL flag and primary key
        // position (1 for modId, 0 for the rest), with no defaults, foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsEntityForDB = new HashMap<String, TableInfo.Column>(6);
        _columnsEntityForDB.put("modId", new TableInfo.Column("modId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityForDB.put("modName", new TableInfo.Column("modName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityForDB.put("modDescription", new TableInfo.Column("modDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityForDB.put("modIsFavorite", new TableInfo.Column("modIsFavorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityForDB.put("modSrcImage", new TableInfo.Column("modSrcImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityForDB.put("modSrcFile", new TableInfo.Column("modSrcFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEntityForDB = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEntityForDB = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEntityForDB = new TableInfo("EntityForDB", _columnsEntityForDB, _foreignKeysEntityForDB, _indicesEntityForDB);
        // The table as read from the file must equal the expected one exactly; any difference,
        // such as modName becoming NOT NULL, returns a failed result whose message prints both
        // versions.
        final TableInfo _existingEntityForDB = TableInfo.read(_db, "EntityForDB");
        if (!_infoEntityForDB.equals(_existingEntityForDB)) {
          return new RoomOpenHelper.ValidationResult(false, "EntityForDB(lol.ferarri.ronchrover.modapp.roomdb.EntityForDB).\n"
                  + " Expected:\n" + _infoEntityForDB + "\n"
                  + " Found:\n" + _existingEntityForDB);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "24a924a1fe0deddd7d701e42e25cb32c", "367d10ce7d91c1a83570e33323490f23");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so EntityForDB is the only table whose changes the
    // tracker reports.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "EntityForDB");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `EntityForDB`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after endTransaction; VACUUM is skipped while an outer
      // transaction is still open, because SQLite refuses VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DaoForDB modDBDao() {
    // Double-checked locking: the unlocked read handles the usual case, and the second null check
    // under the lock keeps two threads from each creating a DAO.
    if (_daoForDB != null) {
      return _daoForDB;
    } else {
      synchronized(this) {
        if(_daoForDB == null) {
          _daoForDB = new DaoForDB_Impl(this);
        }
        return _daoForDB;
      }
    }
  }
}
