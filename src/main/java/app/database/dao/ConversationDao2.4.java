package app.database.dao;

import android.database.Cursor;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value;
import form.FormEntry;
import form.FormWithSections;
import form.InputEntry;
import form.InputValueEntry;
import form.InputValueWithOptions;
import form.SectionWrapper;
import formresult.FormErrorEntry;
import formresult.FormResponse;
import formresult.FormResponseEntity;
import formresult.RecordResultEntity;
import interaction.InteractionItemsWithRelated;
import interaction.ItemEntity;
import interaction.OptionEntry;
import java.util.ArrayList;
import java.util.Set;
import participant.ParticipantChangedDetails;
import participant.ParticipantChangedEntry;
import participant.ParticipantChangedEntryWithDetails;
import unit.UnitEntity;

/**
 * Loads related child rows into maps keyed by parent id. Each method fills the values of the map
 * it is given in place and returns nothing. A map whose values start as null placeholders gets one
 * object per key. A map whose values start as lists gets rows appended to those same lists.
 */
public final class ConversationDao2 extends ConversationDao {
    private final RoomDatabase __db;

    /**
     * Replaces each key's null placeholder with the date-picker input whose parentSectionId equals
     * the key. Keys with no matching row keep null. If several rows share a key, the last row read
     * wins, because put overwrites.
     */
    private void loadDatePickerInputs(LongSparseArray<InputEntry.DatePickerInputEntry> datePickerInputs) {
        if (datePickerInputs.isEmpty()) {
            return;
        }
        // Large key sets are queried in batches of 999 to stay under SQLite's bind-argument limit.
        if (datePickerInputs.size() > 999) {
            // Batches hold keys only, with null values. The recursive call fills the values, and
            // putAll copies them back into the caller's map. Without the copy-back, this path
            // would return with every placeholder still null. For example, 2500 keys are queried
            // as 999, 999 and 502.
            LongSparseArray<InputEntry.DatePickerInputEntry> batch = new LongSparseArray<>(999);
            int total = datePickerInputs.size();
            int index = 0;
            int batchCount = 0;
            while (index < total) {
                batch.put(datePickerInputs.keyAt(index), null);
                index++;
                if (++batchCount == 999) {
                    loadDatePickerInputs(batch);
                    // Copying back overwrites only keys already present in the caller's map, so
                    // its key set stays the same.
                    datePickerInputs.putAll(batch);
                    batch = new LongSparseArray<>(999);
                    batchCount = 0;
                }
            }
            // The last partial batch is flushed here. Without this, up to 998 trailing keys would
            // never be queried.
            if (batchCount > 0) {
                loadDatePickerInputs(batch);
                datePickerInputs.putAll(batch);
            }
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT `parentSectionId`,`id`,`label`,`hintText`,`required`,`dateFormat`,`startDate`,`minimumDate`,`maximumDate`,`inputType` FROM `DatabaseDatePickerInput` WHERE `parentSectionId` IN (");
        int inputSize = datePickerInputs.size();
        StringUtil.appendPlaceholders(builder, inputSize);
        // The argument count passed to acquire must equal the number of placeholders appended and
        // the number of values bound below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (int i = 0; i < datePickerInputs.size(); i++) {
            query.bindLong(argIndex, datePickerInputs.keyAt(i));
            argIndex++;
        }
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            int keyColumn = CursorUtil.getColumnIndex(cursor, "parentSectionId");
            // If the key column is missing, the method returns before reading any row, so every
            // value stays as the caller passed it.
            if (keyColumn == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long key = cursor.getLong(keyColumn);
                // Rows whose key was not requested are skipped, so the map never gains new keys.
                if (datePickerInputs.containsKey(key)) {
                    long parentSectionId = cursor.getLong(0);
                    String id = cursor.isNull(1) ? null : cursor.getString(1);
                    String label = cursor.isNull(2) ? null : cursor.getString(2);
                    String hintText = cursor.isNull(3) ? null : cursor.getString(3);
                    Integer requiredValue;
                    if (cursor.isNull(4)) {
                        requiredValue = null;
                    } else {
                        requiredValue = cursor.getInt(4);
                    }
                    // Required is stored as an integer. Any nonzero value becomes true, zero
                    // becomes false, and a NULL column stays null rather than defaulting to false.
                    Boolean required = requiredValue == null ? null : Boolean.valueOf(requiredValue.intValue() != 0);
                    String dateFormat = cursor.isNull(5) ? null : cursor.getString(5);
                    String startDate = cursor.isNull(6) ? null : cursor.getString(6);
                    String minimumDate = cursor.isNull(7) ? null : cursor.getString(7);
                    String maximumDate = cursor.isNull(8) ? null : cursor.getString(8);
                    Input.InputType type = toInputType(cursor.getString(9));
                    datePickerInputs.put(key, new InputEntry.DatePickerInputEntry(parentSectionId, id, label, hintText, required, dateFormat, startDate, minimumDate, maximumDate, type));
                }
            }
        } finally {
            // The cursor is closed in finally, so the early return above also releases it.
            cursor.close();
        }
    }

