/*
 * Provides the concrete Room database behind DeploymentDatabase, covering three tables:
 * `form_entity`, `form_rules_entity` and `feedback_entity`. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops, validates and opens the schema, and
 * createInvalidationTracker registers the same three table names for change notification. Each SQL
 * write checks whether the handle is a framework SQLiteDatabase and, if so, sends the statement
 * through the New Relic SQLiteInstrumentation wrapper; the SQL text is identical on both paths.
 * The DAO is built lazily and shared by every caller of deploymentDao.
 */
package com.oblanor.oblanor_android_sdk.data.localdb;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Instrumented
public final class DeploymentDatabase_Impl extends DeploymentDatabase {
  /**
   * Kept volatile so the unsynchronized null check in deploymentDao sees a fully published
   * instance written by another thread.
   */
  private volatile DeploymentDao _deploymentDao;

  @Override
  public void clearAllTables() {
    // Wipes the three tables, which is blocking disk work, so the base-class check stops it from
    // running on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction: if any of them throws, setTransactionSuccessful
      // is skipped and endTransaction rolls every delete back.
      super.beginTransaction();
      // The (Object) cast allows the instanceof test against SQLiteDatabase; only a matching
      // handle takes the instrumented branch.
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `form_entity`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `form_entity`");      }

      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `form_rules_entity`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `form_rules_entity`");      }

      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `feedback_entity`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `feedback_entity`");      }

      super.setTransactionSuccessful();
    } finally {
      // The finally block runs even after a failed delete, so the checkpoint and VACUUM below are
      // also attempted after a rollback.
      super.endTransaction();
      // Forces a full WAL checkpoint so the deletes reach the main database file before VACUUM;
      // the cursor is closed at once because its result is unused.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open, for example when clearAllTables is called from inside another transaction.
      if (!_db.inTransaction()) {
        if (!((Object) _db instanceof SQLiteDatabase)) {

          _db.execSQL("VACUUM");
        } else { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM"); }
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views exist, so both maps are empty and sized 0.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified only for changes to these three table names; a table added to the
    // schema must also be added here to be tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "form_entity","form_rules_entity","feedback_entity");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 7 passed to the delegate is the schema version RoomOpenHelper compares with the version
    // stored on disk to decide between create, migrate or destructive rebuild.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // `localID` is a NOT NULL text primary key, and `dateTimeFormAdded` is the only other
          // required column; the rest may be null.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `form_entity` (`localID` TEXT NOT NULL, `blockRules` TEXT, `blocks` TEXT, `cip` TEXT, `errors` TEXT, `host` TEXT, `layout` TEXT, `pageMap` TEXT, `streamProperties` TEXT, `requiredMap` TEXT, `sendOptions` TEXT, `surveyKey` TEXT, `text` TEXT, `theme` TEXT, `themeCustom` TEXT, `dateTimeFormAdded` TEXT NOT NULL, PRIMARY KEY(`localID`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `form_entity` (`localID` TEXT NOT NULL, `blockRules` TEXT, `blocks` TEXT, `cip` TEXT, `errors` TEXT, `host` TEXT, `layout` TEXT, `pageMap` TEXT, `streamProperties` TEXT, `requiredMap` TEXT, `sendOptions` TEXT, `surveyKey` TEXT, `text` TEXT, `theme` TEXT, `themeCustom` TEXT, `dateTimeFormAdded` TEXT NOT NULL, PRIMARY KEY(`localID`))");        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // The primary key here is `localId`, spelled differently from `localID` in form_entity;
          // the validation map must use the same spelling, or schema checks fail.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `form_rules_entity` (`localId` TEXT NOT NULL, `rule_id` TEXT NOT NULL, `form_key` TEXT NOT NULL, `percentage` TEXT, `trigger` TEXT NOT NULL, `session` INTEGER NOT NULL, `target` TEXT, `date` TEXT, `clock` TEXT, `isWebView` INTEGER, `dateTimeRuleAdded` TEXT NOT NULL, `shownTimestamp` TEXT, `events` TEXT NOT NULL, `domain` TEXT NOT NULL, PRIMARY KEY(`localId`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `form_rules_entity` (`localId` TEXT NOT NULL, `rule_id` TEXT NOT NULL, `form_key` TEXT NOT NULL, `percentage` TEXT, `trigger` TEXT NOT NULL, `session` INTEGER NOT NULL, `target` TEXT, `date` TEXT, `clock` TEXT, `isWebView` INTEGER, `dateTimeRuleAdded` TEXT NOT NULL, `shownTimestamp` TEXT, `events` TEXT NOT NULL, `domain` TEXT NOT NULL, PRIMARY KEY(`localId`))");        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // AUTOINCREMENT lets SQLite assign `id`, so inserts can leave it null, and deleted ids
          // are not reused.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `feedback_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `feedbackPostModel` TEXT NOT NULL)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `feedback_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `feedbackPostModel` TEXT NOT NULL)");        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // The master table holds the identity hash that RoomOpenHelper reads on later opens to
          // detect a schema mismatch.
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // INSERT OR REPLACE on a fixed id keeps exactly one row, overwriting any earlier hash;
          // the value must equal the identity hash passed to RoomOpenHelper below.
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1908721fbb8f68e59a2e14ed4584d98f')");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1908721fbb8f68e59a2e14ed4584d98f')");        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `form_entity`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `form_entity`");        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `form_rules_entity`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `form_rules_entity`");        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `feedback_entity`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `feedback_entity`");        }
        // Registered callbacks are told after the drops, so a callback can react to data that has
        // just been lost.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the tracker is initialized and before callbacks run, so both
        // already see an open database.
        mDatabase = _db;
        // The tracker is set up ahead of the user callbacks, so observers registered from onOpen
        // already receive invalidations.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers before migrations run; in this schema it
        // finds none.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 16 matches the sixteen columns put below.
        final HashMap<String, TableInfo.Column> _columnsFormEntity = new HashMap<String, TableInfo.Column>(16);
        // Column arguments are name, SQL type, NOT NULL flag, primary-key position (0 when not
        // part of the key) and default value; here `localID` is required and is key column 1.
        _columnsFormEntity.put("localID", new TableInfo.Column("localID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormEntity.put("blockRules", new TableInfo.Column("blockRules", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormEntity.put("blocks", new TableInfo.Column("blocks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormEntity.put("cip", new TableInfo.Column("cip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormEntity.put("errors", new TableInfo.Column("errors", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormEntity.put("host", new TableInfo.Column("host", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormEntity.put("layout", new TableInfo.Column("layout", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormEntity.put("pageMap", new TableInfo.Column("pageMap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormEntity.put("streamProperties", new TableInfo.Column("streamProperties", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormEntity.put("requiredMap", new TableInfo.Column("requiredMap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormEntity.put("sendOptions", new TableInfo.Column("sendOptions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormEntity.put("surveyKey", new TableInfo.Column("surveyKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormEntity.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormEntity.put("theme", new TableInfo.Column("theme", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormEntity.put("themeCustom", new TableInfo.Column("themeCustom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormEntity.put("dateTimeFormAdded", new TableInfo.Column("dateTimeFormAdded", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared, so both sets are empty; an added index or
        // foreign key must appear both here and in the CREATE statement.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFormEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFormEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFormEntity = new TableInfo("form_entity", _columnsFormEntity, _foreignKeysFormEntity, _indicesFormEntity);
        final TableInfo _existingFormEntity = TableInfo.read(_db, "form_entity");
        if (!_infoFormEntity.equals(_existingFormEntity)) {
          // The message names the table and its entity class, then prints the expected and found
          // schemas so a failed migration can be diagnosed.
          return new RoomOpenHelper.ValidationResult(false, "form_entity(com.oblanor.oblanor_android_sdk.data.localdb.model.FormEntity).\n"
                  + " Expected:\n" + _infoFormEntity + "\n"
                  + " Found:\n" + _existingFormEntity);
        }
        // Capacity 14 matches the fourteen columns put below.
        final HashMap<String, TableInfo.Column> _columnsFormRulesEntity = new HashMap<String, TableInfo.Column>(14);
        _columnsFormRulesEntity.put("localId", new TableInfo.Column("localId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormRulesEntity.put("rule_id", new TableInfo.Column("rule_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormRulesEntity.put("form_key", new TableInfo.Column("form_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormRulesEntity.put("percentage", new TableInfo.Column("percentage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormRulesEntity.put("trigger", new TableInfo.Column("trigger", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // `session` and `isWebView` are the only INTEGER columns; `session` is NOT NULL and
        // `isWebView` may be null, matching the CREATE statement.
        _columnsFormRulesEntity.put("session", new TableInfo.Column("session", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormRulesEntity.put("target", new TableInfo.Column("target", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormRulesEntity.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormRulesEntity.put("clock", new TableInfo.Column("clock", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormRulesEntity.put("isWebView", new TableInfo.Column("isWebView", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormRulesEntity.put("dateTimeRuleAdded", new TableInfo.Column("dateTimeRuleAdded", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormRulesEntity.put("shownTimestamp", new TableInfo.Column("shownTimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormRulesEntity.put("events", new TableInfo.Column("events", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormRulesEntity.put("domain", new TableInfo.Column("domain", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFormRulesEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFormRulesEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFormRulesEntity = new TableInfo("form_rules_entity", _columnsFormRulesEntity, _foreignKeysFormRulesEntity, _indicesFormRulesEntity);
        final TableInfo _existingFormRulesEntity = TableInfo.read(_db, "form_rules_entity");
        if (!_infoFormRulesEntity.equals(_existingFormRulesEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "form_rules_entity(com.oblanor.oblanor_android_sdk.data.localdb.model.FormRulesEntity).\n"
                  + " Expected:\n" + _infoFormRulesEntity + "\n"
                  + " Found:\n" + _existingFormRulesEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsFeedbackEntity = new HashMap<String, TableInfo.Column>(2);
        // `id` is primary-key column 1 but carries no NOT NULL flag, because the CREATE statement
        // declares it without NOT NULL.
        _columnsFeedbackEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedbackEntity.put("feedbackPostModel", new TableInfo.Column("feedbackPostModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedbackEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedbackEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedbackEntity = new TableInfo("feedback_entity", _columnsFeedbackEntity, _foreignKeysFeedbackEntity, _indicesFeedbackEntity);
        final TableInfo _existingFeedbackEntity = TableInfo.read(_db, "feedback_entity");
        if (!_infoFeedbackEntity.equals(_existingFeedbackEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "feedback_entity(com.oblanor.oblanor_android_sdk.data.localdb.model.FeedbackEntity).\n"
                  + " Expected:\n" + _infoFeedbackEntity + "\n"
                  + " Found:\n" + _existingFeedbackEntity);
        }
        // Reached only when all three tables match; the null message means there is nothing to
        // report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1908721fbb8f68e59a2e14ed4584d98f", "6183fd836a4df1dc33f0643a5b1cce87");
    // The helper gets the configured context, database name and the callback above, and the
    // factory from the configuration builds the actual helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public DeploymentDao deploymentDao() {
    // Fast path without locking once the DAO exists; the second check inside the lock stops two
    // threads from each building one.
    if (_deploymentDao != null) {
      return _deploymentDao;
    } else {
      synchronized(this) {
        if(_deploymentDao == null) {
          _deploymentDao = new DeploymentDao_Impl(this);
        }
        return _deploymentDao;
      }
    }
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are declared, so the list is empty.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // A fresh empty set, since no auto-migration needs a spec class.
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the converter classes it reports, so Room can check that each one was
    // supplied when the database is built.
    _typeConvertersMap.put(DeploymentDao.class, DeploymentDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
