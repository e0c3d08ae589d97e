/*
 * Stores conversation rows in SQLite through Room and rebuilds one conversation together with its
 * graph of related rows. Writes go through adapters and shared statements built once in the
 * constructor, and each suspend method runs one of them inside a transaction. Reads start in
 * findConversation or observeConversation: they select one conversation, collect the keys each
 * relation needs, and hand each key map to a private loader. A loader runs one IN query per batch
 * of at most 999 keys, fills the caller's map or lists in place, and may first call deeper loaders
 * the same way, down to option items. Stored enum text is turned back into constants by switch
 * converters that throw on unknown text.
 */
package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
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
import app.messaging.DatabaseMessageWithRelated;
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
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType;
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType;
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType;
import converter.FormatTypeConverter;
import converter.MapConverter;
import converter.UrlConverter;
import entity.AttachmentEntity;
import entity.Carousel;
import entity.CarouselEntity;
import entity.InteractionItemsWithRelated;
import entity.ItemEntity;
import entity.OptionEntry;
import entity.RichLink;
import entity.WebViewEntity;
import entities.RoutingWorkResult;
import entities.UnknownEntity;
import app.forms.model.InputEntry;
import app.forms.model.SectionEntry;
import app.forms.model.FormEntry;
import app.form.FormWithSections;
import app.forms.model.InputValueEntry;
import app.form.InputValueWithOptions;
import app.form.SectionWrapper;
import app.forms.record.FormErrorEntry;
import formresponse.FormResponse;
import app.forms.record.FormResponseEntity;
import app.forms.record.RecordResultEntity;
import java.net.URL;
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus;
import converter.ConversationEntryStatusConverter;
import messaging.database.ConversationEntryError;
import messaging.database.DatabaseConversationEntry;
import messaging.database.ParticipantDto;
import messaging.entries.ClientMenuItemDto;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import app.messaging.MessageBase;
import messaging.database.ConversationWithEntriesDto;
import messaging.database.DatabaseConversation;
import messaging.database.DatabaseConversationEntryWithRelated;
import messaging.database.TermsAndConditionsDto;
import app.database.crossref.DatabaseConversationParticipantCrossRef;
import entities.EntryRecord;
import entities.ParticipantMenuItem;
import messaging.database.ClientMenuOptionsDto;
import messaging.database.DorveNoFieldDto;
import messaging.database.ParticipantWithMenuDto;
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels;
import messaging.update.ConversationDorveNoSubmissionUpdate;
import messaging.update.ConversationInboundHighWatermarkUpdate;
import messaging.update.ConversationOutboundHighWatermarkUpdate;
import messaging.update.ConversationStaticValuesUpdate;
import messaging.update.ConversationTermsAndConditionsUpdate;
import entities.RoutingResult;

/**
 * The Class corresponding with database access operations related to `Conversation`s
 */
public final class ConversationDao2 extends ConversationDao {
    /**
     * Database that every query, statement and transaction in this DAO runs against. The static
     * accessDb helper hands it to the anonymous Callables used by the suspend methods, and every
     * private loader passes it to DBUtil.query.
     */
    private final RoomDatabase database;
    /**
     * Insert adapter used by insert and insertAll. Its bind method fills twelve positional
     * parameters in the same order as the column list of its INSERT OR IGNORE statement, so a
     * change to either side must be made to both.
     */
    private final EntityInsertionAdapter<DatabaseConversation> conversationInsertAdapter;
    private final EntityDeletionOrUpdateAdapter<DatabaseConversation> conversationDeleteAdapter;
    /**
     * Full-row update adapter used by update. It rewrites all twelve columns of the row whose
     * identifier equals the entity's identifier and reports how many rows changed.
     */
    private final EntityDeletionOrUpdateAdapter<DatabaseConversation> conversationUpdateAdapter;
    /**
     * Partial update adapters. Each one changes only the columns named in its own UPDATE statement
     * and leaves the rest of the conversation row as stored, so a single group of values can
     * change without the whole entity being read first.
     */
    private final EntityDeletionOrUpdateAdapter<ConversationInboundHighWatermarkUpdate> inboundHighWatermarkUpdateAdapter;
    private final EntityDeletionOrUpdateAdapter<ConversationOutboundHighWatermarkUpdate> outboundHighWatermarkUpdateAdapter;
    private final EntityDeletionOrUpdateAdapter<ConversationStaticValuesUpdate> staticValuesUpdateAdapter;
    private final EntityDeletionOrUpdateAdapter<ConversationDorveNoSubmissionUpdate> dorveNoSubmissionUpdateAdapter;
    private final EntityDeletionOrUpdateAdapter<ConversationTermsAndConditionsUpdate> termsAndConditionsUpdateAdapter;
    private final SharedSQLiteStatement deleteByIdentifierStatement;
    private final SharedSQLiteStatement deleteByDeveloperNameStatement;
    /**
     * Shared statement that only moves lastActivityTimestamp forward. updateLastActivity acquires
     * it, binds three parameters, runs it and releases it again after each call.
     */
    private final SharedSQLiteStatement updateLastActivityTimestampStatement;

