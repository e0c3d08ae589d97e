/*
 * Stores conversation entries in a Room database and reads them back page by page, each entry with
 * all of its related rows. Writes go through four entity adapters (insert-or-ignore,
 * insert-or-replace, delete and update by entryId) and two shared statements that patch the error
 * or status columns of rows matched by entryId or identifier. The suspend methods hand their work
 * to CoroutinesRoom. Reads start at pagingEntries, whose convertRows walks each page cursor twice:
 * the first pass collects keys into maps, private load methods fill those maps with batched IN
 * queries, and the second pass builds one DatabaseConversationEntryWithRelated per row. The load
 * methods nest the same way several levels deep, and string-to-enum helpers turn stored text back
 * into constants, throwing IllegalArgumentException on any name they do not list.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.room.util.UUIDUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.AttachmentEntity;
import entity.Carousel;
import entity.CarouselEntity;
import entity.InteractionItemsWithRelated;
import entity.ItemEntity;
import entity.OptionEntry;
import entity.RichLink;
import entity.WebViewEntity;
import messaging.database.DatabaseConversationEntry;
import messaging.database.DatabaseConversationEntryWithRelated;
import messaging.database.ConversationEntryError;
import messaging.database.ParticipantDto;
import converter.ConversationEntryStatusConverter;
import converter.FormatTypeConverter;
import converter.MapConverter;
import messaging.entries.ClientMenuItemDto;
import messaging.database.ClientMenuOptionsDto;
import entities.EntryRecord;
import entities.ParticipantMenuItem;
import entities.RoutingResult;
import entities.RoutingWorkResult;
import entities.UnknownEntity;
import app.forms.model.InputEntry;
import app.forms.model.FormEntry;
import app.forms.model.InputValueEntry;
import app.form.InputValueWithOptions;
import app.forms.model.SectionEntry;
import app.form.SectionWrapper;
import app.form.FormWithSections;
import app.messaging.DatabaseMessageWithRelated;
import app.messaging.MessageBase;
import app.forms.record.FormErrorEntry;
import formresponse.FormResponse;
import app.forms.record.FormResponseEntity;
import app.forms.record.RecordResultEntity;

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Holds one RoomDatabase and builds every write statement once in the constructor, then reuses
 * them for all calls. The SQL column order, the bind positions and the cursor column positions in
 * the readers must agree for the DatabaseConversationEntry table, so a schema change has to touch
 * the three entity bind methods, convertRows and the entity constructor together.
 */
public final class ConversationEntryDaoImpl extends EntryDao {
  /**
   * The single database behind every adapter, shared statement, paging source and loader in this
   * class; loaders query it directly through DBUtil.query.
   */
  private final RoomDatabase database;

  /**
   * INSERT OR IGNORE adapter used by insert and insertAll: when the new row conflicts with an
   * existing one on a unique constraint, the stored row is kept unchanged and nothing is written.
   */
  private final EntityInsertionAdapter<DatabaseConversationEntry> insertEntryAdapter;

  /**
   * INSERT OR REPLACE adapter used only by getSortKey: on a conflict SQLite removes the stored row
   * and writes this one, so every column, error and isDirty included, comes from the new object.
   */
  private final EntityInsertionAdapter<DatabaseConversationEntry> replaceEntryAdapter;

  /**
   * Deletes by entryId alone; every other field of the passed entry is ignored when matching.
   */
  private final EntityDeletionOrUpdateAdapter<DatabaseConversationEntry> deleteEntryAdapter;

  /**
   * Rewrites all eleven columns of the row whose entryId matches the passed entry; used by update.
   */
  private final EntityDeletionOrUpdateAdapter<DatabaseConversationEntry> updateEntryAdapter;

  /**
   * Shared statement that writes errorMessage and errorCode; markFailed acquires it and releases
   * it in a finally block around each call.
   */
  private final SharedSQLiteStatement updateErrorStatement;

  /**
   * Shared statement behind updateStatus; its WHERE clause lets a status change through only under
   * the ordering rule written in its query.
   */
  private final SharedSQLiteStatement updateStatusStatement;

