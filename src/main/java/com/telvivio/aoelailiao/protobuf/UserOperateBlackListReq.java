/*
 * Carries a blacklist operation request made of an operation type, a target user id and attached
 * bytes. It converts these to and from protobuf bytes with the Wire library. Encoding skips null
 * fields and then appends any unknown fields kept from decoding. Decoding walks the tags into the
 * Builder and calls build() at the end. Instances are immutable, so changes go through
 * newBuilder(), which copies every field, including the unknown ones.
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

/**
 * 操作黑名单请求
 */
public final class UserOperateBlackListReq extends Message<UserOperateBlackListReq, UserOperateBlackListReq.Builder> {
  /**
   * One adapter instance is passed to every constructor's super call, so all serialisation of this
   * type goes through the nested class below.
   */
  public static final ProtoAdapter<UserOperateBlackListReq> ADAPTER = new ProtoAdapter_UserOperateBlackListReq();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_OPERATE_TYPE = 0;

  public static final Integer DEFAULT_OPERATE_UID = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 操作类型
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer operate_type;

  /**
   * 操作id
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer operate_uid;

  /**
   * 自定义数据
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  /**
   * Used for messages created in code: unknown fields are left empty, so encoding produces only
   * the three known fields.
   */
  public UserOperateBlackListReq(Integer operate_type, Integer operate_uid,
      ByteString attach_data) {
    this(operate_type, operate_uid, attach_data, ByteString.EMPTY);
  }

  public UserOperateBlackListReq(Integer operate_type, Integer operate_uid,
      ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.operate_type = operate_type;
    this.operate_uid = operate_uid;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.operate_type = operate_type;
    builder.operate_uid = operate_uid;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserOperateBlackListReq)) return false;
    UserOperateBlackListReq o = (UserOperateBlackListReq) other;
    // Unknown fields count toward equality, so a decoded request carrying extra tags is not equal
    // to one built with the same three known values.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(operate_type, o.operate_type)
        && Internal.equals(operate_uid, o.operate_uid)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is computed lazily and stored in the inherited hashCode field, where 0 means not
    // yet computed; the final fields keep a recomputed value the same.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (operate_type != null ? operate_type.hashCode() : 0);
      result = result * 37 + (operate_uid != null ? operate_uid.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (operate_type != null) builder.append(", operate_type=").append(operate_type);
    if (operate_uid != null) builder.append(", operate_uid=").append(operate_uid);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // The first ", " is swapped for the class name. For example, operate_type 1 and operate_uid 42
    // give "UserOperateBlackListReq{operate_type=1, operate_uid=42}", and all-null fields give
    // "UserOperateBlackListReq{}".
    return builder.replace(0, 2, "UserOperateBlackListReq{").append('}').toString();
  }

  private static final class ProtoAdapter_UserOperateBlackListReq extends ProtoAdapter<UserOperateBlackListReq> {
    ProtoAdapter_UserOperateBlackListReq() {
      super(FieldEncoding.LENGTH_DELIMITED, UserOperateBlackListReq.class);
    }

    @Override
    public int encodedSize(UserOperateBlackListReq value) {
      // Mirrors encode. For example, operate_uid 42 fits in one varint byte, so tag 2 costs 1 key
      // byte + 1 = 2, while 300 needs two value bytes for a total of 3.
      return (value.operate_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.operate_type) : 0)
          + (value.operate_uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.operate_uid) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserOperateBlackListReq value) throws IOException {
      if (value.operate_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.operate_type);
      if (value.operate_uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.operate_uid);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields are written verbatim after the known ones, so re-encoding a decoded request
      // keeps tags this class does not define.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserOperateBlackListReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag yields -1 once the message ends; a duplicated tag simply overwrites the builder
      // field, so the last value read wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.operate_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.operate_uid(ProtoAdapter.UINT32.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Any other tag is decoded with the raw adapter for its wire type and stored, so it
            // survives a decode and re-encode round trip.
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
    public UserOperateBlackListReq redact(UserOperateBlackListReq value) {
      // Only unknown fields are removed; operation type, user id and attached bytes are kept as
      // they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Plain mutable holder: setters store whatever they are given, including null, and build() does
   * not validate any field.
   */
  public static final class Builder extends Message.Builder<UserOperateBlackListReq, Builder> {
    public Integer operate_type;

    public Integer operate_uid;

    public ByteString attach_data;

    public Builder() {
    }

    public Builder operate_type(Integer operate_type) {
      this.operate_type = operate_type;
      return this;
    }

    public Builder operate_uid(Integer operate_uid) {
      this.operate_uid = operate_uid;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserOperateBlackListReq build() {
      // buildUnknownFields contributes unknown fields both copied by newBuilder and collected
      // during decode.
      return new UserOperateBlackListReq(operate_type, operate_uid, attach_data, buildUnknownFields());
    }
  }
}
