/*
 * Holds a reply with a numeric result code, its text description, a nested PrePayInfo and an
 * opaque attach_data byte payload, and converts it to and from the protobuf wire format with the
 * Wire runtime. Instances are immutable: values are set on the nested Builder, frozen by build(),
 * and copied back out by newBuilder(). The adapter in ADAPTER does the byte work. encodedSize and
 * encode write each non-null field with its tag, decode reads tags into a Builder until the
 * message ends, and redact strips unknown fields and redacts the nested PrePayInfo.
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

public final class UserGrantAliEnvelopeInfoAns extends Message<UserGrantAliEnvelopeInfoAns, UserGrantAliEnvelopeInfoAns.Builder> {
    public static final ProtoAdapter<UserGrantAliEnvelopeInfoAns> ADAPTER = new ProtoAdapter_UserGrantAliEnvelopeInfoAns();

    private static final long serialVersionUID = 0L;

    /**
     * Not applied by the constructors, build() or decode. A result code absent from the input
     * stays null, so callers must fall back to this value themselves, and the same holds for the
     * other two defaults.
     */
    public static final Integer DEFAULT_RESULT_CODE = 0;

    public static final String DEFAULT_RESULT_STRING = "";

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer result_code;

    /**
     * 结果码描述，用于文字描述失败的原因
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String result_string;

    @WireField(
            tag = 3,
            adapter = "com.telvivio.aoelailiao.protobuf.PrePayInfo#ADAPTER"
    )
    public final PrePayInfo pre_pay_info;

    /**
     * Tag 32 lies beyond the one-byte key range of tags 1 to 15. Its key is (32 << 3) | 2 = 258,
     * which needs a two-byte varint.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public UserGrantAliEnvelopeInfoAns(Integer result_code, String result_string, PrePayInfo pre_pay_info, ByteString attach_data) {
        this(result_code, result_string, pre_pay_info, attach_data, ByteString.EMPTY);
    }

    public UserGrantAliEnvelopeInfoAns(Integer result_code, String result_string, PrePayInfo pre_pay_info, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.pre_pay_info = pre_pay_info;
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        // Copies every field reference and the unknown-field bytes into a fresh Builder, so edits
        // to the builder leave this message untouched; redact relies on this copy.
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        builder.pre_pay_info = pre_pay_info;
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserGrantAliEnvelopeInfoAns)) return false;
        UserGrantAliEnvelopeInfoAns o = (UserGrantAliEnvelopeInfoAns) other;
        // Null-safe comparison of each field. Unknown fields count too, so two messages with equal
        // known fields but different unrecognised tags are unequal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(pre_pay_info, o.pre_pay_info)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
        // message whose real hash is 0 is recomputed on every call, which still gives the same
        // answer because all fields are final.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            result = result * 37 + (pre_pay_info != null ? pre_pay_info.hashCode() : 0);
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
        if (pre_pay_info != null) builder.append(", pre_pay_info=").append(pre_pay_info);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // Each present field adds a leading ", " and the first two characters are then replaced by
        // the class name, so result_code=5 alone gives
        // "UserGrantAliEnvelopeInfoAns{result_code=5}". With no field set the buffer is empty,
        // replace clamps its end to 0, and the result is "UserGrantAliEnvelopeInfoAns{}".
        return builder.replace(0, 2, "UserGrantAliEnvelopeInfoAns{").append('}').toString();
    }

    private static final class ProtoAdapter_UserGrantAliEnvelopeInfoAns extends ProtoAdapter<UserGrantAliEnvelopeInfoAns> {
        ProtoAdapter_UserGrantAliEnvelopeInfoAns() {
            super(FieldEncoding.LENGTH_DELIMITED, UserGrantAliEnvelopeInfoAns.class);
        }

        @Override
        public int encodedSize(UserGrantAliEnvelopeInfoAns value) {
            // Must agree byte for byte with encode, because an enclosing message writes this value
            // as the length prefix. Example: result_code = 0 alone costs 2 bytes, one key byte
            // plus a one-byte varint. A 3-byte attach_data adds 2 key bytes, 1 length byte and 3
            // data bytes, 6 in all.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + (value.pre_pay_info != null ? PrePayInfo.ADAPTER.encodedSizeWithTag(3, value.pre_pay_info) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserGrantAliEnvelopeInfoAns value) throws IOException {
            if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.pre_pay_info != null) PrePayInfo.ADAPTER.encodeWithTag(writer, 3, value.pre_pay_info);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            // Unknown fields go last as raw bytes, so tags kept by decode reappear on re-encoding,
            // placed after the known fields.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserGrantAliEnvelopeInfoAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bytes. A tag seen twice calls its
            // setter again, so the later value replaces the earlier one, pre_pay_info included.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2:
                        builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
                    case 3:
                        builder.pre_pay_info(PrePayInfo.ADAPTER.decode(reader)); break;
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    // Any other tag is read with the raw adapter for its wire type and kept as an
                    // unknown field rather than raising an error.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public UserGrantAliEnvelopeInfoAns redact(UserGrantAliEnvelopeInfoAns value) {
            Builder builder = value.newBuilder();
            // The three plain fields carry no redacted marking and are kept as they are. Only the
            // nested PrePayInfo is passed through its own redact, and all unknown fields are
            // dropped.
            if (builder.pre_pay_info != null) builder.pre_pay_info = PrePayInfo.ADAPTER.redact(builder.pre_pay_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<UserGrantAliEnvelopeInfoAns, Builder> {
        public Integer result_code;

        public String result_string;

        public PrePayInfo pre_pay_info;

        public ByteString attach_data;

        public Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }

        public Builder result_string(String result_string) {
            this.result_string = result_string;
            return this;
        }

        public Builder pre_pay_info(PrePayInfo pre_pay_info) {
            this.pre_pay_info = pre_pay_info;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public UserGrantAliEnvelopeInfoAns build() {
            // No field is required, so any mix of nulls builds. buildUnknownFields supplies the
            // bytes gathered by addUnknownField(s).
            return new UserGrantAliEnvelopeInfoAns(result_code, result_string, pre_pay_info, attach_data, super.buildUnknownFields());
        }
    }
}
