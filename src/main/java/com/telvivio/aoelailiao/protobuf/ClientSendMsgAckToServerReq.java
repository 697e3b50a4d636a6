/*
 * Defines an immutable protobuf message with three optional fields: an unsigned 64-bit msg_id
 * under tag 1, an unsigned 32-bit is_off_line under tag 2 and raw attach_data bytes under tag 32.
 * Instances are made through the nested Builder, and the static ADAPTER turns them into wire bytes
 * and back. Decoding fills a Builder tag by tag and then calls build(). Encoding writes the
 * non-null fields and then any unknown fields kept from decoding, so a decode and re-encode keeps
 * data this class does not recognise. newBuilder copies an instance back into a Builder so that
 * modified copies can be made.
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

public final class ClientSendMsgAckToServerReq extends Message<ClientSendMsgAckToServerReq, ClientSendMsgAckToServerReq.Builder> {
  /**
   * This single adapter is handed to the Message superclass by every constructor, so sizing and
   * encoding of any instance run through the private adapter class below.
   */
  public static final ProtoAdapter<ClientSendMsgAckToServerReq> ADAPTER = new ProtoAdapter_ClientSendMsgAckToServerReq();

  private static final long serialVersionUID = 0L;

  /**
   * No DEFAULT_ constant is read in this class: an unset field stays null and is left out of the
   * encoding, so a caller that wants the protobuf default must apply it.
   */
  public static final Long DEFAULT_MSG_ID = 0L;

  public static final Integer DEFAULT_IS_OFF_LINE = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      tag = 1
  )
  public final Long msg_id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 2
  )
  public final Integer is_off_line;

  /**
   * Field number 32 needs a two-byte key, because 32 shifted left by three is 256, above the
   * one-byte varint limit of 127.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 32
  )
  public final ByteString attach_data;

  /**
   * Used for messages built locally, which carry no unrecognised wire data.
   */
  public ClientSendMsgAckToServerReq(Long msg_id, Integer is_off_line, ByteString attach_data) {
    this(msg_id, is_off_line, attach_data, ByteString.EMPTY);
  }

  public ClientSendMsgAckToServerReq(Long msg_id, Integer is_off_line, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.msg_id = msg_id;
    this.is_off_line = is_off_line;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.msg_id = msg_id;
    builder.is_off_line = is_off_line;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientSendMsgAckToServerReq)) return false;
    ClientSendMsgAckToServerReq o = (ClientSendMsgAckToServerReq) other;
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different unrecognised data from the wire are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(msg_id, o.msg_id)
        && Internal.equals(is_off_line, o.is_off_line)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache inherited from Message in which zero means not yet computed, so a hash
    // that really is zero is recomputed on every call; this is harmless because the fields are
    // final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (msg_id != null ? msg_id.hashCode() : 0);
      result = result * 37 + (is_off_line != null ? is_off_line.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (msg_id != null) builder.append(", msg_id=").append(msg_id);
    if (is_off_line != null) builder.append(", is_off_line=").append(is_off_line);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Each present field is appended with a leading ", ", and replacing the first two characters
    // swaps that separator for the class name and brace; with every field null the buffer is
    // empty, replace clamps its end to zero, and the result is ClientSendMsgAckToServerReq{}.
    return builder.replace(0, 2, "ClientSendMsgAckToServerReq{").append('}').toString();
  }

  /**
   * A mutable holder that is filled through its public fields or chained setters in any order
   * before build(); passing null to a setter makes that field absent.
   */
  public static final class Builder extends Message.Builder<ClientSendMsgAckToServerReq, Builder> {
    public Long msg_id;

    public Integer is_off_line;

    public ByteString attach_data;

    public Builder() {
    }

    public Builder msg_id(Long msg_id) {
      this.msg_id = msg_id;
      return this;
    }

    public Builder is_off_line(Integer is_off_line) {
      this.is_off_line = is_off_line;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public ClientSendMsgAckToServerReq build() {
      return new ClientSendMsgAckToServerReq(msg_id, is_off_line, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClientSendMsgAckToServerReq extends ProtoAdapter<ClientSendMsgAckToServerReq> {
    ProtoAdapter_ClientSendMsgAckToServerReq() {
      // LENGTH_DELIMITED makes Wire write this message with a length prefix when it is nested
      // inside another message.
      super(FieldEncoding.LENGTH_DELIMITED, ClientSendMsgAckToServerReq.class);
    }

    @Override
    public int encodedSize(ClientSendMsgAckToServerReq value) {
      // Adds up exactly the bytes encode writes, keys included; for example, msg_id 300 and
      // is_off_line 1 give (1+2) + (1+1) = 5 bytes before attach_data and the unknown fields.
      return (value.msg_id != null ? ProtoAdapter.UINT64.encodedSizeWithTag(1, value.msg_id) : 0)
          + (value.is_off_line != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.is_off_line) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientSendMsgAckToServerReq value) throws IOException {
      if (value.msg_id != null) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.msg_id);
      if (value.is_off_line != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.is_off_line);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields kept from decoding are written back unchanged after the known ones.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientSendMsgAckToServerReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes; a tag that appears twice overwrites
      // the earlier value through its setter, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.msg_id(ProtoAdapter.UINT64.decode(reader)); break;
          case 2: builder.is_off_line(ProtoAdapter.UINT32.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the raw adapter for its wire type and stored rather
            // than skipped, so that encode can reproduce it.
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
    public ClientSendMsgAckToServerReq redact(ClientSendMsgAckToServerReq value) {
      // Redaction here only drops unknown fields; no known field is marked redacted, so all three
      // are copied as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
