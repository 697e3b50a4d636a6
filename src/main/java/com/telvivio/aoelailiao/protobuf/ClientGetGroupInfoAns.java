/*
 * Holds the reply to a group-info query: a numeric result code, a text result, an optional nested
 * GroupInfo and opaque attachment bytes, and any of these may be null. The nested adapter converts
 * the message to and from protobuf wire format. Decode fills a Builder tag by tag and build turns
 * it into the immutable message, while newBuilder goes the other way when a copy needs changes.
 * Tags this class does not recognise are kept as raw unknown fields, so re-encoding passes them
 * through, and equality, hashing and size all count them.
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

public final class ClientGetGroupInfoAns extends Message<ClientGetGroupInfoAns, ClientGetGroupInfoAns.Builder> {
    /**
     * One shared codec for this type: the constructor hands it to the superclass, and all encode,
     * size, decode and redact work goes through it.
     */
    public static final ProtoAdapter<ClientGetGroupInfoAns> ADAPTER = new ProtoAdapter_ClientGetGroupInfoAns();
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_RESULT_CODE = 0;
    public static final String DEFAULT_RESULT_STRING = "";
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;
    /**
     * Tag 1 is written as an unsigned varint, and a null value is left off the wire entirely
     * rather than written as 0.
     */
    @WireField(
           adapter = "com.squareup.wire.ProtoAdapter#UINT32",
           tag = 1
       )
       public final Integer result_code;
    @WireField(
           adapter = "com.squareup.wire.ProtoAdapter#STRING",
           tag = 2
       )
       public final String result_string;
    @WireField(
           adapter = "com.telvivio.aoelailiao.protobuf.GroupInfo#ADAPTER",
           tag = 3
       )
       public final GroupInfo group_detail_info;
    /**
     * Tag 32 needs a two-byte key, because (32 << 3) | 2 = 258 is larger than the 127 a single
     * varint byte can hold.
     */
    @WireField(
           adapter = "com.squareup.wire.ProtoAdapter#BYTES",
           tag = 32
       )
       public final ByteString attach_data;
    /**
     * Used for messages created in code, which start with no unknown fields.
     */
    public ClientGetGroupInfoAns(Integer result_code, String result_string, GroupInfo group_detail_info, ByteString attach_data) {
        this(result_code, result_string, group_detail_info, attach_data, ByteString.EMPTY);
    }
    public ClientGetGroupInfoAns(Integer result_code, String result_string, GroupInfo group_detail_info, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.group_detail_info = group_detail_info;
        this.attach_data = attach_data;
    }
    /**
     * Copies every field into a fresh Builder and leaves this instance unchanged. Unknown fields
     * carry over too, so an edited copy still re-encodes them.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        builder.group_detail_info = group_detail_info;
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
    private static final class ProtoAdapter_ClientGetGroupInfoAns extends ProtoAdapter<ClientGetGroupInfoAns> {
        ProtoAdapter_ClientGetGroupInfoAns() {
            super(FieldEncoding.LENGTH_DELIMITED, ClientGetGroupInfoAns.class);
        }
        /**
         * Must count exactly what encode writes, using the same null checks, or the length prefix
         * an enclosing message writes would not match this body. Example: result_code 300 costs 1
         * key byte plus 2 varint bytes, and a 3-byte attach_data costs 2 + 1 + 3 = 6, so the total
         * is 9 with the other fields null.
         */
        @Override
               public int encodedSize(ClientGetGroupInfoAns value) {
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
            + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
            + (value.group_detail_info != null ? GroupInfo.ADAPTER.encodedSizeWithTag(3, value.group_detail_info) : 0)
            + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
            + value.unknownFields().size();
        }
        @Override
               public void encode(ProtoWriter writer, ClientGetGroupInfoAns value) throws IOException {
            if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.group_detail_info != null) GroupInfo.ADAPTER.encodeWithTag(writer, 3, value.group_detail_info);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            // Unknown fields are appended raw after the known ones, so data from a sender with
            // more fields survives a round trip.
            writer.writeBytes(value.unknownFields());
        }
        @Override
               public ClientGetGroupInfoAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token marks where this message ends, so nextTag returns -1 at that boundary.
            // endMessage must then receive the same token.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
                case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
                case 3: builder.group_detail_info(GroupInfo.ADAPTER.decode(reader)); break;
                case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                // Any other tag is read according to its wire type and stored as an unknown field
                // instead of being dropped.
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
               public ClientGetGroupInfoAns redact(ClientGetGroupInfoAns value) {
            // Returns a copy in which the nested GroupInfo is redacted by its own adapter and
            // unknown fields are cleared. The scalar and bytes fields are copied unchanged.
            Builder builder = value.newBuilder();
            if (builder.group_detail_info != null) builder.group_detail_info = GroupInfo.ADAPTER.redact(builder.group_detail_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
    @Override
       public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ClientGetGroupInfoAns)) return false;
        ClientGetGroupInfoAns o = (ClientGetGroupInfoAns) other;
        return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(group_detail_info, o.group_detail_info)
        && Internal.equals(attach_data, o.attach_data);
    }
    @Override
       public int hashCode() {
        // hashCode is a cache field inherited from Message, where 0 means not yet computed. A hash
        // that really comes out as 0 is therefore recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            result = result * 37 + (group_detail_info != null ? group_detail_info.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
    @Override
       public String toString() {
        StringBuilder builder = new StringBuilder();
        if (result_code != null) builder.append(", result_code=").append(result_code);
        if (result_string != null) builder.append(", result_string=").append(result_string);
        if (group_detail_info != null) builder.append(", group_detail_info=").append(group_detail_info);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // Every appended field starts with ", ", so replacing the first two characters swaps that
        // leading separator for the class name. With all fields null the buffer is empty, the
        // replace only inserts the prefix, and the result is ClientGetGroupInfoAns{}.
        return builder.replace(0, 2, "ClientGetGroupInfoAns{").append('}').toString();
    }
    /**
     * Mutable staging object with public fields, filled by decode and by newBuilder. build
     * performs no checks, so every field may remain null.
     */
    public static final class Builder extends Message.Builder<ClientGetGroupInfoAns, Builder> {
        public Integer result_code;
        public String result_string;
        public GroupInfo group_detail_info;
        public ByteString attach_data;
        public Builder() {
        }
        public Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }
        public Builder result_string(String result_string) {
            this.result_string = result_string;
            return this;
        }
        public Builder group_detail_info(GroupInfo group_detail_info) {
            this.group_detail_info = group_detail_info;
            return this;
        }
        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }
        @Override
               public ClientGetGroupInfoAns build() {
            // buildUnknownFields gathers whatever addUnknownField or addUnknownFields collected,
            // and that becomes the new message's unknown data.
            return new ClientGetGroupInfoAns(result_code, result_string, group_detail_info, attach_data, super.buildUnknownFields());
        }
    }
}
