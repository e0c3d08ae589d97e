package app.database.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.room.util.UUIDUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType;
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType;
import converters.DorveNoErrorTypeConverter;
import java.util.ArrayList;
import java.util.Set;
import messaging.database.DatabaseConversation;
import messaging.database.DatabaseTermsAndConditions;
import records.RecordResultEntity;
import richlinks.RichLink;
import routing.RoutingResult;
import q01.InboundHighWatermarkUpdate;
import q01.OutboundHighWatermarkUpdate;
import q01.DorveNoSubmissionUpdate;
import q01.StaticValuesUpdate;
import q01.TermsAndConditionsUpdate;

/**
 * The Class corresponding with database access operations related to `Conversation`s
 */
public final class ConversationDao2 extends TorbeRoScrollHandler {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<DatabaseConversation> conversationInsertAdapter;
    private final EntityDeletionOrUpdateAdapter<DatabaseConversation> conversationDeleteAdapter;
    private final EntityDeletionOrUpdateAdapter<DatabaseConversation> conversationUpdateAdapter;
    private final EntityDeletionOrUpdateAdapter<InboundHighWatermarkUpdate> inboundHighWatermarkUpdateAdapter;
    private final EntityDeletionOrUpdateAdapter<OutboundHighWatermarkUpdate> outboundHighWatermarkUpdateAdapter;
    private final EntityDeletionOrUpdateAdapter<StaticValuesUpdate> staticValuesUpdateAdapter;
    private final EntityDeletionOrUpdateAdapter<DorveNoSubmissionUpdate> dorveNoSubmissionUpdateAdapter;
    private final EntityDeletionOrUpdateAdapter<TermsAndConditionsUpdate> termsAndConditionsUpdateAdapter;
    private final SharedSQLiteStatement deleteByIdentifierStatement;
    private final SharedSQLiteStatement deleteByDeveloperNameStatement;
    private final SharedSQLiteStatement updateLastActivityTimestampStatement;

