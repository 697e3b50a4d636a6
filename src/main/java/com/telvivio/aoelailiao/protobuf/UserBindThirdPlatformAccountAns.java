/*
 * Immutable protobuf reply to a request to bind a third-party platform account: a required UINT32
 * result code, an optional error text, a repeated list of UserPlatformInfo records and an opaque
 * byte payload under tag 32. ADAPTER.decode collects fields into a Builder, appending each tag-3
 * record to its list, and build then rejects the result if result_code never appeared.
 * ADAPTER.encode writes the known fields, the nested records through UserPlatformInfo.ADAPTER, and
 * finally any unrecognised bytes kept from decoding. newBuilder and redact both start from a
 * Builder holding this message's values.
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

public final class UserBindThirdPlatformAccountAns extends Message<UserBindThirdPlatformAccountAns, UserBindThirdPlatformAccountAns.Builder> {
    public static final ProtoAdapter<UserBindThirdPlatformAccountAns> ADAPTER = new ProtoAdapter_UserBindThirdPlatformAccountAns();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_RESULT_CODE = 0;

    public static final String DEFAULT_RESULT_STRING = "";

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    /**
     * Required: Builder.build throws when it is null, so decoding a reply without tag 1 fails
     * instead of producing a message.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer result_code;

    /**
     * 错误提示
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String result_string;

    /**
     * Each element is encoded as its own tag-3 record in list order; decode appends them in the
     * order they arrive.
     */
    @WireField(
            tag = 3,
            adapter = "com.telvivio.aoelailiao.protobuf.UserPlatformInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<UserPlatformInfo> bind_infos;

    /**
     * Tag 32 needs a two-byte key, since 32 << 3 | 2 = 258 exceeds the 127 that fits in one varint
     * byte.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public UserBindThirdPlatformAccountAns(Integer result_code, String result_string, List<UserPlatformInfo> bind_infos, ByteString attach_data) {
        this(result_code, result_string, bind_infos, attach_data, ByteString.EMPTY);
    }

    public UserBindThirdPlatformAccountAns(Integer result_code, String result_string, List<UserPlatformInfo> bind_infos, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        // The list is stored through Internal.immutableCopyOf, so the message's list is read-only
        // while the builder works on its own list.
        this.bind_infos = Internal.immutableCopyOf("bind_infos", bind_infos);
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        // The builder receives a list from Internal.copyOf so that adding to it, as decode does,
        // leaves this message's list untouched.
        builder.bind_infos = Internal.copyOf("bind_infos", bind_infos);
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserBindThirdPlatformAccountAns)) return false;
        UserBindThirdPlatformAccountAns o = (UserBindThirdPlatformAccountAns) other;
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(bind_infos, o.bind_infos)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            // A null list adds 1 instead of 0; the list from the constructor is what is normally
            // hashed.
            result = result * 37 + (bind_infos != null ? bind_infos.hashCode() : 1);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (result_code != null) builder.append(", result_code=").append(result_code);
        if (result_string != null) builder.append(", result_string=").append(result_string);
        if (bind_infos != null) builder.append(", bind_infos=").append(bind_infos);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        return builder.replace(0, 2, "UserBindThirdPlatformAccountAns{").append('}').toString();
    }

    /**
     * Starts with an empty mutable list so decode can append tag-3 records directly to
     * builder.bind_infos.
     */
    public static final class Builder extends Message.Builder<UserBindThirdPlatformAccountAns, Builder> {
        public Integer result_code;

        public String result_string;

        public List<UserPlatformInfo> bind_infos;

        public ByteString attach_data;

        public Builder() {
            bind_infos = Internal.newMutableList();
        }

        public Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }

        public Builder result_string(String result_string) {
            this.result_string = result_string;
            return this;
        }

        /**
         * Rejects a list with null elements up front and replaces the whole list; it does not
         * merge with records already held.
         */
        public Builder bind_infos(List<UserPlatformInfo> bind_infos) {
            Internal.checkElementsNotNull(bind_infos);
            this.bind_infos = bind_infos;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        /**
         * Only result_code is checked; a missing result_string or attach_data stays null, and an
         * empty bind_infos list is allowed.
         */
        @Override
        public UserBindThirdPlatformAccountAns build() {
            if (result_code == null) {
                throw Internal.missingRequiredFields(result_code, "result_code");
            }
            return new UserBindThirdPlatformAccountAns(result_code, result_string, bind_infos, attach_data, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserBindThirdPlatformAccountAns extends ProtoAdapter<UserBindThirdPlatformAccountAns> {
        ProtoAdapter_UserBindThirdPlatformAccountAns() {
            super(FieldEncoding.LENGTH_DELIMITED, UserBindThirdPlatformAccountAns.class);
        }

        @Override
        public int encodedSize(UserBindThirdPlatformAccountAns value) {
            // result_code is counted with no null check because build has already required it for
            // builder-made messages. attach_data of 3 bytes costs 2 key bytes + 1 length byte + 3
            // = 6, and each list element adds its own key, length prefix and body.
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + UserPlatformInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.bind_infos)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserBindThirdPlatformAccountAns value) throws IOException {
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            // The repeated adapter writes one keyed record per element, so an empty list writes
            // nothing.
            if (value.bind_infos != null) UserPlatformInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.bind_infos);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserBindThirdPlatformAccountAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
                    // Each occurrence adds one element, so three tag-3 records yield a list of
                    // three in wire order.
                    case 3: builder.bind_infos.add(UserPlatformInfo.ADAPTER.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // build runs after endMessage, so the required check sees every field of this message.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public UserBindThirdPlatformAccountAns redact(UserBindThirdPlatformAccountAns value) {
            Builder builder = value.newBuilder();
            // Each nested record is passed through UserPlatformInfo.ADAPTER's redaction, then this
            // message's own unknown bytes are dropped; result_code survives, so the rebuilt copy
            // still passes build.
            Internal.redactElements(builder.bind_infos, UserPlatformInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