  /**
   * Builds the adapters and statements without running SQL; each statement is compiled when it is
   * first acquired and then reused while free.
   */
  public ConversationEntryDaoImpl(final RoomDatabase database) {
    this.database = database;
    // The insert and replace adapters bind identically; only the conflict clause in their SQL
    // differs, so they must be kept in step.
    this.insertEntryAdapter = new EntityInsertionAdapter<DatabaseConversationEntry>(database) {
      @Override
      public String createQuery() {
        // The placeholder order here is the contract for bind below: position 1 is
        // senderDisplayName and position 11 is errorCode. The replace and update adapters repeat
        // this same order.
        return "INSERT OR IGNORE INTO `DatabaseConversationEntry` (`senderDisplayName`,`conversationId`,`identifier`,`entryType`,`transcriptedTimestamp`,`timestamp`,`status`,`entryId`,`isDirty`,`errorMessage`,`errorCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one entry into the eleven placeholders. Every nullable field is checked first so a
      // null value becomes SQL NULL instead of being passed to a typed bind call.
      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseConversationEntry value) {
        if (value.getSenderDisplayName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSenderDisplayName());
        }
        if (value.getConversationId() == null) {
          stmt.bindNull(2);
        } else {
          // The conversation UUID is stored as a byte blob through UUIDUtil; pagingEntries
          // converts its argument the same way, so lookups by conversationId only match blobs
          // written by this conversion.
          stmt.bindBlob(2, UUIDUtil.convertUUIDToByte(value.getConversationId()));
        }
        if (value.getIdentifier() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIdentifier());
        }
        if (value.getEntryType() == null) {
          stmt.bindNull(4);
        } else {
          // The enum is stored as its constant name, so ConversationEntryType.Message is written
          // as "Message"; stringToConversationEntryType reverses this on read.
          final String _tmp = conversationEntryTypeToString(value.getEntryType());
          stmt.bindString(4, _tmp);
        }
        // transcriptedTimestamp is nullable and stays NULL when unset, unlike timestamp below.
        if (value.getTranscriptedTimestamp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTranscriptedTimestamp());
        }
        // timestamp is a primitive long, so it is always bound; pagingEntries sorts by this
        // column, newest first.
        stmt.bindLong(6, value.getTimestamp());
        // Status is stored as the int from ConversationEntryStatusConverter; updateStatus compares
        // these ints numerically, so the converter's numbering decides which status changes are
        // allowed.
        final int _tmp_1 = ConversationEntryStatusConverter.INSTANCE.toInt(value.getStatus());
        stmt.bindLong(7, _tmp_1);
        // entryId is the key for delete, update, markFailed and updateStatus; a row stored with
        // NULL here can never match an entryId comparison, because NULL = NULL is not true in SQL.
        if (value.getEntryId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEntryId());
        }
        // The boolean is stored as 1 or 0; convertRows reads any non-zero value as true.
        final int _tmp_2 = value.isDirty() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        // The embedded error is flattened into errorMessage and errorCode. An error with a message
        // but no code writes the text and NULL.
        final ConversationEntryError _tmpError = value.getError();
        if (_tmpError != null) {
          if (_tmpError.getMessage() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpError.getMessage());
          }
          // errorCode is an Integer; it is unboxed into a long only after this null check, so a
          // null code never reaches bindLong.
          if (_tmpError.getCode() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindLong(11, _tmpError.getCode());
          }
        } else {
          // Both columns are bound even with no error, because the compiled statement is reused
          // across entries and a position left unbound could keep the previous entry's value.
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
      }
    };
    // Same binding as the insert adapter, used by getSortKey when an existing row should be
    // overwritten instead of kept.
    this.replaceEntryAdapter = new EntityInsertionAdapter<DatabaseConversationEntry>(database) {
      @Override
      public String createQuery() {
        // Same column list as the insert adapter; REPLACE removes any conflicting row before
        // writing, so the returned row id belongs to the freshly written row.
        return "INSERT OR REPLACE INTO `DatabaseConversationEntry` (`senderDisplayName`,`conversationId`,`identifier`,`entryType`,`transcriptedTimestamp`,`timestamp`,`status`,`entryId`,`isDirty`,`errorMessage`,`errorCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Identical to the insert adapter's bind; any new column must be added to all three bind
      // methods at the same position.
      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseConversationEntry value) {
        if (value.getSenderDisplayName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSenderDisplayName());
        }
        if (value.getConversationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindBlob(2, UUIDUtil.convertUUIDToByte(value.getConversationId()));
        }
        if (value.getIdentifier() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIdentifier());
        }
        if (value.getEntryType() == null) {
          stmt.bindNull(4);
        } else {
          final String _tmp = conversationEntryTypeToString(value.getEntryType());
          stmt.bindString(4, _tmp);
        }
        if (value.getTranscriptedTimestamp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTranscriptedTimestamp());
        }
        stmt.bindLong(6, value.getTimestamp());
        final int _tmp_1 = ConversationEntryStatusConverter.INSTANCE.toInt(value.getStatus());
        stmt.bindLong(7, _tmp_1);
        if (value.getEntryId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEntryId());
        }
        final int _tmp_2 = value.isDirty() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final ConversationEntryError _tmpError = value.getError();
        if (_tmpError != null) {
          if (_tmpError.getMessage() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpError.getMessage());
          }
          if (_tmpError.getCode() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindLong(11, _tmpError.getCode());
          }
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
      }
    };
    // Deletes one row by entryId; only the key is bound.
    this.deleteEntryAdapter = new EntityDeletionOrUpdateAdapter<DatabaseConversationEntry>(database) {
      @Override
      public String createQuery() {
        // The entity's key is entryId, so this and the update adapter both match on it.
        return "DELETE FROM `DatabaseConversationEntry` WHERE `entryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseConversationEntry value) {
        // A null entryId binds NULL, and entryId = NULL never matches, so such a delete changes no
        // row.
        if (value.getEntryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEntryId());
        }
      }
    };
    // Update adapter whose SET list repeats the insert column order and whose WHERE clause takes
    // entryId again.
    this.updateEntryAdapter = new EntityDeletionOrUpdateAdapter<DatabaseConversationEntry>(database) {
      @Override
      public String createQuery() {
        // Twelve placeholders: the eleven SET values in insert order, then entryId for the WHERE.
        // OR ABORT stops this statement on a constraint failure and the error propagates to the
        // caller.
        return "UPDATE OR ABORT `DatabaseConversationEntry` SET `senderDisplayName` = ?,`conversationId` = ?,`identifier` = ?,`entryType` = ?,`transcriptedTimestamp` = ?,`timestamp` = ?,`status` = ?,`entryId` = ?,`isDirty` = ?,`errorMessage` = ?,`errorCode` = ? WHERE `entryId` = ?";
      }

      // Binds the eleven SET values exactly as the insert adapter does, then the key.
      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseConversationEntry value) {
        if (value.getSenderDisplayName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSenderDisplayName());
        }
        if (value.getConversationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindBlob(2, UUIDUtil.convertUUIDToByte(value.getConversationId()));
        }
        if (value.getIdentifier() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIdentifier());
        }
        if (value.getEntryType() == null) {
          stmt.bindNull(4);
        } else {
          final String _tmp = conversationEntryTypeToString(value.getEntryType());
          stmt.bindString(4, _tmp);
        }
        if (value.getTranscriptedTimestamp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTranscriptedTimestamp());
        }
        stmt.bindLong(6, value.getTimestamp());
        final int _tmp_1 = ConversationEntryStatusConverter.INSTANCE.toInt(value.getStatus());
        stmt.bindLong(7, _tmp_1);
        if (value.getEntryId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEntryId());
        }
        final int _tmp_2 = value.isDirty() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final ConversationEntryError _tmpError = value.getError();
        if (_tmpError != null) {
          if (_tmpError.getMessage() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpError.getMessage());
          }
          if (_tmpError.getCode() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindLong(11, _tmpError.getCode());
          }
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        // Position 12 repeats entryId for the WHERE; since SET writes entryId from the same value,
        // this adapter never changes an entry's key.
        if (value.getEntryId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEntryId());
        }
      }
    };
    // Statement used by markFailed; it does not touch status or any other column.
    this.updateErrorStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The same identifier is compared with both entryId and identifier, so a row is marked
        // whichever of the two keys the caller holds.
        final String _query = "\n"
                + "        UPDATE DatabaseConversationEntry SET errorMessage = ?, errorCode = ? WHERE (entryId = ? OR identifier = ?)\n"
                + "        ";
        return _query;
      }
    };
    // Statement used by updateStatus; it writes only the status column.
    this.updateStatusStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The status changes only when the stored value is 1 or is at most the new value. Example:
        // if the new status converts to 3, rows holding 1, 2 or 3 are updated and a row holding 4
        // is left unchanged; a new value of 0 still updates a row holding 1.
        final String _query = "\n"
                + "        UPDATE DatabaseConversationEntry SET status = ? WHERE (entryId = ? OR identifier = ?) \n"
                + "        AND (status = 1 OR status <= ?)\n"
                + "        ";
        return _query;
      }
    };
  }

  /**
   * Blocking write that inserts or replaces the entry and returns the row id reported for it; it
   * runs on the caller's thread inside its own transaction.
   */
  @Override
  public long getSortKey(final DatabaseConversationEntry entry) {
    // Room's guard that throws if this blocking call is made from within a suspending transaction.
    this.database.assertNotSuspendingTransaction();
    // The transaction here is opened directly on the calling thread, unlike the suspend methods
    // below which run through CoroutinesRoom.
    this.database.beginTransaction();
    try {
      // With INSERT OR REPLACE a conflicting row is removed first, so the returned id refers to
      // the row just written.
      final long _result = this.replaceEntryAdapter.insertAndReturnId(entry);
      // Marking success before endTransaction commits the write; if the insert throws, this line
      // is skipped and the finally block rolls back.
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction in finally commits when the transaction was marked successful and rolls
      // back otherwise, so no transaction is left open on an exception.
      this.database.endTransaction();
    }
  }

  /**
   * Suspend function that writes the error columns on every row matching identifier by entryId or
   * identifier, and completes with the number of rows changed; 0 means no row matched.
   */
  @Override
  public Object markFailed(final String identifier, final String errorMessage,
                           final Integer errorCode, final Continuation<? super Integer> $completion) {
    // CoroutinesRoom.execute with true runs the callable on Room's transaction executor and
    // resumes $completion with its result or its exception.
    return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // acquire returns the shared compiled statement, or a separate one while it is in use; it
        // is released in the finally block below.
        final SupportSQLiteStatement _stmt = updateErrorStatement.acquire();
        int _argIndex = 1;
        // A null errorMessage clears that column rather than leaving the old text in place.
        if (errorMessage == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, errorMessage);
        }
        _argIndex = 2;
        // A null errorCode clears the code column; a non-null Integer is unboxed to long.
        if (errorCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, errorCode);
        }
        // Arguments 3 and 4 both take identifier to feed the entryId OR identifier test; a null
        // identifier binds NULL to both and matches no row.
        _argIndex = 3;
        if (identifier == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, identifier);
        }
        _argIndex = 4;
        if (identifier == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, identifier);
        }
        // An explicit transaction around the single write, committed only after
        // executeUpdateDelete returns.
        database.beginTransaction();
        try {
          // executeUpdateDelete returns the count of rows changed, which becomes the suspend
          // result.
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          // Released after endTransaction inside the finally block, so the shared statement is
          // returned even when the update throws.
          updateErrorStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Suspend update of the status column under the ordering rule in the shared statement; it
   * completes with the count of rows changed, which is 0 both when nothing matches and when the
   * rule blocks the change.
   */
  @Override
  public Object updateStatus(final String identifier, final ConversationEntryStatus status,
                             final Continuation<? super Integer> $completion) {
    // Runs on Room's transaction executor like markFailed, with the result delivered through
    // $completion.
    return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Acquired for this call only and released in the finally block.
        final SupportSQLiteStatement _stmt = updateStatusStatement.acquire();
        int _argIndex = 1;
        // The status is converted twice, once for the SET value and once for the comparison in
        // argument 4; both come from the same converter, so the two ints are equal.
        final int _tmp = ConversationEntryStatusConverter.INSTANCE.toInt(status);
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // Arguments 2 and 3 carry identifier for the entryId OR identifier match; a null
        // identifier matches no row.
        if (identifier == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, identifier);
        }
        _argIndex = 3;
        if (identifier == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, identifier);
        }
        // Argument 4 is the upper bound in status <= ?, which is what stops a row from moving to a
        // lower status unless it holds 1.
        _argIndex = 4;
        final int _tmp_1 = ConversationEntryStatusConverter.INSTANCE.toInt(status);
        _stmt.bindLong(_argIndex, _tmp_1);
        // The single update runs inside an explicit transaction that commits only if it returns
        // normally.
        database.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          // The statement goes back to the shared slot after every call, even a failing one.
          updateStatusStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns a paging source over one conversation's entries, newest timestamp first, where each
   * page is expanded with all related rows by convertRows.
   */
  @Override
  public PagingSource<Integer, DatabaseConversationEntryWithRelated> pagingEntries(
          final UUID conversationId) {
    // Entries are ordered only by timestamp, descending: entries at 100, 300 and 200 come out as
    // 300, 200, 100.
    final String _sql = "SELECT * FROM DatabaseConversationEntry WHERE conversationId = ? ORDER BY timestamp DESC";
    // A Room query holding one bound argument; the paging source adds its own limit and offset for
    // each page.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null conversationId binds NULL, and conversationId = NULL never matches, so the source
    // yields no rows.
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Uses the same UUID-to-bytes conversion as the write adapters so the blob comparison can
      // match.
      _statement.bindBlob(_argIndex, UUIDUtil.convertUUIDToByte(conversationId));
    }
    // The table list tells the paging source which tables to observe: a write to any of them
    // invalidates the source so a fresh one is created. Every table the loaders read belongs in
    // this list, so a new relation table must be added here as well.
    return new LimitOffsetPagingSource<DatabaseConversationEntryWithRelated>(_statement, database, "DatabaseConversationEntryParticipantCrossRef",
            "DatabaseParticipant", "DatabaseAttachment", "DatabaseOptionItem",
            "DatabaseChoicesResponse", "DatabaseItemWithInteractionsCrossRef",
            "DatabaseItemWithInteractions", "DatabaseCarousel", "DatabaseRichLink",
            "DatabaseWebView", "DatabaseFormOptionItemCrossRef", "DatabaseSelectInput",
            "DatabaseDatePickerInput", "DatabaseTextInput", "DatabaseSingleInputSection",
            "DatabaseFormInputs", "DatabaseFormOptionItemSelectionCrossRef", "DatabaseInputValue",
            "DatabaseRecordResult", "DatabaseFormError", "DatabaseFormResponse", "DatabaseMessage",
            "DatabaseEntriesParticipantCrossRef", "DatabaseParticipantMenu", "DatabaseEntries",
            "DatabaseRoutingResult", "DatabaseRoutingWorkResult", "DatabaseUnknownEntry",
            "DatabaseConversationEntry") {
      // Turns one page cursor into results in two passes: collect keys, run the bulk loaders, then
      // rewind and assemble. Each loader runs one IN query per batch of up to 999 keys for the
      // whole page instead of one query per row.
      @Override
      protected List<DatabaseConversationEntryWithRelated> convertRows(final Cursor cursor) {
        // Column positions are looked up by name because the query is SELECT *; a column missing
        // from the result throws here instead of reading the wrong data.
        final int _cursorIndexOfSenderDisplayName = CursorUtil.getColumnIndexOrThrow(cursor, "senderDisplayName");
        final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
        final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(cursor, "identifier");
        final int _cursorIndexOfEntryType = CursorUtil.getColumnIndexOrThrow(cursor, "entryType");
        final int _cursorIndexOfTranscriptedTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "transcriptedTimestamp");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(cursor, "entryId");
        final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(cursor, "isDirty");
        final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(cursor, "errorMessage");
        final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(cursor, "errorCode");
        // Single-value maps start with null slots that the loaders fill in place; all of them are
        // keyed by entryId except the second reply map.
        final ArrayMap<String, ParticipantDto> _collectionParticipant = new ArrayMap<String, ParticipantDto>();
        final ArrayMap<String, DatabaseMessageWithRelated> _collectionMessage = new ArrayMap<String, DatabaseMessageWithRelated>();
        // Entry lists are created in the first pass so loadEntries can append to them and every
        // entry ends with a list, possibly empty.
        final ArrayMap<String, ArrayList<ClientMenuItemDto>> _collectionEntries = new ArrayMap<String, ArrayList<ClientMenuItemDto>>();
        // Two reply maps: this one is keyed by the entry's entryId and the next by its identifier,
        // and both are filled by loadMessagesByReplyTo.
        final ArrayMap<String, DatabaseMessageWithRelated> _collectionMessageReplyTo = new ArrayMap<String, DatabaseMessageWithRelated>();
        final ArrayMap<String, DatabaseMessageWithRelated> _collectionMessageReplyTo_1 = new ArrayMap<String, DatabaseMessageWithRelated>();
        // Routing results, routing work results and unknown entries are each looked up by entryId
        // as parentEntryId.
        final ArrayMap<String, RoutingResult> _collectionRoutingResult = new ArrayMap<String, RoutingResult>();
        final ArrayMap<String, RoutingWorkResult> _collectionRoutingWorkResult = new ArrayMap<String, RoutingWorkResult>();
        final ArrayMap<String, UnknownEntity> _collectionUnknown = new ArrayMap<String, UnknownEntity>();
        // The first pass only registers keys; duplicate keys collapse because an ArrayMap holds
        // each key once, so each distinct key is queried once.
        while (cursor.moveToNext()) {
          final String _tmpKey = cursor.getString(_cursorIndexOfEntryId);
          _collectionParticipant.put(_tmpKey, null);
          final String _tmpKey_1 = cursor.getString(_cursorIndexOfEntryId);
          _collectionMessage.put(_tmpKey_1, null);
          final String _tmpKey_2 = cursor.getString(_cursorIndexOfEntryId);
          ArrayList<ClientMenuItemDto> _tmpEntriesCollection = _collectionEntries.get(_tmpKey_2);
          if (_tmpEntriesCollection == null) {
            _tmpEntriesCollection = new ArrayList<ClientMenuItemDto>();
            _collectionEntries.put(_tmpKey_2, _tmpEntriesCollection);
          }
          final String _tmpKey_3 = cursor.getString(_cursorIndexOfEntryId);
          _collectionMessageReplyTo.put(_tmpKey_3, null);
          // The second reply lookup uses the identifier column rather than entryId, so an entry
          // finds a reply message whose inReplyToMessageId holds either value.
          final String _tmpKey_4 = cursor.getString(_cursorIndexOfIdentifier);
          _collectionMessageReplyTo_1.put(_tmpKey_4, null);
          final String _tmpKey_5 = cursor.getString(_cursorIndexOfEntryId);
          _collectionRoutingResult.put(_tmpKey_5, null);
          final String _tmpKey_6 = cursor.getString(_cursorIndexOfEntryId);
          _collectionRoutingWorkResult.put(_tmpKey_6, null);
          final String _tmpKey_7 = cursor.getString(_cursorIndexOfEntryId);
          _collectionUnknown.put(_tmpKey_7, null);
        }
        // Rewinds to before the first row so the second pass, which also uses moveToNext, starts
        // at row 0; without it the second loop would see no rows.
        cursor.moveToPosition(-1);
        // Each loader fills its map in place. Message and reply loads start their own nested loads
        // for attachments, options, carousels, rich links, web views, forms and form responses.
        loadParticipantsByEntry(_collectionParticipant);
        loadMessages(_collectionMessage);
        // loadEntries appends the DatabaseEntries rows, each with its participant and menu, to the
        // lists made in the first pass.
        loadEntries(_collectionEntries);
        // loadMessagesByReplyTo runs once per reply map; each run finds messages whose
        // inReplyToMessageId equals that map's keys.
        loadMessagesByReplyTo(_collectionMessageReplyTo);
        loadMessagesByReplyTo(_collectionMessageReplyTo_1);
        // The last three loads each keep at most one row per entryId, the last one read.
        loadRoutingResults(_collectionRoutingResult);
        loadRoutingWorkResults(_collectionRoutingWorkResult);
        loadUnknownEntries(_collectionUnknown);
        // Sized to the row count; each cursor row yields exactly one element, even when the entry
        // itself reads back as null.
        final List<DatabaseConversationEntryWithRelated> _result = new ArrayList<DatabaseConversationEntryWithRelated>(cursor.getCount());
        while(cursor.moveToNext()) {
          final DatabaseConversationEntry _tmpConversationEntry;
          // The entry is null only when every one of its eleven columns is NULL; otherwise each
          // field is read with its own null check.
          if (!(cursor.isNull(_cursorIndexOfSenderDisplayName) && cursor.isNull(_cursorIndexOfConversationId) && cursor.isNull(_cursorIndexOfIdentifier) && cursor.isNull(_cursorIndexOfEntryType) && cursor.isNull(_cursorIndexOfTranscriptedTimestamp) && cursor.isNull(_cursorIndexOfTimestamp) && cursor.isNull(_cursorIndexOfStatus) && cursor.isNull(_cursorIndexOfEntryId) && cursor.isNull(_cursorIndexOfIsDirty) && cursor.isNull(_cursorIndexOfErrorMessage) && cursor.isNull(_cursorIndexOfErrorCode))) {
            final String _tmpSenderDisplayName;
            if (cursor.isNull(_cursorIndexOfSenderDisplayName)) {
              _tmpSenderDisplayName = null;
            } else {
              _tmpSenderDisplayName = cursor.getString(_cursorIndexOfSenderDisplayName);
            }
            final UUID _tmpConversationId;
            if (cursor.isNull(_cursorIndexOfConversationId)) {
              _tmpConversationId = null;
            } else {
              // Reverses the UUID-to-bytes conversion used when binding.
              _tmpConversationId = UUIDUtil.convertByteToUUID(cursor.getBlob(_cursorIndexOfConversationId));
            }
            final String _tmpIdentifier;
            if (cursor.isNull(_cursorIndexOfIdentifier)) {
              _tmpIdentifier = null;
            } else {
              _tmpIdentifier = cursor.getString(_cursorIndexOfIdentifier);
            }
            final ConversationEntryType _tmpEntryType;
            final String _tmp;
            // entryType is read without a null check; getString gives null for a NULL column,
            // which stringToConversationEntryType maps to null, while an unknown name throws and
            // aborts the page.
            _tmp = cursor.getString(_cursorIndexOfEntryType);
            _tmpEntryType = stringToConversationEntryType(_tmp);
            final Long _tmpTranscriptedTimestamp;
            if (cursor.isNull(_cursorIndexOfTranscriptedTimestamp)) {
              _tmpTranscriptedTimestamp = null;
            } else {
              _tmpTranscriptedTimestamp = cursor.getLong(_cursorIndexOfTranscriptedTimestamp);
            }
            final long _tmpTimestamp;
            // timestamp is a primitive long and is read without a null check.
            _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
            final ConversationEntryStatus _tmpStatus;
            final int _tmp_1;
            // Status is read as an int and mapped back by the same converter that produced it when
            // binding.
            _tmp_1 = cursor.getInt(_cursorIndexOfStatus);
            _tmpStatus = ConversationEntryStatusConverter.INSTANCE.toStatus(_tmp_1);
            final String _tmpEntryId;
            if (cursor.isNull(_cursorIndexOfEntryId)) {
              _tmpEntryId = null;
            } else {
              _tmpEntryId = cursor.getString(_cursorIndexOfEntryId);
            }
            final boolean _tmpIsDirty;
            final int _tmp_2;
            // isDirty is a primitive boolean; 0 reads as false and any other value as true.
            _tmp_2 = cursor.getInt(_cursorIndexOfIsDirty);
            _tmpIsDirty = _tmp_2 != 0;
            final ConversationEntryError _tmpError;
            // The error object exists when at least one of its two columns is non-null. This
            // mirrors the binding, which writes both columns as NULL when there is no error, so an
            // ConversationEntryError with both fields null reads back as no error at all.
            if (!(cursor.isNull(_cursorIndexOfErrorMessage) && cursor.isNull(_cursorIndexOfErrorCode))) {
              final String _tmpErrorMessage;
              if (cursor.isNull(_cursorIndexOfErrorMessage)) {
                _tmpErrorMessage = null;
              } else {
                _tmpErrorMessage = cursor.getString(_cursorIndexOfErrorMessage);
              }
              final Integer _tmpErrorCode;
              if (cursor.isNull(_cursorIndexOfErrorCode)) {
                _tmpErrorCode = null;
              } else {
                _tmpErrorCode = cursor.getInt(_cursorIndexOfErrorCode);
              }
              _tmpError = new ConversationEntryError(_tmpErrorMessage,_tmpErrorCode);
            } else {
              _tmpError = null;
            }
            // The constructor takes error before entryId and isDirty, which differs from the
            // column order; keep that order in mind when adding a field.
            _tmpConversationEntry = new DatabaseConversationEntry(_tmpSenderDisplayName,_tmpConversationId,_tmpIdentifier,_tmpEntryType,_tmpTranscriptedTimestamp,_tmpTimestamp,_tmpStatus,_tmpError,_tmpEntryId,_tmpIsDirty);
          }  else  {
            _tmpConversationEntry = null;
          }
          // Related parts are looked up with the same keys the first pass registered; a slot still
          // null means no matching row was found.
          final String _tmpKey_8 = cursor.getString(_cursorIndexOfEntryId);
          final ParticipantDto _tmpParticipant = _collectionParticipant.get(_tmpKey_8);
          final String _tmpKey_9 = cursor.getString(_cursorIndexOfEntryId);
          final DatabaseMessageWithRelated _tmpMessage = _collectionMessage.get(_tmpKey_9);
          final String _tmpKey_10 = cursor.getString(_cursorIndexOfEntryId);
          // The fallback keeps the list non-null even for a key the map does not hold.
          ArrayList<ClientMenuItemDto> _tmpEntries = _collectionEntries.get(_tmpKey_10);
          if (_tmpEntries == null) {
            _tmpEntries = new ArrayList<ClientMenuItemDto>();
          }
          // The entryId-keyed reply lookup.
          final String _tmpKey_11 = cursor.getString(_cursorIndexOfEntryId);
          final DatabaseMessageWithRelated _tmpMessageReplyTo = _collectionMessageReplyTo.get(_tmpKey_11);
          // The identifier-keyed reply lookup, matching the key used for this map in the first
          // pass.
          final String _tmpKey_12 = cursor.getString(_cursorIndexOfIdentifier);
          final DatabaseMessageWithRelated _tmpMessageReplyTo_1 = _collectionMessageReplyTo_1.get(_tmpKey_12);
          final String _tmpKey_13 = cursor.getString(_cursorIndexOfEntryId);
          final RoutingResult _tmpRoutingResult = _collectionRoutingResult.get(_tmpKey_13);
          final String _tmpKey_14 = cursor.getString(_cursorIndexOfEntryId);
          final RoutingWorkResult _tmpRoutingWorkResult = _collectionRoutingWorkResult.get(_tmpKey_14);
          final String _tmpKey_15 = cursor.getString(_cursorIndexOfEntryId);
          final UnknownEntity _tmpUnknown = _collectionUnknown.get(_tmpKey_15);
          // Nine parts per element: single relations may be null, while the entries list never is.
          _result.add(new DatabaseConversationEntryWithRelated(_tmpConversationEntry,_tmpParticipant,_tmpMessage,_tmpEntries,_tmpMessageReplyTo,_tmpMessageReplyTo_1,_tmpRoutingResult,_tmpRoutingWorkResult,_tmpUnknown));
        }
        return _result;
      }
    };
  }

  /**
   * Maps stored text back to MessageReason; null stays null, and any text other than the two
   * listed names throws IllegalArgumentException, which aborts the loader that asked.
   */
  private MessageReason toMessageReason(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "AutomatedResponse":
        return MessageReason.AutomatedResponse;
      case "Unknown":
        return MessageReason.Unknown;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Three operations are known; an unknown stored name throws and aborts the loadEntries call that
   * asked.
   */
  private ParticipantChangedOperation toParticipantChangedOperation(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "Unknown":
        return ParticipantChangedOperation.Unknown;
      case "Add":
        return ParticipantChangedOperation.Add;
      case "Remove":
        return ParticipantChangedOperation.Remove;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Five failure types are known; loadRoutingResults reads failureType through this helper.
   */
  private RoutingFailureType toRoutingFailureType(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "Unknown":
        return RoutingFailureType.Unknown;
      case "None":
        return RoutingFailureType.None;
      case "RoutingError":
        return RoutingFailureType.RoutingError;
      case "SubmissionError":
        return RoutingFailureType.SubmissionError;
      case "Cancelled":
        return RoutingFailureType.Cancelled;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Only "Initial" and "Transfer" are known; any other stored value for routingType throws.
   */
  private RoutingType toRoutingType(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "Initial":
        return RoutingType.Initial;
      case "Transfer":
        return RoutingType.Transfer;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Four work types are known; loadRoutingWorkResults reads workType through this helper.
   */
  private RoutingWorkType toRoutingWorkType(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "Assigned":
        return RoutingWorkType.Assigned;
      case "Accepted":
        return RoutingWorkType.Accepted;
      case "Closed":
        return RoutingWorkType.Closed;
      case "Declined":
        return RoutingWorkType.Declined;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Only one section type is known, so any stored value other than "SingleInputSection" or null
   * makes loadSingleInputSections throw.
   */
  private InputSection.SectionType toSectionType(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "SingleInputSection":
        return InputSection.SectionType.SingleInputSection;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Maps the 27 text content types by exact name; a String switch is case-sensitive, so "url"
   * would throw while "URL" maps.
   */
  private Input.TextInput.TextContentType toTextContentType(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "GivenName":
        return Input.TextInput.TextContentType.GivenName;
      case "FamilyName":
        return Input.TextInput.TextContentType.FamilyName;
      case "NamePrefix":
        return Input.TextInput.TextContentType.NamePrefix;
      case "NameSuffix":
        return Input.TextInput.TextContentType.NameSuffix;
      case "Nickname":
        return Input.TextInput.TextContentType.Nickname;
      case "JobTitle":
        return Input.TextInput.TextContentType.JobTitle;
      case "OrganizationName":
        return Input.TextInput.TextContentType.OrganizationName;
      case "Location":
        return Input.TextInput.TextContentType.Location;
      case "FullStreetAddress":
        return Input.TextInput.TextContentType.FullStreetAddress;
      case "StreetAddressLine1":
        return Input.TextInput.TextContentType.StreetAddressLine1;
      case "StreetAddressLine2":
        return Input.TextInput.TextContentType.StreetAddressLine2;
      case "AddressCity":
        return Input.TextInput.TextContentType.AddressCity;
      case "AddressState":
        return Input.TextInput.TextContentType.AddressState;
      case "AddressCityAndState":
        return Input.TextInput.TextContentType.AddressCityAndState;
      case "Sublocality":
        return Input.TextInput.TextContentType.Sublocality;
      case "CountryName":
        return Input.TextInput.TextContentType.CountryName;
      case "PostalCode":
        return Input.TextInput.TextContentType.PostalCode;
      case "Name":
        return Input.TextInput.TextContentType.Name;
      case "Username":
        return Input.TextInput.TextContentType.Username;
      case "Password":
        return Input.TextInput.TextContentType.Password;
      case "NewPassword":
        return Input.TextInput.TextContentType.NewPassword;
      case "OneTimeCode":
        return Input.TextInput.TextContentType.OneTimeCode;
      case "MiddleName":
        return Input.TextInput.TextContentType.MiddleName;
      case "CreditCardNumber":
        return Input.TextInput.TextContentType.CreditCardNumber;
      case "URL":
        return Input.TextInput.TextContentType.URL;
      case "EmailAddress":
        return Input.TextInput.TextContentType.EmailAddress;
      case "TelephoneNumber":
        return Input.TextInput.TextContentType.TelephoneNumber;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Two text input types are known: "Singleline" and "Multiline", with that exact casing.
   */
  private Input.TextInput.TextInputType toTextInputType(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "Singleline":
        return Input.TextInput.TextInputType.Singleline;
      case "Multiline":
        return Input.TextInput.TextInputType.Multiline;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Keyboard types share some names with content types, such as "URL" and "EmailAddress", but map
   * to a different enum; the column being read decides which helper applies.
   */
  private Input.TextInput.TextKeyboardType toTextKeyboardType(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "Default":
        return Input.TextInput.TextKeyboardType.Default;
      case "AsciiCapable":
        return Input.TextInput.TextKeyboardType.AsciiCapable;
      case "NumbersAndPunctuation":
        return Input.TextInput.TextKeyboardType.NumbersAndPunctuation;
      case "URL":
        return Input.TextInput.TextKeyboardType.URL;
      case "NumberPad":
        return Input.TextInput.TextKeyboardType.NumberPad;
      case "PhonePad":
        return Input.TextInput.TextKeyboardType.PhonePad;
      case "NamePhonePad":
        return Input.TextInput.TextKeyboardType.NamePhonePad;
      case "EmailAddress":
        return Input.TextInput.TextKeyboardType.EmailAddress;
      case "DecimalPad":
        return Input.TextInput.TextKeyboardType.DecimalPad;
      case "Twitter":
        return Input.TextInput.TextKeyboardType.Twitter;
      case "WebSearch":
        return Input.TextInput.TextKeyboardType.WebSearch;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Value types for stored form input values; the return type is written out in full because Value
   * is not among the imports.
   */
  private com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value.ValueType toValueType(
      final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "IntegerValue":
        return com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value.ValueType.IntegerValue;
      case "DoubleValue":
        return com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value.ValueType.DoubleValue;
      case "TextValue":
        return com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value.ValueType.TextValue;
      case "DateValue":
        return com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value.ValueType.DateValue;
      case "DateTimeValue":
        return com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value.ValueType.DateTimeValue;
      case "UrlValue":
        return com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value.ValueType.UrlValue;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Fills each parentEntryId key with one AttachmentEntity from DatabaseAttachment; when several
   * rows share a key the last one read wins, and keys with no row keep null.
   */
  private void loadAttachments(final ArrayMap<String, AttachmentEntity> _map) {
    // The key set is a view of the map, used both to size the IN list and to bind the arguments,
    // so the placeholder count and the bound values always agree.
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are loaded in batches of 999.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The inner map is presized to one batch and receives keys only.
      final ArrayMap<String, AttachmentEntity> _tmpInnerMap = new ArrayMap<String, AttachmentEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Only keys are copied: the recursive call fills the inner map, and putAll copies the
        // found values back. Example: 2500 keys run as 999, 999, then 502 in the tail call.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadAttachments(_tmpInnerMap);
          // putAll only overwrites keys _map already holds, so its size and index order stay fixed
          // while _mapIndex walks it.
          _map.putAll((java.util.Map) _tmpInnerMap);
          // Clearing resets the batch so the next recursive call queries only the next keys.
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      // Handles leftover keys after the last full batch; with exactly 1998 keys this is skipped
      // because the counter is back at 0.
      if (_tmpIndex > 0) {
        loadAttachments(_tmpInnerMap);
        _map.putAll((java.util.Map) _tmpInnerMap);
      }
      // Every batch has already filled _map, so the direct query below runs only for 999 keys or
      // fewer.
      return;
    }
    // One query per batch: the IN list gets one placeholder per key, so 3 keys give IN (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`name`,`mimeType`,`url`,`parentEntryId` FROM `DatabaseAttachment` WHERE `parentEntryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count; the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    // acquire returns a pooled query object sized for this many arguments.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null key binds NULL, and IN (NULL) never matches, so that key keeps its null slot.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // false here because this cursor is read in one pass; the loaders that rewind their cursor
    // pass true instead.
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // If the result has no key column the map is left as it was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions follow the SELECT list order, so changing that list means changing these
      // indexes.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfMimeType = 2;
      final int _cursorIndexOfUrl = 3;
      final int _cursorIndexOfParentEntryId = 4;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // containsKey rather than get: every slot is null before loading, so a null value could
        // not tell requested keys apart.
        if (_map.containsKey(_tmpKey)) {
          final AttachmentEntity _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpMimeType;
          if (_cursor.isNull(_cursorIndexOfMimeType)) {
            _tmpMimeType = null;
          } else {
            _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpParentEntryId;
          if (_cursor.isNull(_cursorIndexOfParentEntryId)) {
            _tmpParentEntryId = null;
          } else {
            _tmpParentEntryId = _cursor.getString(_cursorIndexOfParentEntryId);
          }
          _item_1 = new AttachmentEntity(_tmpId,_tmpName,_tmpMimeType,_tmpUrl,_tmpParentEntryId);
          // Overwrites the slot, so with duplicate parentEntryId rows the last row in cursor order
          // is kept.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Closed in finally so the cursor is released even when a conversion throws.
      _cursor.close();
    }
  }

  /**
   * Appends every DatabaseAttachment row to the list of its parentEntryId; unlike loadAttachments
   * all rows for a key are kept, and the caller must supply a list for each key.
   */
  private void loadAttachmentLists(final ArrayMap<String, ArrayList<AttachmentEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final ArrayMap<String, ArrayList<AttachmentEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<AttachmentEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map receives the caller's own lists, so rows the recursive call appends
        // already land in _map and no putAll is needed.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadAttachmentLists(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadAttachmentLists(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same SELECT list as loadAttachments, so the fixed column positions below match that method.
    _stringBuilder.append("SELECT `id`,`name`,`mimeType`,`url`,`parentEntryId` FROM `DatabaseAttachment` WHERE `parentEntryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Read in a single pass, with no nested loads.
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfMimeType = 2;
      final int _cursorIndexOfUrl = 3;
      final int _cursorIndexOfParentEntryId = 4;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // get works here because each requested key maps to a non-null list; a row whose key was
        // not requested gets null and is skipped.
        final ArrayList<AttachmentEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final AttachmentEntity _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpMimeType;
          if (_cursor.isNull(_cursorIndexOfMimeType)) {
            _tmpMimeType = null;
          } else {
            _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpParentEntryId;
          if (_cursor.isNull(_cursorIndexOfParentEntryId)) {
            _tmpParentEntryId = null;
          } else {
            _tmpParentEntryId = _cursor.getString(_cursorIndexOfParentEntryId);
          }
          _item_1 = new AttachmentEntity(_tmpId,_tmpName,_tmpMimeType,_tmpUrl,_tmpParentEntryId);
          // Rows are appended in cursor order; this query has no ORDER BY, so the order within one
          // list is what SQLite returns.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Builds one Carousel per parentEntryId from DatabaseCarousel, with its interaction items and
   * attachments loaded by that same id; keys with no carousel row keep null.
   */
  private void loadCarousels(final ArrayMap<String, Carousel> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final ArrayMap<String, Carousel> _tmpInnerMap = new ArrayMap<String, Carousel>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Batching copies keys only; results come back through putAll after each batch.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadCarousels(_tmpInnerMap);
          // putAll replaces values of existing keys only, so the index walk over _map stays valid.
          _map.putAll((java.util.Map) _tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadCarousels(_tmpInnerMap);
        _map.putAll((java.util.Map) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only the key column is selected, since the carousel entity holds nothing else.
    _stringBuilder.append("SELECT `parentEntryId` FROM `DatabaseCarousel` WHERE `parentEntryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // true because this cursor is walked twice, once to collect child keys and once to build
    // results.
    final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
    try {
      // Looked up by name although the SELECT list holds one column, so it resolves to position 0.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfParentEntryId = 0;
      // Child maps keyed by the carousel's parentEntryId; each key gets an empty list so a
      // carousel without items or attachments still gets empty lists.
      final ArrayMap<String, ArrayList<InteractionItemsWithRelated>> _collectionItems = new ArrayMap<String, ArrayList<InteractionItemsWithRelated>>();
      final ArrayMap<String, ArrayList<AttachmentEntity>> _collectionAttachments = new ArrayMap<String, ArrayList<AttachmentEntity>>();
      // First pass: register each carousel's key in both child maps; duplicates reuse the same
      // list.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfParentEntryId);
        ArrayList<InteractionItemsWithRelated> _tmpItemsWithInteractionsCollection = _collectionItems.get(_tmpKey);
        if (_tmpItemsWithInteractionsCollection == null) {
          _tmpItemsWithInteractionsCollection = new ArrayList<InteractionItemsWithRelated>();
          _collectionItems.put(_tmpKey, _tmpItemsWithInteractionsCollection);
        }
        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfParentEntryId);
        ArrayList<AttachmentEntity> _tmpAttachmentEntityCollection = _collectionAttachments.get(_tmpKey_1);
        if (_tmpAttachmentEntityCollection == null) {
          _tmpAttachmentEntityCollection = new ArrayList<AttachmentEntity>();
          _collectionAttachments.put(_tmpKey_1, _tmpAttachmentEntityCollection);
        }
      }
      // Rewinds after the first pass so the second pass starts at row 0.
      _cursor.moveToPosition(-1);
      // Both nested loads complete before the second pass reads their lists.
      loadItemsWithInteractions(_collectionItems);
      loadAttachmentLists(_collectionAttachments);
      while (_cursor.moveToNext()) {
        final String _tmpKey_2 = _cursor.getString(_itemKeyIndex);
        // Only keys from the caller's batch are filled; containsKey is needed because the slots
        // start as null.
        if (_map.containsKey(_tmpKey_2)) {
          final Carousel _item_1;
          final CarouselEntity _tmpCarousel;
          // Since the only selected column is parentEntryId, the entity is null exactly when that
          // column is NULL.
          if (!(_cursor.isNull(_cursorIndexOfParentEntryId))) {
            final String _tmpParentEntryId;
            if (_cursor.isNull(_cursorIndexOfParentEntryId)) {
              _tmpParentEntryId = null;
            } else {
              _tmpParentEntryId = _cursor.getString(_cursorIndexOfParentEntryId);
            }
            _tmpCarousel = new CarouselEntity(_tmpParentEntryId);
          }  else  {
            _tmpCarousel = null;
          }
          // Child lists are fetched by the same column that keyed the nested loads; the fallback
          // gives an empty list for an absent key.
          final ArrayList<InteractionItemsWithRelated> _tmpItemsCollection = _collectionItems.get(_cursor.getString(_cursorIndexOfParentEntryId));
          final ArrayList<InteractionItemsWithRelated> _tmpItems = _tmpItemsCollection != null ? _tmpItemsCollection : new ArrayList<InteractionItemsWithRelated>();
          final ArrayList<AttachmentEntity> _tmpAttachmentsCollection = _collectionAttachments.get(_cursor.getString(_cursorIndexOfParentEntryId));
          final ArrayList<AttachmentEntity> _tmpAttachments = _tmpAttachmentsCollection != null ? _tmpAttachmentsCollection : new ArrayList<AttachmentEntity>();
          _item_1 = new Carousel(_tmpCarousel,_tmpItems,_tmpAttachments);
          // The last carousel row for a key replaces any earlier one.
          _map.put(_tmpKey_2, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each section id key with the DatabaseDatePickerInput row whose parentSectionId matches;
   * long keys sit in a LongSparseArray and are bound with bindLong.
   */
  private void loadDatePickerInputs(final LongSparseArray<InputEntry.DatePickerInputEntry> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // The same 999-key batching as the string-keyed loaders.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final LongSparseArray<InputEntry.DatePickerInputEntry> _tmpInnerMap = new LongSparseArray<InputEntry.DatePickerInputEntry>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Only keys are copied; LongSparseArray.putAll below copies the found inputs back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadDatePickerInputs(_tmpInnerMap);
          // putAll overwrites existing long keys, so _map keeps its size during the walk.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadDatePickerInputs(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `parentSectionId`,`id`,`label`,`hintText`,`required`,`dateFormat`,`startDate`,`minimumDate`,`maximumDate`,`inputType` FROM `DatabaseDatePickerInput` WHERE `parentSectionId` IN (");
    // LongSparseArray has no key set, so size and keyAt drive both the placeholders and the
    // binding.
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Walks keys by index; a LongSparseArray keeps them in ascending order.
    for (int _item = 0; _item < _map.size(); _item++) {
      final long _item_1 = _map.keyAt(_item);
      _stmt.bindLong(_argIndex, _item_1);
      _argIndex++;
    }
    // Single pass, no nested relations.
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // A result without parentSectionId leaves the map unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentSectionId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions follow the ten-column SELECT list.
      final int _cursorIndexOfParentSectionId = 0;
      final int _cursorIndexOfId = 1;
      final int _cursorIndexOfLabel = 2;
      final int _cursorIndexOfHintText = 3;
      final int _cursorIndexOfRequired = 4;
      final int _cursorIndexOfDateFormat = 5;
      final int _cursorIndexOfStartDate = 6;
      final int _cursorIndexOfMinimumDate = 7;
      final int _cursorIndexOfMaximumDate = 8;
      final int _cursorIndexOfInputType = 9;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only requested section ids are filled; a row for any other id is skipped.
        if (_map.containsKey(_tmpKey)) {
          final InputEntry.DatePickerInputEntry _item_2;
          final long _tmpParentSectionId;
          // parentSectionId is a primitive long and is read without a null check.
          _tmpParentSectionId = _cursor.getLong(_cursorIndexOfParentSectionId);
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpLabel;
          if (_cursor.isNull(_cursorIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
          }
          final String _tmpHintText;
          if (_cursor.isNull(_cursorIndexOfHintText)) {
            _tmpHintText = null;
          } else {
            _tmpHintText = _cursor.getString(_cursorIndexOfHintText);
          }
          final Boolean _tmpRequired;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfRequired)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfRequired);
          }
          // A nullable flag: NULL stays null, 0 gives false and any other int, such as 2, gives
          // true.
          _tmpRequired = _tmp == null ? null : _tmp != 0;
          final String _tmpDateFormat;
          if (_cursor.isNull(_cursorIndexOfDateFormat)) {
            _tmpDateFormat = null;
          } else {
            _tmpDateFormat = _cursor.getString(_cursorIndexOfDateFormat);
          }
          final String _tmpStartDate;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmpStartDate = null;
          } else {
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
          }
          final String _tmpMinimumDate;
          if (_cursor.isNull(_cursorIndexOfMinimumDate)) {
            _tmpMinimumDate = null;
          } else {
            _tmpMinimumDate = _cursor.getString(_cursorIndexOfMinimumDate);
          }
          final String _tmpMaximumDate;
          if (_cursor.isNull(_cursorIndexOfMaximumDate)) {
            _tmpMaximumDate = null;
          } else {
            _tmpMaximumDate = _cursor.getString(_cursorIndexOfMaximumDate);
          }
          final Input.InputType _tmpInputType;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfInputType);
          // An unknown inputType name throws, aborting the whole page load.
          _tmpInputType = toInputType(_tmp_1);
          _item_2 = new InputEntry.DatePickerInputEntry(_tmpParentSectionId,_tmpId,_tmpLabel,_tmpHintText,_tmpRequired,_tmpDateFormat,_tmpStartDate,_tmpMinimumDate,_tmpMaximumDate,_tmpInputType);
          // The last date picker row for a section id wins.
          _map.put(_tmpKey, _item_2);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Collects, for each entryId, every DatabaseEntries row as a ClientMenuItemDto, each paired with
   * the participant found through its unitId and the participant menu found through its entryId.
   */
  private void loadEntries(final ArrayMap<String, ArrayList<ClientMenuItemDto>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final ArrayMap<String, ArrayList<ClientMenuItemDto>> _tmpInnerMap = new ArrayMap<String, ArrayList<ClientMenuItemDto>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Values copied into the inner map are the caller's lists, so appends made in the
        // recursive call are already visible in _map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadEntries(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadEntries(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One row per DatabaseEntries record; several rows for one entryId all end up in its list.
    _stringBuilder.append("SELECT `entryId`,`operation`,`displayName`,`unitId` FROM `DatabaseEntries` WHERE `entryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // true because the cursor is walked twice around the nested loads.
    final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
    try {
      // Key column lookup; if entryId is absent the lists stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "entryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfEntryId = 0;
      final int _cursorIndexOfOperation = 1;
      final int _cursorIndexOfDisplayName = 2;
      final int _cursorIndexOfUnitId = 3;
      // Participants are keyed by the long unitId and menus by the entryId string; both start with
      // null slots.
      final LongSparseArray<ParticipantDto> _collectionParticipant = new LongSparseArray<ParticipantDto>();
      final ArrayMap<String, ClientMenuOptionsDto> _collectionParticipantMenu = new ArrayMap<String, ClientMenuOptionsDto>();
      while (_cursor.moveToNext()) {
        // unitId is read with getLong; each distinct value becomes one participant key.
        final long _tmpKey = _cursor.getLong(_cursorIndexOfUnitId);
        _collectionParticipant.put(_tmpKey, null);
        // The menu key is the same entryId that keys this whole relation.
        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfEntryId);
        _collectionParticipantMenu.put(_tmpKey_1, null);
      }
      // Rewinds so the second pass sees every row again.
      _cursor.moveToPosition(-1);
      // Both nested loads finish before any ClientMenuItemDto is built.
      loadParticipantsByUnit(_collectionParticipant);
      loadParticipantMenus(_collectionParticipantMenu);
      while (_cursor.moveToNext()) {
        final String _tmpKey_2 = _cursor.getString(_itemKeyIndex);
        final ArrayList<ClientMenuItemDto> _tmpRelation = _map.get(_tmpKey_2);
        // Rows for keys outside the caller's batch are skipped.
        if (_tmpRelation != null) {
          final ClientMenuItemDto _item_1;
          final EntryRecord _tmpEntry;
          // EntryRecord is null only when all four columns are NULL.
          if (!(_cursor.isNull(_cursorIndexOfEntryId) && _cursor.isNull(_cursorIndexOfOperation) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfUnitId))) {
            final String _tmpEntryId;
            if (_cursor.isNull(_cursorIndexOfEntryId)) {
              _tmpEntryId = null;
            } else {
              _tmpEntryId = _cursor.getString(_cursorIndexOfEntryId);
            }
            final ParticipantChangedOperation _tmpOperation;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfOperation);
            // operation goes through toParticipantChangedOperation, which throws on unknown text.
            _tmpOperation = toParticipantChangedOperation(_tmp);
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final long _tmpUnitId;
            // unitId is a primitive long in EntryRecord and is read without a null check.
            _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
            _tmpEntry = new EntryRecord(_tmpEntryId,_tmpOperation,_tmpDisplayName,_tmpUnitId);
          }  else  {
            _tmpEntry = null;
          }
          // The participant comes from the unitId map and the menu from the entryId map; either is
          // null when no row was found.
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfUnitId);
          final ParticipantDto _tmpParticipant = _collectionParticipant.get(_tmpKey_3);
          final String _tmpKey_4 = _cursor.getString(_cursorIndexOfEntryId);
          final ClientMenuOptionsDto _tmpParticipantMenu = _collectionParticipantMenu.get(_tmpKey_4);
          // Appended, not replaced, so every DatabaseEntries row for the entryId is kept.
          _item_1 = new ClientMenuItemDto(_tmpEntry,_tmpParticipant,_tmpParticipantMenu);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends DatabaseFormError rows to the list for their parentEntryId; all rows for a key are
   * kept.
   */
  private void loadFormErrors(final ArrayMap<String, ArrayList<FormErrorEntry>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final ArrayMap<String, ArrayList<FormErrorEntry>> _tmpInnerMap = new ArrayMap<String, ArrayList<FormErrorEntry>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map shares the caller's lists, so no copy back is needed after each batch.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadFormErrors(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadFormErrors(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Four columns with errorCode read as text here, unlike the integer errorCode of a
    // conversation entry.
    _stringBuilder.append("SELECT `parentEntryId`,`errorType`,`errorMessage`,`errorCode` FROM `DatabaseFormError` WHERE `parentEntryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Single pass with no nested loads.
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfParentEntryId = 0;
      final int _cursorIndexOfErrorType = 1;
      final int _cursorIndexOfErrorMessage = 2;
      final int _cursorIndexOfErrorCode = 3;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // A null list means the row's key was not requested in this batch.
        final ArrayList<FormErrorEntry> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final FormErrorEntry _item_1;
          final String _tmpParentEntryId;
          if (_cursor.isNull(_cursorIndexOfParentEntryId)) {
            _tmpParentEntryId = null;
          } else {
            _tmpParentEntryId = _cursor.getString(_cursorIndexOfParentEntryId);
          }
          final FormError.ErrorType _tmpErrorType;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfErrorType);
          // toErrorType throws on names other than its four listed types.
          _tmpErrorType = toErrorType(_tmp);
          final String _tmpErrorMessage;
          if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
            _tmpErrorMessage = null;
          } else {
            _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
          }
          final String _tmpErrorCode;
          if (_cursor.isNull(_cursorIndexOfErrorCode)) {
            _tmpErrorCode = null;
          } else {
            // errorCode is read with getString, so a numeric code comes back as its text.
            _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
          }
          _item_1 = new FormErrorEntry(_tmpParentEntryId,_tmpErrorType,_tmpErrorMessage,_tmpErrorCode);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Builds one FormWithSections per parentEntryId, with its sections loaded from
   * DatabaseSingleInputSection. Later rows for the same key replace earlier ones. Keys with no
   * form row keep null.
   */
  private void loadFormInputs(final ArrayMap<String, FormWithSections> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final ArrayMap<String, FormWithSections> _tmpInnerMap = new ArrayMap<String, FormWithSections>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Batching copies keys only and restores results with putAll.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadFormInputs(_tmpInnerMap);
          // putAll writes results for existing keys only, keeping the walk by index stable.
          _map.putAll((java.util.Map) _tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadFormInputs(_tmpInnerMap);
        _map.putAll((java.util.Map) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the key, formTitle and message; the sections come from a separate query.
    _stringBuilder.append("SELECT `parentEntryId`,`formTitle`,`message` FROM `DatabaseFormInputs` WHERE `parentEntryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // true because the cursor is rewound after the nested section load.
    final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfParentEntryId = 0;
      // Sections are keyed by the form's parentEntryId, and each form gets a list before the
      // nested load runs.
      final ArrayMap<String, ArrayList<SectionWrapper>> _collectionSections = new ArrayMap<String, ArrayList<SectionWrapper>>();
      while (_cursor.moveToNext()) {
        // First pass: one section list per distinct parentEntryId.
        final String _tmpKey = _cursor.getString(_cursorIndexOfParentEntryId);
        ArrayList<SectionWrapper> _tmpSectionsCollection = _collectionSections.get(_tmpKey);
        if (_tmpSectionsCollection == null) {
          _tmpSectionsCollection = new ArrayList<SectionWrapper>();
          _collectionSections.put(_tmpKey, _tmpSectionsCollection);
        }
      }
      // Rewinds before building the forms.
      _cursor.moveToPosition(-1);
      // Sections, with their inputs and options, are loaded before any FormWithSections is built.
      loadSingleInputSections(_collectionSections);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        // Only requested keys are filled, tested with containsKey since slots start as null.
        if (_map.containsKey(_tmpKey_1)) {
          final FormWithSections _item_1;
          final FormEntry _tmpFormInputs;
          // Columns 1 and 2 are formTitle and message from the SELECT list. The FormEntry
          // is null only when all three columns are null.
          if (!(_cursor.isNull(_cursorIndexOfParentEntryId) && _cursor.isNull(1) && _cursor.isNull(2))) {
            final String _tmpParentEntryId;
            if (_cursor.isNull(_cursorIndexOfParentEntryId)) {
              _tmpParentEntryId = null;
            } else {
              _tmpParentEntryId = _cursor.getString(_cursorIndexOfParentEntryId);
            }
            final String _tmpFormTitle;
            if (_cursor.isNull(1)) {
              _tmpFormTitle = null;
            } else {
              _tmpFormTitle = _cursor.getString(1);
            }
            final String _tmpMessage;
            if (_cursor.isNull(2)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(2);
            }
            _tmpFormInputs = new FormEntry(_tmpParentEntryId,_tmpFormTitle,_tmpMessage);
          }  else  {
            _tmpFormInputs = null;
          }
          // Looked up by the form's own parentEntryId; an empty list stands in when no section
          // list exists.
          final ArrayList<SectionWrapper> _tmpSectionsCollection = _collectionSections.get(_cursor.getString(_cursorIndexOfParentEntryId));
          final ArrayList<SectionWrapper> _tmpSections = _tmpSectionsCollection != null ? _tmpSectionsCollection : new ArrayList<SectionWrapper>();
          _item_1 = new FormWithSections(_tmpFormInputs,_tmpSections);
          // A later form row for the same key replaces the earlier one.
          _map.put(_tmpKey_1, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Builds one FormResponse per parentEntryId from DatabaseFormResponse, adding its input values,
   * record results and form errors, each loaded by that same parentEntryId.
   */
  private void loadFormResponses(final ArrayMap<String, FormResponse> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final ArrayMap<String, FormResponse> _tmpInnerMap = new ArrayMap<String, FormResponse>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Only keys are copied into each batch; putAll brings the built responses back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadFormResponses(_tmpInnerMap);
          _map.putAll((java.util.Map) _tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadFormResponses(_tmpInnerMap);
        _map.putAll((java.util.Map) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Three columns: key, resultType and formTitle, at positions 0, 1 and 2.
    _stringBuilder.append("SELECT `parentEntryId`,`resultType`,`formTitle` FROM `DatabaseFormResponse` WHERE `parentEntryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // true because of the second pass after the three nested loads.
    final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfParentEntryId = 0;
      // Three child maps, all keyed by the response's parentEntryId.
      final ArrayMap<String, ArrayList<InputValueWithOptions>> _collectionInputs = new ArrayMap<String, ArrayList<InputValueWithOptions>>();
      final ArrayMap<String, ArrayList<RecordResultEntity>> _collectionRecords = new ArrayMap<String, ArrayList<RecordResultEntity>>();
      final ArrayMap<String, ArrayList<FormErrorEntry>> _collectionErrors = new ArrayMap<String, ArrayList<FormErrorEntry>>();
      // Each distinct key gets its three lists once; repeated keys reuse them.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfParentEntryId);
        ArrayList<InputValueWithOptions> _tmpInputsCollection = _collectionInputs.get(_tmpKey);
        if (_tmpInputsCollection == null) {
          _tmpInputsCollection = new ArrayList<InputValueWithOptions>();
          _collectionInputs.put(_tmpKey, _tmpInputsCollection);
        }
        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfParentEntryId);
        ArrayList<RecordResultEntity> _tmpRecordsCollection = _collectionRecords.get(_tmpKey_1);
        if (_tmpRecordsCollection == null) {
          _tmpRecordsCollection = new ArrayList<RecordResultEntity>();
          _collectionRecords.put(_tmpKey_1, _tmpRecordsCollection);
        }
        final String _tmpKey_2 = _cursor.getString(_cursorIndexOfParentEntryId);
        ArrayList<FormErrorEntry> _tmpErrorsCollection = _collectionErrors.get(_tmpKey_2);
        if (_tmpErrorsCollection == null) {
          _tmpErrorsCollection = new ArrayList<FormErrorEntry>();
          _collectionErrors.put(_tmpKey_2, _tmpErrorsCollection);
        }
      }
      // Rewinds so the second pass starts at the first row.
      _cursor.moveToPosition(-1);
      // The three nested loads are independent; each fills only its own map.
      loadInputValues(_collectionInputs);
      loadRecordResults(_collectionRecords);
      loadFormErrors(_collectionErrors);
      while (_cursor.moveToNext()) {
        final String _tmpKey_3 = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey_3)) {
          final FormResponse _item_1;
          final FormResponseEntity _tmpFormResponse;
          // Columns 1 and 2 are resultType and formTitle; the entity is null only when all three
          // columns are NULL.
          if (!(_cursor.isNull(_cursorIndexOfParentEntryId) && _cursor.isNull(1) && _cursor.isNull(2))) {
            final String _tmpParentEntryId;
            if (_cursor.isNull(_cursorIndexOfParentEntryId)) {
              _tmpParentEntryId = null;
            } else {
              _tmpParentEntryId = _cursor.getString(_cursorIndexOfParentEntryId);
            }
            final FormResult.FormResultType _tmpResultType;
            final String _tmp;
            _tmp = _cursor.getString(1);
            // toFormResultType throws on names other than its three listed types.
            _tmpResultType = toFormResultType(_tmp);
            final String _tmpFormTitle;
            if (_cursor.isNull(2)) {
              _tmpFormTitle = null;
            } else {
              _tmpFormTitle = _cursor.getString(2);
            }
            _tmpFormResponse = new FormResponseEntity(_tmpParentEntryId,_tmpResultType,_tmpFormTitle);
          }  else  {
            _tmpFormResponse = null;
          }
          // Each child list falls back to an empty list when absent, so a FormResponse never holds
          // a null list.
          final ArrayList<InputValueWithOptions> _tmpInputsCollection = _collectionInputs.get(_cursor.getString(_cursorIndexOfParentEntryId));
          final ArrayList<InputValueWithOptions> _tmpInputs = _tmpInputsCollection != null ? _tmpInputsCollection : new ArrayList<InputValueWithOptions>();
          final ArrayList<RecordResultEntity> _tmpRecordsCollection = _collectionRecords.get(_cursor.getString(_cursorIndexOfParentEntryId));
          final ArrayList<RecordResultEntity> _tmpRecords = _tmpRecordsCollection != null ? _tmpRecordsCollection : new ArrayList<RecordResultEntity>();
          final ArrayList<FormErrorEntry> _tmpErrorsCollection = _collectionErrors.get(_cursor.getString(_cursorIndexOfParentEntryId));
          final ArrayList<FormErrorEntry> _tmpErrors = _tmpErrorsCollection != null ? _tmpErrorsCollection : new ArrayList<FormErrorEntry>();
          // The last response row for a key replaces earlier ones.
          _item_1 = new FormResponse(_tmpFormResponse,_tmpInputs,_tmpRecords,_tmpErrors);
          _map.put(_tmpKey_3, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends each DatabaseInputValue row, with its selected options, to the list of its
   * parentEntryId; options are found through each value row's numeric id.
   */
  private void loadInputValues(final ArrayMap<String, ArrayList<InputValueWithOptions>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final ArrayMap<String, ArrayList<InputValueWithOptions>> _tmpInnerMap = new ArrayMap<String, ArrayList<InputValueWithOptions>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Lists are shared with the caller, so batches need no copy back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadInputValues(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadInputValues(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Seven columns with id last at position 6; the id keys the nested option load.
    _stringBuilder.append("SELECT `parentEntryId`,`inputValueType`,`inputValueId`,`inputValueLabel`,`valueType`,`value`,`id` FROM `DatabaseInputValue` WHERE `parentEntryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // true because the cursor is walked twice.
    final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfParentEntryId = 0;
      final int _cursorIndexOfInputValueType = 1;
      final int _cursorIndexOfInputValueId = 2;
      final int _cursorIndexOfInputValueLabel = 3;
      final int _cursorIndexOfValueType = 4;
      final int _cursorIndexOfValue = 5;
      final int _cursorIndexOfId = 6;
      // Option lists are keyed by the value row's id, not by parentEntryId, so each value gets its
      // own selection list.
      final LongSparseArray<ArrayList<OptionEntry>> _collectionOptionEntry = new LongSparseArray<ArrayList<OptionEntry>>();
      while (_cursor.moveToNext()) {
        // id is read with getLong; each distinct id gets one list.
        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
        ArrayList<OptionEntry> _tmpOptionEntryCollection = _collectionOptionEntry.get(_tmpKey);
        if (_tmpOptionEntryCollection == null) {
          _tmpOptionEntryCollection = new ArrayList<OptionEntry>();
          _collectionOptionEntry.put(_tmpKey, _tmpOptionEntryCollection);
        }
      }
      _cursor.moveToPosition(-1);
      // loadFormOptionItemSelections fills these lists through the selection cross-reference
      // before values are built.
      loadFormOptionItemSelections(_collectionOptionEntry);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        // A null list means the row's parentEntryId was not requested.
        final ArrayList<InputValueWithOptions> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final InputValueWithOptions _item_1;
          final InputValueEntry _tmpInputValue;
          // The value entity is null only when all seven columns are NULL.
          if (!(_cursor.isNull(_cursorIndexOfParentEntryId) && _cursor.isNull(_cursorIndexOfInputValueType) && _cursor.isNull(_cursorIndexOfInputValueId) && _cursor.isNull(_cursorIndexOfInputValueLabel) && _cursor.isNull(_cursorIndexOfValueType) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfId))) {
            final String _tmpParentEntryId;
            if (_cursor.isNull(_cursorIndexOfParentEntryId)) {
              _tmpParentEntryId = null;
            } else {
              _tmpParentEntryId = _cursor.getString(_cursorIndexOfParentEntryId);
            }
            final InputValue.InputValueType _tmpInputValueType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfInputValueType);
            // toInputValueType throws on names other than its two listed types.
            _tmpInputValueType = toInputValueType(_tmp);
            final String _tmpInputValueId;
            if (_cursor.isNull(_cursorIndexOfInputValueId)) {
              _tmpInputValueId = null;
            } else {
              _tmpInputValueId = _cursor.getString(_cursorIndexOfInputValueId);
            }
            final String _tmpInputValueLabel;
            if (_cursor.isNull(_cursorIndexOfInputValueLabel)) {
              _tmpInputValueLabel = null;
            } else {
              _tmpInputValueLabel = _cursor.getString(_cursorIndexOfInputValueLabel);
            }
            final com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value.ValueType _tmpValueType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfValueType);
            // toValueType throws on names other than its six listed types.
            _tmpValueType = toValueType(_tmp_1);
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            final long _tmpId;
            // id is a primitive long and is read without a null check.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _tmpInputValue = new InputValueEntry(_tmpParentEntryId,_tmpInputValueType,_tmpInputValueId,_tmpInputValueLabel,_tmpValueType,_tmpValue,_tmpId);
          }  else  {
            _tmpInputValue = null;
          }
          // Options are fetched by the same id that keyed the nested load.
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          final ArrayList<OptionEntry> _tmpOptionsCollection = _collectionOptionEntry.get(_tmpKey_2);
          final ArrayList<OptionEntry> _tmpOptions = _tmpOptionsCollection != null ? _tmpOptionsCollection : new ArrayList<OptionEntry>();
          // Every value row is appended, so a response keeps all of its values.
          _item_1 = new InputValueWithOptions(_tmpInputValue,_tmpOptions);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends each DatabaseItemWithInteractions row, with its options, to the list for its
   * parentEntryId; options are loaded per itemId.
   */
  private void loadItemsWithInteractions(final ArrayMap<String, ArrayList<InteractionItemsWithRelated>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final ArrayMap<String, ArrayList<InteractionItemsWithRelated>> _tmpInnerMap = new ArrayMap<String, ArrayList<InteractionItemsWithRelated>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map shares the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadItemsWithInteractions(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadItemsWithInteractions(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // itemId is the last selected column and keys the option load.
    _stringBuilder.append("SELECT `parentEntryId`,`title`,`subTitle`,`imageId`,`itemId` FROM `DatabaseItemWithInteractions` WHERE `parentEntryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // true because of the rewind after the nested option load.
    final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfParentEntryId = 0;
      final int _cursorIndexOfTitle = 1;
      final int _cursorIndexOfSubTitle = 2;
      final int _cursorIndexOfImageId = 3;
      final int _cursorIndexOfItemId = 4;
      // One option list per distinct itemId.
      final LongSparseArray<ArrayList<OptionEntry>> _collectionOptions = new LongSparseArray<ArrayList<OptionEntry>>();
      while (_cursor.moveToNext()) {
        // itemId is read as a long to match the long-keyed option loader.
        final long _tmpKey = _cursor.getLong(_cursorIndexOfItemId);
        ArrayList<OptionEntry> _tmpOptionsCollection = _collectionOptions.get(_tmpKey);
        if (_tmpOptionsCollection == null) {
          _tmpOptionsCollection = new ArrayList<OptionEntry>();
          _collectionOptions.put(_tmpKey, _tmpOptionsCollection);
        }
      }
      _cursor.moveToPosition(-1);
      // Options are loaded before items are built.
      loadItemOptions(_collectionOptions);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        final ArrayList<InteractionItemsWithRelated> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final InteractionItemsWithRelated _item_1;
          final ItemEntity _tmpItem;
          // ItemEntity is null only when all five columns are NULL.
          if (!(_cursor.isNull(_cursorIndexOfParentEntryId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSubTitle) && _cursor.isNull(_cursorIndexOfImageId) && _cursor.isNull(_cursorIndexOfItemId))) {
            final String _tmpParentEntryId;
            if (_cursor.isNull(_cursorIndexOfParentEntryId)) {
              _tmpParentEntryId = null;
            } else {
              _tmpParentEntryId = _cursor.getString(_cursorIndexOfParentEntryId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubTitle;
            if (_cursor.isNull(_cursorIndexOfSubTitle)) {
              _tmpSubTitle = null;
            } else {
              _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            }
            final String _tmpImageId;
            if (_cursor.isNull(_cursorIndexOfImageId)) {
              _tmpImageId = null;
            } else {
              _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
            }
            final long _tmpItemId;
            // itemId is a primitive long in ItemEntity.
            _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
            _tmpItem = new ItemEntity(_tmpParentEntryId,_tmpTitle,_tmpSubTitle,_tmpImageId,_tmpItemId);
          }  else  {
            _tmpItem = null;
          }
          // Options come from the itemId map, falling back to an empty list.
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfItemId);
          final ArrayList<OptionEntry> _tmpOptionsCollection = _collectionOptions.get(_tmpKey_2);
          final ArrayList<OptionEntry> _tmpOptions = _tmpOptionsCollection != null ? _tmpOptionsCollection : new ArrayList<OptionEntry>();
          _item_1 = new InteractionItemsWithRelated(_tmpItem,_tmpOptions);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills one DatabaseMessageWithRelated per entryId from DatabaseMessage, with eight related
   * parts loaded by the message's entryId; keys with no message row keep null.
   */
  private void loadMessages(final ArrayMap<String, DatabaseMessageWithRelated> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final ArrayMap<String, DatabaseMessageWithRelated> _tmpInnerMap = new ArrayMap<String, DatabaseMessageWithRelated>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Batches copy keys only and get their results back through putAll.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadMessages(_tmpInnerMap);
          _map.putAll((java.util.Map) _tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadMessages(_tmpInnerMap);
        _map.putAll((java.util.Map) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Six message columns; entryId at position 0 is both the lookup key and the key for every
    // nested part.
    _stringBuilder.append("SELECT `entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason` FROM `DatabaseMessage` WHERE `entryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // true because the cursor is walked twice around eight nested loads.
    final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
    try {
      // If the result lacks entryId, every message slot stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "entryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfEntryId = 0;
      final int _cursorIndexOfMessageType = 1;
      final int _cursorIndexOfFormatType = 2;
      final int _cursorIndexOfText = 3;
      final int _cursorIndexOfInReplyToMessageId = 4;
      final int _cursorIndexOfMessageReason = 5;
      // Six single-value maps start with null slots; the two option maps start with empty lists.
      final ArrayMap<String, AttachmentEntity> _collectionAttachment = new ArrayMap<String, AttachmentEntity>();
      // Choices and choice responses are loaded through different tables: direct option items by
      // parentId, and chosen options through the response cross-reference.
      final ArrayMap<String, ArrayList<OptionEntry>> _collectionChoicesOptions = new ArrayMap<String, ArrayList<OptionEntry>>();
      final ArrayMap<String, ArrayList<OptionEntry>> _collectionChoicesResponseOptions = new ArrayMap<String, ArrayList<OptionEntry>>();
      final ArrayMap<String, Carousel> _collectionCarousel = new ArrayMap<String, Carousel>();
      final ArrayMap<String, RichLink> _collectionRichLink = new ArrayMap<String, RichLink>();
      final ArrayMap<String, WebViewEntity> _collectionWebView = new ArrayMap<String, WebViewEntity>();
      final ArrayMap<String, FormWithSections> _collectionForm = new ArrayMap<String, FormWithSections>();
      final ArrayMap<String, FormResponse> _collectionFormResponse = new ArrayMap<String, FormResponse>();
      // First pass: register this message's entryId in all eight child maps.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfEntryId);
        _collectionAttachment.put(_tmpKey, null);
        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfEntryId);
        ArrayList<OptionEntry> _tmpOptionsCollection = _collectionChoicesOptions.get(_tmpKey_1);
        if (_tmpOptionsCollection == null) {
          _tmpOptionsCollection = new ArrayList<OptionEntry>();
          _collectionChoicesOptions.put(_tmpKey_1, _tmpOptionsCollection);
        }
        final String _tmpKey_2 = _cursor.getString(_cursorIndexOfEntryId);
        ArrayList<OptionEntry> _tmpOptionsCollection_1 = _collectionChoicesResponseOptions.get(_tmpKey_2);
        if (_tmpOptionsCollection_1 == null) {
          _tmpOptionsCollection_1 = new ArrayList<OptionEntry>();
          _collectionChoicesResponseOptions.put(_tmpKey_2, _tmpOptionsCollection_1);
        }
        final String _tmpKey_3 = _cursor.getString(_cursorIndexOfEntryId);
        _collectionCarousel.put(_tmpKey_3, null);
        final String _tmpKey_4 = _cursor.getString(_cursorIndexOfEntryId);
        _collectionRichLink.put(_tmpKey_4, null);
        final String _tmpKey_5 = _cursor.getString(_cursorIndexOfEntryId);
        _collectionWebView.put(_tmpKey_5, null);
        final String _tmpKey_6 = _cursor.getString(_cursorIndexOfEntryId);
        _collectionForm.put(_tmpKey_6, null);
        final String _tmpKey_7 = _cursor.getString(_cursorIndexOfEntryId);
        _collectionFormResponse.put(_tmpKey_7, null);
      }
      // Rewinds after key collection.
      _cursor.moveToPosition(-1);
      // The order of these loads doesn't matter, since each writes only its own map; all must
      // finish before the second pass.
      loadAttachments(_collectionAttachment);
      loadOptionItems(_collectionChoicesOptions);
      loadChoicesResponseOptions(_collectionChoicesResponseOptions);
      loadCarousels(_collectionCarousel);
      loadRichLinks(_collectionRichLink);
      loadWebViews(_collectionWebView);
      loadFormInputs(_collectionForm);
      loadFormResponses(_collectionFormResponse);
      while (_cursor.moveToNext()) {
        final String _tmpKey_8 = _cursor.getString(_itemKeyIndex);
        // Only requested keys are filled, tested with containsKey since slots start as null.
        if (_map.containsKey(_tmpKey_8)) {
          final DatabaseMessageWithRelated _item_1;
          final MessageBase _tmpMessage;
          // MessageBase is null only when all six columns are NULL.
          if (!(_cursor.isNull(_cursorIndexOfEntryId) && _cursor.isNull(_cursorIndexOfMessageType) && _cursor.isNull(_cursorIndexOfFormatType) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfInReplyToMessageId) && _cursor.isNull(_cursorIndexOfMessageReason))) {
            final String _tmpEntryId;
            if (_cursor.isNull(_cursorIndexOfEntryId)) {
              _tmpEntryId = null;
            } else {
              _tmpEntryId = _cursor.getString(_cursorIndexOfEntryId);
            }
            final Message.ConversationEntryMessageType _tmpMessageType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMessageType);
            // messageType goes through toMessageType, which throws on names outside its five
            // listed types.
            _tmpMessageType = toMessageType(_tmp);
            final MessageFormat.FormatType _tmpFormatType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFormatType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFormatType);
            }
            // formatType goes through FormatTypeConverter, which receives null for a NULL column;
            // the other enum columns use this class's helpers.
            _tmpFormatType = FormatTypeConverter.toFormatType(_tmp_1);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpInReplyToMessageId;
            if (_cursor.isNull(_cursorIndexOfInReplyToMessageId)) {
              _tmpInReplyToMessageId = null;
            } else {
              _tmpInReplyToMessageId = _cursor.getString(_cursorIndexOfInReplyToMessageId);
            }
            final MessageReason _tmpMessageReason;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfMessageReason);
            // messageReason is nullable; toMessageReason maps null to null.
            _tmpMessageReason = toMessageReason(_tmp_2);
            _tmpMessage = new MessageBase(_tmpEntryId,_tmpMessageType,_tmpFormatType,_tmpText,_tmpInReplyToMessageId,_tmpMessageReason);
          }  else  {
            _tmpMessage = null;
          }
          // Parts are looked up by entryId; the choice lists fall back to empty lists, while the
          // other parts stay null when absent.
          final AttachmentEntity _tmpAttachment = _collectionAttachment.get(_cursor.getString(_cursorIndexOfEntryId));
          final ArrayList<OptionEntry> _tmpChoicesCollection = _collectionChoicesOptions.get(_cursor.getString(_cursorIndexOfEntryId));
          final ArrayList<OptionEntry> _tmpChoices = _tmpChoicesCollection != null ? _tmpChoicesCollection : new ArrayList<OptionEntry>();
          final ArrayList<OptionEntry> _tmpChoicesResponseCollection = _collectionChoicesResponseOptions.get(_cursor.getString(_cursorIndexOfEntryId));
          final ArrayList<OptionEntry> _tmpChoicesResponse = _tmpChoicesResponseCollection != null ? _tmpChoicesResponseCollection : new ArrayList<OptionEntry>();
          final Carousel _tmpCarousel = _collectionCarousel.get(_cursor.getString(_cursorIndexOfEntryId));
          final RichLink _tmpRichLink = _collectionRichLink.get(_cursor.getString(_cursorIndexOfEntryId));
          final WebViewEntity _tmpWebView = _collectionWebView.get(_cursor.getString(_cursorIndexOfEntryId));
          final FormWithSections _tmpForm = _collectionForm.get(_cursor.getString(_cursorIndexOfEntryId));
          final FormResponse _tmpFormResponse = _collectionFormResponse.get(_cursor.getString(_cursorIndexOfEntryId));
          // Nine parts go into each result: the message plus its eight relations.
          _item_1 = new DatabaseMessageWithRelated(_tmpMessage,_tmpAttachment,_tmpChoices,_tmpChoicesResponse,_tmpCarousel,_tmpRichLink,_tmpWebView,_tmpForm,_tmpFormResponse);
          // The last message row for a key replaces any earlier one.
          _map.put(_tmpKey_8, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Like loadMessages, but finds messages whose inReplyToMessageId equals each key; when several
   * replies point to the same key, only the last one read is kept.
   */
  private void loadMessagesByReplyTo(final ArrayMap<String, DatabaseMessageWithRelated> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final ArrayMap<String, DatabaseMessageWithRelated> _tmpInnerMap = new ArrayMap<String, DatabaseMessageWithRelated>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Keys only go into each batch; putAll copies the replies back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadMessagesByReplyTo(_tmpInnerMap);
          _map.putAll((java.util.Map) _tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadMessagesByReplyTo(_tmpInnerMap);
        _map.putAll((java.util.Map) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same columns as loadMessages, filtered by inReplyToMessageId instead of entryId.
    _stringBuilder.append("SELECT `entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason` FROM `DatabaseMessage` WHERE `inReplyToMessageId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // true because the cursor is walked twice.
    final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
    try {
      // The map key is inReplyToMessageId, while the nested parts below are still keyed by the
      // reply's own entryId.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "inReplyToMessageId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions match the six-column SELECT list, so inReplyToMessageId sits at 4, the same
      // index as the key lookup above.
      final int _cursorIndexOfEntryId = 0;
      final int _cursorIndexOfMessageType = 1;
      final int _cursorIndexOfFormatType = 2;
      final int _cursorIndexOfText = 3;
      final int _cursorIndexOfInReplyToMessageId = 4;
      final int _cursorIndexOfMessageReason = 5;
      final ArrayMap<String, AttachmentEntity> _collectionAttachment = new ArrayMap<String, AttachmentEntity>();
      final ArrayMap<String, ArrayList<OptionEntry>> _collectionChoicesOptions = new ArrayMap<String, ArrayList<OptionEntry>>();
      final ArrayMap<String, ArrayList<OptionEntry>> _collectionChoicesResponseOptions = new ArrayMap<String, ArrayList<OptionEntry>>();
      final ArrayMap<String, Carousel> _collectionCarousel = new ArrayMap<String, Carousel>();
      final ArrayMap<String, RichLink> _collectionRichLink = new ArrayMap<String, RichLink>();
      final ArrayMap<String, WebViewEntity> _collectionWebView = new ArrayMap<String, WebViewEntity>();
      final ArrayMap<String, FormWithSections> _collectionForm = new ArrayMap<String, FormWithSections>();
      final ArrayMap<String, FormResponse> _collectionFormResponse = new ArrayMap<String, FormResponse>();
      while (_cursor.moveToNext()) {
        // Nested loads use the reply message's own entryId, not the key it replies to.
        final String _tmpKey = _cursor.getString(_cursorIndexOfEntryId);
        _collectionAttachment.put(_tmpKey, null);
        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfEntryId);
        ArrayList<OptionEntry> _tmpOptionsCollection = _collectionChoicesOptions.get(_tmpKey_1);
        if (_tmpOptionsCollection == null) {
          _tmpOptionsCollection = new ArrayList<OptionEntry>();
          _collectionChoicesOptions.put(_tmpKey_1, _tmpOptionsCollection);
        }
        final String _tmpKey_2 = _cursor.getString(_cursorIndexOfEntryId);
        ArrayList<OptionEntry> _tmpOptionsCollection_1 = _collectionChoicesResponseOptions.get(_tmpKey_2);
        if (_tmpOptionsCollection_1 == null) {
          _tmpOptionsCollection_1 = new ArrayList<OptionEntry>();
          _collectionChoicesResponseOptions.put(_tmpKey_2, _tmpOptionsCollection_1);
        }
        final String _tmpKey_3 = _cursor.getString(_cursorIndexOfEntryId);
        _collectionCarousel.put(_tmpKey_3, null);
        final String _tmpKey_4 = _cursor.getString(_cursorIndexOfEntryId);
        _collectionRichLink.put(_tmpKey_4, null);
        final String _tmpKey_5 = _cursor.getString(_cursorIndexOfEntryId);
        _collectionWebView.put(_tmpKey_5, null);
        final String _tmpKey_6 = _cursor.getString(_cursorIndexOfEntryId);
        _collectionForm.put(_tmpKey_6, null);
        final String _tmpKey_7 = _cursor.getString(_cursorIndexOfEntryId);
        _collectionFormResponse.put(_tmpKey_7, null);
      }
      // Rewinds before building the replies.
      _cursor.moveToPosition(-1);
      loadAttachments(_collectionAttachment);
      loadOptionItems(_collectionChoicesOptions);
      loadChoicesResponseOptions(_collectionChoicesResponseOptions);
      loadCarousels(_collectionCarousel);
      loadRichLinks(_collectionRichLink);
      loadWebViews(_collectionWebView);
      loadFormInputs(_collectionForm);
      loadFormResponses(_collectionFormResponse);
      while (_cursor.moveToNext()) {
        final String _tmpKey_8 = _cursor.getString(_itemKeyIndex);
        // The key tested here is the reply target, read from inReplyToMessageId.
        if (_map.containsKey(_tmpKey_8)) {
          final DatabaseMessageWithRelated _item_1;
          final MessageBase _tmpMessage;
          if (!(_cursor.isNull(_cursorIndexOfEntryId) && _cursor.isNull(_cursorIndexOfMessageType) && _cursor.isNull(_cursorIndexOfFormatType) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfInReplyToMessageId) && _cursor.isNull(_cursorIndexOfMessageReason))) {
            final String _tmpEntryId;
            if (_cursor.isNull(_cursorIndexOfEntryId)) {
              _tmpEntryId = null;
            } else {
              _tmpEntryId = _cursor.getString(_cursorIndexOfEntryId);
            }
            final Message.ConversationEntryMessageType _tmpMessageType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMessageType);
            _tmpMessageType = toMessageType(_tmp);
            final MessageFormat.FormatType _tmpFormatType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFormatType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFormatType);
            }
            _tmpFormatType = FormatTypeConverter.toFormatType(_tmp_1);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpInReplyToMessageId;
            if (_cursor.isNull(_cursorIndexOfInReplyToMessageId)) {
              _tmpInReplyToMessageId = null;
            } else {
              _tmpInReplyToMessageId = _cursor.getString(_cursorIndexOfInReplyToMessageId);
            }
            final MessageReason _tmpMessageReason;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfMessageReason);
            _tmpMessageReason = toMessageReason(_tmp_2);
            _tmpMessage = new MessageBase(_tmpEntryId,_tmpMessageType,_tmpFormatType,_tmpText,_tmpInReplyToMessageId,_tmpMessageReason);
          }  else  {
            _tmpMessage = null;
          }
          // Related parts are fetched by the reply's entryId, matching how they were registered.
          final AttachmentEntity _tmpAttachment = _collectionAttachment.get(_cursor.getString(_cursorIndexOfEntryId));
          final ArrayList<OptionEntry> _tmpChoicesCollection = _collectionChoicesOptions.get(_cursor.getString(_cursorIndexOfEntryId));
          final ArrayList<OptionEntry> _tmpChoices = _tmpChoicesCollection != null ? _tmpChoicesCollection : new ArrayList<OptionEntry>();
          final ArrayList<OptionEntry> _tmpChoicesResponseCollection = _collectionChoicesResponseOptions.get(_cursor.getString(_cursorIndexOfEntryId));
          final ArrayList<OptionEntry> _tmpChoicesResponse = _tmpChoicesResponseCollection != null ? _tmpChoicesResponseCollection : new ArrayList<OptionEntry>();
          final Carousel _tmpCarousel = _collectionCarousel.get(_cursor.getString(_cursorIndexOfEntryId));
          final RichLink _tmpRichLink = _collectionRichLink.get(_cursor.getString(_cursorIndexOfEntryId));
          final WebViewEntity _tmpWebView = _collectionWebView.get(_cursor.getString(_cursorIndexOfEntryId));
          final FormWithSections _tmpForm = _collectionForm.get(_cursor.getString(_cursorIndexOfEntryId));
          final FormResponse _tmpFormResponse = _collectionFormResponse.get(_cursor.getString(_cursorIndexOfEntryId));
          _item_1 = new DatabaseMessageWithRelated(_tmpMessage,_tmpAttachment,_tmpChoices,_tmpChoicesResponse,_tmpCarousel,_tmpRichLink,_tmpWebView,_tmpForm,_tmpFormResponse);
          // Stored under the reply target key, so a later reply to the same message overwrites an
          // earlier one.
          _map.put(_tmpKey_8, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends every DatabaseOptionItem whose parentId equals the key; used both for choices under a
   * message entryId and for participant menu options.
   */
  private void loadOptionItems(final ArrayMap<String, ArrayList<OptionEntry>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final ArrayMap<String, ArrayList<OptionEntry>> _tmpInnerMap = new ArrayMap<String, ArrayList<OptionEntry>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map shares the caller's lists, so appends need no copy back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadOptionItems(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadOptionItems(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // parentId is the last selected column and the key for grouping.
    _stringBuilder.append("SELECT `optionId`,`title`,`type`,`sortId`,`optionValue`,`parentId` FROM `DatabaseOptionItem` WHERE `parentId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Single pass; option items have no nested relations.
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // A result without parentId leaves the lists empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfOptionId = 0;
      final int _cursorIndexOfTitle = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfSortId = 3;
      final int _cursorIndexOfOptionValue = 4;
      final int _cursorIndexOfParentId = 5;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // A null list means the key was not requested in this batch.
        final ArrayList<OptionEntry> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final OptionEntry _item_1;
          final String _tmpOptionId;
          if (_cursor.isNull(_cursorIndexOfOptionId)) {
            _tmpOptionId = null;
          } else {
            _tmpOptionId = _cursor.getString(_cursorIndexOfOptionId);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final MessageFormat.FormatType _tmpType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfType);
          }
          // type goes through FormatTypeConverter, the same converter used for message format
          // types.
          _tmpType = FormatTypeConverter.toFormatType(_tmp);
          final int _tmpSortId;
          // sortId is read into the entry, but this query has no ORDER BY, so list order is cursor
          // order.
          _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
          final String _tmpOptionValue;
          if (_cursor.isNull(_cursorIndexOfOptionValue)) {
            _tmpOptionValue = null;
          } else {
            _tmpOptionValue = _cursor.getString(_cursorIndexOfOptionValue);
          }
          final String _tmpParentId;
          if (_cursor.isNull(_cursorIndexOfParentId)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
          }
          // Every matching option is appended.
          _item_1 = new OptionEntry(_tmpOptionId,_tmpTitle,_tmpType,_tmpSortId,_tmpOptionValue,_tmpParentId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends the option items chosen in a response, joined through DatabaseChoicesResponse by
   * optionId and keyed by the junction's entryId.
   */
  private void loadChoicesResponseOptions(final ArrayMap<String, ArrayList<OptionEntry>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final ArrayMap<String, ArrayList<OptionEntry>> _tmpInnerMap = new ArrayMap<String, ArrayList<OptionEntry>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadChoicesResponseOptions(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadChoicesResponseOptions(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The junction row picks an option by optionId, and its entryId is selected as the seventh
    // column for grouping.
    _stringBuilder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`entryId` FROM `DatabaseChoicesResponse` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`optionId` = `DatabaseOptionItem`.`optionId`) WHERE _junction.`entryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Single pass over the joined rows.
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // The key is the seventh selected column, _junction.entryId, so its index is fixed at 6 with
      // no lookup or missing-column check.
      final int _itemKeyIndex = 6;
      final int _cursorIndexOfOptionId = 0;
      final int _cursorIndexOfTitle = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfSortId = 3;
      final int _cursorIndexOfOptionValue = 4;
      final int _cursorIndexOfParentId = 5;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // The group is chosen by the junction's entryId, not by the option's own parentId.
        final ArrayList<OptionEntry> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final OptionEntry _item_1;
          final String _tmpOptionId;
          if (_cursor.isNull(_cursorIndexOfOptionId)) {
            _tmpOptionId = null;
          } else {
            _tmpOptionId = _cursor.getString(_cursorIndexOfOptionId);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final MessageFormat.FormatType _tmpType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfType);
          }
          _tmpType = FormatTypeConverter.toFormatType(_tmp);
          final int _tmpSortId;
          _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
          final String _tmpOptionValue;
          if (_cursor.isNull(_cursorIndexOfOptionValue)) {
            _tmpOptionValue = null;
          } else {
            _tmpOptionValue = _cursor.getString(_cursorIndexOfOptionValue);
          }
          final String _tmpParentId;
          if (_cursor.isNull(_cursorIndexOfParentId)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
          }
          _item_1 = new OptionEntry(_tmpOptionId,_tmpTitle,_tmpType,_tmpSortId,_tmpOptionValue,_tmpParentId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends the option items linked to each itemId through DatabaseItemWithInteractionsCrossRef;
   * the join is on parentId, so an item gets every option under its linked parentId.
   */
  private void loadItemOptions(final LongSparseArray<ArrayList<OptionEntry>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final LongSparseArray<ArrayList<OptionEntry>> _tmpInnerMap = new LongSparseArray<ArrayList<OptionEntry>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadItemOptions(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadItemOptions(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Joins on parentId rather than optionId: one junction row brings in all options sharing that
    // parentId.
    _stringBuilder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`itemId` FROM `DatabaseItemWithInteractionsCrossRef` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`parentId` = `DatabaseOptionItem`.`parentId`) WHERE _junction.`itemId` IN (");
    // Long keys come from a LongSparseArray, so its size sets the placeholder count.
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each item id is bound as a long in key order.
    for (int _item = 0; _item < _map.size(); _item++) {
      final long _item_1 = _map.keyAt(_item);
      _stmt.bindLong(_argIndex, _item_1);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // The junction's itemId is the seventh column, fixed at index 6.
      final int _itemKeyIndex = 6;
      final int _cursorIndexOfOptionId = 0;
      final int _cursorIndexOfTitle = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfSortId = 3;
      final int _cursorIndexOfOptionValue = 4;
      final int _cursorIndexOfParentId = 5;
      while (_cursor.moveToNext()) {
        // The key is read as a long to match the LongSparseArray keys.
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<OptionEntry> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final OptionEntry _item_2;
          final String _tmpOptionId;
          if (_cursor.isNull(_cursorIndexOfOptionId)) {
            _tmpOptionId = null;
          } else {
            _tmpOptionId = _cursor.getString(_cursorIndexOfOptionId);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final MessageFormat.FormatType _tmpType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfType);
          }
          _tmpType = FormatTypeConverter.toFormatType(_tmp);
          final int _tmpSortId;
          _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
          final String _tmpOptionValue;
          if (_cursor.isNull(_cursorIndexOfOptionValue)) {
            _tmpOptionValue = null;
          } else {
            _tmpOptionValue = _cursor.getString(_cursorIndexOfOptionValue);
          }
          final String _tmpParentId;
          if (_cursor.isNull(_cursorIndexOfParentId)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
          }
          _item_2 = new OptionEntry(_tmpOptionId,_tmpTitle,_tmpType,_tmpSortId,_tmpOptionValue,_tmpParentId);
          _tmpRelation.add(_item_2);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends the option items linked to each section id through DatabaseFormOptionItemCrossRef,
   * joined on parentId; used by loadSelectInputs.
   */
  private void loadFormOptionItems(final LongSparseArray<ArrayList<OptionEntry>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final LongSparseArray<ArrayList<OptionEntry>> _tmpInnerMap = new LongSparseArray<ArrayList<OptionEntry>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadFormOptionItems(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadFormOptionItems(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The junction's parentSectionId is selected last for grouping.
    _stringBuilder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`parentSectionId` FROM `DatabaseFormOptionItemCrossRef` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`parentId` = `DatabaseOptionItem`.`parentId`) WHERE _junction.`parentSectionId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item = 0; _item < _map.size(); _item++) {
      final long _item_1 = _map.keyAt(_item);
      _stmt.bindLong(_argIndex, _item_1);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // The junction key at index 6 is the section id.
      final int _itemKeyIndex = 6;
      final int _cursorIndexOfOptionId = 0;
      final int _cursorIndexOfTitle = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfSortId = 3;
      final int _cursorIndexOfOptionValue = 4;
      final int _cursorIndexOfParentId = 5;
      while (_cursor.moveToNext()) {
        // A section id outside this batch gets null and its row is skipped.
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<OptionEntry> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final OptionEntry _item_2;
          final String _tmpOptionId;
          if (_cursor.isNull(_cursorIndexOfOptionId)) {
            _tmpOptionId = null;
          } else {
            _tmpOptionId = _cursor.getString(_cursorIndexOfOptionId);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final MessageFormat.FormatType _tmpType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfType);
          }
          _tmpType = FormatTypeConverter.toFormatType(_tmp);
          final int _tmpSortId;
          _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
          final String _tmpOptionValue;
          if (_cursor.isNull(_cursorIndexOfOptionValue)) {
            _tmpOptionValue = null;
          } else {
            _tmpOptionValue = _cursor.getString(_cursorIndexOfOptionValue);
          }
          final String _tmpParentId;
          if (_cursor.isNull(_cursorIndexOfParentId)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
          }
          _item_2 = new OptionEntry(_tmpOptionId,_tmpTitle,_tmpType,_tmpSortId,_tmpOptionValue,_tmpParentId);
          _tmpRelation.add(_item_2);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends the options selected for each input value, joined through
   * DatabaseFormOptionItemSelectionCrossRef by optionId and keyed by the junction's id.
   */
  private void loadFormOptionItemSelections(final LongSparseArray<ArrayList<OptionEntry>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final LongSparseArray<ArrayList<OptionEntry>> _tmpInnerMap = new LongSparseArray<ArrayList<OptionEntry>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadFormOptionItemSelections(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadFormOptionItemSelections(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The join on optionId means each junction row contributes one specific option, so a list
    // holds exactly the options selected for that value.
    _stringBuilder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`id` FROM `DatabaseFormOptionItemSelectionCrossRef` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`optionId` = `DatabaseOptionItem`.`optionId`) WHERE _junction.`id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item = 0; _item < _map.size(); _item++) {
      final long _item_1 = _map.keyAt(_item);
      _stmt.bindLong(_argIndex, _item_1);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // The junction id at index 6 matches the value row id used as the key.
      final int _itemKeyIndex = 6;
      final int _cursorIndexOfOptionId = 0;
      final int _cursorIndexOfTitle = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfSortId = 3;
      final int _cursorIndexOfOptionValue = 4;
      final int _cursorIndexOfParentId = 5;
      while (_cursor.moveToNext()) {
        // Read as a long to look up the value's list.
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<OptionEntry> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final OptionEntry _item_2;
          final String _tmpOptionId;
          if (_cursor.isNull(_cursorIndexOfOptionId)) {
            _tmpOptionId = null;
          } else {
            _tmpOptionId = _cursor.getString(_cursorIndexOfOptionId);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final MessageFormat.FormatType _tmpType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfType);
          }
          _tmpType = FormatTypeConverter.toFormatType(_tmp);
          final int _tmpSortId;
          _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
          final String _tmpOptionValue;
          if (_cursor.isNull(_cursorIndexOfOptionValue)) {
            _tmpOptionValue = null;
          } else {
            _tmpOptionValue = _cursor.getString(_cursorIndexOfOptionValue);
          }
          final String _tmpParentId;
          if (_cursor.isNull(_cursorIndexOfParentId)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
          }
          _item_2 = new OptionEntry(_tmpOptionId,_tmpTitle,_tmpType,_tmpSortId,_tmpOptionValue,_tmpParentId);
          _tmpRelation.add(_item_2);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each entryId with one participant through DatabaseConversationEntryParticipantCrossRef;
   * when an entry links several participants, the last row read wins.
   */
  private void loadParticipantsByEntry(final ArrayMap<String, ParticipantDto> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final ArrayMap<String, ParticipantDto> _tmpInnerMap = new ArrayMap<String, ParticipantDto>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Keys only per batch; putAll returns the participants.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadParticipantsByEntry(_tmpInnerMap);
          _map.putAll((java.util.Map) _tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadParticipantsByEntry(_tmpInnerMap);
        _map.putAll((java.util.Map) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The junction's entryId is the seventh column and the grouping key.
    _stringBuilder.append("SELECT `DatabaseParticipant`.`subject` AS `subject`,`DatabaseParticipant`.`isLocal` AS `isLocal`,`DatabaseParticipant`.`app` AS `app`,`DatabaseParticipant`.`role` AS `role`,`DatabaseParticipant`.`context` AS `context`,`DatabaseParticipant`.`displayName` AS `displayName`,_junction.`entryId` FROM `DatabaseConversationEntryParticipantCrossRef` AS _junction INNER JOIN `DatabaseParticipant` ON (_junction.`subject` = `DatabaseParticipant`.`subject`) WHERE _junction.`entryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // Index 6 is the junction's entryId, fixed by the SELECT list.
      final int _itemKeyIndex = 6;
      final int _cursorIndexOfSubject = 0;
      final int _cursorIndexOfIsLocal = 1;
      final int _cursorIndexOfApp = 2;
      final int _cursorIndexOfRole = 3;
      final int _cursorIndexOfContext = 4;
      final int _cursorIndexOfDisplayName = 5;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // containsKey is needed because every slot starts as null.
        if (_map.containsKey(_tmpKey)) {
          final ParticipantDto _item_1;
          final String _tmpSubject;
          if (_cursor.isNull(_cursorIndexOfSubject)) {
            _tmpSubject = null;
          } else {
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
          }
          final boolean _tmpIsLocal;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsLocal);
          // isLocal is a primitive boolean; any non-zero int reads as true.
          _tmpIsLocal = _tmp != 0;
          final String _tmpApp;
          if (_cursor.isNull(_cursorIndexOfApp)) {
            _tmpApp = null;
          } else {
            _tmpApp = _cursor.getString(_cursorIndexOfApp);
          }
          final String _tmpRole;
          if (_cursor.isNull(_cursorIndexOfRole)) {
            _tmpRole = null;
          } else {
            _tmpRole = _cursor.getString(_cursorIndexOfRole);
          }
          final String _tmpContext;
          if (_cursor.isNull(_cursorIndexOfContext)) {
            _tmpContext = null;
          } else {
            _tmpContext = _cursor.getString(_cursorIndexOfContext);
          }
          final String _tmpDisplayName;
          if (_cursor.isNull(_cursorIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
          }
          _item_1 = new ParticipantDto(_tmpSubject,_tmpIsLocal,_tmpApp,_tmpRole,_tmpContext,_tmpDisplayName);
          // Overwrites the slot, so only one participant per entry survives.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each unitId with one participant through DatabaseEntriesParticipantCrossRef; last row
   * wins for a unit linked to several.
   */
  private void loadParticipantsByUnit(final LongSparseArray<ParticipantDto> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final LongSparseArray<ParticipantDto> _tmpInnerMap = new LongSparseArray<ParticipantDto>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Long keys only go into each batch.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadParticipantsByUnit(_tmpInnerMap);
          // LongSparseArray.putAll copies the batch's participants back.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadParticipantsByUnit(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The junction's unitId is the grouping key, selected last.
    _stringBuilder.append("SELECT `DatabaseParticipant`.`subject` AS `subject`,`DatabaseParticipant`.`isLocal` AS `isLocal`,`DatabaseParticipant`.`app` AS `app`,`DatabaseParticipant`.`role` AS `role`,`DatabaseParticipant`.`context` AS `context`,`DatabaseParticipant`.`displayName` AS `displayName`,_junction.`unitId` FROM `DatabaseEntriesParticipantCrossRef` AS _junction INNER JOIN `DatabaseParticipant` ON (_junction.`subject` = `DatabaseParticipant`.`subject`) WHERE _junction.`unitId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item = 0; _item < _map.size(); _item++) {
      final long _item_1 = _map.keyAt(_item);
      _stmt.bindLong(_argIndex, _item_1);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // Index 6 is the junction's unitId.
      final int _itemKeyIndex = 6;
      final int _cursorIndexOfSubject = 0;
      final int _cursorIndexOfIsLocal = 1;
      final int _cursorIndexOfApp = 2;
      final int _cursorIndexOfRole = 3;
      final int _cursorIndexOfContext = 4;
      final int _cursorIndexOfDisplayName = 5;
      while (_cursor.moveToNext()) {
        // The unit key is read as a long to match the map.
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final ParticipantDto _item_2;
          final String _tmpSubject;
          if (_cursor.isNull(_cursorIndexOfSubject)) {
            _tmpSubject = null;
          } else {
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
          }
          final boolean _tmpIsLocal;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsLocal);
          _tmpIsLocal = _tmp != 0;
          final String _tmpApp;
          if (_cursor.isNull(_cursorIndexOfApp)) {
            _tmpApp = null;
          } else {
            _tmpApp = _cursor.getString(_cursorIndexOfApp);
          }
          final String _tmpRole;
          if (_cursor.isNull(_cursorIndexOfRole)) {
            _tmpRole = null;
          } else {
            _tmpRole = _cursor.getString(_cursorIndexOfRole);
          }
          final String _tmpContext;
          if (_cursor.isNull(_cursorIndexOfContext)) {
            _tmpContext = null;
          } else {
            _tmpContext = _cursor.getString(_cursorIndexOfContext);
          }
          final String _tmpDisplayName;
          if (_cursor.isNull(_cursorIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
          }
          _item_2 = new ParticipantDto(_tmpSubject,_tmpIsLocal,_tmpApp,_tmpRole,_tmpContext,_tmpDisplayName);
          // One participant per unit; a later row replaces an earlier one.
          _map.put(_tmpKey, _item_2);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each entryId with its DatabaseParticipantMenu row and the option items whose parentId is
   * that entryId; no menu row leaves null.
   */
  private void loadParticipantMenus(final ArrayMap<String, ClientMenuOptionsDto> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final ArrayMap<String, ClientMenuOptionsDto> _tmpInnerMap = new ArrayMap<String, ClientMenuOptionsDto>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadParticipantMenus(_tmpInnerMap);
          _map.putAll((java.util.Map) _tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadParticipantMenus(_tmpInnerMap);
        _map.putAll((java.util.Map) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only entryId is selected; the menu's content lives in the option items.
    _stringBuilder.append("SELECT `entryId` FROM `DatabaseParticipantMenu` WHERE `entryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // true because the cursor is rewound after loading options.
    final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "entryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfEntryId = 0;
      // Option lists keyed by the menu's entryId.
      final ArrayMap<String, ArrayList<OptionEntry>> _collectionOptions = new ArrayMap<String, ArrayList<OptionEntry>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfEntryId);
        ArrayList<OptionEntry> _tmpOptionsCollection = _collectionOptions.get(_tmpKey);
        if (_tmpOptionsCollection == null) {
          _tmpOptionsCollection = new ArrayList<OptionEntry>();
          _collectionOptions.put(_tmpKey, _tmpOptionsCollection);
        }
      }
      _cursor.moveToPosition(-1);
      // loadOptionItems matches parentId against these entryIds.
      loadOptionItems(_collectionOptions);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey_1)) {
          final ClientMenuOptionsDto _item_1;
          final ParticipantMenuItem _tmpMenu;
          // With one selected column, the menu item is null exactly when entryId is NULL.
          if (!(_cursor.isNull(_cursorIndexOfEntryId))) {
            final String _tmpEntryId;
            if (_cursor.isNull(_cursorIndexOfEntryId)) {
              _tmpEntryId = null;
            } else {
              _tmpEntryId = _cursor.getString(_cursorIndexOfEntryId);
            }
            _tmpMenu = new ParticipantMenuItem(_tmpEntryId);
          }  else  {
            _tmpMenu = null;
          }
          // Options fall back to an empty list for a menu with none.
          final ArrayList<OptionEntry> _tmpOptionsCollection = _collectionOptions.get(_cursor.getString(_cursorIndexOfEntryId));
          final ArrayList<OptionEntry> _tmpOptions = _tmpOptionsCollection != null ? _tmpOptionsCollection : new ArrayList<OptionEntry>();
          _item_1 = new ClientMenuOptionsDto(_tmpMenu,_tmpOptions);
          // The last menu row for a key wins.
          _map.put(_tmpKey_1, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends DatabaseRecordResult rows to the list for their parentEntryId; all rows for a key are
   * kept.
   */
  private void loadRecordResults(final ArrayMap<String, ArrayList<RecordResultEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final ArrayMap<String, ArrayList<RecordResultEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<RecordResultEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadRecordResults(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadRecordResults(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Four columns at fixed positions 0 to 3.
    _stringBuilder.append("SELECT `parentEntryId`,`recordReferenceId`,`isCreated`,`resultMessage` FROM `DatabaseRecordResult` WHERE `parentEntryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Single pass, no nested relations.
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfParentEntryId = 0;
      final int _cursorIndexOfRecordReferenceId = 1;
      final int _cursorIndexOfIsCreated = 2;
      final int _cursorIndexOfResultMessage = 3;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // A null list means the row's key was not requested.
        final ArrayList<RecordResultEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final RecordResultEntity _item_1;
          final String _tmpParentEntryId;
          if (_cursor.isNull(_cursorIndexOfParentEntryId)) {
            _tmpParentEntryId = null;
          } else {
            _tmpParentEntryId = _cursor.getString(_cursorIndexOfParentEntryId);
          }
          final String _tmpRecordReferenceId;
          if (_cursor.isNull(_cursorIndexOfRecordReferenceId)) {
            _tmpRecordReferenceId = null;
          } else {
            _tmpRecordReferenceId = _cursor.getString(_cursorIndexOfRecordReferenceId);
          }
          final boolean _tmpIsCreated;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsCreated);
          // isCreated is a primitive boolean; any non-zero int reads as true.
          _tmpIsCreated = _tmp != 0;
          final String _tmpResultMessage;
          if (_cursor.isNull(_cursorIndexOfResultMessage)) {
            _tmpResultMessage = null;
          } else {
            _tmpResultMessage = _cursor.getString(_cursorIndexOfResultMessage);
          }
          _item_1 = new RecordResultEntity(_tmpParentEntryId,_tmpRecordReferenceId,_tmpIsCreated,_tmpResultMessage);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each parentEntryId with one DatabaseRichLink row, whose eight text columns are each read
   * with their own null check; the last row for a key wins.
   */
  private void loadRichLinks(final ArrayMap<String, RichLink> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final ArrayMap<String, RichLink> _tmpInnerMap = new ArrayMap<String, RichLink>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Keys only per batch, restored through putAll.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadRichLinks(_tmpInnerMap);
          _map.putAll((java.util.Map) _tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadRichLinks(_tmpInnerMap);
        _map.putAll((java.util.Map) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // parentEntryId is selected last, at position 7.
    _stringBuilder.append("SELECT `imageId`,`title`,`url`,`assetUrl`,`mimeType`,`description`,`name`,`parentEntryId` FROM `DatabaseRichLink` WHERE `parentEntryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Single pass; rich links have no nested relations.
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfImageId = 0;
      final int _cursorIndexOfTitle = 1;
      final int _cursorIndexOfUrl = 2;
      final int _cursorIndexOfAssetUrl = 3;
      final int _cursorIndexOfMimeType = 4;
      final int _cursorIndexOfDescription = 5;
      final int _cursorIndexOfName = 6;
      final int _cursorIndexOfParentEntryId = 7;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // containsKey is needed since slots start as null.
        if (_map.containsKey(_tmpKey)) {
          final RichLink _item_1;
          final String _tmpImageId;
          if (_cursor.isNull(_cursorIndexOfImageId)) {
            _tmpImageId = null;
          } else {
            _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpAssetUrl;
          if (_cursor.isNull(_cursorIndexOfAssetUrl)) {
            _tmpAssetUrl = null;
          } else {
            _tmpAssetUrl = _cursor.getString(_cursorIndexOfAssetUrl);
          }
          final String _tmpMimeType;
          if (_cursor.isNull(_cursorIndexOfMimeType)) {
            _tmpMimeType = null;
          } else {
            _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpParentEntryId;
          if (_cursor.isNull(_cursorIndexOfParentEntryId)) {
            _tmpParentEntryId = null;
          } else {
            _tmpParentEntryId = _cursor.getString(_cursorIndexOfParentEntryId);
          }
          _item_1 = new RichLink(_tmpImageId,_tmpTitle,_tmpUrl,_tmpAssetUrl,_tmpMimeType,_tmpDescription,_tmpName,_tmpParentEntryId);
          // Replaces any earlier rich link for the key.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each parentEntryId with one DatabaseRoutingResult, including its embedded estimated wait
   * time; the last row for a key wins.
   */
  private void loadRoutingResults(final ArrayMap<String, RoutingResult> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final ArrayMap<String, RoutingResult> _tmpInnerMap = new ArrayMap<String, RoutingResult>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadRoutingResults(_tmpInnerMap);
          _map.putAll((java.util.Map) _tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadRoutingResults(_tmpInnerMap);
        _map.putAll((java.util.Map) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Eight columns; the two wait-time columns form the embedded EstimatedWaitTime.
    _stringBuilder.append("SELECT `id`,`recordId`,`failureType`,`routingType`,`failureReason`,`parentEntryId`,`isEWTRequested`,`estimatedWaitTimeInSeconds` FROM `DatabaseRoutingResult` WHERE `parentEntryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Single pass with no nested loads.
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfRecordId = 1;
      final int _cursorIndexOfFailureType = 2;
      final int _cursorIndexOfRoutingType = 3;
      final int _cursorIndexOfFailureReason = 4;
      final int _cursorIndexOfParentEntryId = 5;
      final int _cursorIndexOfIsEWTRequested = 6;
      final int _cursorIndexOfEstimatedWaitTimeInSeconds = 7;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final RoutingResult _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpRecordId;
          if (_cursor.isNull(_cursorIndexOfRecordId)) {
            _tmpRecordId = null;
          } else {
            _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
          }
          final RoutingFailureType _tmpFailureType;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfFailureType);
          // failureType goes through toRoutingFailureType, which throws on unknown names.
          _tmpFailureType = toRoutingFailureType(_tmp);
          final RoutingType _tmpRoutingType;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfRoutingType);
          // routingType goes through toRoutingType, which throws on names other than "Initial" and
          // "Transfer".
          _tmpRoutingType = toRoutingType(_tmp_1);
          final String _tmpFailureReason;
          if (_cursor.isNull(_cursorIndexOfFailureReason)) {
            _tmpFailureReason = null;
          } else {
            _tmpFailureReason = _cursor.getString(_cursorIndexOfFailureReason);
          }
          final EstimatedWaitTime _tmpEstimatedWaitTime;
          // The wait-time object exists when either column is non-NULL. Example: isEWTRequested 1
          // with seconds NULL gives EstimatedWaitTime(true, null), while both NULL gives null.
          if (!(_cursor.isNull(_cursorIndexOfIsEWTRequested) && _cursor.isNull(_cursorIndexOfEstimatedWaitTimeInSeconds))) {
            final Boolean _tmpIsRequested;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsEWTRequested)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsEWTRequested);
            }
            // NULL stays null, 0 gives false and any other int gives true.
            _tmpIsRequested = _tmp_2 == null ? null : _tmp_2 != 0;
            final Integer _tmpEstimatedTimeInSeconds;
            if (_cursor.isNull(_cursorIndexOfEstimatedWaitTimeInSeconds)) {
              _tmpEstimatedTimeInSeconds = null;
            } else {
              _tmpEstimatedTimeInSeconds = _cursor.getInt(_cursorIndexOfEstimatedWaitTimeInSeconds);
            }
            _tmpEstimatedWaitTime = new EstimatedWaitTime(_tmpIsRequested,_tmpEstimatedTimeInSeconds);
          }  else  {
            _tmpEstimatedWaitTime = null;
          }
          final String _tmpParentEntryId;
          if (_cursor.isNull(_cursorIndexOfParentEntryId)) {
            _tmpParentEntryId = null;
          } else {
            _tmpParentEntryId = _cursor.getString(_cursorIndexOfParentEntryId);
          }
          // The constructor puts the wait time before parentEntryId, unlike the column order.
          _item_1 = new RoutingResult(_tmpId,_tmpRecordId,_tmpFailureType,_tmpRoutingType,_tmpFailureReason,_tmpEstimatedWaitTime,_tmpParentEntryId);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each parentEntryId with one DatabaseRoutingWorkResult; the last row for a key wins.
   */
  private void loadRoutingWorkResults(final ArrayMap<String, RoutingWorkResult> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final ArrayMap<String, RoutingWorkResult> _tmpInnerMap = new ArrayMap<String, RoutingWorkResult>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadRoutingWorkResults(_tmpInnerMap);
          _map.putAll((java.util.Map) _tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadRoutingWorkResults(_tmpInnerMap);
        _map.putAll((java.util.Map) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Three columns at fixed positions 0, 1 and 2.
    _stringBuilder.append("SELECT `id`,`workType`,`parentEntryId` FROM `DatabaseRoutingWorkResult` WHERE `parentEntryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfWorkType = 1;
      final int _cursorIndexOfParentEntryId = 2;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final RoutingWorkResult _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final RoutingWorkType _tmpWorkType;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfWorkType);
          // toRoutingWorkType throws on names other than its four listed types.
          _tmpWorkType = toRoutingWorkType(_tmp);
          final String _tmpParentEntryId;
          if (_cursor.isNull(_cursorIndexOfParentEntryId)) {
            _tmpParentEntryId = null;
          } else {
            _tmpParentEntryId = _cursor.getString(_cursorIndexOfParentEntryId);
          }
          _item_1 = new RoutingWorkResult(_tmpId,_tmpWorkType,_tmpParentEntryId);
          // Replaces any earlier work result for the key.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each section id with a select input and its options; the options come from
   * loadFormOptionItems keyed by the same parentSectionId.
   */
  private void loadSelectInputs(
      final LongSparseArray<InputEntry.OptionInputEntry.OptionInputHolder> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final LongSparseArray<InputEntry.OptionInputEntry.OptionInputHolder> _tmpInnerMap = new LongSparseArray<InputEntry.OptionInputEntry.OptionInputHolder>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Keys only per batch; putAll copies the holders back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadSelectInputs(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadSelectInputs(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Eight columns; multipleSelection and selectedOptionIndex are specific to select inputs.
    _stringBuilder.append("SELECT `parentSectionId`,`id`,`label`,`hintText`,`required`,`multipleSelection`,`selectedOptionIndex`,`inputType` FROM `DatabaseSelectInput` WHERE `parentSectionId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item = 0; _item < _map.size(); _item++) {
      final long _item_1 = _map.keyAt(_item);
      _stmt.bindLong(_argIndex, _item_1);
      _argIndex++;
    }
    // true because the cursor is walked twice around the option load.
    final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentSectionId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfParentSectionId = 0;
      final int _cursorIndexOfId = 1;
      final int _cursorIndexOfLabel = 2;
      final int _cursorIndexOfHintText = 3;
      final int _cursorIndexOfRequired = 4;
      final int _cursorIndexOfMultipleSelection = 5;
      final int _cursorIndexOfSelectedOptionIndex = 6;
      final int _cursorIndexOfInputType = 7;
      // Option lists keyed by parentSectionId, one per distinct section.
      final LongSparseArray<ArrayList<OptionEntry>> _collectionOptionEntry = new LongSparseArray<ArrayList<OptionEntry>>();
      while (_cursor.moveToNext()) {
        // parentSectionId is read as a long for the long-keyed option loader.
        final long _tmpKey = _cursor.getLong(_cursorIndexOfParentSectionId);
        ArrayList<OptionEntry> _tmpOptionEntryCollection = _collectionOptionEntry.get(_tmpKey);
        if (_tmpOptionEntryCollection == null) {
          _tmpOptionEntryCollection = new ArrayList<OptionEntry>();
          _collectionOptionEntry.put(_tmpKey, _tmpOptionEntryCollection);
        }
      }
      _cursor.moveToPosition(-1);
      // Options are loaded before any holder is built.
      loadFormOptionItems(_collectionOptionEntry);
      while (_cursor.moveToNext()) {
        final long _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey_1)) {
          final InputEntry.OptionInputEntry.OptionInputHolder _item_1;
          final InputEntry.OptionInputEntry _tmpOptionInput;
          // The input entity is null only when all eight columns are NULL.
          if (!(_cursor.isNull(_cursorIndexOfParentSectionId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLabel) && _cursor.isNull(_cursorIndexOfHintText) && _cursor.isNull(_cursorIndexOfRequired) && _cursor.isNull(_cursorIndexOfMultipleSelection) && _cursor.isNull(_cursorIndexOfSelectedOptionIndex) && _cursor.isNull(_cursorIndexOfInputType))) {
            final long _tmpParentSectionId;
            _tmpParentSectionId = _cursor.getLong(_cursorIndexOfParentSectionId);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final String _tmpHintText;
            if (_cursor.isNull(_cursorIndexOfHintText)) {
              _tmpHintText = null;
            } else {
              _tmpHintText = _cursor.getString(_cursorIndexOfHintText);
            }
            final Boolean _tmpRequired;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfRequired)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfRequired);
            }
            _tmpRequired = _tmp == null ? null : _tmp != 0;
            final boolean _tmpMultipleSelection;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMultipleSelection);
            // multipleSelection is a primitive boolean; any non-zero int reads as true.
            _tmpMultipleSelection = _tmp_1 != 0;
            final Integer _tmpSelectedOptionIndex;
            if (_cursor.isNull(_cursorIndexOfSelectedOptionIndex)) {
              _tmpSelectedOptionIndex = null;
            } else {
              // selectedOptionIndex stays null when unset instead of defaulting to 0.
              _tmpSelectedOptionIndex = _cursor.getInt(_cursorIndexOfSelectedOptionIndex);
            }
            final Input.InputType _tmpInputType;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfInputType);
            // toInputType throws on names outside its four listed types.
            _tmpInputType = toInputType(_tmp_2);
            _tmpOptionInput = new InputEntry.OptionInputEntry(_tmpParentSectionId,_tmpId,_tmpLabel,_tmpHintText,_tmpRequired,_tmpMultipleSelection,_tmpSelectedOptionIndex,_tmpInputType);
          }  else  {
            _tmpOptionInput = null;
          }
          // Options are fetched by the same section id that keyed their load.
          final ArrayList<OptionEntry> _tmpOptionsCollection = _collectionOptionEntry.get(_cursor.getLong(_cursorIndexOfParentSectionId));
          final ArrayList<OptionEntry> _tmpOptions = _tmpOptionsCollection != null ? _tmpOptionsCollection : new ArrayList<OptionEntry>();
          _item_1 = new InputEntry.OptionInputEntry.OptionInputHolder(_tmpOptionInput,_tmpOptions);
          // The holder pairs the input with its options; a later row for the same section replaces
          // it.
          _map.put(_tmpKey_1, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends each DatabaseSingleInputSection row for a parentEntryId, wrapped with whichever of the
   * three input kinds exists for its section id.
   */
  private void loadSingleInputSections(final ArrayMap<String, ArrayList<SectionWrapper>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final ArrayMap<String, ArrayList<SectionWrapper>> _tmpInnerMap = new ArrayMap<String, ArrayList<SectionWrapper>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map shares the caller's lists, so no copy back is needed.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadSingleInputSections(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadSingleInputSections(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // id is the last selected column; it keys all three input loads.
    _stringBuilder.append("SELECT `parentEntryId`,`nextSectionInputId`,`submitForm`,`sectionType`,`id` FROM `DatabaseSingleInputSection` WHERE `parentEntryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // true because the cursor is walked twice.
    final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfParentEntryId = 0;
      final int _cursorIndexOfNextSectionInputId = 1;
      final int _cursorIndexOfSubmitForm = 2;
      final int _cursorIndexOfSectionType = 3;
      final int _cursorIndexOfId = 4;
      // Three long-keyed maps, all with null slots, one per input kind.
      final LongSparseArray<InputEntry.OptionInputEntry.OptionInputHolder> _collectionOptionInputEntry = new LongSparseArray<InputEntry.OptionInputEntry.OptionInputHolder>();
      final LongSparseArray<InputEntry.DatePickerInputEntry> _collectionDatePickerInputEntry = new LongSparseArray<InputEntry.DatePickerInputEntry>();
      final LongSparseArray<InputEntry.TextInputEntry> _collectionTextInputEntry = new LongSparseArray<InputEntry.TextInputEntry>();
      while (_cursor.moveToNext()) {
        // The section's id keys all three input maps, since each input table links back through
        // parentSectionId.
        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
        _collectionOptionInputEntry.put(_tmpKey, null);
        final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
        _collectionDatePickerInputEntry.put(_tmpKey_1, null);
        final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
        _collectionTextInputEntry.put(_tmpKey_2, null);
      }
      _cursor.moveToPosition(-1);
      // Each input table is queried for every section id; a section normally finds its input in
      // only one of them.
      loadSelectInputs(_collectionOptionInputEntry);
      loadDatePickerInputs(_collectionDatePickerInputEntry);
      loadTextInputs(_collectionTextInputEntry);
      while (_cursor.moveToNext()) {
        final String _tmpKey_3 = _cursor.getString(_itemKeyIndex);
        final ArrayList<SectionWrapper> _tmpRelation = _map.get(_tmpKey_3);
        if (_tmpRelation != null) {
          final SectionWrapper _item_1;
          final SectionEntry _tmpSection;
          // The section entity is null only when all five columns are NULL.
          if (!(_cursor.isNull(_cursorIndexOfParentEntryId) && _cursor.isNull(_cursorIndexOfNextSectionInputId) && _cursor.isNull(_cursorIndexOfSubmitForm) && _cursor.isNull(_cursorIndexOfSectionType) && _cursor.isNull(_cursorIndexOfId))) {
            final String _tmpParentEntryId;
            if (_cursor.isNull(_cursorIndexOfParentEntryId)) {
              _tmpParentEntryId = null;
            } else {
              _tmpParentEntryId = _cursor.getString(_cursorIndexOfParentEntryId);
            }
            final String _tmpNextSectionInputId;
            if (_cursor.isNull(_cursorIndexOfNextSectionInputId)) {
              _tmpNextSectionInputId = null;
            } else {
              _tmpNextSectionInputId = _cursor.getString(_cursorIndexOfNextSectionInputId);
            }
            final Boolean _tmpSubmitForm;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSubmitForm)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSubmitForm);
            }
            // submitForm is nullable: NULL stays null, 0 gives false, any other int gives true.
            _tmpSubmitForm = _tmp == null ? null : _tmp != 0;
            final InputSection.SectionType _tmpSectionType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSectionType);
            // toSectionType throws on anything but "SingleInputSection".
            _tmpSectionType = toSectionType(_tmp_1);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _tmpSection = new SectionEntry(_tmpParentEntryId,_tmpNextSectionInputId,_tmpSubmitForm,_tmpSectionType,_tmpId);
          }  else  {
            _tmpSection = null;
          }
          // All three lookups use the section's id; a missing kind gives null.
          final InputEntry.OptionInputEntry.OptionInputHolder _tmpOptionEntry = _collectionOptionInputEntry.get(_cursor.getLong(_cursorIndexOfId));
          final InputEntry.DatePickerInputEntry _tmpDatePickerEntry = _collectionDatePickerInputEntry.get(_cursor.getLong(_cursorIndexOfId));
          final InputEntry.TextInputEntry _tmpTextInputEntry = _collectionTextInputEntry.get(_cursor.getLong(_cursorIndexOfId));
          // Each SectionWrapper carries up to three inputs, and those with no row for this section
          // id are null.
          _item_1 = new SectionWrapper(_tmpSection,_tmpOptionEntry,_tmpDatePickerEntry,_tmpTextInputEntry);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each section id with one DatabaseTextInput row; the last row for a section wins.
   */
  private void loadTextInputs(final LongSparseArray<InputEntry.TextInputEntry> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final LongSparseArray<InputEntry.TextInputEntry> _tmpInnerMap = new LongSparseArray<InputEntry.TextInputEntry>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Long keys only per batch, restored through putAll.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadTextInputs(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadTextInputs(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Twelve columns, including three enum columns converted by this class's helpers.
    _stringBuilder.append("SELECT `parentSectionId`,`id`,`label`,`hintText`,`required`,`textInputType`,`placeholder`,`prefixText`,`maximumCharacterCount`,`textContentType`,`keyboardType`,`inputType` FROM `DatabaseTextInput` WHERE `parentSectionId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item = 0; _item < _map.size(); _item++) {
      final long _item_1 = _map.keyAt(_item);
      _stmt.bindLong(_argIndex, _item_1);
      _argIndex++;
    }
    // Single pass; text inputs have no nested relations.
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentSectionId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfParentSectionId = 0;
      final int _cursorIndexOfId = 1;
      final int _cursorIndexOfLabel = 2;
      final int _cursorIndexOfHintText = 3;
      final int _cursorIndexOfRequired = 4;
      final int _cursorIndexOfTextInputType = 5;
      final int _cursorIndexOfPlaceholder = 6;
      final int _cursorIndexOfPrefixText = 7;
      final int _cursorIndexOfMaximumCharacterCount = 8;
      final int _cursorIndexOfTextContentType = 9;
      final int _cursorIndexOfKeyboardType = 10;
      final int _cursorIndexOfInputType = 11;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows for section ids outside the batch are skipped.
        if (_map.containsKey(_tmpKey)) {
          final InputEntry.TextInputEntry _item_2;
          final long _tmpParentSectionId;
          _tmpParentSectionId = _cursor.getLong(_cursorIndexOfParentSectionId);
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpLabel;
          if (_cursor.isNull(_cursorIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
          }
          final String _tmpHintText;
          if (_cursor.isNull(_cursorIndexOfHintText)) {
            _tmpHintText = null;
          } else {
            _tmpHintText = _cursor.getString(_cursorIndexOfHintText);
          }
          final Boolean _tmpRequired;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfRequired)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfRequired);
          }
          _tmpRequired = _tmp == null ? null : _tmp != 0;
          final Input.TextInput.TextInputType _tmpTextInputType;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfTextInputType);
          // toTextInputType throws on names other than "Singleline" and "Multiline".
          _tmpTextInputType = toTextInputType(_tmp_1);
          final String _tmpPlaceholder;
          if (_cursor.isNull(_cursorIndexOfPlaceholder)) {
            _tmpPlaceholder = null;
          } else {
            _tmpPlaceholder = _cursor.getString(_cursorIndexOfPlaceholder);
          }
          final String _tmpPrefixText;
          if (_cursor.isNull(_cursorIndexOfPrefixText)) {
            _tmpPrefixText = null;
          } else {
            _tmpPrefixText = _cursor.getString(_cursorIndexOfPrefixText);
          }
          final Integer _tmpMaximumCharacterCount;
          if (_cursor.isNull(_cursorIndexOfMaximumCharacterCount)) {
            _tmpMaximumCharacterCount = null;
          } else {
            // maximumCharacterCount stays null when unset.
            _tmpMaximumCharacterCount = _cursor.getInt(_cursorIndexOfMaximumCharacterCount);
          }
          final Input.TextInput.TextContentType _tmpTextContentType;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfTextContentType);
          // toTextContentType throws on any of the names it does not list.
          _tmpTextContentType = toTextContentType(_tmp_2);
          final Input.TextInput.TextKeyboardType _tmpKeyboardType;
          final String _tmp_3;
          _tmp_3 = _cursor.getString(_cursorIndexOfKeyboardType);
          // toTextKeyboardType throws on any of the names it does not list.
          _tmpKeyboardType = toTextKeyboardType(_tmp_3);
          final Input.InputType _tmpInputType;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfInputType);
          // The same toInputType helper used for select and date picker inputs.
          _tmpInputType = toInputType(_tmp_4);
          _item_2 = new InputEntry.TextInputEntry(_tmpParentSectionId,_tmpId,_tmpLabel,_tmpHintText,_tmpRequired,_tmpTextInputType,_tmpPlaceholder,_tmpPrefixText,_tmpMaximumCharacterCount,_tmpTextContentType,_tmpKeyboardType,_tmpInputType);
          _map.put(_tmpKey, _item_2);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each parentEntryId with one DatabaseUnknownEntry; the last row for a key wins, and keys
   * with no row keep null.
   */
  private void loadUnknownEntries(final ArrayMap<String, UnknownEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final ArrayMap<String, UnknownEntity> _tmpInnerMap = new ArrayMap<String, UnknownEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadUnknownEntries(_tmpInnerMap);
          _map.putAll((java.util.Map) _tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadUnknownEntries(_tmpInnerMap);
        _map.putAll((java.util.Map) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Two columns: id at 0 and parentEntryId at 1.
    _stringBuilder.append("SELECT `id`,`parentEntryId` FROM `DatabaseUnknownEntry` WHERE `parentEntryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfParentEntryId = 1;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // containsKey is needed since slots start as null.
        if (_map.containsKey(_tmpKey)) {
          final UnknownEntity _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpParentEntryId;
          if (_cursor.isNull(_cursorIndexOfParentEntryId)) {
            _tmpParentEntryId = null;
          } else {
            _tmpParentEntryId = _cursor.getString(_cursorIndexOfParentEntryId);
          }
          // Overwrites any earlier unknown entry for the key.
          _item_1 = new UnknownEntity(_tmpId,_tmpParentEntryId);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Loads one web view per parentEntryId. url and formattedUrl stay text. Query and
   * path parameters are stored as text and decoded into maps by MapConverter.toMap,
   * which receives null for a NULL column.
   */
  private void loadWebViews(final ArrayMap<String, WebViewEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final ArrayMap<String, WebViewEntity> _tmpInnerMap = new ArrayMap<String, WebViewEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Keys only per batch; putAll copies the web views back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadWebViews(_tmpInnerMap);
          _map.putAll((java.util.Map) _tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadWebViews(_tmpInnerMap);
        _map.putAll((java.util.Map) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Seven columns; queryParams and pathParams are text that needs conversion.
    _stringBuilder.append("SELECT `id`,`title`,`url`,`queryParams`,`pathParams`,`parentEntryId`,`formattedUrl` FROM `DatabaseWebView` WHERE `parentEntryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Single pass with no nested loads.
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfTitle = 1;
      final int _cursorIndexOfUrl = 2;
      final int _cursorIndexOfQueryParams = 3;
      final int _cursorIndexOfPathParams = 4;
      final int _cursorIndexOfParentEntryId = 5;
      final int _cursorIndexOfFormattedUrl = 6;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final WebViewEntity _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpUrl;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfUrl);
          }
          // url is copied through a temporary with no conversion, unlike the two parameter
          // columns.
          _tmpUrl = _tmp;
          final Map<String, String> _tmpQueryParams;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfQueryParams)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfQueryParams);
          }
          // A NULL queryParams column reaches MapConverter.toMap as null.
          _tmpQueryParams = MapConverter.toMap(_tmp_1);
          final Map<String, String> _tmpPathParams;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfPathParams)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfPathParams);
          }
          _tmpPathParams = MapConverter.toMap(_tmp_2);
          final String _tmpParentEntryId;
          if (_cursor.isNull(_cursorIndexOfParentEntryId)) {
            _tmpParentEntryId = null;
          } else {
            _tmpParentEntryId = _cursor.getString(_cursorIndexOfParentEntryId);
          }
          final String _tmpFormattedUrl;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfFormattedUrl)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfFormattedUrl);
          }
          // formattedUrl is read as plain text, like url.
          _tmpFormattedUrl = _tmp_3;
          _item_1 = new WebViewEntity(_tmpId,_tmpTitle,_tmpUrl,_tmpQueryParams,_tmpPathParams,_tmpParentEntryId,_tmpFormattedUrl);
          // The last web view row for a key wins.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Suspend insert that ignores conflicts and completes with the row id of the insert, which is -1
   * when no row was written.
   */
  @Override
  public Object insert(final DatabaseConversationEntry obj, final Continuation<? super Long> continuation) {
    // Runs on Room's transaction executor, with the result delivered through the continuation.
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // With INSERT OR IGNORE, a conflicting entry leaves the stored row unchanged.
          final Long _result = insertEntryAdapter.insertAndReturnId(obj);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Inserts every entry in one transaction and completes with one id per entry, in input order; an
   * empty input yields an empty list.
   */
  @Override
  public Object insertAll(final List<? extends DatabaseConversationEntry> obj, final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          // Every insert in the list shares one transaction, so an exception rolls back the whole
          // batch.
          final List<Long> _result = insertEntryAdapter.insertAndReturnIdsList(obj);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Rewrites the row with the same entryId and completes with the number of rows changed, 0 when
   * none matches.
   */
  @Override
  public Object update(final DatabaseConversationEntry obj, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        database.beginTransaction();
        try {
          // handle returns the count of rows the update changed.
          final int _total = updateEntryAdapter.handle(obj);
          database.setTransactionSuccessful();
          return _total;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Reports no converter classes: the converters used here are called directly, as static methods
   * or through INSTANCE.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps the five stored message type names back to constants; null stays null and any other text
   * throws.
   */
  private Message.ConversationEntryMessageType toMessageType(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "StaticContentMessage":
        return Message.ConversationEntryMessageType.StaticContentMessage;
      case "ChoicesMessage":
        return Message.ConversationEntryMessageType.ChoicesMessage;
      case "ChoicesResponseMessage":
        return Message.ConversationEntryMessageType.ChoicesResponseMessage;
      case "FormMessage":
        return Message.ConversationEntryMessageType.FormMessage;
      case "FormResponseMessage":
        return Message.ConversationEntryMessageType.FormResponseMessage;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Writes each ConversationEntryType as its constant's name. The switch lists ten constants, and
   * any other value throws while the entity is being bound, before the statement runs.
   */
  private String conversationEntryTypeToString(final ConversationEntryType _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case Message:
        return "Message";
      case TypingIndicator:
        return "TypingIndicator";
      case TypingStartedIndicator:
        return "TypingStartedIndicator";
      case TypingStoppedIndicator:
        return "TypingStoppedIndicator";
      case ParticipantChanged:
        return "ParticipantChanged";
      case ReadAcknowledgement:
        return "ReadAcknowledgement";
      case DeliveryAcknowledgement:
        return "DeliveryAcknowledgement";
      case RoutingResult:
        return "RoutingResult";
      case RoutingWorkResult:
        return "RoutingWorkResult";
      case UnknownEntry:
        return "UnknownEntry";
      // An unlisted constant aborts the write with IllegalArgumentException.
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * The inverse of conversationEntryTypeToString; the two switches must list the same names, or
   * rows written by one could not be read back by the other.
   */
  private ConversationEntryType stringToConversationEntryType(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "Message":
        return ConversationEntryType.Message;
      case "TypingIndicator":
        return ConversationEntryType.TypingIndicator;
      case "TypingStartedIndicator":
        return ConversationEntryType.TypingStartedIndicator;
      case "TypingStoppedIndicator":
        return ConversationEntryType.TypingStoppedIndicator;
      case "ParticipantChanged":
        return ConversationEntryType.ParticipantChanged;
      case "ReadAcknowledgement":
        return ConversationEntryType.ReadAcknowledgement;
      case "DeliveryAcknowledgement":
        return ConversationEntryType.DeliveryAcknowledgement;
      case "RoutingResult":
        return ConversationEntryType.RoutingResult;
      case "RoutingWorkResult":
        return ConversationEntryType.RoutingWorkResult;
      case "UnknownEntry":
        return ConversationEntryType.UnknownEntry;
      // Unknown text here aborts the whole page in convertRows.
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Maps the four stored form error names; null stays null.
   */
  private FormError.ErrorType toErrorType(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "InvalidFormResponse":
        return FormError.ErrorType.InvalidFormResponse;
      case "InternalServerError":
        return FormError.ErrorType.InternalServerError;
      case "ApiResultErrorCode":
        return FormError.ErrorType.ApiResultErrorCode;
      case "FormRequestExpired":
        return FormError.ErrorType.FormRequestExpired;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Maps the three stored form result names; null stays null.
   */
  private FormResult.FormResultType toFormResultType(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "FormInputsResponse":
        return FormResult.FormResultType.FormInputsResponse;
      case "FormRecordsResult":
        return FormResult.FormResultType.FormRecordsResult;
      case "FormErrorResult":
        return FormResult.FormResultType.FormErrorResult;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Shared by the select, date picker and text input loaders; it knows four input type names.
   */
  private Input.InputType toInputType(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "OptionPickerInput":
        return Input.InputType.OptionPickerInput;
      case "SelectInput":
        return Input.InputType.SelectInput;
      case "DatePickerInput":
        return Input.InputType.DatePickerInput;
      case "TextInput":
        return Input.InputType.TextInput;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Maps the two stored input value type names; null stays null.
   */
  private InputValue.InputValueType toInputValueType(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "SingleInputValue":
        return InputValue.InputValueType.SingleInputValue;
      case "SelectedOptionsInputValue":
        return InputValue.InputValueType.SelectedOptionsInputValue;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
