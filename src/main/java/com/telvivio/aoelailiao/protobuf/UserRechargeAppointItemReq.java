/*
 * Holds one request message with a payment type, an amount, a client address string and an opaque
 * byte field, and turns it into and out of protobuf bytes using the same Builder and adapter
 * layout as the matching reply type. Callers fill a Builder and call build() to get an immutable
 * message, or decode bytes through ADAPTER, which also fills a Builder. Unset fields stay null and
 * are left out of the encoded bytes rather than written with a zero value. Unrecognised tags
 * survive a decode and encode round trip as raw unknown fields.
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

public final class UserRechargeAppointItemReq extends Message<UserRechargeAppointItemReq, UserRechargeAppointItemReq.Builder> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<UserRechargeAppointItemReq> ADAPTER = new ProtoAdapter_UserRechargeAppointItemReq();

    /**
     * These defaults are published for callers only; the constructor stores null unchanged and
     * does not swap in these values.
     */
    public static final Integer DEFAULT_PAY_TYPE = 0;

    public static final Integer DEFAULT_AMOUNT = 0;

    public static final String DEFAULT_CLIENT_IP = "";

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer pay_type;

    /**
     * amount is an unsigned varint on the wire held in an Integer, so amounts above 2147483647
     * come back negative; as a varint, 100 takes one byte and 300 takes two.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer amount;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String client_ip;

    /**
     * Uses the same field number 32 as the reply's attach_data, with the same two-byte key.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public UserRechargeAppointItemReq(Integer pay_type, Integer amount, String client_ip, ByteString attach_data) {
        // Creates the message with no unknown fields, which is the usual path for messages built
        // in code.
        this(pay_type, amount, client_ip, attach_data, ByteString.EMPTY);
    }

    public UserRechargeAppointItemReq(Integer pay_type, Integer amount, String client_ip, ByteString attach_data, ByteString unknownFields) {
        // The base class keeps the adapter and unknown bytes; the four known fields are stored as
        // given, null included.
        super(ADAPTER, unknownFields);
        this.pay_type = pay_type;
        this.amount = amount;
        this.client_ip = client_ip;
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.pay_type = pay_type;
        builder.amount = amount;
        builder.client_ip = client_ip;
        builder.attach_data = attach_data;
        // The unknown bytes are copied as well as the known fields, so a rebuilt message
        // re-encodes to the same bytes.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserRechargeAppointItemReq)) return false;
        UserRechargeAppointItemReq o = (UserRechargeAppointItemReq) other;
        // All four known fields and the unknown bytes must match; the order of checks only affects
        // speed, not the result.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(pay_type, o.pay_type)
                && Internal.equals(amount, o.amount)
                && Internal.equals(client_ip, o.client_ip)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // Caches the hash after the first call; the message is immutable, so the cached value
        // stays valid.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (pay_type != null ? pay_type.hashCode() : 0);
            result = result * 37 + (amount != null ? amount.hashCode() : 0);
            result = result * 37 + (client_ip != null ? client_ip.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (pay_type != null) builder.append(", pay_type=").append(pay_type);
        if (amount != null) builder.append(", amount=").append(amount);
        if (client_ip != null) builder.append(", client_ip=").append(client_ip);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // Prints fields in tag order with a leading ", " that replace(0, 2, ...) turns into the
        // class name, so amount = 5 alone prints "UserRechargeAppointItemReq{amount=5}".
        return builder.replace(0, 2, "UserRechargeAppointItemReq{").append('}').toString();
    }

    /**
     * Each setter returns this so calls can be chained, for example new
     * Builder().pay_type(1).amount(100).build().
     */
    public static final class Builder extends Message.Builder<UserRechargeAppointItemReq, Builder> {
        public Integer pay_type;

        public Integer amount;

        public String client_ip;

        public ByteString attach_data;

        public Builder() {
        }

        public Builder pay_type(Integer pay_type) {
            this.pay_type = pay_type;
            return this;
        }

        public Builder amount(Integer amount) {
            this.amount = amount;
            return this;
        }

        public Builder client_ip(String client_ip) {
            this.client_ip = client_ip;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public UserRechargeAppointItemReq build() {
            // buildUnknownFields supplies whatever unknown tags were added, such as those gathered
            // during decode.
            return new UserRechargeAppointItemReq(pay_type, amount, client_ip, attach_data, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserRechargeAppointItemReq extends ProtoAdapter<UserRechargeAppointItemReq> {
        ProtoAdapter_UserRechargeAppointItemReq() {
            super(FieldEncoding.LENGTH_DELIMITED, UserRechargeAppointItemReq.class);
        }

        @Override
        public int encodedSize(UserRechargeAppointItemReq value) {
            // A null field adds 0 bytes; for amount = 300 with no other field set, the result is 1
            // key byte plus 2 varint bytes, which is 3.
            return (value.pay_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.pay_type) : 0)
                    + (value.amount != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.amount) : 0)
                    + (value.client_ip != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.client_ip) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserRechargeAppointItemReq value) throws IOException {
            // Each field is written only when non-null, the same condition encodedSize uses, so
            // the size and the written bytes agree.
            if (value.pay_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.pay_type);
            if (value.amount != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.amount);
            if (value.client_ip != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.client_ip);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserRechargeAppointItemReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Fields are accepted in any order on the wire, since each case just sets the matching
            // builder field.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.pay_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.amount(ProtoAdapter.UINT32.decode(reader)); break;
                    case 3: builder.client_ip(ProtoAdapter.STRING.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    // Any tag other than 1, 2, 3 or 32 is kept as an unknown field instead of
                    // being dropped.
                    default: {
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
        public UserRechargeAppointItemReq redact(UserRechargeAppointItemReq value) {
            // Starts from a full copy, then clears only the unknown fields, so pay_type, amount,
            // client_ip and attach_data all pass through unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
