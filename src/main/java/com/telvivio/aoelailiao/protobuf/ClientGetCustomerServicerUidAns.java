/*
 * Holds an immutable protobuf answer with a result code, a text explaining that code, a customer
 * servicer uid and optional attached bytes, together with the Wire adapter that reads and writes
 * it. Callers either fill a Builder and call build(), or decode bytes through ADAPTER. Decoding
 * feeds each recognized tag into a Builder and keeps every other tag as unknown-field bytes.
 * Encoding writes the non-null fields and then those unknown bytes, so a decode-then-encode round
 * trip keeps fields this class does not read. newBuilder copies an instance back into a Builder so
 * a changed copy can be made.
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

public final class ClientGetCustomerServicerUidAns extends Message<ClientGetCustomerServicerUidAns, ClientGetCustomerServicerUidAns.Builder> {
    public static final ProtoAdapter<ClientGetCustomerServicerUidAns> ADAPTER = new ProtoAdapter_ClientGetCustomerServicerUidAns();

    private static final long serialVersionUID = 0L;

    /**
     * The constructors, builder and adapter here never use these DEFAULT_ constants, so an unset
     * field stays null and is left out on the wire.
     */
    public static final Integer DEFAULT_RESULT_CODE = 0;

    public static final String DEFAULT_RESULT_STRING = "";

    public static final Integer DEFAULT_CUSTOMER_SERVICER_UID = 0;

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    /**
     * Tag numbers, not field names, identify fields on the wire. UINT32 values are held in a Java
     * Integer, so a wire value above 2147483647 reads back as a negative int.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer result_code;

    /**
     * result_string为对result_code的解释描述
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String result_string;

    /**
     * 客服uid
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer customer_servicer_uid;

    /**
     * 附加数据,如果需要
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public ClientGetCustomerServicerUidAns(Integer result_code, String result_string, Integer customer_servicer_uid, ByteString attach_data) {
        // With an empty unknown-fields ByteString, encode appends no extra bytes after the known
        // fields.
        this(result_code, result_string, customer_servicer_uid, attach_data, ByteString.EMPTY);
    }

    public ClientGetCustomerServicerUidAns(Integer result_code, String result_string, Integer customer_servicer_uid, ByteString attach_data, ByteString unknownFields) {
        // Fields are stored exactly as passed, and null is allowed for any of them.
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.customer_servicer_uid = customer_servicer_uid;
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        builder.customer_servicer_uid = customer_servicer_uid;
        builder.attach_data = attach_data;
        // Copying the unknown fields lets a message rebuilt from this builder still emit tags this
        // class does not read.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ClientGetCustomerServicerUidAns)) return false;
        ClientGetCustomerServicerUidAns o = (ClientGetCustomerServicerUidAns) other;
        // Unknown fields take part in equality, so two answers with the same four fields but
        // different extra tags are not equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(customer_servicer_uid, o.customer_servicer_uid)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override public int hashCode() {
        // The hash is cached in the inherited hashCode field, and 0 means not yet computed. A hash
        // that really works out to 0 is recomputed on each call but stays correct.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            result = result * 37 + (customer_servicer_uid != null ? customer_servicer_uid.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each part starts with ", ", and replace(0, 2, ...) turns the first separator into the
        // class prefix. With only result_code=5 set, this gives
        // "ClientGetCustomerServicerUidAns{result_code=5}". With all fields null, replace clips to
        // the empty buffer, giving "ClientGetCustomerServicerUidAns{}".
        if (result_code != null) builder.append(", result_code=").append(result_code);
        if (result_string != null) builder.append(", result_string=").append(result_string);
        if (customer_servicer_uid != null) builder.append(", customer_servicer_uid=").append(customer_servicer_uid);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        return builder.replace(0, 2, "ClientGetCustomerServicerUidAns{").append('}').toString();
    }

    /**
     * A mutable holder with public fields, whose setters return this so calls can be chained
     * before build().
     */
    public static final class Builder extends Message.Builder<ClientGetCustomerServicerUidAns, Builder> {
        public Integer result_code;

        public String result_string;

        public Integer customer_servicer_uid;

        public ByteString attach_data;

        public Builder() {
        }

        public Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }

        /**
         * result_string为对result_code的解释描述
         */
        public Builder result_string(String result_string) {
            this.result_string = result_string;
            return this;
        }

        /**
         * 客服uid
         */
        public Builder customer_servicer_uid(Integer customer_servicer_uid) {
            this.customer_servicer_uid = customer_servicer_uid;
            return this;
        }

        /**
         * 附加数据,如果需要
         */
        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public ClientGetCustomerServicerUidAns build() {
            // buildUnknownFields gathers whatever was added through addUnknownField or
            // addUnknownFields, such as tags the adapter skipped while decoding.
            return new ClientGetCustomerServicerUidAns(result_code, result_string, customer_servicer_uid, attach_data, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ClientGetCustomerServicerUidAns extends ProtoAdapter<ClientGetCustomerServicerUidAns> {
        ProtoAdapter_ClientGetCustomerServicerUidAns() {
            // LENGTH_DELIMITED means that when this message is nested inside another, it is
            // written as a length prefix followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, ClientGetCustomerServicerUidAns.class);
        }

        @Override
        public int encodedSize(ClientGetCustomerServicerUidAns value) {
            // This must equal exactly what encode writes, skipping the same null fields. The key
            // for tag 32 is 32*8+2 = 258, which needs a two-byte varint, while tags 1 to 3 take
            // one byte.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + (value.customer_servicer_uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.customer_servicer_uid) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ClientGetCustomerServicerUidAns value) throws IOException {
            if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.customer_servicer_uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.customer_servicer_uid);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            // Unknown fields are appended raw after the known ones, in the form they were read.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ClientGetCustomerServicerUidAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage limits reading to this message's bytes, and endMessage
            // checks the message was fully consumed.
            long token = reader.beginMessage();
            // nextTag returns -1 once the message's bytes are used up.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // A repeated tag calls the setter again, so the last occurrence wins.
                    case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.customer_servicer_uid(ProtoAdapter.UINT32.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        // The raw value must still be decoded so the reader moves past it. It is
                        // then kept with its tag and encoding so it can be re-emitted.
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
        public ClientGetCustomerServicerUidAns redact(ClientGetCustomerServicerUidAns value) {
            // Redaction here only drops unknown fields, and all four known fields, including
            // attach_data, are kept.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
