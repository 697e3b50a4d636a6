/*
 * Carries the reply to a blacklist operation: a numeric result code, a text description, an
 * optional nested UserBlackListInfo and attached bytes. It encodes these to and from protobuf
 * through the Wire library. The nested adapter writes only non-null fields, followed by any
 * retained unknown fields. Decode feeds each tag into the Builder, whose build() produces the
 * immutable message. The nested blacklist value is sized, encoded, decoded and redacted by
 * delegating to UserBlackListInfo.ADAPTER, so its wire form is defined in that class.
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

public final class UserOperateBlackListAns extends Message<UserOperateBlackListAns, UserOperateBlackListAns.Builder> {
  /**
   * Codec passed to every constructor's super call; sizing, encoding, decoding and redaction for
   * this type all run through the adapter class below.
   */
  public static final ProtoAdapter<UserOperateBlackListAns> ADAPTER = new ProtoAdapter_UserOperateBlackListAns();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 结果码
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result_code;

  /**
   * 错误描述信息
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String result_string;

  /**
   * 黑名单
   */
  @WireField(
      tag = 3,
      adapter = "com.telvivio.aoelailiao.protobuf.UserBlackListInfo#ADAPTER"
  )
  public final UserBlackListInfo user_blacklist_info;

  /**
   * 自定义数据
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  /**
   * Builds an answer with no unknown fields, for code that creates the message directly rather
   * than decoding it.
   */
  public UserOperateBlackListAns(Integer result_code, String result_string,
      UserBlackListInfo user_blacklist_info, ByteString attach_data) {
    this(result_code, result_string, user_blacklist_info, attach_data, ByteString.EMPTY);
  }

  public UserOperateBlackListAns(Integer result_code, String result_string,
      UserBlackListInfo user_blacklist_info, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.user_blacklist_info = user_blacklist_info;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    // The builder gets the same user_blacklist_info reference; redact below replaces that
    // reference rather than changing the nested object.
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.user_blacklist_info = user_blacklist_info;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserOperateBlackListAns)) return false;
    UserOperateBlackListAns o = (UserOperateBlackListAns) other;
    // Compares unknown fields first, then each known field with null-aware equality;
    // user_blacklist_info is compared through its own equals, so its nested content decides the
    // result.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(user_blacklist_info, o.user_blacklist_info)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not yet computed; a true hash of 0 is
    // simply recomputed on the next call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      // The nested message contributes its own hashCode, and a missing one contributes 0, just
      // like the other null fields.
      result = result * 37 + (user_blacklist_info != null ? user_blacklist_info.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result_code != null) builder.append(", result_code=").append(result_code);
    if (result_string != null) builder.append(", result_string=").append(result_string);
    if (user_blacklist_info != null) builder.append(", user_blacklist_info=").append(user_blacklist_info);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // The leading ", " of the first present field is replaced by the class name. For example,
    // result_code 0 with result_string "ok" gives "UserOperateBlackListAns{result_code=0,
    // result_string=ok}". The nested info is printed through its own toString.
    return builder.replace(0, 2, "UserOperateBlackListAns{").append('}').toString();
  }

  private static final class ProtoAdapter_UserOperateBlackListAns extends ProtoAdapter<UserOperateBlackListAns> {
    ProtoAdapter_UserOperateBlackListAns() {
      super(FieldEncoding.LENGTH_DELIMITED, UserOperateBlackListAns.class);
    }

    @Override
    public int encodedSize(UserOperateBlackListAns value) {
      // Must stay in step with encode; the nested entry counts its tag key, a length prefix and
      // the body size that UserBlackListInfo.ADAPTER reports.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.user_blacklist_info != null ? UserBlackListInfo.ADAPTER.encodedSizeWithTag(3, value.user_blacklist_info) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserOperateBlackListAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.user_blacklist_info != null) UserBlackListInfo.ADAPTER.encodeWithTag(writer, 3, value.user_blacklist_info);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Retained unknown bytes go last, after every known field, so tags this class does not
      // recognise pass through a re-encode intact.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserOperateBlackListAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1. A repeated tag overwrites the earlier value, so a second
      // tag-3 entry replaces the first blacklist info rather than merging into it.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          // The nested body is decoded by its own adapter, which reads the length-delimited bytes
          // for tag 3.
          case 3: builder.user_blacklist_info(UserBlackListInfo.ADAPTER.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // An unrecognised tag is read raw according to its wire type and kept on the builder
            // for later re-encoding.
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
    public UserOperateBlackListAns redact(UserOperateBlackListAns value) {
      Builder builder = value.newBuilder();
      // Redaction recurses into the nested blacklist info through its adapter, so whatever that
      // adapter strips is removed here too; result code, text and attached bytes pass through
      // unchanged.
      if (builder.user_blacklist_info != null) builder.user_blacklist_info = UserBlackListInfo.ADAPTER.redact(builder.user_blacklist_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable, unvalidated holder: setters accept null and build() performs no checks, so absent
   * values remain null in the built answer.
   */
  public static final class Builder extends Message.Builder<UserOperateBlackListAns, Builder> {
    public Integer result_code;

    public String result_string;

    public UserBlackListInfo user_blacklist_info;

    public ByteString attach_data;

    public Builder() {
    }

    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    public Builder user_blacklist_info(UserBlackListInfo user_blacklist_info) {
      this.user_blacklist_info = user_blacklist_info;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserOperateBlackListAns build() {
      // buildUnknownFields supplies unknown fields copied by newBuilder as well as those gathered
      // during decode.
      return new UserOperateBlackListAns(result_code, result_string, user_blacklist_info, attach_data, buildUnknownFields());
    }
  }
}
