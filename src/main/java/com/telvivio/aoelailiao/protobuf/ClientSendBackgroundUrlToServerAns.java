/*
 * Holds the reply to a background-URL setting request as an immutable Wire protobuf message: a
 * numeric result code, its text and opaque attached bytes. The nested Builder gathers values and
 * build() freezes them, while newBuilder() copies an instance back into a Builder for edits. The
 * private adapter, published as ADAPTER and passed to the superclass, encodes non-null fields plus
 * any unknown fields kept from decoding, and decodes by filling a Builder tag by tag.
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

/**
 * 客户端 发送背景图片url设置请求  应答
 */
public final class ClientSendBackgroundUrlToServerAns extends Message<ClientSendBackgroundUrlToServerAns, ClientSendBackgroundUrlToServerAns.Builder> {
    public static final ProtoAdapter<ClientSendBackgroundUrlToServerAns> ADAPTER = new ProtoAdapter_ClientSendBackgroundUrlToServerAns();

    private static final long serialVersionUID = 0L;

    /**
     * The DEFAULT_ constants are not applied by the constructors, the Builder or decode; a field
     * absent from the input stays null.
     */
    public static final Integer DEFAULT_RESULT_CODE = 0;

    public static final String DEFAULT_RESULT_STRING = "";

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    /**
     * 结果码
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer result_code;

    /**
     * 结果码对应的字符串
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String result_string;

    /**
     * 附加数据
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public ClientSendBackgroundUrlToServerAns(Integer result_code, String result_string, ByteString attach_data) {
        this(result_code, result_string, attach_data, ByteString.EMPTY);
    }

    public ClientSendBackgroundUrlToServerAns(Integer result_code, String result_string, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        builder.attach_data = attach_data;
        // Copying unknown fields lets a decode, edit and re-encode round trip keep tags this class
        // does not know.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ClientSendBackgroundUrlToServerAns)) return false;
        ClientSendBackgroundUrlToServerAns o = (ClientSendBackgroundUrlToServerAns) other;
        // Unknown fields count toward equality, so replies with the same code, text and data
        // differ if one carried extra tags; two nulls compare equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field; a computed value of 0 is simply
        // recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // The steps give ((u*37 + c)*37 + s)*37 + a for unknown-field hash u and field hashes
            // c, s, a, with null counting as 0.
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field starts with ", " and the replace below swaps those first two
        // characters for the class name, so result_code 3 alone prints
        // ClientSendBackgroundUrlToServerAns{result_code=3}; with nothing set, replace clamps its
        // end to the empty length and gives ClientSendBackgroundUrlToServerAns{}.
        if (result_code != null) builder.append(", result_code=").append(result_code);
        if (result_string != null) builder.append(", result_string=").append(result_string);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        return builder.replace(0, 2, "ClientSendBackgroundUrlToServerAns{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ClientSendBackgroundUrlToServerAns, Builder> {
        public Integer result_code;

        public String result_string;

        public ByteString attach_data;

        public Builder() {
        }

        /**
         * 结果码
         */
        public Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }

        /**
         * 结果码对应的字符串
         */
        public Builder result_string(String result_string) {
            this.result_string = result_string;
            return this;
        }

        /**
         * 附加数据
         */
        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public ClientSendBackgroundUrlToServerAns build() {
            return new ClientSendBackgroundUrlToServerAns(result_code, result_string, attach_data, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ClientSendBackgroundUrlToServerAns extends ProtoAdapter<ClientSendBackgroundUrlToServerAns> {
        ProtoAdapter_ClientSendBackgroundUrlToServerAns() {
            super(FieldEncoding.LENGTH_DELIMITED, ClientSendBackgroundUrlToServerAns.class);
        }

        @Override
        public int encodedSize(ClientSendBackgroundUrlToServerAns value) {
            // Must equal what encode writes: tag 32 needs a two-byte key since (32 << 3) | 2 = 258
            // exceeds one varint byte, so 5 bytes of attach_data cost 2 + 1 + 5 = 8, while
            // result_code 1 costs 2.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ClientSendBackgroundUrlToServerAns value) throws IOException {
            // Only null fields are skipped; a zero code or empty string is still written.
            if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ClientSendBackgroundUrlToServerAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bound this message's bytes, and nextTag returns -1 once
            // they are consumed.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // A repeated tag calls the setter again, so the last occurrence wins.
                        builder.result_code(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.result_string(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default: {
                        // Any other tag is read raw by its wire type and kept as an unknown field
                        // instead of being dropped.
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
        public ClientSendBackgroundUrlToServerAns redact(ClientSendBackgroundUrlToServerAns value) {
            Builder builder = value.newBuilder();
            // No field is marked redacted, so redaction only strips unknown fields and keeps all
            // three known values.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
