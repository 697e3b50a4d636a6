/*
 * Holds the server's reply to a client message send as an immutable Wire protobuf message. It
 * carries a uint32 result_code, a result_string, a nested MsgInfo, a uint32 random_num and opaque
 * attach_data in field 32. Instances come from the Builder, or from ADAPTER.decode, which reads
 * tags into a Builder and then calls build. ADAPTER.encode writes the non-null fields in tag
 * order, then any unknown fields kept from decoding. Unset fields stay null and are left off the
 * wire.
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

public final class ClientSendMsgToServerAns extends Message<ClientSendMsgToServerAns, ClientSendMsgToServerAns.Builder> {
    /**
     * The one codec that every instance hands to the Message superclass; the adapter strings in
     * the WireField annotations name these fields, so renaming one means changing those strings
     * too.
     */
    public static final ProtoAdapter<ClientSendMsgToServerAns> ADAPTER = new ProtoAdapter_ClientSendMsgToServerAns();

    /**
     * Neither the constructors nor the Builder substitute these defaults, so an unset result_code
     * stays null rather than becoming 0.
     */
    public static final Integer DEFAULT_RESULT_CODE = 0;

    public static final String DEFAULT_RESULT_STRING = "";

    public static final Integer DEFAULT_RANDOM_NUM = 0;

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

    /**
     * Declared UINT32 but held in a Java Integer, so a wire value above 2147483647 is read back as
     * a negative int.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 1
    )
    public final Integer result_code;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String result_string;

    @WireField(
            adapter = "com.telvivio.aoelailiao.protobuf.MsgInfo#ADAPTER",
            tag = 3
    )
    public final MsgInfo msg_info;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 4
    )
    public final Integer random_num;

    /**
     * Field number 32 gives a tag key of (32 << 3) | 2 = 258, which needs a two-byte varint, while
     * tags 1 to 4 fit in one byte.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            tag = 32
    )
    public final ByteString attach_data;

    /**
     * For messages with no unknown fields; ByteString.EMPTY makes encode append nothing after the
     * known fields.
     */
    public ClientSendMsgToServerAns(Integer result_code, String result_string, MsgInfo msg_info, Integer random_num, ByteString attach_data) {
        this(result_code, result_string, msg_info, random_num, attach_data, ByteString.EMPTY);
    }

    /**
     * Stores every argument as given, nulls included; the unknownFields go to the superclass so
     * they are written again on encode.
     */
    public ClientSendMsgToServerAns(Integer result_code, String result_string, MsgInfo msg_info, Integer random_num, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.msg_info = msg_info;
        this.random_num = random_num;
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        builder.msg_info = msg_info;
        builder.random_num = random_num;
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        // Unknown fields are compared first, so two messages with the same known fields but
        // different unrecognized tags are unequal.
        if (other == this) return true;
        if (!(other instanceof ClientSendMsgToServerAns)) return false;
        ClientSendMsgToServerAns o = (ClientSendMsgToServerAns) other;
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(msg_info, o.msg_info)
                && Internal.equals(random_num, o.random_num)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // The hashCode field acts as a cache, and 0 means it has not been computed yet, so a
        // message whose hash really is 0 recomputes on each call. Each step multiplies by 37 and
        // adds the next field's hash, with null counting as 0. With unknown-field hash h0,
        // result_code 5 and the rest null, this gives (((h0*37+5)*37)*37)*37)*37.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            result = result * 37 + (msg_info != null ? msg_info.hashCode() : 0);
            result = result * 37 + (random_num != null ? random_num.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each present field adds a leading ", ", and replace(0, 2, ...) swaps the first one for
        // the class name. With every field null the builder is empty and the result is
        // ClientSendMsgToServerAns{}.
        StringBuilder builder = new StringBuilder();
        if (result_code != null) builder.append(", result_code=").append(result_code);
        if (result_string != null) builder.append(", result_string=").append(result_string);
        if (msg_info != null) builder.append(", msg_info=").append(msg_info);
        if (random_num != null) builder.append(", random_num=").append(random_num);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        return builder.replace(0, 2, "ClientSendMsgToServerAns{").append('}').toString();
    }

    /**
     * A mutable staging area whose public fields can be set directly or through the chaining
     * setters; nothing is checked, so any field may be left null.
     */
    public static final class Builder extends Message.Builder<ClientSendMsgToServerAns, Builder> {
        public Integer result_code;

        public String result_string;

        public MsgInfo msg_info;

        public Integer random_num;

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

        public Builder msg_info(MsgInfo msg_info) {
            this.msg_info = msg_info;
            return this;
        }

        public Builder random_num(Integer random_num) {
            this.random_num = random_num;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public ClientSendMsgToServerAns build() {
            // buildUnknownFields supplies the tags collected by addUnknownField during decode, or
            // those copied in by newBuilder.
            return new ClientSendMsgToServerAns(result_code, result_string, msg_info, random_num, attach_data, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ClientSendMsgToServerAns extends ProtoAdapter<ClientSendMsgToServerAns> {
        ProtoAdapter_ClientSendMsgToServerAns() {
            super(FieldEncoding.LENGTH_DELIMITED, ClientSendMsgToServerAns.class);
        }

        @Override
        public int encodedSize(ClientSendMsgToServerAns value) {
            // Must match encode field for field: a null field adds 0 here and is skipped there.
            // The raw length of unknownFields is added because encode writes those bytes verbatim.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + (value.msg_info != null ? MsgInfo.ADAPTER.encodedSizeWithTag(3, value.msg_info) : 0)
                    + (value.random_num != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.random_num) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ClientSendMsgToServerAns value) throws IOException {
            // Known fields are written in ascending tag order, then the preserved unknown bytes,
            // so on re-encode an unrecognized field ends up after all the known ones.
            if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.msg_info != null) MsgInfo.ADAPTER.encodeWithTag(writer, 3, value.msg_info);
            if (value.random_num != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.random_num);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ClientSendMsgToServerAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage bounds reading to this message's length-delimited bytes, and nextTag
            // returns -1 once they are used up; endMessage must get the same token back.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                // A repeated tag overwrites the earlier value through its setter, so the last
                // occurrence wins, msg_info included.
                switch (tag) {
                    case 1:
                        builder.result_code(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.result_string(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.msg_info(MsgInfo.ADAPTER.decode(reader));
                        break;
                    case 4:
                        builder.random_num(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default: {
                        // An unrecognized tag is read in its own wire encoding and kept, so fields
                        // this schema lacks still reach the output when the message is re-encoded.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ClientSendMsgToServerAns redact(ClientSendMsgToServerAns value) {
            // Works on a copy: msg_info goes through MsgInfo's own redact, the other known fields
            // are kept as they are, and the unknown fields are dropped.
            Builder builder = value.newBuilder();
            if (builder.msg_info != null) builder.msg_info = MsgInfo.ADAPTER.redact(builder.msg_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
