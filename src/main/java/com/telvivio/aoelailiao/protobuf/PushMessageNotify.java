/*
 * Holds one push message with a sender id, a recipient id, a text body and two unsigned numbers
 * named sound and shake, together with the Wire adapter and builder that turn it into protobuf
 * bytes and back. Decoding reads tags into a Builder, and build() passes the collected values and
 * any unrecognized bytes to the six-argument constructor. Encoding writes the non-null fields in
 * tag order 1 to 5 and then appends those saved unknown bytes unchanged. To change one field, call
 * newBuilder(), then a setter, then build(); the original message is left as it was.
 */
package com.telvivio.aoelailiao.protobuf;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PushMessageNotify extends Message<PushMessageNotify, PushMessageNotify.Builder> {
    /**
     * Every instance passes this adapter to super, so all encoding and decoding of a
     * PushMessageNotify goes through ProtoAdapter_PushMessageNotify.
     */
    public static final ProtoAdapter<PushMessageNotify> ADAPTER = new ProtoAdapter_PushMessageNotify();

    /**
     * These are the zero values for each field, but decode does not fill them in: a field missing
     * from the bytes stays null, and a caller that needs a number must fall back to these
     * constants itself.
     */
    public static final Integer DEFAULT_FROM_ID = Integer.valueOf(0);

    public static final Integer DEFAULT_TO_ID = Integer.valueOf(0);

    public static final String DEFAULT_MSG_CONTENT = "";

    public static final Integer DEFAULT_SOUND = Integer.valueOf(0);

    public static final Integer DEFAULT_SHAKE = Integer.valueOf(0);

    private static final long serialVersionUID = 0L;

    /**
     * The UINT32 fields are held in a signed Integer, so a value above 2147483647 on the wire
     * shows up as negative; for example, 4294967295 reads back as -1.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 1)
    public final Integer from_id;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 2)
    public final Integer to_id;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String msg_content;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 4)
    public final Integer sound;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 5)
    public final Integer shake;

    public PushMessageNotify(Integer from_id, Integer to_id, String msg_content, Integer sound, Integer shake) {
        // ByteString.EMPTY means the message carries no unrecognized fields.
        this(from_id, to_id, msg_content, sound, shake, ByteString.EMPTY);
    }

    public PushMessageNotify(Integer from_id, Integer to_id, String msg_content, Integer sound, Integer shake, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.from_id = from_id;
        this.to_id = to_id;
        this.msg_content = msg_content;
        this.sound = sound;
        this.shake = shake;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.from_id = from_id;
        builder.to_id = to_id;
        builder.msg_content = msg_content;
        builder.sound = sound;
        builder.shake = shake;
        // Copying the unknown fields into the builder means that build() on this builder writes
        // out again the bytes this class did not recognize.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PushMessageNotify)) return false;
        PushMessageNotify o = (PushMessageNotify) other;
        // Unknown fields count toward equality, so two messages with identical known fields but
        // different unrecognized bytes are not equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(from_id, o.from_id)
                && Internal.equals(to_id, o.to_id)
                && Internal.equals(msg_content, o.msg_content)
                && Internal.equals(sound, o.sound)
                && Internal.equals(shake, o.shake);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 means "not computed yet",
        // so a message whose hash really is 0 recomputes it on every call; each step multiplies by
        // 37 and adds one field's hash, with null counting as 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (from_id != null ? from_id.hashCode() : 0);
            result = result * 37 + (to_id != null ? to_id.hashCode() : 0);
            result = result * 37 + (msg_content != null ? msg_content.hashCode() : 0);
            result = result * 37 + (sound != null ? sound.hashCode() : 0);
            result = result * 37 + (shake != null ? shake.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (from_id != null) builder.append(", from_id=").append(from_id);
        if (to_id != null) builder.append(", to_id=").append(to_id);
        if (msg_content != null) builder.append(", msg_content=").append(msg_content);
        if (sound != null) builder.append(", sound=").append(sound);
        if (shake != null) builder.append(", shake=").append(shake);
        // Every field that is present is written with a leading ", ", and replace(0, 2, ...) turns
        // the first separator into the class name and a brace; for example, only to_id=7 gives
        // "PushMessageNotify{to_id=7}", and with no fields set the result is
        // "PushMessageNotify{}".
        return builder.replace(0, 2, "PushMessageNotify{").append('}').toString();
    }

    private static final class ProtoAdapter_PushMessageNotify extends ProtoAdapter<PushMessageNotify> {
        ProtoAdapter_PushMessageNotify() {
            super(FieldEncoding.LENGTH_DELIMITED, PushMessageNotify.class);
        }

        @Override
        public int encodedSize(PushMessageNotify value) {
            // This must match encode byte for byte, using the same null checks and tag numbers;
            // the unknown fields are counted at their raw size because encode writes them raw.
            return (value.from_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.from_id) : 0)
                    + (value.to_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.to_id) : 0)
                    + (value.msg_content != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.msg_content) : 0)
                    + (value.sound != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.sound) : 0)
                    + (value.shake != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.shake) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PushMessageNotify value) throws IOException {
            if (value.from_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.from_id);
            if (value.to_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.to_id);
            if (value.msg_content != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.msg_content);
            if (value.sound != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.sound);
            if (value.shake != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.shake);
            // Unknown fields always go after the known ones and are written exactly as they were
            // read.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PushMessageNotify decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage has to be handed to endMessage once the loop ends, so
            // that the reader closes this message's bounds.
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message; if a tag appears twice, the setter
            // overwrites the earlier value, so the last one wins.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.from_id(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.to_id(ProtoAdapter.UINT32.decode(reader)); break;
                    case 3: builder.msg_content(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.sound(ProtoAdapter.UINT32.decode(reader)); break;
                    case 5: builder.shake(ProtoAdapter.UINT32.decode(reader)); break;
                    default: {
                        // For a tag this class does not know, the reader peeks at its wire type,
                        // reads the raw value with the matching adapter and stores it in the
                        // builder, so that a later encode writes it back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public PushMessageNotify redact(PushMessageNotify value) {
            // Only the unknown fields are removed; none of the five fields is marked as redacted,
            // so all their values, msg_content included, are kept.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<PushMessageNotify, Builder> {
        public Integer from_id;

        public Integer to_id;

        public String msg_content;

        public Integer sound;

        public Integer shake;

        public Builder from_id(Integer from_id) {
            this.from_id = from_id;
            return this;
        }

        public Builder to_id(Integer to_id) {
            this.to_id = to_id;
            return this;
        }

        public Builder msg_content(String msg_content) {
            this.msg_content = msg_content;
            return this;
        }

        public Builder sound(Integer sound) {
            this.sound = sound;
            return this;
        }

        public Builder shake(Integer shake) {
            this.shake = shake;
            return this;
        }

        @Override
        public PushMessageNotify build() {
            // buildUnknownFields merges every byte run added with addUnknownFields or
            // addUnknownField into one ByteString, and no field is checked, so any of them may
            // still be null.
            return new PushMessageNotify(from_id, to_id, msg_content, sound, shake, buildUnknownFields());
        }
    }
}
