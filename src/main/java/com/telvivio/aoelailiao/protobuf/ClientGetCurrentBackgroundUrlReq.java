/*
 * Models a protobuf request with a target id, an integer group flag and an opaque byte payload,
 * encoded and decoded through the Wire library. The static ADAPTER decodes by looping over tags
 * into a Builder and then building an immutable instance, and it encodes by writing the set fields
 * in tag order followed by any preserved unknown bytes. No field uses tag 2, so a tag 2 that
 * arrives on the wire is carried along as an unknown field rather than discarded.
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

public final class ClientGetCurrentBackgroundUrlReq extends Message<ClientGetCurrentBackgroundUrlReq, ClientGetCurrentBackgroundUrlReq.Builder> {
    public static final ProtoAdapter<ClientGetCurrentBackgroundUrlReq> ADAPTER = new ProtoAdapter_ClientGetCurrentBackgroundUrlReq();
    /**
     * Defaults only; the constructors store whatever they receive, so an unset field stays null
     * and is not written.
     */
    public static final Integer DEFAULT_TO_ID = Integer.valueOf(0);
    public static final Integer DEFAULT_IS_GROUP_MSG = Integer.valueOf(0);
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;
    private static final long serialVersionUID = 0;
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        tag = 1
    )
    public final Integer to_id;
    /**
     * Carried as an unsigned integer, not a bool, so this class accepts any value and leaves its
     * meaning to callers.
     */
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        tag = 3
    )
    public final Integer is_group_msg;
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        tag = 32
    )
    public final ByteString attach_data;

    public ClientGetCurrentBackgroundUrlReq(Integer to_id, Integer is_group_msg, ByteString attach_data) {
        this(to_id, is_group_msg, attach_data, ByteString.EMPTY);
    }

    /**
     * ADAPTER is handed to the base class so the message can serialise itself; unknownFields holds
     * the raw bytes of unrecognised tags.
     */
    public ClientGetCurrentBackgroundUrlReq(Integer to_id, Integer is_group_msg, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.to_id = to_id;
        this.is_group_msg = is_group_msg;
        this.attach_data = attach_data;
    }

    /**
     * The builder receives the same field references and unknown bytes, so editing the builder
     * never changes this request.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.to_id = this.to_id;
        builder.is_group_msg = this.is_group_msg;
        builder.attach_data = this.attach_data;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof ClientGetCurrentBackgroundUrlReq)) {
            return false;
        } else {
            ClientGetCurrentBackgroundUrlReq o = (ClientGetCurrentBackgroundUrlReq)other;
            // Every field and the unknown bytes must match; a null field equals only a null field,
            // so a request with to_id unset differs from one whose to_id is 0.
            return !Internal.equals(this.unknownFields(), o.unknownFields())?false:(!Internal.equals(this.to_id, o.to_id)?false:(!Internal.equals(this.is_group_msg, o.is_group_msg)?false:Internal.equals(this.attach_data, o.attach_data)));
        }
    }

    public int hashCode() {
        // The hash is cached in the inherited field after the first call, and because zero marks
        // the hash as not yet computed, a real zero hash is recomputed each time.
        int result = this.hashCode;
        if(result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.to_id != null?this.to_id.hashCode():0);
            result = result * 37 + (this.is_group_msg != null?this.is_group_msg.hashCode():0);
            result = result * 37 + (this.attach_data != null?this.attach_data.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if(this.to_id != null) {
            builder.append(", to_id=");
            builder.append(this.to_id);
        }

        if(this.is_group_msg != null) {
            builder.append(", is_group_msg=");
            builder.append(this.is_group_msg);
        }

        if(this.attach_data != null) {
            builder.append(", attach_data=");
            builder.append(this.attach_data);
        }

        // For example, ", to_id=7, is_group_msg=1" becomes
        // "ClientGetCurrentBackgroundUrlReq{to_id=7, is_group_msg=1}" once the leading ", " is
        // swapped for the prefix.
        return builder.replace(0, 2, "ClientGetCurrentBackgroundUrlReq{").append('}').toString();
    }

    private static final class ProtoAdapter_ClientGetCurrentBackgroundUrlReq extends ProtoAdapter<ClientGetCurrentBackgroundUrlReq> {
        ProtoAdapter_ClientGetCurrentBackgroundUrlReq() {
            super(FieldEncoding.LENGTH_DELIMITED, ClientGetCurrentBackgroundUrlReq.class);
        }

        public int encodedSize(ClientGetCurrentBackgroundUrlReq value) {
            // Must agree with encode byte for byte. With only to_id 7 and is_group_msg 1 set, the
            // size is 2 + 2 = 4 bytes, one key byte and one value byte each; a value above 127
            // needs extra varint bytes.
            return (value.to_id != null?ProtoAdapter.UINT32.encodedSizeWithTag(1, value.to_id):0) + (value.is_group_msg != null?ProtoAdapter.UINT32.encodedSizeWithTag(3, value.is_group_msg):0) + (value.attach_data != null?ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data):0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, ClientGetCurrentBackgroundUrlReq value) throws IOException {
            if(value.to_id != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.to_id);
            }

            if(value.is_group_msg != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.is_group_msg);
            }

            if(value.attach_data != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            }

            // Unknown fields go last, so a decoded tag 2 reappears after the known fields when the
            // request is re-encoded.
            writer.writeBytes(value.unknownFields());
        }

        public ClientGetCurrentBackgroundUrlReq decode(ProtoReader reader) throws IOException {
            ClientGetCurrentBackgroundUrlReq.Builder builder = new ClientGetCurrentBackgroundUrlReq.Builder();
            // beginMessage and endMessage bracket the loop so that reading stops at this message's
            // length.
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if(tag == -1) {
                    break;
                }

                switch(tag) {
                    case 1:
                        builder.to_id(ProtoAdapter.UINT32.decode(reader));
                        break;
                    // Tag 2 has no case and falls through to default.
                    case 3:
                        builder.is_group_msg(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default:
                        // For an unmatched tag the reader reports its wire type, the matching raw
                        // adapter consumes the value, and the builder keeps it under its original
                        // tag.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }

            reader.endMessage(token);
            return builder.build();
        }

        /**
         * No field is marked redacted, so only the unknown fields are removed.
         */
        public ClientGetCurrentBackgroundUrlReq redact(ClientGetCurrentBackgroundUrlReq value) {
            ClientGetCurrentBackgroundUrlReq.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Each setter returns the builder for chaining; build checks nothing, so any field can be left
     * null.
     */
    public static final class Builder extends Message.Builder<ClientGetCurrentBackgroundUrlReq, ClientGetCurrentBackgroundUrlReq.Builder> {
        public Integer to_id;
        public Integer is_group_msg;
        public ByteString attach_data;

        public Builder() {
        }

        public ClientGetCurrentBackgroundUrlReq.Builder to_id(Integer to_id) {
            this.to_id = to_id;
            return this;
        }

        public ClientGetCurrentBackgroundUrlReq.Builder is_group_msg(Integer is_group_msg) {
            this.is_group_msg = is_group_msg;
            return this;
        }

        public ClientGetCurrentBackgroundUrlReq.Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        public ClientGetCurrentBackgroundUrlReq build() {
            return new ClientGetCurrentBackgroundUrlReq(this.to_id, this.is_group_msg, this.attach_data, this.buildUnknownFields());
        }
    }
}
