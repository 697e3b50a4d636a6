/*
 * Holds a request made of an operation type, a query type, a nested UserInfo, an apply description
 * and opaque attach bytes, and converts it to and from protobuf wire bytes. Instances are
 * immutable: Builder collects the values and build() runs the full constructor, while newBuilder()
 * copies a message back into a Builder for edits. The nested adapter does the wire work. encode()
 * writes each non-null field in tag order 1, 2, 3, 4, 32 and then the preserved unknown bytes,
 * while decode() fills a Builder tag by tag and ends with build(). Fields left unset stay null
 * rather than taking the DEFAULT_ values.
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
 * 好友关系操作请求
 */
public final class UserOperateFriendShipReq extends Message<UserOperateFriendShipReq, UserOperateFriendShipReq.Builder> {
  /**
   * Single shared adapter, handed to the superclass in the constructor and used for all encoding,
   * decoding and redaction of this type.
   */
  public static final ProtoAdapter<UserOperateFriendShipReq> ADAPTER = new ProtoAdapter_UserOperateFriendShipReq();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are not read anywhere in this class; decode leaves absent fields null,
   * so callers wanting a fallback must apply these themselves.
   */
  public static final Integer DEFAULT_OPERATE_TYPE = 0;

  public static final Integer DEFAULT_QUERY_TYPE = 0;

  public static final String DEFAULT_APPLY_DESC = "";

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
   * 查询类型
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer query_type;

  /**
   * 用户信息
   */
  @WireField(
      tag = 3,
      adapter = "com.telvivio.aoelailiao.protobuf.UserInfo#ADAPTER"
  )
  public final UserInfo user_info;

  /**
   * 申请描述
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String apply_desc;

  /**
   * 附加数据
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public UserOperateFriendShipReq(Integer operate_type, Integer query_type, UserInfo user_info,
      String apply_desc, ByteString attach_data) {
    this(operate_type, query_type, user_info, apply_desc, attach_data, ByteString.EMPTY);
  }

  public UserOperateFriendShipReq(Integer operate_type, Integer query_type, UserInfo user_info,
      String apply_desc, ByteString attach_data, ByteString unknownFields) {
    // unknownFields go to the superclass, which keeps them for unknownFields(); the other fields
    // are stored as given, with no null check or defaulting.
    super(ADAPTER, unknownFields);
    this.operate_type = operate_type;
    this.query_type = query_type;
    this.user_info = user_info;
    this.apply_desc = apply_desc;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.operate_type = operate_type;
    builder.query_type = query_type;
    builder.user_info = user_info;
    builder.apply_desc = apply_desc;
    builder.attach_data = attach_data;
    // Copies the preserved unknown bytes too, so a message rebuilt from this Builder still
    // re-encodes fields this class does not recognise.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserOperateFriendShipReq)) return false;
    UserOperateFriendShipReq o = (UserOperateFriendShipReq) other;
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different unrecognised bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(operate_type, o.operate_type)
        && Internal.equals(query_type, o.query_type)
        && Internal.equals(user_info, o.user_info)
        && Internal.equals(apply_desc, o.apply_desc)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
    // message whose real hash is 0 is recomputed on every call, which gives the same result each
    // time because the fields are final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (operate_type != null ? operate_type.hashCode() : 0);
      result = result * 37 + (query_type != null ? query_type.hashCode() : 0);
      result = result * 37 + (user_info != null ? user_info.hashCode() : 0);
      result = result * 37 + (apply_desc != null ? apply_desc.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (operate_type != null) builder.append(", operate_type=").append(operate_type);
    if (query_type != null) builder.append(", query_type=").append(query_type);
    if (user_info != null) builder.append(", user_info=").append(user_info);
    if (apply_desc != null) builder.append(", apply_desc=").append(apply_desc);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Each present field was appended with a leading ", ", so replacing the first two characters
    // turns that into the class name and brace. For example, with only operate_type=1 set, ",
    // operate_type=1" becomes UserOperateFriendShipReq{operate_type=1}, and with nothing set the
    // empty builder becomes UserOperateFriendShipReq{}.
    return builder.replace(0, 2, "UserOperateFriendShipReq{").append('}').toString();
  }

  /**
   * Mutable holder whose public fields and chained setters collect values before build(); decode
   * and newBuilder both fill it directly.
   */
  public static final class Builder extends Message.Builder<UserOperateFriendShipReq, Builder> {
    public Integer operate_type;

    public Integer query_type;

    public UserInfo user_info;

    public String apply_desc;

    public ByteString attach_data;

    public Builder() {
    }

    /**
     * 操作类型
     */
    public Builder operate_type(Integer operate_type) {
      this.operate_type = operate_type;
      return this;
    }

    /**
     * 查询类型
     */
    public Builder query_type(Integer query_type) {
      this.query_type = query_type;
      return this;
    }

    /**
     * 用户信息
     */
    public Builder user_info(UserInfo user_info) {
      this.user_info = user_info;
      return this;
    }

    /**
     * 申请描述
     */
    public Builder apply_desc(String apply_desc) {
      this.apply_desc = apply_desc;
      return this;
    }

    /**
     * 附加数据
     */
    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserOperateFriendShipReq build() {
      // Nothing is validated here; any field may be null, and buildUnknownFields() supplies
      // whatever unknown fields were added.
      return new UserOperateFriendShipReq(operate_type, query_type, user_info, apply_desc, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserOperateFriendShipReq extends ProtoAdapter<UserOperateFriendShipReq> {
    ProtoAdapter_UserOperateFriendShipReq() {
      // LENGTH_DELIMITED means that, when nested in another message, this type is written as a
      // length-prefixed byte run.
      super(FieldEncoding.LENGTH_DELIMITED, UserOperateFriendShipReq.class);
    }

    @Override
    public int encodedSize(UserOperateFriendShipReq value) {
      // Must add up to exactly the bytes encode() writes, using the same null checks. Tag 32 costs
      // a two-byte key, since (32 << 3) | 2 = 258 needs two varint bytes, while tags 1 to 4 take
      // one.
      return (value.operate_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.operate_type) : 0)
          + (value.query_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.query_type) : 0)
          + (value.user_info != null ? UserInfo.ADAPTER.encodedSizeWithTag(3, value.user_info) : 0)
          + (value.apply_desc != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.apply_desc) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserOperateFriendShipReq value) throws IOException {
      if (value.operate_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.operate_type);
      if (value.query_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.query_type);
      if (value.user_info != null) UserInfo.ADAPTER.encodeWithTag(writer, 3, value.user_info);
      if (value.apply_desc != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.apply_desc);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields are written back after the known ones, so fields this class does not
      // recognise survive a decode-encode round trip, though they move to the end.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserOperateFriendShipReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that endMessage must receive after the loop; nextTag returns
      // -1 once the message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen twice overwrites the earlier value, since each case just calls the setter.
          case 1: builder.operate_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.query_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.user_info(UserInfo.ADAPTER.decode(reader)); break;
          case 4: builder.apply_desc(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Any other tag is read raw according to its wire encoding and kept, so encode() can
            // re-emit it.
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
    public UserOperateFriendShipReq redact(UserOperateFriendShipReq value) {
      // Redaction keeps the scalar, string and byte fields as they are, passes the nested UserInfo
      // through its own adapter's redact, and drops all unknown fields.
      Builder builder = value.newBuilder();
      if (builder.user_info != null) builder.user_info = UserInfo.ADAPTER.redact(builder.user_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
