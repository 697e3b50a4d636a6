/*
 * Holds a protobuf message with two unsigned integers (tags 1 and 2) and two strings (tags 3 and
 * 4) and converts it to and from the wire format through the Wire library. The immutable message
 * is made by the nested Builder, which the static ADAPTER also fills while decoding. encodedSize
 * and encode visit the fields in tag order so the reported size matches what is written, and null
 * fields are omitted. Unrecognised tags are kept as raw bytes and written back after the known
 * fields.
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

public final class WithDrawAccountInfo extends Message<WithDrawAccountInfo, WithDrawAccountInfo.Builder> {
    public static final ProtoAdapter<WithDrawAccountInfo> ADAPTER;
    public static final String DEFAULT_ACCOUNT_ID = "";
    public static final String DEFAULT_ACCOUNT_NAME = "";
    /**
     * Zero defaults set in the static block; build and decode never apply them, so an absent id or
     * type stays null, not 0.
     */
    public static final Integer DEFAULT_ID;
    public static final Integer DEFAULT_TYPE;
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String account_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String account_name;
    /**
     * Declared uint32 on the wire but held as a Java Integer, so a value above 2147483647 appears
     * here as a negative number.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 1)
    public final Integer id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 2)
    public final Integer type;

    /**
     * Mutable collector used by decode and newBuilder; setters chain, and build passes the current
     * values and collected unknown fields to the five-argument constructor.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<WithDrawAccountInfo, Builder> {
        public String account_id;
        public String account_name;
        public Integer id;
        public Integer type;

        public Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder account_id(String account_id) {
            this.account_id = account_id;
            return this;
        }

        public Builder account_name(String account_name) {
            this.account_name = account_name;
            return this;
        }

        public WithDrawAccountInfo build() {
            return new WithDrawAccountInfo(this.id, this.type, this.account_id, this.account_name, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_WithDrawAccountInfo extends ProtoAdapter<WithDrawAccountInfo> {
        ProtoAdapter_WithDrawAccountInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, WithDrawAccountInfo.class);
        }

        /**
         * A null field adds 0; a set integer adds a tag byte plus its varint, a set string a tag
         * byte, length varint and UTF-8 bytes. The sum must equal encode's output because it
         * becomes the length prefix. Example: id 1 and type 300 give (1 + 1) + (1 + 2) = 5, as 300
         * needs two varint bytes.
         */
        public int encodedSize(WithDrawAccountInfo value) {
            return ((((value.id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id) : 0)
                    + (value.type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.type) : 0))
                    + (value.account_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.account_id) : 0))
                    + (value.account_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.account_name) : 0))
                    + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, WithDrawAccountInfo value) throws IOException {
            if (value.id != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id);
            }
            if (value.type != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.type);
            }
            if (value.account_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.account_id);
            }
            if (value.account_name != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.account_name);
            }
            // Unknown bytes are written last, so they follow tag 4 on re-encoding regardless of
            // where they sat in the input.
            writer.writeBytes(value.unknownFields());
        }

        public WithDrawAccountInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token must be returned to endMessage once nextTag reports -1, the end of this
            // message's bytes.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            builder.id(ProtoAdapter.UINT32.decode(reader));
                            break;
                        case 2:
                            builder.type(ProtoAdapter.UINT32.decode(reader));
                            break;
                        case 3:
                            builder.account_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 4:
                            builder.account_name(ProtoAdapter.STRING.decode(reader));
                            break;
                        // An unrecognised tag is decoded with the raw adapter for its wire type
                        // and kept; a repeated known tag overwrites the earlier value, so the last
                        // one wins.
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        /**
         * All four declared fields survive, as none is marked redacted; only the unknown-field
         * bytes are cleared.
         */
        public WithDrawAccountInfo redact(WithDrawAccountInfo value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    static {
        // ADAPTER must be set before any constructor runs, since every constructor hands it to the
        // superclass.
        ADAPTER = new ProtoAdapter_WithDrawAccountInfo();
        DEFAULT_ID = Integer.valueOf(0);
        DEFAULT_TYPE = Integer.valueOf(0);
    }

    public WithDrawAccountInfo(Integer id, Integer type, String account_id, String account_name) {
        this(id, type, account_id, account_name, ByteString.EMPTY);
    }

    public WithDrawAccountInfo(Integer id, Integer type, String account_id, String account_name, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.type = type;
        this.account_id = account_id;
        this.account_name = account_name;
    }

    /**
     * Copies the values and unknown fields, so editing the builder cannot change this immutable
     * instance.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = this.id;
        builder.type = this.type;
        builder.account_id = this.account_id;
        builder.account_name = this.account_name;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Unknown fields take part: equal id, type, account_id and account_name with different
     * preserved bytes still compare unequal.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof WithDrawAccountInfo)) {
            return false;
        }
        WithDrawAccountInfo o = (WithDrawAccountInfo) other;
        if (Internal.equals(unknownFields(), o.unknownFields()) && Internal.equals(this.id, o.id) && Internal.equals(this.type, o.type) && Internal.equals(this.account_id, o.account_id) && Internal.equals(this.account_name, o.account_name)) {
            return true;
        }
        return false;
    }

    /**
     * The split into hashCode2, hashCode and hashCode3 equals the usual chain
     * (((u*37+id)*37+type)*37+account_id)*37+account_name, with u the unknown-fields hash and each
     * null field counting as 0. The result is cached in the inherited hashCode field, where 0
     * means not computed, so a true hash of 0 is recomputed every call.
     */
    public int hashCode() {
        int i = 0;
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode;
        int hashCode2 = ((unknownFields().hashCode() * 37) + (this.id != null ? this.id.hashCode() : 0)) * 37;
        if (this.type != null) {
            hashCode = this.type.hashCode();
        } else {
            hashCode = 0;
        }
        int hashCode3 = (this.account_id != null ? this.account_id.hashCode() : 0) * 37;
        if (this.account_name != null) {
            i = this.account_name.hashCode();
        }
        result = ((hashCode2 + hashCode) * 37 * 37) + (hashCode3 + i);
        this.hashCode = result;
        return result;
    }

    /**
     * Each set field carries a leading ", " that replace overwrites with the class prefix: id 5
     * and type 2 give WithDrawAccountInfo{id=5, type=2}, and with every field null the output is
     * WithDrawAccountInfo{}.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.id != null) {
            builder.append(", id=").append(this.id);
        }
        if (this.type != null) {
            builder.append(", type=").append(this.type);
        }
        if (this.account_id != null) {
            builder.append(", account_id=").append(this.account_id);
        }
        if (this.account_name != null) {
            builder.append(", account_name=").append(this.account_name);
        }
        return builder.replace(0, 2, "WithDrawAccountInfo{").append('}').toString();
    }
}
