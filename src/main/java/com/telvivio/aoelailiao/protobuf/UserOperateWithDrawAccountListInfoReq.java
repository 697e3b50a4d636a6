/*
 * Holds a request made of an operation code, a nested WithDrawAccountInfo record and an opaque
 * byte payload, and converts it to and from the protobuf wire format. Messages are immutable.
 * Changes go through Builder: newBuilder seeds one from an existing message, and build turns it
 * back into a new instance. The nested adapter does the sizing, writing, reading and redacting.
 * encode and encodedSize must visit the same fields under the same null checks, so the declared
 * size matches the bytes written. Tags the reader does not know are kept as raw bytes and written
 * back out after the known fields.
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

public final class UserOperateWithDrawAccountListInfoReq extends Message<UserOperateWithDrawAccountListInfoReq, UserOperateWithDrawAccountListInfoReq.Builder> {
  /**
   * One adapter instance is shared by every message of this type, and each constructor hands it to
   * Message through super.
   */
  public static final ProtoAdapter<UserOperateWithDrawAccountListInfoReq> ADAPTER = new ProtoAdapter_UserOperateWithDrawAccountListInfoReq();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors and decode never apply these defaults: a field absent from the input stays
   * null, so callers that need the protobuf default must fall back to these constants themselves.
   */
  public static final Integer DEFAULT_OPERATE_TYPE = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer operate_type;

  @WireField(
      tag = 2,
      adapter = "com.telvivio.aoelailiao.protobuf.WithDrawAccountInfo#ADAPTER"
  )
  public final WithDrawAccountInfo with_draw_account_info;

  /**
   * Tag 32 needs a two-byte key on the wire. The key is (32 << 3) | 2 = 258, which takes two
   * varint bytes, while tags 1 and 2 take one.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public UserOperateWithDrawAccountListInfoReq(Integer operate_type, WithDrawAccountInfo with_draw_account_info, ByteString attach_data) {
    // Use this form for messages with no unknown fields; the empty ByteString keeps unknownFields
    // non-null.
    this(operate_type, with_draw_account_info, attach_data, ByteString.EMPTY);
  }

  public UserOperateWithDrawAccountListInfoReq(Integer operate_type, WithDrawAccountInfo with_draw_account_info, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.operate_type = operate_type;
    this.with_draw_account_info = with_draw_account_info;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.operate_type = operate_type;
    builder.with_draw_account_info = with_draw_account_info;
    builder.attach_data = attach_data;
    // Copying the unknown fields means a rebuilt and re-encoded message still carries the tags
    // this class does not declare.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserOperateWithDrawAccountListInfoReq)) return false;
    UserOperateWithDrawAccountListInfoReq o = (UserOperateWithDrawAccountListInfoReq) other;
    // Internal.equals treats two nulls as equal, so an unset field matches only another unset
    // field. Unknown fields take part too, so two messages that differ only in unrecognized tags
    // are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(operate_type, o.operate_type)
        && Internal.equals(with_draw_account_info, o.with_draw_account_info)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero marks the cache as empty. A message whose hash truly comes out as zero is recomputed on
    // every call, with the same result.
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 before adding the next field. Starting from an unknown-field
      // hash h, operate_type 1 with both other fields null gives ((h*37+1)*37)*37.
      result = result * 37 + (operate_type != null ? operate_type.hashCode() : 0);
      result = result * 37 + (with_draw_account_info != null ? with_draw_account_info.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (operate_type != null) builder.append(", operate_type=").append(operate_type);
    if (with_draw_account_info != null) builder.append(", with_draw_account_info=").append(with_draw_account_info);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Every appended part starts with ", ", so replacing the first two characters swaps that
    // separator for the class-name prefix. With only operate_type=3 set the result is
    // UserOperateWithDrawAccountListInfoReq{operate_type=3}. With all fields null the buffer is
    // empty, replace clamps its end, and the result is UserOperateWithDrawAccountListInfoReq{}.
    return builder.replace(0, 2, "UserOperateWithDrawAccountListInfoReq{").append('}').toString();
  }

  /**
   * Mutable collector used by decode and by callers. Setters return this for chaining, and build
   * does no validation, so unset fields become null in the message.
   */
  public static final class Builder extends Message.Builder<UserOperateWithDrawAccountListInfoReq, Builder> {
    public Integer operate_type;

    public WithDrawAccountInfo with_draw_account_info;

    public ByteString attach_data;

    public Builder() {
    }

    public Builder operate_type(Integer operate_type) {
      this.operate_type = operate_type;
      return this;
    }

    public Builder with_draw_account_info(WithDrawAccountInfo with_draw_account_info) {
      this.with_draw_account_info = with_draw_account_info;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserOperateWithDrawAccountListInfoReq build() {
      // buildUnknownFields turns what addUnknownField and addUnknownFields gathered into the bytes
      // the message keeps and re-emits on encode.
      return new UserOperateWithDrawAccountListInfoReq(operate_type, with_draw_account_info, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserOperateWithDrawAccountListInfoReq extends ProtoAdapter<UserOperateWithDrawAccountListInfoReq> {
    ProtoAdapter_UserOperateWithDrawAccountListInfoReq() {
      // LENGTH_DELIMITED means this message is written as a length prefix followed by its bytes
      // when nested in another message.
      super(FieldEncoding.LENGTH_DELIMITED, UserOperateWithDrawAccountListInfoReq.class);
    }

    @Override
    public int encodedSize(UserOperateWithDrawAccountListInfoReq value) {
      // Counts exactly the fields encode writes, so a length prefix written by an enclosing
      // message agrees with the bytes. For example, operate_type 5 costs 2 bytes (key and value),
      // and a three-byte attach_data costs 2 key bytes + 1 length byte + 3 = 6.
      return (value.operate_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.operate_type) : 0)
          + (value.with_draw_account_info != null ? WithDrawAccountInfo.ADAPTER.encodedSizeWithTag(2, value.with_draw_account_info) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserOperateWithDrawAccountListInfoReq value) throws IOException {
      if (value.operate_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.operate_type);
      if (value.with_draw_account_info != null) WithDrawAccountInfo.ADAPTER.encodeWithTag(writer, 2, value.with_draw_account_info);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields go last, after the known ones, which are written in tag order.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserOperateWithDrawAccountListInfoReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token pairs with endMessage below, which uses it to finish reading at this message's
      // end.
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up. A tag seen twice overwrites the
      // earlier value through its setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.operate_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.with_draw_account_info(WithDrawAccountInfo.ADAPTER.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // An unrecognized tag is read with the raw adapter for its wire type, so the reader
            // moves past it and the value is stored instead of dropped.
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
    public UserOperateWithDrawAccountListInfoReq redact(UserOperateWithDrawAccountListInfoReq value) {
      Builder builder = value.newBuilder();
      // The nested account goes through its own adapter's redact. operate_type and attach_data are
      // kept as they are, and unknown fields are then cleared.
      if (builder.with_draw_account_info != null) builder.with_draw_account_info = WithDrawAccountInfo.ADAPTER.redact(builder.with_draw_account_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
