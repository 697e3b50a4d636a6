/*
 * Defines a Wire protobuf message that nests one TransferAccountsDetailInfo under tag 1 and
 * carries an opaque byte payload under tag 32, and keeps any unknown fields. Its adapter delegates
 * sizing, encoding, decoding and redaction of the nested field to
 * TransferAccountsDetailInfo.ADAPTER and handles the bytes itself, while Builder collects values
 * until build creates the immutable message.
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

public final class TransferAccountsReq extends Message<TransferAccountsReq, TransferAccountsReq.Builder> {
    public static final ProtoAdapter<TransferAccountsReq> ADAPTER = new ProtoAdapter_TransferAccountsReq();
    /**
     * Empty-bytes default that build and decode never apply, so attach_data is null when not set;
     * a null payload is left out of the output, while an empty ByteString is still written as tag
     * 32 with length 0.
     */
    public static final ByteString DEFAULT_ATTACH_DATA;
    private static final long serialVersionUID = 0L;

    static {
        DEFAULT_ATTACH_DATA = ByteString.EMPTY;
    }

    /**
     * The nested message is written length-delimited: first its key, then its size from the nested
     * adapter's encodedSize, then its own fields.
     */
    @WireField(
            tag = 1,
            adapter = "com.telvivio.aoelailiao.protobuf.TransferAccountsDetailInfo#ADAPTER"
    )
    public final TransferAccountsDetailInfo transfer_accounts_detail_info;

    /**
     * Tag 32 needs a two-byte key, because (32 << 3) | 2 = 258 does not fit in a single varint
     * byte.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public TransferAccountsReq(TransferAccountsDetailInfo transfer_accounts_detail_info, ByteString attach_data) {
        this(transfer_accounts_detail_info, attach_data, ByteString.EMPTY);
    }

    public TransferAccountsReq(TransferAccountsDetailInfo transfer_accounts_detail_info, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.transfer_accounts_detail_info = transfer_accounts_detail_info;
        this.attach_data = attach_data;
    }

    /**
     * Copies references only, so the copy shares the nested message; that message is immutable, so
     * neither side can change it.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.transfer_accounts_detail_info = this.transfer_accounts_detail_info;
        builder.attach_data = this.attach_data;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof TransferAccountsReq)) {
            return false;
        } else {
            TransferAccountsReq o = (TransferAccountsReq) other;
            // Recurses into TransferAccountsDetailInfo.equals for the nested message and compares
            // the payload bytes by content.
            return !Internal.equals(this.unknownFields(), o.unknownFields()) ? false : (!Internal.equals(this.transfer_accounts_detail_info, o.transfer_accounts_detail_info) ? false : Internal.equals(this.attach_data, o.attach_data));
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        // Uses the same lazy caching as the nested message; the nested message's hash is itself
        // cached in that object.
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.transfer_accounts_detail_info != null ? this.transfer_accounts_detail_info.hashCode() : 0);
            result = result * 37 + (this.attach_data != null ? this.attach_data.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.transfer_accounts_detail_info != null) {
            builder.append(", transfer_accounts_detail_info=").append(this.transfer_accounts_detail_info);
        }

        if (this.attach_data != null) {
            builder.append(", attach_data=").append(this.attach_data);
        }

        // Prints the nested message through its own toString, so braces nest, for example
        // TransferAccountsReq{transfer_accounts_detail_info=TransferAccountsDetailInfo{transfer_id=5}}.
        return builder.replace(0, 2, "TransferAccountsReq{").append('}').toString();
    }

    private static final class ProtoAdapter_TransferAccountsReq extends ProtoAdapter<TransferAccountsReq> {
        ProtoAdapter_TransferAccountsReq() {
            super(FieldEncoding.LENGTH_DELIMITED, TransferAccountsReq.class);
        }

        public int encodedSize(TransferAccountsReq value) {
            // The nested adapter's encodedSizeWithTag already includes the key and length prefix
            // of tag 1, and the same holds for the payload size under tag 32.
            return (value.transfer_accounts_detail_info != null ? TransferAccountsDetailInfo.ADAPTER.encodedSizeWithTag(1, value.transfer_accounts_detail_info) : 0) + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, TransferAccountsReq value) throws IOException {
            if (value.transfer_accounts_detail_info != null) {
                TransferAccountsDetailInfo.ADAPTER.encodeWithTag(writer, 1, value.transfer_accounts_detail_info);
            }

            if (value.attach_data != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            }

            // Unknown bytes go last, after both known fields.
            writer.writeBytes(value.unknownFields());
        }

        public TransferAccountsReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();

            while (true) {
                int tag;
                while ((tag = reader.nextTag()) != -1) {
                    switch (tag) {
                        case 1:
                            // A repeated tag 1 replaces the earlier nested message rather than
                            // merging the two.
                            builder.transfer_accounts_detail_info(TransferAccountsDetailInfo.ADAPTER.decode(reader));
                            break;
                        case 32:
                            builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                            break;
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
         * Redacts the nested message as well, which strips its unknown fields, then clears this
         * message's own unknown fields; attach_data is kept as it is.
         */
        public TransferAccountsReq redact(TransferAccountsReq value) {
            Builder builder = value.newBuilder();
            if (builder.transfer_accounts_detail_info != null) {
                builder.transfer_accounts_detail_info = TransferAccountsDetailInfo.ADAPTER.redact(builder.transfer_accounts_detail_info);
            }

            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<TransferAccountsReq, Builder> {
        public TransferAccountsDetailInfo transfer_accounts_detail_info;
        public ByteString attach_data;

        public Builder() {
        }

        public Builder transfer_accounts_detail_info(TransferAccountsDetailInfo transfer_accounts_detail_info) {
            this.transfer_accounts_detail_info = transfer_accounts_detail_info;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        /**
         * Unset fields become null; unknown fields collected by decode are passed through to the
         * new message.
         */
        public TransferAccountsReq build() {
            return new TransferAccountsReq(this.transfer_accounts_detail_info, this.attach_data, this.buildUnknownFields());
        }
    }
}
