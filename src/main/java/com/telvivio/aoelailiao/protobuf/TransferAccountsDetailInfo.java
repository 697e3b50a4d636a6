/*
 * Defines an immutable Wire protobuf message with ten optional fields, eight unsigned 32-bit
 * integers and two strings on tags 1 to 10, and keeps any unknown fields seen on input. The nested
 * adapter turns instances into protobuf bytes and back: decode fills a Builder tag by tag and then
 * calls build, while encode and encodedSize walk the same fields in tag order and skip nulls.
 * newBuilder copies an instance into a mutable Builder so that a changed copy can be built. The
 * static ADAPTER is handed to the base class, and TransferAccountsReq uses it to nest this
 * message.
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

public final class TransferAccountsDetailInfo extends Message<TransferAccountsDetailInfo, TransferAccountsDetailInfo.Builder> {
    /**
     * Single shared adapter, passed to the base class by the full constructor and used by
     * TransferAccountsReq to encode and decode this message under its tag 1.
     */
    public static final ProtoAdapter<TransferAccountsDetailInfo> ADAPTER = new ProtoAdapter_TransferAccountsDetailInfo();
    /**
     * Proto default values; no code here fills them in, so a field absent from the input stays
     * null after decode and build rather than taking these values.
     */
    public static final Integer DEFAULT_TRANSFER_ID = 0;
    public static final Integer DEFAULT_TRANSFER_AMOUNT = 0;
    public static final Integer DEFAULT_TRANSFER_FROM_UID = 0;
    public static final Integer DEFAULT_TRANSFER_TO_UID = 0;
    public static final Integer DEFAULT_TRANSFER_STATE = 0;
    public static final Integer DEFAULT_TRANSFER_CREATE_TIME = 0;
    public static final String DEFAULT_TRANSFER_DESC = "";
    public static final Integer DEFAULT_RECV_TRANSFER_ACOUNT_TIME = 0;
    public static final String DEFAULT_TO_UID_NICKNAME = "";
    public static final Integer DEFAULT_RETURN_TRANSFER_TIME = 0;
    private static final long serialVersionUID = 0L;
    /**
     * Each field is nullable and null means not present, so encode, encodedSize and toString skip
     * it. The UINT32 adapter reads an unsigned 32-bit varint into a Java int, so a wire value
     * above 2147483647 shows up here as a negative Integer.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer transfer_id;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer transfer_amount;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer transfer_from_uid;
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer transfer_to_uid;
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer transfer_state;
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer transfer_create_time;
    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String transfer_desc;
    /**
     * String fields are written as length-delimited UTF-8; an empty string is still present and
     * gets encoded, while null is left out.
     */
    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer recv_transfer_acount_time;
    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String to_uid_nickname;
    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer return_transfer_time;

    /**
     * Convenience constructor that records no unknown fields by passing ByteString.EMPTY.
     */
    public TransferAccountsDetailInfo(Integer transfer_id, Integer transfer_amount, Integer transfer_from_uid, Integer transfer_to_uid, Integer transfer_state, Integer transfer_create_time, String transfer_desc, Integer recv_transfer_acount_time, String to_uid_nickname, Integer return_transfer_time) {
        this(transfer_id, transfer_amount, transfer_from_uid, transfer_to_uid, transfer_state, transfer_create_time, transfer_desc, recv_transfer_acount_time, to_uid_nickname, return_transfer_time, ByteString.EMPTY);
    }

    /**
     * Full constructor used by Builder.build; it stores the references as given with no defaults
     * or checks, so any field argument may be null.
     */
    public TransferAccountsDetailInfo(Integer transfer_id, Integer transfer_amount, Integer transfer_from_uid, Integer transfer_to_uid, Integer transfer_state, Integer transfer_create_time, String transfer_desc, Integer recv_transfer_acount_time, String to_uid_nickname, Integer return_transfer_time, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.transfer_id = transfer_id;
        this.transfer_amount = transfer_amount;
        this.transfer_from_uid = transfer_from_uid;
        this.transfer_to_uid = transfer_to_uid;
        this.transfer_state = transfer_state;
        this.transfer_create_time = transfer_create_time;
        this.transfer_desc = transfer_desc;
        this.recv_transfer_acount_time = recv_transfer_acount_time;
        this.to_uid_nickname = to_uid_nickname;
        this.return_transfer_time = return_transfer_time;
    }

    /**
     * Copies every field reference and the unknown bytes into a fresh Builder, so later changes to
     * the builder do not touch this instance.
     */
    public TransferAccountsDetailInfo.Builder newBuilder() {
        TransferAccountsDetailInfo.Builder builder = new TransferAccountsDetailInfo.Builder();
        builder.transfer_id = this.transfer_id;
        builder.transfer_amount = this.transfer_amount;
        builder.transfer_from_uid = this.transfer_from_uid;
        builder.transfer_to_uid = this.transfer_to_uid;
        builder.transfer_state = this.transfer_state;
        builder.transfer_create_time = this.transfer_create_time;
        builder.transfer_desc = this.transfer_desc;
        builder.recv_transfer_acount_time = this.recv_transfer_acount_time;
        builder.to_uid_nickname = this.to_uid_nickname;
        builder.return_transfer_time = this.return_transfer_time;
        // Carrying the unknown fields over means a decode, newBuilder, build, encode round trip
        // writes unrecognised tags back out.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    /**
     * Value equality over all ten fields plus the unknown bytes, so two messages that differ only
     * in an unrecognised tag are not equal.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof TransferAccountsDetailInfo)) {
            return false;
        } else {
            TransferAccountsDetailInfo o = (TransferAccountsDetailInfo) other;
            // Checks unknown fields first and then each field in tag order, stopping at the first
            // mismatch; Internal.equals counts two nulls as equal and a null against a value as
            // different.
            return !Internal.equals(this.unknownFields(), o.unknownFields()) ? false : (!Internal.equals(this.transfer_id, o.transfer_id) ? false : (!Internal.equals(this.transfer_amount, o.transfer_amount) ? false : (!Internal.equals(this.transfer_from_uid, o.transfer_from_uid) ? false : (!Internal.equals(this.transfer_to_uid, o.transfer_to_uid) ? false : (!Internal.equals(this.transfer_state, o.transfer_state) ? false : (!Internal.equals(this.transfer_create_time, o.transfer_create_time) ? false : (!Internal.equals(this.transfer_desc, o.transfer_desc) ? false : (!Internal.equals(this.recv_transfer_acount_time, o.recv_transfer_acount_time) ? false : (!Internal.equals(this.to_uid_nickname, o.to_uid_nickname) ? false : Internal.equals(this.return_transfer_time, o.return_transfer_time))))))))));
        }
    }

    /**
     * Computes the hash lazily and caches it in the inherited hashCode field; a computed result of
     * 0 looks the same as "not cached", so in that case it is recomputed on every call.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Each step multiplies the running value by 37 and adds the next field's hash, with 0
            // for null; for example a running value of 2 and transfer_id 5 (an Integer hashes to
            // its value) give 2 * 37 + 5 = 79.
            result = result * 37 + (this.transfer_id != null ? this.transfer_id.hashCode() : 0);
            result = result * 37 + (this.transfer_amount != null ? this.transfer_amount.hashCode() : 0);
            result = result * 37 + (this.transfer_from_uid != null ? this.transfer_from_uid.hashCode() : 0);
            result = result * 37 + (this.transfer_to_uid != null ? this.transfer_to_uid.hashCode() : 0);
            result = result * 37 + (this.transfer_state != null ? this.transfer_state.hashCode() : 0);
            result = result * 37 + (this.transfer_create_time != null ? this.transfer_create_time.hashCode() : 0);
            result = result * 37 + (this.transfer_desc != null ? this.transfer_desc.hashCode() : 0);
            result = result * 37 + (this.recv_transfer_acount_time != null ? this.recv_transfer_acount_time.hashCode() : 0);
            result = result * 37 + (this.to_uid_nickname != null ? this.to_uid_nickname.hashCode() : 0);
            result = result * 37 + (this.return_transfer_time != null ? this.return_transfer_time.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    /**
     * Lists only non-null fields, each prefixed by a comma and a space; unknown fields are not
     * shown.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.transfer_id != null) {
            builder.append(", transfer_id=").append(this.transfer_id);
        }

        if (this.transfer_amount != null) {
            builder.append(", transfer_amount=").append(this.transfer_amount);
        }

        if (this.transfer_from_uid != null) {
            builder.append(", transfer_from_uid=").append(this.transfer_from_uid);
        }

        if (this.transfer_to_uid != null) {
            builder.append(", transfer_to_uid=").append(this.transfer_to_uid);
        }

        if (this.transfer_state != null) {
            builder.append(", transfer_state=").append(this.transfer_state);
        }

        if (this.transfer_create_time != null) {
            builder.append(", transfer_create_time=").append(this.transfer_create_time);
        }

        if (this.transfer_desc != null) {
            builder.append(", transfer_desc=").append(this.transfer_desc);
        }

        if (this.recv_transfer_acount_time != null) {
            builder.append(", recv_transfer_acount_time=").append(this.recv_transfer_acount_time);
        }

        if (this.to_uid_nickname != null) {
            builder.append(", to_uid_nickname=").append(this.to_uid_nickname);
        }

        if (this.return_transfer_time != null) {
            builder.append(", return_transfer_time=").append(this.return_transfer_time);
        }

        // Replacing the first two characters swaps the leading ", " for the class name and brace,
        // so ", transfer_id=5, transfer_desc=x" becomes "TransferAccountsDetailInfo{transfer_id=5,
        // transfer_desc=x}"; when every field is null the builder is empty, replace clamps its end
        // index, and the result is "TransferAccountsDetailInfo{}".
        return builder.replace(0, 2, "TransferAccountsDetailInfo{").append('}').toString();
    }

    /**
     * Protobuf binary adapter. encodedSize and encode must agree field for field, because when
     * this message is nested, the enclosing writer uses encodedSize as the length prefix before
     * calling encode.
     */
    private static final class ProtoAdapter_TransferAccountsDetailInfo extends ProtoAdapter<TransferAccountsDetailInfo> {
        ProtoAdapter_TransferAccountsDetailInfo() {
            // LENGTH_DELIMITED is the wire type used when this message is embedded as a field of
            // another message.
            super(FieldEncoding.LENGTH_DELIMITED, TransferAccountsDetailInfo.class);
        }

        /**
         * Adds the tagged size of each non-null field and the raw length of the unknown bytes; for
         * example, transfer_id 5 alone costs one key byte for tag 1 plus one varint byte, 2 bytes
         * in total.
         */
        public int encodedSize(TransferAccountsDetailInfo value) {
            return (value.transfer_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.transfer_id) : 0) + (value.transfer_amount != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.transfer_amount) : 0) + (value.transfer_from_uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.transfer_from_uid) : 0) + (value.transfer_to_uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.transfer_to_uid) : 0) + (value.transfer_state != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.transfer_state) : 0) + (value.transfer_create_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.transfer_create_time) : 0) + (value.transfer_desc != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.transfer_desc) : 0) + (value.recv_transfer_acount_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(8, value.recv_transfer_acount_time) : 0) + (value.to_uid_nickname != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, value.to_uid_nickname) : 0) + (value.return_transfer_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(10, value.return_transfer_time) : 0) + value.unknownFields().size();
        }

        /**
         * Writes the known fields in ascending tag order, skipping nulls.
         */
        public void encode(ProtoWriter writer, TransferAccountsDetailInfo value) throws IOException {
            if (value.transfer_id != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.transfer_id);
            }

            if (value.transfer_amount != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.transfer_amount);
            }

            if (value.transfer_from_uid != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.transfer_from_uid);
            }

            if (value.transfer_to_uid != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.transfer_to_uid);
            }

            if (value.transfer_state != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.transfer_state);
            }

            if (value.transfer_create_time != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.transfer_create_time);
            }

            if (value.transfer_desc != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.transfer_desc);
            }

            if (value.recv_transfer_acount_time != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.recv_transfer_acount_time);
            }

            if (value.to_uid_nickname != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.to_uid_nickname);
            }

            if (value.return_transfer_time != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.return_transfer_time);
            }

            // Unknown fields are held as already-encoded key and value bytes, so they are appended
            // verbatim after the known fields.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads one message, either top level or nested, into a fresh Builder; any field missing
         * from the input stays null.
         */
        public TransferAccountsDetailInfo decode(ProtoReader reader) throws IOException {
            TransferAccountsDetailInfo.Builder builder = new TransferAccountsDetailInfo.Builder();
            // beginMessage and endMessage bracket this message's bytes so that a nested decode
            // hands the reader back to its parent; the token ties the two calls together.
            long token = reader.beginMessage();

            while (true) {
                int tag;
                // nextTag returns -1 at the end of this message; if a tag appears more than once,
                // the later value wins because each setter overwrites.
                while ((tag = reader.nextTag()) != -1) {
                    switch (tag) {
                        case 1:
                            builder.transfer_id(ProtoAdapter.UINT32.decode(reader));
                            break;
                        case 2:
                            builder.transfer_amount(ProtoAdapter.UINT32.decode(reader));
                            break;
                        case 3:
                            builder.transfer_from_uid(ProtoAdapter.UINT32.decode(reader));
                            break;
                        case 4:
                            builder.transfer_to_uid(ProtoAdapter.UINT32.decode(reader));
                            break;
                        case 5:
                            builder.transfer_state(ProtoAdapter.UINT32.decode(reader));
                            break;
                        case 6:
                            builder.transfer_create_time(ProtoAdapter.UINT32.decode(reader));
                            break;
                        case 7:
                            builder.transfer_desc(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 8:
                            builder.recv_transfer_acount_time(ProtoAdapter.UINT32.decode(reader));
                            break;
                        case 9:
                            builder.to_uid_nickname(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 10:
                            builder.return_transfer_time(ProtoAdapter.UINT32.decode(reader));
                            break;
                        // An unrecognised tag is read with the wire type peeked from its key and
                        // stored along with that type, so encode can write it back unchanged.
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }

                reader.endMessage(token);
                return builder.build();
            }
        }

        /**
         * No field here is marked as redacted, so redaction only drops the unknown fields and
         * copies every known value across.
         */
        public TransferAccountsDetailInfo redact(TransferAccountsDetailInfo value) {
            TransferAccountsDetailInfo.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable holder whose public fields and chained setters collect values, nulls included, until
     * build turns them into an immutable message.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<TransferAccountsDetailInfo, TransferAccountsDetailInfo.Builder> {
        public Integer transfer_id;
        public Integer transfer_amount;
        public Integer transfer_from_uid;
        public Integer transfer_to_uid;
        public Integer transfer_state;
        public Integer transfer_create_time;
        public String transfer_desc;
        public Integer recv_transfer_acount_time;
        public String to_uid_nickname;
        public Integer return_transfer_time;

        public Builder() {
        }

        /**
         * Each setter only assigns and returns this so that calls can be chained; decode calls
         * them one tag at a time.
         */
        public TransferAccountsDetailInfo.Builder transfer_id(Integer transfer_id) {
            this.transfer_id = transfer_id;
            return this;
        }

        public TransferAccountsDetailInfo.Builder transfer_amount(Integer transfer_amount) {
            this.transfer_amount = transfer_amount;
            return this;
        }

        public TransferAccountsDetailInfo.Builder transfer_from_uid(Integer transfer_from_uid) {
            this.transfer_from_uid = transfer_from_uid;
            return this;
        }

        public TransferAccountsDetailInfo.Builder transfer_to_uid(Integer transfer_to_uid) {
            this.transfer_to_uid = transfer_to_uid;
            return this;
        }

        public TransferAccountsDetailInfo.Builder transfer_state(Integer transfer_state) {
            this.transfer_state = transfer_state;
            return this;
        }

        public TransferAccountsDetailInfo.Builder transfer_create_time(Integer transfer_create_time) {
            this.transfer_create_time = transfer_create_time;
            return this;
        }

        public TransferAccountsDetailInfo.Builder transfer_desc(String transfer_desc) {
            this.transfer_desc = transfer_desc;
            return this;
        }

        public TransferAccountsDetailInfo.Builder recv_transfer_acount_time(Integer recv_transfer_acount_time) {
            this.recv_transfer_acount_time = recv_transfer_acount_time;
            return this;
        }

        public TransferAccountsDetailInfo.Builder to_uid_nickname(String to_uid_nickname) {
            this.to_uid_nickname = to_uid_nickname;
            return this;
        }

        public TransferAccountsDetailInfo.Builder return_transfer_time(Integer return_transfer_time) {
            this.return_transfer_time = return_transfer_time;
            return this;
        }

        /**
         * Hands the current references and the collected unknown fields to the full constructor;
         * nothing is checked, so unset fields become null.
         */
        public TransferAccountsDetailInfo build() {
            return new TransferAccountsDetailInfo(this.transfer_id, this.transfer_amount, this.transfer_from_uid, this.transfer_to_uid, this.transfer_state, this.transfer_create_time, this.transfer_desc, this.recv_transfer_acount_time, this.to_uid_nickname, this.return_transfer_time, this.buildUnknownFields());
        }
    }
}
