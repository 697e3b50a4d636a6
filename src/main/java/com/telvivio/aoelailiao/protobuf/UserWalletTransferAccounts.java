/*
 * Wire protocol-buffer message that carries one optional nested transfer-detail message under
 * field 1. Instances are immutable. newBuilder copies the field and the unknown fields into a
 * mutable Builder, and build turns that Builder back into a new instance. The private ProtoAdapter
 * sizes, encodes, decodes and redacts the message, and hands the nested field to
 * TransferAccountsDetailInfo.ADAPTER. Fields this class does not recognise are kept as raw bytes,
 * so a decode followed by an encode writes them back out.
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

public final class UserWalletTransferAccounts extends Message<UserWalletTransferAccounts, UserWalletTransferAccounts.Builder> {
    /**
     * The constructors pass this adapter to the superclass, and callers use it to read and write
     * this type; it is set during class initialisation, before any instance can exist.
     */
    public static final ProtoAdapter<UserWalletTransferAccounts> ADAPTER = new ProtoAdapter_UserWalletTransferAccounts();
    private static final long serialVersionUID = 0L;
    /**
     * Field 1 is a length-delimited nested message; null means it was absent, and then encode
     * writes nothing for it.
     */
    @WireField(
            tag = 1,
            adapter = "com.telvivio.aoelailiao.protobuf.TransferAccountsDetailInfo#ADAPTER"
    )
    public final TransferAccountsDetailInfo transfer_detail_info;

    public UserWalletTransferAccounts(TransferAccountsDetailInfo transfer_detail_info) {
        this(transfer_detail_info, ByteString.EMPTY);
    }

    /**
     * build and decode use this form to keep unknown fields; the one-argument form passes
     * ByteString.EMPTY so a hand-built message can equal a decoded one that had no extra fields.
     */
    public UserWalletTransferAccounts(TransferAccountsDetailInfo transfer_detail_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.transfer_detail_info = transfer_detail_info;
    }

    public UserWalletTransferAccounts.Builder newBuilder() {
        UserWalletTransferAccounts.Builder builder = new UserWalletTransferAccounts.Builder();
        builder.transfer_detail_info = this.transfer_detail_info;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof UserWalletTransferAccounts)) {
            return false;
        } else {
            UserWalletTransferAccounts o = (UserWalletTransferAccounts) other;
            // Unknown fields take part in equality, so two messages with the same detail but
            // different extra bytes are not equal.
            return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.transfer_detail_info, o.transfer_detail_info);
        }
    }

    public int hashCode() {
        // The superclass's cached hash slot uses 0 to mean "not yet computed"; a hash that really
        // is 0 is recomputed on each call, and because the fields are final it comes out the same.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.transfer_detail_info != null ? this.transfer_detail_info.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.transfer_detail_info != null) {
            builder.append(", transfer_detail_info=");
            builder.append(this.transfer_detail_info);
        }

        // Each present field is appended with a leading ", ", and replace(0, 2, ...) swaps the
        // first one for the class-name prefix; with no field set the builder is empty, and the
        // result is just UserWalletTransferAccounts{}.
        return builder.replace(0, 2, "UserWalletTransferAccounts{").append('}').toString();
    }

    private static final class ProtoAdapter_UserWalletTransferAccounts extends ProtoAdapter<UserWalletTransferAccounts> {
        ProtoAdapter_UserWalletTransferAccounts() {
            super(FieldEncoding.LENGTH_DELIMITED, UserWalletTransferAccounts.class);
        }

        public int encodedSize(UserWalletTransferAccounts value) {
            // Must match encode exactly: the nested field's tag, length prefix and body, plus the
            // stored unknown-field bytes.
            return (value.transfer_detail_info != null ? TransferAccountsDetailInfo.ADAPTER.encodedSizeWithTag(1, value.transfer_detail_info) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, UserWalletTransferAccounts value) throws IOException {
            if (value.transfer_detail_info != null) {
                TransferAccountsDetailInfo.ADAPTER.encodeWithTag(writer, 1, value.transfer_detail_info);
            }

            // Unknown fields go out last, after the known field, as the bytes they were kept as.
            writer.writeBytes(value.unknownFields());
        }

        public UserWalletTransferAccounts decode(ProtoReader reader) throws IOException {
            UserWalletTransferAccounts.Builder builder = new UserWalletTransferAccounts.Builder();
            // beginMessage and endMessage bracket the length-delimited body, and nextTag returns
            // -1 once that body has been read to its end.
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        // A second tag 1 in the input replaces the earlier value; it is not merged
                        // into it.
                        builder.transfer_detail_info(TransferAccountsDetailInfo.ADAPTER.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is read with the raw adapter for its wire type and
                        // stored, so encode can write it back later.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        public UserWalletTransferAccounts redact(UserWalletTransferAccounts value) {
            UserWalletTransferAccounts.Builder builder = value.newBuilder();
            // Redaction goes into the nested message so that its own redacted fields are removed
            // as well; unknown fields are then dropped at this level.
            if (builder.transfer_detail_info != null) {
                builder.transfer_detail_info = TransferAccountsDetailInfo.ADAPTER.redact(builder.transfer_detail_info);
            }

            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<UserWalletTransferAccounts, UserWalletTransferAccounts.Builder> {
        public TransferAccountsDetailInfo transfer_detail_info;

        public Builder() {
        }

        public UserWalletTransferAccounts.Builder transfer_detail_info(TransferAccountsDetailInfo transfer_detail_info) {
            this.transfer_detail_info = transfer_detail_info;
            return this;
        }

        public UserWalletTransferAccounts build() {
            // No field is required, so build accepts a null detail and takes a snapshot of the
            // unknown fields gathered so far.
            return new UserWalletTransferAccounts(this.transfer_detail_info, this.buildUnknownFields());
        }
    }
}
