/*
 * Holds six optional fields, four unsigned 32-bit integers and two strings, and maps them to and
 * from protobuf bytes through the Wire runtime. Instances are immutable: newBuilder() copies the
 * fields and the unknown-field bytes into a mutable Builder, and build() makes a new instance from
 * it. The nested adapter, published as ADAPTER, sizes and writes the non-null fields in tag order
 * 1 to 6 followed by the unknown bytes. Its decode reads tags until the message ends and routes
 * each one into a Builder. equals, hashCode and toString treat a null field as absent.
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

public final class RechargePayResultAns extends Message<RechargePayResultAns, RechargePayResultAns.Builder> {
    /**
     * One shared adapter serves every instance; each constructor passes it to the base class.
     */
    public static final ProtoAdapter<RechargePayResultAns> ADAPTER = new ProtoAdapter_RechargePayResultAns();

    private static final long serialVersionUID = 0L;

    /**
     * Zero values for each field. The class never applies them itself, so a missing field decodes
     * to null, not to these.
     */
    public static final Integer DEFAULT_RESULT_CODE = 0;

    public static final String DEFAULT_RESULT_STRING = "";

    public static final String DEFAULT_THIRD_PAY_TRADE_NO = "";

    public static final Integer DEFAULT_PAY_STATE = 0;

    public static final Integer DEFAULT_PAY_TYPE = 0;

    public static final Integer DEFAULT_AMOUNT = 0;

    /**
     * Tag 1, a UINT32 varint; null means the field is not sent at all.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer result_code;

    /**
     * Tag 2, written as a length prefix followed by the UTF-8 bytes of the string.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String result_string;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String third_pay_trade_no;

    /**
     * Tag 4, a UINT32 varint. Any Integer is accepted, and a negative one is sent as its unsigned
     * 32-bit value.
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer pay_state;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer pay_type;

    /**
     * Tag 6, a UINT32 varint. For example, 300 needs two varint bytes (300 ≥ 128), so with its
     * one-byte key the field costs 3 bytes.
     */
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer amount;

    public RechargePayResultAns(Integer result_code, String result_string, String third_pay_trade_no, Integer pay_state, Integer pay_type, Integer amount) {
        // Form without unknown fields, for creating a result directly in code.
        this(result_code, result_string, third_pay_trade_no, pay_state, pay_type, amount, ByteString.EMPTY);
    }

    public RechargePayResultAns(Integer result_code, String result_string, String third_pay_trade_no, Integer pay_state, Integer pay_type, Integer amount, ByteString unknownFields) {
        // The base Message stores the unknown bytes, so tags other than 1 to 6 read by decode are
        // written back out by encode.
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.third_pay_trade_no = third_pay_trade_no;
        this.pay_state = pay_state;
        this.pay_type = pay_type;
        this.amount = amount;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        builder.third_pay_trade_no = third_pay_trade_no;
        builder.pay_state = pay_state;
        builder.pay_type = pay_type;
        builder.amount = amount;
        // Carrying the unknown fields over keeps unrecognised tags when the copy is rebuilt.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RechargePayResultAns)) return false;
        RechargePayResultAns o = (RechargePayResultAns) other;
        // The unknown bytes are compared first, then each field null-safely. Two results differing
        // only in an unrecognised tag are therefore unequal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(third_pay_trade_no, o.third_pay_trade_no)
                && Internal.equals(pay_state, o.pay_state)
                && Internal.equals(pay_type, o.pay_type)
                && Internal.equals(amount, o.amount);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, with 0 meaning not yet computed. This is sound
        // only because every field is final.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Running value times 37 plus each field's hash, null contributing 0. If only amount =
            // 5 is set, the last step adds 5 to 37 times the value before it.
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            result = result * 37 + (third_pay_trade_no != null ? third_pay_trade_no.hashCode() : 0);
            result = result * 37 + (pay_state != null ? pay_state.hashCode() : 0);
            result = result * 37 + (pay_type != null ? pay_type.hashCode() : 0);
            result = result * 37 + (amount != null ? amount.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (result_code != null) builder.append(", result_code=").append(result_code);
        if (result_string != null) builder.append(", result_string=").append(result_string);
        if (third_pay_trade_no != null) builder.append(", third_pay_trade_no=").append(third_pay_trade_no);
        if (pay_state != null) builder.append(", pay_state=").append(pay_state);
        if (pay_type != null) builder.append(", pay_type=").append(pay_type);
        if (amount != null) builder.append(", amount=").append(amount);
        // Swapping the first two characters replaces the leading ", " with the class name. With
        // every field null the text is RechargePayResultAns{}.
        return builder.replace(0, 2, "RechargePayResultAns{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<RechargePayResultAns, Builder> {
        /**
         * Public mutable fields with no checks. Setting one to null removes it from the next
         * build's encoding.
         */
        public Integer result_code;

        public String result_string;

        public String third_pay_trade_no;

        public Integer pay_state;

        public Integer pay_type;

        public Integer amount;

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

        public Builder third_pay_trade_no(String third_pay_trade_no) {
            this.third_pay_trade_no = third_pay_trade_no;
            return this;
        }

        public Builder pay_state(Integer pay_state) {
            this.pay_state = pay_state;
            return this;
        }

        public Builder pay_type(Integer pay_type) {
            this.pay_type = pay_type;
            return this;
        }

        public Builder amount(Integer amount) {
            this.amount = amount;
            return this;
        }

        @Override
        public RechargePayResultAns build() {
            // Each build creates a new immutable instance, so the builder can be changed and built
            // again without affecting earlier results.
            return new RechargePayResultAns(result_code, result_string, third_pay_trade_no, pay_state, pay_type, amount, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_RechargePayResultAns extends ProtoAdapter<RechargePayResultAns> {
        ProtoAdapter_RechargePayResultAns() {
            // Length-delimited framing applies when this message is embedded inside another
            // message.
            super(FieldEncoding.LENGTH_DELIMITED, RechargePayResultAns.class);
        }

        @Override
        public int encodedSize(RechargePayResultAns value) {
            // Must agree exactly with encode, since Wire relies on it for length prefixes.
            // result_code = 0 still costs 2 bytes when non-null, because only null fields are
            // skipped, not zero values.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + (value.third_pay_trade_no != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.third_pay_trade_no) : 0)
                    + (value.pay_state != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.pay_state) : 0)
                    + (value.pay_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.pay_type) : 0)
                    + (value.amount != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.amount) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, RechargePayResultAns value) throws IOException {
            // Writes the known fields in ascending tag order, then the preserved unknown bytes
            // last.
            if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.third_pay_trade_no != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.third_pay_trade_no);
            if (value.pay_state != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.pay_state);
            if (value.pay_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.pay_type);
            if (value.amount != null) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.amount);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public RechargePayResultAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage is returned to endMessage once the loop finishes,
            // closing this message's scope in the reader.
            long token = reader.beginMessage();
            // The loop ends when nextTag yields -1. A repeated tag overwrites the earlier value
            // through its setter.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.third_pay_trade_no(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.pay_state(ProtoAdapter.UINT32.decode(reader)); break;
                    case 5: builder.pay_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 6: builder.amount(ProtoAdapter.UINT32.decode(reader)); break;
                    default: {
                        // For an unknown tag, its wire encoding is peeked and read raw, then kept
                        // as an unknown field so nothing is lost on re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // Fields whose tags never arrived remain null in the built result.
            return builder.build();
        }

        @Override
        public RechargePayResultAns redact(RechargePayResultAns value) {
            // Only the unknown fields are removed. All six known values pass through unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
