/*
 * Holds one reply message with a numeric result, a result text, a payment type, an order number,
 * payment info and an opaque byte field, and turns it into and out of protobuf bytes through the
 * Wire library. Values are set on the mutable Builder, frozen by build() into this immutable
 * message, and written or read by the nested adapter exposed as ADAPTER. Decoding goes the other
 * way, from a ProtoReader through a fresh Builder into a new message. Field tags the class does
 * not know are kept as raw unknown fields, so a decode followed by an encode carries them through
 * unchanged.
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

public final class UserRechargeAppointItemAns extends Message<UserRechargeAppointItemAns, UserRechargeAppointItemAns.Builder> {
    private static final long serialVersionUID = 0L;

    /**
     * The one adapter that the constructor passes to the Message base class, and the entry point
     * callers use to encode and decode this type.
     */
    public static final ProtoAdapter<UserRechargeAppointItemAns> ADAPTER = new ProtoAdapter_UserRechargeAppointItemAns();

    /**
     * The DEFAULT_ constants are not substituted anywhere in this class: a field that was never
     * set stays null, and encode then skips it entirely.
     */
    public static final Integer DEFAULT_RESULT_CODE = 0;

    public static final String DEFAULT_RESULT_STRING = "";

    public static final Integer DEFAULT_PAY_TYPE = 0;

    public static final String DEFAULT_RECHARGE_ORDER_NO = "";

    public static final String DEFAULT_PAY_INFO = "";

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    /**
     * UINT32 is held in a signed Integer, so a wire value above 2147483647 reads back as a
     * negative number.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer result_code;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String result_string;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer pay_type;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String recharge_order_no;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String pay_info;

    /**
     * Field number 32 is above 15, so its key (32 << 3 | 2 = 258) takes two varint bytes on the
     * wire instead of one.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public UserRechargeAppointItemAns(Integer result_code, String result_string, Integer pay_type, String recharge_order_no, String pay_info, ByteString attach_data) {
        // Delegates with an empty unknown-fields buffer, for callers that build a message from
        // scratch rather than from decoded input.
        this(result_code, result_string, pay_type, recharge_order_no, pay_info, attach_data, ByteString.EMPTY);
    }

    public UserRechargeAppointItemAns(Integer result_code, String result_string, Integer pay_type, String recharge_order_no, String pay_info, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.pay_type = pay_type;
        this.recharge_order_no = recharge_order_no;
        this.pay_info = pay_info;
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        // Copies every field and the unknown bytes, so newBuilder().build() yields a message equal
        // to this one.
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        builder.pay_type = pay_type;
        builder.recharge_order_no = recharge_order_no;
        builder.pay_info = pay_info;
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserRechargeAppointItemAns)) return false;
        UserRechargeAppointItemAns o = (UserRechargeAppointItemAns) other;
        // Unknown fields are compared too, so two messages whose known fields all match are still
        // unequal if one carried extra tags; Internal.equals treats two nulls as equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(pay_type, o.pay_type)
                && Internal.equals(recharge_order_no, o.recharge_order_no)
                && Internal.equals(pay_info, o.pay_info)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // hash that really comes out as 0 is simply recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each field folds in as result * 37 + hash, with null counting as 0, so field order
            // matters and int overflow just wraps.
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            result = result * 37 + (pay_type != null ? pay_type.hashCode() : 0);
            result = result * 37 + (recharge_order_no != null ? recharge_order_no.hashCode() : 0);
            result = result * 37 + (pay_info != null ? pay_info.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Every present field is appended with a leading ", " separator; the replace below swaps
        // the first two characters for the class name.
        StringBuilder builder = new StringBuilder();
        if (result_code != null) builder.append(", result_code=").append(result_code);
        if (result_string != null) builder.append(", result_string=").append(result_string);
        if (pay_type != null) builder.append(", pay_type=").append(pay_type);
        if (recharge_order_no != null) builder.append(", recharge_order_no=").append(recharge_order_no);
        if (pay_info != null) builder.append(", pay_info=").append(pay_info);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // With only result_code = 0 set this gives "UserRechargeAppointItemAns{result_code=0}";
        // with no fields set the buffer is empty, replace(0, 2) clamps to length 0, and the result
        // is "UserRechargeAppointItemAns{}".
        return builder.replace(0, 2, "UserRechargeAppointItemAns{").append('}').toString();
    }

    /**
     * Mutable and not thread-safe; its public fields and chained setters accept any value,
     * including null, with no checks.
     */
    public static final class Builder extends Message.Builder<UserRechargeAppointItemAns, Builder> {
        public Integer result_code;

        public String result_string;

        public Integer pay_type;

        public String recharge_order_no;

        public String pay_info;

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

        public Builder pay_type(Integer pay_type) {
            this.pay_type = pay_type;
            return this;
        }

        public Builder recharge_order_no(String recharge_order_no) {
            this.recharge_order_no = recharge_order_no;
            return this;
        }

        public Builder pay_info(String pay_info) {
            this.pay_info = pay_info;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public UserRechargeAppointItemAns build() {
            // May be called more than once; each call makes a new message from the current field
            // values and the unknown fields gathered so far.
            return new UserRechargeAppointItemAns(result_code, result_string, pay_type, recharge_order_no, pay_info, attach_data, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserRechargeAppointItemAns extends ProtoAdapter<UserRechargeAppointItemAns> {
        ProtoAdapter_UserRechargeAppointItemAns() {
            // LENGTH_DELIMITED is the encoding this message uses when it is nested inside another
            // message as a field.
            super(FieldEncoding.LENGTH_DELIMITED, UserRechargeAppointItemAns.class);
        }

        @Override
        public int encodedSize(UserRechargeAppointItemAns value) {
            // This sum must match what encode writes byte for byte, so it uses the same null
            // checks and adapters; a field added to one method must be added to the other.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + (value.pay_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.pay_type) : 0)
                    + (value.recharge_order_no != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.recharge_order_no) : 0)
                    + (value.pay_info != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.pay_info) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserRechargeAppointItemAns value) throws IOException {
            // Known fields are written in ascending tag order, and the retained unknown bytes are
            // appended raw afterwards.
            if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.pay_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.pay_type);
            if (value.recharge_order_no != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.recharge_order_no);
            if (value.pay_info != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.pay_info);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserRechargeAppointItemAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessage so the reader can
            // confirm the message ended where its length said.
            long token = reader.beginMessage();
            // nextTag returns -1 once the message's bytes are used up; a tag that appears more
            // than once overwrites the earlier value, so the last one wins.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.pay_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 4: builder.recharge_order_no(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.pay_info(ProtoAdapter.STRING.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        // Unknown tags are read with the adapter for their wire encoding and
                        // stored with that encoding, so they can be written back out in the same
                        // form.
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
        public UserRechargeAppointItemAns redact(UserRechargeAppointItemAns value) {
            Builder builder = value.newBuilder();
            // Only the unknown fields are dropped; no known field here is marked for redaction, so
            // all six values are kept.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
