/*
 * Stores and loads three kinds of records in the SQLite tables form_entity, form_rules_entity and
 * feedback_entity through Room. Insert and update adapters turn an entity's fields into bound
 * statement arguments, and the read methods turn cursor rows back into entities. A single
 * Converters instance turns the nested object, list and JSON fields into text columns and back, so
 * the same converter pair must be used on both sides. Every write runs inside its own transaction
 * on Room's transaction executor, and every read runs a single query on the query executor. Each
 * method suspends the caller until the work finishes.
 */
package com.oblanor.oblanor_android_sdk.data.localdb;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.JsonObject;
import com.oblanor.oblanor_android_sdk.data.localdb.converters.Converters;
import com.oblanor.oblanor_android_sdk.data.localdb.model.FeedbackEntity;
import com.oblanor.oblanor_android_sdk.data.localdb.model.FormEntity;
import com.oblanor.oblanor_android_sdk.data.localdb.model.FormRulesEntity;
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.ClockModel;
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.DateModel;
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.SendOptions;
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.StreamProperties;
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.TargetModel;
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.ThemeCustom;
import com.oblanor.oblanor_android_sdk.data.models.post.FeedbackPostModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements each DeploymentDao method as a Kotlin suspend function seen from Java. Each one takes
 * a trailing Continuation and returns Object, which is either the result or the coroutine
 * suspension marker that CoroutinesRoom.execute hands back. The adapters and shared statements are
 * all built once, in the constructor, and then reused by every call.
 */
public final class DeploymentDao_Impl implements DeploymentDao {
  /**
   * Database that every adapter, shared statement and query here is bound to. It also supplies the
   * beginTransaction, setTransactionSuccessful and endTransaction calls that wrap each write.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole FormRulesEntity rows with INSERT OR REPLACE, binding all 14 columns from the
   * entity's getters.
   */
  private final EntityInsertionAdapter<FormRulesEntity> __insertionAdapterOfFormRulesEntity;

  /**
   * Writes whole FormEntity rows with INSERT OR REPLACE, binding all 16 columns, several of them
   * through the JSON-style converters.
   */
  private final EntityInsertionAdapter<FormEntity> __insertionAdapterOfFormEntity;

  /**
   * Writes FeedbackEntity rows, binding only the id and the converted feedback model.
   */
  private final EntityInsertionAdapter<FeedbackEntity> __insertionAdapterOfFeedbackEntity;

  /**
   * Rewrites an existing form_entity row in place, matching on localID. It never inserts a missing
   * row.
   */
  private final EntityDeletionOrUpdateAdapter<FormEntity> __updateAdapterOfFormEntity;

  /**
   * Reusable compiled DELETE statement keyed on rule_id. It is acquired for one call and released
   * afterwards, so it is never bound by two callers at once.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRule;

  /**
   * Reusable UPDATE that rewrites every form_rules_entity column except localId, rule_id and
   * shownTimestamp, for the rows matching one rule_id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFormRule;

  /**
   * Reusable UPDATE that changes only shownTimestamp, for all rule rows sharing a form_key.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRuleShownTimestampByFormKey;

  /**
   * Reusable statement that empties form_entity. The rules and feedback tables are left untouched.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearCache;

  /**
   * Reusable statement that empties feedback_entity.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFeedbacks;

  /**
   * One converter instance shared by every bind and read here. A value written through one of its
   * to-string methods is read back through the matching from-string method, so the two must stay
   * inverse to each other.
   */
  private final Converters __converters = new Converters();

