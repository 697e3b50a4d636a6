/*
 * Holds the reply to an offline-message fetch: a required result code, optional text, a list of
 * MsgInfo entries and attachment bytes. Decoding appends each tag-3 entry to the Builder's list in
 * the order it arrives. build refuses to finish without result_code, so any instance built through
 * a Builder has it set. The message keeps an unmodifiable copy of the list, while newBuilder hands
 * out a mutable copy, so edits made through a Builder never reach an existing message.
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

public final class ClientGetOfflineMsgAns extends Message<ClientGetOfflineMsgAns, ClientGetOfflineMsgAns.Builder> {
    public static final ProtoAdapter<ClientGetOfflineMsgAns> ADAPTER = new ProtoAdapter_ClientGetOfflineMsgAns();
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_RESULT_CODE = 0;
    public static final String DEFAULT_RESULT_STRING = "";
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;
    /**
     * Marked REQUIRED: Builder.build throws when it is null, which is why encode and encodedSize
     * use it without a null check.
     */
    @WireField(
           adapter = "com.squareup.wire.ProtoAdapter#UINT32",
           tag = 1,
           label = WireField.Label.REQUIRED
       )
       public final Integer result_code;
    @WireField(
           adapter = "com.squareup.wire.ProtoAdapter#STRING",
           tag = 2
       )
       public final String result_string;
    /**
     * Repeated: each entry goes on the wire as its own tag-3 length-delimited record, and an empty
     * list writes nothing.
     */
    @WireField(
           adapter = "com.telvivio.aoelailiao.protobuf.MsgInfo#ADAPTER",
           tag = 3,
           label = WireField.Label.REPEATED
       )
       public final List<MsgInfo> msg_infos;
    @WireField(
           adapter = "com.squareup.wire.ProtoAdapter#BYTES",
           tag = 32
       )
       public final ByteString attach_data;
    public ClientGetOfflineMsgAns(Integer result_code, String result_string, List<MsgInfo> msg_infos, ByteString attach_data) {
        this(result_code, result_string, msg_infos, attach_data, ByteString.EMPTY);
    }
    public ClientGetOfflineMsgAns(Integer result_code, String result_string, List<MsgInfo> msg_infos, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        // Stores an unmodifiable copy, so later changes to the list passed in do not alter this
        // message. Wire's helper also rejects a null list.
        this.msg_infos = Internal.immutableCopyOf("msg_infos", msg_infos);
        this.attach_data = attach_data;
    }
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        // A mutable copy, so adding to builder.msg_infos leaves this message's list untouched.
        builder.msg_infos = Internal.copyOf("msg_infos", msg_infos);
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
    private static final class ProtoAdapter_ClientGetOfflineMsgAns extends ProtoAdapter<ClientGetOfflineMsgAns> {
        ProtoAdapter_ClientGetOfflineMsgAns() {
            super(FieldEncoding.LENGTH_DELIMITED, ClientGetOfflineMsgAns.class);
        }
        @Override
               public int encodedSize(ClientGetOfflineMsgAns value) {
            // Example: result_code 0 with every other field empty costs 2 bytes, one key byte and
            // one varint byte. Each MsgInfo entry then adds a key byte, a length varint and the
            // entry's own encoded size.
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code)
            + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
            + MsgInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.msg_infos)
            + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
            + value.unknownFields().size();
        }
        @Override
               public void encode(ProtoWriter writer, ClientGetOfflineMsgAns value) throws IOException {
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.msg_infos != null) MsgInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.msg_infos);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }
        @Override
               public ClientGetOfflineMsgAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
                case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
                // Adds one element per tag-3 record, so list order follows wire order. The Builder
                // constructor has already created the list, so it is never null here.
                case 3: builder.msg_infos.add(MsgInfo.ADAPTER.decode(reader)); break;
                case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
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
               public ClientGetOfflineMsgAns redact(ClientGetOfflineMsgAns value) {
            Builder builder = value.newBuilder();
            // Replaces each entry in the builder's copied list with its redacted form from the
            // MsgInfo adapter, then drops unknown fields. The original message is not touched.
            Internal.redactElements(builder.msg_infos, MsgInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
    @Override
       public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ClientGetOfflineMsgAns)) return false;
        ClientGetOfflineMsgAns o = (ClientGetOfflineMsgAns) other;
        return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(msg_infos, o.msg_infos)
        && Internal.equals(attach_data, o.attach_data);
    }
    @Override
       public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            // Folds the list's own hash in, so both the order and the contents of the entries
            // affect the result.
            result = result * 37 + (msg_infos != null ? msg_infos.hashCode() : 1);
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
        if (msg_infos != null) builder.append(", msg_infos=").append(msg_infos);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        return builder.replace(0, 2, "ClientGetOfflineMsgAns{").append('}').toString();
    }
    /**
     * Starts with an empty mutable list so decode can append to it directly, without any setup.
     */
    public static final class Builder extends Message.Builder<ClientGetOfflineMsgAns, Builder> {
        public Integer result_code;
        public String result_string;
        public List<MsgInfo> msg_infos;
        public ByteString attach_data;
        public Builder() {
            msg_infos = Internal.newMutableList();
        }
        public Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }
        public Builder result_string(String result_string) {
            this.result_string = result_string;
            return this;
        }
        public Builder msg_infos(List<MsgInfo> msg_infos) {
            // Rejects null elements but keeps the caller's list object itself, so changes the
            // caller makes before build are still picked up. build then takes the unmodifiable
            // copy.
            Internal.checkElementsNotNull(msg_infos);
            this.msg_infos = msg_infos;
            return this;
        }
        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }
        @Override
               public ClientGetOfflineMsgAns build() {
            // Fails before construction with Wire's missing-field exception, which names
            // result_code. This prevents a message that encode could not write from ever being
            // produced.
            if (result_code == null) {
                throw Internal.missingRequiredFields(result_code, "result_code");
            }
            return new ClientGetOfflineMsgAns(result_code, result_string, msg_infos, attach_data, super.buildUnknownFields());
        }
    }
}
