/*
 * Holds a recharge payment request of six optional fields and converts it to and from protobuf
 * bytes through the Wire runtime. Instances are immutable, so changes go through newBuilder(),
 * which copies every field and the unknown-field bytes into a mutable Builder whose build() makes
 * a fresh instance. The nested adapter, published as ADAPTER, does the serialising. Its
 * encodedSize and encode walk the non-null fields in tag order 1 to 6 and then append the unknown
 * bytes, and its decode feeds each tag it reads into a Builder. equals, hashCode and toString all
 * treat a null field as absent.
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

public final class RechargePayReq extends Message<RechargePayReq, RechargePayReq.Builder> {
    /**
     * Shared adapter handed to the base class by every constructor; it is set during class
     * initialisation, before any instance can exist.
     */
    public static final ProtoAdapter<RechargePayReq> ADAPTER = new ProtoAdapter_RechargePayReq();

    private static final long serialVersionUID = 0L;

    /**
     * The DEFAULT_ values are the protobuf zero values, 0 and the empty string. Nothing in this
     * class substitutes them, so a field left null stays null and is simply not written.
     */
    public static final Integer DEFAULT_PAY_TYPE = 0;

    public static final String DEFAULT_OUT_TRADE_NO = "";

    public static final Integer DEFAULT_TOTAL_FEE = 0;

    public static final String DEFAULT_DESC = "";

    public static final String DEFAULT_CLIENT_IP = "";

    public static final String DEFAULT_OPEN_ID = "";

    /**
     * 支付类型
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer pay_type;

    /**
     * 订单号
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String out_trade_no;

    /**
     * 价格
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer total_fee;

    /**
     * 商品描述
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String desc;

    /**
     * 用户ip
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String client_ip;

    /**
     * openId
     */
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String open_id;

    public RechargePayReq(Integer pay_type, String out_trade_no, Integer total_fee, String desc, String client_ip, String open_id) {
        // Form without unknown fields, for building a request in code rather than decoding one.
        this(pay_type, out_trade_no, total_fee, desc, client_ip, open_id, ByteString.EMPTY);
    }

    public RechargePayReq(Integer pay_type, String out_trade_no, Integer total_fee, String desc, String client_ip, String open_id, ByteString unknownFields) {
        // The base Message keeps the unknown-field bytes, so tags this class does not know survive
        // a decode followed by a re-encode unchanged.
        super(ADAPTER, unknownFields);
        this.pay_type = pay_type;
        this.out_trade_no = out_trade_no;
        this.total_fee = total_fee;
        this.desc = desc;
        this.client_ip = client_ip;
        this.open_id = open_id;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.pay_type = pay_type;
        builder.out_trade_no = out_trade_no;
        builder.total_fee = total_fee;
        builder.desc = desc;
        builder.client_ip = client_ip;
        builder.open_id = open_id;
        // Copying the unknown fields too means that rebuilding from this builder keeps tags
        // outside 1 to 6; without it, an edited copy would lose them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        // Same-reference shortcut. The instanceof test below also makes a null argument return
        // false.
        if (other == this) return true;
        if (!(other instanceof RechargePayReq)) return false;
        RechargePayReq o = (RechargePayReq) other;
        // Internal.equals compares null-safely, so two requests with the same field left null are
        // equal, while null versus an empty string or 0 is unequal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(pay_type, o.pay_type)
                && Internal.equals(out_trade_no, o.out_trade_no)
                && Internal.equals(total_fee, o.total_fee)
                && Internal.equals(desc, o.desc)
                && Internal.equals(client_ip, o.client_ip)
                && Internal.equals(open_id, o.open_id);
    }

    @Override
    public int hashCode() {
        // hashCode is the cache field inherited from Message, where 0 means not yet computed. A
        // message whose real hash is 0 is recomputed on each call, which still gives the same
        // answer because every field is final.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0.
            // For example, if the unknown fields hash to h0 and only pay_type = 1 is set, the
            // value becomes h0*37 + 1 and is then multiplied by 37 five more times.
            result = result * 37 + (pay_type != null ? pay_type.hashCode() : 0);
            result = result * 37 + (out_trade_no != null ? out_trade_no.hashCode() : 0);
            result = result * 37 + (total_fee != null ? total_fee.hashCode() : 0);
            result = result * 37 + (desc != null ? desc.hashCode() : 0);
            result = result * 37 + (client_ip != null ? client_ip.hashCode() : 0);
            result = result * 37 + (open_id != null ? open_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field adds a piece ", name=value", with values printed as they are,
        // client_ip and open_id included.
        if (pay_type != null) builder.append(", pay_type=").append(pay_type);
        if (out_trade_no != null) builder.append(", out_trade_no=").append(out_trade_no);
        if (total_fee != null) builder.append(", total_fee=").append(total_fee);
        if (desc != null) builder.append(", desc=").append(desc);
        if (client_ip != null) builder.append(", client_ip=").append(client_ip);
        if (open_id != null) builder.append(", open_id=").append(open_id);
        // Replacing the first two characters swaps the leading ", " for the class name and brace.
        // When every field is null the builder is empty, replace clamps its end to length 0, and
        // the result is just RechargePayReq{}.
        return builder.replace(0, 2, "RechargePayReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<RechargePayReq, Builder> {
        /**
         * The fields are public and can be assigned directly. Neither they nor the setters check
         * values, so null is allowed and means the field is left out of the encoding.
         */
        public Integer pay_type;

        public String out_trade_no;

        public Integer total_fee;

        public String desc;

        public String client_ip;

        public String open_id;

        public Builder() {
        }

        /**
         * 支付类型
         */
        public Builder pay_type(Integer pay_type) {
            this.pay_type = pay_type;
            return this;
        }

        /**
         * 订单号
         */
        public Builder out_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
            return this;
        }

        /**
         * 价格
         */
        public Builder total_fee(Integer total_fee) {
            this.total_fee = total_fee;
            return this;
        }

        /**
         * 商品描述
         */
        public Builder desc(String desc) {
            this.desc = desc;
            return this;
        }

        /**
         * 用户ip
         */
        public Builder client_ip(String client_ip) {
            this.client_ip = client_ip;
            return this;
        }

        /**
         * openId
         */
        public Builder open_id(String open_id) {
            this.open_id = open_id;
            return this;
        }

        @Override
        public RechargePayReq build() {
            // buildUnknownFields() collects whatever addUnknownField or addUnknownFields supplied,
            // so a decoded or copied message keeps those bytes.
            return new RechargePayReq(pay_type, out_trade_no, total_fee, desc, client_ip, open_id, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_RechargePayReq extends ProtoAdapter<RechargePayReq> {
        ProtoAdapter_RechargePayReq() {
            // LENGTH_DELIMITED is the framing used when this message is nested as a field inside
            // another message.
            super(FieldEncoding.LENGTH_DELIMITED, RechargePayReq.class);
        }

        @Override
        public int encodedSize(RechargePayReq value) {
            // The result must match encode byte for byte, because Wire uses it for a nested
            // message's length prefix. Each present field costs its key plus its value: total_fee
            // = 100 takes 2 bytes (the tag-3 key plus one varint byte, since 100 < 128), and
            // out_trade_no = "ABC" takes 5 (key, length 3, three bytes).
            return (value.pay_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.pay_type) : 0)
                    + (value.out_trade_no != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.out_trade_no) : 0)
                    + (value.total_fee != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.total_fee) : 0)
                    + (value.desc != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.desc) : 0)
                    + (value.client_ip != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.client_ip) : 0)
                    + (value.open_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.open_id) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, RechargePayReq value) throws IOException {
            // Null fields are skipped, so a field never set and a field absent on the wire look
            // the same. Known fields go out in tag order, and the unknown bytes go last.
            if (value.pay_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.pay_type);
            if (value.out_trade_no != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.out_trade_no);
            // total_fee is a boxed Integer written as UINT32, so a negative value goes out as its
            // unsigned 32-bit form in five varint bytes.
            if (value.total_fee != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.total_fee);
            if (value.desc != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.desc);
            if (value.client_ip != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.client_ip);
            if (value.open_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.open_id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public RechargePayReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessage after the loop, which
            // closes this message's scope in the reader.
            long token = reader.beginMessage();
            // nextTag returns -1 once this message's bytes are used up. If a tag appears twice,
            // the setter lets the later value overwrite the earlier one.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.pay_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.out_trade_no(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.total_fee(ProtoAdapter.UINT32.decode(reader)); break;
                    case 4: builder.desc(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.client_ip(ProtoAdapter.STRING.decode(reader)); break;
                    case 6: builder.open_id(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // An unrecognised tag is read with the raw adapter for its wire type and
                        // stored as an unknown field rather than dropped, so re-encoding
                        // reproduces it.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // A tag that never appeared leaves its builder field null, not the matching DEFAULT_
            // value.
            return builder.build();
        }

        @Override
        public RechargePayReq redact(RechargePayReq value) {
            // Redaction here only discards the unknown fields. No known field is cleared, so all
            // six values, client_ip and open_id among them, are kept.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
