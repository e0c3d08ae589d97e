package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Callable;

import converters.DorveNoErrorTypeConverter;
import dbutil.CursorColumns;
import dbutil.MigrationUtil;
import dbutil.UuidConverter;
import messaging.database.ConversationWithEntriesDto;
import messaging.database.DatabaseConversation;
import messaging.database.DatabaseConversationEntryWithRelated;
import messaging.database.TermsAndConditionsDto;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import q01.InboundHighWatermarkUpdate;
import q01.OutboundHighWatermarkUpdate;
import q01.DorveNoSubmissionUpdate;
import q01.StaticValuesUpdate;
import q01.TermsAndConditionsUpdate;

/**
 * Room DAO implementation for DatabaseConversation rows. Reads build a ConversationWithEntriesDto
 * by loading related rows in batches. Writes run each change inside its own database transaction.
 */
public final class ConversationDao2 extends ConversationDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<DatabaseConversation> __insertionAdapterOfDatabaseConversation;
  private final EntityDeletionOrUpdateAdapter<DatabaseConversation> __deletionAdapterOfDatabaseConversation;
  private final EntityDeletionOrUpdateAdapter<DatabaseConversation> __updateAdapterOfDatabaseConversation;
  private final EntityDeletionOrUpdateAdapter<InboundHighWatermarkUpdate> __updateAdapterOfInboundHighWatermarkUpdate;
  private final EntityDeletionOrUpdateAdapter<DorveNoSubmissionUpdate> __updateAdapterOfDorveNoSubmissionUpdate;
  /**
   * Shared statements are compiled once and reused across calls. Each acquire() must be paired
   * with a release() of the same statement, or other callers are left waiting for it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteConversation;
  private final SharedSQLiteStatement __preparedStmtOfUpdateLastActivity;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Loads one conversation by identifier, together with its related rows, as a single suspend
   * call. Returns null when no row matches.
   */
  @Override
  public Object findConversation(final UUID identifier,
      Continuation<? super ConversationWithEntriesDto> continuation) {
    final String _sql = "SELECT * FROM DatabaseConversation WHERE identifier = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null identifier is bound as SQL NULL. Under "identifier = ?" a NULL never compares equal,
    // so no row matches and the result is null.
    if (identifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindBlob(_argIndex, UuidConverter.toBytes(identifier));
    }
    // Room cancels this signal when the calling coroutine is cancelled, which aborts a query that
    // is still running.
    final CancellationSignal _cancellationSignal = MigrationUtil.createCancellationSignal();
    // The true flag runs the callable in Room's transaction context, so it does not interleave
    // with other writes on this database.
    return CoroutinesRoom.execute(this.__db, true, _cancellationSignal, new Callable<ConversationWithEntriesDto>() {
      @Override
      public ConversationWithEntriesDto call() throws Exception {
        // The parent query and every batch load below run in one transaction. All of them
        // therefore see the same snapshot, and a related row cannot change between the two passes.
        ConversationDao2.accessDb(ConversationDao2.this).beginTransaction();
        try {
          final Cursor _cursorConversation = MigrationUtil.query(ConversationDao2.accessDb(ConversationDao2.this), _statement, true, null);
          try {
            final int _cursorIndexOfIdentifier = CursorColumns.getColumnIndexOrThrow(_cursorConversation, "identifier");
            final int _cursorIndexOfDeveloperName = CursorColumns.getColumnIndexOrThrow(_cursorConversation, "developerName");
            final int _cursorIndexOfCreatedAt = CursorColumns.getColumnIndexOrThrow(_cursorConversation, "createdAt");
            final int _cursorIndexOfInboundHighWatermarkEntryId = CursorColumns.getColumnIndexOrThrow(_cursorConversation, "inboundHighWatermarkEntryId");
            final int _cursorIndexOfOutboundHighWatermarkEntryId = CursorColumns.getColumnIndexOrThrow(_cursorConversation, "outboundHighWatermarkEntryId");
            final int _cursorIndexOfLastActivityTimestamp = CursorColumns.getColumnIndexOrThrow(_cursorConversation, "lastActivityTimestamp");
            final int _cursorIndexOfDorveNoSubmissionTimestamp = CursorColumns.getColumnIndexOrThrow(_cursorConversation, "dorveNoSubmissionTimestamp");
            final int _cursorIndexOfIsTermsAndConditionsEnabled = CursorColumns.getColumnIndexOrThrow(_cursorConversation, "isTermsAndConditionsEnabled");
            final int _cursorIndexOfIsTermsAndConditionsRequired = CursorColumns.getColumnIndexOrThrow(_cursorConversation, "isTermsAndConditionsRequired");
            final int _cursorIndexOfLabel = CursorColumns.getColumnIndexOrThrow(_cursorConversation, "label");
            final int _cursorIndexOfIsChecked = CursorColumns.getColumnIndexOrThrow(_cursorConversation, "isChecked");
            final int _cursorIndexOfErrorType = CursorColumns.getColumnIndexOrThrow(_cursorConversation, "errorType");
            // Related rows are grouped per conversation identifier. Identifiers are wrapped in
            // ByteBuffer because a raw byte[] uses identity equals and hashCode, while ByteBuffer
            // compares contents. Two reads of the same blob would never match as arrays.
            final ArrayMap<ByteBuffer, ArrayList> _collectionRecords = new ArrayMap<ByteBuffer, ArrayList>();
            final ArrayMap<ByteBuffer, ArrayList> _collectionInputItems = new ArrayMap<ByteBuffer, ArrayList>();
            final ArrayMap<String, DatabaseConversationEntryWithRelated> _collectionInboundHighWatermark = new ArrayMap<String, DatabaseConversationEntryWithRelated>();
            final ArrayMap<String, DatabaseConversationEntryWithRelated> _collectionOutboundHighWatermark = new ArrayMap<String, DatabaseConversationEntryWithRelated>();
            final ArrayMap<ByteBuffer, ArrayList> _collectionParticipants = new ArrayMap<ByteBuffer, ArrayList>();
            final LongSparseArray<DatabaseConversationEntryWithRelated> _collectionLastKnownRoutingResults = new LongSparseArray<DatabaseConversationEntryWithRelated>();
            final ArrayMap<ByteBuffer, ArrayList> _collectionLastRoutingWorks = new ArrayMap<ByteBuffer, ArrayList>();
            // Collect the keys of all related rows so they can be loaded in batches
            while (_cursorConversation.moveToNext()) {
              // First pass: record only the keys that the batch loaders must fill. No result
              // objects are built yet.
              final ByteBuffer _tmpKey = ByteBuffer.wrap(_cursorConversation.getBlob(_cursorIndexOfIdentifier));
              // An existing list is kept for a repeated identifier. The loaders then append into
              // one list per key instead of replacing it.
              if (_collectionRecords.get(_tmpKey) == null) {
                _collectionRecords.put(_tmpKey, new ArrayList<>());
              }
              final ByteBuffer _tmpKey_1 = ByteBuffer.wrap(_cursorConversation.getBlob(_cursorIndexOfIdentifier));
              if (_collectionInputItems.get(_tmpKey_1) == null) {
                _collectionInputItems.put(_tmpKey_1, new ArrayList<>());
              }
              // A NULL watermark id adds no key, so no lookup is issued for conversations without
              // a watermark. Values start as null and are replaced by the loader when a matching
              // entry exists.
              if (!_cursorConversation.isNull(_cursorIndexOfInboundHighWatermarkEntryId)) {
                _collectionInboundHighWatermark.put(_cursorConversation.getString(_cursorIndexOfInboundHighWatermarkEntryId), null);
              }
              if (!_cursorConversation.isNull(_cursorIndexOfOutboundHighWatermarkEntryId)) {
                _collectionOutboundHighWatermark.put(_cursorConversation.getString(_cursorIndexOfOutboundHighWatermarkEntryId), null);
              }
              final ByteBuffer _tmpKey_4 = ByteBuffer.wrap(_cursorConversation.getBlob(_cursorIndexOfIdentifier));
              if (_collectionParticipants.get(_tmpKey_4) == null) {
                _collectionParticipants.put(_tmpKey_4, new ArrayList<>());
              }
              _collectionLastKnownRoutingResults.put(_cursorConversation.getLong(_cursorIndexOfLastActivityTimestamp), null);
              final ByteBuffer _tmpKey_6 = ByteBuffer.wrap(_cursorConversation.getBlob(_cursorIndexOfIdentifier));
              if (_collectionLastRoutingWorks.get(_tmpKey_6) == null) {
                _collectionLastRoutingWorks.put(_tmpKey_6, new ArrayList<>());
              }
            }
            // Rewinds the cursor after the key pass, so the same rows can be read again once the
            // loaders have run.
            _cursorConversation.moveToPosition(-1);
            // The loaders fill these maps in place. They must all complete before the second pass,
            // which only reads from the maps.
            ConversationDao2.loadRecordReferencesFor(ConversationDao2.this, _collectionRecords);
            ConversationDao2.loadInputItems(ConversationDao2.this, _collectionInputItems);
            ConversationDao2.loadEntryGroups(ConversationDao2.this, _collectionInboundHighWatermark);
            ConversationDao2.loadEntryGroups(ConversationDao2.this, _collectionOutboundHighWatermark);
            ConversationDao2.loadParticipants(ConversationDao2.this, _collectionParticipants);
            ConversationDao2.loadEntryPayloads(ConversationDao2.this, _collectionLastKnownRoutingResults);
            ConversationDao2.loadRoutingItems(ConversationDao2.this, _collectionLastRoutingWorks);
            final ConversationWithEntriesDto _result;
            // LIMIT 1 allows at most one row. An empty cursor yields a null result rather than an
            // empty DTO.
            if (_cursorConversation.moveToFirst()) {
              final DatabaseConversation _tmpValue;
              // The conversation object is null only when every one of its columns is NULL. A
              // single non-null column is enough to build it.
              if (_cursorConversation.isNull(_cursorIndexOfIdentifier) && _cursorConversation.isNull(_cursorIndexOfDeveloperName) && _cursorConversation.isNull(_cursorIndexOfCreatedAt) && _cursorConversation.isNull(_cursorIndexOfInboundHighWatermarkEntryId) && _cursorConversation.isNull(_cursorIndexOfOutboundHighWatermarkEntryId) && _cursorConversation.isNull(_cursorIndexOfLastActivityTimestamp) && _cursorConversation.isNull(_cursorIndexOfDorveNoSubmissionTimestamp) && _cursorConversation.isNull(_cursorIndexOfIsTermsAndConditionsEnabled) && _cursorConversation.isNull(_cursorIndexOfIsTermsAndConditionsRequired) && _cursorConversation.isNull(_cursorIndexOfLabel) && _cursorConversation.isNull(_cursorIndexOfIsChecked) && _cursorConversation.isNull(_cursorIndexOfErrorType)) {
                _tmpValue = null;
              } else {
                final UUID _tmpIdentifier;
                if (_cursorConversation.isNull(_cursorIndexOfIdentifier)) {
                  _tmpIdentifier = null;
                } else {
                  _tmpIdentifier = UuidConverter.fromBytes(_cursorConversation.getBlob(_cursorIndexOfIdentifier));
                }
                final String _tmpDeveloperName;
                if (_cursorConversation.isNull(_cursorIndexOfDeveloperName)) {
                  _tmpDeveloperName = null;
                } else {
                  _tmpDeveloperName = _cursorConversation.getString(_cursorIndexOfDeveloperName);
                }
                final Long _tmpCreatedAt;
                if (_cursorConversation.isNull(_cursorIndexOfCreatedAt)) {
                  _tmpCreatedAt = null;
                } else {
                  _tmpCreatedAt = Long.valueOf(_cursorConversation.getLong(_cursorIndexOfCreatedAt));
                }
                final String _tmpInboundHighWatermarkEntryId;
                if (_cursorConversation.isNull(_cursorIndexOfInboundHighWatermarkEntryId)) {
                  _tmpInboundHighWatermarkEntryId = null;
                } else {
                  _tmpInboundHighWatermarkEntryId = _cursorConversation.getString(_cursorIndexOfInboundHighWatermarkEntryId);
                }
                final String _tmpOutboundHighWatermarkEntryId;
                if (_cursorConversation.isNull(_cursorIndexOfOutboundHighWatermarkEntryId)) {
                  _tmpOutboundHighWatermarkEntryId = null;
                } else {
                  _tmpOutboundHighWatermarkEntryId = _cursorConversation.getString(_cursorIndexOfOutboundHighWatermarkEntryId);
                }
                // Read as a primitive long with no null check. The constructor takes a non-null
                // value here.
                final long _tmpLastActivityTimestamp = _cursorConversation.getLong(_cursorIndexOfLastActivityTimestamp);
                final Long _tmpDorveNoSubmissionTimestamp;
                if (_cursorConversation.isNull(_cursorIndexOfDorveNoSubmissionTimestamp)) {
                  _tmpDorveNoSubmissionTimestamp = null;
                } else {
                  _tmpDorveNoSubmissionTimestamp = Long.valueOf(_cursorConversation.getLong(_cursorIndexOfDorveNoSubmissionTimestamp));
                }
                final TermsAndConditionsDto _tmpTermsAndConditions;
                // The embedded terms object is null only when all five of its columns are NULL.
                // Otherwise it is built, and NULL stays in the nullable fields.
                if (_cursorConversation.isNull(_cursorIndexOfIsTermsAndConditionsEnabled) && _cursorConversation.isNull(_cursorIndexOfIsTermsAndConditionsRequired) && _cursorConversation.isNull(_cursorIndexOfLabel) && _cursorConversation.isNull(_cursorIndexOfIsChecked) && _cursorConversation.isNull(_cursorIndexOfErrorType)) {
                  _tmpTermsAndConditions = null;
                } else {
                  // Booleans are stored as integers. Any non-zero value reads as true, so 1 gives
                  // true and 0 gives false.
                  final boolean _tmpIsTermsAndConditionsEnabled = _cursorConversation.getInt(_cursorIndexOfIsTermsAndConditionsEnabled) != 0;
                  final Integer _tmpRequiredValue;
                  if (_cursorConversation.isNull(_cursorIndexOfIsTermsAndConditionsRequired)) {
                    _tmpRequiredValue = null;
                  } else {
                    _tmpRequiredValue = _cursorConversation.getInt(_cursorIndexOfIsTermsAndConditionsRequired);
                  }
                  // This flag is tri-state: NULL stays null, 0 gives false, and any other integer
                  // gives true. The enabled and checked flags are primitive booleans and cannot
                  // hold null.
                  final Boolean _tmpIsTermsAndConditionsRequired = _tmpRequiredValue == null ? null : Boolean.valueOf(_tmpRequiredValue.intValue() != 0);
                  final String _tmpLabel = _cursorConversation.isNull(_cursorIndexOfLabel) ? null : _cursorConversation.getString(_cursorIndexOfLabel);
                  final boolean _tmpIsChecked = _cursorConversation.getInt(_cursorIndexOfIsChecked) != 0;
                  // The stored error type is text. NULL is passed on to the converter unchanged.
                  final PreChatErrorType _tmpErrorType = DorveNoErrorTypeConverter.toDorveNoErrorType(_cursorConversation.isNull(_cursorIndexOfErrorType) ? null : _cursorConversation.getString(_cursorIndexOfErrorType));
                  _tmpTermsAndConditions = new TermsAndConditionsDto(_tmpIsTermsAndConditionsEnabled,_tmpIsTermsAndConditionsRequired,_tmpLabel,_tmpIsChecked,_tmpErrorType);
                }
                _tmpValue = new DatabaseConversation(_tmpIdentifier,_tmpDeveloperName,_tmpCreatedAt,_tmpInboundHighWatermarkEntryId,_tmpOutboundHighWatermarkEntryId,_tmpLastActivityTimestamp,_tmpDorveNoSubmissionTimestamp,_tmpTermsAndConditions);
              }
              // The loaders leave a list in the map for every identifier seen, but a missing key
              // still falls back to an empty list. The DTO therefore never receives a null
              // collection.
              final ArrayList _tmpRecordsCollection_8 = _collectionRecords.get(ByteBuffer.wrap(_cursorConversation.getBlob(_cursorIndexOfIdentifier)));
              final ArrayList _tmpRecordsCollection_1 = _tmpRecordsCollection_8 == null ? new ArrayList<>() : _tmpRecordsCollection_8;
              final ArrayList _tmpInputItemsCollection_8 = _collectionInputItems.get(ByteBuffer.wrap(_cursorConversation.getBlob(_cursorIndexOfIdentifier)));
              final ArrayList _tmpInputItemsCollection_1 = _tmpInputItemsCollection_8 == null ? new ArrayList<>() : _tmpInputItemsCollection_8;
              final DatabaseConversationEntryWithRelated _tmpInboundHighWatermark;
              // The watermark is null when its id column is NULL. It is also null when the loader
              // found no entry for that id, because the seeded null value is then left in place.
              if (!_cursorConversation.isNull(_cursorIndexOfInboundHighWatermarkEntryId)) {
                _tmpInboundHighWatermark = _collectionInboundHighWatermark.get(_cursorConversation.getString(_cursorIndexOfInboundHighWatermarkEntryId));
              } else {
                _tmpInboundHighWatermark = null;
              }
              final DatabaseConversationEntryWithRelated _tmpOutboundHighWatermark;
              if (!_cursorConversation.isNull(_cursorIndexOfOutboundHighWatermarkEntryId)) {
                _tmpOutboundHighWatermark = _collectionOutboundHighWatermark.get(_cursorConversation.getString(_cursorIndexOfOutboundHighWatermarkEntryId));
              } else {
                _tmpOutboundHighWatermark = null;
              }
              final ArrayList _tmpParticipantsCollection_8 = _collectionParticipants.get(ByteBuffer.wrap(_cursorConversation.getBlob(_cursorIndexOfIdentifier)));
              final ArrayList _tmpParticipantsCollection_1 = _tmpParticipantsCollection_8 == null ? new ArrayList<>() : _tmpParticipantsCollection_8;
              final DatabaseConversationEntryWithRelated _tmpLastKnownConversationEntry = _collectionLastKnownRoutingResults.get(_cursorConversation.getLong(_cursorIndexOfLastActivityTimestamp));
              final ArrayList _tmpLastRoutingWorksCollection_8 = _collectionLastRoutingWorks.get(ByteBuffer.wrap(_cursorConversation.getBlob(_cursorIndexOfIdentifier)));
              final ArrayList _tmpLastRoutingWorksCollection_1 = _tmpLastRoutingWorksCollection_8 == null ? new ArrayList<>() : _tmpLastRoutingWorksCollection_8;
              _result = new ConversationWithEntriesDto(_tmpValue,_tmpRecordsCollection_1,_tmpInputItemsCollection_1,_tmpInboundHighWatermark,_tmpOutboundHighWatermark,_tmpParticipantsCollection_1,_tmpLastKnownConversationEntry,_tmpLastRoutingWorksCollection_1);
            } else {
              _result = null;
            }
            // The transaction is marked successful only after the result is fully built. An
            // exception before this point makes endTransaction roll back instead of commit.
            ConversationDao2.accessDb(ConversationDao2.this).setTransactionSuccessful();
            return _result;
          } finally {
            _cursorConversation.close();
            // This query runs once, so its statement is released right after the cursor is closed.
            _statement.release();
          }
        } finally {
          ConversationDao2.accessDb(ConversationDao2.this).endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Same lookup as findConversation, but exposed as a Flow that emits again whenever any table
   * listed below changes. Emits null while no row matches.
   */
  @Override
  public Flow<ConversationWithEntriesDto> observeConversation(final UUID identifier) {
    final String _sql = "SELECT * FROM DatabaseConversation WHERE identifier = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (identifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindBlob(_argIndex, UuidConverter.toBytes(identifier));
    }
    // This list sets which writes re-run the query. A related table left out of it would let
    // changes there go unnoticed by collectors.
    return CoroutinesRoom.createFlow(this.__db, true, new String[] {"DatabaseConversationParticipantCrossRef",
        "DatabaseParticipant","DatabaseDorveNoField","DatabaseConversationEntryParticipantCrossRef",
        "DatabaseAttachment","DatabaseOptionItem","DatabaseChoicesResponse","DatabaseItemWithInteractionsCrossRef",
        "DatabaseItemWithInteractions","DatabaseCarousel","DatabaseRichLink","DatabaseWebView",
        "DatabaseFormOptionItemCrossRef","DatabaseSelectInput","DatabaseDatePickerInput","DatabaseTextInput",
        "DatabaseSingleInputSection","DatabaseFormInputs","DatabaseFormOptionItemSelectionCrossRef",
        "DatabaseInputValue","DatabaseRecordResult","DatabaseFormError","DatabaseFormResponse",
        "DatabaseMessage","DatabaseEntriesParticipantCrossRef","DatabaseParticipantMenu",
        "DatabaseEntries","DatabaseRoutingResult","DatabaseRoutingWorkResult","DatabaseUnknownEntry",
        "DatabaseConversationEntry","DatabaseActiveParticipant","DatabaseConversation"}, new Callable<ConversationWithEntriesDto>() {
      @Override
      public ConversationWithEntriesDto call() throws Exception {
        ConversationDao2.accessDb(ConversationDao2.this).beginTransaction();
        try {
          // The callable runs again on every invalidation. Each run opens a fresh cursor on the
          // same bound statement.
          final Cursor _cursorConversation = MigrationUtil.query(ConversationDao2.accessDb(ConversationDao2.this), _statement, true, null);
          try {
            final int _cursorIndexOfIdentifier = CursorColumns.getColumnIndexOrThrow(_cursorConversation, "identifier");
            final int _cursorIndexOfDeveloperName = CursorColumns.getColumnIndexOrThrow(_cursorConversation, "developerName");
            final int _cursorIndexOfCreatedAt = CursorColumns.getColumnIndexOrThrow(_cursorConversation, "createdAt");
            final int _cursorIndexOfInboundHighWatermarkEntryId = CursorColumns.getColumnIndexOrThrow(_cursorConversation, "inboundHighWatermarkEntryId");
            final int _cursorIndexOfOutboundHighWatermarkEntryId = CursorColumns.getColumnIndexOrThrow(_cursorConversation, "outboundHighWatermarkEntryId");
            final int _cursorIndexOfLastActivityTimestamp = CursorColumns.getColumnIndexOrThrow(_cursorConversation, "lastActivityTimestamp");
            final int _cursorIndexOfDorveNoSubmissionTimestamp = CursorColumns.getColumnIndexOrThrow(_cursorConversation, "dorveNoSubmissionTimestamp");
            final int _cursorIndexOfIsTermsAndConditionsEnabled = CursorColumns.getColumnIndexOrThrow(_cursorConversation, "isTermsAndConditionsEnabled");
            final int _cursorIndexOfIsTermsAndConditionsRequired = CursorColumns.getColumnIndexOrThrow(_cursorConversation, "isTermsAndConditionsRequired");
            final int _cursorIndexOfLabel = CursorColumns.getColumnIndexOrThrow(_cursorConversation, "label");
            final int _cursorIndexOfIsChecked = CursorColumns.getColumnIndexOrThrow(_cursorConversation, "isChecked");
            final int _cursorIndexOfErrorType = CursorColumns.getColumnIndexOrThrow(_cursorConversation, "errorType");
            final ArrayMap<ByteBuffer, ArrayList> _collectionRecords = new ArrayMap<ByteBuffer, ArrayList>();
            final ArrayMap<ByteBuffer, ArrayList> _collectionInputItems = new ArrayMap<ByteBuffer, ArrayList>();
            final ArrayMap<String, DatabaseConversationEntryWithRelated> _collectionInboundHighWatermark = new ArrayMap<String, DatabaseConversationEntryWithRelated>();
            final ArrayMap<String, DatabaseConversationEntryWithRelated> _collectionOutboundHighWatermark = new ArrayMap<String, DatabaseConversationEntryWithRelated>();
            final ArrayMap<ByteBuffer, ArrayList> _collectionParticipants = new ArrayMap<ByteBuffer, ArrayList>();
            final LongSparseArray<DatabaseConversationEntryWithRelated> _collectionLastKnownRoutingResults = new LongSparseArray<DatabaseConversationEntryWithRelated>();
            final ArrayMap<ByteBuffer, ArrayList> _collectionLastRoutingWorks = new ArrayMap<ByteBuffer, ArrayList>();
            // Collect the keys of all related rows so they can be loaded in batches
            while (_cursorConversation.moveToNext()) {
              final ByteBuffer _tmpKey = ByteBuffer.wrap(_cursorConversation.getBlob(_cursorIndexOfIdentifier));
              if (_collectionRecords.get(_tmpKey) == null) {
                _collectionRecords.put(_tmpKey, new ArrayList<>());
              }
              final ByteBuffer _tmpKey_1 = ByteBuffer.wrap(_cursorConversation.getBlob(_cursorIndexOfIdentifier));
              if (_collectionInputItems.get(_tmpKey_1) == null) {
                _collectionInputItems.put(_tmpKey_1, new ArrayList<>());
              }
              if (!_cursorConversation.isNull(_cursorIndexOfInboundHighWatermarkEntryId)) {
                _collectionInboundHighWatermark.put(_cursorConversation.getString(_cursorIndexOfInboundHighWatermarkEntryId), null);
              }
              if (!_cursorConversation.isNull(_cursorIndexOfOutboundHighWatermarkEntryId)) {
                _collectionOutboundHighWatermark.put(_cursorConversation.getString(_cursorIndexOfOutboundHighWatermarkEntryId), null);
              }
              final ByteBuffer _tmpKey_4 = ByteBuffer.wrap(_cursorConversation.getBlob(_cursorIndexOfIdentifier));
              if (_collectionParticipants.get(_tmpKey_4) == null) {
                _collectionParticipants.put(_tmpKey_4, new ArrayList<>());
              }
              _collectionLastKnownRoutingResults.put(_cursorConversation.getLong(_cursorIndexOfLastActivityTimestamp), null);
              final ByteBuffer _tmpKey_6 = ByteBuffer.wrap(_cursorConversation.getBlob(_cursorIndexOfIdentifier));
              if (_collectionLastRoutingWorks.get(_tmpKey_6) == null) {
                _collectionLastRoutingWorks.put(_tmpKey_6, new ArrayList<>());
              }
            }
            _cursorConversation.moveToPosition(-1);
            ConversationDao2.loadRecordReferencesFor(ConversationDao2.this, _collectionRecords);
            ConversationDao2.loadInputItems(ConversationDao2.this, _collectionInputItems);
            ConversationDao2.loadEntryGroups(ConversationDao2.this, _collectionInboundHighWatermark);
            ConversationDao2.loadEntryGroups(ConversationDao2.this, _collectionOutboundHighWatermark);
            ConversationDao2.loadParticipants(ConversationDao2.this, _collectionParticipants);
            ConversationDao2.loadEntryPayloads(ConversationDao2.this, _collectionLastKnownRoutingResults);
            ConversationDao2.loadRoutingItems(ConversationDao2.this, _collectionLastRoutingWorks);
            final ConversationWithEntriesDto _result;
            if (_cursorConversation.moveToFirst()) {
              final DatabaseConversation _tmpValue;
              if (_cursorConversation.isNull(_cursorIndexOfIdentifier) && _cursorConversation.isNull(_cursorIndexOfDeveloperName) && _cursorConversation.isNull(_cursorIndexOfCreatedAt) && _cursorConversation.isNull(_cursorIndexOfInboundHighWatermarkEntryId) && _cursorConversation.isNull(_cursorIndexOfOutboundHighWatermarkEntryId) && _cursorConversation.isNull(_cursorIndexOfLastActivityTimestamp) && _cursorConversation.isNull(_cursorIndexOfDorveNoSubmissionTimestamp) && _cursorConversation.isNull(_cursorIndexOfIsTermsAndConditionsEnabled) && _cursorConversation.isNull(_cursorIndexOfIsTermsAndConditionsRequired) && _cursorConversation.isNull(_cursorIndexOfLabel) && _cursorConversation.isNull(_cursorIndexOfIsChecked) && _cursorConversation.isNull(_cursorIndexOfErrorType)) {
                _tmpValue = null;
              } else {
                final UUID _tmpIdentifier;
                if (_cursorConversation.isNull(_cursorIndexOfIdentifier)) {
                  _tmpIdentifier = null;
                } else {
                  _tmpIdentifier = UuidConverter.fromBytes(_cursorConversation.getBlob(_cursorIndexOfIdentifier));
                }
                final String _tmpDeveloperName;
                if (_cursorConversation.isNull(_cursorIndexOfDeveloperName)) {
                  _tmpDeveloperName = null;
                } else {
                  _tmpDeveloperName = _cursorConversation.getString(_cursorIndexOfDeveloperName);
                }
                final Long _tmpCreatedAt;
                if (_cursorConversation.isNull(_cursorIndexOfCreatedAt)) {
                  _tmpCreatedAt = null;
                } else {
                  _tmpCreatedAt = Long.valueOf(_cursorConversation.getLong(_cursorIndexOfCreatedAt));
                }
                final String _tmpInboundHighWatermarkEntryId;
                if (_cursorConversation.isNull(_cursorIndexOfInboundHighWatermarkEntryId)) {
                  _tmpInboundHighWatermarkEntryId = null;
                } else {
                  _tmpInboundHighWatermarkEntryId = _cursorConversation.getString(_cursorIndexOfInboundHighWatermarkEntryId);
                }
                final String _tmpOutboundHighWatermarkEntryId;
                if (_cursorConversation.isNull(_cursorIndexOfOutboundHighWatermarkEntryId)) {
                  _tmpOutboundHighWatermarkEntryId = null;
                } else {
                  _tmpOutboundHighWatermarkEntryId = _cursorConversation.getString(_cursorIndexOfOutboundHighWatermarkEntryId);
                }
                final long _tmpLastActivityTimestamp = _cursorConversation.getLong(_cursorIndexOfLastActivityTimestamp);
                final Long _tmpDorveNoSubmissionTimestamp;
                if (_cursorConversation.isNull(_cursorIndexOfDorveNoSubmissionTimestamp)) {
                  _tmpDorveNoSubmissionTimestamp = null;
                } else {
                  _tmpDorveNoSubmissionTimestamp = Long.valueOf(_cursorConversation.getLong(_cursorIndexOfDorveNoSubmissionTimestamp));
                }
                final TermsAndConditionsDto _tmpTermsAndConditions;
                if (_cursorConversation.isNull(_cursorIndexOfIsTermsAndConditionsEnabled) && _cursorConversation.isNull(_cursorIndexOfIsTermsAndConditionsRequired) && _cursorConversation.isNull(_cursorIndexOfLabel) && _cursorConversation.isNull(_cursorIndexOfIsChecked) && _cursorConversation.isNull(_cursorIndexOfErrorType)) {
                  _tmpTermsAndConditions = null;
                } else {
                  final boolean _tmpIsTermsAndConditionsEnabled = _cursorConversation.getInt(_cursorIndexOfIsTermsAndConditionsEnabled) != 0;
                  final Integer _tmpRequiredValue;
                  if (_cursorConversation.isNull(_cursorIndexOfIsTermsAndConditionsRequired)) {
                    _tmpRequiredValue = null;
                  } else {
                    _tmpRequiredValue = _cursorConversation.getInt(_cursorIndexOfIsTermsAndConditionsRequired);
                  }
                  final Boolean _tmpIsTermsAndConditionsRequired = _tmpRequiredValue == null ? null : Boolean.valueOf(_tmpRequiredValue.intValue() != 0);
                  final String _tmpLabel = _cursorConversation.isNull(_cursorIndexOfLabel) ? null : _cursorConversation.getString(_cursorIndexOfLabel);
                  final boolean _tmpIsChecked = _cursorConversation.getInt(_cursorIndexOfIsChecked) != 0;
                  final PreChatErrorType _tmpErrorType = DorveNoErrorTypeConverter.toDorveNoErrorType(_cursorConversation.isNull(_cursorIndexOfErrorType) ? null : _cursorConversation.getString(_cursorIndexOfErrorType));
                  _tmpTermsAndConditions = new TermsAndConditionsDto(_tmpIsTermsAndConditionsEnabled,_tmpIsTermsAndConditionsRequired,_tmpLabel,_tmpIsChecked,_tmpErrorType);
                }
                _tmpValue = new DatabaseConversation(_tmpIdentifier,_tmpDeveloperName,_tmpCreatedAt,_tmpInboundHighWatermarkEntryId,_tmpOutboundHighWatermarkEntryId,_tmpLastActivityTimestamp,_tmpDorveNoSubmissionTimestamp,_tmpTermsAndConditions);
              }
              final ArrayList _tmpRecordsCollection_8 = _collectionRecords.get(ByteBuffer.wrap(_cursorConversation.getBlob(_cursorIndexOfIdentifier)));
              final ArrayList _tmpRecordsCollection_1 = _tmpRecordsCollection_8 == null ? new ArrayList<>() : _tmpRecordsCollection_8;
              final ArrayList _tmpInputItemsCollection_8 = _collectionInputItems.get(ByteBuffer.wrap(_cursorConversation.getBlob(_cursorIndexOfIdentifier)));
              final ArrayList _tmpInputItemsCollection_1 = _tmpInputItemsCollection_8 == null ? new ArrayList<>() : _tmpInputItemsCollection_8;
              final DatabaseConversationEntryWithRelated _tmpInboundHighWatermark;
              if (!_cursorConversation.isNull(_cursorIndexOfInboundHighWatermarkEntryId)) {
                _tmpInboundHighWatermark = _collectionInboundHighWatermark.get(_cursorConversation.getString(_cursorIndexOfInboundHighWatermarkEntryId));
              } else {
                _tmpInboundHighWatermark = null;
              }
              final DatabaseConversationEntryWithRelated _tmpOutboundHighWatermark;
              if (!_cursorConversation.isNull(_cursorIndexOfOutboundHighWatermarkEntryId)) {
                _tmpOutboundHighWatermark = _collectionOutboundHighWatermark.get(_cursorConversation.getString(_cursorIndexOfOutboundHighWatermarkEntryId));
              } else {
                _tmpOutboundHighWatermark = null;
              }
              final ArrayList _tmpParticipantsCollection_8 = _collectionParticipants.get(ByteBuffer.wrap(_cursorConversation.getBlob(_cursorIndexOfIdentifier)));
              final ArrayList _tmpParticipantsCollection_1 = _tmpParticipantsCollection_8 == null ? new ArrayList<>() : _tmpParticipantsCollection_8;
              final DatabaseConversationEntryWithRelated _tmpLastKnownConversationEntry = _collectionLastKnownRoutingResults.get(_cursorConversation.getLong(_cursorIndexOfLastActivityTimestamp));
              final ArrayList _tmpLastRoutingWorksCollection_8 = _collectionLastRoutingWorks.get(ByteBuffer.wrap(_cursorConversation.getBlob(_cursorIndexOfIdentifier)));
              final ArrayList _tmpLastRoutingWorksCollection_1 = _tmpLastRoutingWorksCollection_8 == null ? new ArrayList<>() : _tmpLastRoutingWorksCollection_8;
              _result = new ConversationWithEntriesDto(_tmpValue,_tmpRecordsCollection_1,_tmpInputItemsCollection_1,_tmpInboundHighWatermark,_tmpOutboundHighWatermark,_tmpParticipantsCollection_1,_tmpLastKnownConversationEntry,_tmpLastRoutingWorksCollection_1);
            } else {
              _result = null;
            }
            ConversationDao2.accessDb(ConversationDao2.this).setTransactionSuccessful();
            return _result;
          } finally {
            // The statement is not released here because later invalidations reuse it. Only the
            // cursor is closed after each run.
            _cursorConversation.close();
          }
        } finally {
          ConversationDao2.accessDb(ConversationDao2.this).endTransaction();
        }
      }

      // The bound statement lives as long as the callable. It is released only when the callable
      // is garbage collected, after the flow is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Sets the last activity timestamp of one conversation. Resumes with the number of rows changed,
   * which is 0 when nothing matched.
   */
  @Override
  public Object updateLastActivity(final UUID identifier, final long updatedLastActivityTimestamp,
      Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Borrowed from the shared statement. It must be returned in the finally block below, even
        // when execution throws.
        final SupportSQLiteStatement _stmt = ConversationDao2.accessUpdateLastActivityStatement(ConversationDao2.this).acquire();
        int _argIndex = 1;
        // The shared statement expects the timestamp at positions 1 and 3 and the identifier at
        // position 2. These bindings must follow the parameter order of its SQL.
        _stmt.bindLong(_argIndex, updatedLastActivityTimestamp);
        _argIndex = 2;
        if (identifier == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindBlob(_argIndex, UuidConverter.toBytes(identifier));
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, updatedLastActivityTimestamp);
        ConversationDao2.accessDb(ConversationDao2.this).beginTransaction();
        try {
          // executeUpdateDelete returns the count of rows the statement changed.
          final Integer _result = _stmt.executeUpdateDelete();
          ConversationDao2.accessDb(ConversationDao2.this).setTransactionSuccessful();
          return _result;
        } finally {
          ConversationDao2.accessDb(ConversationDao2.this).endTransaction();
          // Released only after the transaction has ended, so the next caller cannot rebind the
          // statement while this one is still in use.
          ConversationDao2.accessUpdateLastActivityStatement(ConversationDao2.this).release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Writes the inbound high watermark described by the update object. Resumes with the number of
   * rows changed, which is 0 when no row matched.
   */
  @Override
  public Object updateInboundHighWatermark(final InboundHighWatermarkUpdate update,
      Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        ConversationDao2.accessDb(ConversationDao2.this).beginTransaction();
        try {
          // handle returns the count of rows the adapter updated.
          int _total = ConversationDao2.accessInboundHighWatermarkAdapter(ConversationDao2.this).handle(update);
          ConversationDao2.accessDb(ConversationDao2.this).setTransactionSuccessful();
          return _total;
        } finally {
          ConversationDao2.accessDb(ConversationDao2.this).endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Writes the outbound high watermark described by the update object. Resumes with the number of
   * rows changed, which is 0 when no row matched.
   */
  @Override
  public Object updateOutboundHighWatermark(final OutboundHighWatermarkUpdate update,
      Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        ConversationDao2.accessDb(ConversationDao2.this).beginTransaction();
        try {
          int _total = ConversationDao2.accessOutboundHighWatermarkAdapter(ConversationDao2.this).handle(update);
          ConversationDao2.accessDb(ConversationDao2.this).setTransactionSuccessful();
          return _total;
        } finally {
          ConversationDao2.accessDb(ConversationDao2.this).endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Writes the pre-chat submission values carried by the update object. Resumes with the number of
   * rows changed.
   */
  @Override
  public Object updateDorveNoSubmission(final DorveNoSubmissionUpdate update,
      Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        ConversationDao2.accessDb(ConversationDao2.this).beginTransaction();
        try {
          int _total = ConversationDao2.accessDorveNoSubmissionAdapter(ConversationDao2.this).handle(update);
          ConversationDao2.accessDb(ConversationDao2.this).setTransactionSuccessful();
          return _total;
        } finally {
          ConversationDao2.accessDb(ConversationDao2.this).endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Writes the values carried by the static values update. Resumes with the number of rows
   * changed.
   */
  @Override
  public Object updateStaticValues(final StaticValuesUpdate update,
      Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        ConversationDao2.accessDb(ConversationDao2.this).beginTransaction();
        try {
          int _total = ConversationDao2.accessStaticValuesAdapter(ConversationDao2.this).handle(update);
          ConversationDao2.accessDb(ConversationDao2.this).setTransactionSuccessful();
          return _total;
        } finally {
          ConversationDao2.accessDb(ConversationDao2.this).endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Writes the terms and conditions values carried by the update object. Resumes with the number
   * of rows changed.
   */
  @Override
  public Object updateTermsAndConditions(final TermsAndConditionsUpdate update,
      Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        ConversationDao2.accessDb(ConversationDao2.this).beginTransaction();
        try {
          int _total = ConversationDao2.accessTermsAndConditionsAdapter(ConversationDao2.this).handle(update);
          ConversationDao2.accessDb(ConversationDao2.this).setTransactionSuccessful();
          return _total;
        } finally {
          ConversationDao2.accessDb(ConversationDao2.this).endTransaction();
        }
      }
    }, continuation);
  }
}
