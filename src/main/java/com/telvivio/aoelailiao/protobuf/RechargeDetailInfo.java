/*
 * Holds one recharge detail record of four unsigned 32-bit values and converts it to and from
 * protobuf bytes through the shared ADAPTER. Decoding fills a Builder tag by tag, and build()
 * makes the message; newBuilder() goes the other way to produce an edited copy. A null field means
 * an absent tag: encode skips it, and the DEFAULT_ values are never filled in. Unknown tags are
 * kept as raw bytes and written back after the known fields.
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

public final class RechargeDetailInfo extends Message<RechargeDetailInfo, RechargeDetailInfo.Builder> {
    /**
     * The one adapter for this type; every instance also hands it to Message so that the message
     * can encode itself.
     */
    public static final ProtoAdapter<RechargeDetailInfo> ADAPTER = new ProtoAdapter_RechargeDetailInfo();

    private static final long serialVersionUID = 0L;

    /**
     * 充值申报金额
     */
    public static final Integer DEFAULT_RECHARGE_AMOUNT = 0;

    /**
     * 充值时间
     */
    public static final Integer DEFAULT_RECHARGE_TIME = 0;

    /**
     * 充值记录标识号
     */
    public static final Integer DEFAULT_RECHARGE_ID = 0;

    /**
     * 记录状态
     */
    public static final Integer DEFAULT_STATE = 0;

    /**
     * 充值申报金额
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 1
    )
    public final Integer recharge_amount;

    /**
     * 充值时间
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 2
    )
    public final Integer recharge_time;

    /**
     * 充值记录标识号
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 3
    )
    public final Integer recharge_id;

    /**
     * 记录状态
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 4
    )
    public final Integer state;

    /**
     * Makes a record with no unknown fields; any argument may be null to leave that tag out.
     */
    public RechargeDetailInfo(Integer recharge_amount, Integer recharge_time, Integer recharge_id,
                              Integer state) {
        this(recharge_amount, recharge_time, recharge_id, state, ByteString.EMPTY);
    }

    public RechargeDetailInfo(Integer recharge_amount, Integer recharge_time, Integer recharge_id,
                              Integer state, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.recharge_amount = recharge_amount;
        this.recharge_time = recharge_time;
        this.recharge_id = recharge_id;
        this.state = state;
    }

    @Override
    public Builder newBuilder() {
        // Copies each field and the unknown bytes, so edits made on the builder never reach this
        // message.
        Builder builder = new Builder();
        builder.recharge_amount = recharge_amount;
        builder.recharge_time = recharge_time;
        builder.recharge_id = recharge_id;
        builder.state = state;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RechargeDetailInfo)) return false;
        RechargeDetailInfo o = (RechargeDetailInfo) other;
        // Unknown bytes count too, so records with the same four values but different unrecognised
        // tags are unequal; two null fields compare equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(recharge_amount, o.recharge_amount)
                && Internal.equals(recharge_time, o.recharge_time)
                && Internal.equals(recharge_id, o.recharge_id)
                && Internal.equals(state, o.state);
    }

    @Override
    public int hashCode() {
        // hashCode is a cache field from Message, where 0 means not yet computed, so a hash that
        // really is 0 is recomputed on each call; the fields are final, so the cache stays valid.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, using 0 for null; with
            // all fields null the result is the unknown-field hash times 37 to the fourth power.
            result = result * 37 + (recharge_amount != null ? recharge_amount.hashCode() : 0);
            result = result * 37 + (recharge_time != null ? recharge_time.hashCode() : 0);
            result = result * 37 + (recharge_id != null ? recharge_id.hashCode() : 0);
            result = result * 37 + (state != null ? state.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (recharge_amount != null) builder.append(", recharge_amount=").append(recharge_amount);
        if (recharge_time != null) builder.append(", recharge_time=").append(recharge_time);
        if (recharge_id != null) builder.append(", recharge_id=").append(recharge_id);
        if (state != null) builder.append(", state=").append(state);
        // Every appended field starts with a comma and a space, and replacing the first two
        // characters swaps that pair for the prefix: amount 5 and state 1 give
        // RechargeDetailInfo{recharge_amount=5, state=1}. With no fields set, the builder is
        // empty, the replace end is clamped to 0, and the result is RechargeDetailInfo{}.
        return builder.replace(0, 2, "RechargeDetailInfo{").append('}').toString();
    }

    /**
     * Mutable holder used by decode and newBuilder; its public fields may also be set directly
     * before build().
     */
    public static final class Builder extends Message.Builder<RechargeDetailInfo, Builder> {
        public Integer recharge_amount;

        public Integer recharge_time;

        public Integer recharge_id;

        public Integer state;

        public Builder() {
        }

        /**
         * 充值申报金额
         */
        public Builder recharge_amount(Integer recharge_amount) {
            // Passing null clears the tag, so the built message does not encode it.
            this.recharge_amount = recharge_amount;
            return this;
        }

        /**
         * 充值时间
         */
        public Builder recharge_time(Integer recharge_time) {
            this.recharge_time = recharge_time;
            return this;
        }

        /**
         * 充值记录标识号
         */
        public Builder recharge_id(Integer recharge_id) {
            this.recharge_id = recharge_id;
            return this;
        }

        /**
         * 记录状态
         */
        public Builder state(Integer state) {
            this.state = state;
            return this;
        }

        @Override
        public RechargeDetailInfo build() {
            return new RechargeDetailInfo(recharge_amount, recharge_time, recharge_id, state, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_RechargeDetailInfo extends ProtoAdapter<RechargeDetailInfo> {
        ProtoAdapter_RechargeDetailInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, RechargeDetailInfo.class);
        }

        @Override
        public int encodedSize(RechargeDetailInfo value) {
            // Must match encode byte for byte, because it sizes the length prefix when this record
            // is nested. Example: with only recharge_amount = 300 set, tag 1 takes one key byte
            // plus two varint bytes, 3 in all.
            return (value.recharge_amount != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.recharge_amount) : 0)
                    + (value.recharge_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.recharge_time) : 0)
                    + (value.recharge_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.recharge_id) : 0)
                    + (value.state != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.state) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, RechargeDetailInfo value) throws IOException {
            // Fields are written in tag order and null ones are skipped, so an absent field stays
            // absent after a round trip.
            if (value.recharge_amount != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.recharge_amount);
            if (value.recharge_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.recharge_time);
            if (value.recharge_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.recharge_id);
            if (value.state != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.state);
            // Unknown bytes are appended verbatim, so an unknown tag that sat between known ones
            // comes out last.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public RechargeDetailInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token ties this call to endMessage, which closes the nested message on the
            // reader.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // A repeated tag overwrites the earlier value through the setter, so the last
                    // value read wins.
                    case 1: builder.recharge_amount(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.recharge_time(ProtoAdapter.UINT32.decode(reader)); break;
                    case 3: builder.recharge_id(ProtoAdapter.UINT32.decode(reader)); break;
                    case 4: builder.state(ProtoAdapter.UINT32.decode(reader)); break;
                    default: {
                        // Any other tag is read by its wire type and kept, so re-encoding the
                        // message preserves it.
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
        public RechargeDetailInfo redact(RechargeDetailInfo value) {
            // No field is marked redacted, so all four values stay and only the unknown fields are
            // dropped.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
