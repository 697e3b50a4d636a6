/*
 * Carries the server's reply to a badge info upload as an immutable Wire protobuf message with a
 * uint32 result_code, a result_string and opaque attach_data in field 32. A Builder, or
 * ADAPTER.decode reading tags into a Builder, produces instances. ADAPTER.encode writes the
 * non-null fields in tag order and then the unknown fields kept from decoding. Unset fields stay
 * null and are not encoded, and the DEFAULT_ constants are never filled in for them.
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

public final class ClientUploadBadgeInfoAns extends Message<ClientUploadBadgeInfoAns, ClientUploadBadgeInfoAns.Builder> {
    /**
     * Shared codec for every instance; the WireField adapter strings name codec fields, so those
     * strings and field names must change together.
     */
    public static final ProtoAdapter<ClientUploadBadgeInfoAns> ADAPTER = new ProtoAdapter_ClientUploadBadgeInfoAns();

    /**
     * Reference values only: an unset result_code or result_string stays null in the message
     * rather than taking these values.
     */
    public static final Integer DEFAULT_RESULT_CODE = 0;

    public static final String DEFAULT_RESULT_STRING = "";

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

    /**
     * Unsigned on the wire but held in a signed Integer, so codes above 2147483647 appear as
     * negative values.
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

    /**
     * Field 32's tag key is (32 << 3) | 2 = 258, a two-byte varint, while tags 1 and 2 need one
     * byte.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            tag = 32
    )
    public final ByteString attach_data;

    public ClientUploadBadgeInfoAns(Integer result_code, String result_string, ByteString attach_data) {
        this(result_code, result_string, attach_data, ByteString.EMPTY);
    }

    /**
     * Keeps each argument as passed, null included, and hands unknownFields to the superclass so
     * encode writes them back out.
     */
    public ClientUploadBadgeInfoAns(Integer result_code, String result_string, ByteString attach_data, ByteString unknownFields) {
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
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        // Unknown fields take part in equality, so two replies with the same code, text and
        // attachment can still differ.
        if (other == this) return true;
        if (!(other instanceof ClientUploadBadgeInfoAns)) return false;
        ClientUploadBadgeInfoAns o = (ClientUploadBadgeInfoAns) other;
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // Cached after the first computation, with 0 meaning not cached. With unknown-field hash
        // h0, result_code 3, result_string null and attach_data null, the result is
        // ((h0*37+3)*37)*37.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each present field starts with ", " and the first two characters become the class name;
        // when every field is null the output is ClientUploadBadgeInfoAns{}.
        StringBuilder builder = new StringBuilder();
        if (result_code != null) builder.append(", result_code=").append(result_code);
        if (result_string != null) builder.append(", result_string=").append(result_string);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        return builder.replace(0, 2, "ClientUploadBadgeInfoAns{").append('}').toString();
    }

    /**
     * Mutable and unchecked; leaving result_code unset yields a message whose result_code is null.
     */
    public static final class Builder extends Message.Builder<ClientUploadBadgeInfoAns, Builder> {
        public Integer result_code;

        public String result_string;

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

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public ClientUploadBadgeInfoAns build() {
            // buildUnknownFields returns whatever addUnknownField gathered during decode, or what
            // newBuilder copied over.
            return new ClientUploadBadgeInfoAns(result_code, result_string, attach_data, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ClientUploadBadgeInfoAns extends ProtoAdapter<ClientUploadBadgeInfoAns> {
        ProtoAdapter_ClientUploadBadgeInfoAns() {
            super(FieldEncoding.LENGTH_DELIMITED, ClientUploadBadgeInfoAns.class);
        }

        @Override
        public int encodedSize(ClientUploadBadgeInfoAns value) {
            // Must stay in step with encode: skipped null fields count 0, and the unknown bytes
            // add their raw length because encode appends them unchanged.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ClientUploadBadgeInfoAns value) throws IOException {
            // Writes tags 1, 2 and 32 in order, then the preserved unknown bytes, so unknown
            // fields move behind the known ones on re-encode.
            if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ClientUploadBadgeInfoAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage confines reading to this message's bytes; nextTag returns -1 at their
            // end, and endMessage must receive the same token.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                // A tag seen twice is set twice, and the later value replaces the earlier.
                switch (tag) {
                    case 1:
                        builder.result_code(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.result_string(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default: {
                        // Fields this schema lacks are decoded by their wire encoding and kept, so
                        // they survive a decode and re-encode.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ClientUploadBadgeInfoAns redact(ClientUploadBadgeInfoAns value) {
            // There is no nested message to redact here, so redaction keeps result_code,
            // result_string and attach_data and only drops the unknown fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
