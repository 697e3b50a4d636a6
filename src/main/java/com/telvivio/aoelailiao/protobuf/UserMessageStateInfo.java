/*
 * Carries two optional unsigned 64-bit numbers as an immutable Wire message. The Builder gathers
 * values and build() freezes them. ADAPTER writes the non-null fields under tags 1 and 2 and reads
 * them back. Unrecognised input fields are kept as raw bytes and written out again after the known
 * ones, so a round trip through this type loses nothing.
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

public final class UserMessageStateInfo extends Message<UserMessageStateInfo, UserMessageStateInfo.Builder> {
  public static final ProtoAdapter<UserMessageStateInfo> ADAPTER = new ProtoAdapter_UserMessageStateInfo();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_UID = 0L;

  public static final Long DEFAULT_MSG_ID = 0L;

  /**
   * UINT64 held in a signed Long, so a wire value of 9223372036854775808 or more reads back
   * negative.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  public final Long uid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  public final Long msg_id;

  public UserMessageStateInfo(Long uid, Long msg_id) {
    this(uid, msg_id, ByteString.EMPTY);
  }

  public UserMessageStateInfo(Long uid, Long msg_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.uid = uid;
    this.msg_id = msg_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.uid = uid;
    builder.msg_id = msg_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserMessageStateInfo)) return false;
    UserMessageStateInfo o = (UserMessageStateInfo) other;
    // Unknown bytes count toward equality along with both numbers.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(uid, o.uid)
        && Internal.equals(msg_id, o.msg_id);
  }

  @Override
  public int hashCode() {
    // A value of 0 in the inherited cache means not yet computed, so the hash is built once and
    // reused after that.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (msg_id != null ? msg_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (uid != null) builder.append(", uid=").append(uid);
    if (msg_id != null) builder.append(", msg_id=").append(msg_id);
    // uid 3 and msg_id 9 give ", uid=3, msg_id=9", and the replace turns that into
    // "UserMessageStateInfo{uid=3, msg_id=9}". With both fields null the result is
    // "UserMessageStateInfo{}".
    return builder.replace(0, 2, "UserMessageStateInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_UserMessageStateInfo extends ProtoAdapter<UserMessageStateInfo> {
    ProtoAdapter_UserMessageStateInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, UserMessageStateInfo.class);
    }

    @Override
    public int encodedSize(UserMessageStateInfo value) {
      // Must match encode byte for byte. uid 1 costs 2 bytes and msg_id 200 costs 3 (key byte plus
      // a two-byte varint, since 200 is at least 128), so the total is 5 plus any unknown bytes.
      return (value.uid != null ? ProtoAdapter.UINT64.encodedSizeWithTag(1, value.uid) : 0)
          + (value.msg_id != null ? ProtoAdapter.UINT64.encodedSizeWithTag(2, value.msg_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserMessageStateInfo value) throws IOException {
      if (value.uid != null) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.uid);
      if (value.msg_id != null) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.msg_id);
      // Unknown bytes are written after the known fields, unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserMessageStateInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1. A repeated tag overwrites the earlier value, so the last
      // one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.uid(ProtoAdapter.UINT64.decode(reader)); break;
          case 2: builder.msg_id(ProtoAdapter.UINT64.decode(reader)); break;
          default: {
            // Tags other than 1 and 2 are read raw by wire type and kept for re-encoding.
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
    public UserMessageStateInfo redact(UserMessageStateInfo value) {
      Builder builder = value.newBuilder();
      // Both numbers are kept; only the unrecognised bytes are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<UserMessageStateInfo, Builder> {
    public Long uid;

    public Long msg_id;

    public Builder() {
    }

    public Builder uid(Long uid) {
      this.uid = uid;
      return this;
    }

    public Builder msg_id(Long msg_id) {
      this.msg_id = msg_id;
      return this;
    }

    @Override
    public UserMessageStateInfo build() {
      // Passes the collected unknown bytes along, so a decoded message re-encodes with them
      // intact.
      return new UserMessageStateInfo(uid, msg_id, buildUnknownFields());
    }
  }
}
