package app.database.dao;

import android.database.Cursor;
import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.room.util.UUIDUtil;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType;
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType;
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType;
import entity.AttachmentEntity;
import entity.Carousel;
import entity.CarouselEntity;
import entity.InteractionItemsWithRelated;
import participant.ParticipantRef;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;

/**
 * Converts stored enum names back to their enum types and loads related rows for batches of keys
 * into maps the caller supplies. Every loader queries __db and closes its cursor on every exit.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationDao2 extends ConversationDao {
  // The database every loader queries.
  private final RoomDatabase __db;

  @SuppressWarnings("unchecked")
  private InputValue.InputValueType stringToInputValueType(String _value) {
    if (_value == null) {
      return null;
      
    }switch(_value) {
      
      
      case "SelectedOptionsInputValue": {
        return InputValue.InputValueType.SelectedOptionsInputValue;
      }
      case "SingleInputValue": {
        return InputValue.InputValueType.SingleInputValue;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  @SuppressWarnings("unchecked")
  private MessageReason stringToMessageReason(String _value) {
    if (_value == null) {
      return null;
      
    }switch(_value) {
      
      
      case "AutomatedResponse": {
        return MessageReason.AutomatedResponse;
      }
      case "Unknown": {
        return MessageReason.Unknown;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  @SuppressWarnings("unchecked")
  private ParticipantChangedOperation stringToParticipantChangedOperation(String _value) {
    if (_value == null) {
      return null;
      
    }switch(_value) {
      
      
      case "Add": {
        return ParticipantChangedOperation.Add;
      }
      case "Remove": {
        return ParticipantChangedOperation.Remove;
      }
      case "Unknown": {
        return ParticipantChangedOperation.Unknown;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  @SuppressWarnings("unchecked")
  private String dorveNoErrorTypeToString(PreChatErrorType _value) {
    if (_value == null) {
      return null;
      
    }switch(_value) {
      
      
      case EmailFormat: {
        return "EmailFormat";
      }
      case NumberFormat: {
        return "NumberFormat";
      }
      case PhoneFormat: {
        return "PhoneFormat";
      }
      case RequiredField: {
        return "RequiredField";
      }
      case MaxLength: {
        return "MaxLength";
      }
      case RequiresTermsAccepted: {
        return "RequiresTermsAccepted";
      }
      case None: {
        return "None";
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  @SuppressWarnings("unchecked")
  private PreChatErrorType stringToDorveNoErrorType(String _value) {
    if (_value == null) {
      return null;
      
    }switch(_value) {
      
      
      case "EmailFormat": {
        return PreChatErrorType.EmailFormat;
      }
      case "NumberFormat": {
        return PreChatErrorType.NumberFormat;
      }
      case "PhoneFormat": {
        return PreChatErrorType.PhoneFormat;
      }
      case "RequiredField": {
        return PreChatErrorType.RequiredField;
      }
      case "MaxLength": {
        return PreChatErrorType.MaxLength;
      }
      case "RequiresTermsAccepted": {
        return PreChatErrorType.RequiresTermsAccepted;
      }
      case "None": {
        return PreChatErrorType.None;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  @SuppressWarnings("unchecked")
  private PreChatFieldType stringToDorveNoFieldType(String _value) {
    if (_value == null) {
      return null;
      
    }switch(_value) {
      
      
      case "Text": {
        return PreChatFieldType.Text;
      }
      case "Email": {
        return PreChatFieldType.Email;
      }
      case "Number": {
        return PreChatFieldType.Number;
      }
      case "Phone": {
        return PreChatFieldType.Phone;
      }
      case "ChoiceList": {
        return PreChatFieldType.ChoiceList;
      }
      case "Checkbox": {
        return PreChatFieldType.Checkbox;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  @SuppressWarnings("unchecked")
  private RoutingFailureType stringToRoutingFailureType(String _value) {
    if (_value == null) {
      return null;
      
    }switch(_value) {
      
      
      case "None": {
        return RoutingFailureType.None;
      }
      case "Unknown": {
        return RoutingFailureType.Unknown;
      }
      case "Cancelled": {
        return RoutingFailureType.Cancelled;
      }
      case "RoutingError": {
        return RoutingFailureType.RoutingError;
      }
      case "SubmissionError": {
        return RoutingFailureType.SubmissionError;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  @SuppressWarnings("unchecked")
  private RoutingType stringToRoutingType(String _value) {
    if (_value == null) {
      return null;
      
    }switch(_value) {
      
      
      case "Initial": {
        return RoutingType.Initial;
      }
      case "Transfer": {
        return RoutingType.Transfer;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  @SuppressWarnings("unchecked")
  private RoutingWorkType stringToRoutingWorkType(String _value) {
    if (_value == null) {
      return null;
      
    }switch(_value) {
      
      
      case "Declined": {
        return RoutingWorkType.Declined;
      }
      case "Closed": {
        return RoutingWorkType.Closed;
      }
      case "Assigned": {
        return RoutingWorkType.Assigned;
      }
      case "Accepted": {
        return RoutingWorkType.Accepted;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  @SuppressWarnings("unchecked")
  private InputSection.SectionType stringToInputSectionType(String _value) {
    if (_value == null) {
      return null;
      
    }switch(_value) {
      
      
      case "SingleInputSection": {
        return InputSection.SectionType.SingleInputSection;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  @SuppressWarnings("unchecked")
  private Input.TextInput.TextContentType stringToTextContentType(String _value) {
    if (_value == null) {
      return null;
      
    }switch(_value) {
      
      
      case "Name": {
        return Input.TextInput.TextContentType.Name;
      }
      case "NamePrefix": {
        return Input.TextInput.TextContentType.NamePrefix;
      }
      case "GivenName": {
        return Input.TextInput.TextContentType.GivenName;
      }
      case "MiddleName": {
        return Input.TextInput.TextContentType.MiddleName;
      }
      case "FamilyName": {
        return Input.TextInput.TextContentType.FamilyName;
      }
      case "NameSuffix": {
        return Input.TextInput.TextContentType.NameSuffix;
      }
      case "Nickname": {
        return Input.TextInput.TextContentType.Nickname;
      }
      case "Username": {
        return Input.TextInput.TextContentType.Username;
      }
      case "EmailAddress": {
        return Input.TextInput.TextContentType.EmailAddress;
      }
      case "Password": {
        return Input.TextInput.TextContentType.Password;
      }
      case "NewPassword": {
        return Input.TextInput.TextContentType.NewPassword;
      }
      case "OneTimeCode": {
        return Input.TextInput.TextContentType.OneTimeCode;
      }
      case "PostalCode": {
        return Input.TextInput.TextContentType.PostalCode;
      }
      case "CountryName": {
        return Input.TextInput.TextContentType.CountryName;
      }
      case "JobTitle": {
        return Input.TextInput.TextContentType.JobTitle;
      }
      case "OrganizationName": {
        return Input.TextInput.TextContentType.OrganizationName;
      }
      case "Location": {
        return Input.TextInput.TextContentType.Location;
      }
      case "StreetAddressLine1": {
        return Input.TextInput.TextContentType.StreetAddressLine1;
      }
      case "StreetAddressLine2": {
        return Input.TextInput.TextContentType.StreetAddressLine2;
      }
      case "Sublocality": {
        return Input.TextInput.TextContentType.Sublocality;
      }
      case "FullStreetAddress": {
        return Input.TextInput.TextContentType.FullStreetAddress;
      }
      case "AddressCity": {
        return Input.TextInput.TextContentType.AddressCity;
      }
      case "AddressState": {
        return Input.TextInput.TextContentType.AddressState;
      }
      case "AddressCityAndState": {
        return Input.TextInput.TextContentType.AddressCityAndState;
      }
      case "TelephoneNumber": {
        return Input.TextInput.TextContentType.TelephoneNumber;
      }
      case "CreditCardNumber": {
        return Input.TextInput.TextContentType.CreditCardNumber;
      }
      case "URL": {
        return Input.TextInput.TextContentType.URL;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  @SuppressWarnings("unchecked")
  private Input.TextInput.TextInputType stringToTextInputType(String _value) {
    if (_value == null) {
      return null;
      
    }switch(_value) {
      
      
      case "Singleline": {
        return Input.TextInput.TextInputType.Singleline;
      }
      case "Multiline": {
        return Input.TextInput.TextInputType.Multiline;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  @SuppressWarnings("unchecked")
  private Input.TextInput.TextKeyboardType stringToTextKeyboardType(String _value) {
    if (_value == null) {
      return null;
      
    }switch(_value) {
      
      
      case "Default": {
        return Input.TextInput.TextKeyboardType.Default;
      }
      case "AsciiCapable": {
        return Input.TextInput.TextKeyboardType.AsciiCapable;
      }
      case "NumbersAndPunctuation": {
        return Input.TextInput.TextKeyboardType.NumbersAndPunctuation;
      }
      case "URL": {
        return Input.TextInput.TextKeyboardType.URL;
      }
      case "NumberPad": {
        return Input.TextInput.TextKeyboardType.NumberPad;
      }
      case "PhonePad": {
        return Input.TextInput.TextKeyboardType.PhonePad;
      }
      case "NamePhonePad": {
        return Input.TextInput.TextKeyboardType.NamePhonePad;
      }
      case "EmailAddress": {
        return Input.TextInput.TextKeyboardType.EmailAddress;
      }
      case "DecimalPad": {
        return Input.TextInput.TextKeyboardType.DecimalPad;
      }
      case "Twitter": {
        return Input.TextInput.TextKeyboardType.Twitter;
      }
      case "WebSearch": {
        return Input.TextInput.TextKeyboardType.WebSearch;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  @SuppressWarnings("unchecked")
  private Value.ValueType stringToValueType(String _value) {
    if (_value == null) {
      return null;
      
    }switch(_value) {
      
      
      case "TextValue": {
        return Value.ValueType.TextValue;
      }
      case "DoubleValue": {
        return Value.ValueType.DoubleValue;
      }
      case "IntegerValue": {
        return Value.ValueType.IntegerValue;
      }
      case "DateValue": {
        return Value.ValueType.DateValue;
      }
      case "DateTimeValue": {
        return Value.ValueType.DateTimeValue;
      }
      case "UrlValue": {
        return Value.ValueType.UrlValue;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Appends each conversation's participant rows to the list already stored under its id key. The
  // lists are filled in place, not replaced, and keys whose list is null get nothing.
  private void loadActiveParticipants(final ArrayMap<ByteBuffer, ArrayList<ParticipantRef>> _map) {
    final Set<ByteBuffer> __mapKeySet = _map.keySet();
    // An empty key set returns before any SQL is built, since an IN list with no placeholders is
    // not valid SQLite.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite caps bound parameters per statement, so larger key sets run in chunks of at most
    // MAX_BIND_PARAMETER_CNT keys. With a cap of 999, 2100 keys run as 999, 999 and 102.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // recursively load the data in chunks instead.
      ArrayMap<ByteBuffer, ArrayList<ParticipantRef>> _tmpInnerMap = new ArrayMap<ByteBuffer, ArrayList<ParticipantRef>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk shares the caller's list objects, so rows added by the recursive call land in
        // the caller's lists and nothing needs copying back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadActiveParticipants(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<ByteBuffer, ArrayList<ParticipantRef>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial chunk; without it the tail keys, such as the 102 above, are never
      // loaded.
      if(_tmpIndex > 0) {
        loadActiveParticipants(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `conversationId`,`subject`,`entryId` FROM `DatabaseActiveParticipant` WHERE `conversationId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indexes start at 1.
    int _argIndex = 1;
    for (ByteBuffer _item : __mapKeySet) {
      // A null key binds NULL, and IN never matches NULL, so that key gets no rows.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        // array() binds the whole backing array whatever the position or limit, so each key must
        // be a buffer spanning exactly the id bytes. A read-only or direct buffer makes array()
        // throw.
        _stmt.bindBlob(_argIndex, _item.array());
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "conversationId");
      // If the key column is missing from the result, the map is left untouched; the finally block
      // still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indexes follow the SELECT column order above; change both together.
      final int _cursorIndexOfConversationId = 0;
      final int _cursorIndexOfSubject = 1;
      final int _cursorIndexOfEntryId = 2;
      while(_cursor.moveToNext()) {
        // ByteBuffer compares by content, so wrapping the fetched blob finds the entry whose key
        // holds the same bytes. A raw byte[] key would compare by identity and never match.
        final ByteBuffer _tmpKey = ByteBuffer.wrap(_cursor.getBlob(_itemKeyIndex));
        final ArrayList<ParticipantRef> _tmpParticipantRefsCollection = _map.get(_tmpKey);
        // Rows whose key has no list in the map are skipped.
        if (_tmpParticipantRefsCollection != null) {
          final ParticipantRef _item_1;
          final UUID _tmpConversationId;
          if (_cursor.isNull(_cursorIndexOfConversationId)) {
            _tmpConversationId = null;
          } else {
            final byte[] _tmpBlob = _cursor.getBlob(_cursorIndexOfConversationId);
            // The id is stored as a blob and turned back into a UUID; a null column stays null.
            _tmpConversationId = UUIDUtil.convertByteToUUID(_tmpBlob);
          }
          final String _tmpSubject;
          if (_cursor.isNull(_cursorIndexOfSubject)) {
            _tmpSubject = null;
          } else {
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
          }
          final String _tmpEntryId;
          if (_cursor.isNull(_cursorIndexOfEntryId)) {
            _tmpEntryId = null;
          } else {
            _tmpEntryId = _cursor.getString(_cursorIndexOfEntryId);
          }
          _item_1 = new ParticipantRef(_tmpConversationId,_tmpSubject,_tmpEntryId);
          _tmpParticipantRefsCollection.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads one attachment per parent entry id into the value of that key. If several rows share an
  // id, the last row read wins; ids with no row keep their current value.
  private void loadAttachmentsByKey(final ArrayMap<String, AttachmentEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // recursively load the data in chunks instead.
      ArrayMap<String, AttachmentEntity> _tmpInnerMap = new ArrayMap<String, AttachmentEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Values start null; the recursive call replaces them only for keys that have a row.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadAttachmentsByKey(_tmpInnerMap);
          // The recursive call puts new entities into the chunk map, not into _map, so they are
          // copied back before the chunk is dropped. Without this every key in the chunk keeps its
          // old value.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, AttachmentEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        loadAttachmentsByKey(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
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
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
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
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // containsKey is used because values here are often null, so get() cannot tell a missing
        // key from an unfilled one.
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
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends every attachment row to the list stored under its parent entry id, in cursor order.
  // The query has no ORDER BY, so that order is whatever SQLite returns.
  private void loadAttachmentLists(final ArrayMap<String, ArrayList<AttachmentEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // recursively load the data in chunks instead.
      ArrayMap<String, ArrayList<AttachmentEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<AttachmentEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // As with participants, chunks share the caller's lists, so results need no copy back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadAttachmentLists(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<AttachmentEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        loadAttachmentLists(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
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
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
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
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<AttachmentEntity> _tmpAttachmentEntitiesCollection = _map.get(_tmpKey);
        // Rows whose parent id has no list in the map are skipped.
        if (_tmpAttachmentEntitiesCollection != null) {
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
          _tmpAttachmentEntitiesCollection.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Builds one Carousel per parent entry id from its carousel row, its interaction items and its
  // attachments, and stores it as the value of that key. Ids with no row keep their current value.
  private void loadCarousels(final ArrayMap<String, Carousel> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // recursively load the data in chunks instead.
      ArrayMap<String, Carousel> _tmpInnerMap = new ArrayMap<String, Carousel>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadCarousels(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, Carousel>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        loadCarousels(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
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
      _argIndex ++;
    }
    // This cursor is read twice and rewound in between; the other loaders read theirs once.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfParentEntryId = 0;
      final ArrayMap<String, ArrayList<InteractionItemsWithRelated>> _collectionItems = new ArrayMap<String, ArrayList<InteractionItemsWithRelated>>();
      final ArrayMap<String, ArrayList<AttachmentEntity>> _collectionAttachments = new ArrayMap<String, ArrayList<AttachmentEntity>>();
      // The first pass only gathers parent ids, giving each an empty items list and attachments
      // list. Each child loader below then runs once for the whole batch instead of once per row.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfParentEntryId);
        ArrayList<InteractionItemsWithRelated> _tmpItemsCollection = _collectionItems.get(_tmpKey);
        if (_tmpItemsCollection == null) {
          _tmpItemsCollection = new ArrayList<InteractionItemsWithRelated>();
          _collectionItems.put(_tmpKey, _tmpItemsCollection);
        }
        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfParentEntryId);
        ArrayList<AttachmentEntity> _tmpAttachmentsCollection = _collectionAttachments.get(_tmpKey_1);
        if (_tmpAttachmentsCollection == null) {
          _tmpAttachmentsCollection = new ArrayList<AttachmentEntity>();
          _collectionAttachments.put(_tmpKey_1, _tmpAttachmentsCollection);
        }
      }
      // Rewinds to before the first row so the second pass sees every row again. Without it the
      // next moveToNext returns false and no Carousel is built.
      _cursor.moveToPosition(-1);
      // Both child loads must finish before the second pass, which hands these same lists to each
      // Carousel.
      loadItemsWithInteractions(_collectionItems);
      loadAttachmentLists(_collectionAttachments);
      final int _cursorIndexOfParentEntryId_1 = 0;
      while(_cursor.moveToNext()) {
        final String _tmpKey_2 = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey_2)) {
          final Carousel _item_1;
          final CarouselEntity _tmpCarousel;
          // A null parentEntryId still yields a Carousel, with a null entity but non-null lists.
          if (!_cursor.isNull(_cursorIndexOfParentEntryId_1)) {
            final String _tmpParentEntryId;
            if (_cursor.isNull(_cursorIndexOfParentEntryId_1)) {
              _tmpParentEntryId = null;
            } else {
              _tmpParentEntryId = _cursor.getString(_cursorIndexOfParentEntryId_1);
            }
            _tmpCarousel = new CarouselEntity(_tmpParentEntryId);
          }  else  {
            _tmpCarousel = null;
          }
          // Looked up by the same column the first pass used as key, so each row finds the lists
          // gathered for its id.
          final ArrayList<InteractionItemsWithRelated> _tmpItemsCollection_1 = _collectionItems.get(_cursor.getString(_cursorIndexOfParentEntryId));
          final ArrayList<InteractionItemsWithRelated> _tmpItemsList;
          // A missing list becomes an empty one, so a Carousel never holds a null list.
          if (_tmpItemsCollection_1 != null) {
            _tmpItemsList = _tmpItemsCollection_1;
          } else {
            _tmpItemsList = new ArrayList<InteractionItemsWithRelated>();
          }
          final ArrayList<AttachmentEntity> _tmpAttachmentsCollection_1 = _collectionAttachments.get(_cursor.getString(_cursorIndexOfParentEntryId));
          final ArrayList<AttachmentEntity> _tmpAttachmentsList;
          if (_tmpAttachmentsCollection_1 != null) {
            _tmpAttachmentsList = _tmpAttachmentsCollection_1;
          } else {
            _tmpAttachmentsList = new ArrayList<AttachmentEntity>();
          }
          _item_1 = new Carousel(_tmpCarousel,_tmpItemsList,_tmpAttachmentsList);
          // A second row for the same parent id overwrites the earlier Carousel.
          _map.put(_tmpKey_2, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
