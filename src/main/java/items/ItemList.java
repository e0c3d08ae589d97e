/*
 * Immutable protobuf-lite message holding a repeated list of ReservationDetails under field number
 * 1, with a parser, serializer and builder. Parsing reads tags from a CodedInputStream, collects
 * each field-1 record into a list and keeps any other field as raw bytes, so that field survives a
 * later writeTo. Serialization writes each item as a length-delimited field 1, then the kept
 * unknown bytes, and caches the computed size. The Builder gathers items copy-on-write, and
 * buildPartial hands its list to a new ItemList.
 */
package items;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.kotlin.protobuf.AbstractParser;
import org.jetbrains.kotlin.protobuf.ByteString;
import org.jetbrains.kotlin.protobuf.CodedInputStream;
import org.jetbrains.kotlin.protobuf.CodedOutputStream;
import org.jetbrains.kotlin.protobuf.ExtensionRegistryLite;
import org.jetbrains.kotlin.protobuf.GeneratedMessageLite;
import org.jetbrains.kotlin.protobuf.InvalidProtocolBufferException;
import org.jetbrains.kotlin.protobuf.MessageLiteOrBuilder;
import org.jetbrains.kotlin.protobuf.Parser;

public final class ItemList extends
        GeneratedMessageLite implements MessageLiteOrBuilder {
    // Use ItemList.newBuilder() to construct.
    private ItemList(GeneratedMessageLite.Builder builder) {
        // Used by Builder.buildPartial, which sets items afterwards; only the builder's unknown
        // fields are taken here.
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Only for the default instance; items stays null until initFields runs in the static block.
     */
    private ItemList(boolean noInit) { this.unknownFields = ByteString.EMPTY; }

    private static final ItemList DEFAULT_INSTANCE;
    static {
        // The shared default instance is the empty message: initFields gives it an empty,
        // immutable list, so getItemsCount returns 0.
        DEFAULT_INSTANCE = new ItemList(true);
        DEFAULT_INSTANCE.initFields();
    }

    public static ItemList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private final ByteString unknownFields;
    /**
     * Parsing constructor behind PARSER; it reads until readTag returns 0 at the end of input, or
     * until parseUnknownField reports the end of a group.
     */
    private ItemList(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        // Bit 0 records that items has been replaced by a fresh ArrayList, so the emptyList from
        // initFields is never mutated.
        int mutable_bitField0_ = 0;
        ByteString.Output unknownFields =
                ByteString.newOutput();
        // Unrecognised fields are re-encoded into this buffer, which becomes this.unknownFields in
        // the finally block.
        CodedOutputStream unknownFieldsOutput = CodedOutputStream.newInstance(
                unknownFields, 1);
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Any other tag is copied to unknownFieldsOutput; a false result, such as
                        // at an end-group tag, stops the loop.
                        if (!parseUnknownField(input, unknownFieldsOutput,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2, that is (1 << 3) | 2, an embedded
                    // length-delimited ReservationDetails.
                    case 10: {
                        if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                            items = new ArrayList<ReservationDetails>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        // Each occurrence appends one item, so repeated field-1 records keep their
                        // wire order.
                        items.add(input.readMessage(ReservationDetails.PARSER, extensionRegistry));
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached so that Builder.mergeFrom can still merge what
            // was read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so items is left unmodifiable even when
            // parsing throws.
            if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                items = Collections.unmodifiableList(items);
            }
            try {
                unknownFieldsOutput.flush();
            } catch (IOException e) {
                // Should not happen
            } finally {
                this.unknownFields = unknownFields.toByteString();
            }
            makeExtensionsImmutable();
        }
    }
    public static Parser<ItemList> PARSER =
            new AbstractParser<ItemList>() {
                @Override
                public ItemList parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new ItemList(input, extensionRegistry);
                }
            };

    // repeated ReservationDetails items = 1;
    private List<ReservationDetails> items;
    /**
     * The returned list is unmodifiable whether it came from parsing, building or the default
     * instance.
     */
    public List<ReservationDetails> getItemsList() {
        return items;
    }
    public int getItemsCount() {
        return items.size();
    }

    private void initFields() {
        items = Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        // There are no required fields, so the first call caches 1 and every call returns true.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Computes and caches the size of this message and of each item, which the length prefixes
        // written by writeMessage rely on.
        getSerializedSize();
        for (int i = 0; i < items.size(); i++) {
            output.writeMessage(1, items.get(i));
        }
        // Unknown fields kept from parsing are written after the items, so they round-trip.
        output.writeRawBytes(unknownFields);
    }

    /**
     * -1 means the size is not yet computed; the message does not change after construction, so
     * the cached value stays valid.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < items.size(); i++) {
            // Each item costs a one-byte tag, a varint length and its body; for example, a 5-byte
            // item adds 1 + 1 + 5 = 7 bytes.
            size += CodedOutputStream.computeMessageSize(1, items.get(i));
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    public static Builder newBuilder() {
        return Builder.create();
    }
    public static Builder newBuilder(ItemList prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    @Override
    public Builder toBuilder() { return newBuilder(this); }
    @Override
    public Parser<ItemList> getParserForType() {
        return PARSER;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ItemList, Builder>
            implements MessageLiteOrBuilder {
        private static Builder create() {
            return new Builder();
        }
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }

        /**
         * Bit 0 set means that items is a private ArrayList the builder may change; clear means
         * the list may be shared and must be copied first.
         */
        private int bitField0_;

        // repeated ReservationDetails items = 1;
        private List<ReservationDetails> items = Collections.emptyList();
        /**
         * Copies the items into a new ArrayList on the first change, so a list shared with a built
         * or merged message is never altered.
         */
        private void ensureItemsIsMutable() {
            if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                items = new ArrayList<ReservationDetails>(items);
                bitField0_ |= 0x00000001;
            }
        }

        @Override
        public ItemList build() {
            // isInitialized always returns true for this message, so build never throws here and
            // gives the same result as buildPartial.
            ItemList result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        public ItemList buildPartial() {
            ItemList result = new ItemList(this);
            // Hands the list over as unmodifiable and clears bit 0, so a later change in this
            // builder copies the list instead of altering the built message.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                items = Collections.unmodifiableList(items);
                bitField0_ = (bitField0_ & ~0x00000001);
            }
            result.items = items;
            return result;
        }

        @Override
        public Builder clone() {
            // Copies by building a partial message and merging it into a new builder; both
            // builders then share the list until either one changes it.
            return create().mergeFrom(buildPartial());
        }

        @Override
        public Builder mergeFrom(ItemList other) {
            // The default instance has no items and no unknown fields, so there is nothing to
            // merge.
            if (other == ItemList.getDefaultInstance()) return this;
            if (!other.items.isEmpty()) {
                // An empty builder adopts the other message's list without copying; clearing bit 0
                // forces a copy before any later change.
                if (items.isEmpty()) {
                    items = other.items;
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    // Otherwise the other message's items are appended after the builder's
                    // existing ones.
                    ensureItemsIsMutable();
                    items.addAll(other.items);
                }
            }
            this.setUnknownFields(
                    this.getUnknownFields().concat(other.unknownFields));
            return this;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            ItemList parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Keeps the partly parsed message so the finally block still merges it before the
                // exception propagates.
                parsedMessage = (ItemList) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
    }
}
