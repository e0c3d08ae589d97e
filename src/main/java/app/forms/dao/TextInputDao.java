/*
 * Persists text input entries into the DatabaseTextInput table through Room, with twelve columns
 * per row. The constructor builds insert, delete and update adapters that bind an entry's fields
 * as SQL parameters in column order. Nulls become SQL NULL, the required flag becomes 0 or 1, and
 * each of four enums becomes its constant name as text through the private converters at the end.
 * insert, insertAll and update each wrap one adapter call in a transaction run by Room's coroutine
 * helper. A row is identified by the pair of its text id and parentSectionId.
 */
package app.forms.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input;

import app.forms.model.InputEntry;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class TextInputDao extends SwitchOption {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<InputEntry.TextInputEntry> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<InputEntry.TextInputEntry> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<InputEntry.TextInputEntry> updateAdapter;

  public TextInputDao(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<InputEntry.TextInputEntry>(database) {
      @Override
      public String createQuery() {
        // OR IGNORE drops a row whose key or a constraint clashes with an existing row, without an
        // error, and Room then returns -1 for it. The id here is a string supplied by the entry
        // and is inserted as given, with no nullif step.
        return "INSERT OR IGNORE INTO `DatabaseTextInput` (`parentSectionId`,`id`,`label`,`hintText`,`required`,`textInputType`,`placeholder`,`prefixText`,`maximumCharacterCount`,`textContentType`,`keyboardType`,`inputType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InputEntry.TextInputEntry value) {
        // parentSectionId is bound without a null check, as a number, so a value of 0 is stored as
        // 0.
        stmt.bindLong(1, value.getParentSectionId());
        // Every nullable field follows the same pattern: null binds SQL NULL, and any other value
        // binds at the column's position. The position numbers must therefore match the column
        // list in the query.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        if (value.getHintText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHintText());
        }
        // Booleans are stored as 0/1 integers
        final Integer _tmp;
        if (value.getRequired() == null) {
          _tmp = null;
        } else {
          _tmp = value.getRequired() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getTextInputType() == null) {
          stmt.bindNull(6);
        } else {
          // Enums are written as text through the converters below. A constant that a converter
          // lacks throws IllegalArgumentException during bind, and the transaction rolls back.
          stmt.bindString(6, textInputTypeToString(value.getTextInputType()));
        }
        if (value.getPlaceholder() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPlaceholder());
        }
        if (value.getPrefixText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPrefixText());
        }
        if (value.getMaximumCharacterCount() == null) {
          stmt.bindNull(9);
        } else {
          // A null limit is stored as NULL, which stays distinct from a stored 0.
          stmt.bindLong(9, value.getMaximumCharacterCount());
        }
        if (value.getTextContentType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, textContentTypeToString(value.getTextContentType()));
        }
        if (value.getKeyboardType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, keyboardTypeToString(value.getKeyboardType()));
        }
        if (value.getInputType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, inputTypeToString(value.getInputType()));
        }
      }
    };
    // Matches on both id and parentSectionId, so the same id under another section is left alone.
    // A null id binds NULL, and because NULL = NULL is not true in SQL, such a row is never
    // matched.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<InputEntry.TextInputEntry>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DatabaseTextInput` WHERE `id` = ? AND `parentSectionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InputEntry.TextInputEntry value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getParentSectionId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<InputEntry.TextInputEntry>(database) {
      @Override
      public String createQuery() {
        // Parameters 1 to 12 carry the new values, and 13 and 14 are the WHERE key, bound from the
        // same entry. The key columns are therefore set to their current values. An entry whose id
        // and parentSectionId pair has no stored row updates nothing and returns 0.
        return "UPDATE OR ABORT `DatabaseTextInput` SET `parentSectionId` = ?,`id` = ?,`label` = ?,`hintText` = ?,`required` = ?,`textInputType` = ?,`placeholder` = ?,`prefixText` = ?,`maximumCharacterCount` = ?,`textContentType` = ?,`keyboardType` = ?,`inputType` = ? WHERE `id` = ? AND `parentSectionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InputEntry.TextInputEntry value) {
        stmt.bindLong(1, value.getParentSectionId());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        if (value.getHintText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHintText());
        }
        final Integer _tmp;
        if (value.getRequired() == null) {
          _tmp = null;
        } else {
          _tmp = value.getRequired() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getTextInputType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, textInputTypeToString(value.getTextInputType()));
        }
        if (value.getPlaceholder() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPlaceholder());
        }
        if (value.getPrefixText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPrefixText());
        }
        if (value.getMaximumCharacterCount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getMaximumCharacterCount());
        }
        if (value.getTextContentType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, textContentTypeToString(value.getTextContentType()));
        }
        if (value.getKeyboardType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, keyboardTypeToString(value.getKeyboardType()));
        }
        if (value.getInputType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, inputTypeToString(value.getInputType()));
        }
        // These key values for the WHERE clause repeat what was bound to positions 2 and 1.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getId());
        }
        stmt.bindLong(14, value.getParentSectionId());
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
  public Object insertAll(final List<? extends InputEntry.TextInputEntry> entries,
      Continuation<? super List<Long>> $completion) {
    // Room runs the callable as a transaction, and the result reaches the caller through the
    // continuation.
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          // Yields one row id per entry in list order, with -1 for any entry ignored on conflict.
          // A throw from any bind skips setTransactionSuccessful, so endTransaction rolls back the
          // rows already inserted in this call.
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
  public Object insert(final InputEntry.TextInputEntry entry,
      Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // Gives the row id of the new row, or -1 when an existing row made OR IGNORE skip it.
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
  public Object update(final InputEntry.TextInputEntry entry,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        database.beginTransaction();
        try {
          // Gives the number of rows changed, which is 0 when no row has that id and
          // parentSectionId pair.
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
   * Maps four input kinds to text equal to their constant names. Any constant not listed throws,
   * which fails the bind.
   */
  private String inputTypeToString(Input.InputType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case SelectInput: return "SelectInput";
      case OptionPickerInput: return "OptionPickerInput";
      case DatePickerInput: return "DatePickerInput";
      case TextInput: return "TextInput";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
    }
  }

  /**
   * The stored text is the literal on each branch, which equals the constant's name, so PostalCode
   * becomes "PostalCode". Any constant not listed throws, which fails the bind and so the write.
   */
  private String textContentTypeToString(Input.TextInput.TextContentType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case Name: return "Name";
      case NamePrefix: return "NamePrefix";
      case GivenName: return "GivenName";
      case MiddleName: return "MiddleName";
      case FamilyName: return "FamilyName";
      case NameSuffix: return "NameSuffix";
      case Nickname: return "Nickname";
      case JobTitle: return "JobTitle";
      case OrganizationName: return "OrganizationName";
      case Location: return "Location";
      case FullStreetAddress: return "FullStreetAddress";
      case StreetAddressLine1: return "StreetAddressLine1";
      case StreetAddressLine2: return "StreetAddressLine2";
      case AddressCity: return "AddressCity";
      case AddressState: return "AddressState";
      case AddressCityAndState: return "AddressCityAndState";
      case Sublocality: return "Sublocality";
      case CountryName: return "CountryName";
      case PostalCode: return "PostalCode";
      case TelephoneNumber: return "TelephoneNumber";
      case EmailAddress: return "EmailAddress";
      case URL: return "URL";
      case CreditCardNumber: return "CreditCardNumber";
      case Username: return "Username";
      case Password: return "Password";
      case NewPassword: return "NewPassword";
      case OneTimeCode: return "OneTimeCode";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
    }
  }

  /**
   * Singleline and Multiline are the two values written. A null input returns null, though the
   * adapters test for null before calling.
   */
  private String textInputTypeToString(Input.TextInput.TextInputType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case Singleline: return "Singleline";
      case Multiline: return "Multiline";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
    }
  }

  /**
   * URL and EmailAddress here are constants of the keyboard enum, separate from the same-named
   * content types above, yet they map to the same text. Only the column they are stored in tells
   * them apart.
   */
  private String keyboardTypeToString(Input.TextInput.TextKeyboardType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case Default: return "Default";
      case AsciiCapable: return "AsciiCapable";
      case NumbersAndPunctuation: return "NumbersAndPunctuation";
      case URL: return "URL";
      case NumberPad: return "NumberPad";
      case PhonePad: return "PhonePad";
      case NamePhonePad: return "NamePhonePad";
      case EmailAddress: return "EmailAddress";
      case DecimalPad: return "DecimalPad";
      case Twitter: return "Twitter";
      case WebSearch: return "WebSearch";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
    }
  }
}
