/*
 * An immutable Wire protobuf message carrying a return code, its text form and opaque attached
 * bytes, used as the reply to a message acknowledgement. Callers set values on the nested Builder
 * and call build(), or use newBuilder() to copy an existing instance for changes. ADAPTER, the
 * private adapter handed to the superclass, serializes non-null fields in tag order followed by
 * retained unknown bytes, and parses input by routing each tag to a Builder setter.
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
 * 客户端发送消息ACK应答结果
 */
public final class ClientSendMsgAckToServerAns extends Message<ClientSendMsgAckToServerAns, ClientSendMsgAckToServerAns.Builder> {
    public static final ProtoAdapter<ClientSendMsgAckToServerAns> ADAPTER = new ProtoAdapter_ClientSendMsgAckToServerAns();

    private static final long serialVersionUID = 0L;

    /**
     * Decode and the constructors leave absent fields null; these DEFAULT_ constants are never
     * substituted in this class.
     */
    public static final Integer DEFAULT_RESULT_CODE = 0;

    public static final String DEFAULT_RESULT_STRING = "";

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    /**
     * 返回码
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer result_code;

    /**
     * 返回码的字符串表示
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

    /**
     * Supplies an empty unknown-field set, so encoding writes only the three declared fields.
     */
    public ClientSendMsgAckToServerAns(Integer result_code, String result_string, ByteString attach_data) {
        this(result_code, result_string, attach_data, ByteString.EMPTY);
    }

    public ClientSendMsgAckToServerAns(Integer result_code, String result_string, ByteString attach_data, ByteString unknownFields) {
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
        // Unknown fields are copied too, so a re-encoded edit still contains tags this class
        // cannot interpret.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ClientSendMsgAckToServerAns)) return false;
        ClientSendMsgAckToServerAns o = (ClientSendMsgAckToServerAns) other;
        // Extra unknown bytes make otherwise identical acks unequal; Internal.equals lets two null
        // fields match.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // Cached after the first computation in the hashCode field from Message; only a true hash
        // of 0 escapes the cache and is recomputed each time.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Three folding steps yield ((u*37 + c)*37 + s)*37 + a, where u is the unknown-field
            // hash and c, s, a are field hashes or 0 when null.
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
        // The leading ", " of the first present field is replaced below by the class name and
        // brace; result_code 0 with result_string "ok" prints
        // ClientSendMsgAckToServerAns{result_code=0, result_string=ok}.
        if (result_code != null) builder.append(", result_code=").append(result_code);
        if (result_string != null) builder.append(", result_string=").append(result_string);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        return builder.replace(0, 2, "ClientSendMsgAckToServerAns{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ClientSendMsgAckToServerAns, Builder> {
        public Integer result_code;

        public String result_string;

        public ByteString attach_data;

        public Builder() {
        }

        /**
         * 返回码
         */
        public Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }

        /**
         * 返回码的字符串表示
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
        public ClientSendMsgAckToServerAns build() {
            return new ClientSendMsgAckToServerAns(result_code, result_string, attach_data, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ClientSendMsgAckToServerAns extends ProtoAdapter<ClientSendMsgAckToServerAns> {
        ProtoAdapter_ClientSendMsgAckToServerAns() {
            super(FieldEncoding.LENGTH_DELIMITED, ClientSendMsgAckToServerAns.class);
        }

        @Override
        public int encodedSize(ClientSendMsgAckToServerAns value) {
            // Sizes are computed the same way encode writes: result_code 200 costs 1 key byte plus
            // 2 varint bytes, and tag 32 costs a 2-byte key because (32 << 3) | 2 = 258 is above
            // 127.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ClientSendMsgAckToServerAns value) throws IOException {
            // A field is omitted only when null; a zero code is encoded like any other value.
            if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            // Retained unknown fields are appended after the known ones.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ClientSendMsgAckToServerAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessage to close this message's
            // byte range; nextTag signals its end with -1.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // Each setter replaces the previous value, so duplicate tags keep the last
                        // one read.
                        builder.result_code(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.result_string(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default: {
                        // Tags besides 1, 2 and 32 are read raw by wire type and saved as unknown
                        // fields.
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
        public ClientSendMsgAckToServerAns redact(ClientSendMsgAckToServerAns value) {
            // With no redacted fields declared, redaction just drops unknown fields and keeps the
            // three known values.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