    public ConversationDao2(RoomDatabase database) {
        this.database = database;
        conversationInsertAdapter = new EntityInsertionAdapter<DatabaseConversation>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, DatabaseConversation conversation) {
                // Identifiers are stored as a UUID blob. Every WHERE on identifier in this class
                // converts the same way, so the bytes compared are the same for the same UUID.
                if (conversation.getIdentifier() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindBlob(1, UUIDUtil.convertUUIDToByte(conversation.getIdentifier()));
                }
                if (conversation.getDeveloperName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, conversation.getDeveloperName());
                }
                if (conversation.getCreatedAt() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, conversation.getCreatedAt());
                }
                if (conversation.getInboundHighWatermarkEntryId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, conversation.getInboundHighWatermarkEntryId());
                }
                if (conversation.getOutboundHighWatermarkEntryId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, conversation.getOutboundHighWatermarkEntryId());
                }
                // lastActivityTimestamp is always bound as a number and never as NULL, unlike the
                // other nullable columns.
                statement.bindLong(6, conversation.getLastActivityTimestamp());
                if (conversation.getDorveNoSubmissionTimestamp() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, conversation.getDorveNoSubmissionTimestamp());
                }
                // Columns 8 to 12 hold the flattened terms-and-conditions object. When the object
                // is null, all five are bound to NULL so the row carries no terms data.
                DatabaseTermsAndConditions terms = conversation.getTermsAndConditions();
                if (terms != null) {
                    // Booleans are stored as 1 or 0.
                    statement.bindLong(8, (long) (terms.isTermsAndConditionsEnabled() ? 1 : 0));
                    Integer required;
                    // isTermsAndConditionsRequired has three states. Null is stored as NULL, true
                    // as 1 and false as 0. This keeps "unknown" apart from "not required".
                    if (terms.isTermsAndConditionsRequired() == null) {
                        required = null;
                    } else {
                        required = terms.isTermsAndConditionsRequired().booleanValue() ? 1 : 0;
                    }
                    if (required == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindLong(9, required.intValue());
                    }
                    if (terms.getLabel() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, terms.getLabel());
                    }
                    statement.bindLong(11, (long) (terms.isChecked() ? 1 : 0));
                    // If the converter returns null, column 12 is bound as NULL rather than as a
                    // string.
                    String errorType = DorveNoErrorTypeConverter.fromDorveNoErrorType(terms.getErrorType());
                    if (errorType == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, errorType);
                    }
                } else {
                    // Every index from 8 to 12 is bound on this path too, so the statement has a
                    // value for each placeholder whether or not terms exist.
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                }
            }

            @Override
            public String createQuery() {
                // OR IGNORE means a row that breaks a constraint is skipped without an error, and
                // the existing row stays as it is. Callers that need new values written have to
                // use the update adapters instead.
                return "INSERT OR IGNORE INTO `DatabaseConversation` (`identifier`,`developerName`,`createdAt`,`inboundHighWatermarkEntryId`,`outboundHighWatermarkEntryId`,`lastActivityTimestamp`,`dorveNoSubmissionTimestamp`,`isTermsAndConditionsEnabled`,`isTermsAndConditionsRequired`,`label`,`isChecked`,`errorType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        conversationDeleteAdapter = new EntityDeletionOrUpdateAdapter<DatabaseConversation>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, DatabaseConversation conversation) {
                if (conversation.getIdentifier() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindBlob(1, UUIDUtil.convertUUIDToByte(conversation.getIdentifier()));
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `DatabaseConversation` WHERE `identifier` = ?";
            }
        };
        conversationUpdateAdapter = new EntityDeletionOrUpdateAdapter<DatabaseConversation>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, DatabaseConversation conversation) {
                if (conversation.getIdentifier() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindBlob(1, UUIDUtil.convertUUIDToByte(conversation.getIdentifier()));
                }
                if (conversation.getDeveloperName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, conversation.getDeveloperName());
                }
                if (conversation.getCreatedAt() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, conversation.getCreatedAt());
                }
                if (conversation.getInboundHighWatermarkEntryId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, conversation.getInboundHighWatermarkEntryId());
                }
                if (conversation.getOutboundHighWatermarkEntryId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, conversation.getOutboundHighWatermarkEntryId());
                }
                statement.bindLong(6, conversation.getLastActivityTimestamp());
                if (conversation.getDorveNoSubmissionTimestamp() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, conversation.getDorveNoSubmissionTimestamp());
                }
                DatabaseTermsAndConditions terms = conversation.getTermsAndConditions();
                if (terms != null) {
                    statement.bindLong(8, (long) (terms.isTermsAndConditionsEnabled() ? 1 : 0));
                    Integer required;
                    if (terms.isTermsAndConditionsRequired() == null) {
                        required = null;
                    } else {
                        required = terms.isTermsAndConditionsRequired().booleanValue() ? 1 : 0;
                    }
                    if (required == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindLong(9, required.intValue());
                    }
                    if (terms.getLabel() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, terms.getLabel());
                    }
                    statement.bindLong(11, (long) (terms.isChecked() ? 1 : 0));
                    String errorType = DorveNoErrorTypeConverter.fromDorveNoErrorType(terms.getErrorType());
                    if (errorType == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, errorType);
                    }
                } else {
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                }
                // Index 13 is the WHERE key and must carry the same identifier as index 1.
                if (conversation.getIdentifier() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindBlob(13, UUIDUtil.convertUUIDToByte(conversation.getIdentifier()));
                }
            }

            @Override
            public String createQuery() {
                // Placeholders 1 to 12 follow the column order used by bind(); placeholder 13 is
                // the WHERE identifier. The identifier is therefore bound twice, and the SET
                // writes it back unchanged. A null identifier matches no row, because `= NULL` is
                // never true in SQL.
                return "UPDATE OR ABORT `DatabaseConversation` SET `identifier` = ?,`developerName` = ?,`createdAt` = ?,`inboundHighWatermarkEntryId` = ?,`outboundHighWatermarkEntryId` = ?,`lastActivityTimestamp` = ?,`dorveNoSubmissionTimestamp` = ?,`isTermsAndConditionsEnabled` = ?,`isTermsAndConditionsRequired` = ?,`label` = ?,`isChecked` = ?,`errorType` = ? WHERE `identifier` = ?";
            }
        };
        // Partial update of the inbound watermark only. The identifier is bound at index 1 for the
        // SET and at index 3 for the WHERE, and every other column is left untouched.
        inboundHighWatermarkUpdateAdapter = new EntityDeletionOrUpdateAdapter<InboundHighWatermarkUpdate>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, InboundHighWatermarkUpdate update) {
                if (update.getIdentifier() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindBlob(1, UUIDUtil.convertUUIDToByte(update.getIdentifier()));
                }
                if (update.getInboundHighWatermarkEntryId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, update.getInboundHighWatermarkEntryId());
                }
                if (update.getIdentifier() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindBlob(3, UUIDUtil.convertUUIDToByte(update.getIdentifier()));
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `DatabaseConversation` SET `identifier` = ?,`inboundHighWatermarkEntryId` = ? WHERE `identifier` = ?";
            }
        };
        // Partial update of the outbound watermark only, bound in the same identifier, value,
        // identifier order as the inbound adapter.
        outboundHighWatermarkUpdateAdapter = new EntityDeletionOrUpdateAdapter<OutboundHighWatermarkUpdate>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, OutboundHighWatermarkUpdate update) {
                if (update.getIdentifier() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindBlob(1, UUIDUtil.convertUUIDToByte(update.getIdentifier()));
                }
                if (update.getOutboundHighWatermarkEntryId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, update.getOutboundHighWatermarkEntryId());
                }
                if (update.getIdentifier() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindBlob(3, UUIDUtil.convertUUIDToByte(update.getIdentifier()));
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `DatabaseConversation` SET `identifier` = ?,`outboundHighWatermarkEntryId` = ? WHERE `identifier` = ?";
            }
        };
        // Rewrites developerName and createdAt for one identifier. Index 4 is the WHERE key.
        staticValuesUpdateAdapter = new EntityDeletionOrUpdateAdapter<StaticValuesUpdate>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, StaticValuesUpdate update) {
                if (update.getIdentifier() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindBlob(1, UUIDUtil.convertUUIDToByte(update.getIdentifier()));
                }
                if (update.getDeveloperName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, update.getDeveloperName());
                }
                // createdAt is bound without a null branch, so this update always writes a number
                // to that column.
                statement.bindLong(3, update.getCreatedAt());
                if (update.getIdentifier() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindBlob(4, UUIDUtil.convertUUIDToByte(update.getIdentifier()));
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `DatabaseConversation` SET `identifier` = ?,`developerName` = ?,`createdAt` = ? WHERE `identifier` = ?";
            }
        };
        // Writes only the pre-chat submission timestamp. It is always bound as a number, never
        // NULL.
        dorveNoSubmissionUpdateAdapter = new EntityDeletionOrUpdateAdapter<DorveNoSubmissionUpdate>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, DorveNoSubmissionUpdate update) {
                if (update.getIdentifier() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindBlob(1, UUIDUtil.convertUUIDToByte(update.getIdentifier()));
                }
                statement.bindLong(2, update.getDorveNoSubmissionTimestamp());
                if (update.getIdentifier() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindBlob(3, UUIDUtil.convertUUIDToByte(update.getIdentifier()));
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `DatabaseConversation` SET `identifier` = ?,`dorveNoSubmissionTimestamp` = ? WHERE `identifier` = ?";
            }
        };
        // Writes only the five terms-and-conditions columns. Placeholders 2 to 6 follow the same
        // column order as 8 to 12 in the full update.
        termsAndConditionsUpdateAdapter = new EntityDeletionOrUpdateAdapter<TermsAndConditionsUpdate>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, TermsAndConditionsUpdate update) {
                if (update.getIdentifier() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindBlob(1, UUIDUtil.convertUUIDToByte(update.getIdentifier()));
                }
                statement.bindLong(2, (long) (update.isTermsAndConditionsEnabled() ? 1 : 0));
                Integer required;
                if (update.isTermsAndConditionsRequired() == null) {
                    required = null;
                } else {
                    required = update.isTermsAndConditionsRequired().booleanValue() ? 1 : 0;
                }
                if (required == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, required.intValue());
                }
                if (update.getLabel() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, update.getLabel());
                }
                statement.bindLong(5, (long) (update.isChecked() ? 1 : 0));
                // A null error type is bound as NULL without calling the converter. Only non-null
                // values go through dorveNoErrorTypeToString.
                if (update.getErrorType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, ConversationDao2.callDorveNoErrorTypeToString(ConversationDao2.this, update.getErrorType()));
                }
                if (update.getIdentifier() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindBlob(7, UUIDUtil.convertUUIDToByte(update.getIdentifier()));
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `DatabaseConversation` SET `identifier` = ?,`isTermsAndConditionsEnabled` = ?,`isTermsAndConditionsRequired` = ?,`label` = ?,`isChecked` = ?,`errorType` = ? WHERE `identifier` = ?";
            }
        };
        // Shares its WHERE with conversationDeleteAdapter but takes the identifier argument
        // directly instead of a conversation object.
        deleteByIdentifierStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM DatabaseConversation WHERE identifier = ?";
            }
        };
        // Deletes every conversation with this developerName, which may be more than one row.
        deleteByDeveloperNameStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM DatabaseConversation WHERE developerName = ?";
            }
        };
        updateLastActivityTimestampStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Moves lastActivityTimestamp forward only. The first and third placeholders must
                // both get the new timestamp and the second the identifier. If the stored value is
                // equal or newer, nothing changes, so an older or repeated timestamp never
                // overwrites a newer one.
                return "\n        UPDATE DatabaseConversation SET lastActivityTimestamp = ? \n        WHERE identifier = ? AND lastActivityTimestamp < ?\n    ";
            }
        };
    }

    /**
     * Lets the adapter objects built in the constructor call dorveNoErrorTypeToString on a given
     * DAO instance.
     */
    static String callDorveNoErrorTypeToString(ConversationDao2 dao, PreChatErrorType type) {
        return dao.dorveNoErrorTypeToString(type);
    }

    /**
     * This function makes sure the number of recordResult to be loaded by a the sql call
     * isn't above MAX_BIND_PARAMETER_CNT which is 999
     * if there are more than 999 ids to request, it will make calls to load the results
     * in a recursive way
     *
     * @param recordResults map whose lists the recordResults are loaded into
     */
    private void loadRecordResults(final ArrayMap<String, ArrayList<RecordResultEntity>> recordResults) {
        // Keys are parent entry ids. Each value is a list that receives every matching record
        // result, since one entry may have many.
        final Set<String> keySet = recordResults.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // A single query binds one parameter per key, so more than MAX_BIND_PARAMETER_CNT keys are
        // split. For example, 2500 keys run as batches of 999, 999 and 502.
        if (recordResults.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            ArrayMap<String, ArrayList<RecordResultEntity>> tmpMap = new ArrayMap<String, ArrayList<RecordResultEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int tmpIndex = 0;
            // Populating the batch map for a smaller round of fetches; the lists are shared with recordResults.
            for (int i = 0; i < recordResults.size(); i++) {
                // The batch holds the caller's own list objects, so rows loaded for a batch land
                // directly in recordResults and nothing has to be copied back.
                tmpMap.put(recordResults.keyAt(i), recordResults.valueAt(i));
                if (++tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    // Batch is ready, load records into the shared lists.
                    loadRecordResults(tmpMap);

                    // Rebuild tmp map for next batch if there is one.
                    tmpMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    tmpIndex = 0;
                }
            }
            // Take care of remaining elements.
            if (tmpIndex > 0) {
                loadRecordResults(tmpMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `parentEntryId`,`recordReferenceId`,`isCreated`,`resultMessage` FROM `DatabaseRecordResult` WHERE `parentEntryId` IN (");
        final int _inputSize = keySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The query has no parameters other than the IN list, so the count equals the number of
        // keys.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : keySet) {
            // A null key is bound as NULL. Because `IN` never matches NULL, that key gets no rows.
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
            // If the result has no parentEntryId column, rows cannot be matched to keys, so the
            // method returns and leaves the lists as they are. The finally block still closes the
            // cursor.
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                // Rows whose parent id is not a requested key are skipped. Matching rows are
                // appended, so a key's list grows by one per row.
                final ArrayList<RecordResultEntity> _tmpRelation = recordResults.get(_tmpKey);
                if (_tmpRelation != null) {
                    final RecordResultEntity _item_1;
                    final String _tmpParentEntryId;
                    if (_cursor.isNull(0)) {
                        _tmpParentEntryId = null;
                    } else {
                        _tmpParentEntryId = _cursor.getString(0);
                    }
                    final String _tmpRecordReferenceId;
                    if (_cursor.isNull(1)) {
                        _tmpRecordReferenceId = null;
                    } else {
                        _tmpRecordReferenceId = _cursor.getString(1);
                    }
                    final boolean _tmpIsCreated;
                    final int _tmp;
                    // isCreated is read as an integer with no null branch. Any nonzero value means
                    // true.
                    _tmp = _cursor.getInt(2);
                    _tmpIsCreated = _tmp != 0;
                    final String _tmpResultMessage;
                    if (_cursor.isNull(3)) {
                        _tmpResultMessage = null;
                    } else {
                        _tmpResultMessage = _cursor.getString(3);
                    }
                    _item_1 = new RecordResultEntity(_tmpParentEntryId, _tmpRecordReferenceId, _tmpIsCreated, _tmpResultMessage);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            // Closes the cursor on every path, including the early return above.
            _cursor.close();
        }
    }

    /**
     * Static forwarder that lets code outside the instance call fetchEntryListsByIdentifier on a
     * given DAO.
     */
    static void callFetchEntryListsByIdentifier(ConversationDao2 dao, ArrayMap map) {
        dao.fetchEntryListsByIdentifier(map);
    }

    /**
     * This function makes sure the number of rich links to be loaded by a the sql call
     * isn't above MAX_BIND_PARAMETER_CNT which is 999
     * if there are more than 999 ids to request, it will make calls to load the results
     * in a recursive way
     *
     * @param richLinks map to load richLinks into
     */
    private void loadRichLinks(final ArrayMap<String, RichLink> richLinks) {
        // Keys are parent entry ids. A matching rich link replaces the value, and keys with no row
        // keep whatever value they had.
        final Set<String> keySet = richLinks.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // Batches keys in groups of at most MAX_BIND_PARAMETER_CNT. 1500 keys run as one batch of
        // 999 and one of 501.
        if (richLinks.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            ArrayMap<String, RichLink> tmpMap = new ArrayMap<String, RichLink>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int tmpIndex = 0;
            // Populating the batch map for a smaller round of fetches.
            for (int i = 0; i < richLinks.size(); i++) {
                // Unlike the record-result loader, the batch starts with null values. Loaded links
                // are written into tmpMap, so they must be copied back with putAll.
                tmpMap.put(richLinks.keyAt(i), null);
                if (++tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    // Batch is ready, load records and populate results.
                    loadRichLinks(tmpMap);
                    // putAll only rewrites keys that already exist in richLinks. Size and index
                    // order stay the same, so the indexed loop can continue safely. Keys with no
                    // row in the batch are written back as null.
                    richLinks.putAll(tmpMap);

                    // Rebuild tmp map for next batch if there is one.
                    tmpMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    tmpIndex = 0;
                }
            }
            // Take care of remaining elements.
            if (tmpIndex > 0) {
                loadRichLinks(tmpMap);
                richLinks.putAll(tmpMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `imageId`,`title`,`url`,`assetUrl`,`mimeType`,`description`,`name`,`parentEntryId` FROM `DatabaseRichLink` WHERE `parentEntryId` IN (");
        final int _inputSize = keySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : keySet) {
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
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                // containsKey is used rather than a null check, because every requested key starts
                // with a null value.
                if (richLinks.containsKey(_tmpKey)) {
                    final RichLink _item_1;
                    final String _tmpImageId;
                    if (_cursor.isNull(0)) {
                        _tmpImageId = null;
                    } else {
                        _tmpImageId = _cursor.getString(0);
                    }
                    final String _tmpTitle;
                    if (_cursor.isNull(1)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(1);
                    }
                    final String _tmpUrl;
                    if (_cursor.isNull(2)) {
                        _tmpUrl = null;
                    } else {
                        _tmpUrl = _cursor.getString(2);
                    }
                    final String _tmpAssetUrl;
                    if (_cursor.isNull(3)) {
                        _tmpAssetUrl = null;
                    } else {
                        _tmpAssetUrl = _cursor.getString(3);
                    }
                    final String _tmpMimeType;
                    if (_cursor.isNull(4)) {
                        _tmpMimeType = null;
                    } else {
                        _tmpMimeType = _cursor.getString(4);
                    }
                    final String _tmpDescription;
                    if (_cursor.isNull(5)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _cursor.getString(5);
                    }
                    final String _tmpName;
                    if (_cursor.isNull(6)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(6);
                    }
                    final String _tmpParentEntryId;
                    if (_cursor.isNull(7)) {
                        _tmpParentEntryId = null;
                    } else {
                        _tmpParentEntryId = _cursor.getString(7);
                    }
                    _item_1 = new RichLink(_tmpImageId, _tmpTitle, _tmpUrl, _tmpAssetUrl, _tmpMimeType, _tmpDescription, _tmpName, _tmpParentEntryId);
                    // One link per key. If several rows share a parent id, the last row read wins.
                    richLinks.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Static forwarder to fetchEntitiesByEntryId on the given DAO.
     */
    static void callFetchEntitiesByEntryId(ConversationDao2 dao, ArrayMap map) {
        dao.fetchEntitiesByEntryId(map);
    }

    /**
     * Loads routing results keyed by parent entry id, in batches of at most
     * MAX_BIND_PARAMETER_CNT ids per query.
     *
     * @param routingResults map to load routingResults into
     */
    private void loadRoutingResults(final ArrayMap<String, RoutingResult> routingResults) {
        // Keys are parent entry ids with one routing result each. They are batched and copied back
        // the same way as the rich links.
        final Set<String> keySet = routingResults.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (routingResults.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            ArrayMap<String, RoutingResult> tmpMap = new ArrayMap<String, RoutingResult>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int tmpIndex = 0;
            // Populating the batch map for a smaller round of fetches.
            for (int i = 0; i < routingResults.size(); i++) {
                // Values start as null and are filled by the recursive call. putAll then copies
                // them, nulls included, back to the caller's map.
                tmpMap.put(routingResults.keyAt(i), null);
                if (++tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    // Batch is ready, load records and populate results.
                    loadRoutingResults(tmpMap);
                    routingResults.putAll(tmpMap);

                    // Rebuild tmp map for next batch if there is one.
                    tmpMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    tmpIndex = 0;
                }
            }
            // Take care of remaining elements.
            if (tmpIndex > 0) {
                loadRoutingResults(tmpMap);
                routingResults.putAll(tmpMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`recordId`,`failureType`,`routingType`,`failureReason`,`parentEntryId`,`isEWTRequested`,`estimatedWaitTimeInSeconds` FROM `DatabaseRoutingResult` WHERE `parentEntryId` IN (");
        final int _inputSize = keySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : keySet) {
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
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                // containsKey is needed because requested keys are mapped to null until a row is
                // found.
                if (routingResults.containsKey(_tmpKey)) {
                    final RoutingResult _item_1;
                    final String _tmpId;
                    if (_cursor.isNull(0)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(0);
                    }
                    final String _tmpRecordId;
                    if (_cursor.isNull(1)) {
                        _tmpRecordId = null;
                    } else {
                        _tmpRecordId = _cursor.getString(1);
                    }
                    final RoutingFailureType _tmpFailureType;
                    final String _tmp;
                    // failureType and routingType are read without an isNull check and passed
                    // straight to the converters.
                    _tmp = _cursor.getString(2);
                    _tmpFailureType = stringToRoutingFailureType(_tmp);
                    final RoutingType _tmpRoutingType;
                    final String _tmp_1;
                    _tmp_1 = _cursor.getString(3);
                    _tmpRoutingType = stringToRoutingType(_tmp_1);
                    final String _tmpFailureReason;
                    if (_cursor.isNull(4)) {
                        _tmpFailureReason = null;
                    } else {
                        _tmpFailureReason = _cursor.getString(4);
                    }
                    final String _tmpParentEntryId;
                    if (_cursor.isNull(5)) {
                        _tmpParentEntryId = null;
                    } else {
                        _tmpParentEntryId = _cursor.getString(5);
                    }
                    final EstimatedWaitTime _tmpEstimatedWaitTime;
                    // EstimatedWaitTime is null only when both of its columns are NULL. If either
                    // column has a value, an object is built and the other field may still be
                    // null.
                    if (_cursor.isNull(6) && _cursor.isNull(7)) {
                        _tmpEstimatedWaitTime = null;
                    } else {
                        final Boolean _tmpIsEWTRequested;
                        final Integer _tmp_2;
                        if (_cursor.isNull(6)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(6);
                        }
                        // Three states: NULL gives null, 0 gives false, and any other value gives
                        // true.
                        _tmpIsEWTRequested = _tmp_2 == null ? null : _tmp_2 != 0;
                        final Integer _tmpEstimatedWaitTimeInSeconds;
                        if (_cursor.isNull(7)) {
                            _tmpEstimatedWaitTimeInSeconds = null;
                        } else {
                            _tmpEstimatedWaitTimeInSeconds = _cursor.getInt(7);
                        }
                        _tmpEstimatedWaitTime = new EstimatedWaitTime(_tmpIsEWTRequested, _tmpEstimatedWaitTimeInSeconds);
                    }
                    _item_1 = new RoutingResult(_tmpId, _tmpRecordId, _tmpFailureType, _tmpRoutingType, _tmpFailureReason, _tmpEstimatedWaitTime, _tmpParentEntryId);
                    // One result per key, so a later row with the same parent id replaces an
                    // earlier one.
                    routingResults.put(_tmpKey, _item_1);
                }
            }
        } finally {
            // Closes the cursor on every path, including the early return when parentEntryId is
            // missing.
            _cursor.close();
        }
    }

    /**
     * Static forwarder to fetchEntitiesByRowId on the given DAO. It takes a row-id keyed
     * LongSparseArray rather than a string-keyed map.
     */
    static void callFetchEntitiesByRowId(ConversationDao2 dao, LongSparseArray map) {
        dao.fetchEntitiesByRowId(map);
    }
}
