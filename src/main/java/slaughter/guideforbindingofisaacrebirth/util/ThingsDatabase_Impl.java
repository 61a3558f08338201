/*
 * Sets up the Room database for a single `things` table at schema version 2 and hands out its
 * data-access object. `createOpenHelper` wraps a `RoomOpenHelper` delegate in the configured
 * SQLite open helper. The delegate creates, drops and checks the schema, and on open stores the
 * database and starts invalidation tracking. `clearAllTables` empties the table and compacts the
 * file. `thingDao` lazily builds one shared `ThingDao_Impl` bound to this database.
 */
package slaughter.guideforbindingofisaacrebirth.util;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class ThingsDatabase_Impl extends ThingsDatabase {
  /**
   * Volatile so a DAO published by one thread is seen fully built by others in the lock-free first
   * check of `thingDao`.
   */
  private volatile ThingDao _thingDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // `RoomOpenHelper` calls this delegate to create, open or migrate the file at version 2. It
    // compares the hash stored in `room_master_table` with the first string passed at the end of
    // this call.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Thirty-six columns. `uid` is the only NOT NULL column and the primary key, and every
        // other column is nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `things` (`uid` INTEGER NOT NULL, `name` TEXT, `secondname` TEXT, `url` TEXT, `desc` TEXT, `type` TEXT, `method` TEXT, `floor` TEXT, `bugs` TEXT, `tips` TEXT, `message` TEXT, `effect` TEXT, `image` TEXT, `recharge` TEXT, `tags` TEXT, `pool` TEXT, `id` TEXT, `notes` TEXT, `meaning` TEXT, `paper` TEXT, `behavior` TEXT, `champion` TEXT, `trivia` TEXT, `conditions` TEXT, `goal` TEXT, `unlocked_by` TEXT, `unlocks` TEXT, `actual_character` TEXT, `force_no_related` TEXT, `head` TEXT, `afterbirth` TEXT, `afterbirthurl` TEXT, `afterbirthplus` TEXT, `extra` TEXT, `antibirth` TEXT, `repentance` TEXT, PRIMARY KEY(`uid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The single row with id 42 holds the identity hash. INSERT OR REPLACE keeps it one row if
        // this runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"22b74664f40e9f799090398b28aefa33\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only `things` is dropped, so `room_master_table` and its hash survive a destructive
        // reset.
        _db.execSQL("DROP TABLE IF EXISTS `things`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // `mCallbacks` is null when no callbacks were registered, so the loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before tracker setup and user callbacks, so both see an open
        // handle.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected schema to match `createAllTables`. Capacity 36 equals the column
        // count, and only `uid` has notNull true and primary-key position 1.
        final HashMap<String, TableInfo.Column> _columnsThings = new HashMap<String, TableInfo.Column>(36);
        _columnsThings.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsThings.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsThings.put("secondname", new TableInfo.Column("secondname", "TEXT", false, 0));
        _columnsThings.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsThings.put("desc", new TableInfo.Column("desc", "TEXT", false, 0));
        _columnsThings.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsThings.put("method", new TableInfo.Column("method", "TEXT", false, 0));
        _columnsThings.put("floor", new TableInfo.Column("floor", "TEXT", false, 0));
        _columnsThings.put("bugs", new TableInfo.Column("bugs", "TEXT", false, 0));
        _columnsThings.put("tips", new TableInfo.Column("tips", "TEXT", false, 0));
        _columnsThings.put("message", new TableInfo.Column("message", "TEXT", false, 0));
        _columnsThings.put("effect", new TableInfo.Column("effect", "TEXT", false, 0));
        _columnsThings.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsThings.put("recharge", new TableInfo.Column("recharge", "TEXT", false, 0));
        _columnsThings.put("tags", new TableInfo.Column("tags", "TEXT", false, 0));
        _columnsThings.put("pool", new TableInfo.Column("pool", "TEXT", false, 0));
        _columnsThings.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsThings.put("notes", new TableInfo.Column("notes", "TEXT", false, 0));
        _columnsThings.put("meaning", new TableInfo.Column("meaning", "TEXT", false, 0));
        _columnsThings.put("paper", new TableInfo.Column("paper", "TEXT", false, 0));
        _columnsThings.put("behavior", new TableInfo.Column("behavior", "TEXT", false, 0));
        _columnsThings.put("champion", new TableInfo.Column("champion", "TEXT", false, 0));
        _columnsThings.put("trivia", new TableInfo.Column("trivia", "TEXT", false, 0));
        _columnsThings.put("conditions", new TableInfo.Column("conditions", "TEXT", false, 0));
        _columnsThings.put("goal", new TableInfo.Column("goal", "TEXT", false, 0));
        _columnsThings.put("unlocked_by", new TableInfo.Column("unlocked_by", "TEXT", false, 0));
        _columnsThings.put("unlocks", new TableInfo.Column("unlocks", "TEXT", false, 0));
        _columnsThings.put("actual_character", new TableInfo.Column("actual_character", "TEXT", false, 0));
        _columnsThings.put("force_no_related", new TableInfo.Column("force_no_related", "TEXT", false, 0));
        _columnsThings.put("head", new TableInfo.Column("head", "TEXT", false, 0));
        _columnsThings.put("afterbirth", new TableInfo.Column("afterbirth", "TEXT", false, 0));
        _columnsThings.put("afterbirthurl", new TableInfo.Column("afterbirthurl", "TEXT", false, 0));
        _columnsThings.put("afterbirthplus", new TableInfo.Column("afterbirthplus", "TEXT", false, 0));
        _columnsThings.put("extra", new TableInfo.Column("extra", "TEXT", false, 0));
        _columnsThings.put("antibirth", new TableInfo.Column("antibirth", "TEXT", false, 0));
        _columnsThings.put("repentance", new TableInfo.Column("repentance", "TEXT", false, 0));
        // The expected table has no foreign keys and no indices, so any found in the file cause a
        // mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysThings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThings = new TableInfo("things", _columnsThings, _foreignKeysThings, _indicesThings);
        final TableInfo _existingThings = TableInfo.read(_db, "things");
        // `TableInfo` equality compares columns, foreign keys and indices. Any difference, such as
        // an extra column left by a migration, fails the open with both layouts in the message.
        if (! _infoThings.equals(_existingThings)) {
          throw new IllegalStateException("Migration didn't properly handle things(slaughter.guideforbindingofisaacrebirth.util.NewThing).\n"
                  + " Expected:\n" + _infoThings + "\n"
                  + " Found:\n" + _existingThings);
        }
      }
    }, "22b74664f40e9f799090398b28aefa33", "f763c051945f69642ae64277a5ad6620");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the real helper, so the storage backend is chosen
    // by the caller's configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only `things` is observed, so only writes to that table notify observers.
    return new InvalidationTracker(this, "things");
  }

  @Override
  public void clearAllTables() {
    // Fails fast on the main thread, because the delete and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction that is marked successful only after `execSQL` returns. A
      // thrown error therefore rolls it back in `finally`.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `things`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends, so the deleted pages are written from the
      // WAL into the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped if an outer transaction is still
      // open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ThingDao thingDao() {
    // Double-checked locking means most calls return without locking. The second null check inside
    // the lock stops two threads from each building a DAO.
    if (_thingDao != null) {
      return _thingDao;
    } else {
      synchronized(this) {
        if(_thingDao == null) {
          _thingDao = new ThingDao_Impl(this);
        }
        return _thingDao;
      }
    }
  }
}
