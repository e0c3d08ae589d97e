package app.database.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.room.util.UUIDUtil;
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;
import app.messaging.DatabaseMessageWithRelated;
import messaging.converter.ConversationEntryStatusConverter;
import messaging.database.DatabaseConversationEntry;
import messaging.database.DatabaseConversationEntryWithRelated;
import messaging.database.EntryErrorEntity;
import messaging.database.ParticipantDto;
import messaging.dto.ClientMenuItemDto;
import messaging.dto.RoutingResult;
import messaging.dto.RoutingWorkResult;
import messaging.dto.UnknownEntity;

/**
 * Loads conversation entries together with their related rows in bulk for three kinds of key. Each
 * loader fills the caller's map in place instead of returning a new one.
 */
public final class ConversationDao extends BaseConversationDao {

    /**
     * Fills each value of the map, which is keyed by entry identifier, with the matching entry and
     * its relations. Keys with no matching row keep the value they already had. An empty map runs
     * no query.
     */
    private void loadByIdentifiers(ArrayMap<String, DatabaseConversationEntryWithRelated> map) {
        Set<String> keySet = map.keySet();
        if(keySet.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches of 999.
        if (map.size() > 999) {
            ArrayMap<String, DatabaseConversationEntryWithRelated> tmpMap = new ArrayMap<>(999);
            int tmpIndex = 0;
            int mapIndex = 0;
            while (mapIndex < map.size()) {
                tmpMap.put(map.keyAt(mapIndex), null);
                // The counter is pre-incremented after adding a key, so a slice is flushed as soon
                // as it holds exactly 999 keys. For example, 2500 keys run as 999, 999 and then
                // 502 in the tail at the flush after the loop.
                if (++tmpIndex == 999) {
                    loadByIdentifiers(tmpMap);
                    map.putAll(tmpMap);
                    tmpMap = new ArrayMap<String, DatabaseConversationEntryWithRelated>(999);
                    tmpIndex = 0;
                }
                mapIndex++;
            }
            // This flushes the final partial slice. Without it, up to 998 trailing keys would
            // never be loaded.
            if (tmpIndex > 0) {
                loadByIdentifiers(tmpMap);
                map.putAll(tmpMap);
            }
            return;
        }
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("SELECT ");
        stringBuilder.append("`senderDisplayName`,");
        stringBuilder.append("`conversationId`,");
        stringBuilder.append("`identifier`,");
        stringBuilder.append("`entryType`,");
        stringBuilder.append("`transcriptedTimestamp`,");
        stringBuilder.append("`timestamp`,");
        stringBuilder.append("`status`,");
        stringBuilder.append("`entryId`,");
        stringBuilder.append("`isDirty`,");
        stringBuilder.append("`errorMessage`,");
        stringBuilder.append("`errorCode`");
        stringBuilder.append(" FROM `DatabaseConversationEntry` WHERE `identifier` IN (");
        StringUtil.appendPlaceholders(stringBuilder, keySet.size());
        stringBuilder.append(")");
        // The argument count must match the placeholders appended above. Both use the key-set
        // size.
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(stringBuilder.toString(), keySet.size());
        // SQLite bind indexes start at 1, not 0.
        int _argIndex = 1;
        // Bind order follows the key set's iteration order. This only has to match the placeholder
        // count, because IN does not depend on order.
        for (String _item : keySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
        try {
            // If the identifier column is missing from the result, the method returns with the map
            // unchanged. The finally block still closes the cursor.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "identifier");
            if (_itemKeyIndex == -1) {
                return;
            }
            final ArrayMap<String, ParticipantDto> _collectionEntryParticipants = new ArrayMap<String, ParticipantDto>();
            final ArrayMap<String, DatabaseMessageWithRelated> _collectionMessages = new ArrayMap<String, DatabaseMessageWithRelated>();
            final ArrayMap<String, ArrayList<ClientMenuItemDto>> _collectionEntries = new ArrayMap<String, ArrayList<ClientMenuItemDto>>();
            final ArrayMap<String, DatabaseMessageWithRelated> _collectionReplyTo = new ArrayMap<String, DatabaseMessageWithRelated>();
            final ArrayMap<String, DatabaseMessageWithRelated> _collectionReplyBlock = new ArrayMap<String, DatabaseMessageWithRelated>();
            final ArrayMap<String, RoutingResult> _collectionRoutingResult = new ArrayMap<String, RoutingResult>();
            final ArrayMap<String, RoutingWorkResult> _collectionRoutingWorkResult = new ArrayMap<String, RoutingWorkResult>();
            final ArrayMap<String, UnknownEntity> _collectionUnknownEntities = new ArrayMap<String, UnknownEntity>();
            String _tmpKey;
            ArrayList<ClientMenuItemDto> _tmpRelation;
            String _tmpKey_1;
            String _tmpKey_2;
            // The first pass only collects keys, with null placeholders, for each related table,
            // so every relation is fetched in one batched query rather than once per row.
            while (_cursor.moveToNext()) {
                _tmpKey = _cursor.getString(7);
                _collectionEntryParticipants.put(_tmpKey, null);
                _tmpKey = _cursor.getString(7);
                _collectionMessages.put(_tmpKey, null);
                _tmpKey = _cursor.getString(7);
                // The get-null check means that when several rows share an entryId they keep one
                // shared list, instead of each row swapping in a new empty one.
                if (_collectionEntries.get(_tmpKey) == null) {
                    _tmpRelation = new ArrayList<ClientMenuItemDto>();
                    _tmpKey = _cursor.getString(7);
                    _collectionEntries.put(_tmpKey, _tmpRelation);
                }
                _tmpKey = _cursor.getString(7);
                _collectionReplyTo.put(_tmpKey, null);
                _tmpKey_1 = _cursor.getString(2);
                // The reply-block lookup is keyed by the entry's identifier (column 2), while
                // every other relation is keyed by entryId (column 7). It uses its own map, so
                // results from the two loadMessagesByReplyId calls never mix even when an
                // identifier equals some entryId.
                _collectionReplyBlock.put(_tmpKey_1, null);
                _tmpKey_2 = _cursor.getString(7);
                _collectionRoutingResult.put(_tmpKey_2, null);
                _tmpKey_2 = _cursor.getString(7);
                _collectionRoutingWorkResult.put(_tmpKey_2,
                        null);
                _tmpKey_2 = _cursor.getString(7);
                _collectionUnknownEntities.put(_tmpKey_2,
                        null);
            }
            // This rewinds to before the first row so the second pass starts again at row zero.
            // Without it the next moveToNext would return false at once and no entry would be
            // built.
            _cursor.moveToPosition(-1);
            // Every related collection must be filled before the second pass, because that pass
            // only reads the values these loaders put into the maps.
            loadEntryParticipants(_collectionEntryParticipants);
            loadMessagesByEntryId(_collectionMessages);
            loadEntries(_collectionEntries);
            loadMessagesByReplyId(_collectionReplyTo);
            loadMessagesByReplyId(_collectionReplyBlock);
            loadRoutingResults(_collectionRoutingResult);
            loadRoutingWorkResults(_collectionRoutingWorkResult);
            loadUnknownEntries(_collectionUnknownEntities);

            while (_cursor.moveToNext()) {
                // Rows with a null identifier cannot be matched to a key and are skipped.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final String _tmpKey_4 = _cursor.getString(_itemKeyIndex);
                    // Rows whose identifier was not requested are ignored, so only keys already in
                    // the map are ever assigned.
                    if (map.containsKey(_tmpKey_4)) {
                        final DatabaseConversationEntry _tmpEntryDatabaseConversationEntry;
                        // An entry object is built only when at least one selected column is
                        // non-null. A row with all eleven columns null yields a null entry, while
                        // its related fields are still looked up.
                        if (!(_cursor.isNull(0) && _cursor.isNull(1)
                                && _cursor.isNull(2) && _cursor.isNull(3)
                                && _cursor.isNull(4) && _cursor.isNull(5)
                                && _cursor.isNull(6) && _cursor.isNull(7)
                                && _cursor.isNull(8) && _cursor.isNull(9)
                                && _cursor.isNull(10))) {
                            final String _tmpSenderDisplayName;
                            if (_cursor.isNull(0)) {
                                _tmpSenderDisplayName = null;
                            } else {
                                _tmpSenderDisplayName = _cursor.getString(0);
                            }
                            final UUID _tmpConversationId;
                            // conversationId is stored as a blob and turned back into a UUID. A
                            // SQL NULL stays null.
                            _tmpConversationId = _cursor.isNull(1) ? null : UUIDUtil.convertByteToUUID(_cursor.getBlob(1));
                            final String _tmpIdentifier;
                            if (_cursor.isNull(2)) {
                                _tmpIdentifier = null;
                            } else {
                                _tmpIdentifier = _cursor.getString(2);
                            }
                            final ConversationEntryType _tmpEntryType;
                            _tmpEntryType = parseConversationEntryType(_cursor.getString(3));
                            final Long _tmpTranscriptedTimestamp;
                            if (_cursor.isNull(4)) {
                                _tmpTranscriptedTimestamp = null;
                            } else {
                                _tmpTranscriptedTimestamp = _cursor.getLong(4);
                            }
                            final long _tmpTimestamp;
                            _tmpTimestamp = _cursor.getLong(5);
                            final ConversationEntryStatus _tmpStatus;
                            // Status is stored as an integer and mapped back to the enum by the
                            // converter.
                            _tmpStatus = ConversationEntryStatusConverter.toConversationEntryStatus(_cursor.getInt(6));
                            final String _tmpEntryId;
                            if (_cursor.isNull(7)) {
                                _tmpEntryId = null;
                            } else {
                                _tmpEntryId = _cursor.getString(7);
                            }
                            final boolean _tmpIsDirty;
                            final int _tmp;
                            _tmp = _cursor.getInt(8);
                            // Any non-zero stored value reads as true. For example, 1 gives true
                            // and 0 gives false.
                            _tmpIsDirty = _tmp != 0;
                            final EntryErrorEntity _tmpEntryError;
                            // An error entity exists when either the message or the code is
                            // present. For example, a null message with code 3 gives
                            // EntryErrorEntity(null, 3), and both null gives no error at all.
                            if (_cursor.isNull(9) && _cursor.isNull(10)) {
                                _tmpEntryError = null;
                            } else {
                                final String _tmpErrorMessage;
                                if (_cursor.isNull(9)) {
                                    _tmpErrorMessage = null;
                                } else {
                                    _tmpErrorMessage = _cursor.getString(9);
                                }
                                final Integer _tmpErrorCode;
                                if (_cursor.isNull(10)) {
                                    _tmpErrorCode = null;
                                } else {
                                    _tmpErrorCode = _cursor.getInt(10);
                                }
                                _tmpEntryError = new EntryErrorEntity(_tmpErrorMessage, _tmpErrorCode);
                            }
                            _tmpEntryDatabaseConversationEntry = new DatabaseConversationEntry(_tmpSenderDisplayName, _tmpConversationId, _tmpIdentifier, _tmpEntryType, _tmpTranscriptedTimestamp, _tmpTimestamp, _tmpStatus, _tmpEntryError, _tmpEntryId, _tmpIsDirty);
                        } else {
                            _tmpEntryDatabaseConversationEntry = null;
                        }
                        final ParticipantDto _tmpCollectionEntryParticipant;
                        _tmpKey_2 = _cursor.getString(7);
                        _tmpCollectionEntryParticipant = _collectionEntryParticipants.get(_tmpKey_2);
                        final DatabaseMessageWithRelated _tmpCollectionMessage;
                        _tmpKey_2 = _cursor.getString(7);
                        _tmpCollectionMessage = _collectionMessages.get(_tmpKey_2);
                        final ArrayList<ClientMenuItemDto> _tmpCollectionEntry;
                        _tmpKey_2 = _cursor.getString(7);
                        _tmpCollectionEntry = _collectionEntries.get(_tmpKey_2);
                        final ArrayList<ClientMenuItemDto> _tmpCollectionEntries;
                        // Entries whose entryId has no list in the map get a new empty list, so
                        // the menu-item relation handed to the result is never null.
                        if (_tmpCollectionEntry == null) {
                            _tmpCollectionEntries = new ArrayList<ClientMenuItemDto>();
                        } else {
                            _tmpCollectionEntries = _tmpCollectionEntry;
                        }
                        final DatabaseMessageWithRelated _tmpCollectionReplyTo;
                        _tmpKey_2 = _cursor.getString(7);
                        _tmpCollectionReplyTo = _collectionReplyTo.get(_tmpKey_2);
                        final DatabaseMessageWithRelated _tmpCollectionReplyBlock;
                        _tmpKey_1 = _cursor.getString(2);
                        _tmpCollectionReplyBlock = _collectionReplyBlock.get(_tmpKey_1);
                        final RoutingResult _tmpCollectionRoutingResult;
                        _tmpKey_2 = _cursor.getString(7);
                        _tmpCollectionRoutingResult = _collectionRoutingResult.get(_tmpKey_2);
                        final RoutingWorkResult _tmpCollectionRoutingWorkResult;
                        _tmpKey_2 = _cursor.getString(7);
                        _tmpCollectionRoutingWorkResult = _collectionRoutingWorkResult.get(_tmpKey_2);
                        final UnknownEntity _tmpCollectionUnknownEntity;
                        _tmpKey_2 = _cursor.getString(7);
                        _tmpCollectionUnknownEntity = _collectionUnknownEntities.get(_tmpKey_2);
                        final DatabaseConversationEntryWithRelated _item_1;
                        _item_1 = new DatabaseConversationEntryWithRelated(_tmpEntryDatabaseConversationEntry,_tmpCollectionEntryParticipant,_tmpCollectionMessage,_tmpCollectionEntries,_tmpCollectionReplyTo,_tmpCollectionReplyBlock,_tmpCollectionRoutingResult,_tmpCollectionRoutingWorkResult,_tmpCollectionUnknownEntity);
                        // If several rows share the same identifier, the last row read wins,
                        // because put replaces the earlier value.
                        map.put(_tmpKey_4, _item_1);
                    }
                }
            }
        } finally {
            // Closing in finally releases the cursor on every path, including the early return and
            // any exception thrown while loading relations.
            _cursor.close();
        }
    }

    /**
     * Fills each value of the map, which is keyed by transcriptedTimestamp, with the matching
     * entry and its relations. Keys with no matching row keep their prior value. An empty map runs
     * no query.
     */
    private void loadByTranscriptedTimestamps(LongSparseArray<DatabaseConversationEntryWithRelated> map) {
        if(map.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches of 999.
        if (map.size() > 999) {
            LongSparseArray<DatabaseConversationEntryWithRelated> tmpMap = new LongSparseArray<>(999);
            int tmpIndex = 0;
            int mapIndex = 0;
            while (mapIndex < map.size()) {
                tmpMap.put(map.keyAt(mapIndex), null);
                if (++tmpIndex == 999) {
                    loadByTranscriptedTimestamps(tmpMap);
                    map.putAll(tmpMap);
                    tmpMap = new LongSparseArray<DatabaseConversationEntryWithRelated>(999);
                    tmpIndex = 0;
                }
                mapIndex++;
            }
            // This flushes the last partial slice, which holds the keys left over after the last
            // full batch of 999.
            if (tmpIndex > 0) {
                loadByTranscriptedTimestamps(tmpMap);
                map.putAll(tmpMap);
            }
            return;
        }
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("SELECT ");
        stringBuilder.append("`senderDisplayName`,");
        stringBuilder.append("`conversationId`,");
        stringBuilder.append("`identifier`,");
        stringBuilder.append("`entryType`,");
        stringBuilder.append("`transcriptedTimestamp`,");
        stringBuilder.append("`timestamp`,");
        stringBuilder.append("`status`,");
        stringBuilder.append("`entryId`,");
        stringBuilder.append("`isDirty`,");
        stringBuilder.append("`errorMessage`,");
        stringBuilder.append("`errorCode`");
        stringBuilder.append(" FROM `DatabaseConversationEntry` WHERE `transcriptedTimestamp` IN (");
        StringUtil.appendPlaceholders(stringBuilder, map.size());
        stringBuilder.append(")");
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(stringBuilder.toString(), map.size());
        int _argIndex = 1;
        // LongSparseArray keys are primitive longs, so no null binding is needed, unlike the
        // string and blob loaders.
        for (int i = 0; i < map.size(); i++) {
            long _item = map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
        try {
            // If the key column is absent, the method returns with the map unchanged, and the
            // cursor is still closed by the finally block.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "transcriptedTimestamp");
            if (_itemKeyIndex == -1) {
                return;
            }
            final ArrayMap<String, ParticipantDto> _collectionEntryParticipants = new ArrayMap<String, ParticipantDto>();
            final ArrayMap<String, DatabaseMessageWithRelated> _collectionMessages = new ArrayMap<String, DatabaseMessageWithRelated>();
            final ArrayMap<String, ArrayList<ClientMenuItemDto>> _collectionEntries = new ArrayMap<String, ArrayList<ClientMenuItemDto>>();
            final ArrayMap<String, DatabaseMessageWithRelated> _collectionReplyTo = new ArrayMap<String, DatabaseMessageWithRelated>();
            final ArrayMap<String, DatabaseMessageWithRelated> _collectionReplyBlock = new ArrayMap<String, DatabaseMessageWithRelated>();
            final ArrayMap<String, RoutingResult> _collectionRoutingResult = new ArrayMap<String, RoutingResult>();
            final ArrayMap<String, RoutingWorkResult> _collectionRoutingWorkResult = new ArrayMap<String, RoutingWorkResult>();
            final ArrayMap<String, UnknownEntity> _collectionUnknownEntities = new ArrayMap<String, UnknownEntity>();
            String _tmpKey;
            ArrayList<ClientMenuItemDto> _tmpRelation;
            String _tmpKey_1;
            String _tmpKey_2;
            while (_cursor.moveToNext()) {
                _tmpKey = _cursor.getString(7);
                _collectionEntryParticipants.put(_tmpKey, null);
                _tmpKey = _cursor.getString(7);
                _collectionMessages.put(_tmpKey, null);
                _tmpKey = _cursor.getString(7);
                if (_collectionEntries.get(_tmpKey) == null) {
                    _tmpRelation = new ArrayList<ClientMenuItemDto>();
                    _tmpKey = _cursor.getString(7);
                    _collectionEntries.put(_tmpKey, _tmpRelation);
                }
                _tmpKey = _cursor.getString(7);
                _collectionReplyTo.put(_tmpKey, null);
                // As in the identifier loader, reply blocks are keyed by identifier (column 2),
                // and the other relations by entryId (column 7).
                _tmpKey_1 = _cursor.getString(2);
                _collectionReplyBlock.put(_tmpKey_1, null);
                _tmpKey_2 = _cursor.getString(7);
                _collectionRoutingResult.put(_tmpKey_2, null);
                _tmpKey_2 = _cursor.getString(7);
                _collectionRoutingWorkResult.put(_tmpKey_2,
                        null);
                _tmpKey_2 = _cursor.getString(7);
                _collectionUnknownEntities.put(_tmpKey_2,
                        null);
            }
            // The cursor is rewound so that the second pass revisits every row after the related
            // maps are filled.
            _cursor.moveToPosition(-1);
            loadEntryParticipants(_collectionEntryParticipants);
            loadMessagesByEntryId(_collectionMessages);
            loadEntries(_collectionEntries);
            loadMessagesByReplyId(_collectionReplyTo);
            loadMessagesByReplyId(_collectionReplyBlock);
            loadRoutingResults(_collectionRoutingResult);
            loadRoutingWorkResults(_collectionRoutingWorkResult);
            loadUnknownEntries(_collectionUnknownEntities);
            while (_cursor.moveToNext()) {
                final long _tmpKey_4;
                _tmpKey_4 = _cursor.getLong(_itemKeyIndex);
                // Only timestamps the caller asked for are assigned. Other rows are skipped.
                if (map.containsKey(_tmpKey_4)) {
                    final DatabaseConversationEntry _tmpEntryDatabaseConversationEntry;
                    if (!(_cursor.isNull(0) && _cursor.isNull(1)
                            && _cursor.isNull(2) && _cursor.isNull(3)
                            && _cursor.isNull(4) && _cursor.isNull(5)
                            && _cursor.isNull(6) && _cursor.isNull(7)
                            && _cursor.isNull(8) && _cursor.isNull(9)
                            && _cursor.isNull(10))) {
                        final String _tmpSenderDisplayName;
                        if (_cursor.isNull(0)) {
                            _tmpSenderDisplayName = null;
                        } else {
                            _tmpSenderDisplayName = _cursor.getString(0);
                        }
                        final UUID _tmpConversationId;
                        _tmpConversationId = _cursor.isNull(1) ? null : UUIDUtil.convertByteToUUID(_cursor.getBlob(1));
                        final String _tmpIdentifier;
                        if (_cursor.isNull(2)) {
                            _tmpIdentifier = null;
                        } else {
                            _tmpIdentifier = _cursor.getString(2);
                        }
                        final ConversationEntryType _tmpEntryType;
                        _tmpEntryType = parseConversationEntryType(_cursor.getString(3));
                        final Long _tmpTranscriptedTimestamp;
                        if (_cursor.isNull(4)) {
                            _tmpTranscriptedTimestamp = null;
                        } else {
                            _tmpTranscriptedTimestamp = _cursor.getLong(4);
                        }
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(5);
                        final ConversationEntryStatus _tmpStatus;
                        _tmpStatus = ConversationEntryStatusConverter.toConversationEntryStatus(_cursor.getInt(6));
                        final String _tmpEntryId;
                        if (_cursor.isNull(7)) {
                            _tmpEntryId = null;
                        } else {
                            _tmpEntryId = _cursor.getString(7);
                        }
                        final boolean _tmpIsDirty;
                        final int _tmp;
                        _tmp = _cursor.getInt(8);
                        _tmpIsDirty = _tmp != 0;
                        final EntryErrorEntity _tmpEntryError;
                        if (_cursor.isNull(9) && _cursor.isNull(10)) {
                            _tmpEntryError = null;
                        } else {
                            final String _tmpErrorMessage;
                            if (_cursor.isNull(9)) {
                                _tmpErrorMessage = null;
                            } else {
                                _tmpErrorMessage = _cursor.getString(9);
                            }
                            final Integer _tmpErrorCode;
                            if (_cursor.isNull(10)) {
                                _tmpErrorCode = null;
                            } else {
                                _tmpErrorCode = _cursor.getInt(10);
                            }
                            _tmpEntryError = new EntryErrorEntity(_tmpErrorMessage, _tmpErrorCode);
                        }
                        _tmpEntryDatabaseConversationEntry = new DatabaseConversationEntry(_tmpSenderDisplayName, _tmpConversationId, _tmpIdentifier, _tmpEntryType, _tmpTranscriptedTimestamp, _tmpTimestamp, _tmpStatus, _tmpEntryError, _tmpEntryId, _tmpIsDirty);
                    } else {
                        _tmpEntryDatabaseConversationEntry = null;
                    }
                    final ParticipantDto _tmpCollectionEntryParticipant;
                    _tmpKey_2 = _cursor.getString(7);
                    _tmpCollectionEntryParticipant = _collectionEntryParticipants.get(_tmpKey_2);
                    final DatabaseMessageWithRelated _tmpCollectionMessage;
                    _tmpKey_2 = _cursor.getString(7);
                    _tmpCollectionMessage = _collectionMessages.get(_tmpKey_2);
                    final ArrayList<ClientMenuItemDto> _tmpCollectionEntry;
                    _tmpKey_2 = _cursor.getString(7);
                    _tmpCollectionEntry = _collectionEntries.get(_tmpKey_2);
                    final ArrayList<ClientMenuItemDto> _tmpCollectionEntries;
                    if (_tmpCollectionEntry == null) {
                        _tmpCollectionEntries = new ArrayList<ClientMenuItemDto>();
                    } else {
                        _tmpCollectionEntries = _tmpCollectionEntry;
                    }
                    final DatabaseMessageWithRelated _tmpCollectionReplyTo;
                    _tmpKey_2 = _cursor.getString(7);
                    _tmpCollectionReplyTo = _collectionReplyTo.get(_tmpKey_2);
                    final DatabaseMessageWithRelated _tmpCollectionReplyBlock;
                    _tmpKey_1 = _cursor.getString(2);
                    _tmpCollectionReplyBlock = _collectionReplyBlock.get(_tmpKey_1);
                    final RoutingResult _tmpCollectionRoutingResult;
                    _tmpKey_2 = _cursor.getString(7);
                    _tmpCollectionRoutingResult = _collectionRoutingResult.get(_tmpKey_2);
                    final RoutingWorkResult _tmpCollectionRoutingWorkResult;
                    _tmpKey_2 = _cursor.getString(7);
                    _tmpCollectionRoutingWorkResult = _collectionRoutingWorkResult.get(_tmpKey_2);
                    final UnknownEntity _tmpCollectionUnknownEntity;
                    _tmpKey_2 = _cursor.getString(7);
                    _tmpCollectionUnknownEntity = _collectionUnknownEntities.get(_tmpKey_2);
                    final DatabaseConversationEntryWithRelated _item_1;
                    _item_1 = new DatabaseConversationEntryWithRelated(_tmpEntryDatabaseConversationEntry,_tmpCollectionEntryParticipant,_tmpCollectionMessage,_tmpCollectionEntries,_tmpCollectionReplyTo,_tmpCollectionReplyBlock,_tmpCollectionRoutingResult,_tmpCollectionRoutingWorkResult,_tmpCollectionUnknownEntity);
                    // If several rows share the same transcriptedTimestamp, the last row read
                    // wins, because put replaces the earlier value.
                    map.put(_tmpKey_4, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends entries to the list stored under each conversation-id key. Entries are found through
     * the DatabaseActiveParticipant junction joined on entryId. The lists must be non-null, and an
     * empty map runs no query.
     */
    private void loadByConversationIds(ArrayMap<ByteBuffer, ArrayList<DatabaseConversationEntryWithRelated>> arrayMap) {
        Set<ByteBuffer> keySet = arrayMap.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches of 999.
        if (arrayMap.size() > 999) {
            ArrayMap<ByteBuffer, ArrayList<DatabaseConversationEntryWithRelated>> tmpArrayMap = new ArrayMap<>(999);
            int tmpIndex = 0;
            int arrayMapIndex = 0;
            while (arrayMapIndex < arrayMap.size()) {
                // The batch carries the caller's own lists as values, not nulls. Entries are
                // appended straight into them, so unlike the other two loaders no putAll is needed
                // after each batch.
                tmpArrayMap.put(arrayMap.keyAt(arrayMapIndex), arrayMap.valueAt(arrayMapIndex));
                if (++tmpIndex == 999) {
                    loadByConversationIds(tmpArrayMap);
                    tmpArrayMap = new ArrayMap<ByteBuffer, ArrayList<DatabaseConversationEntryWithRelated>>(999);
                    tmpIndex = 0;
                }
                arrayMapIndex++;
            }
            // This flushes the remaining partial slice.
            if (tmpIndex > 0) {
                loadByConversationIds(tmpArrayMap);
            }
            return;
        }
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("SELECT ");
        stringBuilder.append("`DatabaseConversationEntry`.`senderDisplayName` AS `senderDisplayName`,");
        stringBuilder.append("`DatabaseConversationEntry`.`conversationId` AS `conversationId`,");
        stringBuilder.append("`DatabaseConversationEntry`.`identifier` AS `identifier`,");
        stringBuilder.append("`DatabaseConversationEntry`.`entryType` AS `entryType`,");
        stringBuilder.append("`DatabaseConversationEntry`.`transcriptedTimestamp` AS `transcriptedTimestamp`,");
        stringBuilder.append("`DatabaseConversationEntry`.`timestamp` AS `timestamp`,");
        stringBuilder.append("`DatabaseConversationEntry`.`status` AS `status`,");
        stringBuilder.append("`DatabaseConversationEntry`.`entryId` AS `entryId`,");
        stringBuilder.append("`DatabaseConversationEntry`.`isDirty` AS `isDirty`,");
        stringBuilder.append("`DatabaseConversationEntry`.`errorMessage` AS `errorMessage`,");
        stringBuilder.append("`DatabaseConversationEntry`.`errorCode` AS `errorCode`,");
        // The junction's conversationId is selected as the twelfth column (index 11). That is what
        // rows are grouped by, not the entry's own conversationId column.
        stringBuilder.append("_junction.`conversationId` FROM `DatabaseActiveParticipant` AS _junction");
        stringBuilder.append(" INNER JOIN `DatabaseConversationEntry` ON (_junction.`entryId` = `DatabaseConversationEntry`.`entryId`)");
        stringBuilder.append(" WHERE _junction.`conversationId` IN (");
        StringUtil.appendPlaceholders(stringBuilder, keySet.size());
        stringBuilder.append(")");
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(stringBuilder.toString(), keySet.size());
        int _argIndex = 1;
        for (ByteBuffer _item : keySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                // The whole backing array of each key buffer is bound as the blob value.
                _stmt.bindBlob(_argIndex, _item.array());
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
        try {
            final ArrayMap<String, ParticipantDto> _collectionEntryParticipants = new ArrayMap<String, ParticipantDto>();
            final ArrayMap<String, DatabaseMessageWithRelated> _collectionMessages = new ArrayMap<String, DatabaseMessageWithRelated>();
            final ArrayMap<String, ArrayList<ClientMenuItemDto>> _collectionEntries = new ArrayMap<String, ArrayList<ClientMenuItemDto>>();
            final ArrayMap<String, DatabaseMessageWithRelated> _collectionReplyTo = new ArrayMap<String, DatabaseMessageWithRelated>();
            final ArrayMap<String, DatabaseMessageWithRelated> _collectionReplyBlock = new ArrayMap<String, DatabaseMessageWithRelated>();
            final ArrayMap<String, RoutingResult> _collectionRoutingResult = new ArrayMap<String, RoutingResult>();
            final ArrayMap<String, RoutingWorkResult> _collectionRoutingWorkResult = new ArrayMap<String, RoutingWorkResult>();
            final ArrayMap<String, UnknownEntity> _collectionUnknownEntities = new ArrayMap<String, UnknownEntity>();
            String _tmpKey;
            ArrayList<ClientMenuItemDto> _tmpRelation;
            String _tmpKey_1;
            String _tmpKey_2;
            while (_cursor.moveToNext()) {
                _tmpKey = _cursor.getString(7);
                _collectionEntryParticipants.put(_tmpKey, null);
                _tmpKey = _cursor.getString(7);
                _collectionMessages.put(_tmpKey, null);
                _tmpKey = _cursor.getString(7);
                if (_collectionEntries.get(_tmpKey) == null) {
                    _tmpRelation = new ArrayList<ClientMenuItemDto>();
                    _tmpKey = _cursor.getString(7);
                    _collectionEntries.put(_tmpKey, _tmpRelation);
                }
                _tmpKey = _cursor.getString(7);
                _collectionReplyTo.put(_tmpKey, null);
                _tmpKey_1 = _cursor.getString(2);
                _collectionReplyBlock.put(_tmpKey_1, null);
                _tmpKey_2 = _cursor.getString(7);
                _collectionRoutingResult.put(_tmpKey_2, null);
                _tmpKey_2 = _cursor.getString(7);
                _collectionRoutingWorkResult.put(_tmpKey_2,
                        null);
                _tmpKey_2 = _cursor.getString(7);
                _collectionUnknownEntities.put(_tmpKey_2,
                        null);
            }
            // The cursor is rewound so the second pass sees every row again after the relation
            // maps are filled.
            _cursor.moveToPosition(-1);
            loadEntryParticipants(_collectionEntryParticipants);
            loadMessagesByEntryId(_collectionMessages);
            loadEntries(_collectionEntries);
            loadMessagesByReplyId(_collectionReplyTo);
            loadMessagesByReplyId(_collectionReplyBlock);
            loadRoutingResults(_collectionRoutingResult);
            loadRoutingWorkResults(_collectionRoutingWorkResult);
            loadUnknownEntries(_collectionUnknownEntities);
            while (_cursor.moveToNext()) {
                // The key is the junction's conversationId at column 11, not the entry's own
                // column 1. ByteBuffer equality compares the remaining bytes, so a fresh wrap of
                // the blob finds the caller's key holding the same bytes.
                final ByteBuffer _tmpKey_4 = ByteBuffer.wrap(_cursor.getBlob(11));
                final ArrayList<DatabaseConversationEntryWithRelated> _tmpRelation_2 = arrayMap.get(_tmpKey_4);
                // Rows whose conversation id has no list in the map are skipped.
                if (_tmpRelation_2 != null) {
                    final DatabaseConversationEntry _tmpEntryDatabaseConversationEntry;
                    if (!(_cursor.isNull(0) && _cursor.isNull(1)
                            && _cursor.isNull(2) && _cursor.isNull(3)
                            && _cursor.isNull(4) && _cursor.isNull(5)
                            && _cursor.isNull(6) && _cursor.isNull(7)
                            && _cursor.isNull(8) && _cursor.isNull(1)
                            && _cursor.isNull(9) && _cursor.isNull(10))) {
                        final String _tmpSenderDisplayName;
                        if (_cursor.isNull(0)) {
                            _tmpSenderDisplayName = null;
                        } else {
                            _tmpSenderDisplayName = _cursor.getString(0);
                        }
                        final UUID _tmpConversationId;
                        _tmpConversationId = _cursor.isNull(1) ? null : UUIDUtil.convertByteToUUID(_cursor.getBlob(1));
                        final String _tmpIdentifier;
                        if (_cursor.isNull(2)) {
                            _tmpIdentifier = null;
                        } else {
                            _tmpIdentifier = _cursor.getString(2);
                        }
                        final ConversationEntryType _tmpEntryType;
                        _tmpEntryType = parseConversationEntryType(_cursor.getString(3));
                        final Long _tmpTranscriptedTimestamp;
                        if (_cursor.isNull(4)) {
                            _tmpTranscriptedTimestamp = null;
                        } else {
                            _tmpTranscriptedTimestamp = _cursor.getLong(4);
                        }
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(5);
                        final ConversationEntryStatus _tmpStatus;
                        _tmpStatus = ConversationEntryStatusConverter.toConversationEntryStatus(_cursor.getInt(6));
                        final String _tmpEntryId;
                        if (_cursor.isNull(7)) {
                            _tmpEntryId = null;
                        } else {
                            _tmpEntryId = _cursor.getString(7);
                        }
                        final boolean _tmpIsDirty;
                        final int _tmp;
                        _tmp = _cursor.getInt(8);
                        _tmpIsDirty = _tmp != 0;
                        final UUID _tmpConversationId_1;
                        _tmpConversationId_1 = _cursor.isNull(1) ? null : UUIDUtil.convertByteToUUID(_cursor.getBlob(1));
                        final EntryErrorEntity _tmpEntryError;
                        if (_cursor.isNull(9) && _cursor.isNull(10)) {
                            _tmpEntryError = null;
                        } else {
                            final String _tmpErrorMessage;
                            if (_cursor.isNull(9)) {
                                _tmpErrorMessage = null;
                            } else {
                                _tmpErrorMessage = _cursor.getString(9);
                            }
                            final Integer _tmpErrorCode;
                            if (_cursor.isNull(10)) {
                                _tmpErrorCode = null;
                            } else {
                                _tmpErrorCode = _cursor.getInt(10);
                            }
                            _tmpEntryError = new EntryErrorEntity(_tmpErrorMessage, _tmpErrorCode);
                        }
                        _tmpEntryDatabaseConversationEntry = new DatabaseConversationEntry(_tmpSenderDisplayName, _tmpConversationId, _tmpIdentifier, _tmpEntryType, _tmpTranscriptedTimestamp, _tmpTimestamp, _tmpStatus, _tmpEntryError, _tmpEntryId, _tmpIsDirty);
                    } else {
                        _tmpEntryDatabaseConversationEntry = null;
                    }
                    final ParticipantDto _tmpCollectionEntryParticipant;
                    _tmpKey_2 = _cursor.getString(7);
                    _tmpCollectionEntryParticipant = _collectionEntryParticipants.get(_tmpKey_2);
                    final DatabaseMessageWithRelated _tmpCollectionMessage;
                    _tmpKey_2 = _cursor.getString(7);
                    _tmpCollectionMessage = _collectionMessages.get(_tmpKey_2);
                    final ArrayList<ClientMenuItemDto> _tmpCollectionEntry;
                    _tmpKey_2 = _cursor.getString(7);
                    _tmpCollectionEntry = _collectionEntries.get(_tmpKey_2);
                    // The menu-item relation always gets a list, even when none was loaded for
                    // this entryId.
                    final ArrayList<ClientMenuItemDto> _tmpCollectionEntries;
                    if (_tmpCollectionEntry == null) {
                        _tmpCollectionEntries = new ArrayList<ClientMenuItemDto>();
                    } else {
                        _tmpCollectionEntries = _tmpCollectionEntry;
                    }
                    final DatabaseMessageWithRelated _tmpCollectionReplyTo;
                    _tmpKey_2 = _cursor.getString(7);
                    _tmpCollectionReplyTo = _collectionReplyTo.get(_tmpKey_2);
                    final DatabaseMessageWithRelated _tmpCollectionReplyBlock;
                    _tmpKey_1 = _cursor.getString(2);
                    _tmpCollectionReplyBlock = _collectionReplyBlock.get(_tmpKey_1);
                    final RoutingResult _tmpCollectionRoutingResult;
                    _tmpKey_2 = _cursor.getString(7);
                    _tmpCollectionRoutingResult = _collectionRoutingResult.get(_tmpKey_2);
                    final RoutingWorkResult _tmpCollectionRoutingWorkResult;
                    _tmpKey_2 = _cursor.getString(7);
                    _tmpCollectionRoutingWorkResult = _collectionRoutingWorkResult.get(_tmpKey_2);
                    final UnknownEntity _tmpCollectionUnknownEntity;
                    _tmpKey_2 = _cursor.getString(7);
                    _tmpCollectionUnknownEntity = _collectionUnknownEntities.get(_tmpKey_2);
                    final DatabaseConversationEntryWithRelated _item_1;
                    _item_1 = new DatabaseConversationEntryWithRelated(_tmpEntryDatabaseConversationEntry,_tmpCollectionEntryParticipant,_tmpCollectionMessage,_tmpCollectionEntries,_tmpCollectionReplyTo,_tmpCollectionReplyBlock,_tmpCollectionRoutingResult,_tmpCollectionRoutingWorkResult,_tmpCollectionUnknownEntity);
                    // Rows are appended, not replaced, so a conversation linked to several entries
                    // ends up with one item per joined row, in cursor order.
                    _tmpRelation_2.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }
    /**
     * All three loaders, and the relation loaders they call, run their queries on this database.
     */
    private final RoomDatabase database;
}