  /**
   * Builds all adapters and shared statements up front against the given database. Each anonymous
   * class only supplies its SQL text and, for the adapters, how to bind an entity. The statements
   * themselves are compiled and reused by Room.
   */
  public DeploymentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFormRulesEntity = new EntityInsertionAdapter<FormRulesEntity>(__db) {
      @Override
      public String createQuery() {
        // The placeholder positions follow this column list exactly: localId is 1, domain is 14.
        // Adding, removing or reordering a column means renumbering every bind call below to
        // match. With OR REPLACE, a row that conflicts on a key constraint is replaced rather than
        // causing a failure.
        return "INSERT OR REPLACE INTO `form_rules_entity` (`localId`,`rule_id`,`form_key`,`percentage`,`trigger`,`session`,`target`,`date`,`clock`,`isWebView`,`dateTimeRuleAdded`,`shownTimestamp`,`events`,`domain`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FormRulesEntity value) {
        // Each nullable string getter binds SQL NULL when it returns null, because bindString does
        // not accept a null value. The same pattern repeats for every string column below.
        if (value.getLocalId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getLocalId());
        }
        if (value.getRuleId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getRuleId());
        }
        if (value.getFormKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getFormKey());
        }
        if (value.getPercentage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getPercentage());
        }
        if (value.getTrigger() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTrigger());
        }
        // session is a primitive int, so it is always bound as a number and never as NULL.
        statement.bindLong(6, value.getSession());
        // target, date and clock are stored as text produced by the converters. Whatever string a
        // converter returns is bound, and a null result becomes NULL in the column.
        final String _tmp = __converters.targetModelToString(value.getTarget());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        final String _tmp_1 = __converters.dateLogicToString(value.getDate());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_1);
        }
        final String _tmp_2 = __converters.hourModelToString(value.getClock());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_2);
        }
        // isWebView is a Boolean with three states, stored as an integer: true becomes 1, false
        // becomes 0, and null stays NULL. For example, Boolean.FALSE binds the value 0 at position
        // 10. The read methods map this back by treating any non-zero value as true.
        final Integer _tmp_3;
        if (value.isWebView() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isWebView() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_3);
        }
        if (value.getDateTimeRuleAdded() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getDateTimeRuleAdded());
        }
        if (value.getShownTimestamp() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getShownTimestamp());
        }
        // The events list is flattened to one string by the converter and later restored with
        // fromStringToStringList.
        final String _tmp_4 = __converters.fromStringListToString(value.getEvents());
        if (_tmp_4 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_4);
        }
        if (value.getDomain() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getDomain());
        }
      }
    };
    // Column order here is mirrored by the update adapter's SET list. A column change has to be
    // made in both places, and also in the read methods' constructor call.
    this.__insertionAdapterOfFormEntity = new EntityInsertionAdapter<FormEntity>(__db) {
      @Override
      public String createQuery() {
        // Sixteen placeholders, from localID at position 1 to dateTimeFormAdded at position 16. OR
        // REPLACE swaps out any row whose key conflicts with the new one.
        return "INSERT OR REPLACE INTO `form_entity` (`localID`,`blockRules`,`blocks`,`cip`,`errors`,`host`,`layout`,`pageMap`,`streamProperties`,`requiredMap`,`sendOptions`,`surveyKey`,`text`,`theme`,`themeCustom`,`dateTimeFormAdded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FormEntity value) {
        if (value.getLocalID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getLocalID());
        }
        // blockRules, blocks, pageMap and requiredMap are Gson JsonObjects, each stored as text
        // through fromJsonObjectToString and read back with fromStringToJsonObject.
        final String _tmp = __converters.fromJsonObjectToString(value.getBlockRules());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = __converters.fromJsonObjectToString(value.getBlocks());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        // cip, host, surveyKey, text and theme are plain strings, bound directly or as NULL.
        if (value.getCip() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getCip());
        }
        // errors is a list of untyped objects. It is stored as one text value, and on read it
        // comes back as a List of Object, not as the original element types.
        final String _tmp_2 = __converters.fromObjectListToString(value.getErrors());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        if (value.getHost() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getHost());
        }
        // layout is a list of integers stored as text and rebuilt with fromStringToIntList on
        // read.
        final String _tmp_3 = __converters.fromIntListToString(value.getLayout());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_3);
        }
        final String _tmp_4 = __converters.fromJsonObjectToString(value.getPageMap());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_4);
        }
        // streamProperties, sendOptions and themeCustom are model objects, each serialised to text
        // by its own converter pair.
        final String _tmp_5 = __converters.fromStreamPropertiesToString(value.getStreamProperties());
        if (_tmp_5 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_5);
        }
        final String _tmp_6 = __converters.fromJsonObjectToString(value.getRequiredMap());
        if (_tmp_6 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_6);
        }
        final String _tmp_7 = __converters.fromSendOptionsToString(value.getSendOptions());
        if (_tmp_7 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_7);
        }
        if (value.getSurveyKey() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getSurveyKey());
        }
        if (value.getText() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getText());
        }
        if (value.getTheme() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getTheme());
        }
        final String _tmp_8 = __converters.fromThemeCustomToString(value.getThemeCustom());
        if (_tmp_8 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_8);
        }
        if (value.getDateTimeFormAdded() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getDateTimeFormAdded());
        }
      }
    };
    // The feedback payload lives entirely in the single text column feedbackPostModel. Only the
    // integer id is a separate column.
    this.__insertionAdapterOfFeedbackEntity = new EntityInsertionAdapter<FeedbackEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `feedback_entity` (`id`,`feedbackPostModel`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FeedbackEntity value) {
        // id is a nullable Integer. A null binds NULL, and what the table then stores depends on
        // its schema, not on this code.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        // The whole feedback model becomes one string. getLatestFeedback reverses this with
        // jsonToFeedbackModel.
        final String _tmp = __converters.feedbackModelToString(value.getFeedbackPostModel());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
      }
    };
    // handle(form) binds the entity and runs the UPDATE. It changes only rows whose localID equals
    // the entity's localID, so an entity with no stored row is left unwritten.
    this.__updateAdapterOfFormEntity = new EntityDeletionOrUpdateAdapter<FormEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure throw instead of silently skipping the row. The
        // throw leaves updateForm's transaction without setTransactionSuccessful, so the row is
        // not changed. The WHERE placeholder is position 17, after the 16 SET values.
        return "UPDATE OR ABORT `form_entity` SET `localID` = ?,`blockRules` = ?,`blocks` = ?,`cip` = ?,`errors` = ?,`host` = ?,`layout` = ?,`pageMap` = ?,`streamProperties` = ?,`requiredMap` = ?,`sendOptions` = ?,`surveyKey` = ?,`text` = ?,`theme` = ?,`themeCustom` = ?,`dateTimeFormAdded` = ? WHERE `localID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FormEntity value) {
        // localID is bound both as a SET value at position 1 and as the WHERE key at position 17.
        // Setting it to the same value it is matched on leaves the key unchanged.
        if (value.getLocalID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getLocalID());
        }
        final String _tmp = __converters.fromJsonObjectToString(value.getBlockRules());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = __converters.fromJsonObjectToString(value.getBlocks());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        if (value.getCip() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getCip());
        }
        final String _tmp_2 = __converters.fromObjectListToString(value.getErrors());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        if (value.getHost() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getHost());
        }
        final String _tmp_3 = __converters.fromIntListToString(value.getLayout());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_3);
        }
        final String _tmp_4 = __converters.fromJsonObjectToString(value.getPageMap());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_4);
        }
        final String _tmp_5 = __converters.fromStreamPropertiesToString(value.getStreamProperties());
        if (_tmp_5 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_5);
        }
        final String _tmp_6 = __converters.fromJsonObjectToString(value.getRequiredMap());
        if (_tmp_6 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_6);
        }
        final String _tmp_7 = __converters.fromSendOptionsToString(value.getSendOptions());
        if (_tmp_7 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_7);
        }
        if (value.getSurveyKey() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getSurveyKey());
        }
        if (value.getText() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getText());
        }
        if (value.getTheme() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getTheme());
        }
        final String _tmp_8 = __converters.fromThemeCustomToString(value.getThemeCustom());
        if (_tmp_8 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_8);
        }
        if (value.getDateTimeFormAdded() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getDateTimeFormAdded());
        }
        // Position 17 selects the row. If localID is null, the comparison localID = NULL is never
        // true in SQL, so no row is updated.
        if (value.getLocalID() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getLocalID());
        }
      }
    };
    // Deletes every rule row whose rule_id equals the bound value. A rule_id with no stored rows
    // deletes nothing and does not fail.
    this.__preparedStmtOfDeleteRule = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM form_rules_entity WHERE rule_id = ?";
        return _query;
      }
    };
    // Only the listed columns change. localId, rule_id and shownTimestamp keep their stored
    // values, so a recorded shown time survives a rule refresh.
    this.__preparedStmtOfUpdateFormRule = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // trigger is quoted with backticks because TRIGGER is an SQL keyword. Left unquoted it
        // would break parsing. The twelve placeholders run from form_key at 1 to the rule_id
        // filter at 12.
        final String _query = "UPDATE form_rules_entity SET form_key = ?, percentage = ?, `trigger` = ?, session = ?, target = ?, date = ?, clock = ?, isWebView = ?, dateTimeRuleAdded = ?, events = ?, domain = ? WHERE rule_id = ?";
        return _query;
      }
    };
    // Stamps shownTimestamp on all rule rows with the given form_key at once, not just on one row.
    this.__preparedStmtOfUpdateRuleShownTimestampByFormKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE form_rules_entity SET shownTimestamp = ? WHERE form_key = ?";
        return _query;
      }
    };
    // Removes every cached form row. Rule rows in form_rules_entity remain, so getAllFormsRules
    // can still return rules whose form is gone until a new form is stored.
    this.__preparedStmtOfClearCache = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM form_entity";
        return _query;
      }
    };
    // Removes every stored feedback row, for example after they have been handled elsewhere.
    this.__preparedStmtOfDeleteAllFeedbacks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM feedback_entity";
        return _query;
      }
    };
  }

  /**
   * Stores one feedback record. If a stored row conflicts with its key, the insert adapter's OR
   * REPLACE replaces that row.
   */
  @Override
  public Object insertFeedback(final FeedbackEntity feedbackEntity, final Continuation<? super Unit> $completion) {
    // Passing true makes CoroutinesRoom.execute run the callable on Room's transaction executor,
    // or directly when the calling thread already holds a transaction. The caller suspends until
    // the callable returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The insert sits between beginTransaction and endTransaction. If it throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfFeedbackEntity.insert(feedbackEntity);
          // Marking success must come after the write and before endTransaction. Without it,
          // endTransaction would discard the insert.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // The finally block always closes the transaction, even when the insert throws, so the
          // database is never left with an open transaction.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Stores a whole form row with INSERT OR REPLACE, inside its own transaction. The method
   * completes with Unit.
   */
  @Override
  public Object insertFormData(final FormEntity form, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFormEntity.insert(form);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Stores one FormRulesEntity, passed in as deployment, with INSERT OR REPLACE, in a transaction
   * on the transaction executor.
   */
  @Override
  public Object insertFormRules(final FormRulesEntity deployment,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFormRulesEntity.insert(deployment);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Rewrites a stored form matched by localID. Unlike insertFormData, it leaves a form with no
   * matching row unwritten rather than adding it.
   */
  @Override
  public Object updateForm(final FormEntity form, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, but that count is dropped here, so callers
          // cannot tell whether any row matched.
          __updateAdapterOfFormEntity.handle(form);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Removes all rule rows with this rule_id. A null ruleId matches nothing, because rule_id = NULL
   * is never true in SQL.
   */
  @Override
  public Object deleteRule(final String ruleId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement. The argument is bound before the
        // transaction starts, and the statement is released in the finally block below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRule.acquire();
        int _argIndex = 1;
        // Binding NULL keeps the statement valid for a null argument, but such a call deletes no
        // rows.
        if (ruleId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, ruleId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Releasing comes after endTransaction, so the shared statement returns to reuse only
          // once this call is fully done with it.
          __preparedStmtOfDeleteRule.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Overwrites the stored fields of every rule with this ruleId, using the given values. For
   * example, updateFormRule with ruleId "r1" and isWebView true sets isWebView to 1 on each row
   * where rule_id is "r1". shownTimestamp is left as it was. If no row has that rule_id, nothing
   * changes and no error is raised.
   */
  @Override
  public Object updateFormRule(final String ruleId, final String formKey, final String percentage,
      final String trigger, final int session, final List<TargetModel> target,
      final DateModel date, final ClockModel clock, final Boolean isWebView,
      final String dateTimeRuleAdded, final List<String> events, final String domain,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFormRule.acquire();
        int _argIndex = 1;
        if (formKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, formKey);
        }
        _argIndex = 2;
        if (percentage == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, percentage);
        }
        _argIndex = 3;
        if (trigger == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, trigger);
        }
        _argIndex = 4;
        // session is a primitive int, so it is bound as a number with no null case.
        _stmt.bindLong(_argIndex, session);
        _argIndex = 5;
        final String _tmp = __converters.targetModelToString(target);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 6;
        final String _tmp_1 = __converters.dateLogicToString(date);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp_1);
        }
        _argIndex = 7;
        final String _tmp_2 = __converters.hourModelToString(clock);
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp_2);
        }
        _argIndex = 8;
        // Same three-state mapping as the insert adapter: true becomes 1, false becomes 0, and
        // null becomes NULL.
        final Integer _tmp_3;
        if (isWebView == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = isWebView ? 1 : 0;
        }
        if (_tmp_3 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_3);
        }
        _argIndex = 9;
        if (dateTimeRuleAdded == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, dateTimeRuleAdded);
        }
        _argIndex = 10;
        final String _tmp_4 = __converters.fromStringListToString(events);
        if (_tmp_4 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp_4);
        }
        _argIndex = 11;
        if (domain == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, domain);
        }
        // ruleId is the last placeholder, the WHERE filter, even though it is the first parameter.
        // The argument order and the SQL order differ.
        _argIndex = 12;
        if (ruleId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, ruleId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateFormRule.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Sets shownTime on every rule row whose form_key equals formKey, so all rules for one form
   * share the same shown time after the call. A null formKey updates no rows.
   */
  @Override
  public Object updateRuleShownTimestampByFormKey(final String formKey, final String shownTime,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement SQL puts shownTimestamp first and form_key second, so shownTime binds at 1
        // and formKey at 2, the reverse of the parameter order.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRuleShownTimestampByFormKey.acquire();
        int _argIndex = 1;
        if (shownTime == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, shownTime);
        }
        _argIndex = 2;
        if (formKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, formKey);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateRuleShownTimestampByFormKey.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Empties form_entity in one transaction. The statement has no arguments, so only acquire,
   * execute and release are needed.
   */
  @Override
  public Object clearCache(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearCache.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearCache.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Empties feedback_entity in one transaction. Rules and forms are not affected.
   */
  @Override
  public Object deleteAllFeedbacks(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFeedbacks.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllFeedbacks.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns the feedback row with the highest id, or null when the table is empty. For example,
   * with rows of id 3 and 7 it returns the row with id 7.
   */
  @Override
  public Object getLatestFeedback(final Continuation<? super FeedbackEntity> $completion) {
    // Ordering by id descending and taking one row picks the largest id. Rows with a NULL id sort
    // last in descending order, so one of them is returned only if every id is NULL.
    final String _sql = "SELECT * FROM feedback_entity ORDER BY id DESC LIMIT 1";
    // The query object comes from Room's shared pool, with zero arguments. It is returned to the
    // pool in the finally block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs the read on Room's query executor without opening a transaction. A single
    // SELECT needs none.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FeedbackEntity>() {
      @Override
      public FeedbackEntity call() throws Exception {
        // Runs the pooled query against the database and returns the raw cursor. It is closed in
        // the finally block on every path.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so SELECT * keeps working whatever the table's
          // column order is. A renamed or missing column throws here instead of reading the wrong
          // data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFeedbackPostModel = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackPostModel");
          final FeedbackEntity _result;
          // moveToFirst returns false on an empty result. That is how the method comes to return
          // null rather than throw.
          if (_cursor.moveToFirst()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final FeedbackPostModel _tmpFeedbackPostModel;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFeedbackPostModel)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFeedbackPostModel);
            }
            // A NULL payload column is passed to the converter as null, and its result is used as
            // the feedback model as is.
            _tmpFeedbackPostModel = __converters.jsonToFeedbackModel(_tmp);
            _result = new FeedbackEntity(_tmpId,_tmpFeedbackPostModel);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query is released only after the cursor is closed, so it is not reused
          // while its results are still being read.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns every stored form, in whatever order SQLite yields them, since no ORDER BY is given.
   * An empty table gives an empty list, never null.
   */
  @Override
  public Object getAllForms(final Continuation<? super List<FormEntity>> $completion) {
    final String _sql = "SELECT * FROM form_entity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FormEntity>>() {
      @Override
      public List<FormEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
          final int _cursorIndexOfBlockRules = CursorUtil.getColumnIndexOrThrow(_cursor, "blockRules");
          final int _cursorIndexOfBlocks = CursorUtil.getColumnIndexOrThrow(_cursor, "blocks");
          final int _cursorIndexOfCip = CursorUtil.getColumnIndexOrThrow(_cursor, "cip");
          final int _cursorIndexOfErrors = CursorUtil.getColumnIndexOrThrow(_cursor, "errors");
          final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
          final int _cursorIndexOfLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "layout");
          final int _cursorIndexOfPageMap = CursorUtil.getColumnIndexOrThrow(_cursor, "pageMap");
          final int _cursorIndexOfStreamProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "streamProperties");
          final int _cursorIndexOfRequiredMap = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredMap");
          final int _cursorIndexOfSendOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "sendOptions");
          final int _cursorIndexOfSurveyKey = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyKey");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          final int _cursorIndexOfThemeCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "themeCustom");
          final int _cursorIndexOfDateTimeFormAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeFormAdded");
          // getCount sizes the list once up front, so adding each row never has to grow it.
          final List<FormEntity> _result = new ArrayList<FormEntity>(_cursor.getCount());
          // moveToNext advances from before the first row. Each pass builds one FormEntity, and
          // the loop ends after the last row.
          while (_cursor.moveToNext()) {
            final FormEntity _item;
            final String _tmpLocalID;
            if (_cursor.isNull(_cursorIndexOfLocalID)) {
              _tmpLocalID = null;
            } else {
              _tmpLocalID = _cursor.getString(_cursorIndexOfLocalID);
            }
            final JsonObject _tmpBlockRules;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBlockRules)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBlockRules);
            }
            // Each converted column is read as text, or as null when NULL, and handed to the
            // converter matching its insert-side counterpart.
            _tmpBlockRules = __converters.fromStringToJsonObject(_tmp);
            final JsonObject _tmpBlocks;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBlocks)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfBlocks);
            }
            _tmpBlocks = __converters.fromStringToJsonObject(_tmp_1);
            final String _tmpCip;
            if (_cursor.isNull(_cursorIndexOfCip)) {
              _tmpCip = null;
            } else {
              _tmpCip = _cursor.getString(_cursorIndexOfCip);
            }
            final List<Object> _tmpErrors;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfErrors)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfErrors);
            }
            _tmpErrors = __converters.fromStringToObjectList(_tmp_2);
            final String _tmpHost;
            if (_cursor.isNull(_cursorIndexOfHost)) {
              _tmpHost = null;
            } else {
              _tmpHost = _cursor.getString(_cursorIndexOfHost);
            }
            final List<Integer> _tmpLayout;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLayout)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLayout);
            }
            _tmpLayout = __converters.fromStringToIntList(_tmp_3);
            final JsonObject _tmpPageMap;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPageMap)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPageMap);
            }
            _tmpPageMap = __converters.fromStringToJsonObject(_tmp_4);
            final StreamProperties _tmpStreamProperties;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfStreamProperties)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfStreamProperties);
            }
            _tmpStreamProperties = __converters.fromStringToStreamProperties(_tmp_5);
            final JsonObject _tmpRequiredMap;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfRequiredMap)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfRequiredMap);
            }
            _tmpRequiredMap = __converters.fromStringToJsonObject(_tmp_6);
            final SendOptions _tmpSendOptions;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfSendOptions)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfSendOptions);
            }
            _tmpSendOptions = __converters.fromStringToSendOptions(_tmp_7);
            final String _tmpSurveyKey;
            if (_cursor.isNull(_cursorIndexOfSurveyKey)) {
              _tmpSurveyKey = null;
            } else {
              _tmpSurveyKey = _cursor.getString(_cursorIndexOfSurveyKey);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpTheme;
            if (_cursor.isNull(_cursorIndexOfTheme)) {
              _tmpTheme = null;
            } else {
              _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
            }
            final ThemeCustom _tmpThemeCustom;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfThemeCustom)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfThemeCustom);
            }
            _tmpThemeCustom = __converters.fromStringToThemeCustom(_tmp_8);
            final String _tmpDateTimeFormAdded;
            if (_cursor.isNull(_cursorIndexOfDateTimeFormAdded)) {
              _tmpDateTimeFormAdded = null;
            } else {
              _tmpDateTimeFormAdded = _cursor.getString(_cursorIndexOfDateTimeFormAdded);
            }
            // The constructor arguments follow the table's column order. Changing FormEntity's
            // constructor means changing this call and the one in getForm.
            _item = new FormEntity(_tmpLocalID,_tmpBlockRules,_tmpBlocks,_tmpCip,_tmpErrors,_tmpHost,_tmpLayout,_tmpPageMap,_tmpStreamProperties,_tmpRequiredMap,_tmpSendOptions,_tmpSurveyKey,_tmpText,_tmpTheme,_tmpThemeCustom,_tmpDateTimeFormAdded);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Looks up a rule by rule_id and returns the first matching row, or null if none matches. With
   * several matching rows, the one returned is unspecified because there is no ORDER BY.
   */
  @Override
  public Object searchForExistingRuleId(final String ruleId, final Continuation<? super FormRulesEntity> $completion) {
    // The single placeholder is bound below, before the query is handed to the executor. The
    // pooled query therefore carries its argument with it.
    final String _sql = "SELECT * FROM form_rules_entity WHERE rule_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null ruleId binds NULL, and rule_id = NULL matches no row, so the method returns null.
    if (ruleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ruleId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FormRulesEntity>() {
      @Override
      public FormRulesEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfRuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_id");
          final int _cursorIndexOfFormKey = CursorUtil.getColumnIndexOrThrow(_cursor, "form_key");
          final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
          final int _cursorIndexOfTrigger = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger");
          final int _cursorIndexOfSession = CursorUtil.getColumnIndexOrThrow(_cursor, "session");
          final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfClock = CursorUtil.getColumnIndexOrThrow(_cursor, "clock");
          final int _cursorIndexOfIsWebView = CursorUtil.getColumnIndexOrThrow(_cursor, "isWebView");
          final int _cursorIndexOfDateTimeRuleAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeRuleAdded");
          final int _cursorIndexOfShownTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "shownTimestamp");
          final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "events");
          final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
          final FormRulesEntity _result;
          // Only the first row is used. Any further matches are ignored, and an empty result gives
          // null.
          if (_cursor.moveToFirst()) {
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            final String _tmpRuleId;
            if (_cursor.isNull(_cursorIndexOfRuleId)) {
              _tmpRuleId = null;
            } else {
              _tmpRuleId = _cursor.getString(_cursorIndexOfRuleId);
            }
            final String _tmpFormKey;
            if (_cursor.isNull(_cursorIndexOfFormKey)) {
              _tmpFormKey = null;
            } else {
              _tmpFormKey = _cursor.getString(_cursorIndexOfFormKey);
            }
            final String _tmpPercentage;
            if (_cursor.isNull(_cursorIndexOfPercentage)) {
              _tmpPercentage = null;
            } else {
              _tmpPercentage = _cursor.getString(_cursorIndexOfPercentage);
            }
            final String _tmpTrigger;
            if (_cursor.isNull(_cursorIndexOfTrigger)) {
              _tmpTrigger = null;
            } else {
              _tmpTrigger = _cursor.getString(_cursorIndexOfTrigger);
            }
            final int _tmpSession;
            // session is read with no null check, matching the non-null int that the write path
            // always binds.
            _tmpSession = _cursor.getInt(_cursorIndexOfSession);
            final List<TargetModel> _tmpTarget;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTarget)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTarget);
            }
            _tmpTarget = __converters.jsonToTargetModel(_tmp);
            final DateModel _tmpDate;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDate);
            }
            _tmpDate = __converters.jsonToDateLogic(_tmp_1);
            final ClockModel _tmpClock;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfClock)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfClock);
            }
            _tmpClock = __converters.jsonToHourModel(_tmp_2);
            final Boolean _tmpIsWebView;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsWebView)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsWebView);
            }
            // Turns the stored integer back into a Boolean: NULL gives null, 0 gives false, and
            // any other value gives true. For example, a stored 1 gives true.
            _tmpIsWebView = _tmp_3 == null ? null : _tmp_3 != 0;
            final String _tmpDateTimeRuleAdded;
            if (_cursor.isNull(_cursorIndexOfDateTimeRuleAdded)) {
              _tmpDateTimeRuleAdded = null;
            } else {
              _tmpDateTimeRuleAdded = _cursor.getString(_cursorIndexOfDateTimeRuleAdded);
            }
            final String _tmpShownTimestamp;
            if (_cursor.isNull(_cursorIndexOfShownTimestamp)) {
              _tmpShownTimestamp = null;
            } else {
              _tmpShownTimestamp = _cursor.getString(_cursorIndexOfShownTimestamp);
            }
            final List<String> _tmpEvents;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfEvents)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfEvents);
            }
            _tmpEvents = __converters.fromStringToStringList(_tmp_4);
            final String _tmpDomain;
            if (_cursor.isNull(_cursorIndexOfDomain)) {
              _tmpDomain = null;
            } else {
              _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
            }
            // The argument order matches FormRulesEntity's constructor, which mirrors the table's
            // columns. The two other rule readers make the same call.
            _result = new FormRulesEntity(_tmpLocalId,_tmpRuleId,_tmpFormKey,_tmpPercentage,_tmpTrigger,_tmpSession,_tmpTarget,_tmpDate,_tmpClock,_tmpIsWebView,_tmpDateTimeRuleAdded,_tmpShownTimestamp,_tmpEvents,_tmpDomain);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Looks up a rule by form_key instead of rule_id. It returns only the first matching row,
   * although updateRuleShownTimestampByFormKey treats form_key as possibly shared by several
   * rules.
   */
  @Override
  public Object searchForExistingRuleIdWithFormKey(final String formKey,
      final Continuation<? super FormRulesEntity> $completion) {
    // A null formKey matches no row, because form_key = NULL is never true, so the result is null.
    final String _sql = "SELECT * FROM form_rules_entity WHERE form_key = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (formKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, formKey);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FormRulesEntity>() {
      @Override
      public FormRulesEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfRuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_id");
          final int _cursorIndexOfFormKey = CursorUtil.getColumnIndexOrThrow(_cursor, "form_key");
          final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
          final int _cursorIndexOfTrigger = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger");
          final int _cursorIndexOfSession = CursorUtil.getColumnIndexOrThrow(_cursor, "session");
          final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfClock = CursorUtil.getColumnIndexOrThrow(_cursor, "clock");
          final int _cursorIndexOfIsWebView = CursorUtil.getColumnIndexOrThrow(_cursor, "isWebView");
          final int _cursorIndexOfDateTimeRuleAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeRuleAdded");
          final int _cursorIndexOfShownTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "shownTimestamp");
          final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "events");
          final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
          final FormRulesEntity _result;
          // Empty result gives null. Otherwise only the first row is mapped, with the same column
          // handling as searchForExistingRuleId.
          if (_cursor.moveToFirst()) {
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            final String _tmpRuleId;
            if (_cursor.isNull(_cursorIndexOfRuleId)) {
              _tmpRuleId = null;
            } else {
              _tmpRuleId = _cursor.getString(_cursorIndexOfRuleId);
            }
            final String _tmpFormKey;
            if (_cursor.isNull(_cursorIndexOfFormKey)) {
              _tmpFormKey = null;
            } else {
              _tmpFormKey = _cursor.getString(_cursorIndexOfFormKey);
            }
            final String _tmpPercentage;
            if (_cursor.isNull(_cursorIndexOfPercentage)) {
              _tmpPercentage = null;
            } else {
              _tmpPercentage = _cursor.getString(_cursorIndexOfPercentage);
            }
            final String _tmpTrigger;
            if (_cursor.isNull(_cursorIndexOfTrigger)) {
              _tmpTrigger = null;
            } else {
              _tmpTrigger = _cursor.getString(_cursorIndexOfTrigger);
            }
            final int _tmpSession;
            _tmpSession = _cursor.getInt(_cursorIndexOfSession);
            final List<TargetModel> _tmpTarget;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTarget)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTarget);
            }
            _tmpTarget = __converters.jsonToTargetModel(_tmp);
            final DateModel _tmpDate;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDate);
            }
            _tmpDate = __converters.jsonToDateLogic(_tmp_1);
            final ClockModel _tmpClock;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfClock)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfClock);
            }
            _tmpClock = __converters.jsonToHourModel(_tmp_2);
            final Boolean _tmpIsWebView;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsWebView)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsWebView);
            }
            _tmpIsWebView = _tmp_3 == null ? null : _tmp_3 != 0;
            final String _tmpDateTimeRuleAdded;
            if (_cursor.isNull(_cursorIndexOfDateTimeRuleAdded)) {
              _tmpDateTimeRuleAdded = null;
            } else {
              _tmpDateTimeRuleAdded = _cursor.getString(_cursorIndexOfDateTimeRuleAdded);
            }
            final String _tmpShownTimestamp;
            if (_cursor.isNull(_cursorIndexOfShownTimestamp)) {
              _tmpShownTimestamp = null;
            } else {
              _tmpShownTimestamp = _cursor.getString(_cursorIndexOfShownTimestamp);
            }
            final List<String> _tmpEvents;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfEvents)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfEvents);
            }
            _tmpEvents = __converters.fromStringToStringList(_tmp_4);
            final String _tmpDomain;
            if (_cursor.isNull(_cursorIndexOfDomain)) {
              _tmpDomain = null;
            } else {
              _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
            }
            _result = new FormRulesEntity(_tmpLocalId,_tmpRuleId,_tmpFormKey,_tmpPercentage,_tmpTrigger,_tmpSession,_tmpTarget,_tmpDate,_tmpClock,_tmpIsWebView,_tmpDateTimeRuleAdded,_tmpShownTimestamp,_tmpEvents,_tmpDomain);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns all rule rows, in no set order, as an empty list when the table is empty.
   */
  @Override
  public Object getAllFormsRules(final Continuation<? super List<FormRulesEntity>> $completion) {
    final String _sql = "SELECT * FROM form_rules_entity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FormRulesEntity>>() {
      @Override
      public List<FormRulesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfRuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_id");
          final int _cursorIndexOfFormKey = CursorUtil.getColumnIndexOrThrow(_cursor, "form_key");
          final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
          final int _cursorIndexOfTrigger = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger");
          final int _cursorIndexOfSession = CursorUtil.getColumnIndexOrThrow(_cursor, "session");
          final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfClock = CursorUtil.getColumnIndexOrThrow(_cursor, "clock");
          final int _cursorIndexOfIsWebView = CursorUtil.getColumnIndexOrThrow(_cursor, "isWebView");
          final int _cursorIndexOfDateTimeRuleAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeRuleAdded");
          final int _cursorIndexOfShownTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "shownTimestamp");
          final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "events");
          final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
          // The list is sized from the row count, so each add never has to grow it. Each row is
          // mapped with the same per-column handling as the single-rule lookups.
          final List<FormRulesEntity> _result = new ArrayList<FormRulesEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FormRulesEntity _item;
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            final String _tmpRuleId;
            if (_cursor.isNull(_cursorIndexOfRuleId)) {
              _tmpRuleId = null;
            } else {
              _tmpRuleId = _cursor.getString(_cursorIndexOfRuleId);
            }
            final String _tmpFormKey;
            if (_cursor.isNull(_cursorIndexOfFormKey)) {
              _tmpFormKey = null;
            } else {
              _tmpFormKey = _cursor.getString(_cursorIndexOfFormKey);
            }
            final String _tmpPercentage;
            if (_cursor.isNull(_cursorIndexOfPercentage)) {
              _tmpPercentage = null;
            } else {
              _tmpPercentage = _cursor.getString(_cursorIndexOfPercentage);
            }
            final String _tmpTrigger;
            if (_cursor.isNull(_cursorIndexOfTrigger)) {
              _tmpTrigger = null;
            } else {
              _tmpTrigger = _cursor.getString(_cursorIndexOfTrigger);
            }
            final int _tmpSession;
            // session is read with no null check, matching the non-null int that the write path
            // always binds.
            _tmpSession = _cursor.getInt(_cursorIndexOfSession);
            final List<TargetModel> _tmpTarget;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTarget)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTarget);
            }
            _tmpTarget = __converters.jsonToTargetModel(_tmp);
            final DateModel _tmpDate;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDate);
            }
            _tmpDate = __converters.jsonToDateLogic(_tmp_1);
            final ClockModel _tmpClock;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfClock)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfClock);
            }
            _tmpClock = __converters.jsonToHourModel(_tmp_2);
            final Boolean _tmpIsWebView;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsWebView)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsWebView);
            }
            // NULL gives null, 0 gives false, and any other integer gives true.
            _tmpIsWebView = _tmp_3 == null ? null : _tmp_3 != 0;
            final String _tmpDateTimeRuleAdded;
            if (_cursor.isNull(_cursorIndexOfDateTimeRuleAdded)) {
              _tmpDateTimeRuleAdded = null;
            } else {
              _tmpDateTimeRuleAdded = _cursor.getString(_cursorIndexOfDateTimeRuleAdded);
            }
            final String _tmpShownTimestamp;
            if (_cursor.isNull(_cursorIndexOfShownTimestamp)) {
              _tmpShownTimestamp = null;
            } else {
              _tmpShownTimestamp = _cursor.getString(_cursorIndexOfShownTimestamp);
            }
            final List<String> _tmpEvents;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfEvents)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfEvents);
            }
            _tmpEvents = __converters.fromStringToStringList(_tmp_4);
            final String _tmpDomain;
            if (_cursor.isNull(_cursorIndexOfDomain)) {
              _tmpDomain = null;
            } else {
              _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
            }
            _item = new FormRulesEntity(_tmpLocalId,_tmpRuleId,_tmpFormKey,_tmpPercentage,_tmpTrigger,_tmpSession,_tmpTarget,_tmpDate,_tmpClock,_tmpIsWebView,_tmpDateTimeRuleAdded,_tmpShownTimestamp,_tmpEvents,_tmpDomain);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Finds a stored form by surveyKey rather than by localID. It returns the first match, or null
   * when no form has that key or surveyKey is null.
   */
  @Override
  public Object getForm(final String surveyKey, final Continuation<? super FormEntity> $completion) {
    // surveyKey is compared with =, so the match is exact for text.
    final String _sql = "SELECT * FROM form_entity WHERE surveyKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (surveyKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, surveyKey);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FormEntity>() {
      @Override
      public FormEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalID = CursorUtil.getColumnIndexOrThrow(_cursor, "localID");
          final int _cursorIndexOfBlockRules = CursorUtil.getColumnIndexOrThrow(_cursor, "blockRules");
          final int _cursorIndexOfBlocks = CursorUtil.getColumnIndexOrThrow(_cursor, "blocks");
          final int _cursorIndexOfCip = CursorUtil.getColumnIndexOrThrow(_cursor, "cip");
          final int _cursorIndexOfErrors = CursorUtil.getColumnIndexOrThrow(_cursor, "errors");
          final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
          final int _cursorIndexOfLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "layout");
          final int _cursorIndexOfPageMap = CursorUtil.getColumnIndexOrThrow(_cursor, "pageMap");
          final int _cursorIndexOfStreamProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "streamProperties");
          final int _cursorIndexOfRequiredMap = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredMap");
          final int _cursorIndexOfSendOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "sendOptions");
          final int _cursorIndexOfSurveyKey = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyKey");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          final int _cursorIndexOfThemeCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "themeCustom");
          final int _cursorIndexOfDateTimeFormAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeFormAdded");
          final FormEntity _result;
          // Only the first row is mapped. Further forms with the same surveyKey are ignored, in no
          // set order.
          if (_cursor.moveToFirst()) {
            final String _tmpLocalID;
            if (_cursor.isNull(_cursorIndexOfLocalID)) {
              _tmpLocalID = null;
            } else {
              _tmpLocalID = _cursor.getString(_cursorIndexOfLocalID);
            }
            final JsonObject _tmpBlockRules;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBlockRules)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBlockRules);
            }
            _tmpBlockRules = __converters.fromStringToJsonObject(_tmp);
            final JsonObject _tmpBlocks;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBlocks)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfBlocks);
            }
            _tmpBlocks = __converters.fromStringToJsonObject(_tmp_1);
            final String _tmpCip;
            if (_cursor.isNull(_cursorIndexOfCip)) {
              _tmpCip = null;
            } else {
              _tmpCip = _cursor.getString(_cursorIndexOfCip);
            }
            final List<Object> _tmpErrors;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfErrors)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfErrors);
            }
            _tmpErrors = __converters.fromStringToObjectList(_tmp_2);
            final String _tmpHost;
            if (_cursor.isNull(_cursorIndexOfHost)) {
              _tmpHost = null;
            } else {
              _tmpHost = _cursor.getString(_cursorIndexOfHost);
            }
            final List<Integer> _tmpLayout;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLayout)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLayout);
            }
            _tmpLayout = __converters.fromStringToIntList(_tmp_3);
            final JsonObject _tmpPageMap;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPageMap)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPageMap);
            }
            _tmpPageMap = __converters.fromStringToJsonObject(_tmp_4);
            final StreamProperties _tmpStreamProperties;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfStreamProperties)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfStreamProperties);
            }
            _tmpStreamProperties = __converters.fromStringToStreamProperties(_tmp_5);
            final JsonObject _tmpRequiredMap;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfRequiredMap)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfRequiredMap);
            }
            _tmpRequiredMap = __converters.fromStringToJsonObject(_tmp_6);
            final SendOptions _tmpSendOptions;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfSendOptions)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfSendOptions);
            }
            _tmpSendOptions = __converters.fromStringToSendOptions(_tmp_7);
            final String _tmpSurveyKey;
            if (_cursor.isNull(_cursorIndexOfSurveyKey)) {
              _tmpSurveyKey = null;
            } else {
              _tmpSurveyKey = _cursor.getString(_cursorIndexOfSurveyKey);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpTheme;
            if (_cursor.isNull(_cursorIndexOfTheme)) {
              _tmpTheme = null;
            } else {
              _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
            }
            final ThemeCustom _tmpThemeCustom;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfThemeCustom)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfThemeCustom);
            }
            _tmpThemeCustom = __converters.fromStringToThemeCustom(_tmp_8);
            final String _tmpDateTimeFormAdded;
            if (_cursor.isNull(_cursorIndexOfDateTimeFormAdded)) {
              _tmpDateTimeFormAdded = null;
            } else {
              _tmpDateTimeFormAdded = _cursor.getString(_cursorIndexOfDateTimeFormAdded);
            }
            // Same construction as in getAllForms. The two calls must change together if
            // FormEntity's fields change.
            _result = new FormEntity(_tmpLocalID,_tmpBlockRules,_tmpBlocks,_tmpCip,_tmpErrors,_tmpHost,_tmpLayout,_tmpPageMap,_tmpStreamProperties,_tmpRequiredMap,_tmpSendOptions,_tmpSurveyKey,_tmpText,_tmpTheme,_tmpThemeCustom,_tmpDateTimeFormAdded);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Reports no converters that the database must supply to this DAO. This class builds its own
   * Converters instance in the field above instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
