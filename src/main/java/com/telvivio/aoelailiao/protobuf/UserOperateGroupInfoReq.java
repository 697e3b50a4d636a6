/*
 * An immutable Wire protobuf message that carries two unsigned 32-bit integers, a nested GroupInfo
 * message and an opaque byte payload, and keeps any unrecognized fields as raw bytes. Instances
 * come from the constructors or from the nested Builder, which newBuilder seeds with the current
 * values. The private adapter writes the fields in tag order 1, 2, 3, 32 and then the kept unknown
 * bytes, and reads input back by filling a Builder field by field. Redaction runs the nested
 * message through its own adapter and drops the unknown fields.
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

public final class UserOperateGroupInfoReq extends Message<UserOperateGroupInfoReq, UserOperateGroupInfoReq.Builder> {
  /**
   * Single shared adapter that every constructor hands to the base class, so all encoding of
   * instances goes through it.
   */
  public static final ProtoAdapter<UserOperateGroupInfoReq> ADAPTER = new ProtoAdapter_UserOperateGroupInfoReq();

  private static final long serialVersionUID = 0L;

  /**
   * None of these defaults is applied by the constructors or by decode, so a field missing from
   * the input stays null.
   */
  public static final Integer DEFAULT_OPERATE_TYPE = 0;

  public static final Integer DEFAULT_QUERY_GROUP_INFO_TYPE = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 1
  )
  public final Integer operate_type;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 2
  )
  public final Integer query_group_info_type;

  @WireField(
      adapter = "com.telvivio.aoelailiao.protobuf.GroupInfo#ADAPTER",
      tag = 3
  )
  public final GroupInfo group_info;

  /**
   * Because the tag is above 15, its key takes two varint bytes: (32 << 3) | 2 = 258.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 32
  )
  public final ByteString attach_data;

  public UserOperateGroupInfoReq(Integer operate_type, Integer query_group_info_type,
                                 GroupInfo group_info, ByteString attach_data) {
    // Messages built through this constructor carry an empty unknown-field set.
    this(operate_type, query_group_info_type, group_info, attach_data, ByteString.EMPTY);
  }

  public UserOperateGroupInfoReq(Integer operate_type, Integer query_group_info_type,
                                 GroupInfo group_info, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.operate_type = operate_type;
    this.query_group_info_type = query_group_info_type;
    this.group_info = group_info;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.operate_type = operate_type;
    builder.query_group_info_type = query_group_info_type;
    builder.group_info = group_info;
    builder.attach_data = attach_data;
    // Copying the unknown fields lets a decode, modify and re-encode round trip keep fields this
    // class does not declare.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserOperateGroupInfoReq)) return false;
    UserOperateGroupInfoReq o = (UserOperateGroupInfoReq) other;
    // Unknown bytes count toward equality, so two messages with equal known fields but different
    // unrecognized data are unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(operate_type, o.operate_type)
        && Internal.equals(query_group_info_type, o.query_group_info_type)
        && Internal.equals(group_info, o.group_info)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means the hash has not been computed yet. If the real hash is 0, it is
    // recomputed on every call. Each step multiplies by 37 and adds the next field's hash, with
    // null fields adding 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (operate_type != null ? operate_type.hashCode() : 0);
      result = result * 37 + (query_group_info_type != null ? query_group_info_type.hashCode() : 0);
      result = result * 37 + (group_info != null ? group_info.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (operate_type != null) builder.append(", operate_type=").append(operate_type);
    if (query_group_info_type != null) builder.append(", query_group_info_type=").append(query_group_info_type);
    if (group_info != null) builder.append(", group_info=").append(group_info);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Every appended part starts with ", ", and the replace swaps that first separator for the
    // prefix. With only operate_type = 5 set, the result is
    // UserOperateGroupInfoReq{operate_type=5}. With nothing set, the replace end is clamped to
    // length 0, giving UserOperateGroupInfoReq{}.
    return builder.replace(0, 2, "UserOperateGroupInfoReq{").append('}').toString();
  }

  /**
   * A mutable counterpart whose public fields may be set directly or through the chaining setters.
   * It is not tied to the message it was copied from.
   */
  public static final class Builder extends Message.Builder<UserOperateGroupInfoReq, Builder> {
    public Integer operate_type;

    public Integer query_group_info_type;

    public GroupInfo group_info;

    public ByteString attach_data;

    public Builder() {
    }

    public Builder operate_type(Integer operate_type) {
      this.operate_type = operate_type;
      return this;
    }

    public Builder query_group_info_type(Integer query_group_info_type) {
      this.query_group_info_type = query_group_info_type;
      return this;
    }

    public Builder group_info(GroupInfo group_info) {
      this.group_info = group_info;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserOperateGroupInfoReq build() {
      // Unknown fields gathered by addUnknownField during decode end up in the built message here.
      return new UserOperateGroupInfoReq(operate_type, query_group_info_type, group_info, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserOperateGroupInfoReq extends ProtoAdapter<UserOperateGroupInfoReq> {
    ProtoAdapter_UserOperateGroupInfoReq() {
      // LENGTH_DELIMITED means the message is written as a length-prefixed byte run when it is
      // nested inside another message.
      super(FieldEncoding.LENGTH_DELIMITED, UserOperateGroupInfoReq.class);
    }

    @Override
    public int encodedSize(UserOperateGroupInfoReq value) {
      // Must agree byte for byte with what encode writes, so any field added there needs a
      // matching term here.
      return (value.operate_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.operate_type) : 0)
          + (value.query_group_info_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.query_group_info_type) : 0)
          + (value.group_info != null ? GroupInfo.ADAPTER.encodedSizeWithTag(3, value.group_info) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserOperateGroupInfoReq value) throws IOException {
      if (value.operate_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.operate_type);
      if (value.query_group_info_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.query_group_info_type);
      if (value.group_info != null) GroupInfo.ADAPTER.encodeWithTag(writer, 3, value.group_info);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Kept unknown bytes always follow the known fields, whatever their position in the original
      // input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserOperateGroupInfoReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessage so the reader can check it
      // consumed exactly this message's bytes.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message. A tag that repeats overwrites the builder's
      // earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.operate_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.query_group_info_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.group_info(GroupInfo.ADAPTER.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          // Unrecognized tags are read raw by their wire encoding and stored with that encoding,
          // so they can be written back unchanged.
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
    public UserOperateGroupInfoReq redact(UserOperateGroupInfoReq value) {
      Builder builder = value.newBuilder();
      // Any redaction rules for the nested message are left to GroupInfo's adapter.
      if (builder.group_info != null) builder.group_info = GroupInfo.ADAPTER.redact(builder.group_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
