/*
 * Carries a request to act on an application: an application id, its type, an operate value and
 * free-form attached bytes. It converts these to and from protobuf wire bytes through the Wire
 * library. Every field is a nullable boxed value. The nested adapter writes only the fields that
 * are set, then appends any unknown fields kept from an earlier decode. Decode assembles an
 * instance through the Builder, so a new field has to be added to the constructor, newBuilder,
 * equals, hashCode, toString, the adapter and the Builder together.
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
 * 操作用户的申请请求
 */
public final class UserOperateApplyReq extends Message<UserOperateApplyReq, UserOperateApplyReq.Builder> {
  /**
   * Single codec handed to every constructor's super call, so serialising any instance runs
   * through the nested adapter class below.
   */
  public static final ProtoAdapter<UserOperateApplyReq> ADAPTER = new ProtoAdapter_UserOperateApplyReq();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_APPLY_ID = 0;

  public static final Integer DEFAULT_APPLY_TYPE = 0;

  public static final Integer DEFAULT_OPERATE = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 申请id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer apply_id;

  /**
   * 申请的类型
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer apply_type;

  /**
   * 拒绝or同意
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer operate;

  /**
   * 自定义数据
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  /**
   * Convenience constructor for messages built in code: it keeps no unknown fields, so re-encoding
   * emits only the four known fields.
   */
  public UserOperateApplyReq(Integer apply_id, Integer apply_type, Integer operate,
      ByteString attach_data) {
    this(apply_id, apply_type, operate, attach_data, ByteString.EMPTY);
  }

  public UserOperateApplyReq(Integer apply_id, Integer apply_type, Integer operate,
      ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.apply_id = apply_id;
    this.apply_type = apply_type;
    this.operate = operate;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    // Copies every known field and the unknown fields, so calling build() on an unchanged builder
    // gives an instance equal to this one.
    Builder builder = new Builder();
    builder.apply_id = apply_id;
    builder.apply_type = apply_type;
    builder.operate = operate;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserOperateApplyReq)) return false;
    UserOperateApplyReq o = (UserOperateApplyReq) other;
    // Unknown fields take part in equality, so two requests with identical known fields still
    // differ if one was decoded with extra tags.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(apply_id, o.apply_id)
        && Internal.equals(apply_type, o.apply_type)
        && Internal.equals(operate, o.operate)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means not yet computed; a message
    // whose hash really is 0 is recomputed on each call, which gives the same value because the
    // fields are final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null field adds 0, and multiplying by 37 before each add makes the result depend on the
      // order of the fields.
      result = result * 37 + (apply_id != null ? apply_id.hashCode() : 0);
      result = result * 37 + (apply_type != null ? apply_type.hashCode() : 0);
      result = result * 37 + (operate != null ? operate.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (apply_id != null) builder.append(", apply_id=").append(apply_id);
    if (apply_type != null) builder.append(", apply_type=").append(apply_type);
    if (operate != null) builder.append(", operate=").append(operate);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Each present field starts with ", ", and replacing the first two characters turns that
    // separator into the class name. For example, apply_id 7 alone gives
    // "UserOperateApplyReq{apply_id=7}", and with every field null the result is
    // "UserOperateApplyReq{}".
    return builder.replace(0, 2, "UserOperateApplyReq{").append('}').toString();
  }

  private static final class ProtoAdapter_UserOperateApplyReq extends ProtoAdapter<UserOperateApplyReq> {
    ProtoAdapter_UserOperateApplyReq() {
      super(FieldEncoding.LENGTH_DELIMITED, UserOperateApplyReq.class);
    }

    @Override
    public int encodedSize(UserOperateApplyReq value) {
      // Must match encode field by field. For tag 32 the key is 32<<3|2 = 258, which needs two
      // varint bytes, so 5 attached bytes cost 2 + 1 length byte + 5 = 8.
      return (value.apply_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.apply_id) : 0)
          + (value.apply_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.apply_type) : 0)
          + (value.operate != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.operate) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserOperateApplyReq value) throws IOException {
      if (value.apply_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.apply_id);
      if (value.apply_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.apply_type);
      if (value.operate != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.operate);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields are already encoded bytes and are written after the known ones, so
      // re-encoding a decoded message keeps tags this class does not recognise.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserOperateApplyReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; a tag seen twice is assigned again, so the
      // last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.apply_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.apply_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.operate(ProtoAdapter.UINT32.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the raw adapter for its wire type and stored on the
            // builder, so it survives a decode and re-encode round trip.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage, using the token it returned.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public UserOperateApplyReq redact(UserOperateApplyReq value) {
      // Redaction only drops unknown fields here; all four known fields are copied unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable holder with no validation: setters accept null and build() checks nothing, so unset
   * values stay null in the message.
   */
  public static final class Builder extends Message.Builder<UserOperateApplyReq, Builder> {
    public Integer apply_id;

    public Integer apply_type;

    public Integer operate;

    public ByteString attach_data;

    public Builder() {
    }

    public Builder apply_id(Integer apply_id) {
      this.apply_id = apply_id;
      return this;
    }

    public Builder apply_type(Integer apply_type) {
      this.apply_type = apply_type;
      return this;
    }

    public Builder operate(Integer operate) {
      this.operate = operate;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserOperateApplyReq build() {
      // buildUnknownFields gathers both the unknown fields copied in by newBuilder and those added
      // during decode.
      return new UserOperateApplyReq(apply_id, apply_type, operate, attach_data, buildUnknownFields());
    }
  }
}
