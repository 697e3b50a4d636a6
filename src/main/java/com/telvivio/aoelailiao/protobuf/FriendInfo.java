/*
 * Describes one friend entry: a uint32 user id, a uint32 query type and a nested UserAttachInfo
 * message. ADAPTER converts it to and from protobuf bytes, and the nested field is written and
 * read through UserAttachInfo.ADAPTER, so that message's encoding is embedded here.
 * FriendInfoLists encodes and decodes each of its entries through this ADAPTER. Absent fields stay
 * null rather than taking the DEFAULT_ values. Unknown tags are kept so they round-trip.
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

public final class FriendInfo extends Message<FriendInfo, FriendInfo.Builder> {
  public static final ProtoAdapter<FriendInfo> ADAPTER = new ProtoAdapter_FriendInfo();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_FRIEND_UID = 0;

  public static final Integer DEFAULT_FRIEND_QUERY_TYPE = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer friend_uid;

  /**
   * * 好友查询的请求类型
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer friend_query_type;

  @WireField(
      tag = 3,
      adapter = "com.telvivio.aoelailiao.protobuf.UserAttachInfo#ADAPTER"
  )
  public final UserAttachInfo friend_attach_info;

  public FriendInfo(Integer friend_uid, Integer friend_query_type, UserAttachInfo friend_attach_info) {
    this(friend_uid, friend_query_type, friend_attach_info, ByteString.EMPTY);
  }

  public FriendInfo(Integer friend_uid, Integer friend_query_type, UserAttachInfo friend_attach_info, ByteString unknownFields) {
    // The superclass holds the unknown-field bytes that encode() appends after the three known
    // fields.
    super(ADAPTER, unknownFields);
    this.friend_uid = friend_uid;
    this.friend_query_type = friend_query_type;
    this.friend_attach_info = friend_attach_info;
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.friend_uid = friend_uid;
    builder.friend_query_type = friend_query_type;
    builder.friend_attach_info = friend_attach_info;
    // Carrying the unknown bytes across lets a copy re-encode the same extra data it was decoded
    // with.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FriendInfo)) return false;
    FriendInfo o = (FriendInfo) other;
    // The nested attach info is compared through its own equals(), so a difference inside it makes
    // the two entries unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(friend_uid, o.friend_uid)
        && Internal.equals(friend_query_type, o.friend_query_type)
        && Internal.equals(friend_attach_info, o.friend_attach_info);
  }

  @Override
  public int hashCode() {
    // The hash is cached on first use, and a result of 0 is recomputed on every call. The nested
    // message's own hashCode() is folded in, so any change in how UserAttachInfo hashes also
    // changes this hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (friend_uid != null ? friend_uid.hashCode() : 0);
      result = result * 37 + (friend_query_type != null ? friend_query_type.hashCode() : 0);
      result = result * 37 + (friend_attach_info != null ? friend_attach_info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (friend_uid != null) builder.append(", friend_uid=").append(friend_uid);
    if (friend_query_type != null) builder.append(", friend_query_type=").append(friend_query_type);
    // With only friend_uid=7 set, the output is FriendInfo{friend_uid=7}. When the attach info is
    // present, it is printed through its own toString().
    if (friend_attach_info != null) builder.append(", friend_attach_info=").append(friend_attach_info);
    return builder.replace(0, 2, "FriendInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FriendInfo, Builder> {
    public Integer friend_uid;

    public Integer friend_query_type;

    public UserAttachInfo friend_attach_info;

    public Builder() {
    }

    public Builder friend_uid(Integer friend_uid) {
      this.friend_uid = friend_uid;
      return this;
    }

    /**
     * * 好友查询的请求类型
     */
    public Builder friend_query_type(Integer friend_query_type) {
      this.friend_query_type = friend_query_type;
      return this;
    }

    public Builder friend_attach_info(UserAttachInfo friend_attach_info) {
      this.friend_attach_info = friend_attach_info;
      return this;
    }

    @Override
    public FriendInfo build() {
      // No field is required, so build() passes any nulls straight to the constructor.
      return new FriendInfo(friend_uid, friend_query_type, friend_attach_info, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FriendInfo extends ProtoAdapter<FriendInfo> {
    ProtoAdapter_FriendInfo() {
      // LENGTH_DELIMITED means that each FriendInfo inside a list is written as a length prefix
      // followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, FriendInfo.class);
    }

    @Override
    public int encodedSize(FriendInfo value) {
      // The nested size comes from UserAttachInfo.ADAPTER.encodedSizeWithTag, which counts its tag
      // and length prefix. This total must match what encode() writes, because a parent uses it as
      // the length prefix.
      return (value.friend_uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.friend_uid) : 0)
          + (value.friend_query_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.friend_query_type) : 0)
          + (value.friend_attach_info != null ? UserAttachInfo.ADAPTER.encodedSizeWithTag(3, value.friend_attach_info) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FriendInfo value) throws IOException {
      if (value.friend_uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.friend_uid);
      if (value.friend_query_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.friend_query_type);
      // The nested message goes through its own adapter under tag 3, after the two integers and
      // before the unknown bytes.
      if (value.friend_attach_info != null) UserAttachInfo.ADAPTER.encodeWithTag(writer, 3, value.friend_attach_info);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FriendInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Decoding stops when nextTag() returns -1. If tag 3 appears twice, the second
      // UserAttachInfo replaces the first; the two are not merged.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.friend_uid(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.friend_query_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.friend_attach_info(UserAttachInfo.ADAPTER.decode(reader)); break;
          default: {
            // Tags other than 1 to 3 are read by wire type and kept, so a newer sender's extra
            // fields are written back unchanged.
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
    public FriendInfo redact(FriendInfo value) {
      Builder builder = value.newBuilder();
      // Redaction descends into the attach info so that its own redaction applies there. The two
      // integer fields are kept as they are.
      if (builder.friend_attach_info != null) builder.friend_attach_info = UserAttachInfo.ADAPTER.redact(builder.friend_attach_info);
      // The unknown fields are dropped last, so the result carries only the three known fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
