/*
 * Carries the answer to a pay-order request as an immutable Wire protobuf message, with
 * result_code (field 1, required) plus optional order, payment and attachment fields. Instances
 * come either from the Builder, whose build() rejects a missing result_code, or from the nested
 * adapter, which reads tags into a Builder and finishes with that same build() call. The adapter's
 * encodedSize and encode walk the fields in the same tag order, and both append the preserved
 * unknown-field bytes last. newBuilder copies an instance back into a Builder, and redact uses it
 * to produce its stripped copy.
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

public final class UserGetPayOrderInfoAns extends Message<UserGetPayOrderInfoAns, UserGetPayOrderInfoAns.Builder> {
    /**
     * Shared codec for this type. It is handed to the Message superclass in the constructor and
     * used by callers to encode and decode.
     */
    public static final ProtoAdapter<UserGetPayOrderInfoAns> ADAPTER = new ProtoAdapter_UserGetPayOrderInfoAns();

    private static final long serialVersionUID = 0L;

    /**
     * None of the DEFAULT_ constants is applied by the constructor or by decode. A field absent
     * from the input stays null, so readers must fall back to these values themselves.
     */
    public static final Integer DEFAULT_RESULT_CODE = 0;

    public static final String DEFAULT_RESULT_STRING = "";

    public static final Integer DEFAULT_ORDER_TYPE = 0;

    public static final Integer DEFAULT_PAY_TYPE = 0;

    public static final String DEFAULT_PAY_ORDER_INFO = "";

    public static final String DEFAULT_PAY_ORDER_NO = "";

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    /**
     * 结果代码
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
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
     * 订单类型
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer order_type;

    /**
     * 支付方式
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer pay_type;

    /**
     * 支付订单信息
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String pay_order_info;

    /**
     * 支付订单号
     */
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String pay_order_no;

    /**
     * 附加数据
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    /**
     * Constructor for messages that carry no unknown fields; it delegates with ByteString.EMPTY.
     */
    public UserGetPayOrderInfoAns(Integer result_code, String result_string, Integer order_type, Integer pay_type, String pay_order_info, String pay_order_no, ByteString attach_data) {
        this(result_code, result_string, order_type, pay_type, pay_order_info, pay_order_no, attach_data, ByteString.EMPTY);
    }

    /**
     * Stores the arguments as given, with no null or required-field check. A null result_code is
     * only rejected when the instance is made through Builder.build.
     */
    public UserGetPayOrderInfoAns(Integer result_code, String result_string, Integer order_type, Integer pay_type, String pay_order_info, String pay_order_no, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.order_type = order_type;
        this.pay_type = pay_type;
        this.pay_order_info = pay_order_info;
        this.pay_order_no = pay_order_no;
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        builder.order_type = order_type;
        builder.pay_type = pay_type;
        builder.pay_order_info = pay_order_info;
        builder.pay_order_no = pay_order_no;
        builder.attach_data = attach_data;
        // Unknown fields are carried over so that a rebuilt copy still encodes them. The known
        // fields are shared by reference, not copied.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserGetPayOrderInfoAns)) return false;
        UserGetPayOrderInfoAns o = (UserGetPayOrderInfoAns) other;
        // Unknown fields take part in equality, so two answers with identical known fields but
        // different preserved extra bytes are not equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(order_type, o.order_type)
                && Internal.equals(pay_type, o.pay_type)
                && Internal.equals(pay_order_info, o.pay_order_info)
                && Internal.equals(pay_order_no, o.pay_order_no)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // hashCode is a cached field inherited from Message, and 0 means not yet computed, so a
        // message whose hash really comes out 0 recomputes on each call. Each step is result * 37
        // + the field's hash, with null counting as 0; caching is sound because every field is
        // final.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            result = result * 37 + (order_type != null ? order_type.hashCode() : 0);
            result = result * 37 + (pay_type != null ? pay_type.hashCode() : 0);
            result = result * 37 + (pay_order_info != null ? pay_order_info.hashCode() : 0);
            result = result * 37 + (pay_order_no != null ? pay_order_no.hashCode() : 0);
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
        if (order_type != null) builder.append(", order_type=").append(order_type);
        if (pay_type != null) builder.append(", pay_type=").append(pay_type);
        if (pay_order_info != null) builder.append(", pay_order_info=").append(pay_order_info);
        if (pay_order_no != null) builder.append(", pay_order_no=").append(pay_order_no);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // Each present field is appended with a leading ", ", and replace(0, 2, ...) swaps the
        // first of these for the class name and brace. For example, only result_code=5 gives
        // "UserGetPayOrderInfoAns{result_code=5}". With no field set the buffer is empty, replace
        // clamps its end to 0, and the output is "UserGetPayOrderInfoAns{}".
        return builder.replace(0, 2, "UserGetPayOrderInfoAns{").append('}').toString();
    }

    private static final class ProtoAdapter_UserGetPayOrderInfoAns extends ProtoAdapter<UserGetPayOrderInfoAns> {
        ProtoAdapter_UserGetPayOrderInfoAns() {
            // LENGTH_DELIMITED because a nested message is written as a length prefix followed by
            // its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, UserGetPayOrderInfoAns.class);
        }

        @Override
        public int encodedSize(UserGetPayOrderInfoAns value) {
            // Must count exactly the fields that encode writes, since the length prefix of a
            // nested copy is taken from this sum. Each term is key size plus value size. Tags 1 to
            // 6 need a one-byte key, while tag 32 with wire type 2 gives key (32<<3)|2 = 258,
            // which takes two varint bytes. result_code has no null guard, matching encode.
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + (value.order_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.order_type) : 0)
                    + (value.pay_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.pay_type) : 0)
                    + (value.pay_order_info != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.pay_order_info) : 0)
                    + (value.pay_order_no != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.pay_order_no) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserGetPayOrderInfoAns value) throws IOException {
            // Fields go out in ascending tag order and null ones are skipped. Unknown fields kept
            // from decoding are written back last, unchanged.
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.order_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.order_type);
            if (value.pay_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.pay_type);
            if (value.pay_order_info != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.pay_order_info);
            if (value.pay_order_no != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.pay_order_no);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserGetPayOrderInfoAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessage to close this message's
            // bounds, which lets nested messages be read from one reader.
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message. A tag seen twice calls its setter
            // again, so the last value read wins.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.order_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 4: builder.pay_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 5: builder.pay_order_info(ProtoAdapter.STRING.decode(reader)); break;
                    case 6: builder.pay_order_no(ProtoAdapter.STRING.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    // Unrecognized tags are read with the raw adapter for their wire encoding and
                    // kept on the builder, so re-encoding does not lose them.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // Throws through build() when the input had no tag 1.
            return builder.build();
        }

        @Override
        public UserGetPayOrderInfoAns redact(UserGetPayOrderInfoAns value) {
            // No known field is marked for redaction, so the copy differs from the input only in
            // having no unknown fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable counterpart of the message. Its fields start null and are public, so they can be set
     * directly or through the chaining setters, each of which returns this.
     */
    public static final class Builder extends Message.Builder<UserGetPayOrderInfoAns, Builder> {
        public Integer result_code;

        public String result_string;

        public Integer order_type;

        public Integer pay_type;

        public String pay_order_info;

        public String pay_order_no;

        public ByteString attach_data;

        public Builder() {
        }

        /**
         * 结果代码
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
         * 订单类型
         */
        public Builder order_type(Integer order_type) {
            this.order_type = order_type;
            return this;
        }

        /**
         * 支付方式
         */
        public Builder pay_type(Integer pay_type) {
            this.pay_type = pay_type;
            return this;
        }

        /**
         * 支付订单信息
         */
        public Builder pay_order_info(String pay_order_info) {
            this.pay_order_info = pay_order_info;
            return this;
        }

        /**
         * 支付订单号
         */
        public Builder pay_order_no(String pay_order_no) {
            this.pay_order_no = pay_order_no;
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
        public UserGetPayOrderInfoAns build() {
            // Only result_code is required. The exception names the missing field, and no instance
            // is created.
            if (result_code == null) {
                throw Internal.missingRequiredFields(result_code, "result_code");
            }
            return new UserGetPayOrderInfoAns(result_code, result_string, order_type, pay_type, pay_order_info, pay_order_no, attach_data, buildUnknownFields());
        }
    }
}
