/*
 * An immutable Wire protobuf reply message that holds an unsigned integer result code, a text
 * result and an opaque byte payload, plus raw bytes for fields it does not declare. It is built
 * through the constructors or through the nested Builder. newBuilder copies every value, including
 * unknown fields, so a decoded message can be changed and rebuilt without losing data. The private
 * adapter encodes the present fields in tag order, then the unknown bytes, and decodes into a
 * Builder. Redaction here only clears the unknown fields.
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

public final class UserOperateSettingItemSwitchAns extends Message<UserOperateSettingItemSwitchAns, UserOperateSettingItemSwitchAns.Builder> {
  /**
   * The constructor passes this adapter to the base class, so serialization of any instance is
   * routed through it.
   */
  public static final ProtoAdapter<UserOperateSettingItemSwitchAns> ADAPTER = new ProtoAdapter_UserOperateSettingItemSwitchAns();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT_CODE = 0;

  /**
   * This empty-string default is not applied anywhere in this class, so an absent result_string is
   * null, not "".
   */
  public static final String DEFAULT_RESULT_STRING = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 1
  )
  public final Integer result_code;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public final String result_string;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 32
  )
  public final ByteString attach_data;

  public UserOperateSettingItemSwitchAns(Integer result_code, String result_string, ByteString attach_data) {
    // Direct construction starts with no unknown fields.
    this(result_code, result_string, attach_data, ByteString.EMPTY);
  }

  public UserOperateSettingItemSwitchAns(Integer result_code, String result_string, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.attach_data = attach_data;
    // Carrying the unknown fields over keeps them across a rebuild.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserOperateSettingItemSwitchAns)) return false;
    UserOperateSettingItemSwitchAns o = (UserOperateSettingItemSwitchAns) other;
    // Unknown bytes take part in the comparison, so messages that differ only in unrecognized data
    // are unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // 0 marks the cache as empty. The fold starts from the unknown-field hash and then applies ×37
    // plus each field's hash in declaration order.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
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
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // The first ", " is overwritten by the prefix. With result_code = 0 and result_string "ok",
    // the output is UserOperateSettingItemSwitchAns{result_code=0, result_string=ok}.
    return builder.replace(0, 2, "UserOperateSettingItemSwitchAns{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserOperateSettingItemSwitchAns, Builder> {
    public Integer result_code;

    public String result_string;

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

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserOperateSettingItemSwitchAns build() {
      // build collects the unknown fields recorded on this builder during decode or copied in by
      // newBuilder.
      return new UserOperateSettingItemSwitchAns(result_code, result_string, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserOperateSettingItemSwitchAns extends ProtoAdapter<UserOperateSettingItemSwitchAns> {
    ProtoAdapter_UserOperateSettingItemSwitchAns() {
      super(FieldEncoding.LENGTH_DELIMITED, UserOperateSettingItemSwitchAns.class);
    }

    @Override
    public int encodedSize(UserOperateSettingItemSwitchAns value) {
      // Null fields add nothing. The STRING term counts the UTF-8 byte length plus its length
      // prefix and key, not the character count.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserOperateSettingItemSwitchAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown bytes are written last, after every declared field.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserOperateSettingItemSwitchAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop runs until nextTag reports -1. A later copy of the same tag replaces the earlier
      // value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          // Any unrecognized tag is decoded raw by its wire encoding and kept, so re-encoding
          // reproduces it.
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
    public UserOperateSettingItemSwitchAns redact(UserOperateSettingItemSwitchAns value) {
      Builder builder = value.newBuilder();
      // With no nested message fields, nothing else needs redacting, so only the unknown data is
      // dropped.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
