/*
 * Immutable protobuf reply message on the Wire runtime carrying an unsigned result code (tag 1), a
 * result text (tag 2), a repeated list of SwitchOfSystem (tag 3) and an opaque payload (tag 32).
 * Instances are assembled through the nested Builder, either by callers or by the adapter's decode
 * loop, and build() feeds the five-argument constructor. The adapter exposed as ADAPTER serializes
 * the fields in tag order and then appends the unknown bytes that were captured during decoding.
 * Equality, hashing and redaction all treat the repeated list specially: it contributes 1 to the
 * hash when null and is redacted element by element.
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

/**
 * 开关消息
 */
public final class SetUpSystemSwitchAns extends Message<SetUpSystemSwitchAns, SetUpSystemSwitchAns.Builder> {
    public static final ProtoAdapter<SetUpSystemSwitchAns> ADAPTER = new ProtoAdapter_SetUpSystemSwitchAns();

    /**
     * Like the other DEFAULT_ constants here, this value is not applied by decode or build(); a
     * missing tag leaves the field null.
     */
    public static final Integer DEFAULT_RESULT_CODE = 0;

    public static final String DEFAULT_RESULT_STRING = "";

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

    /**
     * 结果
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer result_code;

    /**
     * 结果
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String result_string;

    /**
     * 系统开关
     */
    @WireField(
            tag = 3,
            adapter = "com.telvivio.aoelailiao.protobuf.SwitchOfSystem#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<SwitchOfSystem> switch_of_system;

    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public SetUpSystemSwitchAns(Integer result_code, String result_string, List<SwitchOfSystem> switch_of_system, ByteString attach_data) {
        // Passes empty unknown fields for callers that build a reply by hand.
        this(result_code, result_string, switch_of_system, attach_data, ByteString.EMPTY);
    }

    public SetUpSystemSwitchAns(Integer result_code, String result_string, List<SwitchOfSystem> switch_of_system, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.switch_of_system = Internal.immutableCopyOf("switch_of_system", switch_of_system);
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        builder.switch_of_system = Internal.copyOf("switch_of_system", switch_of_system);
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SetUpSystemSwitchAns)) return false;
        SetUpSystemSwitchAns o = (SetUpSystemSwitchAns) other;
        // Every field, including the unknown bytes, must match for two replies to be equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(switch_of_system, o.switch_of_system)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Fields are folded in declaration order, each step multiplying by 37. For example,
            // unknown hash h with result_code 0 and the other three fields null gives
            // ((((h*37+0)*37+0)*37+1)*37+0).
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            result = result * 37 + (switch_of_system != null ? switch_of_system.hashCode() : 1);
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
        if (switch_of_system != null) builder.append(", switch_of_system=").append(switch_of_system);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // Each present field adds a ", "-prefixed part, and the replace swaps the first separator
        // for the class name and brace. For example, result_code 0 alone prints
        // "SetUpSystemSwitchAns{result_code=0}".
        return builder.replace(0, 2, "SetUpSystemSwitchAns{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<SetUpSystemSwitchAns, Builder> {
        public Integer result_code;

        public String result_string;

        public List<SwitchOfSystem> switch_of_system;

        public ByteString attach_data;

        public Builder() {
            // The list starts empty so decode can append tag 3 entries straight into it.
            switch_of_system = Internal.newMutableList();
        }

        /**
         * 结果
         */
        public Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }

        /**
         * 结果
         */
        public Builder result_string(String result_string) {
            this.result_string = result_string;
            return this;
        }

        /**
         * 系统开关
         */
        public Builder switch_of_system(List<SwitchOfSystem> switch_of_system) {
            // Null elements are rejected here, but the list reference itself is stored as given.
            Internal.checkElementsNotNull(switch_of_system);
            this.switch_of_system = switch_of_system;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public SetUpSystemSwitchAns build() {
            return new SetUpSystemSwitchAns(result_code, result_string, switch_of_system, attach_data, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_SetUpSystemSwitchAns extends ProtoAdapter<SetUpSystemSwitchAns> {
        ProtoAdapter_SetUpSystemSwitchAns() {
            super(FieldEncoding.LENGTH_DELIMITED, SetUpSystemSwitchAns.class);
        }

        @Override
        public int encodedSize(SetUpSystemSwitchAns value) {
            // Each optional scalar counts only when non-null, matching encode. For example,
            // result_code 0 costs a one-byte key plus a one-byte varint, 2 bytes, and
            // result_string "ok" costs 1 + 1 + 2 = 4 bytes.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + SwitchOfSystem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.switch_of_system)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SetUpSystemSwitchAns value) throws IOException {
            if (value.result_code != null)  ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null)  ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.switch_of_system != null)  SwitchOfSystem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.switch_of_system);
            if (value.attach_data != null)  ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            // Unknown fields always go after the known ones, whatever their place in the bytes
            // that were decoded.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SetUpSystemSwitchAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 once this message's bytes are used up, and the token from
            // beginMessage must then be passed to endMessage.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // A repeated singular tag overwrites the earlier value, so the last one read
                    // wins.
                    case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.switch_of_system.add(SwitchOfSystem.ADAPTER.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        // Tags other than 1, 2, 3 and 32 are kept with their wire type so that
                        // encode can write them back out.
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public SetUpSystemSwitchAns redact(SetUpSystemSwitchAns value) {
            Builder builder = value.newBuilder();
            // Only the nested switches are redacted and the unknown fields cleared; result_code,
            // result_string and attach_data pass through unchanged.
            Internal.redactElements(builder.switch_of_system, SwitchOfSystem.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
