package app.database.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat;
import messaging.database.DatabaseConversation;
import converter.FormatTypeConverter;
import entity.AttachmentEntity;
import entity.Carousel;
import entity.OptionEntry;
import entity.RichLink;
import entity.WebView2;
import form.Form2;
import java.util.ArrayList;
import messaging.DatabaseMessage;
import app.messaging.DatabaseMessageWithRelated;
import response.FormResponse;
import q01.InboundHighWatermarkUpdate;

/**
 * Room DAO implementation whose private loaders fill relation maps in bulk with IN queries,
 * chunked to the bind parameter limit.
 */
public final class ConversationDao2 extends ConversationDao {
  private final RoomDatabase __db;
  private final androidx.room.k_2<DatabaseConversation> conversationAdapter;
  private final androidx.room.j_2<InboundHighWatermarkUpdate> inboundHighWatermarkUpdateAdapter;
  private final androidx.room.d0_2 statement;

  /**
   * Fills each entryId key of the map with its message and all related rows. The map is both the
   * input key set and the output, and keys with no message row keep their existing value.
   */
  private void loadMessagesByEntryId(@NonNull final o0.a_2<String, DatabaseMessageWithRelated> _map) {
    // An empty map means no query runs. This also keeps the recursion from issuing an empty IN
    // list.
    if (_map.isEmpty()) {
      return;
    }
    // Query in chunks that stay within SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final o0.a_2<String, DatabaseMessageWithRelated> _tmpInnerMap = new o0.a_2<String, DatabaseMessageWithRelated>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      // For example, a limit of 999 would split 2,100 keys into chunks of 999, 999 and 102. Each
      // chunk is handled by a recursive call that takes the non-chunked path.
      while (_mapIndex < _limit) {
        // The chunk starts each key with a null value. A key with no matching row keeps that null
        // after the recursive call and the copy back.
        _tmpInnerMap.put(_map.g(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadMessagesByEntryId(_tmpInnerMap);
          // The recursive call replaces each chunk value with a new object through put, so the
          // results must be copied back into the caller's map before the chunk is cleared and
          // reused.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      // Sends the final partial chunk. When the key count is an exact multiple of the limit,
      // _tmpIndex is 0 here and nothing is left to send.
      if (_tmpIndex > 0) {
        loadMessagesByEntryId(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = l5.d_2.b();
    _stringBuilder.append("SELECT `entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason` FROM `DatabaseMessage` WHERE `entryId` IN (");
    final int _inputSize = _map.size();
    l5.d_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is sized to exactly the number of keys, which must equal the number of
    // placeholders appended above.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Bind indexes start at 1 and follow the map's key iteration order. A null key is bound as SQL
    // NULL, which never matches in an IN list, so it yields no rows.
    for (String curKey : _map.keySet()) {
      if (curKey == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, curKey);
      }
      _argIndex++;
    }
    final Cursor _cursor = l5.b_2.e(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = l5.a_2.c(_cursor, "entryId");
      if (_itemKeyIndex == -1) {
        // If the result has no entryId column, the method returns without touching the map, and
        // every key keeps the value it came in with. The finally block still closes the cursor.
        return;
      }
      final o0.a_2<String, AttachmentEntity> _arrayMapAttachmentMutableAttachmentAttachmentEntity = new o0.a_2<String, AttachmentEntity>();
      final o0.a_2<String, ArrayList<OptionEntry>> _collectionOptions = new o0.a_2<String, ArrayList<OptionEntry>>();
      final o0.a_2<String, ArrayList<OptionEntry>> _collectionChoices = new o0.a_2<String, ArrayList<OptionEntry>>();
      final o0.a_2<String, Carousel> _arrayMapCarouselMutableListCarouselCard = new o0.a_2<String, Carousel>();
      final o0.a_2<String, RichLink> _arrayMapRichLinkRichLink = new o0.a_2<String, RichLink>();
      final o0.a_2<String, WebView2> _arrayMapWebViewWebView2 = new o0.a_2<String, WebView2>();
      final o0.a_2<String, Form2> _arrayMapFormForm = new o0.a_2<String, Form2>();
      final o0.a_2<String, FormResponse> _arrayMapFormresponseFormResponse = new o0.a_2<String, FormResponse>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(0);
        // The first pass gathers every returned entryId. One-to-one relations get a null
        // placeholder that their loader overwrites. One-to-many relations get an empty list that
        // their loader adds to.
        _arrayMapAttachmentMutableAttachmentAttachmentEntity.put(_tmpKey, null);
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(0);
        ArrayList<OptionEntry> _tmpOptionsCollection = _collectionOptions.get(_tmpKey_1);
        if (_tmpOptionsCollection == null) {
          _tmpOptionsCollection = new ArrayList<OptionEntry>();
          _collectionOptions.put(_tmpKey_1, _tmpOptionsCollection);
        }
        final String _tmpKey_2;
        _tmpKey_2 = _cursor.getString(0);
        ArrayList<OptionEntry> _tmpChoicesCollection = _collectionChoices.get(_tmpKey_2);
        if (_tmpChoicesCollection == null) {
          _tmpChoicesCollection = new ArrayList<OptionEntry>();
          _collectionChoices.put(_tmpKey_2, _tmpChoicesCollection);
        }
        final String _tmpKey_3;
        _tmpKey_3 = _cursor.getString(0);
        _arrayMapCarouselMutableListCarouselCard.put(_tmpKey_3, null);
        final String _tmpKey_4;
        _tmpKey_4 = _cursor.getString(0);
        _arrayMapRichLinkRichLink.put(_tmpKey_4, null);
        final String _tmpKey_5;
        _tmpKey_5 = _cursor.getString(0);
        _arrayMapWebViewWebView2.put(_tmpKey_5, null);
        final String _tmpKey_6;
        _tmpKey_6 = _cursor.getString(0);
        _arrayMapFormForm.put(_tmpKey_6, null);
        final String _tmpKey_7;
        _tmpKey_7 = _cursor.getString(0);
        _arrayMapFormresponseFormResponse.put(_tmpKey_7, null);
      }
      // Rewinds to before the first row so the second pass sees every row again. All related loads
      // must finish between the two passes, because the second pass only reads their filled maps.
      _cursor.moveToPosition(-1);
      loadAttachmentsByKey(_arrayMapAttachmentMutableAttachmentAttachmentEntity);
      loadOptionsByParentId(_collectionOptions);
      loadChoicesByEntryId(_collectionChoices);
      loadCarousels(_arrayMapCarouselMutableListCarouselCard);
      loadRichLinks(_arrayMapRichLinkRichLink);
      loadWebViews(_arrayMapWebViewWebView2);
      loadFormInputs(_arrayMapFormForm);
      loadFormResponses(_arrayMapFormresponseFormResponse);
      while (_cursor.moveToNext()) {
        final String _tmpKey_8;
        _tmpKey_8 = _cursor.getString(_itemKeyIndex);
        // Rows whose key is not among the caller's keys are skipped, so the map never gains new
        // keys here.
        if (_map.containsKey(_tmpKey_8)) {
          final DatabaseMessage _item_1;
          // A message object is built only if at least one of the six columns is non-null.
          // Otherwise a null message is still wrapped with its related rows.
          if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5)) {
            _item_1 = null;
          } else {
            final String _tmpEntryId;
            if (_cursor.isNull(0)) {
              _tmpEntryId = null;
            } else {
              _tmpEntryId = _cursor.getString(0);
            }
            final Message.ConversationEntryMessageType _tmpMessageType;
            _tmpMessageType = __ConversationEntryMessageType_stringToEnum(_cursor.getString(1));
            final MessageFormat.FormatType _tmpFormatType;
            final String _tmp;
            if (_cursor.isNull(2)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(2);
            }
            _tmpFormatType = FormatTypeConverter.toFormatType(_tmp);
            final String _tmpText;
            if (_cursor.isNull(3)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(3);
            }
            final String _tmpInReplyToMessageId;
            if (_cursor.isNull(4)) {
              _tmpInReplyToMessageId = null;
            } else {
              _tmpInReplyToMessageId = _cursor.getString(4);
            }
            final MessageReason _tmpMessageReason;
            _tmpMessageReason = this.stringToMessageReason(_cursor.getString(5));
            _item_1 = new DatabaseMessage(_tmpEntryId,_tmpMessageType,_tmpFormatType,_tmpText,_tmpInReplyToMessageId,_tmpMessageReason);
          }
          final AttachmentEntity _tmpAttachmentsInstance;
          final String _tmpKey_9;
          _tmpKey_9 = _cursor.getString(0);
          _tmpAttachmentsInstance = _arrayMapAttachmentMutableAttachmentAttachmentEntity.get(_tmpKey_9);
          final ArrayList<OptionEntry> _tmpOptionsCollection_1;
          final String _tmpKey_10;
          _tmpKey_10 = _cursor.getString(0);
          // An empty list stands in when no list is stored for the key, so the wrapper never
          // receives a null options list.
          final ArrayList<OptionEntry> _tmp_1 = _collectionOptions.get(_tmpKey_10);
          if (_tmp_1 != null) {
            _tmpOptionsCollection_1 = _tmp_1;
          } else {
            _tmpOptionsCollection_1 = new ArrayList<OptionEntry>();
          }
          final ArrayList<OptionEntry> _tmpChoicesEntityCollection;
          final String _tmpKey_11;
          _tmpKey_11 = _cursor.getString(0);
          // The same fallback applies to choices: a missing list becomes an empty one, not null.
          final ArrayList<OptionEntry> _tmp_2 = _collectionChoices.get(_tmpKey_11);
          if (_tmp_2 != null) {
            _tmpChoicesEntityCollection = _tmp_2;
          } else {
            _tmpChoicesEntityCollection = new ArrayList<OptionEntry>();
          }
          final Carousel _tmpCarouselCardInstance;
          final String _tmpKey_12;
          _tmpKey_12 = _cursor.getString(0);
          _tmpCarouselCardInstance = _arrayMapCarouselMutableListCarouselCard.get(_tmpKey_12);
          final RichLink _tmpRichLinkInstance;
          final String _tmpKey_13;
          _tmpKey_13 = _cursor.getString(0);
          _tmpRichLinkInstance = _arrayMapRichLinkRichLink.get(_tmpKey_13);
          final WebView2 _tmpWebviewInstance;
          final String _tmpKey_14;
          _tmpKey_14 = _cursor.getString(0);
          _tmpWebviewInstance = _arrayMapWebViewWebView2.get(_tmpKey_14);
          final Form2 _tmpFormInputEntityInstance;
          final String _tmpKey_15;
          _tmpKey_15 = _cursor.getString(0);
          _tmpFormInputEntityInstance = _arrayMapFormForm.get(_tmpKey_15);
          final FormResponse _tmpFormResponseEntityInstance;
          final String _tmpKey_16;
          _tmpKey_16 = _cursor.getString(0);
          _tmpFormResponseEntityInstance = _arrayMapFormresponseFormResponse.get(_tmpKey_16);
          _map.put(_tmpKey_8, new DatabaseMessageWithRelated(_item_1,_tmpAttachmentsInstance,_tmpOptionsCollection_1,_tmpChoicesEntityCollection,_tmpCarouselCardInstance,_tmpRichLinkInstance,_tmpWebviewInstance,_tmpFormInputEntityInstance,_tmpFormResponseEntityInstance));
        }
      }
    } finally {
      // Closing in finally releases the cursor on the early return and on any exception thrown
      // while building results.
      _cursor.close();
    }
  }

  /**
   * Same as loadMessagesByEntryId, but the map is keyed by the id being replied to. Each key
   * receives a message whose inReplyToMessageId equals it.
   */
  private void loadMessagesByReplyId(@NonNull final o0.a_2<String, DatabaseMessageWithRelated> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final o0.a_2<String, DatabaseMessageWithRelated> _tmpInnerMap = new o0.a_2<String, DatabaseMessageWithRelated>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.g(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadMessagesByReplyId(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadMessagesByReplyId(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = l5.d_2.b();
    _stringBuilder.append("SELECT `entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason` FROM `DatabaseMessage` WHERE `inReplyToMessageId` IN (");
    final int _inputSize = _map.size();
    l5.d_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String curKey : _map.keySet()) {
      if (curKey == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, curKey);
      }
      _argIndex++;
    }
    final Cursor _cursor = l5.b_2.e(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = l5.a_2.c(_cursor, "inReplyToMessageId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final o0.a_2<String, AttachmentEntity> _arrayMapAttachmentMutableAttachmentAttachmentEntity = new o0.a_2<String, AttachmentEntity>();
      final o0.a_2<String, ArrayList<OptionEntry>> _collectionOptions = new o0.a_2<String, ArrayList<OptionEntry>>();
      final o0.a_2<String, ArrayList<OptionEntry>> _collectionChoices = new o0.a_2<String, ArrayList<OptionEntry>>();
      final o0.a_2<String, Carousel> _arrayMapCarouselMutableListCarouselCard = new o0.a_2<String, Carousel>();
      final o0.a_2<String, RichLink> _arrayMapRichLinkRichLink = new o0.a_2<String, RichLink>();
      final o0.a_2<String, WebView2> _arrayMapWebViewWebView2 = new o0.a_2<String, WebView2>();
      final o0.a_2<String, Form2> _arrayMapFormForm = new o0.a_2<String, Form2>();
      final o0.a_2<String, FormResponse> _arrayMapFormresponseFormResponse = new o0.a_2<String, FormResponse>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(0);
        _arrayMapAttachmentMutableAttachmentAttachmentEntity.put(_tmpKey, null);
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(0);
        ArrayList<OptionEntry> _tmpOptionsCollection = _collectionOptions.get(_tmpKey_1);
        if (_tmpOptionsCollection == null) {
          _tmpOptionsCollection = new ArrayList<OptionEntry>();
          _collectionOptions.put(_tmpKey_1, _tmpOptionsCollection);
        }
        final String _tmpKey_2;
        _tmpKey_2 = _cursor.getString(0);
        ArrayList<OptionEntry> _tmpChoicesCollection = _collectionChoices.get(_tmpKey_2);
        if (_tmpChoicesCollection == null) {
          _tmpChoicesCollection = new ArrayList<OptionEntry>();
          _collectionChoices.put(_tmpKey_2, _tmpChoicesCollection);
        }
        final String _tmpKey_3;
        _tmpKey_3 = _cursor.getString(0);
        _arrayMapCarouselMutableListCarouselCard.put(_tmpKey_3, null);
        final String _tmpKey_4;
        _tmpKey_4 = _cursor.getString(0);
        _arrayMapRichLinkRichLink.put(_tmpKey_4, null);
        final String _tmpKey_5;
        _tmpKey_5 = _cursor.getString(0);
        _arrayMapWebViewWebView2.put(_tmpKey_5, null);
        final String _tmpKey_6;
        _tmpKey_6 = _cursor.getString(0);
        _arrayMapFormForm.put(_tmpKey_6, null);
        final String _tmpKey_7;
        _tmpKey_7 = _cursor.getString(0);
        _arrayMapFormresponseFormResponse.put(_tmpKey_7, null);
      }
      _cursor.moveToPosition(-1);
      loadAttachmentsByKey(_arrayMapAttachmentMutableAttachmentAttachmentEntity);
      loadOptionsByParentId(_collectionOptions);
      loadChoicesByEntryId(_collectionChoices);
      loadCarousels(_arrayMapCarouselMutableListCarouselCard);
      loadRichLinks(_arrayMapRichLinkRichLink);
      loadWebViews(_arrayMapWebViewWebView2);
      loadFormInputs(_arrayMapFormForm);
      loadFormResponses(_arrayMapFormresponseFormResponse);
      while (_cursor.moveToNext()) {
        final String _tmpKey_8;
        // Rows are matched to the caller's keys by inReplyToMessageId. Every related lookup below
        // is still keyed by the message's own entryId in column 0.
        _tmpKey_8 = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey_8)) {
          final DatabaseMessage _item_1;
          if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5)) {
            _item_1 = null;
          } else {
            final String _tmpEntryId;
            if (_cursor.isNull(0)) {
              _tmpEntryId = null;
            } else {
              _tmpEntryId = _cursor.getString(0);
            }
            final Message.ConversationEntryMessageType _tmpMessageType;
            _tmpMessageType = __ConversationEntryMessageType_stringToEnum(_cursor.getString(1));
            final MessageFormat.FormatType _tmpFormatType;
            final String _tmp;
            if (_cursor.isNull(2)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(2);
            }
            _tmpFormatType = FormatTypeConverter.toFormatType(_tmp);
            final String _tmpText;
            if (_cursor.isNull(3)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(3);
            }
            final String _tmpInReplyToMessageId;
            if (_cursor.isNull(4)) {
              _tmpInReplyToMessageId = null;
            } else {
              _tmpInReplyToMessageId = _cursor.getString(4);
            }
            final MessageReason _tmpMessageReason;
            _tmpMessageReason = this.stringToMessageReason(_cursor.getString(5));
            _item_1 = new DatabaseMessage(_tmpEntryId,_tmpMessageType,_tmpFormatType,_tmpText,_tmpInReplyToMessageId,_tmpMessageReason);
          }
          final AttachmentEntity _tmpAttachmentsInstance;
          final String _tmpKey_9;
          _tmpKey_9 = _cursor.getString(0);
          _tmpAttachmentsInstance = _arrayMapAttachmentMutableAttachmentAttachmentEntity.get(_tmpKey_9);
          final ArrayList<OptionEntry> _tmpOptionsCollection_1;
          final String _tmpKey_10;
          _tmpKey_10 = _cursor.getString(0);
          final ArrayList<OptionEntry> _tmp_1 = _collectionOptions.get(_tmpKey_10);
          if (_tmp_1 != null) {
            _tmpOptionsCollection_1 = _tmp_1;
          } else {
            _tmpOptionsCollection_1 = new ArrayList<OptionEntry>();
          }
          final ArrayList<OptionEntry> _tmpChoicesEntityCollection;
          final String _tmpKey_11;
          _tmpKey_11 = _cursor.getString(0);
          final ArrayList<OptionEntry> _tmp_2 = _collectionChoices.get(_tmpKey_11);
          if (_tmp_2 != null) {
            _tmpChoicesEntityCollection = _tmp_2;
          } else {
            _tmpChoicesEntityCollection = new ArrayList<OptionEntry>();
          }
          final Carousel _tmpCarouselCardInstance;
          final String _tmpKey_12;
          _tmpKey_12 = _cursor.getString(0);
          _tmpCarouselCardInstance = _arrayMapCarouselMutableListCarouselCard.get(_tmpKey_12);
          final RichLink _tmpRichLinkInstance;
          final String _tmpKey_13;
          _tmpKey_13 = _cursor.getString(0);
          _tmpRichLinkInstance = _arrayMapRichLinkRichLink.get(_tmpKey_13);
          final WebView2 _tmpWebviewInstance;
          final String _tmpKey_14;
          _tmpKey_14 = _cursor.getString(0);
          _tmpWebviewInstance = _arrayMapWebViewWebView2.get(_tmpKey_14);
          final Form2 _tmpFormInputEntityInstance;
          final String _tmpKey_15;
          _tmpKey_15 = _cursor.getString(0);
          _tmpFormInputEntityInstance = _arrayMapFormForm.get(_tmpKey_15);
          final FormResponse _tmpFormResponseEntityInstance;
          final String _tmpKey_16;
          _tmpKey_16 = _cursor.getString(0);
          _tmpFormResponseEntityInstance = _arrayMapFormresponseFormResponse.get(_tmpKey_16);
          // Several messages can reply to the same id. Each put replaces the previous one, so the
          // map keeps only the last such row the cursor returns for that reply id.
          _map.put(_tmpKey_8, new DatabaseMessageWithRelated(_item_1,_tmpAttachmentsInstance,_tmpOptionsCollection_1,_tmpChoicesEntityCollection,_tmpCarouselCardInstance,_tmpRichLinkInstance,_tmpWebviewInstance,_tmpFormInputEntityInstance,_tmpFormResponseEntityInstance));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Adds to each list in the map the option rows whose parentId equals the list's key. Lists must
   * already exist in the map; rows for keys absent from the map are dropped.
   */
  private void loadOptionsByParentId(@NonNull final o0.a_2<String, ArrayList<OptionEntry>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final o0.a_2<String, ArrayList<OptionEntry>> _tmpInnerMap = new o0.a_2<String, ArrayList<OptionEntry>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.g(_mapIndex), _map.m(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // Unlike the message loaders, no copy back follows. Results land by adding to the list
          // objects held in the map, not by put, so the chunk can be cleared straight away.
          loadOptionsByParentId(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadOptionsByParentId(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = l5.d_2.b();
    _stringBuilder.append("SELECT `optionId`,`title`,`type`,`sortId`,`optionValue`,`parentId` FROM `DatabaseOptionItem` WHERE `parentId` IN (");
    final int _inputSize = _map.size();
    l5.d_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String curKey : _map.keySet()) {
      if (curKey == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, curKey);
      }
      _argIndex++;
    }
    final Cursor _cursor = l5.b_2.e(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = l5.a_2.c(_cursor, "parentId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<OptionEntry> _tmpRelation = _map.get(_tmpKey);
        // A key read from a row that has no list in the map is skipped, so only the requested
        // parents gain entries.
        if (_tmpRelation != null) {
          final OptionEntry _item_1;
          final String _tmpOptionId;
          if (_cursor.isNull(0)) {
            _tmpOptionId = null;
          } else {
            _tmpOptionId = _cursor.getString(0);
          }
          final String _tmpTitle;
          if (_cursor.isNull(1)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(1);
          }
          final MessageFormat.FormatType _tmpType;
          final String _tmp;
          if (_cursor.isNull(2)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(2);
          }
          _tmpType = FormatTypeConverter.toFormatType(_tmp);
          final int _tmpSortId;
          // sortId is read without a null check, unlike the string columns beside it.
          _tmpSortId = _cursor.getInt(3);
          final String _tmpOptionValue;
          if (_cursor.isNull(4)) {
            _tmpOptionValue = null;
          } else {
            _tmpOptionValue = _cursor.getString(4);
          }
          final String _tmpParentId;
          if (_cursor.isNull(5)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = _cursor.getString(5);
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
   * Adds to each list in the map the options linked to that entryId through the choices junction.
   * Lists must already exist in the map.
   */
  private void loadChoicesByEntryId(@NonNull final o0.a_2<String, ArrayList<OptionEntry>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final o0.a_2<String, ArrayList<OptionEntry>> _tmpInnerMap = new o0.a_2<String, ArrayList<OptionEntry>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.g(_mapIndex), _map.m(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadChoicesByEntryId(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadChoicesByEntryId(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = l5.d_2.b();
    // Choices reach options through the DatabaseChoicesResponse junction by optionId. Only options
    // with a junction row for one of the given entryIds come back.
    _stringBuilder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`entryId` FROM `DatabaseChoicesResponse` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`optionId` = `DatabaseOptionItem`.`optionId`) WHERE _junction.`entryId` IN (");
    final int _inputSize = _map.size();
    l5.d_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String curKey : _map.keySet()) {
      if (curKey == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, curKey);
      }
      _argIndex++;
    }
    final Cursor _cursor = l5.b_2.e(__db, _stmt, false, null);
    try {
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // Column 6 is the junction's entryId, which the select list appends last. Reordering the
        // select list changes this index.
        _tmpKey = _cursor.getString(6);
        final ArrayList<OptionEntry> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final OptionEntry _item_1;
          final String _tmpOptionId;
          if (_cursor.isNull(0)) {
            _tmpOptionId = null;
          } else {
            _tmpOptionId = _cursor.getString(0);
          }
          final String _tmpTitle;
          if (_cursor.isNull(1)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(1);
          }
          final MessageFormat.FormatType _tmpType;
          final String _tmp;
          if (_cursor.isNull(2)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(2);
          }
          _tmpType = FormatTypeConverter.toFormatType(_tmp);
          final int _tmpSortId;
          _tmpSortId = _cursor.getInt(3);
          final String _tmpOptionValue;
          if (_cursor.isNull(4)) {
            _tmpOptionValue = null;
          } else {
            _tmpOptionValue = _cursor.getString(4);
          }
          final String _tmpParentId;
          if (_cursor.isNull(5)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = _cursor.getString(5);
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
   * Adds to each list the options reached from a numeric itemId through the item cross-ref table.
   * Keys and bindings are longs, not strings.
   */
  private void loadOptionsByItemId(@NonNull final o0.m_2<ArrayList<OptionEntry>> _map) {
    if (_map.f()) {
      return;
    }
    if (_map.l() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      o0.m_2<ArrayList<OptionEntry>> _tmpInnerMap = new o0.m_2<ArrayList<OptionEntry>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.l();
      while (_mapIndex < _limit) {
        _tmpInnerMap.h(_map.g(_mapIndex), _map.m(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadOptionsByItemId(_tmpInnerMap);
          // A fresh map replaces the chunk after each recursive call instead of reusing it.
          // Results are added to the lists themselves, so nothing is read back from the old chunk.
          _tmpInnerMap = new o0.m_2<ArrayList<OptionEntry>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadOptionsByItemId(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = l5.d_2.b();
    // The junction joins on parentId, not optionId. Every option under the junction's parentId is
    // returned for each itemId that refers to it.
    _stringBuilder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`itemId` FROM `DatabaseItemWithInteractionsCrossRef` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`parentId` = `DatabaseOptionItem`.`parentId`) WHERE _junction.`itemId` IN (");
    final int _inputSize = _map.l();
    l5.d_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Long keys are bound in index order starting at parameter 1, one per placeholder.
    for (int i = 0; i < _map.l(); i++) {
      final long _item = _map.g(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = l5.b_2.e(__db, _stmt, false, null);
    try {
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // Column 6 is the junction's itemId, appended last in the select list. The key is read as
        // a long to match the long keys bound above.
        _tmpKey = _cursor.getLong(6);
        final ArrayList<OptionEntry> _tmpRelation = _map.d(_tmpKey);
        if (_tmpRelation != null) {
          final OptionEntry _item_1;
          final String _tmpOptionId;
          if (_cursor.isNull(0)) {
            _tmpOptionId = null;
          } else {
            _tmpOptionId = _cursor.getString(0);
          }
          final String _tmpTitle;
          if (_cursor.isNull(1)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(1);
          }
          final MessageFormat.FormatType _tmpType;
          final String _tmp;
          if (_cursor.isNull(2)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(2);
          }
          _tmpType = FormatTypeConverter.toFormatType(_tmp);
          final int _tmpSortId;
          _tmpSortId = _cursor.getInt(3);
          final String _tmpOptionValue;
          if (_cursor.isNull(4)) {
            _tmpOptionValue = null;
          } else {
            _tmpOptionValue = _cursor.getString(4);
          }
          final String _tmpParentId;
          if (_cursor.isNull(5)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = _cursor.getString(5);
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
   * Adds to each list the options reached from a numeric parentSectionId through the form option
   * cross-ref table.
   */
  private void loadOptionsBySectionId(@NonNull final o0.m_2<ArrayList<OptionEntry>> _map) {
    if (_map.f()) {
      return;
    }
    if (_map.l() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      o0.m_2<ArrayList<OptionEntry>> _tmpInnerMap = new o0.m_2<ArrayList<OptionEntry>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.l();
      while (_mapIndex < _limit) {
        _tmpInnerMap.h(_map.g(_mapIndex), _map.m(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadOptionsBySectionId(_tmpInnerMap);
          _tmpInnerMap = new o0.m_2<ArrayList<OptionEntry>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadOptionsBySectionId(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = l5.d_2.b();
    // As with items, the join is on parentId, so a section receives every option under each
    // parentId linked to it.
    _stringBuilder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`parentSectionId` FROM `DatabaseFormOptionItemCrossRef` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`parentId` = `DatabaseOptionItem`.`parentId`) WHERE _junction.`parentSectionId` IN (");
    final int _inputSize = _map.l();
    l5.d_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (int i = 0; i < _map.l(); i++) {
      final long _item = _map.g(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = l5.b_2.e(__db, _stmt, false, null);
    try {
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // Column 6 is the junction's parentSectionId, appended last in the select list, read as a
        // long like the bound keys.
        _tmpKey = _cursor.getLong(6);
        final ArrayList<OptionEntry> _tmpRelation = _map.d(_tmpKey);
        if (_tmpRelation != null) {
          final OptionEntry _item_1;
          final String _tmpOptionId;
          if (_cursor.isNull(0)) {
            _tmpOptionId = null;
          } else {
            _tmpOptionId = _cursor.getString(0);
          }
          final String _tmpTitle;
          if (_cursor.isNull(1)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(1);
          }
          final MessageFormat.FormatType _tmpType;
          final String _tmp;
          if (_cursor.isNull(2)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(2);
          }
          _tmpType = FormatTypeConverter.toFormatType(_tmp);
          final int _tmpSortId;
          _tmpSortId = _cursor.getInt(3);
          final String _tmpOptionValue;
          if (_cursor.isNull(4)) {
            _tmpOptionValue = null;
          } else {
            _tmpOptionValue = _cursor.getString(4);
          }
          final String _tmpParentId;
          if (_cursor.isNull(5)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = _cursor.getString(5);
          }
          _item_1 = new OptionEntry(_tmpOptionId,_tmpTitle,_tmpType,_tmpSortId,_tmpOptionValue,_tmpParentId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

}
