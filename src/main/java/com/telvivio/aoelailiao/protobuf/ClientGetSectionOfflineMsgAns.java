/*
 * Defines an immutable Wire protobuf message. It carries a result code and text, three unsigned
 * 64-bit counters about unreceived messages, a repeated list of MsgInfo entries and an opaque byte
 * payload under tag 32. Bytes come in through the private adapter's decode, which fills a Builder
 * tag by tag and calls build(). They go out through encodedSize and encode, which write each
 * non-null field with its tag and then any unknown fields kept from decoding. The Builder is the
 * mutable stage: the constructor freezes the list, and newBuilder hands back a mutable copy for
 * edits.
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

public final class ClientGetSectionOfflineMsgAns extends Message<ClientGetSectionOfflineMsgAns, ClientGetSectionOfflineMsgAns.Builder> {
    /**
     * The single shared adapter is passed to the superclass, so the inherited encode and decode
     * helpers go through the nested adapter class below.
     */
    public static final ProtoAdapter<ClientGetSectionOfflineMsgAns> ADAPTER = new ProtoAdapter_ClientGetSectionOfflineMsgAns();

    private static final long serialVersionUID = 0L;

    /**
     * These defaults mirror the schema for callers. The constructor, decode and encode never
     * substitute them, so a field that is absent on the wire stays null.
     */
    public static final Integer DEFAULT_RESULT_CODE = 0;

    public static final String DEFAULT_RESULT_STRING = "";

    /**
     * The UINT64 fields are held in a signed Long, so wire values above Long.MAX_VALUE read back
     * as negative numbers.
     */
    public static final Long DEFAULT_UN_RECEIVED_MSG_TOTAL_NUM = 0L;

    public static final Long DEFAULT_UN_RECEIVED_MSG_ID_MAX = 0L;

    public static final Long DEFAULT_UN_RECEIVED_MSG_ID_MIN = 0L;

    /**
     * attach_data uses tag 32, which is at least 16, so its key needs two varint bytes on the wire
     * ((32 << 3) | 2 = 258).
     */
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    /**
     * The UINT32 value is held in a signed Integer, so wire values above 2147483647 come back
     * negative.
     */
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
   * 未收到的消息总数
   */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    public final Long un_received_msg_total_num;

  /**
   * 未收到的消息id的最大值
   */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    public final Long un_received_msg_id_max;

  /**
   * 未收到的消息id的最小值
   */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    public final Long un_received_msg_id_min;

  /**
   * 离线消息
   */
    @WireField(
            tag = 6,
            adapter = "com.telvivio.aoelailiao.protobuf.MsgInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<MsgInfo> offline_msg_infos;

  /**
   * 附加数据
   */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    /**
     * This is the convenience form for messages built in code; it delegates with an empty
     * unknown-field payload.
     */
    public ClientGetSectionOfflineMsgAns(Integer result_code, String result_string, Long un_received_msg_total_num, Long un_received_msg_id_max, Long un_received_msg_id_min, List<MsgInfo> offline_msg_infos, ByteString attach_data) {
        this(result_code, result_string, un_received_msg_total_num, un_received_msg_id_max, un_received_msg_id_min, offline_msg_infos, attach_data, ByteString.EMPTY);
    }

    /**
     * Builder.build() uses this constructor. unknownFields holds the raw bytes of tags this class
     * does not recognize, and encode writes them back unchanged.
     */
    public ClientGetSectionOfflineMsgAns(Integer result_code, String result_string, Long un_received_msg_total_num, Long un_received_msg_id_max, Long un_received_msg_id_min, List<MsgInfo> offline_msg_infos, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.un_received_msg_total_num = un_received_msg_total_num;
        this.un_received_msg_id_max = un_received_msg_id_max;
        this.un_received_msg_id_min = un_received_msg_id_min;
        // Stores an unmodifiable copy, so later edits to the builder's or the caller's list cannot
        // change this message.
        this.offline_msg_infos = Internal.immutableCopyOf("offline_msg_infos", offline_msg_infos);
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        builder.un_received_msg_total_num = un_received_msg_total_num;
        builder.un_received_msg_id_max = un_received_msg_id_max;
        builder.un_received_msg_id_min = un_received_msg_id_min;
        // A mutable copy lets edits through the builder leave this message's list untouched. Boxed
        // numbers, String and ByteString are immutable, so they are shared rather than copied.
        builder.offline_msg_infos = Internal.copyOf("offline_msg_infos", offline_msg_infos);
        builder.attach_data = attach_data;
        // Copying the unknown fields across lets a decode, edit, encode round trip keep tags this
        // class does not recognize.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ClientGetSectionOfflineMsgAns)) return false;
        ClientGetSectionOfflineMsgAns o = (ClientGetSectionOfflineMsgAns) other;
        // Unknown fields are compared as well, so two messages with the same known fields but
        // different unrecognized tags are not equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(un_received_msg_total_num, o.un_received_msg_total_num)
                && Internal.equals(un_received_msg_id_max, o.un_received_msg_id_max)
                && Internal.equals(un_received_msg_id_min, o.un_received_msg_id_min)
                && Internal.equals(offline_msg_infos, o.offline_msg_infos)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // hashCode is the inherited cache field, and 0 means not yet computed, so a message whose
        // real hash is 0 recomputes on every call. Each step is result * 37 plus the next field's
        // hash; for example, a running value of 2 and result_code 5 give 2 * 37 + 5 = 79.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            result = result * 37 + (un_received_msg_total_num != null ? un_received_msg_total_num.hashCode() : 0);
            result = result * 37 + (un_received_msg_id_max != null ? un_received_msg_id_max.hashCode() : 0);
            result = result * 37 + (un_received_msg_id_min != null ? un_received_msg_id_min.hashCode() : 0);
            result = result * 37 + (offline_msg_infos != null ? offline_msg_infos.hashCode() : 1);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each present field adds a leading ", ". replace(0, 2, ...) then swaps the first
        // separator for the class prefix, so only result_code=0 gives
        // "ClientGetSectionOfflineMsgAns{result_code=0}". With every field null it gives
        // "ClientGetSectionOfflineMsgAns{}".
        StringBuilder builder = new StringBuilder();
        if (result_code != null) builder.append(", result_code=").append(result_code);
        if (result_string != null) builder.append(", result_string=").append(result_string);
        if (un_received_msg_total_num != null) builder.append(", un_received_msg_total_num=").append(un_received_msg_total_num);
        if (un_received_msg_id_max != null) builder.append(", un_received_msg_id_max=").append(un_received_msg_id_max);
        if (un_received_msg_id_min != null) builder.append(", un_received_msg_id_min=").append(un_received_msg_id_min);
        if (offline_msg_infos != null) builder.append(", offline_msg_infos=").append(offline_msg_infos);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        return builder.replace(0, 2, "ClientGetSectionOfflineMsgAns{").append('}').toString();
    }

    private static final class ProtoAdapter_ClientGetSectionOfflineMsgAns extends ProtoAdapter<ClientGetSectionOfflineMsgAns> {
        ProtoAdapter_ClientGetSectionOfflineMsgAns() {
            // LENGTH_DELIMITED means that, when nested in another message, this type is written as
            // a length-prefixed block of bytes.
            super(FieldEncoding.LENGTH_DELIMITED, ClientGetSectionOfflineMsgAns.class);
        }

        @Override
        public int encodedSize(ClientGetSectionOfflineMsgAns value) {
            // This must match encode field for field, with the same null checks plus the raw
            // unknown bytes, because a writer sizes the length prefix from this sum. An empty list
            // adds 0.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + (value.un_received_msg_total_num != null ? ProtoAdapter.UINT64.encodedSizeWithTag(3, value.un_received_msg_total_num) : 0)
                    + (value.un_received_msg_id_max != null ? ProtoAdapter.UINT64.encodedSizeWithTag(4, value.un_received_msg_id_max) : 0)
                    + (value.un_received_msg_id_min != null ? ProtoAdapter.UINT64.encodedSizeWithTag(5, value.un_received_msg_id_min) : 0)
                    + MsgInfo.ADAPTER.asRepeated().encodedSizeWithTag(6, value.offline_msg_infos)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ClientGetSectionOfflineMsgAns value) throws IOException {
            // Fields are written in tag order, and null fields produce no bytes, so null and
            // absent cannot be told apart after a round trip.
            if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.un_received_msg_total_num != null) ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.un_received_msg_total_num);
            if (value.un_received_msg_id_max != null) ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.un_received_msg_id_max);
            if (value.un_received_msg_id_min != null) ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.un_received_msg_id_min);
            // Each list element is written as its own tag-6 record, in list order.
            if (value.offline_msg_infos != null) MsgInfo.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.offline_msg_infos);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            // Unknown fields are appended after all known tags.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ClientGetSectionOfflineMsgAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessage so the reader can
            // restore the enclosing message's limit.
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bytes. A scalar tag seen twice keeps
            // the last value, because each case just calls the setter again.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.un_received_msg_total_num(ProtoAdapter.UINT64.decode(reader)); break;
                    case 4: builder.un_received_msg_id_max(ProtoAdapter.UINT64.decode(reader)); break;
                    case 5: builder.un_received_msg_id_min(ProtoAdapter.UINT64.decode(reader)); break;
                    // Each tag-6 record appends one element; this relies on the Builder
                    // constructor having created the list.
                    case 6: builder.offline_msg_infos.add(MsgInfo.ADAPTER.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        // An unrecognized tag is decoded raw by its wire type and kept, so encode
                        // can write it back.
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
        public ClientGetSectionOfflineMsgAns redact(ClientGetSectionOfflineMsgAns value) {
            // Redaction runs each MsgInfo through its own adapter and drops the unknown fields.
            // The scalar fields and attach_data pass through unchanged.
            Builder builder = value.newBuilder();
            Internal.redactElements(builder.offline_msg_infos, MsgInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * The public fields are set directly by newBuilder, by decode through the setters, and by
     * callers. build() turns their current values into an immutable message.
     */
    public static final class Builder extends Message.Builder<ClientGetSectionOfflineMsgAns, Builder> {
        public Integer result_code;

        public String result_string;

        public Long un_received_msg_total_num;

        public Long un_received_msg_id_max;

        public Long un_received_msg_id_min;

        public List<MsgInfo> offline_msg_infos;

        public ByteString attach_data;

        public Builder() {
            // Starts with an empty mutable list, so decode and callers can add to it directly
            // without a null check.
            offline_msg_infos = Internal.newMutableList();
        }

        public Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }

        public Builder result_string(String result_string) {
            this.result_string = result_string;
            return this;
        }

        public Builder un_received_msg_total_num(Long un_received_msg_total_num) {
            this.un_received_msg_total_num = un_received_msg_total_num;
            return this;
        }

        public Builder un_received_msg_id_max(Long un_received_msg_id_max) {
            this.un_received_msg_id_max = un_received_msg_id_max;
            return this;
        }

        public Builder un_received_msg_id_min(Long un_received_msg_id_min) {
            this.un_received_msg_id_min = un_received_msg_id_min;
            return this;
        }

        public Builder offline_msg_infos(List<MsgInfo> offline_msg_infos) {
            // Lists containing null elements are rejected here. The list itself is stored as
            // given, not copied, until build() makes the unmodifiable copy.
            Internal.checkElementsNotNull(offline_msg_infos);
            this.offline_msg_infos = offline_msg_infos;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public ClientGetSectionOfflineMsgAns build() {
            // Each call constructs a fresh message from the current fields, so one builder can
            // produce several independent messages.
            return new ClientGetSectionOfflineMsgAns(result_code, result_string, un_received_msg_total_num, un_received_msg_id_max, un_received_msg_id_min, offline_msg_infos, attach_data, buildUnknownFields());
        }
    }
}
