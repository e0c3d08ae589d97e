package app.database.dao;

import android.database.Cursor;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.room.util.UUIDUtil;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat;
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType;
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType;
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels;
import converters.FormatTypeConverter;
import forms.OptionEntry;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import menus.ClientMenuOptionsDto;
import menus.ParticipantMenuItem;
import messaging.database.DatabaseConversation;
import messaging.database.ParticipantDto;
import messaging.database.ParticipantWithMenuDto;
import messaging.database.DorveNoFieldDto;
import q01.OutboundHighWatermarkUpdate;
import q01.DorveNoSubmissionUpdate;
import q01.StaticValuesUpdate;
import q01.TermsAndConditionsUpdate;

/**
 * Implementation of ConversationDao. The load helpers below fill a map the caller passes in. The
 * keys are parent ids. Each value is either a list that receives child rows, or a slot that gets
 * replaced by a single child object.
 */
public final class ConversationDaoImpl extends ConversationDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<DatabaseConversation> conversationInsertAdapter;

    private final EntityDeletionOrUpdateAdapter<DatabaseConversation> conversationDeleteAdapter;

    private final EntityDeletionOrUpdateAdapter<DatabaseConversation> conversationUpdateAdapter;

    private final EntityDeletionOrUpdateAdapter<OutboundHighWatermarkUpdate> outboundHighWatermarkUpdateAdapter;

    private final EntityDeletionOrUpdateAdapter<StaticValuesUpdate> staticValuesUpdateAdapter;

    private final EntityDeletionOrUpdateAdapter<DorveNoSubmissionUpdate> dorveNoSubmissionUpdateAdapter;

    private final EntityDeletionOrUpdateAdapter<TermsAndConditionsUpdate> termsAndConditionsUpdateAdapter;

    /**
     * Appends each option row to the list stored under its junction id. The lists are the caller's
     * own objects, so a batch can share them and nothing needs copying back. Ids that have no
     * junction rows keep their list unchanged.
     */
    private void loadOptionItems(final LongSparseArray<ArrayList<OptionEntry>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Query in batches that stay within SQLite's bind parameter limit.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Batches hold at most MAX_BIND_PARAMETER_CNT keys. With Room's limit of 999, 2500
            // keys run as batches of 999, 999 and 502.
            LongSparseArray<ArrayList<OptionEntry>> _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // The sub-map holds the caller's lists, so rows loaded by the recursive call land
                // in _map directly.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadOptionItems(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<OptionEntry>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Flushes the last partial batch. Without this, any keys past the last full batch
            // would never be queried.
            if (_tmpIndex > 0) {
                loadOptionItems(_tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`id` FROM `DatabaseFormOptionItemSelectionCrossRef` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`optionId` = `DatabaseOptionItem`.`optionId`) WHERE _junction.`id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // _itemKeyIndex = 6
            while (_cursor.moveToNext()) {
                // Column 6 is the junction id, appended after the six entity columns. Rows are
                // matched to parents by this value, not by their position in the cursor.
                final long _tmpKey = _cursor.getLong(6);
                ArrayList<OptionEntry> _tmpOptionItemsCollection = _map.get(_tmpKey);
                if (_tmpOptionItemsCollection != null) {
                    OptionEntry _item_1;
                    final String _tmpOptionId = _cursor.isNull(0) ? null : _cursor.getString(0);
                    final String _tmpTitle = _cursor.isNull(1) ? null : _cursor.getString(1);
                    final String _tmpType = _cursor.isNull(2) ? null : _cursor.getString(2);
                    final MessageFormat.FormatType _tmpType_1 = FormatTypeConverter.stringToFormatType(_tmpType);
                    final int _tmpSortId = _cursor.getInt(3);
                    final String _tmpOptionValue = _cursor.isNull(4) ? null : _cursor.getString(4);
                    final String _tmpParentId = _cursor.isNull(5) ? null : _cursor.getString(5);
                    _item_1 = new OptionEntry(_tmpOptionId, _tmpTitle, _tmpType_1, _tmpSortId, _tmpOptionValue, _tmpParentId);
                    _tmpOptionItemsCollection.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Replaces each entry id's value with one ParticipantDto. A slot with no matching row keeps
     * its current value, which is null when it came through a batch.
     */
    private void loadEntryParticipants(final ArrayMap<String, ParticipantDto> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Query in batches that stay within SQLite's bind parameter limit.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            ArrayMap<String, ParticipantDto> _tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // Sub-map slots start as null. Results are copied back with putAll because these
                // values are replaced objects, not shared lists.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadEntryParticipants(_tmpInnerMap);
                    // Without this copy, the participants found for this batch would be lost.
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ParticipantDto>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadEntryParticipants(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `DatabaseParticipant`.`subject` AS `subject`,`DatabaseParticipant`.`isLocal` AS `isLocal`,`DatabaseParticipant`.`app` AS `app`,`DatabaseParticipant`.`role` AS `role`,`DatabaseParticipant`.`context` AS `context`,`DatabaseParticipant`.`displayName` AS `displayName`,_junction.`entryId` FROM `DatabaseConversationEntryParticipantCrossRef` AS _junction INNER JOIN `DatabaseParticipant` ON (_junction.`subject` = `DatabaseParticipant`.`subject`) WHERE _junction.`entryId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        // A null key is bound as NULL. In an IN list, NULL never matches a row, so that key gets
        // no result.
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
            // _itemKeyIndex = 6
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(6);
                if (_map.containsKey(_tmpKey)) {
                    final ParticipantDto _value;
                    final String _tmpSubject = _cursor.isNull(0) ? null : _cursor.getString(0);
                    final boolean _tmpIsLocal = _cursor.getInt(1) != 0;
                    final String _tmpApp = _cursor.isNull(2) ? null : _cursor.getString(2);
                    final String _tmpRole = _cursor.isNull(3) ? null : _cursor.getString(3);
                    final String _tmpContext = _cursor.isNull(4) ? null : _cursor.getString(4);
                    final String _tmpDisplayName = _cursor.isNull(5) ? null : _cursor.getString(5);
                    _value = new ParticipantDto(_tmpSubject, _tmpIsLocal, _tmpApp, _tmpRole, _tmpContext, _tmpDisplayName);
                    // If an entry has several junction rows, each put overwrites the last one, so
                    // the final row returned wins.
                    _map.put(_tmpKey, _value);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends one ParticipantWithMenuDto per junction row to the list under its conversation
     * identifier. The lists are shared with the caller, as in loadOptionItems, so batches need no
     * copy-back.
     */
    private void loadConversationParticipants(final ArrayMap<ByteBuffer, ArrayList<ParticipantWithMenuDto>> _map) {
        final Set<ByteBuffer> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Query in batches that stay within SQLite's bind parameter limit.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            ArrayMap<ByteBuffer, ArrayList<ParticipantWithMenuDto>> _tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadConversationParticipants(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<ByteBuffer, ArrayList<ParticipantWithMenuDto>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadConversationParticipants(_tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `DatabaseParticipant`.`subject` AS `subject`,`DatabaseParticipant`.`isLocal` AS `isLocal`,`DatabaseParticipant`.`app` AS `app`,`DatabaseParticipant`.`role` AS `role`,`DatabaseParticipant`.`context` AS `context`,`DatabaseParticipant`.`displayName` AS `displayName`,_junction.`identifier` FROM `DatabaseConversationParticipantCrossRef` AS _junction INNER JOIN `DatabaseParticipant` ON (_junction.`subject` = `DatabaseParticipant`.`subject`) WHERE _junction.`identifier` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        for (ByteBuffer _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                // The key's whole backing array is bound, whatever the buffer's position or limit.
                final byte[] _tmp = _item.array();
                _stmt.bindBlob(_argIndex, _tmp);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // _itemKeyIndex = 6
            while (_cursor.moveToNext()) {
                final byte[] _tmpKey = _cursor.getBlob(6);
                // The blob is wrapped in a new ByteBuffer for lookup. ByteBuffer equality compares
                // the remaining bytes, so the lookup finds the stored key when the contents match.
                ArrayList<ParticipantWithMenuDto> _tmpParticipantsCollection = _map.get(ByteBuffer.wrap(_tmpKey));
                if (_tmpParticipantsCollection != null) {
                    ParticipantWithMenuDto _item_1;
                    final ParticipantDto _tmpParticipant;
                    // A participant is built if any of the six columns is non-null. If all six are
                    // null, the item is still added, with a null participant.
                    if (!_cursor.isNull(0) || !_cursor.isNull(1) || !_cursor.isNull(2) || !_cursor.isNull(3) || !_cursor.isNull(4) || !_cursor.isNull(5)) {
                        final String _tmpSubject = _cursor.isNull(0) ? null : _cursor.getString(0);
                        // isLocal is read without a null check, so a NULL value reads as 0 and
                        // becomes false.
                        final boolean _tmpIsLocal = _cursor.getInt(1) != 0;
                        final String _tmpApp = _cursor.isNull(2) ? null : _cursor.getString(2);
                        final String _tmpRole = _cursor.isNull(3) ? null : _cursor.getString(3);
                        final String _tmpContext = _cursor.isNull(4) ? null : _cursor.getString(4);
                        final String _tmpDisplayName = _cursor.isNull(5) ? null : _cursor.getString(5);
                        _tmpParticipant = new ParticipantDto(_tmpSubject, _tmpIsLocal, _tmpApp, _tmpRole, _tmpContext, _tmpDisplayName);
                    } else {
                        _tmpParticipant = null;
                    }
                    _item_1 = new ParticipantWithMenuDto(_tmpParticipant);
                    _tmpParticipantsCollection.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Same pattern as loadEntryParticipants, but keyed by a long unit id and read through
     * DatabaseEntriesParticipantCrossRef.
     */
    private void loadUnitParticipants(final LongSparseArray<ParticipantDto> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Query in batches that stay within SQLite's bind parameter limit.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            LongSparseArray<ParticipantDto> _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // Slots start as null and are copied back with putAll after each batch. This is
                // needed because the sub-map does not share values with _map.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadUnitParticipants(_tmpInnerMap);
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ParticipantDto>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadUnitParticipants(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `DatabaseParticipant`.`subject` AS `subject`,`DatabaseParticipant`.`isLocal` AS `isLocal`,`DatabaseParticipant`.`app` AS `app`,`DatabaseParticipant`.`role` AS `role`,`DatabaseParticipant`.`context` AS `context`,`DatabaseParticipant`.`displayName` AS `displayName`,_junction.`unitId` FROM `DatabaseEntriesParticipantCrossRef` AS _junction INNER JOIN `DatabaseParticipant` ON (_junction.`subject` = `DatabaseParticipant`.`subject`) WHERE _junction.`unitId` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // _itemKeyIndex = 6
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(6);
                if (_map.containsKey(_tmpKey)) {
                    final ParticipantDto _value;
                    final String _tmpSubject = _cursor.isNull(0) ? null : _cursor.getString(0);
                    final boolean _tmpIsLocal = _cursor.getInt(1) != 0;
                    final String _tmpApp = _cursor.isNull(2) ? null : _cursor.getString(2);
                    final String _tmpRole = _cursor.isNull(3) ? null : _cursor.getString(3);
                    final String _tmpContext = _cursor.isNull(4) ? null : _cursor.getString(4);
                    final String _tmpDisplayName = _cursor.isNull(5) ? null : _cursor.getString(5);
                    _value = new ParticipantDto(_tmpSubject, _tmpIsLocal, _tmpApp, _tmpRole, _tmpContext, _tmpDisplayName);
                    _map.put(_tmpKey, _value);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Loads in two passes. The first pass collects the entry ids that have menu rows and has
     * loadOptionsByParentId fill their option lists. The second pass builds one
     * ClientMenuOptionsDto per entry and puts it into _map.
     */
    private void loadEntryMenus(final ArrayMap<String, ClientMenuOptionsDto> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Query in batches that stay within SQLite's bind parameter limit.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            ArrayMap<String, ClientMenuOptionsDto> _tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadEntryMenus(_tmpInnerMap);
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ClientMenuOptionsDto>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadEntryMenus(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `entryId` FROM `DatabaseParticipantMenu` WHERE `entryId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Passing true lets DBUtil copy the cursor into memory when needed. This keeps the rewind
        // below workable across both passes.
        final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "entryId");
            // If the entryId column is missing, the method returns and every slot in _map stays as
            // it was.
            if (_itemKeyIndex == -1) {
                return;
            }
            // There is one list per distinct entryId. Duplicate rows reuse the same list.
            final ArrayMap<String, ArrayList<OptionEntry>> _collectionOptionItems = new ArrayMap<>();
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(0);
                ArrayList<OptionEntry> _tmpOptionItemsCollection = _collectionOptionItems.get(_tmpKey);
                if (_tmpOptionItemsCollection == null) {
                    _tmpOptionItemsCollection = new ArrayList<OptionEntry>();
                    _collectionOptionItems.put(_tmpKey, _tmpOptionItemsCollection);
                }
            }
            // Rewinds to before the first row, so the second moveToNext loop starts again at row
            // 0.
            _cursor.moveToPosition(-1);
            loadOptionsByParentId(_collectionOptionItems);
            while (_cursor.moveToNext()) {
                final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
                if (_map.containsKey(_tmpKey_1)) {
                    final ParticipantMenuItem _tmpMenuItem;
                    // entryId is the only selected column, so column 0 and _itemKeyIndex are the
                    // same column. The menu id therefore equals the entry id.
                    if (!_cursor.isNull(0)) {
                        final String _tmpMenuId;
                        _tmpMenuId = _cursor.isNull(0) ? null : _cursor.getString(0);
                        _tmpMenuItem = new ParticipantMenuItem(_tmpMenuId);
                    } else {
                        _tmpMenuItem = null;
                    }
                    final ArrayList<OptionEntry> _tmpMenuOptionsValue;
                    // Entries with no collected options get a new empty list instead of null.
                    final ArrayList<OptionEntry> _tempCollection = _collectionOptionItems.get(_cursor.getString(0));
                    if (_tempCollection != null) {
                        _tmpMenuOptionsValue = _tempCollection;
                    } else {
                        _tmpMenuOptionsValue = new ArrayList<OptionEntry>();
                    }
                    final ClientMenuOptionsDto _value = new ClientMenuOptionsDto(_tmpMenuItem, _tmpMenuOptionsValue);
                    _map.put(_tmpKey_1, _value);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends one DorveNoFieldDto per row to the list under its conversation id. Columns are read
     * by their place in the SELECT list, so reordering that list changes which value goes where.
     */
    private void loadDorveNoFields(final ArrayMap<ByteBuffer, ArrayList<DorveNoFieldDto>> _map) {
        final Set<ByteBuffer> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Query in batches that stay within SQLite's bind parameter limit.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            ArrayMap<ByteBuffer, ArrayList<DorveNoFieldDto>> _tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadDorveNoFields(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<ByteBuffer, ArrayList<DorveNoFieldDto>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadDorveNoFields(_tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `name`,`order`,`type`,`required`,`maxLength`,`userInput`,`errorType`,`isHidden`,`conversationId`,`display` FROM `DatabaseDorveNoField` WHERE `conversationId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        for (ByteBuffer _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                final byte[] _tmp = _item.array();
                _stmt.bindBlob(_argIndex, _tmp);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // conversationId is found by name, and the row is dropped from matching if its list is
            // absent from _map.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "conversationId");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final byte[] _tmpKey = _cursor.getBlob(_itemKeyIndex);
                ArrayList<DorveNoFieldDto> _tmpDorveNoFields = _map.get(ByteBuffer.wrap(_tmpKey));
                if (_tmpDorveNoFields != null) {
                    final DorveNoFieldDto _item_1;
                    final String _tmpField;
                    if (_cursor.isNull(0)) {
                        _tmpField = null;
                    } else {
                        _tmpField = _cursor.getString(0);
                    }
                    final int _tmpOrder;
                    _tmpOrder = _cursor.getInt(1);
                    final PreChatFieldType _tmpType;
                    final String _tmp;
                    // type is read with getString and no null check, then passed straight to the
                    // converter. errorType at column 6 is handled the same way.
                    _tmp = _cursor.getString(2);
                    _tmpType = stringToDorveNoFieldType(_tmp);
                    final boolean _tmpRequired;
                    _tmpRequired = _cursor.getInt(3) != 0;
                    final int _tmpMaxLength;
                    // maxLength is read as an int with no null check, so a NULL value becomes 0.
                    _tmpMaxLength = _cursor.getInt(4);
                    final String _tmpUserInput;
                    if (_cursor.isNull(5)) {
                        _tmpUserInput = null;
                    } else {
                        _tmpUserInput = _cursor.getString(5);
                    }
                    final PreChatErrorType _tmpErrorType;
                    final String _tmp_1;
                    _tmp_1 = _cursor.getString(6);
                    _tmpErrorType = stringToDorveNoErrorType(_tmp_1);
                    final boolean _tmpIsHidden;
                    _tmpIsHidden = _cursor.getInt(7) != 0;
                    final UUID _tmpConversationId;
                    if (_cursor.isNull(8)) {
                        _tmpConversationId = null;
                    } else {
                        // The stored blob is decoded into a UUID with Room's helper. A NULL value
                        // gives a null UUID.
                        _tmpConversationId = UUIDUtil.convertByteToUUID(_cursor.getBlob(8));
                    }
                    final PreChatLabels _tmpDisplay;
                    // PreChatLabels is created only when display has a value. Otherwise the
                    // field's labels are null.
                    if (!_cursor.isNull(9)) {
                        final String _tmpDisplay_1;
                        if (_cursor.isNull(9)) {
                            _tmpDisplay_1 = null;
                        } else {
                            _tmpDisplay_1 = _cursor.getString(9);
                        }
                        _tmpDisplay = new PreChatLabels(_tmpDisplay_1);
                    } else {
                        _tmpDisplay = null;
                    }
                    _item_1 = new DorveNoFieldDto(_tmpField, _tmpOrder, _tmpDisplay, _tmpType, _tmpRequired, _tmpMaxLength, _tmpUserInput, _tmpErrorType, _tmpIsHidden, _tmpConversationId);
                    _tmpDorveNoFields.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Runs through CoroutinesRoom with the transaction flag set. The Object return is the
     * suspend-function form, and the new row id is delivered through the continuation.
     */
    @Override
    public Object insert(final DatabaseConversation conversation,
          final Continuation<? super Long> continuation) {
      return CoroutinesRoom.execute(database, true, new Callable<Long>() {
        @Override
        public Long call() throws Exception {
          database.beginTransaction();
          try {
            final Long _result = conversationInsertAdapter.insertAndReturnId(conversation);
            // endTransaction keeps the write only if this line ran. An exception from the insert
            // skips it, so the insert is rolled back.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            database.endTransaction();
          }
        }
      }, continuation);
    }

    /**
     * Updates the row whose primary key matches the conversation, inside its own transaction.
     */
    @Override
    public Object update(final DatabaseConversation conversation,
          final Continuation<? super Integer> continuation) {
      return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
        @Override
        public Integer call() throws Exception {
          int _total = 0;
          database.beginTransaction();
          try {
            // handle returns the number of rows changed. It is 0 when no row has the
            // conversation's primary key.
            _total += conversationUpdateAdapter.handle(conversation);
            database.setTransactionSuccessful();
            return _total;
          } finally {
            database.endTransaction();
          }
        }
      }, continuation);
    }

    @Override
    public Object insertAndReturnIds(final List<? extends DatabaseConversation> conversations,
          final Continuation<? super List<Long>> continuation) {
      return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
        @Override
        public List<Long> call() throws Exception {
          // All inserts share one transaction. If any insert throws, none of them are kept.
          database.beginTransaction();
          try {
            // The returned ids follow the order of the input list, one per conversation.
            final List<Long> _result = conversationInsertAdapter.insertAndReturnIdsList(conversations);
            database.setTransactionSuccessful();
            return _result;
          } finally {
            database.endTransaction();
          }
        }
      }, continuation);
    }
}
