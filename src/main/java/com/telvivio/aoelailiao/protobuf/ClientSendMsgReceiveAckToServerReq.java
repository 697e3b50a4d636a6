/*
 * Defines an immutable protobuf request that carries a repeated list of unsigned 64-bit msg_ids
 * under tag 1 and optional attach_data bytes under tag 32. The constructor turns the list into an
 * immutable copy, and newBuilder hands back a mutable copy, so built messages and builders never
 * share one list. When decoding, each tag-1 value is appended to the Builder's list, which the
 * Builder constructor creates empty; decode relies on that list already existing. Encoding writes
 * every id under tag 1 and then attach_data and any unknown fields.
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
 * 消息接收ack
 */
public final class ClientSendMsgReceiveAckToServerReq extends Message<ClientSendMsgReceiveAckToServerReq, ClientSendMsgReceiveAckToServerReq.Builder> {
  public static final ProtoAdapter<ClientSendMsgReceiveAckToServerReq> ADAPTER = new ProtoAdapter_ClientSendMsgReceiveAckToServerReq();

  private static final long serialVersionUID = 0L;

  /**
   * This constant is not used when the message is built; an attach_data that is never set stays
   * null and is not encoded.
   */
  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REPEATED,
      tag = 1
  )
  public final List<Long> msg_ids;

  /**
   * Tag 32 takes a two-byte key, because 32 shifted left by three is 256, which is more than one
   * varint byte can hold.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 32
  )
  public final ByteString attach_data;

  public ClientSendMsgReceiveAckToServerReq(List<Long> msg_ids, ByteString attach_data) {
    this(msg_ids, attach_data, ByteString.EMPTY);
  }

  public ClientSendMsgReceiveAckToServerReq(List<Long> msg_ids, ByteString attach_data,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The message keeps the list returned by immutableCopyOf rather than the caller's list, so
    // later changes to a builder's list do not reach messages already built.
    this.msg_ids = Internal.immutableCopyOf("msg_ids", msg_ids);
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The message's list is immutable, so the builder gets a mutable copy that callers and decode
    // can add to.
    builder.msg_ids = Internal.copyOf("msg_ids", msg_ids);
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientSendMsgReceiveAckToServerReq)) return false;
    ClientSendMsgReceiveAckToServerReq o = (ClientSendMsgReceiveAckToServerReq) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(msg_ids, o.msg_ids)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // An absent list contributes 1 here instead of 0; an empty list contributes the List hash of
      // an empty list, which is 1.
      result = result * 37 + (msg_ids != null ? msg_ids.hashCode() : 1);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (msg_ids != null) builder.append(", msg_ids=").append(msg_ids);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    return builder.replace(0, 2, "ClientSendMsgReceiveAckToServerReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ClientSendMsgReceiveAckToServerReq, Builder> {
    public List<Long> msg_ids;

    public ByteString attach_data;

    public Builder() {
      // decode calls msg_ids.add directly without the setter, so this list must exist from the
      // start or decoding the first id would fail.
      msg_ids = Internal.newMutableList();
    }

    public Builder msg_ids(List<Long> msg_ids) {
      // Rejects a list that contains a null element, because an id cannot be encoded as null.
      Internal.checkElementsNotNull(msg_ids);
      this.msg_ids = msg_ids;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public ClientSendMsgReceiveAckToServerReq build() {
      return new ClientSendMsgReceiveAckToServerReq(msg_ids, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClientSendMsgReceiveAckToServerReq extends ProtoAdapter<ClientSendMsgReceiveAckToServerReq> {
    ProtoAdapter_ClientSendMsgReceiveAckToServerReq() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientSendMsgReceiveAckToServerReq.class);
    }

    @Override
    public int encodedSize(ClientSendMsgReceiveAckToServerReq value) {
      // The repeated adapter sums a key and a varint for each element; for example, ids [5, 300]
      // give (1+1) + (1+2) = 5 bytes, and an empty list gives 0.
      return ProtoAdapter.UINT64.asRepeated().encodedSizeWithTag(1, value.msg_ids)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientSendMsgReceiveAckToServerReq value) throws IOException {
      // Each id is written with its own tag-1 key, in list order; an empty list writes nothing.
      if (value.msg_ids != null) ProtoAdapter.UINT64.asRepeated().encodeWithTag(writer, 1, value.msg_ids);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientSendMsgReceiveAckToServerReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record read adds one id, so ids keep the order in which they appear on the
          // wire and duplicates are kept.
          case 1: builder.msg_ids.add(ProtoAdapter.UINT64.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Unrecognised tags are decoded with the raw adapter for their wire type and stored,
            // so encode can write them back.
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
    public ClientSendMsgReceiveAckToServerReq redact(ClientSendMsgReceiveAckToServerReq value) {
      // Only the unknown fields are removed; the msg_ids list and attach_data are copied into the
      // redacted message unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
