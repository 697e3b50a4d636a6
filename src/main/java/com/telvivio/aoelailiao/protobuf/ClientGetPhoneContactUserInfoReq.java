/*
 * Holds a request made of a repeated list of PhoneContactUserInfo entries under tag 1 and an
 * optional attach_data bytes field under tag 32, as an immutable Wire message. Its nested adapter
 * decodes by appending each tag-1 record to a Builder's list and then calling build. It encodes
 * the list, then attach_data, then any unknown fields. newBuilder turns a message back into a
 * Builder, and redact uses that Builder to strip unknown fields and to redact each contact entry
 * through PhoneContactUserInfo.ADAPTER.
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

public final class ClientGetPhoneContactUserInfoReq
        extends Message<ClientGetPhoneContactUserInfoReq, ClientGetPhoneContactUserInfoReq.Builder> {
    public static final ProtoAdapter<ClientGetPhoneContactUserInfoReq> ADAPTER;
    public static final ByteString DEFAULT_ATTACH_DATA;
    private static final long serialVersionUID = 0L;
    /**
     * The list is not packed: each element travels as its own length-delimited tag-1 record, so a
     * list of three contacts becomes three separate records.
     */
    @WireField(adapter = "com.telvivio.aoelailiao.protobuf.PhoneContactUserInfo#ADAPTER", label = WireField.Label.REPEATED, tag = 1)
    public final List<PhoneContactUserInfo> phone_contact_user_info;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 32)
    public final ByteString attach_data;

    static {
        ADAPTER = new ProtoAdapter_ClientGetPhoneContactUserInfoReq();
        DEFAULT_ATTACH_DATA = ByteString.EMPTY;
    }

    public ClientGetPhoneContactUserInfoReq(List<PhoneContactUserInfo> phone_contact_user_info, ByteString attach_data) {
        this(phone_contact_user_info, attach_data, ByteString.EMPTY);
    }

    public ClientGetPhoneContactUserInfoReq(List<PhoneContactUserInfo> phone_contact_user_info, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The list is stored through Internal.immutableCopyOf, while attach_data is kept as the
        // reference that was passed in.
        this.phone_contact_user_info = Internal.immutableCopyOf("phone_contact_user_info", phone_contact_user_info);
        this.attach_data = attach_data;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        // The builder gets its list from Internal.copyOf, and redact then edits that list in place
        // through Internal.redactElements.
        builder.phone_contact_user_info = Internal.copyOf("phone_contact_user_info", this.phone_contact_user_info);
        builder.attach_data = this.attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof ClientGetPhoneContactUserInfoReq)) {
            return false;
        }
        ClientGetPhoneContactUserInfoReq o = (ClientGetPhoneContactUserInfoReq) other;
        // Unknown fields count toward equality, so two requests with the same contacts and
        // attach_data but different unrecognised bytes are not equal.
        if (!(Internal.equals(unknownFields(), o.unknownFields()) && Internal.equals(this.phone_contact_user_info, o.phone_contact_user_info)) || !Internal.equals(this.attach_data, o.attach_data)) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        int hashCode;
        int i = 0;
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // The hash is (u*37 + list)*37 + attach, where u is the unknown-fields hash. A null list
        // adds 1 and a null attach_data adds 0. The result is cached in the inherited field, and a
        // total of 0 is recomputed on each call.
        int hashCode2 = unknownFields().hashCode() * 37;
        if (this.phone_contact_user_info != null) {
            hashCode = this.phone_contact_user_info.hashCode();
        } else {
            hashCode = 1;
        }
        hashCode2 = (hashCode2 + hashCode) * 37;
        if (this.attach_data != null) {
            i = this.attach_data.hashCode();
        }
        result = hashCode2 + i;
        this.hashCode = result;
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.phone_contact_user_info != null) {
            builder.append(", phone_contact_user_info=").append(this.phone_contact_user_info);
        }
        if (this.attach_data != null) {
            builder.append(", attach_data=").append(this.attach_data);
        }
        return builder.replace(0, 2, "ClientGetPhoneContactUserInfoReq{").append('}').toString();
    }

    private static final class ProtoAdapter_ClientGetPhoneContactUserInfoReq extends ProtoAdapter<ClientGetPhoneContactUserInfoReq> {
        ProtoAdapter_ClientGetPhoneContactUserInfoReq() {
            super(FieldEncoding.LENGTH_DELIMITED, ClientGetPhoneContactUserInfoReq.class);
        }

        public int encodedSize(ClientGetPhoneContactUserInfoReq value) {
            // This adds up every tag-1 record, the tag-32 field when present, and the unknown
            // bytes, and the total must equal what encode writes. For example, two contacts of 10
            // encoded bytes each cost 2 × (1 key + 1 length + 10) = 24 bytes, and a 3-byte
            // attach_data adds 2 + 1 + 3 = 6, giving 30.
            int encodedSizeWithTag = PhoneContactUserInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.phone_contact_user_info) + (value.attach_data != null ? BYTES.encodedSizeWithTag(32, value.attach_data) : 0);
            return encodedSizeWithTag + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, ClientGetPhoneContactUserInfoReq value) throws IOException {
            if (value.phone_contact_user_info != null) {
                PhoneContactUserInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.phone_contact_user_info);
            }
            if (value.attach_data != null) {
                BYTES.encodeWithTag(writer, 32, value.attach_data);
            }
            writer.writeBytes(value.unknownFields());
        }

        public ClientGetPhoneContactUserInfoReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // nextTag yields -1 when the bytes opened by beginMessage run out, and endMessage
                // must then get the same token before build.
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            // One decoded entry is appended per tag-1 record, in wire order, which
                            // relies on the Builder's list being the mutable one its constructor
                            // creates.
                            builder.phone_contact_user_info.add(PhoneContactUserInfo.ADAPTER.decode(reader));
                            break;
                        case 32:
                            builder.attach_data(BYTES.decode(reader));
                            break;
                        default:
                            // Unrecognised tags are kept as unknown fields, so encode can write
                            // them back after the known fields.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        public ClientGetPhoneContactUserInfoReq redact(ClientGetPhoneContactUserInfoReq value) {
            Builder builder = value.newBuilder();
            Internal.redactElements(builder.phone_contact_user_info, PhoneContactUserInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<ClientGetPhoneContactUserInfoReq, Builder> {
        public ByteString attach_data;
        public List<PhoneContactUserInfo> phone_contact_user_info;

        public Builder() {
            this.phone_contact_user_info = Internal.newMutableList();
        }

        public Builder phone_contact_user_info(List<PhoneContactUserInfo> phone_contact_user_info) {
            // Lists that contain null elements are rejected. Otherwise the caller's list reference
            // itself is stored, and build passes it on to the message constructor.
            Internal.checkElementsNotNull(phone_contact_user_info);
            this.phone_contact_user_info = phone_contact_user_info;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        public ClientGetPhoneContactUserInfoReq build() {
            return new ClientGetPhoneContactUserInfoReq(this.phone_contact_user_info, this.attach_data, buildUnknownFields());
        }
    }
}
