/*
 * Carries a reply made of a numeric result_code, a result_string and a pay_string, and converts it
 * to and from protobuf bytes through ADAPTER. Decoding fills a Builder whose build() makes the
 * message, and newBuilder() copies a message back for editing. Null fields mean absent tags and
 * are neither encoded nor printed; the DEFAULT_ constants are never applied. Unknown tags travel
 * along as raw bytes.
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

public final class RechargePayAns extends Message<RechargePayAns, RechargePayAns.Builder> {
    public static final ProtoAdapter<RechargePayAns> ADAPTER = new ProtoAdapter_RechargePayAns();

    private static final long serialVersionUID = 0L;

    /**
     * These are declared defaults only: a reply with no tag 1 decodes with result_code null, not
     * this value.
     */
    public static final Integer DEFAULT_RESULT_CODE = 0;

    public static final String DEFAULT_RESULT_STRING = "";

    public static final String DEFAULT_PAY_STRING = "";

    /**
     * Unsigned on the wire but a signed Integer in Java, so codes of 2^31 or more read as
     * negative.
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
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 3
    )
    public final String pay_string;

    /**
     * Makes a reply with no unknown fields; each argument may be null to omit its tag.
     */
    public RechargePayAns(Integer result_code, String result_string, String pay_string) {
        this(result_code, result_string, pay_string, ByteString.EMPTY);
    }

    public RechargePayAns(Integer result_code, String result_string, String pay_string,
                          ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.pay_string = pay_string;
    }

    @Override
    public Builder newBuilder() {
        // Copies the three fields and the unknown bytes, so later edits on the builder leave this
        // reply untouched.
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        builder.pay_string = pay_string;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RechargePayAns)) return false;
        RechargePayAns o = (RechargePayAns) other;
        // Equality also needs matching unknown bytes, and a null field equals only another null.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(pay_string, o.pay_string);
    }

    @Override
    public int hashCode() {
        // Reuses Message's cached hash unless it is 0; the first pass folds each field as result *
        // 37 + hash, using 0 for null.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            result = result * 37 + (pay_string != null ? pay_string.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (result_code != null) builder.append(", result_code=").append(result_code);
        if (result_string != null) builder.append(", result_string=").append(result_string);
        if (pay_string != null) builder.append(", pay_string=").append(pay_string);
        // Replacing the first two characters swaps the leading comma and space for the prefix:
        // result_code 0 alone prints RechargePayAns{result_code=0}, and a reply with no fields
        // prints RechargePayAns{}.
        return builder.replace(0, 2, "RechargePayAns{").append('}').toString();
    }

    /**
     * Mutable holder used by decode and newBuilder; its public fields may be set directly.
     */
    public static final class Builder extends Message.Builder<RechargePayAns, Builder> {
        public Integer result_code;

        public String result_string;

        public String pay_string;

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

        public Builder pay_string(String pay_string) {
            this.pay_string = pay_string;
            return this;
        }

        @Override
        public RechargePayAns build() {
            return new RechargePayAns(result_code, result_string, pay_string, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_RechargePayAns extends ProtoAdapter<RechargePayAns> {
        ProtoAdapter_RechargePayAns() {
            super(FieldEncoding.LENGTH_DELIMITED, RechargePayAns.class);
        }

        @Override
        public int encodedSize(RechargePayAns value) {
            // Must equal the number of bytes encode writes, because it sizes the length prefix.
            // Example: result_code 0 plus pay_string ab give 2 bytes for tag 1 and 4 for tag 3, 6
            // in all.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + (value.pay_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.pay_string) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, RechargePayAns value) throws IOException {
            // Only null is skipped, so a result_code of 0 is still written; fields go out in tag
            // order 1 to 3.
            if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.pay_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.pay_string);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public RechargePayAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // A repeated tag is overwritten, so the last value read is kept.
                    case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.pay_string(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Unknown tags are read by their wire type and held for re-encoding.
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
        public RechargePayAns redact(RechargePayAns value) {
            // The result and pay strings are kept; only the unknown fields are removed.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
