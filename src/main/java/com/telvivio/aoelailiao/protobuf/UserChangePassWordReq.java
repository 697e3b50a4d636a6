/*
 * Immutable Wire protobuf message holding a uint32 password_type, two strings (old_password_md5,
 * new_password_md5) at tags 1–3 and opaque bytes at tag 32. Callers create instances through the
 * nested Builder. The private adapter writes every non-null field in tag order and then any
 * preserved unknown bytes. Its decode loop fills a Builder tag by tag and keeps unrecognized tags
 * as unknown fields, so they survive a decode-then-encode round trip. equals and hashCode cover
 * the unknown fields as well as the four declared ones.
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

public final class UserChangePassWordReq extends Message<UserChangePassWordReq, UserChangePassWordReq.Builder> {
    public static final ProtoAdapter<UserChangePassWordReq> ADAPTER = new ProtoAdapter_UserChangePassWordReq();
    private static final long serialVersionUID = 0L;
    /**
     * Default values for each field. build() does not apply them, so a field left unset on the
     * Builder, or absent from decoded input, stays null and is left out of the encoding.
     */
    public static final Integer DEFAULT_PASSWORD_TYPE = Integer.valueOf(0);
    public static final String DEFAULT_OLD_PASSWORD_MD5 = "";
    public static final String DEFAULT_NEW_PASSWORD_MD5 = "";
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer password_type;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String old_password_md5;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String new_password_md5;
    /**
     * Field number 32 is above 15, so its key (32 << 3 | 2 = 258) needs a two-byte varint, while
     * tags 1–3 fit in one byte.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    /**
     * Convenience constructor for a message with no unknown fields. It delegates with
     * ByteString.EMPTY.
     */
    public UserChangePassWordReq(Integer password_type, String old_password_md5, String new_password_md5, ByteString attach_data) {
        this(password_type, old_password_md5, new_password_md5, attach_data, ByteString.EMPTY);
    }

    public UserChangePassWordReq(Integer password_type, String old_password_md5, String new_password_md5, ByteString attach_data, ByteString unknownFields) {
        // The base class keeps the adapter and the unknown bytes. The fields are stored as given,
        // nulls included, with no validation.
        super(ADAPTER, unknownFields);
        this.password_type = password_type;
        this.old_password_md5 = old_password_md5;
        this.new_password_md5 = new_password_md5;
        this.attach_data = attach_data;
    }

    /**
     * Copies the field references and the unknown fields into a new Builder, so build() on an
     * unmodified copy yields an equal message.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.password_type = this.password_type;
        builder.old_password_md5 = this.old_password_md5;
        builder.new_password_md5 = this.new_password_md5;
        builder.attach_data = this.attach_data;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof UserChangePassWordReq)) {
            return false;
        } else {
            UserChangePassWordReq req = (UserChangePassWordReq)other;
            // Unknown fields are compared first, then each declared field through Internal.equals,
            // which treats two nulls as equal. Two messages with the same fields but different
            // unknown bytes are therefore not equal.
            return !Internal.equals(this.unknownFields(), req.unknownFields())?false:(!Internal.equals(this.password_type, req.password_type)?false:(!Internal.equals(this.old_password_md5, req.old_password_md5)?false:(!Internal.equals(this.new_password_md5, req.new_password_md5)?false:Internal.equals(this.attach_data, req.attach_data))));
        }
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
        // hash that happens to come out as 0 is recomputed on every call.
        int result = this.hashCode;
        if(result == 0) {
            int unknownHash = this.unknownFields().hashCode();
            // Folds each field into the running value with multiplier 37, and a null field counts
            // as 0. For example, with unknown-field hash u and only password_type = 1 set, the
            // result is (u*37 + 1)*37*37*37.
            result = (((unknownHash * 37 + (this.password_type != null?this.password_type.hashCode():0)) * 37 + (this.old_password_md5 != null?this.old_password_md5.hashCode():0)) * 37 + (this.new_password_md5 != null?this.new_password_md5.hashCode():0)) * 37 + (this.attach_data != null?this.attach_data.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each set field appends a piece with a leading ", " separator, and null fields are
        // skipped.
        if(this.password_type != null) {
            builder.append(", password_type=").append(this.password_type);
        }

        if(this.old_password_md5 != null) {
            builder.append(", old_password_md5=").append(this.old_password_md5);
        }

        if(this.new_password_md5 != null) {
            builder.append(", new_password_md5=").append(this.new_password_md5);
        }

        if(this.attach_data != null) {
            builder.append(", attach_data=").append(this.attach_data);
        }

        // replace(0, 2, ...) swaps the first ", " for the class name and brace. With no field set
        // the builder is empty, replace clamps its end to 0, and the result is
        // "UserChangePassWordReq{}". String fields, both password strings included, are printed as
        // they are.
        return builder.replace(0, 2, "UserChangePassWordReq{").append('}').toString();
    }

    private static final class ProtoAdapter_UserChangePassWordReq extends ProtoAdapter<UserChangePassWordReq> {
        ProtoAdapter_UserChangePassWordReq() {
            // LENGTH_DELIMITED lets this message be nested inside another as a length-prefixed
            // field.
            super(FieldEncoding.LENGTH_DELIMITED, UserChangePassWordReq.class);
        }

        public int encodedSize(UserChangePassWordReq req) {
            // Must agree byte for byte with encode. Each non-null field adds its key, a length
            // prefix for strings and bytes, and its payload, and the raw unknown bytes are added
            // last. For example, a 32-character ASCII old_password_md5 costs 1 key + 1 length + 32
            // = 34 bytes.
            return (req.password_type != null? ProtoAdapter.UINT32.encodedSizeWithTag(1, req.password_type):0) + (req.old_password_md5 != null? ProtoAdapter.STRING.encodedSizeWithTag(2, req.old_password_md5):0) + (req.new_password_md5 != null? ProtoAdapter.STRING.encodedSizeWithTag(3, req.new_password_md5):0) + (req.attach_data != null? ProtoAdapter.BYTES.encodedSizeWithTag(32, req.attach_data):0) + req.unknownFields().size();
        }

        /**
         * Writes the set fields in ascending tag order, then the unknown-field bytes verbatim, so
         * fields kept from a decode are re-emitted after the known ones.
         */
        public void encode(ProtoWriter writer, UserChangePassWordReq req) throws IOException {
            if(req.password_type != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, req.password_type);
            }

            if(req.old_password_md5 != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, req.old_password_md5);
            }

            if(req.new_password_md5 != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, req.new_password_md5);
            }

            if(req.attach_data != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 32, req.attach_data);
            }

            writer.writeBytes(req.unknownFields());
        }

        public UserChangePassWordReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();

            // beginMessage returns a token that must be passed to endMessage once nextTag reports
            // -1; this closes the message's bounds in the reader.
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if(tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                // Tag 32 is matched in the outer switch and tags 1–3 in the inner one, and the
                // split does not change the result. A repeated tag overwrites the earlier value
                // through its setter.
                switch(tag) {
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default:
                        switch(tag) {
                            case 1:
                                builder.password_type(ProtoAdapter.UINT32.decode(reader));
                                break;
                            case 2:
                                builder.old_password_md5(ProtoAdapter.STRING.decode(reader));
                                break;
                            case 3:
                                builder.new_password_md5(ProtoAdapter.STRING.decode(reader));
                                break;
                            default:
                                // An unrecognized tag is read with the raw adapter for its wire
                                // type and stored on the builder, so it ends up in unknownFields
                                // and encode writes it back.
                                FieldEncoding encoding = reader.peekFieldEncoding();
                                builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                        }
                }
            }
        }

        /**
         * Redaction only drops the unknown fields. All four declared fields, both password strings
         * included, are kept unchanged.
         */
        public UserChangePassWordReq redact(UserChangePassWordReq req) {
            Builder builder = req.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable builder with public fields. Setters return this for chaining, and newBuilder assigns
     * the fields directly.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<UserChangePassWordReq, Builder> {
        public Integer password_type;
        public String old_password_md5;
        public String new_password_md5;
        public ByteString attach_data;

        public Builder() {
        }

        public Builder password_type(Integer password_type) {
            this.password_type = password_type;
            return this;
        }

        public Builder old_password_md5(String old_password_md5) {
            this.old_password_md5 = old_password_md5;
            return this;
        }

        public Builder new_password_md5(String new_password_md5) {
            this.new_password_md5 = new_password_md5;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        public UserChangePassWordReq build() {
            // buildUnknownFields turns the unknown fields gathered through addUnknownField or
            // addUnknownFields into bytes, which are passed along with the current field values,
            // nulls included.
            return new UserChangePassWordReq(this.password_type, this.old_password_md5, this.new_password_md5, this.attach_data, this.buildUnknownFields());
        }
    }
}
