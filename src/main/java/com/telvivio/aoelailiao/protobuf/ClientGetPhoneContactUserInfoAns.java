/*
 * Holds a uint32 result_code, a result_string, a repeated list of PhoneContactUserInfo entries, a
 * user_invite_friend_sms_content string and an attach_data bytes field as an immutable Wire
 * message. The nested adapter turns wire bytes into a Builder in decode and then calls build. Its
 * encodedSize and encode walk the fields in tag order 1, 2, 3, 4, 32 and add unknown fields last.
 * The contact entries are messages themselves, so sizing, encoding, decoding and redacting each
 * element all go through PhoneContactUserInfo.ADAPTER.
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

public final class ClientGetPhoneContactUserInfoAns
        extends Message<ClientGetPhoneContactUserInfoAns, ClientGetPhoneContactUserInfoAns.Builder> {
    public static final ProtoAdapter<ClientGetPhoneContactUserInfoAns> ADAPTER;
    /**
     * These are the declared defaults, but decode leaves an absent scalar field null rather than
     * filling in these values, so readers see null for any field the sender left out.
     */
    public static final Integer DEFAULT_RESULT_CODE;
    public static final ByteString DEFAULT_ATTACH_DATA;
    public static final String DEFAULT_RESULT_STRING = "";
    public static final String DEFAULT_USER_INVITE_FRIEND_SMS_CONTENT = "";
    private static final long serialVersionUID = 0L;
    /**
     * This field is repeated and not packed, so on the wire each element is its own tag-3 record,
     * and the constructor stores the list through Internal.immutableCopyOf.
     */
    @WireField(adapter = "com.telvivio.aoelailiao.protobuf.PhoneContactUserInfo#ADAPTER", label = WireField.Label.REPEATED, tag = 3)
    public final List<PhoneContactUserInfo> phone_contact_user_info;
    /**
     * The field is held as an Integer but goes through the UINT32 adapter, so it is written as an
     * unsigned varint.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 1)
    public final Integer result_code;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String result_string;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String user_invite_friend_sms_content;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 32)
    public final ByteString attach_data;

    public ClientGetPhoneContactUserInfoAns(Integer result_code, String result_string, List<PhoneContactUserInfo> phone_contact_user_info, String user_invite_friend_sms_content, ByteString attach_data) {
        this(result_code, result_string, phone_contact_user_info, user_invite_friend_sms_content, attach_data, ByteString.EMPTY);
    }

    static {
        ADAPTER = new ProtoAdapter_ClientGetPhoneContactUserInfoAns();
        DEFAULT_RESULT_CODE = Integer.valueOf(0);
        DEFAULT_ATTACH_DATA = ByteString.EMPTY;
    }

    public ClientGetPhoneContactUserInfoAns(Integer result_code, String result_string, List<PhoneContactUserInfo> phone_contact_user_info, String user_invite_friend_sms_content, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.phone_contact_user_info = Internal.immutableCopyOf("phone_contact_user_info", phone_contact_user_info);
        this.user_invite_friend_sms_content = user_invite_friend_sms_content;
        this.attach_data = attach_data;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = this.result_code;
        builder.result_string = this.result_string;
        builder.phone_contact_user_info = Internal.copyOf("phone_contact_user_info", this.phone_contact_user_info);
        builder.user_invite_friend_sms_content = this.user_invite_friend_sms_content;
        builder.attach_data = this.attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof ClientGetPhoneContactUserInfoAns)) {
            return false;
        }
        ClientGetPhoneContactUserInfoAns o = (ClientGetPhoneContactUserInfoAns) other;
        if (!(Internal.equals(unknownFields(), o.unknownFields()) && Internal.equals(this.result_code, o.result_code) && Internal.equals(this.result_string, o.result_string) && Internal.equals(this.phone_contact_user_info, o.phone_contact_user_info) && Internal.equals(this.user_invite_friend_sms_content, o.user_invite_friend_sms_content) && Internal.equals(this.attach_data, o.attach_data))) {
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
        // The hash is ((((u*37 + code)*37 + string)*37 + list)*37 + sms)*37 + attach, where u is
        // the unknown-fields hash. A null scalar adds 0 and a null list adds 1. The total is
        // cached like the other messages' hashes, and a total of 0 is recomputed on each call.
        int hashCode2 = unknownFields().hashCode() * 37;
        if (this.result_code != null) {
            hashCode = this.result_code.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.result_string != null) {
            hashCode2 = this.result_string.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (((hashCode + hashCode2) * 37) + (this.phone_contact_user_info != null ? this.phone_contact_user_info.hashCode() : 1)) * 37;
        if (this.user_invite_friend_sms_content != null) {
            hashCode2 = this.user_invite_friend_sms_content.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 = (hashCode + hashCode2) * 37;
        if (this.attach_data != null) {
            i = this.attach_data.hashCode();
        }
        result = hashCode2 + i;
        this.hashCode = result;
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.result_code != null) {
            builder.append(", result_code=").append(this.result_code);
        }
        if (this.result_string != null) {
            builder.append(", result_string=").append(this.result_string);
        }
        if (this.phone_contact_user_info != null) {
            builder.append(", phone_contact_user_info=").append(this.phone_contact_user_info);
        }
        if (this.user_invite_friend_sms_content != null) {
            builder.append(", user_invite_friend_sms_content=").append(this.user_invite_friend_sms_content);
        }
        if (this.attach_data != null) {
            builder.append(", attach_data=").append(this.attach_data);
        }
        // Only non-null fields are printed. The list prints through its own toString, so each
        // contact shows in the form that PhoneContactUserInfo's toString gives it.
        return builder.replace(0, 2, "ClientGetPhoneContactUserInfoAns{").append('}').toString();
    }

    private static final class ProtoAdapter_ClientGetPhoneContactUserInfoAns extends ProtoAdapter<ClientGetPhoneContactUserInfoAns> {
        ProtoAdapter_ClientGetPhoneContactUserInfoAns() {
            super(FieldEncoding.LENGTH_DELIMITED, ClientGetPhoneContactUserInfoAns.class);
        }

        /**
         * This is the tagged size of each present field plus the unknown bytes, and it must match
         * encode field for field, because a containing message uses it as this message's length
         * prefix. For example, result_code 300 is a one-byte key plus a two-byte varint (3 bytes),
         * result_string "ok" is key, length and 2 bytes (4 bytes), and an empty list adds 0, so
         * the total is 7.
         */
        public int encodedSize(ClientGetPhoneContactUserInfoAns value) {
            int i;
            int i2;
            if (value.result_code != null) {
                i = UINT32.encodedSizeWithTag(1, value.result_code);
            } else {
                i = 0;
            }
            if (value.result_string != null) {
                i2 = STRING.encodedSizeWithTag(2, value.result_string);
            } else {
                i2 = 0;
            }
            // The repeated adapter sizes each element as its own tag-3 record: a key, a length
            // prefix and the element's encoded size.
            i = (i + i2) + PhoneContactUserInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.phone_contact_user_info);
            if (value.user_invite_friend_sms_content != null) {
                i2 = STRING.encodedSizeWithTag(4, value.user_invite_friend_sms_content);
            } else {
                i2 = 0;
            }
            i = (i + i2) + (value.attach_data != null ? BYTES.encodedSizeWithTag(32, value.attach_data) : 0);
            return i + value.unknownFields().size();
        }

        /**
         * Fields are written in ascending tag order with unknown fields last, so a message that is
         * decoded and then encoded again moves any unrecognised fields after the known ones.
         */
        public void encode(ProtoWriter writer, ClientGetPhoneContactUserInfoAns value) throws IOException {
            if (value.result_code != null) {
                UINT32.encodeWithTag(writer, 1, value.result_code);
            }
            if (value.result_string != null) {
                STRING.encodeWithTag(writer, 2, value.result_string);
            }
            if (value.phone_contact_user_info != null) {
                PhoneContactUserInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.phone_contact_user_info);
            }
            if (value.user_invite_friend_sms_content != null) {
                STRING.encodeWithTag(writer, 4, value.user_invite_friend_sms_content);
            }
            if (value.attach_data != null) {
                BYTES.encodeWithTag(writer, 32, value.attach_data);
            }
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Decoding starts from an empty Builder, so a field whose tag never appears stays null in
         * the built message, and the list stays empty.
         */
        public ClientGetPhoneContactUserInfoAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            builder.result_code(UINT32.decode(reader));
                            break;
                        case 2:
                            builder.result_string(STRING.decode(reader));
                            break;
                        case 3:
                            // Each tag-3 record decodes one PhoneContactUserInfo and appends it,
                            // so the wire order of the records becomes the list order. This relies
                            // on the Builder's list being the mutable one it starts with.
                            builder.phone_contact_user_info.add(PhoneContactUserInfo.ADAPTER.decode(reader));
                            break;
                        case 4:
                            builder.user_invite_friend_sms_content(STRING.decode(reader));
                            break;
                        case 32:
                            builder.attach_data(BYTES.decode(reader));
                            break;
                        default:
                            // Unrecognised tags are read according to their wire encoding and kept
                            // on the builder, so they carry into the built message and back out
                            // through encode.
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

        /**
         * Unknown fields are cleared and each contact entry is redacted through its own adapter,
         * while result_code, both strings and attach_data are carried over unchanged.
         */
        public ClientGetPhoneContactUserInfoAns redact(ClientGetPhoneContactUserInfoAns value) {
            Builder builder = value.newBuilder();
            Internal.redactElements(builder.phone_contact_user_info, PhoneContactUserInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<ClientGetPhoneContactUserInfoAns, Builder> {
        public ByteString attach_data;
        /**
         * The list starts out mutable so decode can append to it directly, and the setter replaces
         * it with whatever list the caller passes.
         */
        public List<PhoneContactUserInfo> phone_contact_user_info = Internal.newMutableList();
        public Integer result_code;
        public String result_string;
        public String user_invite_friend_sms_content;

        public Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }

        public Builder result_string(String result_string) {
            this.result_string = result_string;
            return this;
        }

        public Builder phone_contact_user_info(List<PhoneContactUserInfo> phone_contact_user_info) {
            // Lists that hold null elements are rejected. Otherwise the caller's list reference
            // itself is stored, and build later hands it to the message constructor.
            Internal.checkElementsNotNull(phone_contact_user_info);
            this.phone_contact_user_info = phone_contact_user_info;
            return this;
        }

        public Builder user_invite_friend_sms_content(String user_invite_friend_sms_content) {
            this.user_invite_friend_sms_content = user_invite_friend_sms_content;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        public ClientGetPhoneContactUserInfoAns build() {
            // buildUnknownFields attaches whatever came in through addUnknownField or
            // addUnknownFields.
            return new ClientGetPhoneContactUserInfoAns(this.result_code, this.result_string, this.phone_contact_user_info, this.user_invite_friend_sms_content, this.attach_data, buildUnknownFields());
        }
    }
}