    /**
     * Builds every adapter and shared statement once for the given database. Each object supplies
     * its SQL through createQuery and its values through bind, so the suspend methods further down
     * only pick the right object and run it inside a transaction.
     */
    public ConversationDao2(RoomDatabase database) {
        this.database = database;
        conversationInsertAdapter = new EntityInsertionAdapter<DatabaseConversation>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, DatabaseConversation conversation) {
                // Parameter indexes here must follow the column list in createQuery exactly: 1 is
                // identifier, 2 developerName, 3 createdAt, and so on up to 12 errorType. A null
                // UUID becomes SQL NULL; otherwise UUIDUtil turns it into the byte array that the
                // readers later turn back with convertByteToUUID.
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
                    // createdAt is a nullable Long and is unboxed only after the null check, so a
                    // missing value is stored as NULL instead of throwing a NullPointerException
                    // during the bind.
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
                // lastActivityTimestamp has no null branch and is always bound as a number.
                // findConversation reads it back into a primitive long and also uses it as the key
                // for the last known entry lookup, so this column carries two roles.
                statement.bindLong(6, conversation.getLastActivityTimestamp());
                if (conversation.getDorveNoSubmissionTimestamp() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, conversation.getDorveNoSubmissionTimestamp());
                }
                // Columns 8 to 12 all come from the embedded terms object, so they are bound
                // together: either all five come from a present object or all five are bound as
                // NULL.
                TermsAndConditionsDto terms = conversation.getTermsAndConditions();
                if (terms != null) {
                    // SQLite has no boolean type, so flags are stored as 1 for true and 0 for
                    // false, and the readers turn any nonzero number back into true.
                    statement.bindLong(8, (long) (terms.isTermsAndConditionsEnabled() ? 1 : 0));
                    // isTermsAndConditionsRequired is a nullable Boolean and keeps three states:
                    // null is bound as NULL, Boolean.TRUE as 1 and Boolean.FALSE as 0. On reading,
                    // findConversation maps NULL back to null and any nonzero number to true, so
                    // all three states survive a round trip.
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
                    // The converter returns null for a null error type and otherwise the
                    // constant's name; for example PreChatErrorType.MaxLength becomes the text
                    // MaxLength. A null result is then bound as NULL.
                    String errorType = dorveNoErrorTypeToString(terms.getErrorType());
                    if (errorType == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, errorType);
                    }
                } else {
                    // With no terms object all five columns are NULL. findConversation rebuilds
                    // the terms object as null only when all five read back as NULL, so an absent
                    // object survives a write followed by a read.
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                }
            }

            @Override
            public String createQuery() {
                // OR IGNORE makes a row that would break a key or uniqueness constraint of the
                // table be skipped quietly instead of raising an error. An existing row with the
                // same key keeps its stored values, so insert never overwrites a conversation;
                // update is the path that changes one.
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
        // Full-row update adapter. It binds the same twelve values at the same positions as the
        // insert adapter and then a thirteenth parameter for the WHERE clause.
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
                TermsAndConditionsDto terms = conversation.getTermsAndConditions();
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
                    String errorType = dorveNoErrorTypeToString(terms.getErrorType());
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
                // Parameter 13 feeds WHERE identifier = ?. It repeats the identifier bound at
                // position 1, so the update never changes a row's identifier. With a null
                // identifier the WHERE compares against NULL, which matches no row, and handle
                // reports 0.
                if (conversation.getIdentifier() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindBlob(13, UUIDUtil.convertUUIDToByte(conversation.getIdentifier()));
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint failure abort this statement and raise an error
                // instead of skipping the row. handle returns the number of rows changed, which is
                // 0 when no conversation has the identifier.
                return "UPDATE OR ABORT `DatabaseConversation` SET `identifier` = ?,`developerName` = ?,`createdAt` = ?,`inboundHighWatermarkEntryId` = ?,`outboundHighWatermarkEntryId` = ?,`lastActivityTimestamp` = ?,`dorveNoSubmissionTimestamp` = ?,`isTermsAndConditionsEnabled` = ?,`isTermsAndConditionsRequired` = ?,`label` = ?,`isChecked` = ?,`errorType` = ? WHERE `identifier` = ?";
            }
        };
        // Touches only inboundHighWatermarkEntryId for one conversation. The identifier is bound
        // twice, once as the value for SET and once for WHERE, and both are the same bytes, so the
        // identifier column keeps its value.
        inboundHighWatermarkUpdateAdapter = new EntityDeletionOrUpdateAdapter<ConversationInboundHighWatermarkUpdate>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ConversationInboundHighWatermarkUpdate update) {
                if (update.getIdentifier() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindBlob(1, UUIDUtil.convertUUIDToByte(update.getIdentifier()));
                }
                // A null entry id sets the stored watermark to NULL, so this adapter can both move
                // and clear the inbound watermark.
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
        // Same shape as the inbound adapter but for outboundHighWatermarkEntryId: parameters 1 and
        // 3 carry the identifier bytes, parameter 2 the new entry id or NULL.
        outboundHighWatermarkUpdateAdapter = new EntityDeletionOrUpdateAdapter<ConversationOutboundHighWatermarkUpdate>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ConversationOutboundHighWatermarkUpdate update) {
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
        // Writes developerName and createdAt for one conversation without touching the watermark,
        // timestamp or terms columns.
        staticValuesUpdateAdapter = new EntityDeletionOrUpdateAdapter<ConversationStaticValuesUpdate>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ConversationStaticValuesUpdate update) {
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
                // Unlike the full-row adapters, createdAt is bound here without a null branch, so
                // this update always stores a number and cannot set the column to NULL.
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
        // Sets dorveNoSubmissionTimestamp for one conversation. The value is bound without a null
        // branch, so this adapter can store a timestamp but cannot clear the column to NULL.
        dorveNoSubmissionUpdateAdapter = new EntityDeletionOrUpdateAdapter<ConversationDorveNoSubmissionUpdate>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ConversationDorveNoSubmissionUpdate update) {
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
        // Writes the five terms columns at parameters 2 to 6 with the identifier at 1 and 7. These
        // positions differ from the full-row adapters, where the same columns sit at 8 to 12, so
        // indexes cannot be copied between them.
        termsAndConditionsUpdateAdapter = new EntityDeletionOrUpdateAdapter<ConversationTermsAndConditionsUpdate>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ConversationTermsAndConditionsUpdate update) {
                if (update.getIdentifier() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindBlob(1, UUIDUtil.convertUUIDToByte(update.getIdentifier()));
                }
                // Enabled and checked flags are stored as 1 or 0. The required flag keeps three
                // states: null is bound as NULL, true as 1, false as 0.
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
        deleteByIdentifierStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM DatabaseConversation WHERE identifier = ?";
            }
        };
        deleteByDeveloperNameStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM DatabaseConversation WHERE developerName = ?";
            }
        };
        // Three parameters: 1 is the new timestamp, 2 the identifier, 3 the same new timestamp
        // again for the guard. The guard makes the column only grow: with 100 stored, a call with
        // 120 stores 120 and changes one row, while a call with 90 or 100 changes none.
        updateLastActivityTimestampStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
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
     * Hands the database to the anonymous Callables below, which reach it through
     * ConversationDao2.this to begin, mark and end transactions and to run queries.
     */
    static RoomDatabase accessDb(ConversationDao2 dao) {
        return dao.database;
    }

    /**
     * Gives updateLastActivity the shared statement, so it can acquire a bound instance and
     * release it again after the update.
     */
    static SharedSQLiteStatement accessUpdateLastActivityStatement(ConversationDao2 dao) {
        return dao.updateLastActivityTimestampStatement;
    }

    /**
     * This accessor and the four after it each hand one partial update adapter to the Callable of
     * the matching update method, which calls handle on it inside a transaction.
     */
    static EntityDeletionOrUpdateAdapter<ConversationInboundHighWatermarkUpdate> accessInboundHighWatermarkAdapter(ConversationDao2 dao) {
        return dao.inboundHighWatermarkUpdateAdapter;
    }

    static EntityDeletionOrUpdateAdapter<ConversationOutboundHighWatermarkUpdate> accessOutboundHighWatermarkAdapter(ConversationDao2 dao) {
        return dao.outboundHighWatermarkUpdateAdapter;
    }

    static EntityDeletionOrUpdateAdapter<ConversationStaticValuesUpdate> accessStaticValuesAdapter(ConversationDao2 dao) {
        return dao.staticValuesUpdateAdapter;
    }

    static EntityDeletionOrUpdateAdapter<ConversationDorveNoSubmissionUpdate> accessDorveNoSubmissionAdapter(ConversationDao2 dao) {
        return dao.dorveNoSubmissionUpdateAdapter;
    }

    static EntityDeletionOrUpdateAdapter<ConversationTermsAndConditionsUpdate> accessTermsAndConditionsAdapter(ConversationDao2 dao) {
        return dao.termsAndConditionsUpdateAdapter;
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
        // keySet is a view of recordResults, so its size and iteration order are those of the map.
        // An empty map returns here before any SQL is built.
        final Set<String> keySet = recordResults.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // Over 999 keys the work is split. The batch map holds the very same list objects as
        // recordResults, so each recursive call appends straight into the caller's lists and
        // nothing is copied back. For 2000 keys the loop flushes after key 999 and after key 1998,
        // and the last two keys go in the final call.
        if (recordResults.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            ArrayMap<String, ArrayList<RecordResultEntity>> tmpMap = new ArrayMap<String, ArrayList<RecordResultEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int tmpIndex = 0;
            // Populating the batch map for a smaller round of fetches; the lists are shared with recordResults.
            for (int i = 0; i < recordResults.size(); i++) {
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
        // Builds a single IN clause with one placeholder per key, so three keys give IN (?,?,?).
        // The split above keeps the number of placeholders at or below 999.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `parentEntryId`,`recordReferenceId`,`isCreated`,`resultMessage` FROM `DatabaseRecordResult` WHERE `parentEntryId` IN (");
        final int _inputSize = keySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Placeholders are positional, so keys are bound in the key set's iteration order starting
        // at index 1. A null key is bound as NULL, which IN never matches, so such a key gathers
        // no rows.
        for (String _item : keySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The cursor is read in one pass from front to back here; the loaders that rewind their
        // cursor for a second pass call DBUtil.query with true instead.
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
            // Without a parentEntryId column there is nothing to match rows by, so the method
            // returns and the lists stay as they were.
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                // Each row goes to the list stored under its parentEntryId. A key may gather any
                // number of rows, and a key with no rows keeps the list it came with, which
                // findConversation's callers create empty.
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
                    // isCreated is read as a number and turned into a boolean, where any nonzero
                    // value means true: 1 gives true and 0 gives false.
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
            _cursor.close();
        }
    }

    /**
     * Forwards to loadActiveParticipants. The raw ArrayMap parameter lets findConversation pass
     * its raw ByteBuffer-to-ArrayList map, so nothing at compile time checks which element type
     * the lists will receive.
     */
    static void callFetchEntryListsByIdentifier(ConversationDao2 dao, ArrayMap map) {
        dao.loadActiveParticipants(map);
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
        final Set<String> keySet = richLinks.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // Over 999 keys each batch gets a fresh map seeded with null values. After each recursive
        // call, putAll copies every batch entry back into richLinks, so a key that found no row
        // ends up null there even if it held a value before.
        if (richLinks.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            ArrayMap<String, RichLink> tmpMap = new ArrayMap<String, RichLink>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int tmpIndex = 0;
            // Populating the batch map for a smaller round of fetches.
            for (int i = 0; i < richLinks.size(); i++) {
                tmpMap.put(richLinks.keyAt(i), null);
                if (++tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    // Batch is ready, load records and populate results.
                    loadRichLinks(tmpMap);
                    richLinks.putAll((java.util.Map) tmpMap);

                    // Rebuild tmp map for next batch if there is one.
                    tmpMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    tmpIndex = 0;
                }
            }
            // Take care of remaining elements.
            if (tmpIndex > 0) {
                loadRichLinks(tmpMap);
                richLinks.putAll((java.util.Map) tmpMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Selects the eight rich-link columns; the build loop reads them by position 0 to 7, so
        // this column order and the reads below must change together.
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
                // Only keys that were asked for are filled. If several rows share a parentEntryId,
                // each put replaces the previous value, so the last row read is the one kept.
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
                    richLinks.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    static void callFetchEntitiesByEntryId(ConversationDao2 dao, ArrayMap map) {
        dao.loadRichLinks(map);
    }

    /**
     * Loads routing results keyed by parent entry id, in batches of at most
     * MAX_BIND_PARAMETER_CNT ids per query.
     *
     * @param routingResults map to load routingResults into
     */
    private void loadRoutingResults(final ArrayMap<String, RoutingResult> routingResults) {
        final Set<String> keySet = routingResults.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // Same batching as loadRichLinks: each batch map starts with null values and is copied
        // back with putAll after its recursive call has filled it.
        if (routingResults.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            ArrayMap<String, RoutingResult> tmpMap = new ArrayMap<String, RoutingResult>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int tmpIndex = 0;
            // Populating the batch map for a smaller round of fetches.
            for (int i = 0; i < routingResults.size(); i++) {
                tmpMap.put(routingResults.keyAt(i), null);
                if (++tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    // Batch is ready, load records and populate results.
                    loadRoutingResults(tmpMap);
                    routingResults.putAll((java.util.Map) tmpMap);

                    // Rebuild tmp map for next batch if there is one.
                    tmpMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    tmpIndex = 0;
                }
            }
            // Take care of remaining elements.
            if (tmpIndex > 0) {
                loadRoutingResults(tmpMap);
                routingResults.putAll((java.util.Map) tmpMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Positions 0 to 7 match the reads below; the last two columns feed the optional
        // EstimatedWaitTime object rather than RoutingResult directly.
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
                    // failureType and routingType are read without an isNull check and passed to
                    // converters that return null for null input and throw
                    // IllegalArgumentException for text they do not list, which ends the whole
                    // read.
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
                    // The wait-time object exists when either of its two columns has a value. With
                    // isEWTRequested 1 and estimatedWaitTimeInSeconds NULL it becomes
                    // EstimatedWaitTime(true, null); with both columns NULL it is null.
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
                        // The requested flag keeps three states: NULL gives null, 0 gives false
                        // and any other number gives true.
                        _tmpIsEWTRequested = _tmp_2 == null ? null : _tmp_2 != 0;
                        final Integer _tmpEstimatedWaitTimeInSeconds;
                        if (_cursor.isNull(7)) {
                            _tmpEstimatedWaitTimeInSeconds = null;
                        } else {
                            _tmpEstimatedWaitTimeInSeconds = _cursor.getInt(7);
                        }
                        _tmpEstimatedWaitTime = new EstimatedWaitTime(_tmpIsEWTRequested, _tmpEstimatedWaitTimeInSeconds);
                    }
                    // The constructor takes the wait time before parentEntryId, although the
                    // SELECT lists parentEntryId first, so argument order here does not follow
                    // column order.
                    _item_1 = new RoutingResult(_tmpId, _tmpRecordId, _tmpFailureType, _tmpRoutingType, _tmpFailureReason, _tmpEstimatedWaitTime, _tmpParentEntryId);
                    routingResults.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    static void callFetchEntitiesByRowId(ConversationDao2 dao, LongSparseArray map) {
        dao.loadUnitParticipants(map);
    }


    /**
     * Fills each key of _map with the UnknownEntity whose parentEntryId equals that key.
     * Only keys already present are filled. Keys with no row keep their existing value, and an
     * empty map returns at once without a query.
     */
    private void loadUnknownEntries(
            @NonNull final ArrayMap<String, UnknownEntity> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            ArrayMap<String, UnknownEntity> _tmpInnerMap = new ArrayMap<String, UnknownEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadUnknownEntries(_tmpInnerMap);
                    // putAll writes every batch key back, including keys whose value is still null
                    // because no row matched them.
                    _map.putAll((java.util.Map) _tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, UnknownEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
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
        // Only id and parentEntryId are stored for these rows, read below at positions 0 and 1.
        _stringBuilder.append("SELECT `id`,`parentEntryId` FROM `DatabaseUnknownEntry` WHERE `parentEntryId` IN (");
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
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                // Each matching row replaces the value under its key, so with duplicate
                // parentEntryId values the last row read wins.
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
                    _map.put(_tmpKey, new UnknownEntity(_tmpId, _tmpParentEntryId));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills each key of _map, a parentSectionId, with the TextInputEntry stored for that
     * section. Keys with no matching row keep their existing value.
     */
    private void loadTextInputs(
            @NonNull final LongSparseArray<InputEntry.TextInputEntry> _map) {
        // Keys are section ids held in a LongSparseArray. An empty array means there are no
        // sections to look up, so no query is run.
        if (_map.isEmpty()) {
            return;
        }
        // Batches copy results back with putAll, so every key of a batch is written, with null
        // where the section has no text input.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            LongSparseArray<InputEntry.TextInputEntry> _tmpInnerMap = new LongSparseArray<InputEntry.TextInputEntry>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadTextInputs(_tmpInnerMap);
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<InputEntry.TextInputEntry>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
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
        // LongSparseArray keeps its keys in ascending order, so keyAt walks the section ids from
        // smallest to largest; that order only decides which placeholder each id fills.
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentSectionId");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Rows are matched by parentSectionId; a section with several text inputs keeps
                // only the one read last.
                if (_map.containsKey(_tmpKey)) {
                    final long _tmpParentSectionId;
                    // Column 0 is parentSectionId itself, the same value as the key the row
                    // matched.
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
                    final Input.TextInput.TextInputType _tmpTextInputType;
                    final String _tmp_1;
                    _tmp_1 = _cursor.getString(5);
                    // textInputType, textContentType, keyboardType and inputType are read without
                    // isNull checks and go through switch converters; stored text outside a
                    // converter's list throws and fails the whole read.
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
                    _map.put(_tmpKey, new InputEntry.TextInputEntry(_tmpParentSectionId,_tmpId,_tmpLabel,_tmpHintText,_tmpRequired,_tmpTextInputType,_tmpPlaceholder,_tmpPrefixText,_tmpMaximumCharacterCount,_tmpTextContentType,_tmpTextKeyboardType,_tmpInputType));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills each key of _map, a parentEntryId, with its WebViewEntity, converting the stored URL
     * and parameter strings back into objects.
     */
    private void loadWebViews(
            @NonNull final ArrayMap<String, WebViewEntity> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Batched like the other single-value loaders: null-seeded batch maps, filled by the
        // recursive call and copied back through putAll.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            ArrayMap<String, WebViewEntity> _tmpInnerMap = new ArrayMap<String, WebViewEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadWebViews(_tmpInnerMap);
                    _map.putAll((java.util.Map) _tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, WebViewEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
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
        // Reads seven columns; the build loop below uses positions 0 to 6 in this order.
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
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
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
                    final String _tmpTitle;
                    if (_cursor.isNull(1)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(1);
                    }
                    final String _tmpUrl;
                    final String _tmp;
                    if (_cursor.isNull(2)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(2);
                    }
                    // url and formattedUrl stay plain strings; only the two parameter columns are
                    // converted into maps.
                    _tmpUrl = _tmp;
                    final Map<String, String> _tmpQueryParams;
                    final String _tmp_1;
                    if (_cursor.isNull(3)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(3);
                    }
                    // MapConverter.toMap turns the stored text of queryParams back into a map;
                    // what it returns for a NULL column is up to that converter.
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
                    final String _tmpFormattedUrl;
                    final String _tmp_3;
                    if (_cursor.isNull(6)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getString(6);
                    }
                    _tmpFormattedUrl = _tmp_3;
                    _map.put(_tmpKey, new WebViewEntity(_tmpId,_tmpTitle,_tmpUrl,_tmpQueryParams,_tmpPathParams,_tmpParentEntryId,_tmpFormattedUrl));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills each key of _map, a parentSectionId, with an OptionInputHolder that pairs the
     * section's select input with its option list. Options for all sections are loaded in one
     * batched call before any holder is built, so each holder receives a finished list.
     */
    private void loadSelectInputs(
            @NonNull final LongSparseArray<InputEntry.OptionInputEntry.OptionInputHolder> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Batched with null-seeded arrays and copy-back through putAll, like the other
        // single-value loaders.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            LongSparseArray<InputEntry.OptionInputEntry.OptionInputHolder> _tmpInnerMap = new LongSparseArray<InputEntry.OptionInputEntry.OptionInputHolder>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadSelectInputs(_tmpInnerMap);
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<InputEntry.OptionInputEntry.OptionInputHolder>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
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
        // The cursor is walked twice, once to collect section ids and once to build holders, so
        // true is passed to let DBUtil hand back an in-memory copy that can be rewound.
        final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentSectionId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Load the options of every select input before the rows are read
            final LongSparseArray<ArrayList<OptionEntry>> _collectionOptions = new LongSparseArray<ArrayList<OptionEntry>>();
            while (_cursor.moveToNext()) {
                // Column 0 is parentSectionId; each distinct id gets one empty list for
                // loadOptionsBySectionId to fill.
                final long _tmpKey = _cursor.getLong(0);
                final ArrayList<OptionEntry> _collection = _collectionOptions.get(_tmpKey);
                if (_collection == null) {
                    _collectionOptions.put(_tmpKey, new ArrayList<OptionEntry>());
                }
            }
            // Rewinds to before the first row, so the next moveToNext starts the second pass at
            // row one.
            _cursor.moveToPosition(-1);
            loadOptionsBySectionId(_collectionOptions);

            while (_cursor.moveToNext()) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
                if (_map.containsKey(_tmpKey_1)) {
                    final InputEntry.OptionInputEntry _item_1;
                    // A row with all eight columns NULL gives a null input, but a holder is still
                    // stored with whatever options were found for the key.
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
                        _tmp_1 = _cursor.getInt(5);
                        // multipleSelection has no null state; any nonzero number means true.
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
                        _tmpInputType = parseInputType(_tmp_3);
                        _item_1 = new InputEntry.OptionInputEntry(_tmpParentSectionId,_tmpId,_tmpLabel,_tmpHintText,_tmpRequired,_tmpMultipleSelection,_tmpSelectedOptionIndex,_tmpInputType);
                    }
                    final ArrayList<OptionEntry> _tmpOptionsCollection;
                    final long _tmpKey_2;
                    _tmpKey_2 = _cursor.getLong(0);
                    _tmpOptionsCollection = _collectionOptions.get(_tmpKey_2);
                    // A section whose id gathered no list gets a fresh empty one, so a holder's
                    // option list is never null.
                    _map.put(_tmpKey_1, new InputEntry.OptionInputEntry.OptionInputHolder(_item_1,_tmpOptionsCollection == null ? new ArrayList<OptionEntry>() : _tmpOptionsCollection));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends to each parent entry's list one SectionWrapper per stored
     * section, each carrying its select, date-picker and text inputs. The lists must already exist
     * in _map, because this method only adds to them.
     */
    private void loadSingleInputSections(
            @NonNull final ArrayMap<String, ArrayList<SectionWrapper>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Batches reuse the caller's list objects, so sections are appended straight into them and
        // nothing is copied back.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            ArrayMap<String, ArrayList<SectionWrapper>> _tmpInnerMap = new ArrayMap<String, ArrayList<SectionWrapper>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadSingleInputSections(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<SectionWrapper>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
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
        final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Load the inputs of every section before the rows are read
            final LongSparseArray<InputEntry.OptionInputEntry.OptionInputHolder> _collectionOptionInputs = new LongSparseArray<InputEntry.OptionInputEntry.OptionInputHolder>();
            final LongSparseArray<InputEntry.DatePickerInputEntry> _collectionDatePickerInput = new LongSparseArray<InputEntry.DatePickerInputEntry>();
            final LongSparseArray<InputEntry.TextInputEntry> _collectionTextInput = new LongSparseArray<InputEntry.TextInputEntry>();
            // Column 4 is the section's own id, which keys the three input maps. Each starts as
            // null so the loaders fill only the inputs they find.
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(4);
                _collectionOptionInputs.put(_tmpKey, null);
                _collectionDatePickerInput.put(_tmpKey, null);
                _collectionTextInput.put(_tmpKey, null);
            }
            _cursor.moveToPosition(-1);
            // All three input loaders must finish before the second pass, which reads their
            // results by section id. loadSelectInputs in turn loads option lists, so this step
            // reaches four tables.
            loadSelectInputs(_collectionOptionInputs);
            loadDatePickerInputs(_collectionDatePickerInput);
            loadTextInputs(_collectionTextInput);

            while (_cursor.moveToNext()) {
                final String _tmpKey_1;
                _tmpKey_1 = _cursor.getString(_itemKeyIndex);
                final ArrayList<SectionWrapper> _tmpRelation = _map.get(_tmpKey_1);
                if (_tmpRelation != null) {
                    final SectionEntry _tmpItem;
                    // If all five columns are NULL the section entry is null; a wrapper is still
                    // added, carrying whatever inputs were found.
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
                        _tmp_1 = _cursor.getString(3);
                        _tmpSectionType = stringToInputSectionType(_tmp_1);
                        final long _tmpId;
                        final long _tmp_2;
                        _tmp_2 = _cursor.getLong(4);
                        _tmpId = _tmp_2;
                        _tmpItem = new SectionEntry(_tmpParentEntryId,_tmpNextSectionInputId,_tmpSubmitForm,_tmpSectionType,_tmpId);
                    }
                    final InputEntry.OptionInputEntry.OptionInputHolder _tmpSectionInputOptionCollection;
                    final long _tmpKey_2;
                    _tmpKey_2 = _cursor.getLong(4);
                    // Each lookup uses the section id from column 4. A section without an input of
                    // some kind gets null in that slot, and at most one input of each kind is kept
                    // per section.
                    _tmpSectionInputOptionCollection = _collectionOptionInputs.get(_tmpKey_2);
                    final InputEntry.DatePickerInputEntry _tmpSectionInputDatePickerCollection;
                    final long _tmpKey_3;
                    _tmpKey_3 = _cursor.getLong(4);
                    _tmpSectionInputDatePickerCollection = _collectionDatePickerInput.get(_tmpKey_3);
                    final InputEntry.TextInputEntry _tmpSectionInputTextCollection;
                    final long _tmpKey_4;
                    _tmpKey_4 = _cursor.getLong(4);
                    _tmpSectionInputTextCollection = _collectionTextInput.get(_tmpKey_4);
                    // One wrapper per section row is appended to the parent entry's list in cursor
                    // order.
                    _tmpRelation.add(new SectionWrapper(_tmpItem,_tmpSectionInputOptionCollection,_tmpSectionInputDatePickerCollection,_tmpSectionInputTextCollection));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills each key of _map, a parentEntryId, with its RoutingWorkResult.
     */
    private void loadRoutingWorkResults(
            @NonNull final ArrayMap<String, RoutingWorkResult> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Batched with null-seeded maps and copy-back through putAll.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            ArrayMap<String, RoutingWorkResult> _tmpInnerMap = new ArrayMap<String, RoutingWorkResult>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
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
                    _tmpInnerMap = new ArrayMap<String, RoutingWorkResult>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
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
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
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
                    final RoutingWorkType _tmpWorkType;
                    final String _tmp;
                    _tmp = _cursor.getString(1);
                    // workType goes through stringToRoutingWorkType, which throws on text other
                    // than Declined, Closed, Assigned and Accepted.
                    _tmpWorkType = stringToRoutingWorkType(_tmp);
                    final String _tmpParentEntryId;
                    if (_cursor.isNull(2)) {
                        _tmpParentEntryId = null;
                    } else {
                        _tmpParentEntryId = _cursor.getString(2);
                    }
                    _map.put(_tmpKey, new RoutingWorkResult(_tmpId,_tmpWorkType,_tmpParentEntryId));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Turns stored entry-type text back into a ConversationEntryType. The switch compares exact,
     * case-sensitive text, so Message matches but message throws IllegalArgumentException, which
     * ends the whole read. Null maps to null.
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
     * Maps stored message-type text to its enum constant; null gives null and any text other than
     * the five listed names throws.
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
     * Maps stored result-type text back to FormResult.FormResultType; null passes through and text
     * outside the three names throws.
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
     * Maps stored error-type text to FormError.ErrorType; the four names are matched exactly and
     * anything else throws.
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
     * Shared by the text, select and date picker loaders to turn inputType text into
     * Input.InputType; text outside the four names throws.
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
     * Returns an empty, unmodifiable list, so this class declares no dependency classes.
     */
    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }

    /**
     * Forwards a raw map from findConversation to loadByConversationIds, which appends the entries
     * reached through DatabaseActiveParticipant to each conversation's list.
     */
    static void callLoadByConversationIds(ConversationDao2 conversationDao, ArrayMap _collectionEntries) {
        conversationDao.loadByConversationIds(_collectionEntries);
    }

    /**
     * Forwards a raw map to loadConversationParticipants, which appends one ParticipantWithMenuDto
     * per linked participant to each conversation's list.
     */
    static void callLoadParticipants(ConversationDao2 conversationDao, ArrayMap _collectionEntries) {
        conversationDao.loadConversationParticipants(_collectionEntries);
    }

    /**
     * Static entry point that forwards to loadDorveNoFields on the given DAO with a raw, unchecked
     * ArrayMap.
     */
    static void callLoadDorveNoFields(ConversationDao2 conversationDao, ArrayMap _collectionEntries) {
        conversationDao.loadDorveNoFields(_collectionEntries);
    }


  /**
   * Maps input value type text to InputValue.InputValueType; only SelectedOptionsInputValue and
   * SingleInputValue are accepted.
   */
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

  /**
   * Maps messageReason text to MessageReason. loadMessagesByEntryId and loadMessagesByReplyId call
   * it on every row they build, so an unknown reason fails those loads.
   */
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

  /**
   * Maps the operation column of DatabaseEntries rows to ParticipantChangedOperation; Add, Remove
   * and Unknown are the only accepted texts.
   */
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

  /**
   * Writes PreChatErrorType as its constant name, the exact inverse of stringToDorveNoErrorType,
   * so any value stored here reads back as the same constant. A constant missing from the switch
   * reaches default and throws during the bind.
   */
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

  /**
   * Reads errorType text back into PreChatErrorType, both for the conversation's terms columns and
   * for each DatabaseDorveNoField row.
   */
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

  /**
   * Maps the type column of DatabaseDorveNoField rows to PreChatFieldType; the six names are
   * matched exactly.
   */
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

  /**
   * Maps failureType text to RoutingFailureType. None and Unknown are separate constants, so a
   * stored None is never read as Unknown.
   */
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

  /**
   * Only Initial and Transfer are accepted for routingType; anything else throws.
   */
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

  /**
   * Maps the workType text of routing work results to RoutingWorkType, with four accepted names.
   */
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

  /**
   * Only SingleInputSection is accepted, so every stored section must carry that text or
   * loadSingleInputSections throws.
   */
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

  /**
   * Maps textContentType text to its constant. The text URL maps to TextContentType.URL here,
   * while the keyboard converter has its own URL case, so the same stored text means different
   * constants depending on the column.
   */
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

  /**
   * Only Singleline and Multiline are valid textInputType values, and spelling is case-sensitive.
   */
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

  /**
   * Maps keyboardType text to TextKeyboardType; eleven names are accepted.
   */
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

  /**
   * Maps the valueType text of stored input values to Value.ValueType; six names are accepted.
   */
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

  /**
   * Appends one cross-ref per DatabaseActiveParticipant row to the list under its conversation id.
   * Keys are ByteBuffers that wrap UUID bytes; ByteBuffer equality compares contents, so a buffer
   * wrapped around a row's blob finds the list stored under an equal key.
   */
  private void loadActiveParticipants(final ArrayMap<ByteBuffer, ArrayList<DatabaseConversationParticipantCrossRef>> _map) {
    final Set<ByteBuffer> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Batches share the caller's lists, so rows land in them directly and no copy-back is needed.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // recursively load the data in chunks instead.
      ArrayMap<ByteBuffer, ArrayList<DatabaseConversationParticipantCrossRef>> _tmpInnerMap = new ArrayMap<ByteBuffer, ArrayList<DatabaseConversationParticipantCrossRef>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadActiveParticipants(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<ByteBuffer, ArrayList<DatabaseConversationParticipantCrossRef>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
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
    int _argIndex = 1;
    for (ByteBuffer _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        // The key buffers are made with ByteBuffer.wrap over a whole blob, so array() returns
        // exactly the stored bytes to bind.
        _stmt.bindBlob(_argIndex, _item.array());
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "conversationId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfConversationId = 0;
      final int _cursorIndexOfSubject = 1;
      final int _cursorIndexOfEntryId = 2;
      while(_cursor.moveToNext()) {
        final ByteBuffer _tmpKey = ByteBuffer.wrap(_cursor.getBlob(_itemKeyIndex));
        final ArrayList<DatabaseConversationParticipantCrossRef> _tmpDatabaseConversationParticipantCrossRefsCollection = _map.get(_tmpKey);
        if (_tmpDatabaseConversationParticipantCrossRefsCollection != null) {
          final DatabaseConversationParticipantCrossRef _item_1;
          final UUID _tmpConversationId;
          if (_cursor.isNull(_cursorIndexOfConversationId)) {
            _tmpConversationId = null;
          } else {
            final byte[] _tmpBlob = _cursor.getBlob(_cursorIndexOfConversationId);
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
          // Each row becomes a cross-ref built from its conversation id and subject.
          _item_1 = new DatabaseConversationParticipantCrossRef(_tmpConversationId,_tmpSubject);
          _tmpDatabaseConversationParticipantCrossRefsCollection.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each parentEntryId key with one AttachmentEntity. loadMessagesByEntryId and
   * loadMessagesByReplyId use it for a message's single attachment.
   */
  private void loadAttachmentsByKey(final ArrayMap<String, AttachmentEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Batches get null-seeded maps and copy their results back with putAll.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // recursively load the data in chunks instead.
      ArrayMap<String, AttachmentEntity> _tmpInnerMap = new ArrayMap<String, AttachmentEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadAttachmentsByKey(_tmpInnerMap);
          _map.putAll((java.util.Map) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, AttachmentEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        loadAttachmentsByKey(_tmpInnerMap);
        _map.putAll((java.util.Map) _tmpInnerMap);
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
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // If an entry has several attachment rows, each put replaces the last, so only the final
        // row read stays; loadAttachmentLists keeps all of them instead.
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

  /**
   * List form of the attachment lookup: every matching row is appended, so an entry keeps all its
   * attachments. loadCarousels uses it.
   */
  private void loadAttachmentLists(final ArrayMap<String, ArrayList<AttachmentEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Batches share the caller's lists, so nothing is copied back.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // recursively load the data in chunks instead.
      ArrayMap<String, ArrayList<AttachmentEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<AttachmentEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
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
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<AttachmentEntity> _tmpAttachmentEntitiesCollection = _map.get(_tmpKey);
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

  /**
   * Fills each parentEntryId with a Carousel built from its DatabaseCarousel row, its interaction
   * items with their options, and its attachments. Items and attachments are loaded for every
   * carousel in one batched call each before any Carousel is built.
   */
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
          _map.putAll((java.util.Map) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, Carousel>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        loadCarousels(_tmpInnerMap);
        _map.putAll((java.util.Map) _tmpInnerMap);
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
    // Two passes over the cursor follow, so true is passed to allow an in-memory copy that can be
    // rewound.
    final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfParentEntryId = 0;
      final ArrayMap<String, ArrayList<InteractionItemsWithRelated>> _collectionItems = new ArrayMap<String, ArrayList<InteractionItemsWithRelated>>();
      final ArrayMap<String, ArrayList<AttachmentEntity>> _collectionAttachments = new ArrayMap<String, ArrayList<AttachmentEntity>>();
      // First pass: each parentEntryId gets an empty item list and an empty attachment list for
      // the two loaders to append to.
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
      _cursor.moveToPosition(-1);
      // Both loaders must run before the second pass, which takes the filled lists out of these
      // maps.
      loadItemsWithInteractions(_collectionItems);
      loadAttachmentLists(_collectionAttachments);
      final int _cursorIndexOfParentEntryId_1 = 0;
      while(_cursor.moveToNext()) {
        final String _tmpKey_2 = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey_2)) {
          final Carousel _item_1;
          final CarouselEntity _tmpCarousel;
          // Rows reach here only by matching a bound key through IN on parentEntryId, and NULL
          // matches nothing in IN, so every such row has a value and gets a CarouselEntity.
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
          // The lists come from the first pass; a fresh empty list stands in if none was stored,
          // so Carousel never receives a null list.
          final ArrayList<InteractionItemsWithRelated> _tmpItemsCollection_1 = _collectionItems.get(_cursor.getString(_cursorIndexOfParentEntryId));
          final ArrayList<InteractionItemsWithRelated> _tmpItemsList;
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
          _map.put(_tmpKey_2, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }


    /**
     * Fills each parentSectionId key with its DatabaseDatePickerInput row. A section with several
     * date pickers keeps only the one read last.
     */
    private void loadDatePickerInputs(LongSparseArray<InputEntry.DatePickerInputEntry> datePickerInputs) {
        if (datePickerInputs.isEmpty()) {
            return;
        }
        // Large key sets are queried in batches of 999 to stay under SQLite's bind-argument limit.
        if (datePickerInputs.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Batches get null-seeded arrays and copy results back with putAll, so every batch key
            // is written.
            LongSparseArray<InputEntry.DatePickerInputEntry> batch = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int total = datePickerInputs.size();
            int index = 0;
            int batchCount = 0;
            while (index < total) {
                batch.put(datePickerInputs.keyAt(index), null);
                index++;
                if (++batchCount == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadDatePickerInputs(batch);
                    datePickerInputs.putAll(batch);
                    batch = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    batchCount = 0;
                }
            }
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
        // The closing parenthesis is appended inside the acquire call, and the argument count
        // equals the key count.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (int i = 0; i < datePickerInputs.size(); i++) {
            query.bindLong(argIndex, datePickerInputs.keyAt(i));
            argIndex++;
        }
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int keyColumn = CursorUtil.getColumnIndex(cursor, "parentSectionId");
            if (keyColumn == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long key = cursor.getLong(keyColumn);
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
                    // required keeps three states: NULL gives null, 0 false and any other number
                    // true.
                    Boolean required = requiredValue == null ? null : Boolean.valueOf(requiredValue.intValue() != 0);
                    String dateFormat = cursor.isNull(5) ? null : cursor.getString(5);
                    String startDate = cursor.isNull(6) ? null : cursor.getString(6);
                    String minimumDate = cursor.isNull(7) ? null : cursor.getString(7);
                    String maximumDate = cursor.isNull(8) ? null : cursor.getString(8);
                    // inputType is read without an isNull check; parseInputType maps null to null
                    // and throws for unknown text.
                    Input.InputType type = parseInputType(cursor.getString(9));
                    datePickerInputs.put(key, new InputEntry.DatePickerInputEntry(parentSectionId, id, label, hintText, required, dateFormat, startDate, minimumDate, maximumDate, type));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Appends one ClientMenuItemDto to a key's list for each matching
     * DatabaseEntries row. Keys with no rows keep their lists unchanged.
     */
    private void loadParticipantChangedEntries(ArrayMap<String, ArrayList<ClientMenuItemDto>> entries) {
        Set<String> keys = entries.keySet();
        if (keys.isEmpty()) {
            return;
        }
        // Batches share the caller's lists, so items are appended directly and nothing is copied
        // back.
        if (entries.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            ArrayMap<String, ArrayList<ClientMenuItemDto>> batch = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int total = entries.size();
            int index = 0;
            int batchCount = 0;
            while (index < total) {
                batch.put(entries.keyAt(index), entries.valueAt(index));
                index++;
                if (++batchCount == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadParticipantChangedEntries(batch);
                    batch = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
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
        for (String key : keys) {
            if (key == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, key);
            }
            argIndex++;
        }
        // Two passes follow, so true allows an in-memory cursor that can be rewound.
        Cursor cursor = DBUtil.query(database, query, true, null);
        try {
            int keyColumn = CursorUtil.getColumnIndex(cursor, "entryId");
            if (keyColumn == -1) {
                return;
            }
            // units is keyed by unitId and details by entryId; both start with null values for
            // their loaders to fill.
            LongSparseArray<ParticipantDto> units = new LongSparseArray<>();
            ArrayMap<String, ClientMenuOptionsDto> details = new ArrayMap<>();
            while (cursor.moveToNext()) {
                // Column 3 is unitId and column 0 entryId. Duplicate keys collapse into one map
                // slot, so each unit and each entry is looked up only once.
                units.put(cursor.getLong(3), null);
                details.put(cursor.getString(0), null);
            }
            cursor.moveToPosition(-1);
            // loadUnitParticipants fills participants linked through
            // DatabaseEntriesParticipantCrossRef and loadEntryMenus fills menus with their
            // options; both must finish before any item is built.
            loadUnitParticipants(units);
            loadEntryMenus(details);
            while (cursor.moveToNext()) {
                ArrayList<ClientMenuItemDto> list = entries.get(cursor.getString(keyColumn));
                if (list != null) {
                    EntryRecord entry;
                    // A row with all four columns NULL gives a null record, but an item is still
                    // appended with whatever participant and menu were found.
                    if (cursor.isNull(0) && cursor.isNull(1) && cursor.isNull(2) && cursor.isNull(3)) {
                        entry = null;
                    } else {
                        String entryId = cursor.isNull(0) ? null : cursor.getString(0);
                        // operation is read without an isNull check and goes through
                        // stringToParticipantChangedOperation, which throws on unknown text.
                        ParticipantChangedOperation operation = stringToParticipantChangedOperation(cursor.getString(1));
                        String displayName = cursor.isNull(2) ? null : cursor.getString(2);
                        long unitId = cursor.getLong(3);
                        entry = new EntryRecord(entryId, operation, displayName, unitId);
                    }
                    ParticipantDto unit = units.get(cursor.getLong(3));
                    ClientMenuOptionsDto entryDetails = details.get(cursor.getString(0));
                    // Each item pairs the row's record with the participant found for its unitId
                    // and the menu found for its entryId; either of those may be null.
                    list.add(new ClientMenuItemDto(entry, unit, entryDetails));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Appends one FormErrorEntry per DatabaseFormError row to the list under its parentEntryId.
     * The lists must already be in formErrors, as loadFormResponses puts them there.
     */
    private void loadFormErrors(ArrayMap<String, ArrayList<FormErrorEntry>> formErrors) {
        Set<String> keys = formErrors.keySet();
        if (keys.isEmpty()) {
            return;
        }
        // Batches share the caller's lists, so rows are appended straight into them.
        if (formErrors.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            ArrayMap<String, ArrayList<FormErrorEntry>> batch = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int total = formErrors.size();
            int index = 0;
            int batchCount = 0;
            while (index < total) {
                batch.put(formErrors.keyAt(index), formErrors.valueAt(index));
                index++;
                if (++batchCount == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadFormErrors(batch);
                    batch = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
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
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int keyColumn = CursorUtil.getColumnIndex(cursor, "parentEntryId");
            if (keyColumn == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                ArrayList<FormErrorEntry> list = formErrors.get(cursor.getString(keyColumn));
                if (list != null) {
                    String parentEntryId = cursor.isNull(0) ? null : cursor.getString(0);
                    // errorType goes through parseFormErrorType; null passes through and unknown
                    // text throws.
                    FormError.ErrorType type = parseFormErrorType(cursor.getString(1));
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
     * Fills each parentEntryId with a FormWithSections: the DatabaseFormInputs row plus its
     * sections, each section carrying its inputs. Sections for all forms are loaded in one batched
     * call before any form is built.
     */
    private void loadFormInputs(ArrayMap<String, FormWithSections> formInputs) {
        Set<String> keys = formInputs.keySet();
        if (keys.isEmpty()) {
            return;
        }
        // Batches get null-seeded maps and copy results back with putAll.
        if (formInputs.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            ArrayMap<String, FormWithSections> batch = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int total = formInputs.size();
            int index = 0;
            int batchCount = 0;
            while (index < total) {
                batch.put(formInputs.keyAt(index), null);
                index++;
                if (++batchCount == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadFormInputs(batch);
                    formInputs.putAll((java.util.Map) batch);
                    batch = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    batchCount = 0;
                }
            }
            if (batchCount > 0) {
                loadFormInputs(batch);
                formInputs.putAll((java.util.Map) batch);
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
        Cursor cursor = DBUtil.query(database, query, true, null);
        try {
            int keyColumn = CursorUtil.getColumnIndex(cursor, "parentEntryId");
            if (keyColumn == -1) {
                return;
            }
            // Sections are keyed by parentEntryId from column 0. Each key gets an empty list,
            // because loadSingleInputSections only appends to lists already present.
            ArrayMap<String, ArrayList<SectionWrapper>> sections = new ArrayMap<>();
            while (cursor.moveToNext()) {
                String sectionKey = cursor.getString(0);
                if (sections.get(sectionKey) == null) {
                    sections.put(sectionKey, new ArrayList<>());
                }
            }
            cursor.moveToPosition(-1);
            // Must finish before the second pass, which takes each form's finished section list.
            loadSingleInputSections(sections);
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
                    // A form with no sections gets an empty list, never null.
                    ArrayList<SectionWrapper> list = sections.get(cursor.getString(0));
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
     * Fills each parentEntryId with a FormResponse holding the response row and three child lists:
     * input values with their options, record results and form errors. All three lists are loaded
     * for every response before any FormResponse is built.
     */
    private void loadFormResponses(ArrayMap<String, FormResponse> formResponses) {
        Set<String> keys = formResponses.keySet();
        if (keys.isEmpty()) {
            return;
        }
        // Batches use null-seeded maps and putAll copy-back.
        if (formResponses.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            ArrayMap<String, FormResponse> batch = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int total = formResponses.size();
            int index = 0;
            int batchCount = 0;
            while (index < total) {
                batch.put(formResponses.keyAt(index), null);
                index++;
                if (++batchCount == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadFormResponses(batch);
                    formResponses.putAll((java.util.Map) batch);
                    batch = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    batchCount = 0;
                }
            }
            if (batchCount > 0) {
                loadFormResponses(batch);
                formResponses.putAll((java.util.Map) batch);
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
        Cursor cursor = DBUtil.query(database, query, true, null);
        try {
            int keyColumn = CursorUtil.getColumnIndex(cursor, "parentEntryId");
            if (keyColumn == -1) {
                return;
            }
            ArrayMap<String, ArrayList<InputValueWithOptions>> inputValues = new ArrayMap<>();
            ArrayMap<String, ArrayList<RecordResultEntity>> recordResults = new ArrayMap<>();
            ArrayMap<String, ArrayList<FormErrorEntry>> formErrors = new ArrayMap<>();
            // Every response key gets an empty list in each of the three maps, since the child
            // loaders only append to lists already present.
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
            // These three loaders must run before the second pass reads the lists; loadInputValues
            // also loads each value's option list.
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
                        // resultType goes through parseFormResultType, so unknown text throws and
                        // ends the read.
                        FormResult.FormResultType type = parseFormResultType(cursor.getString(1));
                        String formTitle = cursor.isNull(2) ? null : cursor.getString(2);
                        response = new FormResponseEntity(parentEntryId, type, formTitle);
                    }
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
                    // Missing lists are replaced with empty ones, so FormResponse never receives a
                    // null list.
                    formResponses.put(key, new FormResponse(response, valueList, resultList, errorList));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Appends one InputValueWithOptions per DatabaseInputValue row to its parentEntryId's list,
     * pairing the value with the options selected for it. Options are loaded first, keyed by the
     * value row's id.
     */
    private void loadInputValues(ArrayMap<String, ArrayList<InputValueWithOptions>> inputValues) {
        Set<String> keys = inputValues.keySet();
        if (keys.isEmpty()) {
            return;
        }
        // Batches share the caller's lists.
        if (inputValues.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            ArrayMap<String, ArrayList<InputValueWithOptions>> batch = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int total = inputValues.size();
            int index = 0;
            int batchCount = 0;
            while (index < total) {
                batch.put(inputValues.keyAt(index), inputValues.valueAt(index));
                index++;
                if (++batchCount == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadInputValues(batch);
                    batch = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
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
        Cursor cursor = DBUtil.query(database, query, true, null);
        try {
            int keyColumn = CursorUtil.getColumnIndex(cursor, "parentEntryId");
            if (keyColumn == -1) {
                return;
            }
            LongSparseArray<ArrayList<OptionEntry>> options = new LongSparseArray<>();
            while (cursor.moveToNext()) {
                // Column 6 is the value row's id; each distinct id gets an empty list for
                // loadOptionItems.
                long id = cursor.getLong(6);
                if (options.get(id) == null) {
                    options.put(id, new ArrayList<>());
                }
            }
            cursor.moveToPosition(-1);
            // loadOptionItems follows DatabaseFormOptionItemSelectionCrossRef by this id, and must
            // run before the values are built.
            loadOptionItems(options);
            while (cursor.moveToNext()) {
                ArrayList<InputValueWithOptions> list = inputValues.get(cursor.getString(keyColumn));
                if (list != null) {
                    InputValueEntry inputValue;
                    if (cursor.isNull(0) && cursor.isNull(1) && cursor.isNull(2) && cursor.isNull(3) && cursor.isNull(4)
                            && cursor.isNull(5) && cursor.isNull(6)) {
                        inputValue = null;
                    } else {
                        String parentEntryId = cursor.isNull(0) ? null : cursor.getString(0);
                        // inputValueType and valueType both go through converters with no isNull
                        // check, and unknown text throws.
                        InputValue.InputValueType type = stringToInputValueType(cursor.getString(1));
                        String inputValueId = cursor.isNull(2) ? null : cursor.getString(2);
                        String inputValueLabel = cursor.isNull(3) ? null : cursor.getString(3);
                        Value.ValueType valueType = stringToValueType(cursor.getString(4));
                        String value = cursor.isNull(5) ? null : cursor.getString(5);
                        long id = cursor.getLong(6);
                        inputValue = new InputValueEntry(parentEntryId, type, inputValueId, inputValueLabel, valueType, value, id);
                    }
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
     * Appends one InteractionItemsWithRelated per DatabaseItemWithInteractions row to its
     * parentEntryId's list, with the options reached through the item's itemId.
     */
    private void loadItemsWithInteractions(ArrayMap<String, ArrayList<InteractionItemsWithRelated>> itemsWithInteractions) {
        Set<String> keys = itemsWithInteractions.keySet();
        if (keys.isEmpty()) {
            return;
        }
        // Batches share the caller's lists.
        if (itemsWithInteractions.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            ArrayMap<String, ArrayList<InteractionItemsWithRelated>> batch = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int total = itemsWithInteractions.size();
            int index = 0;
            int batchCount = 0;
            while (index < total) {
                batch.put(itemsWithInteractions.keyAt(index), itemsWithInteractions.valueAt(index));
                index++;
                if (++batchCount == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadItemsWithInteractions(batch);
                    batch = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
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
        Cursor cursor = DBUtil.query(database, query, true, null);
        try {
            int keyColumn = CursorUtil.getColumnIndex(cursor, "parentEntryId");
            if (keyColumn == -1) {
                return;
            }
            LongSparseArray<ArrayList<OptionEntry>> options = new LongSparseArray<>();
            while (cursor.moveToNext()) {
                // Column 4 is itemId; each distinct id gets an empty list for loadOptionsByItemId.
                long itemId = cursor.getLong(4);
                if (options.get(itemId) == null) {
                    options.put(itemId, new ArrayList<>());
                }
            }
            cursor.moveToPosition(-1);
            loadOptionsByItemId(options);
            while (cursor.moveToNext()) {
                ArrayList<InteractionItemsWithRelated> list = itemsWithInteractions.get(cursor.getString(keyColumn));
                if (list != null) {
                    ItemEntity item;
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


  /**
   * Fills each entryId with its message and all message content: one attachment, options, chosen
   * choices, carousel, rich link, web view, form and form response. Each kind is loaded for all
   * messages in one batched call before any message is built.
   */
  private void loadMessagesByEntryId(@NonNull final ArrayMap<String, DatabaseMessageWithRelated> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Query in chunks that stay within SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Batches start as null-seeded maps. Results are copied back with putAll and then the same
      // map is cleared for the next batch, which works because putAll has already copied the
      // values out.
      final ArrayMap<String, DatabaseMessageWithRelated> _tmpInnerMap = new ArrayMap<String, DatabaseMessageWithRelated>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadMessagesByEntryId(_tmpInnerMap);
          _map.putAll((java.util.Map) _tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadMessagesByEntryId(_tmpInnerMap);
        _map.putAll((java.util.Map) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason` FROM `DatabaseMessage` WHERE `entryId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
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
    // Two passes follow, so true allows an in-memory cursor that can be rewound.
    final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "entryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final ArrayMap<String, AttachmentEntity> _arrayMapAttachmentMutableAttachmentAttachmentEntity = new ArrayMap<String, AttachmentEntity>();
      final ArrayMap<String, ArrayList<OptionEntry>> _collectionOptions = new ArrayMap<String, ArrayList<OptionEntry>>();
      final ArrayMap<String, ArrayList<OptionEntry>> _collectionChoices = new ArrayMap<String, ArrayList<OptionEntry>>();
      final ArrayMap<String, Carousel> _arrayMapCarouselMutableListCarouselCard = new ArrayMap<String, Carousel>();
      final ArrayMap<String, RichLink> _arrayMapRichLinkRichLink = new ArrayMap<String, RichLink>();
      final ArrayMap<String, WebViewEntity> _arrayMapWebViewWebViewEntity = new ArrayMap<String, WebViewEntity>();
      final ArrayMap<String, FormWithSections> _arrayMapFormForm = new ArrayMap<String, FormWithSections>();
      final ArrayMap<String, FormResponse> _arrayMapFormresponseFormResponse = new ArrayMap<String, FormResponse>();
      // First pass: the entryId in column 0 becomes a key in all eight content maps. The two
      // option maps get empty lists because their loaders append; the others get null because
      // their loaders replace values.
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
        _arrayMapWebViewWebViewEntity.put(_tmpKey_5, null);
        final String _tmpKey_6;
        _tmpKey_6 = _cursor.getString(0);
        _arrayMapFormForm.put(_tmpKey_6, null);
        final String _tmpKey_7;
        _tmpKey_7 = _cursor.getString(0);
        _arrayMapFormresponseFormResponse.put(_tmpKey_7, null);
      }
      // The eight loaders must run before the second pass. Carousel, form and form response
      // loading each call further loaders, so this block reaches most of the message tables.
      _cursor.moveToPosition(-1);
      loadAttachmentsByKey(_arrayMapAttachmentMutableAttachmentAttachmentEntity);
      loadOptionsByParentId(_collectionOptions);
      loadChoicesByEntryId(_collectionChoices);
      loadCarousels(_arrayMapCarouselMutableListCarouselCard);
      loadRichLinks(_arrayMapRichLinkRichLink);
      loadWebViews(_arrayMapWebViewWebViewEntity);
      loadFormInputs(_arrayMapFormForm);
      loadFormResponses(_arrayMapFormresponseFormResponse);
      while (_cursor.moveToNext()) {
        final String _tmpKey_8;
        _tmpKey_8 = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey_8)) {
          final MessageBase _item_1;
          // If all six message columns are NULL the message part is null, though the wrapper still
          // carries any content found.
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
            // messageType and messageReason are read without isNull checks and go through
            // converters that throw on unknown text.
            _tmpMessageType = parseMessageType(_cursor.getString(1));
            final MessageFormat.FormatType _tmpFormatType;
            final String _tmp;
            if (_cursor.isNull(2)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(2);
            }
            // formatType goes through FormatTypeConverter; what it returns for a NULL column is up
            // to that converter.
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
            _item_1 = new MessageBase(_tmpEntryId,_tmpMessageType,_tmpFormatType,_tmpText,_tmpInReplyToMessageId,_tmpMessageReason);
          }
          final AttachmentEntity _tmpAttachmentsInstance;
          final String _tmpKey_9;
          _tmpKey_9 = _cursor.getString(0);
          // Single-value lookups can give null when no row exists; the list lookups below fall
          // back to empty lists instead.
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
          final WebViewEntity _tmpWebviewInstance;
          final String _tmpKey_14;
          _tmpKey_14 = _cursor.getString(0);
          _tmpWebviewInstance = _arrayMapWebViewWebViewEntity.get(_tmpKey_14);
          final FormWithSections _tmpFormInputEntityInstance;
          final String _tmpKey_15;
          _tmpKey_15 = _cursor.getString(0);
          _tmpFormInputEntityInstance = _arrayMapFormForm.get(_tmpKey_15);
          final FormResponse _tmpFormResponseEntityInstance;
          final String _tmpKey_16;
          _tmpKey_16 = _cursor.getString(0);
          _tmpFormResponseEntityInstance = _arrayMapFormresponseFormResponse.get(_tmpKey_16);
          // The message is stored under the entryId it matched; a later row with the same entryId
          // would replace an earlier one.
          _map.put(_tmpKey_8, new DatabaseMessageWithRelated(_item_1,_tmpAttachmentsInstance,_tmpOptionsCollection_1,_tmpChoicesEntityCollection,_tmpCarouselCardInstance,_tmpRichLinkInstance,_tmpWebviewInstance,_tmpFormInputEntityInstance,_tmpFormResponseEntityInstance));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each key with the message whose inReplyToMessageId equals that key, together with the
   * same content that loadMessagesByEntryId loads. Content maps are keyed by the reply's own
   * entryId, not by the key it replies to.
   */
  private void loadMessagesByReplyId(@NonNull final ArrayMap<String, DatabaseMessageWithRelated> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Same batching as loadMessagesByEntryId: copy-back with putAll, then clear the batch map and
    // refill it.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final ArrayMap<String, DatabaseMessageWithRelated> _tmpInnerMap = new ArrayMap<String, DatabaseMessageWithRelated>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadMessagesByReplyId(_tmpInnerMap);
          _map.putAll((java.util.Map) _tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadMessagesByReplyId(_tmpInnerMap);
        _map.putAll((java.util.Map) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason` FROM `DatabaseMessage` WHERE `inReplyToMessageId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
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
    final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
    try {
      // Rows are matched back by inReplyToMessageId. If several messages reply to the same key,
      // each put replaces the last, so only the final reply read stays.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "inReplyToMessageId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final ArrayMap<String, AttachmentEntity> _arrayMapAttachmentMutableAttachmentAttachmentEntity = new ArrayMap<String, AttachmentEntity>();
      final ArrayMap<String, ArrayList<OptionEntry>> _collectionOptions = new ArrayMap<String, ArrayList<OptionEntry>>();
      final ArrayMap<String, ArrayList<OptionEntry>> _collectionChoices = new ArrayMap<String, ArrayList<OptionEntry>>();
      final ArrayMap<String, Carousel> _arrayMapCarouselMutableListCarouselCard = new ArrayMap<String, Carousel>();
      final ArrayMap<String, RichLink> _arrayMapRichLinkRichLink = new ArrayMap<String, RichLink>();
      final ArrayMap<String, WebViewEntity> _arrayMapWebViewWebViewEntity = new ArrayMap<String, WebViewEntity>();
      final ArrayMap<String, FormWithSections> _arrayMapFormForm = new ArrayMap<String, FormWithSections>();
      final ArrayMap<String, FormResponse> _arrayMapFormresponseFormResponse = new ArrayMap<String, FormResponse>();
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
        _arrayMapWebViewWebViewEntity.put(_tmpKey_5, null);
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
      loadWebViews(_arrayMapWebViewWebViewEntity);
      loadFormInputs(_arrayMapFormForm);
      loadFormResponses(_arrayMapFormresponseFormResponse);
      while (_cursor.moveToNext()) {
        final String _tmpKey_8;
        _tmpKey_8 = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey_8)) {
          final MessageBase _item_1;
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
            _tmpMessageType = parseMessageType(_cursor.getString(1));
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
            _item_1 = new MessageBase(_tmpEntryId,_tmpMessageType,_tmpFormatType,_tmpText,_tmpInReplyToMessageId,_tmpMessageReason);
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
          final WebViewEntity _tmpWebviewInstance;
          final String _tmpKey_14;
          _tmpKey_14 = _cursor.getString(0);
          _tmpWebviewInstance = _arrayMapWebViewWebViewEntity.get(_tmpKey_14);
          final FormWithSections _tmpFormInputEntityInstance;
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
      _cursor.close();
    }
  }

  /**
   * Appends DatabaseOptionItem rows to the list under their parentId. Used for message options and
   * for participant menu options.
   */
  private void loadOptionsByParentId(@NonNull final ArrayMap<String, ArrayList<OptionEntry>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Batches share the caller's lists. After each flush the batch map is cleared; that only drops
    // the map's references, and the lists stay filled in the caller's map.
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
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `optionId`,`title`,`type`,`sortId`,`optionValue`,`parentId` FROM `DatabaseOptionItem` WHERE `parentId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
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
    // Single pass over the cursor; a row whose parentId is not a key of this map is skipped.
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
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
          // sortId is read as a plain int; rows keep cursor order, and the list is not sorted by
          // this value here.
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
   * Appends to each entryId's list the option items chosen for that entry, found through the
   * DatabaseChoicesResponse junction joined on optionId.
   */
  private void loadChoicesByEntryId(@NonNull final ArrayMap<String, ArrayList<OptionEntry>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Batches share the caller's lists, and the batch map is cleared between flushes.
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
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`entryId` FROM `DatabaseChoicesResponse` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`optionId` = `DatabaseOptionItem`.`optionId`) WHERE _junction.`entryId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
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
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // Column 6 is the junction's entryId, the last selected column; no name lookup is done, so
        // the SELECT order fixes this index.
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
   * Appends to each itemId's list the option items linked through
   * DatabaseItemWithInteractionsCrossRef. The join is on parentId, so every option item sharing a
   * parentId with the junction row is included.
   */
  private void loadOptionsByItemId(@NonNull final LongSparseArray<ArrayList<OptionEntry>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Batches share the caller's lists; a fresh array is made for each batch.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<OptionEntry>> _tmpInnerMap = new LongSparseArray<ArrayList<OptionEntry>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadOptionsByItemId(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<OptionEntry>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadOptionsByItemId(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`itemId` FROM `DatabaseItemWithInteractionsCrossRef` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`parentId` = `DatabaseOptionItem`.`parentId`) WHERE _junction.`itemId` IN (");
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
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // Column 6 is the junction's itemId, which keys the list.
        _tmpKey = _cursor.getLong(6);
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
   * Appends to each parentSectionId's list the option items linked through
   * DatabaseFormOptionItemCrossRef, also joined on parentId.
   */
  private void loadOptionsBySectionId(@NonNull final LongSparseArray<ArrayList<OptionEntry>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<OptionEntry>> _tmpInnerMap = new LongSparseArray<ArrayList<OptionEntry>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadOptionsBySectionId(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<OptionEntry>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadOptionsBySectionId(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`parentSectionId` FROM `DatabaseFormOptionItemCrossRef` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`parentId` = `DatabaseOptionItem`.`parentId`) WHERE _junction.`parentSectionId` IN (");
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
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // Column 6 is the junction's parentSectionId, which keys the list.
        _tmpKey = _cursor.getLong(6);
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
   * Loads one conversation and its related data in a single suspend call. The conversation row is
   * read, keys for seven relations are collected, the relation loaders fill their maps, and the
   * first row is then built into a ConversationWithEntriesDto. Returns null when no row has the
   * identifier.
   */
  @Override
  public Object findConversation(final UUID identifier,
      Continuation<? super ConversationWithEntriesDto> continuation) {
    // LIMIT 1 keeps at most one row, so the collection loop below gathers keys for a single
    // conversation.
    final String _sql = "SELECT * FROM DatabaseConversation WHERE identifier = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null identifier is bound as NULL; identifier = NULL matches no row, so the result is null.
    if (identifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindBlob(_argIndex, UUIDUtil.convertUUIDToByte(identifier));
    }
    // CoroutinesRoom ties this signal to the coroutine, so cancelling the caller can cancel the
    // running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(this.database, true, _cancellationSignal, new Callable<ConversationWithEntriesDto>() {
      @Override
      public ConversationWithEntriesDto call() throws Exception {
        // The conversation row and every relation are read inside one transaction, so they all
        // come from the same state of the database. setTransactionSuccessful is reached only after
        // everything is built; any exception ends the transaction without it.
        ConversationDao2.accessDb(ConversationDao2.this).beginTransaction();
        try {
          final Cursor _cursorConversation = DBUtil.query(ConversationDao2.accessDb(ConversationDao2.this), _statement, true, null);
          try {
            // SELECT * fixes no column order, so positions are looked up by name; a missing column
            // throws instead of reading the wrong value.
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursorConversation, "identifier");
            final int _cursorIndexOfDeveloperName = CursorUtil.getColumnIndexOrThrow(_cursorConversation, "developerName");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursorConversation, "createdAt");
            final int _cursorIndexOfInboundHighWatermarkEntryId = CursorUtil.getColumnIndexOrThrow(_cursorConversation, "inboundHighWatermarkEntryId");
            final int _cursorIndexOfOutboundHighWatermarkEntryId = CursorUtil.getColumnIndexOrThrow(_cursorConversation, "outboundHighWatermarkEntryId");
            final int _cursorIndexOfLastActivityTimestamp = CursorUtil.getColumnIndexOrThrow(_cursorConversation, "lastActivityTimestamp");
            final int _cursorIndexOfDorveNoSubmissionTimestamp = CursorUtil.getColumnIndexOrThrow(_cursorConversation, "dorveNoSubmissionTimestamp");
            final int _cursorIndexOfIsTermsAndConditionsEnabled = CursorUtil.getColumnIndexOrThrow(_cursorConversation, "isTermsAndConditionsEnabled");
            final int _cursorIndexOfIsTermsAndConditionsRequired = CursorUtil.getColumnIndexOrThrow(_cursorConversation, "isTermsAndConditionsRequired");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursorConversation, "label");
            final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursorConversation, "isChecked");
            final int _cursorIndexOfErrorType = CursorUtil.getColumnIndexOrThrow(_cursorConversation, "errorType");
            // One map per relation: ByteBuffer keys wrap the conversation's UUID bytes, String
            // keys hold watermark entry ids, and the LongSparseArray is keyed by
            // lastActivityTimestamp.
            final ArrayMap<ByteBuffer, ArrayList> _collectionRecords = new ArrayMap<ByteBuffer, ArrayList>();
            final ArrayMap<ByteBuffer, ArrayList> _collectionInputItems = new ArrayMap<ByteBuffer, ArrayList>();
            final ArrayMap<String, DatabaseConversationEntryWithRelated> _collectionInboundHighWatermark = new ArrayMap<String, DatabaseConversationEntryWithRelated>();
            final ArrayMap<String, DatabaseConversationEntryWithRelated> _collectionOutboundHighWatermark = new ArrayMap<String, DatabaseConversationEntryWithRelated>();
            final ArrayMap<ByteBuffer, ArrayList> _collectionParticipants = new ArrayMap<ByteBuffer, ArrayList>();
            final LongSparseArray<DatabaseConversationEntryWithRelated> _collectionLastKnownRoutingResults = new LongSparseArray<DatabaseConversationEntryWithRelated>();
            final ArrayMap<ByteBuffer, ArrayList> _collectionLastRoutingWorks = new ArrayMap<ByteBuffer, ArrayList>();
            // Collect the keys of all related rows so they can be loaded in batches
            while (_cursorConversation.moveToNext()) {
              // A fresh ByteBuffer wraps the blob for each map; buffers with equal bytes are equal
              // keys, so the lookups after loading find the same lists.
              final ByteBuffer _tmpKey = ByteBuffer.wrap(_cursorConversation.getBlob(_cursorIndexOfIdentifier));
              if (_collectionRecords.get(_tmpKey) == null) {
                _collectionRecords.put(_tmpKey, new ArrayList<>());
              }
              final ByteBuffer _tmpKey_1 = ByteBuffer.wrap(_cursorConversation.getBlob(_cursorIndexOfIdentifier));
              if (_collectionInputItems.get(_tmpKey_1) == null) {
                _collectionInputItems.put(_tmpKey_1, new ArrayList<>());
              }
              // Watermark keys are added only when the id column is not NULL, so an absent
              // watermark is never looked up.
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
              // The conversation's lastActivityTimestamp is the key. loadByTranscriptedTimestamps
              // later fills it with the entry whose transcriptedTimestamp equals that number;
              // lastActivityTimestamp 5000 picks the entry with transcriptedTimestamp 5000.
              _collectionLastKnownRoutingResults.put(_cursorConversation.getLong(_cursorIndexOfLastActivityTimestamp), null);
              final ByteBuffer _tmpKey_6 = ByteBuffer.wrap(_cursorConversation.getBlob(_cursorIndexOfIdentifier));
              if (_collectionLastRoutingWorks.get(_tmpKey_6) == null) {
                _collectionLastRoutingWorks.put(_tmpKey_6, new ArrayList<>());
              }
            }
            _cursorConversation.moveToPosition(-1);
            // Relations load in this order: active-participant cross-refs, DorveNo fields, both
            // watermark entries, participants, the entry at lastActivityTimestamp and the entries
            // reached through active participants. Each call fills its map in place before the
            // build reads it.
            ConversationDao2.callFetchEntryListsByIdentifier(ConversationDao2.this,  _collectionRecords);
            ConversationDao2.callLoadDorveNoFields(ConversationDao2.this, _collectionInputItems);
            loadByIdentifiers(_collectionInboundHighWatermark);
            loadByIdentifiers(_collectionOutboundHighWatermark);
            ConversationDao2.callLoadParticipants(ConversationDao2.this, _collectionParticipants);
            loadByTranscriptedTimestamps(_collectionLastKnownRoutingResults);
            ConversationDao2.callLoadByConversationIds(ConversationDao2.this, _collectionLastRoutingWorks);
            final ConversationWithEntriesDto _result;
            // Only the first row is built; with no row the result is null.
            if (_cursorConversation.moveToFirst()) {
              final DatabaseConversation _tmpValue;
              // A conversation object is made unless all twelve columns are NULL.
              if (_cursorConversation.isNull(_cursorIndexOfIdentifier) && _cursorConversation.isNull(_cursorIndexOfDeveloperName) && _cursorConversation.isNull(_cursorIndexOfCreatedAt) && _cursorConversation.isNull(_cursorIndexOfInboundHighWatermarkEntryId) && _cursorConversation.isNull(_cursorIndexOfOutboundHighWatermarkEntryId) && _cursorConversation.isNull(_cursorIndexOfLastActivityTimestamp) && _cursorConversation.isNull(_cursorIndexOfDorveNoSubmissionTimestamp) && _cursorConversation.isNull(_cursorIndexOfIsTermsAndConditionsEnabled) && _cursorConversation.isNull(_cursorIndexOfIsTermsAndConditionsRequired) && _cursorConversation.isNull(_cursorIndexOfLabel) && _cursorConversation.isNull(_cursorIndexOfIsChecked) && _cursorConversation.isNull(_cursorIndexOfErrorType)) {
                _tmpValue = null;
              } else {
                final UUID _tmpIdentifier;
                if (_cursorConversation.isNull(_cursorIndexOfIdentifier)) {
                  _tmpIdentifier = null;
                } else {
                  _tmpIdentifier = UUIDUtil.convertByteToUUID(_cursorConversation.getBlob(_cursorIndexOfIdentifier));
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
                // Terms are null only when all five terms columns are NULL, which matches how the
                // adapters bind an absent terms object.
                if (_cursorConversation.isNull(_cursorIndexOfIsTermsAndConditionsEnabled) && _cursorConversation.isNull(_cursorIndexOfIsTermsAndConditionsRequired) && _cursorConversation.isNull(_cursorIndexOfLabel) && _cursorConversation.isNull(_cursorIndexOfIsChecked) && _cursorConversation.isNull(_cursorIndexOfErrorType)) {
                  _tmpTermsAndConditions = null;
                } else {
                  // isEnabled and isChecked are plain booleans where nonzero means true.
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
                  // A NULL errorType passes as null to stringToDorveNoErrorType, which returns
                  // null.
                  final PreChatErrorType _tmpErrorType = stringToDorveNoErrorType(_cursorConversation.isNull(_cursorIndexOfErrorType) ? null : _cursorConversation.getString(_cursorIndexOfErrorType));
                  _tmpTermsAndConditions = new TermsAndConditionsDto(_tmpIsTermsAndConditionsEnabled,_tmpIsTermsAndConditionsRequired,_tmpLabel,_tmpIsChecked,_tmpErrorType);
                }
                _tmpValue = new DatabaseConversation(_tmpIdentifier,_tmpDeveloperName,_tmpCreatedAt,_tmpInboundHighWatermarkEntryId,_tmpOutboundHighWatermarkEntryId,_tmpLastActivityTimestamp,_tmpDorveNoSubmissionTimestamp,_tmpTermsAndConditions);
              }
              // Each list lookup wraps the identifier blob again; a missing list becomes a fresh
              // empty one.
              final ArrayList _tmpRecordsCollection_8 = _collectionRecords.get(ByteBuffer.wrap(_cursorConversation.getBlob(_cursorIndexOfIdentifier)));
              final ArrayList _tmpRecordsCollection_1 = _tmpRecordsCollection_8 == null ? new ArrayList<>() : _tmpRecordsCollection_8;
              final ArrayList _tmpInputItemsCollection_8 = _collectionInputItems.get(ByteBuffer.wrap(_cursorConversation.getBlob(_cursorIndexOfIdentifier)));
              final ArrayList _tmpInputItemsCollection_1 = _tmpInputItemsCollection_8 == null ? new ArrayList<>() : _tmpInputItemsCollection_8;
              final DatabaseConversationEntryWithRelated _tmpInboundHighWatermark;
              // A watermark entry is looked up only when its id is set; it can still be null when
              // no DatabaseConversationEntry has that identifier.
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
              // Null when no entry's transcriptedTimestamp equals this conversation's
              // lastActivityTimestamp.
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
            _cursorConversation.close();
            // The statement is released once this single run is over; observeConversation keeps
            // its statement instead, because it runs again.
            _statement.release();
          }
        } finally {
          ConversationDao2.accessDb(ConversationDao2.this).endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Emits the same ConversationWithEntriesDto as findConversation and emits again whenever a write
   * touches any table in the list below. Each run repeats the full read inside its own
   * transaction.
   */
  @Override
  public Flow<ConversationWithEntriesDto> observeConversation(final UUID identifier) {
    final String _sql = "SELECT * FROM DatabaseConversation WHERE identifier = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (identifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindBlob(_argIndex, UUIDUtil.convertUUIDToByte(identifier));
    }
    // The table list covers every table the loaders read; a table left out here would not trigger
    // a new emission when it changes.
    return CoroutinesRoom.createFlow(this.database, true, new String[] {"DatabaseConversationParticipantCrossRef",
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
          // The query and build steps are the same as in findConversation, including the key
          // collection and the loader order.
          final Cursor _cursorConversation = DBUtil.query(ConversationDao2.accessDb(ConversationDao2.this), _statement, true, null);
          try {
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursorConversation, "identifier");
            final int _cursorIndexOfDeveloperName = CursorUtil.getColumnIndexOrThrow(_cursorConversation, "developerName");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursorConversation, "createdAt");
            final int _cursorIndexOfInboundHighWatermarkEntryId = CursorUtil.getColumnIndexOrThrow(_cursorConversation, "inboundHighWatermarkEntryId");
            final int _cursorIndexOfOutboundHighWatermarkEntryId = CursorUtil.getColumnIndexOrThrow(_cursorConversation, "outboundHighWatermarkEntryId");
            final int _cursorIndexOfLastActivityTimestamp = CursorUtil.getColumnIndexOrThrow(_cursorConversation, "lastActivityTimestamp");
            final int _cursorIndexOfDorveNoSubmissionTimestamp = CursorUtil.getColumnIndexOrThrow(_cursorConversation, "dorveNoSubmissionTimestamp");
            final int _cursorIndexOfIsTermsAndConditionsEnabled = CursorUtil.getColumnIndexOrThrow(_cursorConversation, "isTermsAndConditionsEnabled");
            final int _cursorIndexOfIsTermsAndConditionsRequired = CursorUtil.getColumnIndexOrThrow(_cursorConversation, "isTermsAndConditionsRequired");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursorConversation, "label");
            final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursorConversation, "isChecked");
            final int _cursorIndexOfErrorType = CursorUtil.getColumnIndexOrThrow(_cursorConversation, "errorType");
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
            ConversationDao2.callFetchEntryListsByIdentifier(ConversationDao2.this,  _collectionRecords);
            ConversationDao2.callLoadDorveNoFields(ConversationDao2.this, _collectionInputItems);
            loadByIdentifiers(_collectionInboundHighWatermark);
            loadByIdentifiers(_collectionOutboundHighWatermark);
            ConversationDao2.callLoadParticipants(ConversationDao2.this, _collectionParticipants);
            loadByTranscriptedTimestamps(_collectionLastKnownRoutingResults);
            ConversationDao2.callLoadByConversationIds(ConversationDao2.this, _collectionLastRoutingWorks);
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
                  _tmpIdentifier = UUIDUtil.convertByteToUUID(_cursorConversation.getBlob(_cursorIndexOfIdentifier));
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
                  final PreChatErrorType _tmpErrorType = stringToDorveNoErrorType(_cursorConversation.isNull(_cursorIndexOfErrorType) ? null : _cursorConversation.getString(_cursorIndexOfErrorType));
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
            _cursorConversation.close();
          }
        } finally {
          ConversationDao2.accessDb(ConversationDao2.this).endTransaction();
        }
      }

      // The bound statement lives as long as the Callable, because the flow runs the query again
      // on each change; it is released when the Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Sets lastActivityTimestamp only when the new value is greater than the stored one, and returns
   * the number of rows changed: 1 when it moved forward, 0 when it was not newer or no
   * conversation has the identifier.
   */
  @Override
  public Object updateLastActivity(final UUID identifier, final long updatedLastActivityTimestamp,
      Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // acquire hands out the shared compiled statement; it is released in finally so the next
        // call can reuse it.
        final SupportSQLiteStatement _stmt = ConversationDao2.accessUpdateLastActivityStatement(ConversationDao2.this).acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, updatedLastActivityTimestamp);
        _argIndex = 2;
        if (identifier == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindBlob(_argIndex, UUIDUtil.convertUUIDToByte(identifier));
        }
        // Parameter 3 repeats the new timestamp for the lastActivityTimestamp < ? guard.
        _argIndex = 3;
        _stmt.bindLong(_argIndex, updatedLastActivityTimestamp);
        ConversationDao2.accessDb(ConversationDao2.this).beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows changed, which becomes the suspend
          // result.
          final Integer _result = _stmt.executeUpdateDelete();
          ConversationDao2.accessDb(ConversationDao2.this).setTransactionSuccessful();
          return _result;
        } finally {
          ConversationDao2.accessDb(ConversationDao2.this).endTransaction();
          // Release comes after endTransaction in the same finally, so the statement goes back
          // even when the update throws.
          ConversationDao2.accessUpdateLastActivityStatement(ConversationDao2.this).release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Runs the inbound watermark adapter in a transaction and returns the number of rows updated, 0
   * if no conversation has the identifier.
   */
  @Override
  public Object updateInboundHighWatermark(final ConversationInboundHighWatermarkUpdate update,
      Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        ConversationDao2.accessDb(ConversationDao2.this).beginTransaction();
        try {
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
   * Same as updateInboundHighWatermark, for the outbound watermark column.
   */
  @Override
  public Object updateOutboundHighWatermark(final ConversationOutboundHighWatermarkUpdate update,
      Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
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
   * Stores the DorveNo submission timestamp for one conversation and returns the number of rows
   * updated.
   */
  @Override
  public Object updateDorveNoSubmission(final ConversationDorveNoSubmissionUpdate update,
      Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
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
   * Writes developerName and createdAt for one conversation and returns the number of rows
   * updated.
   */
  @Override
  public Object updateStaticValues(final ConversationStaticValuesUpdate update,
      Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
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
   * Writes the five terms columns for one conversation and returns the number of rows updated.
   */
  @Override
  public Object updateTermsAndConditions(final ConversationTermsAndConditionsUpdate update,
      Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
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

    // Entry loaders by identifier, transcripted timestamp and conversation id.


    private void loadByIdentifiers(ArrayMap<String, DatabaseConversationEntryWithRelated> map) {
        // Fills each key, an entry identifier, with the DatabaseConversationEntry of that
        // identifier and its relations: participant, message, participant-changed items, replies,
        // routing result, routing work result and unknown entry. findConversation uses it for the
        // inbound and outbound watermark entries.
        Set<String> keySet = map.keySet();
        if(keySet.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches of 999.
        if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Batches get null-seeded maps and copy results back with putAll. For 2000 keys the
            // recursive calls see 999, 999 and 2 keys.
            ArrayMap<String, DatabaseConversationEntryWithRelated> tmpMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int tmpIndex = 0;
            int mapIndex = 0;
            while (mapIndex < map.size()) {
                tmpMap.put(map.keyAt(mapIndex), null);
                if (++tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadByIdentifiers(tmpMap);
                    map.putAll((java.util.Map) tmpMap);
                    tmpMap = new ArrayMap<String, DatabaseConversationEntryWithRelated>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    tmpIndex = 0;
                }
                mapIndex++;
            }
            if (tmpIndex > 0) {
                loadByIdentifiers(tmpMap);
                map.putAll((java.util.Map) tmpMap);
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
        // Eleven columns in a fixed order; the reads below use positions 0 to 10, where 2 is
        // identifier and 7 is entryId.
        stringBuilder.append(" FROM `DatabaseConversationEntry` WHERE `identifier` IN (");
        StringUtil.appendPlaceholders(stringBuilder, keySet.size());
        stringBuilder.append(")");
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(stringBuilder.toString(), keySet.size());
        int _argIndex = 1;
        for (String _item : keySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Two passes follow, so true allows an in-memory cursor that can be rewound.
        final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
        try {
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
            while (_cursor.moveToNext()) {
                // Most relations are keyed by the entry's entryId from column 7. The
                // participant-changed map gets empty lists because its loader appends; the other
                // maps get null because their loaders replace values.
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
                // The reply-block map is keyed by the entry's identifier from column 2, so it
                // finds messages replying to that identifier, while the reply-to map finds
                // messages replying to the entryId.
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
            _cursor.moveToPosition(-1);
            // All eight loaders run before the second pass. Each may run several queries, but the
            // number of queries grows with the number of batches, not with the number of entries.
            loadEntryParticipants(_collectionEntryParticipants);
            loadMessagesByEntryId(_collectionMessages);
            loadParticipantChangedEntries(_collectionEntries);
            loadMessagesByReplyId(_collectionReplyTo);
            loadMessagesByReplyId(_collectionReplyBlock);
            loadRoutingResults(_collectionRoutingResult);
            loadRoutingWorkResults(_collectionRoutingWorkResult);
            loadUnknownEntries(_collectionUnknownEntities);

            while (_cursor.moveToNext()) {
                // Rows with a NULL identifier are skipped, since no key could match them.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final String _tmpKey_4 = _cursor.getString(_itemKeyIndex);
                    if (map.containsKey(_tmpKey_4)) {
                        final DatabaseConversationEntry _tmpEntryDatabaseConversationEntry;
                        // The entry object is null only if all eleven columns are NULL; the
                        // wrapper is built either way.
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
                            // entryType goes through parseConversationEntryType, which throws on
                            // unknown text.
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
                            // status is stored as a number and turned into ConversationEntryStatus
                            // by ConversationEntryStatusConverter.
                            _tmpStatus = ConversationEntryStatusConverter.INSTANCE.toStatus(_cursor.getInt(6));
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
                            final ConversationEntryError _tmpEntryError;
                            // An error entity exists when either the message or the code is
                            // present. For example, a null message with code 3 gives
                            // ConversationEntryError(null, 3), and both null gives no error at all.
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
                                _tmpEntryError = new ConversationEntryError(_tmpErrorMessage, _tmpErrorCode);
                            }
                            _tmpEntryDatabaseConversationEntry = new DatabaseConversationEntry(_tmpSenderDisplayName, _tmpConversationId, _tmpIdentifier, _tmpEntryType, _tmpTranscriptedTimestamp, _tmpTimestamp, _tmpStatus, _tmpEntryError, _tmpEntryId, _tmpIsDirty);
                        } else {
                            _tmpEntryDatabaseConversationEntry = null;
                        }
                        final ParticipantDto _tmpCollectionEntryParticipant;
                        _tmpKey_2 = _cursor.getString(7);
                        // Lookups use the same columns as the first pass: 7 for entryId-keyed maps
                        // and 2 for the reply block. Single-value lookups may give null, while the
                        // item list falls back to an empty list.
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
                        // Stored under the identifier it matched, replacing any earlier row with
                        // that identifier.
                        map.put(_tmpKey_4, _item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills each key, a transcriptedTimestamp, with the entry that has that timestamp and the same
     * relations loadByIdentifiers loads. findConversation calls it with the conversation's
     * lastActivityTimestamp as the key.
     */
    private void loadByTranscriptedTimestamps(LongSparseArray<DatabaseConversationEntryWithRelated> map) {
        if(map.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches of 999.
        if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Batches get null-seeded arrays and copy results back with putAll.
            LongSparseArray<DatabaseConversationEntryWithRelated> tmpMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int tmpIndex = 0;
            int mapIndex = 0;
            while (mapIndex < map.size()) {
                tmpMap.put(map.keyAt(mapIndex), null);
                if (++tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadByTranscriptedTimestamps(tmpMap);
                    map.putAll(tmpMap);
                    tmpMap = new LongSparseArray<DatabaseConversationEntryWithRelated>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    tmpIndex = 0;
                }
                mapIndex++;
            }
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
        // The WHERE clause matches transcriptedTimestamp; the column list and positions are the
        // same as in loadByIdentifiers.
        stringBuilder.append(" FROM `DatabaseConversationEntry` WHERE `transcriptedTimestamp` IN (");
        StringUtil.appendPlaceholders(stringBuilder, map.size());
        stringBuilder.append(")");
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(stringBuilder.toString(), map.size());
        int _argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            long _item = map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
        try {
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
            _cursor.moveToPosition(-1);
            loadEntryParticipants(_collectionEntryParticipants);
            loadMessagesByEntryId(_collectionMessages);
            loadParticipantChangedEntries(_collectionEntries);
            loadMessagesByReplyId(_collectionReplyTo);
            loadMessagesByReplyId(_collectionReplyBlock);
            loadRoutingResults(_collectionRoutingResult);
            loadRoutingWorkResults(_collectionRoutingWorkResult);
            loadUnknownEntries(_collectionUnknownEntities);
            while (_cursor.moveToNext()) {
                final long _tmpKey_4;
                // The key is read as a long from the transcriptedTimestamp column found by name.
                _tmpKey_4 = _cursor.getLong(_itemKeyIndex);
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
                        _tmpStatus = ConversationEntryStatusConverter.INSTANCE.toStatus(_cursor.getInt(6));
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
                        final ConversationEntryError _tmpEntryError;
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
                            _tmpEntryError = new ConversationEntryError(_tmpErrorMessage, _tmpErrorCode);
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
                    // If two entries share a transcriptedTimestamp, the one read last replaces the
                    // other under that key.
                    map.put(_tmpKey_4, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends to each conversation's list the entries reached through DatabaseActiveParticipant:
     * junction rows keyed by conversationId point at entries by entryId. Relations are loaded the
     * same way as in loadByIdentifiers.
     */
    private void loadByConversationIds(ArrayMap<ByteBuffer, ArrayList<DatabaseConversationEntryWithRelated>> arrayMap) {
        Set<ByteBuffer> keySet = arrayMap.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches of 999.
        if (arrayMap.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Batches share the caller's lists, so entries are appended directly and nothing is
            // copied back.
            ArrayMap<ByteBuffer, ArrayList<DatabaseConversationEntryWithRelated>> tmpArrayMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int tmpIndex = 0;
            int arrayMapIndex = 0;
            while (arrayMapIndex < arrayMap.size()) {
                tmpArrayMap.put(arrayMap.keyAt(arrayMapIndex), arrayMap.valueAt(arrayMapIndex));
                if (++tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadByConversationIds(tmpArrayMap);
                    tmpArrayMap = new ArrayMap<ByteBuffer, ArrayList<DatabaseConversationEntryWithRelated>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    tmpIndex = 0;
                }
                arrayMapIndex++;
            }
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
        // The twelfth selected column, position 11, is the junction's conversationId, which is the
        // key; positions 0 to 10 match loadByIdentifiers.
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
                _stmt.bindBlob(_argIndex, _item.array());
            }
            _argIndex++;
        }
        // No key column lookup is done here; the key is read by position 11 further down.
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
            _cursor.moveToPosition(-1);
            loadEntryParticipants(_collectionEntryParticipants);
            loadMessagesByEntryId(_collectionMessages);
            loadParticipantChangedEntries(_collectionEntries);
            loadMessagesByReplyId(_collectionReplyTo);
            loadMessagesByReplyId(_collectionReplyBlock);
            loadRoutingResults(_collectionRoutingResult);
            loadRoutingWorkResults(_collectionRoutingWorkResult);
            loadUnknownEntries(_collectionUnknownEntities);
            while (_cursor.moveToNext()) {
                // The junction's conversationId blob is wrapped so the lookup compares contents
                // with the caller's ByteBuffer keys.
                final ByteBuffer _tmpKey_4 = ByteBuffer.wrap(_cursor.getBlob(11));
                final ArrayList<DatabaseConversationEntryWithRelated> _tmpRelation_2 = arrayMap.get(_tmpKey_4);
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
                        _tmpStatus = ConversationEntryStatusConverter.INSTANCE.toStatus(_cursor.getInt(6));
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
                        final ConversationEntryError _tmpEntryError;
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
                            _tmpEntryError = new ConversationEntryError(_tmpErrorMessage, _tmpErrorCode);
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
                    // Appended, so a conversation gets one item per matching junction row, in
                    // cursor order.
                    _tmpRelation_2.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends to each input value id's list the option items selected for it, found through
     * DatabaseFormOptionItemSelectionCrossRef joined on optionId.
     */
    private void loadOptionItems(final LongSparseArray<ArrayList<OptionEntry>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Query in batches that stay within SQLite's bind parameter limit.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Batches share the caller's lists.
            LongSparseArray<ArrayList<OptionEntry>> _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadOptionItems(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<OptionEntry>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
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
                final long _tmpKey = _cursor.getLong(6);
                ArrayList<OptionEntry> _tmpOptionItemsCollection = _map.get(_tmpKey);
                if (_tmpOptionItemsCollection != null) {
                    OptionEntry _item_1;
                    final String _tmpOptionId = _cursor.isNull(0) ? null : _cursor.getString(0);
                    final String _tmpTitle = _cursor.isNull(1) ? null : _cursor.getString(1);
                    final String _tmpType = _cursor.isNull(2) ? null : _cursor.getString(2);
                    // The type text goes through FormatTypeConverter before the option is built.
                    final MessageFormat.FormatType _tmpType_1 = FormatTypeConverter.toFormatType(_tmpType);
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
     * Fills each entryId with the participant linked to it through
     * DatabaseConversationEntryParticipantCrossRef. If an entry links several participants, the
     * one read last stays.
     */
    private void loadEntryParticipants(final ArrayMap<String, ParticipantDto> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Query in batches that stay within SQLite's bind parameter limit.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Batches get null-seeded maps and copy results back with putAll.
            ArrayMap<String, ParticipantDto> _tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadEntryParticipants(_tmpInnerMap);
                    _map.putAll((java.util.Map) _tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ParticipantDto>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadEntryParticipants(_tmpInnerMap);
                _map.putAll((java.util.Map) _tmpInnerMap);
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
                    // isLocal is a plain boolean where nonzero means true.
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
     * Appends one ParticipantWithMenuDto per participant linked to each conversation through
     * DatabaseConversationParticipantCrossRef. Keys wrap the conversation's UUID bytes.
     */
    private void loadConversationParticipants(final ArrayMap<ByteBuffer, ArrayList<ParticipantWithMenuDto>> _map) {
        final Set<ByteBuffer> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Query in batches that stay within SQLite's bind parameter limit.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Batches share the caller's lists.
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
                final byte[] _tmp = _item.array();
                _stmt.bindBlob(_argIndex, _tmp);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // _itemKeyIndex = 6
            while (_cursor.moveToNext()) {
                // Position 6 holds the junction's identifier blob; wrapping it gives a key equal
                // by content to the caller's.
                final byte[] _tmpKey = _cursor.getBlob(6);
                ArrayList<ParticipantWithMenuDto> _tmpParticipantsCollection = _map.get(ByteBuffer.wrap(_tmpKey));
                if (_tmpParticipantsCollection != null) {
                    ParticipantWithMenuDto _item_1;
                    final ParticipantDto _tmpParticipant;
                    // The participant is built unless all six participant columns are NULL; the
                    // wrapper is appended either way.
                    if (!_cursor.isNull(0) || !_cursor.isNull(1) || !_cursor.isNull(2) || !_cursor.isNull(3) || !_cursor.isNull(4) || !_cursor.isNull(5)) {
                        final String _tmpSubject = _cursor.isNull(0) ? null : _cursor.getString(0);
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
     * Fills each unitId with the participant linked through DatabaseEntriesParticipantCrossRef;
     * for a unit with several links, the row read last wins.
     */
    private void loadUnitParticipants(final LongSparseArray<ParticipantDto> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Query in batches that stay within SQLite's bind parameter limit.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Batches get null-seeded arrays and copy results back with putAll.
            LongSparseArray<ParticipantDto> _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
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
     * Fills each entryId with a ClientMenuOptionsDto: the DatabaseParticipantMenu row for that
     * entry and the option items whose parentId equals the entryId.
     */
    private void loadEntryMenus(final ArrayMap<String, ClientMenuOptionsDto> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Query in batches that stay within SQLite's bind parameter limit.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Batches get null-seeded maps and copy results back with putAll.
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
                    _map.putAll((java.util.Map) _tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ClientMenuOptionsDto>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadEntryMenus(_tmpInnerMap);
                _map.putAll((java.util.Map) _tmpInnerMap);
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
        // Two passes follow, so true allows an in-memory cursor that can be rewound.
        final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "entryId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final ArrayMap<String, ArrayList<OptionEntry>> _collectionOptionItems = new ArrayMap<>();
            while (_cursor.moveToNext()) {
                // The only column is entryId; it keys the option lists, so options are found by
                // parentId equal to the entry's id.
                final String _tmpKey = _cursor.getString(0);
                ArrayList<OptionEntry> _tmpOptionItemsCollection = _collectionOptionItems.get(_tmpKey);
                if (_tmpOptionItemsCollection == null) {
                    _tmpOptionItemsCollection = new ArrayList<OptionEntry>();
                    _collectionOptionItems.put(_tmpKey, _tmpOptionItemsCollection);
                }
            }
            _cursor.moveToPosition(-1);
            loadOptionsByParentId(_collectionOptionItems);
            while (_cursor.moveToNext()) {
                final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
                if (_map.containsKey(_tmpKey_1)) {
                    final ParticipantMenuItem _tmpMenuItem;
                    // Rows match through IN on entryId, so the id is set and a menu item is built.
                    if (!_cursor.isNull(0)) {
                        final String _tmpMenuId;
                        _tmpMenuId = _cursor.isNull(0) ? null : _cursor.getString(0);
                        _tmpMenuItem = new ParticipantMenuItem(_tmpMenuId);
                    } else {
                        _tmpMenuItem = null;
                    }
                    final ArrayList<OptionEntry> _tmpMenuOptionsValue;
                    // A missing option list becomes an empty list.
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
            // Batches share the caller's lists.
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
        // order is quoted with backticks because ORDER is an SQL keyword; unquoted, the statement
        // would not parse.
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
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "conversationId");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                // The key column is found by name; the other values are read by position 0 to 9.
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
                    // order and maxLength are plain ints and required and isHidden plain booleans,
                    // all read with no null checks.
                    _tmpOrder = _cursor.getInt(1);
                    final PreChatFieldType _tmpType;
                    final String _tmp;
                    _tmp = _cursor.getString(2);
                    // type and errorType go through converters that throw on text outside their
                    // lists.
                    _tmpType = stringToDorveNoFieldType(_tmp);
                    final boolean _tmpRequired;
                    _tmpRequired = _cursor.getInt(3) != 0;
                    final int _tmpMaxLength;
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
                        _tmpConversationId = UUIDUtil.convertByteToUUID(_cursor.getBlob(8));
                    }
                    final PreChatLabels _tmpDisplay;
                    // A display label object is made only when the display column has a value.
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
                    // Constructor order differs from column order: display goes third here
                    // although it is the last selected column.
                    _item_1 = new DorveNoFieldDto(_tmpField, _tmpOrder, _tmpDisplay, _tmpType, _tmpRequired, _tmpMaxLength, _tmpUserInput, _tmpErrorType, _tmpIsHidden, _tmpConversationId);
                    _tmpDorveNoFields.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Inserts one conversation with INSERT OR IGNORE inside a transaction and returns the row id
     * the adapter reports.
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
            database.setTransactionSuccessful();
            return _result;
          } finally {
            database.endTransaction();
          }
        }
      }, continuation);
    }

    /**
     * Rewrites every column of the conversation with the matching identifier and returns the
     * number of rows changed, 0 if none matched.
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
            _total += conversationUpdateAdapter.handle(conversation);
            database.setTransactionSuccessful();
            return _total;
          } finally {
            database.endTransaction();
          }
        }
      }, continuation);
    }

    /**
     * Inserts all conversations in one transaction and returns one row id per input, in list
     * order. An exception ends the transaction without setTransactionSuccessful, so none of the
     * rows are kept.
     */
    @Override
    public Object insertAll(final List<? extends DatabaseConversation> conversations,
          final Continuation<? super List<Long>> continuation) {
      return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
        @Override
        public List<Long> call() throws Exception {
          database.beginTransaction();
          try {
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
