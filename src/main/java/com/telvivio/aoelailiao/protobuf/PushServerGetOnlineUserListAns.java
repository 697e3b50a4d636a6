/*
 * Holds a reply made of a numeric result code, a result text and a repeated list of user ids, with
 * the Wire adapter and builder that turn it into bytes and back. Decoding fills a Builder whose
 * user_id list starts empty and gains one element for each tag-3 entry; build() then passes that
 * list to the constructor, which keeps an immutable copy. newBuilder() copies the list back into a
 * mutable one, so changes made through a builder never reach the message it came from.
 * Unrecognized fields are kept as raw bytes and pass through decode, encode and equals.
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
import java.util.List;

import okio.ByteString;

public final class PushServerGetOnlineUserListAns extends Message<PushServerGetOnlineUserListAns, PushServerGetOnlineUserListAns.Builder> {
    public static final ProtoAdapter<PushServerGetOnlineUserListAns> ADAPTER = new ProtoAdapter_PushServerGetOnlineUserListAns();

    public static final Integer DEFAULT_RESULT_CODE = Integer.valueOf(0);

    public static final String DEFAULT_RESULT_STRING = "";

    private static final long serialVersionUID = 0L;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 1)
    public final Integer result_code;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String result_string;

    /**
     * Since this field is REPEATED but not packed, encode writes one tag-3 entry per id, and
     * decode accepts them one at a time; ids above 2147483647 read back as negative Integers.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.REPEATED, tag = 3)
    public final List<Integer> user_id;

    public PushServerGetOnlineUserListAns(Integer result_code, String result_string, List<Integer> user_id) {
        this(result_code, result_string, user_id, ByteString.EMPTY);
    }

    public PushServerGetOnlineUserListAns(Integer result_code, String result_string, List<Integer> user_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        // Keeping a copy here means that later changes to the list that was passed in, such as the
        // builder's own list, do not change this message.
        this.user_id = Internal.immutableCopyOf("user_id", user_id);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        // The builder gets a mutable copy, so it can add ids while this message's list stays
        // fixed.
        builder.user_id = Internal.copyOf("user_id", user_id);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PushServerGetOnlineUserListAns)) return false;
        PushServerGetOnlineUserListAns o = (PushServerGetOnlineUserListAns) other;
        // The lists are compared in order, so [1, 2] and [2, 1] count as different replies.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(user_id, o.user_id);
    }

    @Override
    public int hashCode() {
        // The hash is cached as in the other messages, with 0 meaning "not computed"; here a null
        // list adds 1 rather than 0, unlike the scalar fields.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            result = result * 37 + (user_id != null ? user_id.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (result_code != null) builder.append(", result_code=").append(result_code);
        if (result_string != null) builder.append(", result_string=").append(result_string);
        if (user_id != null) builder.append(", user_id=").append(user_id);
        // The first ", " is replaced by the class name; for example, result_code=0 and
        // result_string="ok" give "PushServerGetOnlineUserListAns{result_code=0,
        // result_string=ok}".
        return builder.replace(0, 2, "PushServerGetOnlineUserListAns{").append('}').toString();
    }

    private static final class ProtoAdapter_PushServerGetOnlineUserListAns extends ProtoAdapter<PushServerGetOnlineUserListAns> {
        ProtoAdapter_PushServerGetOnlineUserListAns() {
            super(FieldEncoding.LENGTH_DELIMITED, PushServerGetOnlineUserListAns.class);
        }

        @Override
        public int encodedSize(PushServerGetOnlineUserListAns value) {
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + ProtoAdapter.UINT32.asRepeated().encodedSizeWithTag(3, value.user_id)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PushServerGetOnlineUserListAns value) throws IOException {
            if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            // An empty list writes nothing, so decoding those bytes gives an empty list again.
            if (value.user_id != null) ProtoAdapter.UINT32.asRepeated().encodeWithTag(writer, 3, value.user_id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PushServerGetOnlineUserListAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
                    // Each tag-3 entry adds one id to the builder's list, keeping the order they
                    // had on the wire; this works because a new Builder always starts with a
                    // mutable list.
                    case 3: builder.user_id.add(ProtoAdapter.UINT32.decode(reader)); break;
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
        public PushServerGetOnlineUserListAns redact(PushServerGetOnlineUserListAns value) {
            // Only the unknown fields are dropped; result_code, result_string and every user id
            // stay.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<PushServerGetOnlineUserListAns, Builder> {
        public Integer result_code;

        public String result_string;

        public List<Integer> user_id;

        public Builder() {
            // Because the list starts empty and mutable, decode can add ids without a null check,
            // and a reply with no tag-3 entries builds with an empty list rather than null.
            user_id = Internal.newMutableList();
        }

        public Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }

        public Builder result_string(String result_string) {
            this.result_string = result_string;
            return this;
        }

        public Builder user_id(List<Integer> user_id) {
            // A list containing a null element is refused here; the list itself is kept by
            // reference until build() copies it into the message.
            Internal.checkElementsNotNull(user_id);
            this.user_id = user_id;
            return this;
        }

        @Override
        public PushServerGetOnlineUserListAns build() {
            return new PushServerGetOnlineUserListAns(result_code, result_string, user_id, buildUnknownFields());
        }
    }
}
