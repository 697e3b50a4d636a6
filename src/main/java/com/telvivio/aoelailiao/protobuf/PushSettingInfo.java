/*
 * Wraps two optional unsigned numbers, sound (tag 1) and shake (tag 2), as an immutable Wire
 * protobuf message with its adapter and builder. The adapter reads bytes into a Builder, and
 * build() turns them into a message. Encoding writes whichever fields are present in tag order,
 * followed by any unknown fields kept from decoding. A message is changed by calling newBuilder(),
 * a setter and then build(), which leaves the original untouched.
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

public final class PushSettingInfo extends Message<PushSettingInfo, PushSettingInfo.Builder> {
    public static final ProtoAdapter<PushSettingInfo> ADAPTER = new ProtoAdapter_PushSettingInfo();

    /**
     * These are zero values only; decode leaves a missing field null and does not substitute these
     * constants.
     */
    public static final Integer DEFAULT_SOUND = Integer.valueOf(0);

    public static final Integer DEFAULT_SHAKE = Integer.valueOf(0);

    private static final long serialVersionUID = 0L;

    /**
     * A uint32 is held in an Integer, so a wire value of 4294967295 appears as -1.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 1)
    public final Integer sound;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 2)
    public final Integer shake;

    public PushSettingInfo(Integer sound, Integer shake) {
        this(sound, shake, ByteString.EMPTY);
    }

    public PushSettingInfo(Integer sound, Integer shake, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.sound = sound;
        this.shake = shake;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.sound = sound;
        builder.shake = shake;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PushSettingInfo)) return false;
        PushSettingInfo o = (PushSettingInfo) other;
        // Unknown fields count toward equality, so identical sound and shake values with different
        // unrecognized bytes make two messages unequal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(sound, o.sound)
                && Internal.equals(shake, o.shake);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited field; a real hash of 0 is recomputed on each call
        // because 0 also means "not yet computed".
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (sound != null ? sound.hashCode() : 0);
            result = result * 37 + (shake != null ? shake.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (sound != null) builder.append(", sound=").append(sound);
        if (shake != null) builder.append(", shake=").append(shake);
        // For example, sound=1 with shake null prints as "PushSettingInfo{sound=1}", and if
        // neither is set the result is "PushSettingInfo{}".
        return builder.replace(0, 2, "PushSettingInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_PushSettingInfo extends ProtoAdapter<PushSettingInfo> {
        ProtoAdapter_PushSettingInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, PushSettingInfo.class);
        }

        @Override
        public int encodedSize(PushSettingInfo value) {
            // For example, sound=1 with no other fields takes 2 bytes: one byte for the tag-1
            // varint key and one byte for the value.
            return (value.sound != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.sound) : 0)
                    + (value.shake != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.shake) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PushSettingInfo value) throws IOException {
            if (value.sound != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.sound);
            if (value.shake != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.shake);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PushSettingInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Unknown tags are saved rather than dropped, and if a tag repeats, its last value
            // replaces the earlier one.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.sound(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.shake(ProtoAdapter.UINT32.decode(reader)); break;
                    default: {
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
        public PushSettingInfo redact(PushSettingInfo value) {
            // Redaction only clears the unknown fields; sound and shake keep their values.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<PushSettingInfo, Builder> {
        public Integer sound;

        public Integer shake;

        public Builder sound(Integer sound) {
            this.sound = sound;
            return this;
        }

        public Builder shake(Integer shake) {
            this.shake = shake;
            return this;
        }

        @Override
        public PushSettingInfo build() {
            // No field is checked, so a message built with nothing set has both fields null and
            // encodes to no bytes beyond any unknown fields.
            return new PushSettingInfo(sound, shake, buildUnknownFields());
        }
    }
}
