/*
 * Defines an immutable request message holding a 64-bit unsigned msg_id and an opaque attach_data
 * byte string, with its Wire builder and codec. A message is built from the Builder or decoded by
 * ADAPTER; encoding writes tag 1, then tag 32, then any unknown fields captured on decode. Either
 * field may be null to mean absent.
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

public final class ClientRevokeMsgReq extends Message<ClientRevokeMsgReq, ClientRevokeMsgReq.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<ClientRevokeMsgReq> ADAPTER = new ProtoAdapter_ClientRevokeMsgReq();

  /**
   * Decode leaves a missing msg_id as null rather than applying this default.
   */
  public static final Long DEFAULT_MSG_ID = 0L;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  public final Long msg_id;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public ClientRevokeMsgReq(Long msg_id, ByteString attach_data) {
    // No unknown fields are attached, so encoding writes only msg_id and attach_data.
    this(msg_id, attach_data, ByteString.EMPTY);
  }

  public ClientRevokeMsgReq(Long msg_id, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.msg_id = msg_id;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.msg_id = msg_id;
    builder.attach_data = attach_data;
    // Unknown fields are copied too, so the builder reproduces the whole message, not just the
    // known fields.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientRevokeMsgReq)) return false;
    ClientRevokeMsgReq o = (ClientRevokeMsgReq) other;
    // Compares unknown fields first, then msg_id and attach_data by value; nulls compare equal to
    // each other.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(msg_id, o.msg_id)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Computed once and stored in the inherited hashCode field. A computed value of 0 is not
    // distinguishable from "unset", so it is redone each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (msg_id != null ? msg_id.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (msg_id != null) builder.append(", msg_id=").append(msg_id);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // replace(0, 2, ...) replaces the leading ", " of the first part. For example, msg_id=7 yields
    // ClientRevokeMsgReq{msg_id=7}, and an empty message yields ClientRevokeMsgReq{}.
    return builder.replace(0, 2, "ClientRevokeMsgReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ClientRevokeMsgReq, Builder> {
    public Long msg_id;

    public ByteString attach_data;

    public Builder() {
    }

    public Builder msg_id(Long msg_id) {
      this.msg_id = msg_id;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public ClientRevokeMsgReq build() {
      // Takes the current builder values, so later setter calls do not affect messages already
      // built.
      return new ClientRevokeMsgReq(msg_id, attach_data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClientRevokeMsgReq extends ProtoAdapter<ClientRevokeMsgReq> {
    ProtoAdapter_ClientRevokeMsgReq() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientRevokeMsgReq.class);
    }

    @Override
    public int encodedSize(ClientRevokeMsgReq value) {
      // Must match encode. msg_id=7 costs a 1-byte key plus a 1-byte varint, giving 2 bytes. Tag
      // 32 needs a 2-byte key, (32<<3)|2 = 258, so 5 bytes of attach_data cost 2+1+5 = 8 bytes.
      return (value.msg_id != null ? ProtoAdapter.UINT64.encodedSizeWithTag(1, value.msg_id) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientRevokeMsgReq value) throws IOException {
      if (value.msg_id != null) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.msg_id);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Appending the unknown bytes last lets fields this class does not recognise pass through
      // unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientRevokeMsgReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Ends when nextTag returns -1 for this message; a duplicated tag leaves the last decoded
      // value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.msg_id(ProtoAdapter.UINT64.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // The wire type decides how the unknown value is read, so the reader stays aligned on
            // the next tag.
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
    public ClientRevokeMsgReq redact(ClientRevokeMsgReq value) {
      Builder builder = value.newBuilder();
      // No field is marked redacted, so the result keeps msg_id and attach_data and loses only the
      // unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
