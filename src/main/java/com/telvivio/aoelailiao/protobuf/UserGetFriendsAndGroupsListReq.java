/*
 * Defines an immutable request message whose only declared field is an opaque byte payload under
 * tag 32, serialized with the Wire protobuf runtime. The adapter decodes into a Builder and keeps
 * every other tag as an unknown field, then writes those fields back after tag 32 when encoding. A
 * message that is read and written again therefore loses no data. Equality and the cached hash
 * cover both the payload and the unknown fields.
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

public final class UserGetFriendsAndGroupsListReq extends Message<UserGetFriendsAndGroupsListReq, UserGetFriendsAndGroupsListReq.Builder> {
  public static final ProtoAdapter<UserGetFriendsAndGroupsListReq> ADAPTER = new ProtoAdapter_UserGetFriendsAndGroupsListReq();

  private static final long serialVersionUID = 0L;

  /**
   * This default is not applied: a message built without a payload holds null and encodes to no
   * bytes for tag 32.
   */
  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 32
  )
  public final ByteString attach_data;

  /**
   * Used for messages built in code, which start with no unknown fields.
   */
  public UserGetFriendsAndGroupsListReq(ByteString attach_data) {
    this(attach_data, ByteString.EMPTY);
  }

  public UserGetFriendsAndGroupsListReq(ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserGetFriendsAndGroupsListReq)) return false;
    UserGetFriendsAndGroupsListReq o = (UserGetFriendsAndGroupsListReq) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means the hash has not been computed yet; it is worked out once from the
    // final fields and stored.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // When attach_data is null the buffer is empty, replace clamps its end to 0, and the result is
    // "UserGetFriendsAndGroupsListReq{}".
    return builder.replace(0, 2, "UserGetFriendsAndGroupsListReq{").append('}').toString();
  }

  private static final class ProtoAdapter_UserGetFriendsAndGroupsListReq extends ProtoAdapter<UserGetFriendsAndGroupsListReq> {
    ProtoAdapter_UserGetFriendsAndGroupsListReq() {
      super(FieldEncoding.LENGTH_DELIMITED, UserGetFriendsAndGroupsListReq.class);
    }

    @Override
    public int encodedSize(UserGetFriendsAndGroupsListReq value) {
      // A null payload adds nothing, while an empty but present payload still costs 2 key bytes
      // for tag 32 + 1 length byte = 3.
      return (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserGetFriendsAndGroupsListReq value) throws IOException {
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields captured during decoding are written after the payload, unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserGetFriendsAndGroupsListReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1 at the end of this message's bytes.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 32 overwrites the earlier payload, so the last one wins.
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Every other tag is read with the raw adapter for its wire type and kept as an
            // unknown field.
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
    public UserGetFriendsAndGroupsListReq redact(UserGetFriendsAndGroupsListReq value) {
      Builder builder = value.newBuilder();
      // Redaction only drops unknown fields; the payload is kept as it is.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<UserGetFriendsAndGroupsListReq, Builder> {
    public ByteString attach_data;

    public Builder() {
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserGetFriendsAndGroupsListReq build() {
      // Combines the payload with any unknown fields added through the base builder.
      return new UserGetFriendsAndGroupsListReq(attach_data, buildUnknownFields());
    }
  }
}
