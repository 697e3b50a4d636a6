/*
 * Wire protobuf message holding a single UINT32 user_id along with any unrecognised fields.
 * Instances are immutable, and a Builder creates or copies them. The private ADAPTER reads tag 1
 * into user_id, keeps every other tag as an unknown field, and on output writes user_id before the
 * stored unknown bytes.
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

public final class UserReloginSuccessNotify extends Message<UserReloginSuccessNotify, UserReloginSuccessNotify.Builder> {
  public static final ProtoAdapter<UserReloginSuccessNotify> ADAPTER = new ProtoAdapter_UserReloginSuccessNotify();

  private static final long serialVersionUID = 0L;

  /**
   * Neither build nor decode applies this constant; a missing user_id stays null and is left out
   * of the encoding.
   */
  public static final Integer DEFAULT_USER_ID = 0;

  /**
   * Read as UINT32 into a signed Integer, so ids above 2147483647 appear negative; for example,
   * 4294967295 reads as -1.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer user_id;

  public UserReloginSuccessNotify(Integer user_id) {
    this(user_id, ByteString.EMPTY);
  }

  /**
   * Stores user_id as given, with no null check; a null id is simply not encoded.
   */
  public UserReloginSuccessNotify(Integer user_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_id = user_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserReloginSuccessNotify)) return false;
    UserReloginSuccessNotify o = (UserReloginSuccessNotify) other;
    // Differing unknown fields make two messages unequal even when user_id matches.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(user_id, o.user_id);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 standing for not computed, so a real hash of
    // 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (user_id != null) builder.append(", user_id=").append(user_id);
    // Swaps the leading ", " for the class name; a null user_id yields UserReloginSuccessNotify{}.
    return builder.replace(0, 2, "UserReloginSuccessNotify{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserReloginSuccessNotify, Builder> {
    public Integer user_id;

    public Builder() {
    }

    public Builder user_id(Integer user_id) {
      this.user_id = user_id;
      return this;
    }

    @Override
    public UserReloginSuccessNotify build() {
      return new UserReloginSuccessNotify(user_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserReloginSuccessNotify extends ProtoAdapter<UserReloginSuccessNotify> {
    ProtoAdapter_UserReloginSuccessNotify() {
      super(FieldEncoding.LENGTH_DELIMITED, UserReloginSuccessNotify.class);
    }

    @Override
    public int encodedSize(UserReloginSuccessNotify value) {
      // Must match encode exactly, since a length prefix depends on it. For example, user_id 1000
      // costs 1 key byte plus 2 varint bytes, 3 in total; a null id costs only the unknown-field
      // bytes.
      return (value.user_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.user_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserReloginSuccessNotify value) throws IOException {
      if (value.user_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.user_id);
      // Unknown bytes go after user_id.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserReloginSuccessNotify decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1, and a repeated tag 1 overwrites the earlier id.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user_id(ProtoAdapter.UINT32.decode(reader)); break;
          // Other tags are read raw by wire type and kept, so they survive re-encoding.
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
    public UserReloginSuccessNotify redact(UserReloginSuccessNotify value) {
      // Keeps user_id unchanged and drops only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
