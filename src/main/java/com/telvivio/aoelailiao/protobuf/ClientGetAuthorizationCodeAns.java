/*
 * Immutable protobuf message holding an unsigned result code, a text description, a nested
 * AuthInfo and opaque attached bytes. Each field may be null, and a null field is left off the
 * wire. The nested adapter converts between the message and protobuf bytes. Decoding fills a
 * Builder and then calls build; newBuilder copies a message back into a Builder so it can be
 * edited. Tags 1, 2, 3 and 32 must match across the annotations, encodedSize, encode and decode,
 * or peers will misread the bytes.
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

public final class ClientGetAuthorizationCodeAns extends Message<ClientGetAuthorizationCodeAns, ClientGetAuthorizationCodeAns.Builder> {
    public static final ProtoAdapter<ClientGetAuthorizationCodeAns> ADAPTER = new ProtoAdapter_ClientGetAuthorizationCodeAns();

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are for callers only; nothing in this class substitutes them, so an unset
     * field stays null.
     */
    public static final Integer DEFAULT_RESULT_CODE = 0;

    public static final String DEFAULT_RESULT_STRING = "";

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    /**
     * 返回结果编码
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer result_code;

    /**
     * 描述信息
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String result_string;

    /**
     * 授权码信息
     */
    @WireField(
            tag = 3,
            adapter = "com.telvivio.aoelailiao.protobuf.AuthInfo#ADAPTER"
    )
    public final AuthInfo auth_info;

    /**
     * 附加信息
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public ClientGetAuthorizationCodeAns(Integer result_code, String result_string, AuthInfo auth_info, ByteString attach_data) {
        this(result_code, result_string, auth_info, attach_data, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the raw bytes of tags this class cannot read, so they survive a decode
     * followed by a re-encode.
     */
    public ClientGetAuthorizationCodeAns(Integer result_code, String result_string, AuthInfo auth_info, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.auth_info = auth_info;
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        builder.auth_info = auth_info;
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ClientGetAuthorizationCodeAns)) return false;
        ClientGetAuthorizationCodeAns o = (ClientGetAuthorizationCodeAns) other;
        // Unknown fields count toward equality, so two answers with equal known fields but
        // different unrecognised bytes are not equal; Internal.equals treats two nulls as equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(auth_info, o.auth_info)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so
        // a hash that really is 0 is recomputed on every call.
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step is previous * 37 plus the field's hash, with null counting as 0; for
            // example, a previous value of 1 and a result_code of 5 give 42.
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            result = result * 37 + (auth_info != null ? auth_info.hashCode() : 0);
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
        if (auth_info != null) builder.append(", auth_info=").append(auth_info);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // Each present field added a leading ", " and replace swaps those two characters for the
        // class name and brace; with every field null the builder is empty, the end is clamped to
        // 0, and the result is ClientGetAuthorizationCodeAns{}.
        return builder.replace(0, 2, "ClientGetAuthorizationCodeAns{").append('}').toString();
    }

    private static final class ProtoAdapter_ClientGetAuthorizationCodeAns extends ProtoAdapter<ClientGetAuthorizationCodeAns> {
        ProtoAdapter_ClientGetAuthorizationCodeAns() {
            super(FieldEncoding.LENGTH_DELIMITED, ClientGetAuthorizationCodeAns.class);
        }

        @Override
        public int encodedSize(ClientGetAuthorizationCodeAns value) {
            // This must agree byte for byte with encode; tags 1 to 3 take a one-byte key, while
            // tag 32 gives key (32 << 3) | 2 = 258, which needs a two-byte varint.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + (value.auth_info != null ? AuthInfo.ADAPTER.encodedSizeWithTag(3, value.auth_info) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ClientGetAuthorizationCodeAns value) throws IOException {
            if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.auth_info != null) AuthInfo.ADAPTER.encodeWithTag(writer, 3, value.auth_info);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ClientGetAuthorizationCodeAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage returns a token marking this message's bounds; nextTag returns -1 at
            // the end, and endMessage must receive the same token.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // An unsigned value above Integer.MAX_VALUE arrives as a negative Integer, so
                    // 4294967295 reads as -1; a repeated tag overwrites the earlier value,
                    // including for auth_info.
                    case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.auth_info(AuthInfo.ADAPTER.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        // Unrecognised tags are read with the raw adapter for their wire type and
                        // kept on the builder, so fields from a newer schema are not rejected.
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
        public ClientGetAuthorizationCodeAns redact(ClientGetAuthorizationCodeAns value) {
            Builder builder = value.newBuilder();
            // The nested AuthInfo is redacted by its own adapter, while the other fields are
            // copied unchanged; unknown fields are dropped because their content cannot be
            // inspected.
            if (builder.auth_info != null) builder.auth_info = AuthInfo.ADAPTER.redact(builder.auth_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<ClientGetAuthorizationCodeAns, Builder> {
        public Integer result_code;

        public String result_string;

        public AuthInfo auth_info;

        public ByteString attach_data;

        public Builder() {
        }

        /**
         * 返回结果编码
         */
        public Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }

        /**
         * 描述信息
         */
        public Builder result_string(String result_string) {
            this.result_string = result_string;
            return this;
        }

        /**
         * 授权码信息
         */
        public Builder auth_info(AuthInfo auth_info) {
            this.auth_info = auth_info;
            return this;
        }

        /**
         * 附加信息
         */
        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public ClientGetAuthorizationCodeAns build() {
            // The constructor does no validation, so any field left unset is null in the built
            // message.
            return new ClientGetAuthorizationCodeAns(result_code, result_string, auth_info, attach_data, buildUnknownFields());
        }
    }
}
