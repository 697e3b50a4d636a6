/*
 * Holds a uint32 transfer_id and opaque attach_data at tag 32 as an immutable Wire protobuf
 * message. Instances come from Builder.build() or ADAPTER.decode, and newBuilder turns a message
 * back into an editable Builder. encodedSize and encode must agree on fields, tags and null
 * checks, since Wire sizes the message before writing it. Tags this class does not model are kept
 * as unknown fields and re-emitted on encode.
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

public final class UserGetTransferAccountsDetailInfoReq extends Message<UserGetTransferAccountsDetailInfoReq, UserGetTransferAccountsDetailInfoReq.Builder> {
  /**
   * Passed to super by every constructor, so each instance uses it for encoding and redaction.
   */
  public static final ProtoAdapter<UserGetTransferAccountsDetailInfoReq> ADAPTER = new ProtoAdapter_UserGetTransferAccountsDetailInfoReq();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied by the constructors or decode; an absent transfer_id stays null.
   */
  public static final Integer DEFAULT_TRANSFER_ID = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * uint32 on the wire but a signed Integer here, so values above 2147483647 read as negative.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer transfer_id;

  /**
   * The gap between tag 1 and tag 32 costs a two-byte key: (32 << 3) | 2 = 258 exceeds the
   * one-byte varint limit of 127.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public UserGetTransferAccountsDetailInfoReq(Integer transfer_id, ByteString attach_data) {
    this(transfer_id, attach_data, ByteString.EMPTY);
  }

  /**
   * Fields are stored without checks; null marks a field as absent, and encode then writes nothing
   * for it.
   */
  public UserGetTransferAccountsDetailInfoReq(Integer transfer_id, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.transfer_id = transfer_id;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.transfer_id = transfer_id;
    builder.attach_data = attach_data;
    // Copying unknown fields keeps newBuilder().build() equal to the original message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserGetTransferAccountsDetailInfoReq)) return false;
    UserGetTransferAccountsDetailInfoReq o = (UserGetTransferAccountsDetailInfoReq) other;
    // Unknown fields are compared too, so messages that differ only in unrecognised tags are
    // unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(transfer_id, o.transfer_id)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result because all fields are final; a hash that
    // works out to 0 is recomputed each time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (transfer_id != null ? transfer_id.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (transfer_id != null) builder.append(", transfer_id=").append(transfer_id);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Dropping the leading ", " gives, for transfer_id=7 alone,
    // "UserGetTransferAccountsDetailInfoReq{transfer_id=7}", and
    // "UserGetTransferAccountsDetailInfoReq{}" when nothing is set.
    return builder.replace(0, 2, "UserGetTransferAccountsDetailInfoReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserGetTransferAccountsDetailInfoReq, Builder> {
    public Integer transfer_id;

    public ByteString attach_data;

    public Builder() {
    }

    public Builder transfer_id(Integer transfer_id) {
      this.transfer_id = transfer_id;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserGetTransferAccountsDetailInfoReq build() {
      // Unset fields stay null, and unknown fields gathered by decode or addUnknownFields are
      // attached here.
      return new UserGetTransferAccountsDetailInfoReq(transfer_id, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserGetTransferAccountsDetailInfoReq extends ProtoAdapter<UserGetTransferAccountsDetailInfoReq> {
    ProtoAdapter_UserGetTransferAccountsDetailInfoReq() {
      super(FieldEncoding.LENGTH_DELIMITED, UserGetTransferAccountsDetailInfoReq.class);
    }

    @Override
    public int encodedSize(UserGetTransferAccountsDetailInfoReq value) {
      // For transfer_id=7 alone this is 2 bytes: one for the tag-1 key and one for the varint 7.
      return (value.transfer_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.transfer_id) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserGetTransferAccountsDetailInfoReq value) throws IOException {
      if (value.transfer_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.transfer_id);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Raw unknown-field bytes follow the known fields unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserGetTransferAccountsDetailInfoReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Stops when nextTag returns -1 at the end of the message's bytes; a repeated tag keeps its
      // last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.transfer_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          // Unrecognised tags are decoded by their wire type and stored, so they are written back
          // on re-encode.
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
    public UserGetTransferAccountsDetailInfoReq redact(UserGetTransferAccountsDetailInfoReq value) {
      // No field is marked redacted, so redaction only strips unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
