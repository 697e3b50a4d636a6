/*
 * Immutable Wire protobuf answer message with a uint32 result_code, a result_string, a nested
 * DecodeResultInfo message at tag 3 and opaque bytes at tag 32. The nested Builder produces
 * instances. The private adapter writes non-null fields in tag order followed by preserved unknown
 * bytes, and decode collects fields into a Builder until the reader reports the end of the
 * message. Sizing, encoding, decoding and redaction of the nested message are handed to
 * DecodeResultInfo.ADAPTER, so this class relies on that adapter for everything inside tag 3.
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

public final class UserDecodeConentAns extends Message<UserDecodeConentAns, UserDecodeConentAns.Builder> {
    public static final ProtoAdapter<UserDecodeConentAns> ADAPTER = new ProtoAdapter_UserDecodeConentAns();
    private static final long serialVersionUID = 0L;
    /**
     * Default values for each field. build() does not apply them, so an unset or absent field
     * stays null and is not encoded.
     */
    public static final Integer DEFAULT_RESULT_CODE = Integer.valueOf(0);
    public static final String DEFAULT_RESULT_STRING = "";
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer result_code;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String result_string;
    /**
     * Nested message field. It is written as a length-delimited sub-message by
     * DecodeResultInfo.ADAPTER and takes part in equals and hashCode through that type's own
     * methods.
     */
    @WireField(
            tag = 3,
            adapter = "com.telvivio.aoelailiao.protobuf.DecodeResultInfo#ADAPTER"
    )
    public final DecodeResultInfo decode_result_info;
    /**
     * Field number 32 needs a two-byte key (32 << 3 | 2 = 258), while tags 1–3 take one byte.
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
    public UserDecodeConentAns(Integer result_code, String result_string, DecodeResultInfo decode_result_info, ByteString attach_data) {
        this(result_code, result_string, decode_result_info, attach_data, ByteString.EMPTY);
    }

    public UserDecodeConentAns(Integer result_code, String result_string, DecodeResultInfo decode_result_info, ByteString attach_data, ByteString unknownFields) {
        // Stores the values as given with no validation; any of the four fields may be null.
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.decode_result_info = decode_result_info;
        this.attach_data = attach_data;
    }

    /**
     * The nested DecodeResultInfo is shared by reference with the new Builder, not copied.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = this.result_code;
        builder.result_string = this.result_string;
        builder.decode_result_info = this.decode_result_info;
        builder.attach_data = this.attach_data;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof UserDecodeConentAns)) {
            return false;
        } else {
            UserDecodeConentAns ans = (UserDecodeConentAns)other;
            // Unknown fields are compared first, then result_code, result_string,
            // decode_result_info and attach_data, each through the null-tolerant Internal.equals.
            return !Internal.equals(this.unknownFields(), ans.unknownFields())?false:(!Internal.equals(this.result_code, ans.result_code)?false:(!Internal.equals(this.result_string, ans.result_string)?false:(!Internal.equals(this.decode_result_info, ans.decode_result_info)?false:Internal.equals(this.attach_data, ans.attach_data))));
        }
    }

    public int hashCode() {
        // The hash is cached in the inherited field, with 0 meaning not yet computed, so a
        // computed hash of 0 is recalculated on each call.
        int result = this.hashCode;
        if(result == 0) {
            int unknownHash = this.unknownFields().hashCode();
            // Combines the fields with multiplier 37, and null counts as 0. For example, a message
            // with only result_code = 0 hashes the same as one with no fields set, u*37*37*37*37,
            // because Integer 0 hashes to 0; equals still tells the two apart.
            result = (((unknownHash * 37 + (this.result_code != null?this.result_code.hashCode():0)) * 37 + (this.result_string != null?this.result_string.hashCode():0)) * 37 + (this.decode_result_info != null?this.decode_result_info.hashCode():0)) * 37 + (this.attach_data != null?this.attach_data.hashCode():0);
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

        if(this.decode_result_info != null) {
            // Appends the nested message's own toString output.
            builder.append(", decode_result_info=").append(this.decode_result_info);
        }

        if(this.attach_data != null) {
            builder.append(", attach_data=").append(this.attach_data);
        }

        // Replaces the leading ", " with "UserDecodeConentAns{". If no field is set, the builder
        // is empty and the result is "UserDecodeConentAns{}".
        return builder.replace(0, 2, "UserDecodeConentAns{").append('}').toString();
    }

    private static final class ProtoAdapter_UserDecodeConentAns extends ProtoAdapter<UserDecodeConentAns> {
        ProtoAdapter_UserDecodeConentAns() {
            // LENGTH_DELIMITED lets this answer be embedded in another message with a length
            // prefix.
            super(FieldEncoding.LENGTH_DELIMITED, UserDecodeConentAns.class);
        }

        public int encodedSize(UserDecodeConentAns ans) {
            // Must agree with encode. For decode_result_info,
            // DecodeResultInfo.ADAPTER.encodedSizeWithTag counts the key, the length prefix and
            // the nested message's encoded size. The unknown bytes are added as their raw length.
            return (ans.result_code != null? ProtoAdapter.UINT32.encodedSizeWithTag(1, ans.result_code):0) + (ans.result_string != null? ProtoAdapter.STRING.encodedSizeWithTag(2, ans.result_string):0) + (ans.decode_result_info != null? DecodeResultInfo.ADAPTER.encodedSizeWithTag(3, ans.decode_result_info):0) + (ans.attach_data != null? ProtoAdapter.BYTES.encodedSizeWithTag(32, ans.attach_data):0) + ans.unknownFields().size();
        }

        /**
         * Writes set fields in tag order 1, 2, 3, 32, then the preserved unknown bytes unchanged.
         */
        public void encode(ProtoWriter writer, UserDecodeConentAns ans) throws IOException {
            if(ans.result_code != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, ans.result_code);
            }

            if(ans.result_string != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, ans.result_string);
            }

            if(ans.decode_result_info != null) {
                DecodeResultInfo.ADAPTER.encodeWithTag(writer, 3, ans.decode_result_info);
            }

            if(ans.attach_data != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 32, ans.attach_data);
            }

            writer.writeBytes(ans.unknownFields());
        }

        public UserDecodeConentAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();

            // The token from beginMessage marks this message's bounds and must be returned to
            // endMessage when nextTag reports -1.
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if(tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                // Tag 32 is tested first and tags 1–3 in the inner switch, and the result is the
                // same either way. A repeated tag 3 replaces the earlier nested message rather
                // than merging with it.
                switch(tag) {
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default:
                        switch(tag) {
                            case 1:
                                builder.result_code(ProtoAdapter.UINT32.decode(reader));
                                break;
                            case 2:
                                builder.result_string(ProtoAdapter.STRING.decode(reader));
                                break;
                            case 3:
                                builder.decode_result_info(DecodeResultInfo.ADAPTER.decode(reader));
                                break;
                            default:
                                // Any other tag is read with the raw adapter for its wire type and
                                // kept as an unknown field, so encode writes it back.
                                FieldEncoding encoding = reader.peekFieldEncoding();
                                builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                        }
                }
            }
        }

        /**
         * Drops unknown fields and redacts the nested message, while result_code, result_string
         * and attach_data are kept as they are.
         */
        public UserDecodeConentAns redact(UserDecodeConentAns ans) {
            Builder builder = ans.newBuilder();
            // Only a present nested message is redacted. The redacted copy goes into the builder
            // made by newBuilder, so the answer passed in is not modified.
            if(builder.decode_result_info != null) {
                builder.decode_result_info = DecodeResultInfo.ADAPTER.redact(builder.decode_result_info);
            }

            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable builder with public fields. Setters return this for chaining, and newBuilder and
     * redact also assign the fields directly.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<UserDecodeConentAns, Builder> {
        public Integer result_code;
        public String result_string;
        public DecodeResultInfo decode_result_info;
        public ByteString attach_data;

        public Builder() {
        }

        public Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }

        public Builder result_string(String result_string) {
            this.result_string = result_string;
            return this;
        }

        public Builder decode_result_info(DecodeResultInfo decode_result_info) {
            this.decode_result_info = decode_result_info;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        public UserDecodeConentAns build() {
            // Passes the current field values, nulls included, plus the unknown bytes gathered on
            // this builder.
            return new UserDecodeConentAns(this.result_code, this.result_string, this.decode_result_info, this.attach_data, this.buildUnknownFields());
        }
    }
}
