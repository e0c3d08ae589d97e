package app.database.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType;
import component.DatabaseOptionItem;
import component.DatabaseWebView;
import converter.MapConverter;
import converter.UrlConverter;
import entry.DatabaseRoutingWorkResult;
import entry.DatabaseUnknownEntry;
import form.DatabaseInput;
import form.DatabaseSingleInputSection;
import form.DatabaseSingleInputSectionWithInputs;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ConversationDao2 extends ConversationDao {
    private final RoomDatabase __db;

    /**
     * Fills each key of _map with the DatabaseUnknownEntry whose parentEntryId equals that key.
     * Only keys already present are filled. Keys with no row keep their existing value, and an
     * empty map returns at once without a query.
     */
    private void loadUnknownEntries(
            @NonNull final ArrayMap<String, DatabaseUnknownEntry> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // SQLite refuses statements with more bound parameters than its limit, which is 999 by
        // default in older builds. Larger key sets are therefore split into chunks of 999 keys,
        // and each chunk is loaded by a recursive call. For example, 2500 keys run as three
        // queries of 999, 999 and 502 keys.
        if (_map.size() > 999) {
            ArrayMap<String, DatabaseUnknownEntry> _tmpInnerMap = new ArrayMap<String, DatabaseUnknownEntry>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // Each chunk starts with null values. The recursive call fills in the keys that
                // have a matching row, and putAll copies the chunk back into the caller's map.
                // Keys with no row therefore stay null.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                // After exactly 999 keys the chunk is flushed and a new one is started. Any
                // remainder is flushed after the loop.
                if (_tmpIndex == 999) {
                    loadUnknownEntries(_tmpInnerMap);
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, DatabaseUnknownEntry>(999);
                    _tmpIndex = 0;
                }
            }
            // Loads the last, partial chunk. For 2500 keys, this chunk holds 502 keys.
            if (_tmpIndex > 0) {
                loadUnknownEntries(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`parentEntryId` FROM `DatabaseUnknownEntry` WHERE `parentEntryId` IN (");
        final int _inputSize = __mapKeySet.size();
        // Appends one comma-separated "?" per key, so the placeholder count equals the number of
        // arguments bound below.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        // SQLite parameter indices start at 1, not 0.
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            // A null key binds NULL. In SQL, IN (NULL) matches no row, so a null key never
            // receives a result.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
            // If the key column is missing from the result, the method returns without filling
            // anything. The finally block still closes the cursor.
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                if (_map.containsKey(_tmpKey)) {
                    final String _tmpId;
                    if (_cursor.isNull(0)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(0);
                    }
                    final String _tmpParentEntryId;
                    if (_cursor.isNull(1)) {
                        _tmpParentEntryId = null;
                    } else {
                        _tmpParentEntryId = _cursor.getString(1);
                    }
                    // If several rows share a parentEntryId, each put replaces the previous value,
                    // so the last row read wins.
                    _map.put(_tmpKey, new DatabaseUnknownEntry(_tmpId, _tmpParentEntryId));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills each key of _map, a parentSectionId, with the DatabaseTextInput stored for that
     * section. Keys with no matching row keep their existing value.
     */
    private void loadTextInputs(
            @NonNull final LongSparseArray<DatabaseInput.DatabaseTextInput> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            LongSparseArray<DatabaseInput.DatabaseTextInput> _tmpInnerMap = new LongSparseArray<DatabaseInput.DatabaseTextInput>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadTextInputs(_tmpInnerMap);
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<DatabaseInput.DatabaseTextInput>(999);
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
        _stringBuilder.append("SELECT `parentSectionId`,`id`,`label`,`hintText`,`required`,`textInputType`,`placeholder`,`prefixText`,`maximumCharacterCount`,`textContentType`,`keyboardType`,`inputType` FROM `DatabaseTextInput` WHERE `parentSectionId` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in the ascending key order of LongSparseArray, one argument per
        // placeholder.
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentSectionId");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Results are keyed by parentSectionId. If several rows share one, the last row
                // read replaces the earlier ones.
                if (_map.containsKey(_tmpKey)) {
                    final long _tmpParentSectionId;
                    _tmpParentSectionId = _cursor.getLong(0);
                    final String _tmpId;
                    if (_cursor.isNull(1)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(1);
                    }
                    final String _tmpLabel;
                    if (_cursor.isNull(2)) {
                        _tmpLabel = null;
                    } else {
                        _tmpLabel = _cursor.getString(2);
                    }
                    final String _tmpHintText;
                    if (_cursor.isNull(3)) {
                        _tmpHintText = null;
                    } else {
                        _tmpHintText = _cursor.getString(3);
                    }
                    final Boolean _tmpRequired;
                    final Integer _tmp;
                    if (_cursor.isNull(4)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(4);
                    }
                    // The column is stored as an integer. NULL stays null, 0 becomes false and any
                    // other value becomes true. For example, 2 reads as true.
                    _tmpRequired = _tmp == null ? null : _tmp != 0;
                    final Input.TextInput.TextInputType _tmpTextInputType;
                    final String _tmp_1;
                    // This column is read without a null check and passed to the converter as it
                    // is.
                    _tmp_1 = _cursor.getString(5);
                    _tmpTextInputType = stringToTextInputType(_tmp_1);
                    final String _tmpPlaceholder;
                    if (_cursor.isNull(6)) {
                        _tmpPlaceholder = null;
                    } else {
                        _tmpPlaceholder = _cursor.getString(6);
                    }
                    final String _tmpPrefixText;
                    if (_cursor.isNull(7)) {
                        _tmpPrefixText = null;
                    } else {
                        _tmpPrefixText = _cursor.getString(7);
                    }
                    final Integer _tmpMaximumCharacterCount;
                    if (_cursor.isNull(8)) {
                        _tmpMaximumCharacterCount = null;
                    } else {
                        _tmpMaximumCharacterCount = _cursor.getInt(8);
                    }
                    final Input.TextInput.TextContentType _tmpTextContentType;
                    final String _tmp_2;
                    _tmp_2 = _cursor.getString(9);
                    _tmpTextContentType = stringToTextContentType(_tmp_2);
                    final Input.TextInput.TextKeyboardType _tmpTextKeyboardType;
                    final String _tmp_3;
                    _tmp_3 = _cursor.getString(10);
                    _tmpTextKeyboardType = stringToTextKeyboardType(_tmp_3);
                    final Input.InputType _tmpInputType;
                    final String _tmp_4;
                    _tmp_4 = _cursor.getString(11);
                    _tmpInputType = parseInputType(_tmp_4);
                    _map.put(_tmpKey, new DatabaseInput.DatabaseTextInput(_tmpParentSectionId,_tmpId,_tmpLabel,_tmpHintText,_tmpRequired,_tmpTextInputType,_tmpPlaceholder,_tmpPrefixText,_tmpMaximumCharacterCount,_tmpTextContentType,_tmpTextKeyboardType,_tmpInputType));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills each key of _map, a parentEntryId, with its DatabaseWebView, converting the stored URL
     * and parameter strings back into objects.
     */
    private void loadWebViews(
            @NonNull final ArrayMap<String, DatabaseWebView> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            ArrayMap<String, DatabaseWebView> _tmpInnerMap = new ArrayMap<String, DatabaseWebView>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadWebViews(_tmpInnerMap);
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, DatabaseWebView>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadWebViews(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`title`,`url`,`queryParams`,`pathParams`,`parentEntryId`,`formattedUrl` FROM `DatabaseWebView` WHERE `parentEntryId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize;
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
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                // If several rows share a parentEntryId, the last row read replaces the earlier
                // ones.
                if (_map.containsKey(_tmpKey)) {
                    final String _tmpId;
                    if (_cursor.isNull(0)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(0);
                    }
                    final String _tmpTitle;
                    if (_cursor.isNull(1)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(1);
                    }
                    final URL _tmpUrl;
                    final String _tmp;
                    if (_cursor.isNull(2)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(2);
                    }
                    // The stored string becomes a URL through UrlConverter. A null column passes
                    // null to the converter.
                    _tmpUrl = UrlConverter.toUrl(_tmp);
                    final Map<String, String> _tmpQueryParams;
                    final String _tmp_1;
                    if (_cursor.isNull(3)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(3);
                    }
                    // Query and path parameters are stored as strings and rebuilt into maps by
                    // MapConverter.
                    _tmpQueryParams = MapConverter.toMap(_tmp_1);
                    final Map<String, String> _tmpPathParams;
                    final String _tmp_2;
                    if (_cursor.isNull(4)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getString(4);
                    }
                    _tmpPathParams = MapConverter.toMap(_tmp_2);
                    final String _tmpParentEntryId;
                    if (_cursor.isNull(5)) {
                        _tmpParentEntryId = null;
                    } else {
                        _tmpParentEntryId = _cursor.getString(5);
                    }
                    final URL _tmpFormattedUrl;
                    final String _tmp_3;
                    if (_cursor.isNull(6)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getString(6);
                    }
                    _tmpFormattedUrl = UrlConverter.toUrl(_tmp_3);
                    _map.put(_tmpKey, new DatabaseWebView(_tmpId,_tmpTitle,_tmpUrl,_tmpQueryParams,_tmpPathParams,_tmpParentEntryId,_tmpFormattedUrl));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills each key of _map, a parentSectionId, with a WithOptions that pairs the select input
     * with its option list. Options are loaded for all rows in one batched step before any row is
     * built.
     */
    private void loadSelectInputs(
            @NonNull final LongSparseArray<DatabaseInput.DatabaseSelectInput.WithOptions> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            LongSparseArray<DatabaseInput.DatabaseSelectInput.WithOptions> _tmpInnerMap = new LongSparseArray<DatabaseInput.DatabaseSelectInput.WithOptions>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadSelectInputs(_tmpInnerMap);
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<DatabaseInput.DatabaseSelectInput.WithOptions>(999);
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
        _stringBuilder.append("SELECT `parentSectionId`,`id`,`label`,`hintText`,`required`,`multipleSelection`,`selectedOptionIndex`,`inputType` FROM `DatabaseSelectInput` WHERE `parentSectionId` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentSectionId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Load the options of every select input before the rows are read
            final LongSparseArray<ArrayList<DatabaseOptionItem>> _collectionOptions = new LongSparseArray<ArrayList<DatabaseOptionItem>>();
            // In this first pass, each distinct parentSectionId from column 0 is registered with
            // an empty list. loadOptionsBySectionId can then fill every option list in one batched
            // load instead of one query per row.
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(0);
                final ArrayList<DatabaseOptionItem> _collection = _collectionOptions.get(_tmpKey);
                if (_collection == null) {
                    _collectionOptions.put(_tmpKey, new ArrayList<DatabaseOptionItem>());
                }
            }
            // Rewinds to before the first row so the second loop sees every row again. Without
            // this, the second loop would read nothing.
            _cursor.moveToPosition(-1);
            loadOptionsBySectionId(_collectionOptions);

            while (_cursor.moveToNext()) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
                if (_map.containsKey(_tmpKey_1)) {
                    final DatabaseInput.DatabaseSelectInput _item_1;
                    // An all-null row yields a null input. The wrapper is still stored with an
                    // option list.
                    if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7)) {
                        _item_1 = null;
                    } else {
                        final long _tmpParentSectionId;
                        _tmpParentSectionId = _cursor.getLong(0);
                        final String _tmpId;
                        if (_cursor.isNull(1)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(1);
                        }
                        final String _tmpLabel;
                        if (_cursor.isNull(2)) {
                            _tmpLabel = null;
                        } else {
                            _tmpLabel = _cursor.getString(2);
                        }
                        final String _tmpHintText;
                        if (_cursor.isNull(3)) {
                            _tmpHintText = null;
                        } else {
                            _tmpHintText = _cursor.getString(3);
                        }
                        final Boolean _tmpRequired;
                        final Integer _tmp;
                        if (_cursor.isNull(4)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(4);
                        }
                        _tmpRequired = _tmp == null ? null : _tmp != 0;
                        final boolean _tmpMultipleSelection;
                        final int _tmp_1;
                        // multipleSelection is read as a plain int with no null check, so it
                        // always yields a primitive boolean.
                        _tmp_1 = _cursor.getInt(5);
                        _tmpMultipleSelection = _tmp_1 != 0;
                        final Integer _tmpSelectedOptionIndex;
                        if (_cursor.isNull(6)) {
                            _tmpSelectedOptionIndex = null;
                        } else {
                            _tmpSelectedOptionIndex = _cursor.getInt(6);
                        }
                        final Input.InputType _tmpInputType;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(7);
                        // parseInputType returns null for a null column. It throws
                        // IllegalArgumentException for an unrecognised name, which aborts this
                        // whole load; the cursor is still closed by the finally block.
                        _tmpInputType = parseInputType(_tmp_3);
                        _item_1 = new DatabaseInput.DatabaseSelectInput(_tmpParentSectionId,_tmpId,_tmpLabel,_tmpHintText,_tmpRequired,_tmpMultipleSelection,_tmpSelectedOptionIndex,_tmpInputType);
                    }
                    final ArrayList<DatabaseOptionItem> _tmpOptionsCollection;
                    final long _tmpKey_2;
                    // Options are keyed by parentSectionId, the same key the first pass collected
                    // from column 0.
                    _tmpKey_2 = _cursor.getLong(0);
                    _tmpOptionsCollection = _collectionOptions.get(_tmpKey_2);
                    // A section with no loaded options gets a fresh empty list, so WithOptions
                    // never holds a null list.
                    _map.put(_tmpKey_1, new DatabaseInput.DatabaseSelectInput.WithOptions(_item_1,_tmpOptionsCollection == null ? new ArrayList<DatabaseOptionItem>() : _tmpOptionsCollection));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends to each parent entry's list one DatabaseSingleInputSectionWithInputs per stored
     * section, each carrying its select, date-picker and text inputs. The lists must already exist
     * in _map, because this method only adds to them.
     */
    private void loadSingleInputSections(
            @NonNull final ArrayMap<String, ArrayList<DatabaseSingleInputSectionWithInputs>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            ArrayMap<String, ArrayList<DatabaseSingleInputSectionWithInputs>> _tmpInnerMap = new ArrayMap<String, ArrayList<DatabaseSingleInputSectionWithInputs>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // Unlike the one-to-one loaders, this chunk holds the caller's own list objects.
                // The recursive call appends into those lists directly, so nothing needs to be
                // copied back.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadSingleInputSections(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<DatabaseSingleInputSectionWithInputs>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadSingleInputSections(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `parentEntryId`,`nextSectionInputId`,`submitForm`,`sectionType`,`id` FROM `DatabaseSingleInputSection` WHERE `parentEntryId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize;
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
        final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Load the inputs of every section before the rows are read
            final LongSparseArray<DatabaseInput.DatabaseSelectInput.WithOptions> _collectionOptionInputs = new LongSparseArray<DatabaseInput.DatabaseSelectInput.WithOptions>();
            final LongSparseArray<DatabaseInput.DatabaseDatePickerInput> _collectionDatePickerInput = new LongSparseArray<DatabaseInput.DatabaseDatePickerInput>();
            final LongSparseArray<DatabaseInput.DatabaseTextInput> _collectionTextInput = new LongSparseArray<DatabaseInput.DatabaseTextInput>();
            // In this first pass, every section id (column 4) is registered with a null value in
            // all three input maps. Each loader can then fetch its kind of input for all sections
            // in one batched query.
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(4);
                _collectionOptionInputs.put(_tmpKey, null);
                _collectionDatePickerInput.put(_tmpKey, null);
                _collectionTextInput.put(_tmpKey, null);
            }
            // Rewinds so the second pass reads the rows from the start.
            _cursor.moveToPosition(-1);
            loadSelectInputs(_collectionOptionInputs);
            loadDatePickerInputs(_collectionDatePickerInput);
            loadTextInputs(_collectionTextInput);

            // Sections are appended to their parent's list in cursor order. Rows whose
            // parentEntryId is not a key of the map are skipped.
            while (_cursor.moveToNext()) {
                final String _tmpKey_1;
                _tmpKey_1 = _cursor.getString(_itemKeyIndex);
                final ArrayList<DatabaseSingleInputSectionWithInputs> _tmpRelation = _map.get(_tmpKey_1);
                if (_tmpRelation != null) {
                    final DatabaseSingleInputSection _tmpItem;
                    // If every column of the row is null, the section itself is null. Its inputs
                    // are still looked up, and the wrapper is still added to the list.
                    if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4)) {
                        _tmpItem = null;
                    } else {
                        final String _tmpParentEntryId;
                        if (_cursor.isNull(0)) {
                            _tmpParentEntryId = null;
                        } else {
                            _tmpParentEntryId = _cursor.getString(0);
                        }
                        final String _tmpNextSectionInputId;
                        if (_cursor.isNull(1)) {
                            _tmpNextSectionInputId = null;
                        } else {
                            _tmpNextSectionInputId = _cursor.getString(1);
                        }
                        final Boolean _tmpSubmitForm;
                        final Integer _tmp;
                        if (_cursor.isNull(2)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(2);
                        }
                        _tmpSubmitForm = _tmp == null ? null : _tmp != 0;
                        final InputSection.SectionType _tmpSectionType;
                        final String _tmp_1;
                        // The section type is read without a null check and passed to the
                        // converter as it is.
                        _tmp_1 = _cursor.getString(3);
                        _tmpSectionType = stringToInputSectionType(_tmp_1);
                        final long _tmpId;
                        final long _tmp_2;
                        _tmp_2 = _cursor.getLong(4);
                        _tmpId = _tmp_2;
                        _tmpItem = new DatabaseSingleInputSection(_tmpParentEntryId,_tmpNextSectionInputId,_tmpSubmitForm,_tmpSectionType,_tmpId);
                    }
                    final DatabaseInput.DatabaseSelectInput.WithOptions _tmpSectionInputOptionCollection;
                    final long _tmpKey_2;
                    _tmpKey_2 = _cursor.getLong(4);
                    // The three lookups are independent. Each returns the input of that type
                    // loaded for this section id, or null if none was loaded, so any of the three
                    // may reach the wrapper as null.
                    _tmpSectionInputOptionCollection = _collectionOptionInputs.get(_tmpKey_2);
                    final DatabaseInput.DatabaseDatePickerInput _tmpSectionInputDatePickerCollection;
                    final long _tmpKey_3;
                    _tmpKey_3 = _cursor.getLong(4);
                    _tmpSectionInputDatePickerCollection = _collectionDatePickerInput.get(_tmpKey_3);
                    final DatabaseInput.DatabaseTextInput _tmpSectionInputTextCollection;
                    final long _tmpKey_4;
                    _tmpKey_4 = _cursor.getLong(4);
                    _tmpSectionInputTextCollection = _collectionTextInput.get(_tmpKey_4);
                    _tmpRelation.add(new DatabaseSingleInputSectionWithInputs(_tmpItem,_tmpSectionInputOptionCollection,_tmpSectionInputDatePickerCollection,_tmpSectionInputTextCollection));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills each key of _map, a parentEntryId, with its DatabaseRoutingWorkResult.
     */
    private void loadRoutingWorkResults(
            @NonNull final ArrayMap<String, DatabaseRoutingWorkResult> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            ArrayMap<String, DatabaseRoutingWorkResult> _tmpInnerMap = new ArrayMap<String, DatabaseRoutingWorkResult>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadRoutingWorkResults(_tmpInnerMap);
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, DatabaseRoutingWorkResult>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadRoutingWorkResults(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`workType`,`parentEntryId` FROM `DatabaseRoutingWorkResult` WHERE `parentEntryId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize;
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
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                // If several rows share a parentEntryId, the last row read replaces the earlier
                // ones.
                if (_map.containsKey(_tmpKey)) {
                    final String _tmpId;
                    if (_cursor.isNull(0)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(0);
                    }
                    final RoutingWorkType _tmpWorkType;
                    final String _tmp;
                    _tmp = _cursor.getString(1);
                    _tmpWorkType = stringToRoutingWorkType(_tmp);
                    final String _tmpParentEntryId;
                    if (_cursor.isNull(2)) {
                        _tmpParentEntryId = null;
                    } else {
                        _tmpParentEntryId = _cursor.getString(2);
                    }
                    _map.put(_tmpKey, new DatabaseRoutingWorkResult(_tmpId,_tmpWorkType,_tmpParentEntryId));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Maps a stored name back to its constant. Null in gives null out. Any string that matches no
     * case throws IllegalArgumentException, so renaming a constant without changing the stored
     * rows makes reads fail.
     */
    private ConversationEntryType parseConversationEntryType(@Nullable final String _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case "Message": {
                return ConversationEntryType.Message;
            }
            case "TypingStoppedIndicator": {
                return ConversationEntryType.TypingStoppedIndicator;
            }
            case "UnknownEntry": {
                return ConversationEntryType.UnknownEntry;
            }
            case "RoutingResult": {
                return ConversationEntryType.RoutingResult;
            }
            case "DeliveryAcknowledgement": {
                return ConversationEntryType.DeliveryAcknowledgement;
            }
            case "ParticipantChanged": {
                return ConversationEntryType.ParticipantChanged;
            }
            case "ReadAcknowledgement": {
                return ConversationEntryType.ReadAcknowledgement;
            }
            case "TypingStartedIndicator": {
                return ConversationEntryType.TypingStartedIndicator;
            }
            case "TypingIndicator": {
                return ConversationEntryType.TypingIndicator;
            }
            case "RoutingWorkResult": {
                return ConversationEntryType.RoutingWorkResult;
            }
            default: {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
            }
        }
    }

    /**
     * Maps a stored message type name to its constant. Null gives null, and an unknown name throws
     * IllegalArgumentException.
     */
    private Message.ConversationEntryMessageType parseMessageType(
            @Nullable final String _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case "FormResponseMessage": {
                return Message.ConversationEntryMessageType.FormResponseMessage;
            }
            case "ChoicesMessage": {
                return Message.ConversationEntryMessageType.ChoicesMessage;
            }
            case "StaticContentMessage": {
                return Message.ConversationEntryMessageType.StaticContentMessage;
            }
            case "ChoicesResponseMessage": {
                return Message.ConversationEntryMessageType.ChoicesResponseMessage;
            }
            case "FormMessage": {
                return Message.ConversationEntryMessageType.FormMessage;
            }
            default: {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
            }
        }
    }

    /**
     * Maps a stored form result type name to its constant. Null gives null, and an unknown name
     * throws IllegalArgumentException.
     */
    private FormResult.FormResultType parseFormResultType(@Nullable final String _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case "FormRecordsResult": {
                return FormResult.FormResultType.FormRecordsResult;
            }
            case "FormInputsResponse": {
                return FormResult.FormResultType.FormInputsResponse;
            }
            case "FormErrorResult": {
                return FormResult.FormResultType.FormErrorResult;
            }
            default: {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
            }
        }
    }

    /**
     * Maps a stored form error type name to its constant. Null gives null, and an unknown name
     * throws IllegalArgumentException.
     */
    private FormError.ErrorType parseFormErrorType(@Nullable final String _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case "InternalServerError": {
                return FormError.ErrorType.InternalServerError;
            }
            case "InvalidFormResponse": {
                return FormError.ErrorType.InvalidFormResponse;
            }
            case "ApiResultErrorCode": {
                return FormError.ErrorType.ApiResultErrorCode;
            }
            case "FormRequestExpired": {
                return FormError.ErrorType.FormRequestExpired;
            }
            default: {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
            }
        }
    }

    /**
     * Maps a stored input type name to its constant. Null gives null, and an unknown name throws
     * IllegalArgumentException.
     */
    private Input.InputType parseInputType(@Nullable final String _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case "DatePickerInput": {
                return Input.InputType.DatePickerInput;
            }
            case "OptionPickerInput": {
                return Input.InputType.OptionPickerInput;
            }
            case "TextInput": {
                return Input.InputType.TextInput;
            }
            case "SelectInput": {
                return Input.InputType.SelectInput;
            }
            default: {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
            }
        }
    }

    /**
     * Returns an empty list, so this DAO declares no dependency classes.
     */
    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }

    /**
     * Static entry point that forwards to loadByConversationIds on the given DAO. The map is a raw
     * ArrayMap, so its key and value types are not checked at compile time.
     */
    static void callLoadByConversationIds(ConversationDao2 conversationDao, ArrayMap _collectionEntries) {
        conversationDao.loadByConversationIds(_collectionEntries);
    }

    /**
     * Static entry point that forwards to loadParticipants on the given DAO with a raw, unchecked
     * ArrayMap.
     */
    static void callLoadParticipants(ConversationDao2 conversationDao, ArrayMap _collectionEntries) {
        conversationDao.loadParticipants(_collectionEntries);
    }

    /**
     * Static entry point that forwards to loadDorveNoFields on the given DAO with a raw, unchecked
     * ArrayMap.
     */
    static void callLoadDorveNoFields(ConversationDao2 conversationDao, ArrayMap _collectionEntries) {
        conversationDao.loadDorveNoFields(_collectionEntries);
    }
}
