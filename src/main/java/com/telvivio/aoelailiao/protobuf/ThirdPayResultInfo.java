/*
 * Holds the outcome of a third-party payment as an immutable Wire protobuf message with seven
 * optional scalar fields: uint32 values under tags 1, 3, 6 and 7 and strings under tags 2, 4 and
 * 5. Values are gathered in the nested Builder and frozen by build through the full constructor,
 * while newBuilder copies a message back into a Builder for edits. The private adapter exposed as
 * ADAPTER reads and writes the wire form: decode loops over tags into a Builder, and encode and
 * encodedSize test each field for null in the same tag order. Tags it does not know are kept as
 * unknown fields and written back after the known ones.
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

public final class ThirdPayResultInfo extends Message<ThirdPayResultInfo, ThirdPayResultInfo.Builder> {
    /**
     * Every constructor passes this single adapter to Message, which encodes the instance through
     * it.
     */
    public static final ProtoAdapter<ThirdPayResultInfo> ADAPTER = new ProtoAdapter_ThirdPayResultInfo();
    /**
     * These defaults are not applied by build or decode; a field missing from the input stays null
     * rather than becoming 0 or an empty string.
     */
    public static final Integer DEFAULT_RESULT_CODE = 0;
    public static final String DEFAULT_RESULT_STRING = "";
    public static final Integer DEFAULT_PAY_TYPE = 0;
    public static final String DEFAULT_OUT_TRADE_NO = "";
    public static final String DEFAULT_PAY_TRADE_NO = "";
    public static final Integer DEFAULT_AMOUNT = 0;
    public static final Integer DEFAULT_PAY_STATE = 0;
    private static final long serialVersionUID = 0;
    /**
     * 状态码
     */

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer result_code;
    /**
     * 结果信息
     */

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String result_string;

    /**
     * pay_type travels as a uint32, but Java's Integer is signed, so a wire value above 2147483647
     * cannot arrive here as a positive number; the same holds for result_code, amount and
     * pay_state.
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer pay_type;
    /**
     * 本地生产的订单号
     */

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String out_trade_no;
    /**
     * 支付平台生产的订单号
     */

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String pay_trade_no;
    /**
     * 支付金额
     */

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer amount;
    /**
     * 支付状态
     */

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer pay_state;

    public ThirdPayResultInfo(Integer result_code, String result_string, Integer pay_type, String out_trade_no, String pay_trade_no, Integer amount, Integer pay_state) {
        // Delegates with an empty ByteString, so a message built by hand carries no unknown
        // fields.
        this(result_code, result_string, pay_type, out_trade_no, pay_trade_no, amount, pay_state, ByteString.EMPTY);
    }

    public ThirdPayResultInfo(Integer result_code, String result_string, Integer pay_type, String out_trade_no, String pay_trade_no, Integer amount, Integer pay_state, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // All seven values are stored as given, nulls included; no default or range check is
        // applied.
        this.result_code = result_code;
        this.result_string = result_string;
        this.pay_type = pay_type;
        this.out_trade_no = out_trade_no;
        this.pay_trade_no = pay_trade_no;
        this.amount = amount;
        this.pay_state = pay_state;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        builder.pay_type = pay_type;
        builder.out_trade_no = out_trade_no;
        builder.pay_trade_no = pay_trade_no;
        builder.amount = amount;
        builder.pay_state = pay_state;
        // Unknown fields are copied into the builder so rebuilding keeps tags this class cannot
        // read.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ThirdPayResultInfo)) return false;
        ThirdPayResultInfo o = (ThirdPayResultInfo) other;
        // Unknown fields are compared first; equal known fields are not enough if one message
        // carried extra tags the other lacked.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(pay_type, o.pay_type)
                && Internal.equals(out_trade_no, o.out_trade_no)
                && Internal.equals(pay_trade_no, o.pay_trade_no)
                && Internal.equals(amount, o.amount)
                && Internal.equals(pay_state, o.pay_state);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result; 0 means not computed, so it is filled on
        // the first call and reused after, since every field is final.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each null field adds 0; with unknown-field hash u and only result_code = 5 set, the
            // value is (u*37+5)*37^6, with int arithmetic wrapping on overflow.
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            result = result * 37 + (pay_type != null ? pay_type.hashCode() : 0);
            result = result * 37 + (out_trade_no != null ? out_trade_no.hashCode() : 0);
            result = result * 37 + (pay_trade_no != null ? pay_trade_no.hashCode() : 0);
            result = result * 37 + (amount != null ? amount.hashCode() : 0);
            result = result * 37 + (pay_state != null ? pay_state.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (result_code != null) builder.append(", result_code=").append(result_code);
        if (result_string != null) builder.append(", result_string=").append(result_string);
        if (pay_type != null) builder.append(", pay_type=").append(pay_type);
        if (out_trade_no != null) builder.append(", out_trade_no=").append(out_trade_no);
        if (pay_trade_no != null) builder.append(", pay_trade_no=").append(pay_trade_no);
        if (amount != null) builder.append(", amount=").append(amount);
        if (pay_state != null) builder.append(", pay_state=").append(pay_state);
        // The leading ", " of the first present field is replaced by the prefix: result_code 0 and
        // amount 100 give ThirdPayResultInfo{result_code=0, amount=100}, and all fields null give
        // ThirdPayResultInfo{}.
        return builder.replace(0, 2, "ThirdPayResultInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_ThirdPayResultInfo extends ProtoAdapter<ThirdPayResultInfo> {
        ProtoAdapter_ThirdPayResultInfo() {
            // LENGTH_DELIMITED means an enclosing message writes this one with a byte-length
            // prefix.
            super(FieldEncoding.LENGTH_DELIMITED, ThirdPayResultInfo.class);
        }

        @Override
        public int encodedSize(ThirdPayResultInfo value) {
            // Must equal the byte count encode writes, because that count becomes the length
            // prefix when this message is nested; both skip exactly the null fields, and unknown
            // fields add their stored size.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + (value.pay_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.pay_type) : 0)
                    + (value.out_trade_no != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.out_trade_no) : 0)
                    + (value.pay_trade_no != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.pay_trade_no) : 0)
                    + (value.amount != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.amount) : 0)
                    + (value.pay_state != null ? ProtoAdapter.UINT32.encodedSizeWithTag(7, value.pay_state) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ThirdPayResultInfo value) throws IOException {
            // Fields go out in tag order 1 to 7 and only when non-null, so an unset field is
            // absent from the output rather than written as zero.
            if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.pay_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.pay_type);
            if (value.out_trade_no != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.out_trade_no);
            if (value.pay_trade_no != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.pay_trade_no);
            if (value.amount != null) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.amount);
            if (value.pay_state != null) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.pay_state);
            // Preserved unknown fields follow the known ones.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ThirdPayResultInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket the read; nextTag returns -1 once this message's
            // bytes are used up.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // A tag seen twice calls its setter twice, so the later value replaces the
                        // earlier one.
                        builder.result_code(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.result_string(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.pay_type(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 4:
                        builder.out_trade_no(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.pay_trade_no(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        builder.amount(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 7:
                        builder.pay_state(ProtoAdapter.UINT32.decode(reader));
                        break;
                    default: {
                        // Any other tag is decoded by the raw adapter for its wire encoding and
                        // kept, so extra fields from the sender survive a decode and re-encode.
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
        public ThirdPayResultInfo redact(ThirdPayResultInfo value) {
            // No field here is redacted, so the copy differs from the input only by losing its
            // unknown fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<ThirdPayResultInfo, Builder> {
        public Integer result_code;
        public String result_string;
        public Integer pay_type;
        public String out_trade_no;
        public String pay_trade_no;
        public Integer amount;
        public Integer pay_state;

        /**
         * All fields start null; there is no list to initialise.
         */
        public Builder() {
        }

        /**
         * 状态码
         */
        public Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }

        /**
         * 结果信息
         */
        public Builder result_string(String result_string) {
            this.result_string = result_string;
            return this;
        }

        /**
         * Setters only store the value and return this for chaining; passing null clears the
         * field.
         */
        public Builder pay_type(Integer pay_type) {
            this.pay_type = pay_type;
            return this;
        }

        /**
         * 本地生产的订单号
         */
        public Builder out_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
            return this;
        }

        /**
         * 支付平台生产的订单号
         */
        public Builder pay_trade_no(String pay_trade_no) {
            this.pay_trade_no = pay_trade_no;
            return this;
        }

        /**
         * 支付金额
         */
        public Builder amount(Integer amount) {
            this.amount = amount;
            return this;
        }

        /**
         * 支付状态
         */
        public Builder pay_state(Integer pay_state) {
            this.pay_state = pay_state;
            return this;
        }

        @Override
        public ThirdPayResultInfo build() {
            // build can be called repeatedly; each call makes a new message from the current
            // values plus the unknown fields gathered so far.
            return new ThirdPayResultInfo(result_code, result_string, pay_type, out_trade_no, pay_trade_no, amount, pay_state, buildUnknownFields());
        }
    }
}
