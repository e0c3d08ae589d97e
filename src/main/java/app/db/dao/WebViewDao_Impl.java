/*
 * Writes WebViewEntity values to the `DatabaseWebView` table, one row per `id`. Two statement
 * adapters built in the constructor turn each entity into parameters. The two maps are stored as
 * strings made by MapConverter.fromMap, and getQueryParameters, getTemplateParams and getEntryId
 * fill `queryParams`, `pathParams` and `parentEntryId`. insert, insertAll and update each wrap one
 * adapter call in a transaction run by CoroutinesRoom.execute, which suspends the caller until it
 * ends.
 */
package app.db.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import converter.MapConverter;
import entity.WebViewEntity;

/**
 * Room DAO for `DatabaseWebView` rows, addressed by `id`. Room's annotation processor would
 * generate this class; the build runs none, so it is written here in the form of the other DAO
 * implementations. Every write runs in its own transaction; insert ignores a row whose key is
 * already stored and reports -1 for it, which UpsertBaseDao turns into an update.
 */
public final class WebViewDao_Impl extends WebViewDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WebViewEntity> __insertionAdapterOfWebViewEntity;

  private final EntityDeletionOrUpdateAdapter<WebViewEntity> __updateAdapterOfWebViewEntity;

  public WebViewDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWebViewEntity = new EntityInsertionAdapter<WebViewEntity>(__db) {
      @Override
      public String createQuery() {
        // Seven columns and seven placeholders. On a key conflict OR IGNORE keeps the stored row,
        // so a changed title or url reaches the table only through update.
        return "INSERT OR IGNORE INTO `DatabaseWebView` (`id`,`title`,`url`,`queryParams`,`pathParams`,`parentEntryId`,`formattedUrl`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebViewEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getQueryParameters() == null) {
          stmt.bindNull(4);
        } else {
          // A null map becomes NULL without calling MapConverter; any non-null map, including an
          // empty one, is stored as whatever String fromMap returns.
          stmt.bindString(4, MapConverter.fromMap(value.getQueryParameters()));
        }
        if (value.getTemplateParams() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, MapConverter.fromMap(value.getTemplateParams()));
        }
        if (value.getEntryId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEntryId());
        }
        // formattedUrl is stored as given, apart from url, and is not derived from url or the maps
        // here.
        if (value.getFormattedUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFormattedUrl());
        }
      }
    };
    this.__updateAdapterOfWebViewEntity = new EntityDeletionOrUpdateAdapter<WebViewEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a conflict throw and undo this statement; the exception skips
        // setTransactionSuccessful in update, so the transaction rolls back.
        return "UPDATE OR ABORT `DatabaseWebView` SET `id` = ?,`title` = ?,`url` = ?,`queryParams` = ?,`pathParams` = ?,`parentEntryId` = ?,`formattedUrl` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebViewEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getQueryParameters() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, MapConverter.fromMap(value.getQueryParameters()));
        }
        if (value.getTemplateParams() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, MapConverter.fromMap(value.getTemplateParams()));
        }
        if (value.getEntryId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEntryId());
        }
        if (value.getFormattedUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFormattedUrl());
        }
        // Parameter 8 is the id again, for WHERE `id` = ?, so the row is matched and rewritten
        // with the same id. A null id compares with NULL, matches no row, and the update reports
        // 0.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
      }
    };
  }

  @Override
  public Object insert(final WebViewEntity obj, final Continuation<? super Long> continuation) {
    // true selects the transaction executor. The Object return and Continuation parameter are how
    // a Kotlin suspend function appears from Java.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfWebViewEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Commits only when setTransactionSuccessful ran; if insertAndReturnId threw, the
          // finally still ends the transaction, which then rolls back.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<? extends WebViewEntity> obj, final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // All entities share one transaction, and the result holds one id per element in list
          // order; for an empty list nothing is written and the result is empty.
          final List<Long> _result = __insertionAdapterOfWebViewEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final WebViewEntity obj, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns the number of changed rows; 0 means no stored row had this id.
          _total += __updateAdapterOfWebViewEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
  /**
   * Lists no converters; MapConverter is called statically in bind.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
