/*
 * Carries a pay-order request as an immutable Wire protobuf message: a nested PrePayInfo (field
 * 1), pay_type, pay_password, client_ip and attachment bytes. Every field is optional, so
 * Builder.build accepts an empty builder, and a message with no fields and no unknown fields
 * encodes to zero bytes. The nested adapter sizes and writes fields in tag order, delegating field
 * 1 to PrePayInfo.ADAPTER, and decodes by feeding each tag into a Builder. redact goes through
 * newBuilder and also passes the nested PrePayInfo to that type's own redact.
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

public final class UserGetPayOrderInfoReq extends Message<UserGetPayOrderInfoReq, UserGetPayOrderInfoReq.Builder> {
    public static final ProtoAdapter<UserGetPayOrderInfoReq> ADAPTER = new ProtoAdapter_UserGetPayOrderInfoReq();

    private static final long serialVersionUID = 0L;

    /**
     * None of these defaults is applied by the constructor or by decode. A field absent from the
     * input stays null, and readers must substitute the DEFAULT_ value themselves.
     */
    public static final Integer DEFAULT_PAY_TYPE = 0;

    public static final String DEFAULT_PAY_PASSWORD = "";

    public static final String DEFAULT_CLIENT_IP = "";

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    /**
     * 预支付信息
     */
    @WireField(
            tag = 1,
            adapter = "com.telvivio.aoelailiao.protobuf.PrePayInfo#ADAPTER"
    )
    public final PrePayInfo pre_pay_info;

    /**
     * 支付方式
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer pay_type;

    /**
     * 支付密码
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String pay_password;

    /**
     * 客户端ip地址
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String client_ip;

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
    public UserGetPayOrderInfoReq(PrePayInfo pre_pay_info, Integer pay_type, String pay_password, String client_ip, ByteString attach_data) {
        this(pre_pay_info, pay_type, pay_password, client_ip, attach_data, ByteString.EMPTY);
    }

    /**
     * Stores the arguments as given. Nothing in this message is required, so null is accepted for
     * every field.
     */
    public UserGetPayOrderInfoReq(PrePayInfo pre_pay_info, Integer pay_type, String pay_password, String client_ip, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.pre_pay_info = pre_pay_info;
        this.pay_type = pay_type;
        this.pay_password = pay_password;
        this.client_ip = client_ip;
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.pre_pay_info = pre_pay_info;
        builder.pay_type = pay_type;
        builder.pay_password = pay_password;
        builder.client_ip = client_ip;
        builder.attach_data = attach_data;
        // The unknown fields are carried over so that a rebuilt copy re-encodes them. pre_pay_info
        // and the other fields are shared by reference, so the builder holds the same PrePayInfo
        // object.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserGetPayOrderInfoReq)) return false;
        UserGetPayOrderInfoReq o = (UserGetPayOrderInfoReq) other;
        // Unknown fields take part in equality. pre_pay_info is compared through its own equals,
        // so two requests are equal only if their nested infos are too.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(pre_pay_info, o.pre_pay_info)
                && Internal.equals(pay_type, o.pay_type)
                && Internal.equals(pay_password, o.pay_password)
                && Internal.equals(client_ip, o.client_ip)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // hashCode is a cached Message field in which 0 means not yet computed. Each step is
        // result * 37 + the field's hash with null counting 0, and pre_pay_info contributes its
        // own hashCode.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (pre_pay_info != null ? pre_pay_info.hashCode() : 0);
            result = result * 37 + (pay_type != null ? pay_type.hashCode() : 0);
            result = result * 37 + (pay_password != null ? pay_password.hashCode() : 0);
            result = result * 37 + (client_ip != null ? client_ip.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (pre_pay_info != null) builder.append(", pre_pay_info=").append(pre_pay_info);
        if (pay_type != null) builder.append(", pay_type=").append(pay_type);
        if (pay_password != null) builder.append(", pay_password=").append(pay_password);
        if (client_ip != null) builder.append(", client_ip=").append(client_ip);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // The leading ", " of the first present field is replaced by the class name, so a request
        // with only pay_type=1 prints "UserGetPayOrderInfoReq{pay_type=1}". A nested pre_pay_info
        // prints through its own toString.
        return builder.replace(0, 2, "UserGetPayOrderInfoReq{").append('}').toString();
    }

    private static final class ProtoAdapter_UserGetPayOrderInfoReq extends ProtoAdapter<UserGetPayOrderInfoReq> {
        ProtoAdapter_UserGetPayOrderInfoReq() {
            // LENGTH_DELIMITED because a nested message is framed as a length prefix followed by
            // its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, UserGetPayOrderInfoReq.class);
        }

        @Override
        public int encodedSize(UserGetPayOrderInfoReq value) {
            // Must sum the same fields encode writes, because a nested copy's length prefix comes
            // from this value. Field 1's term from PrePayInfo.ADAPTER covers its key, its length
            // varint and its body. Tag 32 with wire type 2 has key (32<<3)|2 = 258, a two-byte
            // varint, while tags 1 to 4 need one byte.
            return (value.pre_pay_info != null ? PrePayInfo.ADAPTER.encodedSizeWithTag(1, value.pre_pay_info) : 0)
                    + (value.pay_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.pay_type) : 0)
                    + (value.pay_password != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.pay_password) : 0)
                    + (value.client_ip != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.client_ip) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserGetPayOrderInfoReq value) throws IOException {
            // Writes present fields in ascending tag order, then appends preserved unknown-field
            // bytes unchanged.
            if (value.pre_pay_info != null) PrePayInfo.ADAPTER.encodeWithTag(writer, 1, value.pre_pay_info);
            if (value.pay_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.pay_type);
            if (value.pay_password != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.pay_password);
            if (value.client_ip != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.client_ip);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserGetPayOrderInfoReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // Pairs with endMessage so that this message's bounds are closed before returning,
            // including when it is itself nested.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // PrePayInfo.ADAPTER reads the nested message within its own length. A second
                    // tag 1 replaces the earlier value through the setter.
                    case 1: builder.pre_pay_info(PrePayInfo.ADAPTER.decode(reader)); break;
                    case 2: builder.pay_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 3: builder.pay_password(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.client_ip(ProtoAdapter.STRING.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    // Unrecognized tags are decoded with the raw adapter for their wire encoding
                    // and stored on the builder, so they survive a decode-encode round trip.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // build() has no required-field check here, so input with no known tags still yields a
            // message.
            return builder.build();
        }

        @Override
        public UserGetPayOrderInfoReq redact(UserGetPayOrderInfoReq value) {
            Builder builder = value.newBuilder();
            // The nested info is redacted only when present, and unknown fields are then dropped
            // from the copy.
            if (builder.pre_pay_info != null) builder.pre_pay_info = PrePayInfo.ADAPTER.redact(builder.pre_pay_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable counterpart of the request. Its public fields start null and can be set directly or
     * through the setters, which return this for chaining.
     */
    public static final class Builder extends Message.Builder<UserGetPayOrderInfoReq, Builder> {
        public PrePayInfo pre_pay_info;

        public Integer pay_type;

        public String pay_password;

        public String client_ip;

        public ByteString attach_data;

        public Builder() {
        }

        /**
         * 预支付信息
         */
        public Builder pre_pay_info(PrePayInfo pre_pay_info) {
            this.pre_pay_info = pre_pay_info;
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
         * 支付密码
         */
        public Builder pay_password(String pay_password) {
            this.pay_password = pay_password;
            return this;
        }

        /**
         * 客户端ip地址
         */
        public Builder client_ip(String client_ip) {
            this.client_ip = client_ip;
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
        public UserGetPayOrderInfoReq build() {
            // Every field may still be null here. buildUnknownFields supplies whatever unknown
            // fields decode or newBuilder added.
            return new UserGetPayOrderInfoReq(pre_pay_info, pay_type, pay_password, client_ip, attach_data, buildUnknownFields());
        }
    }
}
