/*
 * Holds the answer to a recharge-list request as an immutable Wire protobuf message with four
 * fields: a result code, a result string, a list of RechargeDetailInfo records and pass-through
 * bytes. The nested Builder collects values, and build() passes them, with any collected unknown
 * fields, to the full constructor, which copies the list into an unmodifiable one. The private
 * adapter sizes, writes and reads the wire form by tags 1, 2, 3 and 32. It keeps fields with other
 * tags as unknown fields, so they survive a decode-then-encode round trip. newBuilder() turns a
 * message back into a builder for edits, and redact() rebuilds through that path.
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
import java.util.List;

import okio.ByteString;

public final class UserGetRechargeListInfoAns extends Message<UserGetRechargeListInfoAns, UserGetRechargeListInfoAns.Builder> {
    public static final ProtoAdapter<UserGetRechargeListInfoAns> ADAPTER = new ProtoAdapter_UserGetRechargeListInfoAns();
    /**
     * These defaults are not applied by the constructors, so a field that was never set stays null
     * rather than taking the value here.
     */
    public static final Integer DEFAULT_RESULT_CODE = 0;
    public static final String DEFAULT_RESULT_STRING = "";
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;
    private static final long serialVersionUID = 0;
    /**
     * 0表示成功， 非0表示失败
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer result_code;

    /**
     * 结果描述字符串， 错误描述等 UTF-8 encoding
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String result_string;

    /**
     * 充值记录信息
     */
    @WireField(
            tag = 3,
            adapter = "com.telvivio.aoelailiao.protobuf.RechargeDetailInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<RechargeDetailInfo> recharge_detail_infos;

    /**
     * 透传字段
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public UserGetRechargeListInfoAns(Integer result_code, String result_string, List<RechargeDetailInfo> recharge_detail_infos, ByteString attach_data) {
        // For callers with no unrecognized data; delegates with an empty unknown-field set.
        this(result_code, result_string, recharge_detail_infos, attach_data, ByteString.EMPTY);
    }

    public UserGetRechargeListInfoAns(Integer result_code, String result_string, List<RechargeDetailInfo> recharge_detail_infos, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        // Copies into an unmodifiable list, so later changes to the builder's or caller's list
        // never reach this message; the name labels any error the copy raises.
        this.recharge_detail_infos = Internal.immutableCopyOf("recharge_detail_infos", recharge_detail_infos);
        this.attach_data = attach_data;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        // Gives the builder its own mutable list, so adding records to it leaves this message's
        // list untouched.
        builder.recharge_detail_infos = Internal.copyOf("recharge_detail_infos", recharge_detail_infos);
        builder.attach_data = attach_data;
        // Carries unknown fields over so a rebuilt message still re-emits them on encode.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserGetRechargeListInfoAns)) return false;
        UserGetRechargeListInfoAns o = (UserGetRechargeListInfoAns) other;
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different unrecognized data are not equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(recharge_detail_infos, o.recharge_detail_infos)
                && Internal.equals(attach_data, o.attach_data);
    }

    public int hashCode() {
        // Message's hashCode field caches the result, with 0 meaning not yet computed; a message
        // whose hash really is 0 recomputes it on each call and gets the same value, since all
        // fields are final.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            // An empty list hashes to 1 through List.hashCode, the same value used for null, so an
            // empty list and a null list give the same hash.
            result = result * 37 + (recharge_detail_infos != null ? recharge_detail_infos.hashCode() : 1);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (result_code != null) builder.append(", result_code=").append(result_code);
        if (result_string != null) builder.append(", result_string=").append(result_string);
        if (recharge_detail_infos != null) builder.append(", recharge_detail_infos=").append(recharge_detail_infos);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // Each present field was appended with a leading ", ", and replace(0, 2, ...) swaps the
        // first separator for the class name; with only result_code 0 this gives
        // "UserGetRechargeListInfoAns{result_code=0}", and with no fields set it gives
        // "UserGetRechargeListInfoAns{}".
        return builder.replace(0, 2, "UserGetRechargeListInfoAns{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<UserGetRechargeListInfoAns, Builder> {
        public Integer result_code;

        public String result_string;

        public List<RechargeDetailInfo> recharge_detail_infos;

        public ByteString attach_data;

        public Builder() {
            // Starts with an empty mutable list so decode can append records one at a time without
            // a null check.
            recharge_detail_infos = Internal.newMutableList();
        }

        /**
         * 0表示成功， 非0表示失败
         */
        public Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }

        /**
         * 结果描述字符串， 错误描述等 UTF-8 encoding
         */
        public Builder result_string(String result_string) {
            this.result_string = result_string;
            return this;
        }

        /**
         * 充值记录信息
         */
        public Builder recharge_detail_infos(List<RechargeDetailInfo> recharge_detail_infos) {
            // Fails on a list holding null elements; the list is stored by reference, and the copy
            // is made only in build().
            Internal.checkElementsNotNull(recharge_detail_infos);
            this.recharge_detail_infos = recharge_detail_infos;
            return this;
        }

        /**
         * 透传字段
         */
        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        public UserGetRechargeListInfoAns build() {
            // buildUnknownFields() returns whatever addUnknownField gathered, for example during
            // decode.
            return new UserGetRechargeListInfoAns(result_code, result_string, recharge_detail_infos, attach_data, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserGetRechargeListInfoAns extends ProtoAdapter<UserGetRechargeListInfoAns> {
        ProtoAdapter_UserGetRechargeListInfoAns() {
            // LENGTH_DELIMITED because a nested message is written as a length prefix followed by
            // its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, UserGetRechargeListInfoAns.class);
        }

        public int encodedSize(UserGetRechargeListInfoAns value) {
            // This sum must equal exactly what encode writes, because it serves as the length
            // prefix when the message is nested; null fields add 0, and the repeated adapter adds
            // 0 for an empty list.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + RechargeDetailInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.recharge_detail_infos)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, UserGetRechargeListInfoAns value) throws IOException {
            if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.recharge_detail_infos != null)
                RechargeDetailInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.recharge_detail_infos);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            // Unknown fields are appended last as raw bytes that already include their tags.
            writer.writeBytes(value.unknownFields());
        }

        public UserGetRechargeListInfoAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag() returns -1 at the end of this message's bytes.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // For scalar tags a later occurrence overwrites an earlier one, so the
                        // last value in the stream wins.
                        builder.result_code(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.result_string(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        // Each tag-3 occurrence holds one record, so the records are appended in
                        // stream order rather than replaced.
                        builder.recharge_detail_infos.add(RechargeDetailInfo.ADAPTER.decode(reader));
                        break;
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default: {
                        // Reads the wire type of an unrecognized field so that its raw value can
                        // be read with the matching adapter and kept under its tag.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Must be given the token from beginMessage to close this message's scope in the
            // reader.
            reader.endMessage(token);
            return builder.build();
        }

        public UserGetRechargeListInfoAns redact(UserGetRechargeListInfoAns value) {
            Builder builder = value.newBuilder();
            // Each record is redacted by its own adapter; no field of this message is marked
            // redacted, so the code, string and attach_data are kept.
            Internal.redactElements(builder.recharge_detail_infos, RechargeDetailInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
