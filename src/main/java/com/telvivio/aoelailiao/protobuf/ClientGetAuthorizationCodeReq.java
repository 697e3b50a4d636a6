/*
 * Immutable protobuf message carrying three strings (app_id, scope and state) and opaque attached
 * bytes. Each field may be null, and a null field is omitted when encoding. The nested adapter
 * writes non-null fields in tag order and then appends unknown bytes; when reading, it fills a
 * Builder from tags 1, 2, 3 and 32 and keeps any other tag as an unknown field. newBuilder and
 * build move data between the immutable form and the mutable Builder, which lets callers make
 * edited copies.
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

public final class ClientGetAuthorizationCodeReq extends Message<ClientGetAuthorizationCodeReq, ClientGetAuthorizationCodeReq.Builder> {
    public static final ProtoAdapter<ClientGetAuthorizationCodeReq> ADAPTER = new ProtoAdapter_ClientGetAuthorizationCodeReq();

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are not applied by build or decode; a field missing from the input stays
     * null.
     */
    public static final String DEFAULT_APP_ID = "";

    public static final String DEFAULT_SCOPE = "";

    public static final String DEFAULT_STATE = "";

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    /**
     * appId
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String app_id;

    /**
     * 应用授权作用域
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String scope;

    /**
     * 请求状态
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String state;

    /**
     * 附加信息
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public ClientGetAuthorizationCodeReq(String app_id, String scope, String state, ByteString attach_data) {
        this(app_id, scope, state, attach_data, ByteString.EMPTY);
    }

    /**
     * Both constructors store values as given, nulls included; the four-argument form passes no
     * unknown fields.
     */
    public ClientGetAuthorizationCodeReq(String app_id, String scope, String state, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.app_id = app_id;
        this.scope = scope;
        this.state = state;
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.app_id = app_id;
        builder.scope = scope;
        builder.state = state;
        builder.attach_data = attach_data;
        // Carrying over the unknown fields lets an edited copy re-encode without losing tags this
        // class cannot read.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ClientGetAuthorizationCodeReq)) return false;
        ClientGetAuthorizationCodeReq o = (ClientGetAuthorizationCodeReq) other;
        // Unknown bytes take part in equality, so a decoded request that carried extra tags
        // differs from one built by hand with the same strings.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(app_id, o.app_id)
                && Internal.equals(scope, o.scope)
                && Internal.equals(state, o.state)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // The computed hash is stored in the inherited hashCode field; a hash that really is 0 is
        // never treated as cached.
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (app_id != null ? app_id.hashCode() : 0);
            result = result * 37 + (scope != null ? scope.hashCode() : 0);
            result = result * 37 + (state != null ? state.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (app_id != null) builder.append(", app_id=").append(app_id);
        if (scope != null) builder.append(", scope=").append(scope);
        if (state != null) builder.append(", state=").append(state);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // Strings print unquoted, so a value containing ", " or "}" makes the output ambiguous;
        // with every field null the result is ClientGetAuthorizationCodeReq{}.
        return builder.replace(0, 2, "ClientGetAuthorizationCodeReq{").append('}').toString();
    }

    private static final class ProtoAdapter_ClientGetAuthorizationCodeReq extends ProtoAdapter<ClientGetAuthorizationCodeReq> {
        ProtoAdapter_ClientGetAuthorizationCodeReq() {
            super(FieldEncoding.LENGTH_DELIMITED, ClientGetAuthorizationCodeReq.class);
        }

        @Override
        public int encodedSize(ClientGetAuthorizationCodeReq value) {
            // Sizes are key plus length prefix plus payload: an app_id of "abc" costs 1 + 1 + 3 =
            // 5 bytes, and 10 attached bytes under tag 32 cost 2 + 1 + 10 = 13.
            return (value.app_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_id) : 0)
                    + (value.scope != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.scope) : 0)
                    + (value.state != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.state) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ClientGetAuthorizationCodeReq value) throws IOException {
            if (value.app_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_id);
            if (value.scope != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.scope);
            if (value.state != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.state);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            // Unknown fields are written after the known ones, exactly as they were read.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ClientGetAuthorizationCodeReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The loop stops when nextTag returns -1 at the end of this message's bounds; a tag
            // seen twice keeps its last value because each setter simply replaces the field.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.app_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.scope(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.state(ProtoAdapter.STRING.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        // peekFieldEncoding reports the wire type of the unknown tag so that the
                        // matching raw adapter can consume exactly its bytes before the next tag
                        // is read.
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
        public ClientGetAuthorizationCodeReq redact(ClientGetAuthorizationCodeReq value) {
            Builder builder = value.newBuilder();
            // Redaction only drops unknown fields; app_id, scope, state and attach_data are kept
            // as they are.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<ClientGetAuthorizationCodeReq, Builder> {
        /**
         * These fields are public so that newBuilder and redact can assign them directly; the
         * setters below only assign and return this so that calls can be chained.
         */
        public String app_id;

        public String scope;

        public String state;

        public ByteString attach_data;

        public Builder() {
        }

        /**
         * appId
         */
        public Builder app_id(String app_id) {
            this.app_id = app_id;
            return this;
        }

        /**
         * 应用授权作用域
         */
        public Builder scope(String scope) {
            this.scope = scope;
            return this;
        }

        /**
         * 请求状态
         */
        public Builder state(String state) {
            this.state = state;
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
        public ClientGetAuthorizationCodeReq build() {
            // Unknown fields collected by addUnknownField during decode, or copied in by
            // newBuilder, are turned into bytes here.
            return new ClientGetAuthorizationCodeReq(app_id, scope, state, attach_data, buildUnknownFields());
        }
    }
}
