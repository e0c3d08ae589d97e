/*
 * Converts StaticContentMessage objects to and from JSON objects with Moshi. The init block builds
 * one key table and one delegate adapter per field type. fromJson reads keys into local variables
 * and records in a bitmask which defaulted constructor arguments were seen. It then either calls
 * the constructor directly or reflectively calls the defaults constructor with that mask, caching
 * it in constructorRef. isNewMessagingSession is not a constructor argument and is assigned after
 * construction, and toJson writes the same six keys in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message.StaticContentMessage
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * {@link JsonAdapter} for {@link StaticContentMessage}.
 */
public class Message_StaticContentMessageJsonAdapter(moshi: Moshi) :
        JsonAdapter<StaticContentMessage>() {

    /**
     * Key table for selectName: a key's index here (0 to 5) is the branch fromJson's when takes,
     * so this order must match those branches.
     */
    private val options: JsonReader.Options

    private val stringAdapter: JsonAdapter<String>

    /**
     * Shared by inReplyToMessageId and channelAddressIdentifier, for both reading and writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?>

    private val staticContentFormatAdapter: JsonAdapter<StaticContentFormat>

    /**
     * Built for a MutableMap of String to Any, so values come back in whatever form Moshi's map
     * adapter produces.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?>

    private val nullableBooleanAdapter: JsonAdapter<Boolean?>

    @Volatile
    private var constructorRef: Constructor<StaticContentMessage>? = null

    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(")
            append("Message.StaticContentMessage")
            append(')')
        }

    init {
        // These are the JSON key names; "staticContent" is read into and written from the content
        // property.
        options = JsonReader.Options.of("id", "inReplyToMessageId", "staticContent",
                "channelAddressIdentifier", "routingAttributes", "isNewMessagingSession")

        stringAdapter = moshi.adapter(String::class.java, emptySet(), "id")

        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "inReplyToMessageId")

        staticContentFormatAdapter =
                moshi.adapter(StaticContentFormat::class.java, emptySet(), "content")

        nullableMapOfStringAnyAdapter =
                moshi.adapter(Types.newParameterizedType(MutableMap::class.java,
                        String::class.java, Any::class.java), emptySet(), "routingAttributes")

        nullableBooleanAdapter =
                moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isNewMessagingSession")
    }

    override fun fromJson(reader: JsonReader): StaticContentMessage {
        var id: String? = null

        var messageOrNull: String? = null

        var messageOrNull_: String? = null
        // One bit per constructor parameter: starting at -1 marks every parameter as absent, and a
        // cleared bit tells the defaults constructor to use the passed value instead of the
        // default.
        var mask0 = -1

        var message: StaticContentFormat? = null

        var mapOrNull: Map<String, Any?>? = null

        var messageOrNull___: Boolean? = null
        // Presence is tracked apart from the value, so an explicit JSON null still overwrites the
        // property while a missing key leaves it untouched.
        var isNewMessagingSession_Set = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null id throws unexpectedNull here; an absent id throws missingProperty
                // after the loop.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    messageOrNull = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1 (value 2), the second constructor parameter.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> message = staticContentFormatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("content", "staticContent", reader)

                3 -> {
                    messageOrNull_ = nullableStringAdapter.fromJson(reader)
                    // Clears bit 4 (value 16), the fifth parameter; bit 3 belongs to the Message
                    // parameter, which this adapter never reads.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                4 -> {
                    mapOrNull = nullableMapOfStringAnyAdapter.fromJson(reader)
                    // Clears bit 5 (value 32), the sixth parameter.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                5 -> {
                    messageOrNull___ = nullableBooleanAdapter.fromJson(reader)
                    isNewMessagingSession_Set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name is skipped before its value, so the reader stays aligned on the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -51 is -1 with bits 1, 4 and 5 cleared (-1 - 2 - 16 - 32), meaning all three defaulted
        // keys were present; bit 3 stays set, so the Message argument keeps its default on both
        // paths.
        val localConstructor: Constructor<StaticContentMessage> = if (mask0 == -51) {
            // All parameters with defaults are set, invoke the constructor directly
            return StaticContentMessage(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    inReplyToMessageId = messageOrNull,
                    content = message
                            ?: throw Util.missingProperty("content", "staticContent", reader),
                    channelAddressIdentifier = messageOrNull_,
                    routingAttributes = mapOrNull).apply {
                // isNewMessagingSession is a settable property rather than a constructor argument,
                // so it is assigned only when its key was seen.
                if (isNewMessagingSession_Set) {
                    this.isNewMessagingSession = messageOrNull___
                }
            }
        } else {
            // The parameter types are the six constructor arguments followed by the int mask and
            // the DEFAULT_CONSTRUCTOR_MARKER type that the defaults constructor takes.
            this.constructorRef ?: StaticContentMessage::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, StaticContentFormat::class.java,
                Message::class.java, String::class.java, MutableMap::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        }
        // Reflectively invoke the synthetic defaults constructor with the mask of set parameters.
        val resultInstance = localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                messageOrNull,
                message ?: throw Util.missingProperty("content", "staticContent", reader),
                null,
                messageOrNull_,
                mapOrNull,
                mask0,
                null)

        return resultInstance.apply {
            if (isNewMessagingSession_Set) {
                this.isNewMessagingSession = messageOrNull___
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: StaticContentMessage?) {
        if (value_ == null) {
            // Only non-null messages are accepted; nullSafe() handles a null value before this
            // method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("inReplyToMessageId")
        nullableStringAdapter.toJson(writer, value_.inReplyToMessageId)

        writer.name("staticContent")
        // The content property goes out under "staticContent", the same key that branch 2 of
        // fromJson reads.
        staticContentFormatAdapter.toJson(writer, value_.content)

        writer.name("channelAddressIdentifier")
        nullableStringAdapter.toJson(writer, value_.channelAddressIdentifier)

        writer.name("routingAttributes")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.routingAttributes)

        writer.name("isNewMessagingSession")
        nullableBooleanAdapter.toJson(writer, value_.isNewMessagingSession)

        writer.endObject()
    }
}
