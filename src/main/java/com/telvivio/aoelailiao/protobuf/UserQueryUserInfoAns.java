/*
 * Defines the request for a user-info query as a Wire protobuf message: a numeric result code (tag
 * 1), its text (tag 2), a repeated list of UserDetailInfo records (tag 3) and pass-through bytes
 * (tag 32). Callers fill a Builder, whose build() calls the full constructor. The nested adapter
 * encodes a message to bytes and, when decoding, fills a Builder tag by tag. Instances are
 * immutable and keep any unrecognized fields they were decoded with, and encoding writes those
 * back out, so a decode–encode round trip keeps data this class does not understand.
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

public final class UserQueryUserInfoAns extends Message<UserQueryUserInfoAns, UserQueryUserInfoAns.Builder> {
    /**
     * Shared codec, assigned in the static block; the constructors pass it to Message so each
     * instance can serialize itself.
     */
    public static final ProtoAdapter<UserQueryUserInfoAns> ADAPTER;

    public static final Integer DEFAULT_RESULT_CODE;

    public static final String DEFAULT_RESULT_STRING;

    public static final ByteString DEFAULT_ATTACH_DATA;

    private static final long serialVersionUID = 0L;

    /**
     * 返回码
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer result_code;

    /**
     * 返回码表示的文字意义
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String result_string;

    /**
     * 查询到的用户详细信息
     */
    @WireField(
            tag = 3,
            adapter = "com.telvivio.aoelailiao.protobuf.UserDetailInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<UserDetailInfo> user_detail_infos;

    /**
     * 透传字段
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    /**
     * Used for messages with no unknown fields: it delegates with ByteString.EMPTY as the
     * unknown-field bytes.
     */
    public UserQueryUserInfoAns(Integer result_code, String result_string, List<UserDetailInfo> user_detail_infos, ByteString attach_data) {
        this(result_code, result_string, user_detail_infos, attach_data, ByteString.EMPTY);
    }

    public UserQueryUserInfoAns(Integer result_code, String result_string, List<UserDetailInfo> user_detail_infos, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        // The list is copied into an immutable one, so later changes to the caller's or a
        // builder's list cannot reach this message; Wire rejects a null list here with an
        // exception.
        this.user_detail_infos = Internal.immutableCopyOf("user_detail_infos", user_detail_infos);
        this.attach_data = attach_data;
    }

    public UserQueryUserInfoAns.Builder newBuilder() {
        UserQueryUserInfoAns.Builder builder = new UserQueryUserInfoAns.Builder();
        builder.result_code = this.result_code;
        builder.result_string = this.result_string;
        // copyOf hands the builder a mutable copy, so adding to or removing from
        // builder.user_detail_infos leaves this message's immutable list untouched.
        builder.user_detail_infos = Internal.copyOf("user_detail_infos", this.user_detail_infos);
        builder.attach_data = this.attach_data;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof UserQueryUserInfoAns)) {
            return false;
        } else {
            UserQueryUserInfoAns o = (UserQueryUserInfoAns)other;
            // Unknown fields are compared first, so two replies with the same known fields but
            // different unrecognized data are not equal; Internal.equals treats two nulls as
            // equal.
            return !Internal.equals(this.unknownFields(), o.unknownFields())?false:(!Internal.equals(this.result_code, o.result_code)?false:(!Internal.equals(this.result_string, o.result_string)?false:(!Internal.equals(this.user_detail_infos, o.user_detail_infos)?false:Internal.equals(this.attach_data, o.attach_data))));
        }
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // message whose hash works out to exactly 0 is recomputed on every call.
        int result = this.hashCode;
        if(result == 0) {
            result = ((((this.unknownFields().hashCode() * 37 + (this.result_code != null?this.result_code.hashCode():0)) * 37 + (this.result_string != null?this.result_string.hashCode():0)) * 37 + (this.user_detail_infos != null?this.user_detail_infos.hashCode():1)) * 37 + (this.attach_data != null?this.attach_data.hashCode():0));
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if(this.result_code != null) {
            builder.append(", result_code=").append(this.result_code);
        }

        if(this.result_string != null) {
            builder.append(", result_string=").append(this.result_string);
        }

        if(this.user_detail_infos != null) {
            builder.append(", user_detail_infos=").append(this.user_detail_infos);
        }

        if(this.attach_data != null) {
            builder.append(", attach_data=").append(this.attach_data);
        }

        // Every part starts with ", ", so replacing the first two characters turns ",
        // result_code=0, user_detail_infos=[]" into "UserQueryUserInfoAns{result_code=0,
        // user_detail_infos=[]}"; the list is never null after construction, so that part always
        // appears.
        return builder.replace(0, 2, "UserQueryUserInfoAns{").append('}').toString();
    }

    static {
        ADAPTER = new UserQueryUserInfoAns.ProtoAdapter_UserQueryUserInfoAns();
        DEFAULT_RESULT_CODE = Integer.valueOf(0);
        DEFAULT_RESULT_STRING = "";
        DEFAULT_ATTACH_DATA = ByteString.EMPTY;
    }

    private static final class ProtoAdapter_UserQueryUserInfoAns extends ProtoAdapter<UserQueryUserInfoAns> {
        ProtoAdapter_UserQueryUserInfoAns() {
            // LENGTH_DELIMITED because a message of this type nested in another is written as a
            // length-prefixed byte block.
            super(FieldEncoding.LENGTH_DELIMITED, UserQueryUserInfoAns.class);
        }

        public int encodedSize(UserQueryUserInfoAns value) {
            // Null fields cost nothing; for example result_code=5 takes 2 bytes (key 8 plus one
            // varint byte), result_string "ok" takes 4, and 3 attach_data bytes take 6 because tag
            // 32 needs a two-byte key (258); the repeated adapter adds one keyed entry per list
            // element, and raw unknown bytes are added last.
            return (value.result_code != null?ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code):0) + (value.result_string != null?ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string):0) + UserDetailInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.user_detail_infos) + (value.attach_data != null?ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data):0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, UserQueryUserInfoAns value) throws IOException {
            if(value.result_code != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            }

            if(value.result_string != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            }

            if(value.user_detail_infos != null) {
                // Each list element is written as its own tag-3 entry, in list order.
                UserDetailInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.user_detail_infos);
            }

            if(value.attach_data != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            }

            // Unknown fields go after the known ones, exactly as they were read.
            writer.writeBytes(value.unknownFields());
        }

        public UserQueryUserInfoAns decode(ProtoReader reader) throws IOException {
            UserQueryUserInfoAns.Builder builder = new UserQueryUserInfoAns.Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                // nextTag returns -1 once this message's bytes are used up; endMessage closes the
                // scope that beginMessage opened.
                if(tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch(tag) {
                    case 1:
                        // If a scalar tag appears more than once, the later value overwrites the
                        // earlier one.
                        builder.result_code(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.result_string(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        // Each tag-3 occurrence appends one decoded element, so the list keeps
                        // wire order.
                        builder.user_detail_infos.add(UserDetailInfo.ADAPTER.decode(reader));
                        break;
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default:
                        // Unrecognized tags are kept as raw values with their wire encoding, so
                        // encode can write them back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
        }

        public UserQueryUserInfoAns redact(UserQueryUserInfoAns value) {
            UserQueryUserInfoAns.Builder builder = value.newBuilder();
            // Each UserDetailInfo is replaced by its own redacted form, and unknown fields are
            // dropped; the scalar fields and attach_data are kept as they are.
            Internal.redactElements(builder.user_detail_infos, UserDetailInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<UserQueryUserInfoAns, UserQueryUserInfoAns.Builder> {
        public Integer result_code;
        public String result_string;
        /**
         * Starts as an empty mutable list so the decoder can append elements directly.
         */
        public List<UserDetailInfo> user_detail_infos = Internal.newMutableList();
        public ByteString attach_data;

        public Builder() {
        }

        public UserQueryUserInfoAns.Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }

        public UserQueryUserInfoAns.Builder result_string(String result_string) {
            this.result_string = result_string;
            return this;
        }

        public UserQueryUserInfoAns.Builder user_detail_infos(List<UserDetailInfo> user_detail_infos) {
            // Throws if the list or any element is null; the list itself is stored without
            // copying, and build() makes the immutable copy.
            Internal.checkElementsNotNull(user_detail_infos);
            this.user_detail_infos = user_detail_infos;
            return this;
        }

        public UserQueryUserInfoAns.Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        public UserQueryUserInfoAns build() {
            // Collects any unknown fields added to the builder and passes them to the full
            // constructor.
            return new UserQueryUserInfoAns(this.result_code, this.result_string, this.user_detail_infos, this.attach_data, this.buildUnknownFields());
        }
    }
}
