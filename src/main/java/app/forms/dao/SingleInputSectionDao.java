/*
 * Persists form section entries into the DatabaseSingleInputSection table through Room. The
 * constructor builds three statement adapters that map a SectionEntry's fields onto SQL
 * parameters. insert, insertAll and update each run one of those adapters inside a database
 * transaction on Room's coroutine helper. Nullable fields become SQL NULL, the Boolean flag
 * becomes 0 or 1, and the section type enum becomes its name as text. Rows are keyed by the
 * numeric id alone.
 */
package app.forms.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection;

import app.forms.model.SectionEntry;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class SingleInputSectionDao extends ToolbarOption {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<SectionEntry> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<SectionEntry> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<SectionEntry> updateAdapter;

  public SingleInputSectionDao(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<SectionEntry>(database) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that clashes with an existing key or constraint instead of
        // throwing, and Room then reports -1 as its id. The id goes through nullif, so an id of 0
        // is stored as NULL and an auto-assigned key column can pick the id, while an id of 5 is
        // stored as 5.
        return "INSERT OR IGNORE INTO `DatabaseSingleInputSection` (`parentEntryId`,`nextSectionInputId`,`submitForm`,`sectionType`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SectionEntry value) {
        // Parameter positions must stay in step with the column list in the query: parentEntryId,
        // nextSectionInputId, submitForm, sectionType, id.
        if (value.getParentEntryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getParentEntryId());
        }
        if (value.getNextSectionInputId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNextSectionInputId());
        }
        // Booleans are stored as 0/1 integers
        final Integer _tmp;
        if (value.getSubmitForm() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSubmitForm() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getSectionType() == null) {
          stmt.bindNull(4);
        } else {
          // The converter throws for any enum constant it does not map, which fails the bind and
          // rolls back the whole write.
          stmt.bindString(4, sectionTypeToString(value.getSectionType()));
        }
        // The id is a primitive, so it is always bound as a number, and the nullif in the SQL
        // turns 0 into NULL.
        stmt.bindLong(5, value.getId());
      }
    };
    // Matches rows by id only, so the entry's other fields play no part in which row is removed.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<SectionEntry>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DatabaseSingleInputSection` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SectionEntry value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<SectionEntry>(database) {
      @Override
      public String createQuery() {
        // The id appears twice, once in SET and once in WHERE, and both are bound from the same
        // entry, so the key is rewritten with its own value. OR ABORT makes a constraint clash
        // throw, which rolls back the surrounding transaction.
        return "UPDATE OR ABORT `DatabaseSingleInputSection` SET `parentEntryId` = ?,`nextSectionInputId` = ?,`submitForm` = ?,`sectionType` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SectionEntry value) {
        if (value.getParentEntryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getParentEntryId());
        }
        if (value.getNextSectionInputId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNextSectionInputId());
        }
        // Uses the same mapping as insert: true binds 1, false binds 0 and null binds NULL.
        final Integer _tmp;
        if (value.getSubmitForm() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSubmitForm() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getSectionType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, sectionTypeToString(value.getSectionType()));
        }
        stmt.bindLong(5, value.getId());
        stmt.bindLong(6, value.getId());
      }
    };
  }

  /**
   * Returns a shared, immutable empty list.
   */
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  @Override
  public Object insertAll(final List<? extends SectionEntry> entries,
      Continuation<? super List<Long>> $completion) {
    // The true flag has Room run the callable as a transaction. The Object returned is the suspend
    // result handed back through the continuation.
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          // Gives one id per entry in list order, with -1 for entries that OR IGNORE skipped, and
          // an empty list gives an empty result. If a bind throws, setTransactionSuccessful is
          // never reached and endTransaction rolls back every row written so far.
          List<Long> _result = insertionAdapter.insertAndReturnIdsList(entries);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final SectionEntry entry, Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // Gives the new row id, or -1 when OR IGNORE dropped the row.
          long _result = insertionAdapter.insertAndReturnId(entry);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final SectionEntry entry, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        database.beginTransaction();
        try {
          // Gives the number of rows changed, which is 0 when no row has this id.
          int _total = updateAdapter.handle(entry);
          database.setTransactionSuccessful();
          return _total;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Only SingleInputSection is mapped, and any other constant throws. The adapters test for null
   * before calling, so the null branch is never reached from them.
   */
  private String sectionTypeToString(InputSection.SectionType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case SingleInputSection: return "SingleInputSection";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
    }
  }
}
