/*
 * Reads and writes EntityForDB rows through one shared RoomDatabase. The constructor builds three
 * statement adapters, for insert, delete-by-key and update-by-key, that bind an entity's fields to
 * SQL parameters. Each write method wraps its adapter call in a transaction. The two query methods
 * turn cursor rows back into entities, keeping SQL NULL as Java null and storing the Boolean
 * favorite flag as INTEGER 1, 0 or NULL.
 */
package lol.ferarri.ronchrover.modapp.roomdb;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoForDB_Impl implements DaoForDB {
  // Every adapter and query goes through this database, so all of them share its connection and
  // transaction state.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EntityForDB> __insertionAdapterOfEntityForDB;

  private final EntityDeletionOrUpdateAdapter<EntityForDB> __deletionAdapterOfEntityForDB;

  private final EntityDeletionOrUpdateAdapter<EntityForDB> __updateAdapterOfEntityForDB;

  // Each adapter pairs one fixed SQL string with a bind routine; the adapters are built once here
  // and reused for every call.
  public DaoForDB_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEntityForDB = new EntityInsertionAdapter<EntityForDB>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: inserting a modId that already exists replaces that row. The bound modId is
        // always used as given, so a value of 0 is stored as 0.
        return "INSERT OR REPLACE INTO `EntityForDB` (`modId`,`modName`,`modDescription`,`modIsFavorite`,`modSrcImage`,`modSrcFile`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityForDB value) {
        // modId comes from a primitive getter and is always bound as a number; the nullable text
        // fields below bind NULL in place of a missing value.
        stmt.bindLong(1, value.getModId());
        if (value.getModName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModName());
        }
        if (value.getModDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModDescription());
        }
        // The three-state flag maps null to NULL, true to 1 and false to 0, so a row can record
        // that the flag is unset as well as its yes or no value.
        final Integer _tmp;
        if (value.getModIsFavorite() == null) {
          _tmp = null;
        } else {
          _tmp = value.getModIsFavorite() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getModSrcImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getModSrcImage());
        }
        if (value.getModSrcFile() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getModSrcFile());
        }
      }
    };
    // Deletes by primary key only, so every other field of the passed entity is ignored; an entity
    // whose modId matches no row deletes nothing.
    this.__deletionAdapterOfEntityForDB = new EntityDeletionOrUpdateAdapter<EntityForDB>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `EntityForDB` WHERE `modId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityForDB value) {
        stmt.bindLong(1, value.getModId());
      }
    };
    this.__updateAdapterOfEntityForDB = new EntityDeletionOrUpdateAdapter<EntityForDB>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure undo this statement and throw, instead of replacing
        // or skipping rows.
        return "UPDATE OR ABORT `EntityForDB` SET `modId` = ?,`modName` = ?,`modDescription` = ?,`modIsFavorite` = ?,`modSrcImage` = ?,`modSrcFile` = ? WHERE `modId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityForDB value) {
        // modId is bound twice, at position 1 for SET and at 7 for WHERE, from the same getter. An
        // update therefore rewrites the row that already has this key and can never move a row to
        // a new key.
        stmt.bindLong(1, value.getModId());
        if (value.getModName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModName());
        }
        if (value.getModDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModDescription());
        }
        final Integer _tmp;
        if (value.getModIsFavorite() == null) {
          _tmp = null;
        } else {
          _tmp = value.getModIsFavorite() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getModSrcImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getModSrcImage());
        }
        if (value.getModSrcFile() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getModSrcFile());
        }
        // Binds the WHERE key; if no row has this modId, the update changes nothing and raises no
        // error.
        stmt.bindLong(7, value.getModId());
      }
    };
  }

  // The transaction is marked successful only after the adapter returns, so an exception from
  // insert skips that call and endTransaction rolls the write back.
  @Override
  public void insertMod(EntityForDB mod) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEntityForDB.insert(mod);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMod(EntityForDB mod) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter's count of affected rows is dropped, so callers cannot tell whether a matching
      // row existed.
      __deletionAdapterOfEntityForDB.handle(mod);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMod(EntityForDB mod) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same pattern as deleteMod: a missing row is silently skipped, and a failure rolls back
      // through endTransaction.
      __updateAdapterOfEntityForDB.handle(mod);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<EntityForDB> getAllMod() {
    // The lowercase table name still matches EntityForDB because SQLite compares identifiers
    // without regard to case.
    final String _sql = "SELECT * FROM entityfordb";
    // The query object is borrowed with zero arguments and handed back by release in the finally
    // block, even when mapping a row throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so the column order of SELECT
      // * does not matter; a missing column throws here, before any row is read.
      final int _cursorIndexOfModId = CursorUtil.getColumnIndexOrThrow(_cursor, "modId");
      final int _cursorIndexOfModName = CursorUtil.getColumnIndexOrThrow(_cursor, "modName");
      final int _cursorIndexOfModDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "modDescription");
      final int _cursorIndexOfModIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "modIsFavorite");
      final int _cursorIndexOfModSrcImage = CursorUtil.getColumnIndexOrThrow(_cursor, "modSrcImage");
      final int _cursorIndexOfModSrcFile = CursorUtil.getColumnIndexOrThrow(_cursor, "modSrcFile");
      // The list is presized to the cursor's row count; an empty table gives an empty list, never
      // null.
      final List<EntityForDB> _result = new ArrayList<EntityForDB>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EntityForDB _item;
        _item = new EntityForDB();
        final long _tmpModId;
        _tmpModId = _cursor.getLong(_cursorIndexOfModId);
        _item.setModId(_tmpModId);
        final String _tmpModName;
        if (_cursor.isNull(_cursorIndexOfModName)) {
          _tmpModName = null;
        } else {
          _tmpModName = _cursor.getString(_cursorIndexOfModName);
        }
        _item.setModName(_tmpModName);
        final String _tmpModDescription;
        if (_cursor.isNull(_cursorIndexOfModDescription)) {
          _tmpModDescription = null;
        } else {
          _tmpModDescription = _cursor.getString(_cursorIndexOfModDescription);
        }
        _item.setModDescription(_tmpModDescription);
        final Boolean _tmpModIsFavorite;
        final Integer _tmp;
        // Reading reverses the bind mapping: NULL stays null, 0 becomes false, and any other value
        // is true, so a stored 2 reads back as true.
        if (_cursor.isNull(_cursorIndexOfModIsFavorite)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfModIsFavorite);
        }
        if (_tmp == null) {
          _tmpModIsFavorite = null;
        } else {
          _tmpModIsFavorite = _tmp != 0;
        }
        _item.setModIsFavorite(_tmpModIsFavorite);
        final String _tmpModSrcImage;
        if (_cursor.isNull(_cursorIndexOfModSrcImage)) {
          _tmpModSrcImage = null;
        } else {
          _tmpModSrcImage = _cursor.getString(_cursorIndexOfModSrcImage);
        }
        _item.setModSrcImage(_tmpModSrcImage);
        final String _tmpModSrcFile;
        if (_cursor.isNull(_cursorIndexOfModSrcFile)) {
          _tmpModSrcFile = null;
        } else {
          _tmpModSrcFile = _cursor.getString(_cursorIndexOfModSrcFile);
        }
        _item.setModSrcFile(_tmpModSrcFile);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, and both run on success and on
      // failure alike.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public EntityForDB getModById(long modId) {
    // The lowercase modid matches the modId column through SQLite's case-insensitive identifiers;
    // the single parameter is bound at index 1 just below.
    final String _sql = "SELECT * FROM entityfordb WHERE modid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, modId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfModId = CursorUtil.getColumnIndexOrThrow(_cursor, "modId");
      final int _cursorIndexOfModName = CursorUtil.getColumnIndexOrThrow(_cursor, "modName");
      final int _cursorIndexOfModDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "modDescription");
      final int _cursorIndexOfModIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "modIsFavorite");
      final int _cursorIndexOfModSrcImage = CursorUtil.getColumnIndexOrThrow(_cursor, "modSrcImage");
      final int _cursorIndexOfModSrcFile = CursorUtil.getColumnIndexOrThrow(_cursor, "modSrcFile");
      final EntityForDB _result;
      // Only the first row is read; modId is the primary key, so at most one row can match in any
      // case.
      if (_cursor.moveToFirst()) {
        _result = new EntityForDB();
        final long _tmpModId;
        _tmpModId = _cursor.getLong(_cursorIndexOfModId);
        _result.setModId(_tmpModId);
        final String _tmpModName;
        if (_cursor.isNull(_cursorIndexOfModName)) {
          _tmpModName = null;
        } else {
          _tmpModName = _cursor.getString(_cursorIndexOfModName);
        }
        _result.setModName(_tmpModName);
        final String _tmpModDescription;
        if (_cursor.isNull(_cursorIndexOfModDescription)) {
          _tmpModDescription = null;
        } else {
          _tmpModDescription = _cursor.getString(_cursorIndexOfModDescription);
        }
        _result.setModDescription(_tmpModDescription);
        final Boolean _tmpModIsFavorite;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfModIsFavorite)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfModIsFavorite);
        }
        if (_tmp == null) {
          _tmpModIsFavorite = null;
        } else {
          _tmpModIsFavorite = _tmp != 0;
        }
        _result.setModIsFavorite(_tmpModIsFavorite);
        final String _tmpModSrcImage;
        if (_cursor.isNull(_cursorIndexOfModSrcImage)) {
          _tmpModSrcImage = null;
        } else {
          _tmpModSrcImage = _cursor.getString(_cursorIndexOfModSrcImage);
        }
        _result.setModSrcImage(_tmpModSrcImage);
        final String _tmpModSrcFile;
        if (_cursor.isNull(_cursorIndexOfModSrcFile)) {
          _tmpModSrcFile = null;
        } else {
          _tmpModSrcFile = _cursor.getString(_cursorIndexOfModSrcFile);
        }
        _result.setModSrcFile(_tmpModSrcFile);
      } else {
        // A key with no matching row gives null rather than an exception, so callers must check
        // the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