    /**
     * Appends one ParticipantChangedEntryWithDetails to a key's list for each matching
     * DatabaseEntries row. Keys with no rows keep their lists unchanged.
     */
    private void loadParticipantChangedEntries(ArrayMap<String, ArrayList<ParticipantChangedEntryWithDetails>> entries) {
        Set<String> keys = entries.keySet();
        if (keys.isEmpty()) {
            return;
        }
        if (entries.size() > 999) {
            ArrayMap<String, ArrayList<ParticipantChangedEntryWithDetails>> batch = new ArrayMap<>(999);
            int total = entries.size();
            int index = 0;
            int batchCount = 0;
            while (index < total) {
                // Batches hold the caller's own list objects, so rows appended during the
                // recursive call land in the caller's lists and no copy-back is needed.
                batch.put(entries.keyAt(index), entries.valueAt(index));
                index++;
                if (++batchCount == 999) {
                    loadParticipantChangedEntries(batch);
                    batch = new ArrayMap<>(999);
                    batchCount = 0;
                }
            }
            if (batchCount > 0) {
                loadParticipantChangedEntries(batch);
            }
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT `entryId`,`operation`,`displayName`,`unitId` FROM `DatabaseEntries` WHERE `entryId` IN (");
        int inputSize = keys.size();
        StringUtil.appendPlaceholders(builder, inputSize);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        // Placeholders are bound 1-based, in key iteration order. A null key is bound as SQL NULL,
        // and under SQL IN semantics that never matches a row.
        for (String key : keys) {
            if (key == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, key);
            }
            argIndex++;
        }
        // The copy flag is true wherever the cursor is walked twice, and false where it is read
        // once.
        Cursor cursor = DBUtil.query(__db, query, true, null);
        try {
            int keyColumn = CursorUtil.getColumnIndex(cursor, "entryId");
            if (keyColumn == -1) {
                return;
            }
            // The first pass only gathers child keys, so units and details can each be fetched
            // with one query before any parent object is built.
            LongSparseArray<UnitEntity> units = new LongSparseArray<>();
            ArrayMap<String, ParticipantChangedDetails> details = new ArrayMap<>();
            while (cursor.moveToNext()) {
                units.put(cursor.getLong(3), null);
                details.put(cursor.getString(0), null);
            }
            // Rewinding to before the first row lets the second loop start from row one. Without
            // it, the loop would see no rows and nothing would be appended.
            cursor.moveToPosition(-1);
            loadUnits(units);
            loadParticipantChangedDetails(details);
            while (cursor.moveToNext()) {
                ArrayList<ParticipantChangedEntryWithDetails> list = entries.get(cursor.getString(keyColumn));
                if (list != null) {
                    ParticipantChangedEntry entry;
                    // A row with every column NULL yields a null entry. The wrapper is still
                    // added, with whatever unit and details were found for it.
                    if (cursor.isNull(0) && cursor.isNull(1) && cursor.isNull(2) && cursor.isNull(3)) {
                        entry = null;
                    } else {
                        String entryId = cursor.isNull(0) ? null : cursor.getString(0);
                        ParticipantChangedOperation operation = toParticipantChangedOperation(cursor.getString(1));
                        String displayName = cursor.isNull(2) ? null : cursor.getString(2);
                        long unitId = cursor.getLong(3);
                        entry = new ParticipantChangedEntry(entryId, operation, displayName, unitId);
                    }
                    UnitEntity unit = units.get(cursor.getLong(3));
                    ParticipantChangedDetails entryDetails = details.get(cursor.getString(0));
                    list.add(new ParticipantChangedEntryWithDetails(entry, unit, entryDetails));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Appends a FormErrorEntry to a key's list for each DatabaseFormError row with that
     * parentEntryId. Keys with no rows keep their lists unchanged.
     */
    private void loadFormErrors(ArrayMap<String, ArrayList<FormErrorEntry>> formErrors) {
        Set<String> keys = formErrors.keySet();
        if (keys.isEmpty()) {
            return;
        }
        if (formErrors.size() > 999) {
            ArrayMap<String, ArrayList<FormErrorEntry>> batch = new ArrayMap<>(999);
            int total = formErrors.size();
            int index = 0;
            int batchCount = 0;
            while (index < total) {
                batch.put(formErrors.keyAt(index), formErrors.valueAt(index));
                index++;
                if (++batchCount == 999) {
                    loadFormErrors(batch);
                    batch = new ArrayMap<>(999);
                    batchCount = 0;
                }
            }
            if (batchCount > 0) {
                loadFormErrors(batch);
            }
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT `parentEntryId`,`errorType`,`errorMessage`,`errorCode` FROM `DatabaseFormError` WHERE `parentEntryId` IN (");
        int inputSize = keys.size();
        StringUtil.appendPlaceholders(builder, inputSize);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (String key : keys) {
            if (key == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, key);
            }
            argIndex++;
        }
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            int keyColumn = CursorUtil.getColumnIndex(cursor, "parentEntryId");
            if (keyColumn == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                ArrayList<FormErrorEntry> list = formErrors.get(cursor.getString(keyColumn));
                if (list != null) {
                    String parentEntryId = cursor.isNull(0) ? null : cursor.getString(0);
                    FormError.ErrorType type = toFormErrorType(cursor.getString(1));
                    String errorMessage = cursor.isNull(2) ? null : cursor.getString(2);
                    String errorCode = cursor.isNull(3) ? null : cursor.getString(3);
                    list.add(new FormErrorEntry(parentEntryId, type, errorMessage, errorCode));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Replaces each key's null placeholder with a FormWithSections that pairs the
     * DatabaseFormInputs row with its sections. Keys with no matching row keep null.
     */
    private void loadFormInputs(ArrayMap<String, FormWithSections> formInputs) {
        Set<String> keys = formInputs.keySet();
        if (keys.isEmpty()) {
            return;
        }
        if (formInputs.size() > 999) {
            ArrayMap<String, FormWithSections> batch = new ArrayMap<>(999);
            int total = formInputs.size();
            int index = 0;
            int batchCount = 0;
            while (index < total) {
                batch.put(formInputs.keyAt(index), null);
                index++;
                if (++batchCount == 999) {
                    loadFormInputs(batch);
                    formInputs.putAll(batch);
                    batch = new ArrayMap<>(999);
                    batchCount = 0;
                }
            }
            if (batchCount > 0) {
                loadFormInputs(batch);
                formInputs.putAll(batch);
            }
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT `parentEntryId`,`formTitle`,`message` FROM `DatabaseFormInputs` WHERE `parentEntryId` IN (");
        int inputSize = keys.size();
        StringUtil.appendPlaceholders(builder, inputSize);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (String key : keys) {
            if (key == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, key);
            }
            argIndex++;
        }
        Cursor cursor = DBUtil.query(__db, query, true, null);
        try {
            int keyColumn = CursorUtil.getColumnIndex(cursor, "parentEntryId");
            if (keyColumn == -1) {
                return;
            }
            ArrayMap<String, ArrayList<SectionWrapper>> sections = new ArrayMap<>();
            while (cursor.moveToNext()) {
                String sectionKey = cursor.getString(0);
                // A list is created only the first time a key is seen. This means repeated rows
                // with the same parent id share one list, and the sections are requested once per
                // key.
                if (sections.get(sectionKey) == null) {
                    sections.put(sectionKey, new ArrayList<>());
                }
            }
            cursor.moveToPosition(-1);
            // Sections must be loaded before the second pass, because each FormWithSections
            // captures its list as it is built.
            loadFormSections(sections);
            while (cursor.moveToNext()) {
                String key = cursor.getString(keyColumn);
                if (formInputs.containsKey(key)) {
                    FormEntry form;
                    if (cursor.isNull(0) && cursor.isNull(1) && cursor.isNull(2)) {
                        form = null;
                    } else {
                        String parentEntryId = cursor.isNull(0) ? null : cursor.getString(0);
                        String formTitle = cursor.isNull(1) ? null : cursor.getString(1);
                        String message = cursor.isNull(2) ? null : cursor.getString(2);
                        form = new FormEntry(parentEntryId, formTitle, message);
                    }
                    ArrayList<SectionWrapper> list = sections.get(cursor.getString(0));
                    // Falls back to an empty list, so FormWithSections never receives a null
                    // section list.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    formInputs.put(key, new FormWithSections(form, list));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Replaces each key's null placeholder with a FormResponse that combines the response row with
     * its input values, record results and errors. Keys with no matching row keep null.
     */
    private void loadFormResponses(ArrayMap<String, FormResponse> formResponses) {
        Set<String> keys = formResponses.keySet();
        if (keys.isEmpty()) {
            return;
        }
        if (formResponses.size() > 999) {
            ArrayMap<String, FormResponse> batch = new ArrayMap<>(999);
            int total = formResponses.size();
            int index = 0;
            int batchCount = 0;
            while (index < total) {
                batch.put(formResponses.keyAt(index), null);
                index++;
                if (++batchCount == 999) {
                    loadFormResponses(batch);
                    formResponses.putAll(batch);
                    batch = new ArrayMap<>(999);
                    batchCount = 0;
                }
            }
            if (batchCount > 0) {
                loadFormResponses(batch);
                formResponses.putAll(batch);
            }
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT `parentEntryId`,`resultType`,`formTitle` FROM `DatabaseFormResponse` WHERE `parentEntryId` IN (");
        int inputSize = keys.size();
        StringUtil.appendPlaceholders(builder, inputSize);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (String key : keys) {
            if (key == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, key);
            }
            argIndex++;
        }
        Cursor cursor = DBUtil.query(__db, query, true, null);
        try {
            int keyColumn = CursorUtil.getColumnIndex(cursor, "parentEntryId");
            if (keyColumn == -1) {
                return;
            }
            ArrayMap<String, ArrayList<InputValueWithOptions>> inputValues = new ArrayMap<>();
            ArrayMap<String, ArrayList<RecordResultEntity>> recordResults = new ArrayMap<>();
            ArrayMap<String, ArrayList<FormErrorEntry>> formErrors = new ArrayMap<>();
            // All three child maps are keyed by the same parentEntryId, so each row registers one
            // empty list in each map.
            while (cursor.moveToNext()) {
                String inputValueKey = cursor.getString(0);
                if (inputValues.get(inputValueKey) == null) {
                    inputValues.put(inputValueKey, new ArrayList<>());
                }
                String recordResultKey = cursor.getString(0);
                if (recordResults.get(recordResultKey) == null) {
                    recordResults.put(recordResultKey, new ArrayList<>());
                }
                String formErrorKey = cursor.getString(0);
                if (formErrors.get(formErrorKey) == null) {
                    formErrors.put(formErrorKey, new ArrayList<>());
                }
            }
            cursor.moveToPosition(-1);
            // The children are loaded after the rewind but before the second pass. The second pass
            // only reads the finished lists.
            loadInputValues(inputValues);
            loadRecordResults(recordResults);
            loadFormErrors(formErrors);
            while (cursor.moveToNext()) {
                String key = cursor.getString(keyColumn);
                if (formResponses.containsKey(key)) {
                    FormResponseEntity response;
                    if (cursor.isNull(0) && cursor.isNull(1) && cursor.isNull(2)) {
                        response = null;
                    } else {
                        String parentEntryId = cursor.isNull(0) ? null : cursor.getString(0);
                        FormResult.FormResultType type = toFormResultType(cursor.getString(1));
                        String formTitle = cursor.isNull(2) ? null : cursor.getString(2);
                        response = new FormResponseEntity(parentEntryId, type, formTitle);
                    }
                    // Each of the three lists falls back to an empty list, so FormResponse never
                    // receives a null collection.
                    ArrayList<InputValueWithOptions> valueList = inputValues.get(cursor.getString(0));
                    if (valueList == null) {
                        valueList = new ArrayList<>();
                    }
                    ArrayList<RecordResultEntity> resultList = recordResults.get(cursor.getString(0));
                    if (resultList == null) {
                        resultList = new ArrayList<>();
                    }
                    ArrayList<FormErrorEntry> errorList = formErrors.get(cursor.getString(0));
                    if (errorList == null) {
                        errorList = new ArrayList<>();
                    }
                    formResponses.put(key, new FormResponse(response, valueList, resultList, errorList));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Appends an InputValueWithOptions to a key's list for each DatabaseInputValue row. Options
     * are looked up by the row's id column, not by parentEntryId.
     */
    private void loadInputValues(ArrayMap<String, ArrayList<InputValueWithOptions>> inputValues) {
        Set<String> keys = inputValues.keySet();
        if (keys.isEmpty()) {
            return;
        }
        if (inputValues.size() > 999) {
            ArrayMap<String, ArrayList<InputValueWithOptions>> batch = new ArrayMap<>(999);
            int total = inputValues.size();
            int index = 0;
            int batchCount = 0;
            while (index < total) {
                batch.put(inputValues.keyAt(index), inputValues.valueAt(index));
                index++;
                if (++batchCount == 999) {
                    loadInputValues(batch);
                    batch = new ArrayMap<>(999);
                    batchCount = 0;
                }
            }
            if (batchCount > 0) {
                loadInputValues(batch);
            }
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT `parentEntryId`,`inputValueType`,`inputValueId`,`inputValueLabel`,`valueType`,`value`,`id` FROM `DatabaseInputValue` WHERE `parentEntryId` IN (");
        int inputSize = keys.size();
        StringUtil.appendPlaceholders(builder, inputSize);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (String key : keys) {
            if (key == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, key);
            }
            argIndex++;
        }
        Cursor cursor = DBUtil.query(__db, query, true, null);
        try {
            int keyColumn = CursorUtil.getColumnIndex(cursor, "parentEntryId");
            if (keyColumn == -1) {
                return;
            }
            LongSparseArray<ArrayList<OptionEntry>> options = new LongSparseArray<>();
            while (cursor.moveToNext()) {
                long id = cursor.getLong(6);
                // The options map is keyed by input value id. Each id gets one list, however many
                // rows carry it.
                if (options.get(id) == null) {
                    options.put(id, new ArrayList<>());
                }
            }
            cursor.moveToPosition(-1);
            loadInputValueOptions(options);
            while (cursor.moveToNext()) {
                ArrayList<InputValueWithOptions> list = inputValues.get(cursor.getString(keyColumn));
                if (list != null) {
                    InputValueEntry inputValue;
                    // Only a row with all seven columns NULL yields a null inputValue. The wrapper
                    // is still added, with its option list.
                    if (cursor.isNull(0) && cursor.isNull(1) && cursor.isNull(2) && cursor.isNull(3) && cursor.isNull(4)
                            && cursor.isNull(5) && cursor.isNull(6)) {
                        inputValue = null;
                    } else {
                        String parentEntryId = cursor.isNull(0) ? null : cursor.getString(0);
                        InputValue.InputValueType type = toInputValueType(cursor.getString(1));
                        String inputValueId = cursor.isNull(2) ? null : cursor.getString(2);
                        String inputValueLabel = cursor.isNull(3) ? null : cursor.getString(3);
                        Value.ValueType valueType = toValueType(cursor.getString(4));
                        String value = cursor.isNull(5) ? null : cursor.getString(5);
                        long id = cursor.getLong(6);
                        inputValue = new InputValueEntry(parentEntryId, type, inputValueId, inputValueLabel, valueType, value, id);
                    }
                    // Falls back to an empty list, so a wrapper never holds a null option list.
                    ArrayList<OptionEntry> optionList = options.get(cursor.getLong(6));
                    if (optionList == null) {
                        optionList = new ArrayList<>();
                    }
                    list.add(new InputValueWithOptions(inputValue, optionList));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Appends an InteractionItemsWithRelated to a key's list for each DatabaseItemWithInteractions
     * row. Options are looked up by itemId.
     */
    private void loadItemsWithInteractions(ArrayMap<String, ArrayList<InteractionItemsWithRelated>> itemsWithInteractions) {
        Set<String> keys = itemsWithInteractions.keySet();
        if (keys.isEmpty()) {
            return;
        }
        if (itemsWithInteractions.size() > 999) {
            ArrayMap<String, ArrayList<InteractionItemsWithRelated>> batch = new ArrayMap<>(999);
            int total = itemsWithInteractions.size();
            int index = 0;
            int batchCount = 0;
            while (index < total) {
                batch.put(itemsWithInteractions.keyAt(index), itemsWithInteractions.valueAt(index));
                index++;
                if (++batchCount == 999) {
                    loadItemsWithInteractions(batch);
                    batch = new ArrayMap<>(999);
                    batchCount = 0;
                }
            }
            if (batchCount > 0) {
                loadItemsWithInteractions(batch);
            }
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT `parentEntryId`,`title`,`subTitle`,`imageId`,`itemId` FROM `DatabaseItemWithInteractions` WHERE `parentEntryId` IN (");
        int inputSize = keys.size();
        StringUtil.appendPlaceholders(builder, inputSize);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (String key : keys) {
            if (key == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, key);
            }
            argIndex++;
        }
        Cursor cursor = DBUtil.query(__db, query, true, null);
        try {
            int keyColumn = CursorUtil.getColumnIndex(cursor, "parentEntryId");
            if (keyColumn == -1) {
                return;
            }
            LongSparseArray<ArrayList<OptionEntry>> options = new LongSparseArray<>();
            while (cursor.moveToNext()) {
                long itemId = cursor.getLong(4);
                // One option list is created per distinct itemId, so every row with the same
                // itemId receives the same list.
                if (options.get(itemId) == null) {
                    options.put(itemId, new ArrayList<>());
                }
            }
            cursor.moveToPosition(-1);
            loadItemOptions(options);
            while (cursor.moveToNext()) {
                ArrayList<InteractionItemsWithRelated> list = itemsWithInteractions.get(cursor.getString(keyColumn));
                if (list != null) {
                    ItemEntity item;
                    // A row with all five columns NULL yields a null item. It is still wrapped
                    // together with its options.
                    if (cursor.isNull(0) && cursor.isNull(1) && cursor.isNull(2) && cursor.isNull(3) && cursor.isNull(4)) {
                        item = null;
                    } else {
                        String parentEntryId = cursor.isNull(0) ? null : cursor.getString(0);
                        String title = cursor.isNull(1) ? null : cursor.getString(1);
                        String subTitle = cursor.isNull(2) ? null : cursor.getString(2);
                        String imageId = cursor.isNull(3) ? null : cursor.getString(3);
                        long itemId = cursor.getLong(4);
                        item = new ItemEntity(parentEntryId, title, subTitle, imageId, itemId);
                    }
                    ArrayList<OptionEntry> optionList = options.get(cursor.getLong(4));
                    if (optionList == null) {
                        optionList = new ArrayList<>();
                    }
                    list.add(new InteractionItemsWithRelated(item, optionList));
                }
            }
        } finally {
            cursor.close();
        }
    }
}
