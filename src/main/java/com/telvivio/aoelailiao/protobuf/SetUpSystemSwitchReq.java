/*
 * Immutable protobuf request message on the Wire runtime holding a single nested SwitchOfSystem
 * under tag 2 and an opaque payload under tag 32. Callers fill the nested Builder and call
 * build(), which forwards to the three-argument constructor along with any unknown fields. The
 * adapter exposed as ADAPTER reads tags into a fresh Builder and writes present fields followed by
 * the retained unknown bytes. Either field may be null, and each method checks for that before
 * using it.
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

/**
 * 开关消息
 */
public final class SetUpSystemSwitchReq extends Message<SetUpSystemSwitchReq, SetUpSystemSwitchReq.Builder> {
    public static final ProtoAdapter<SetUpSystemSwitchReq> ADAPTER = new ProtoAdapter_SetUpSystemSwitchReq();

    /**
     * decode does not apply this default; an absent tag 32 leaves attach_data null.
     */
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

    /**
     * 系统开关
     */
    @WireField(
            tag = 2,
            adapter = "com.telvivio.aoelailiao.protobuf.SwitchOfSystem#ADAPTER"
    )
    public final SwitchOfSystem switch_of_system;

    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public SetUpSystemSwitchReq(SwitchOfSystem switch_of_system, ByteString attach_data) {
        // Uses empty unknown fields when a request is built by hand rather than decoded.
        this(switch_of_system, attach_data, ByteString.EMPTY);
    }

    public SetUpSystemSwitchReq(SwitchOfSystem switch_of_system, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.switch_of_system = switch_of_system;
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.switch_of_system = switch_of_system;
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SetUpSystemSwitchReq)) return false;
        SetUpSystemSwitchReq o = (SetUpSystemSwitchReq) other;
        // The unknown bytes are compared as well, so the same switch with different unrecognized
        // fields is not equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(switch_of_system, o.switch_of_system)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed.
        // Here a null switch adds 0, so an unknown-field hash h with both fields null gives
        // h*37*37.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (switch_of_system != null ? switch_of_system.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (switch_of_system != null) builder.append(", switch_of_system=").append(switch_of_system);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // With no field present, the empty builder's end index is clamped and the output is
        // "SetUpSystemSwitchReq{}".
        return builder.replace(0, 2, "SetUpSystemSwitchReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<SetUpSystemSwitchReq, Builder> {
        public SwitchOfSystem switch_of_system;

        public ByteString attach_data;

        public Builder() {
        }

        /**
         * 系统开关
         */
        public Builder switch_of_system(SwitchOfSystem switch_of_system) {
            // Accepts null, which leaves tag 2 out of the encoding.
            this.switch_of_system = switch_of_system;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public SetUpSystemSwitchReq build() {
            return new SetUpSystemSwitchReq(switch_of_system, attach_data, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_SetUpSystemSwitchReq extends ProtoAdapter<SetUpSystemSwitchReq> {
        ProtoAdapter_SetUpSystemSwitchReq() {
            super(FieldEncoding.LENGTH_DELIMITED, SetUpSystemSwitchReq.class);
        }

        @Override
        public int encodedSize(SetUpSystemSwitchReq value) {
            // The nested message is written length-delimited, so a switch that encodes to n bytes
            // costs a one-byte key for tag 2, a varint length, and then n bytes; for n = 5 that is
            // 1 + 1 + 5 = 7.
            return (value.switch_of_system != null ? SwitchOfSystem.ADAPTER.encodedSizeWithTag(2, value.switch_of_system) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SetUpSystemSwitchReq value) throws IOException {
            if (value.switch_of_system != null)  SwitchOfSystem.ADAPTER.encodeWithTag(writer, 2, value.switch_of_system);
            if (value.attach_data != null)  ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            // Unknown fields are always written after tags 2 and 32.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SetUpSystemSwitchReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // When tag 2 occurs more than once, each decoded switch replaces the previous
                    // one instead of being merged with it.
                    case 2: builder.switch_of_system(SwitchOfSystem.ADAPTER.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        // Unrecognized tags are kept with their wire type so re-encoding writes
                        // them back.
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public SetUpSystemSwitchReq redact(SetUpSystemSwitchReq value) {
            Builder builder = value.newBuilder();
            // The nested switch is redacted through its own adapter only when present, and the
            // unknown fields are then dropped; attach_data is kept as is.
            if (builder.switch_of_system != null) builder.switch_of_system = SwitchOfSystem.ADAPTER.redact(builder.switch_of_system);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
