/*
 * Holds the login answer message: a result code and text, login type, server time, a token, nested
 * user, push-setting and detail records, a list of system switches, and some bytes and string
 * fields. A message is built through its Builder or decoded by ProtoAdapter_LoginAns, which reads
 * tags into a Builder and then calls build(). newBuilder() turns a message back into an editable
 * Builder, and encode writes the fields back out in ascending tag order. Fields with unrecognized
 * tags are carried in unknownFields, so they survive a decode and re-encode.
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
import java.util.List;

import okio.ByteString;

/**
 * Immutable once built: every field is final, and changes go through newBuilder() and a fresh
 * build().
 */
public final class LoginAns extends Message<LoginAns, LoginAns.Builder> {
  /**
   * One shared adapter instance; each constructor passes it to the superclass, which uses it when
   * the message is encoded.
   */
  public static final ProtoAdapter<LoginAns> ADAPTER = new ProtoAdapter_LoginAns();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are not applied by the builder or the decoder: a field missing on the
   * wire stays null in the built message.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final Integer DEFAULT_LOGIN_TYPE = 0;

  public static final Integer DEFAULT_SERVER_TIME = 0;

  public static final ByteString DEFAULT_USER_LOGIN_TOKEN = ByteString.EMPTY;

  public static final ByteString DEFAULT_USER_PASSWORD = ByteString.EMPTY;

  public static final String DEFAULT_DEVICE_UUID = "";

  public static final String DEFAULT_DISTRIBUTION_CHANNEL_ID = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * Tags 1, 3 and 4 are uint32 values held in a signed Java Integer, so a wire value of 2^31 or
   * more reads back as a negative number.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result_code;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String result_string;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer login_type;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer server_time;

  /**
   * Tag 5 has no field, so a tag-5 entry on the wire goes through the decoder's default branch
   * into unknownFields.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString user_login_token;

  @WireField(
      tag = 7,
      adapter = "com.telvivio.aoelailiao.protobuf.UserInfo#ADAPTER"
  )
  public final UserInfo user_info;

  @WireField(
      tag = 8,
      adapter = "com.telvivio.aoelailiao.protobuf.PushSettingInfo#ADAPTER"
  )
  public final PushSettingInfo push_setting;

  @WireField(
      tag = 9,
      adapter = "com.telvivio.aoelailiao.protobuf.UserDetailInfo#ADAPTER"
  )
  public final UserDetailInfo user_detail_info;

  /**
   * Each occurrence of tag 10 on the wire adds one element. This is the only repeated field, so it
   * is the only one the builder starts as a list rather than null.
   */
  @WireField(
      tag = 10,
      adapter = "com.telvivio.aoelailiao.protobuf.SwitchOfSystem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<SwitchOfSystem> switch_of_system;

  /**
   * Tags jump from 10 to 29 here; tags 11 to 28 end up in unknownFields, just like tag 5.
   */
  @WireField(
      tag = 29,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString user_password;

  @WireField(
      tag = 30,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String device_uuid;

  @WireField(
      tag = 31,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String distribution_channel_id;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  /**
   * Convenience constructor that passes ByteString.EMPTY as the unknown fields, so an instance
   * made this way carries no extra wire data.
   */
  public LoginAns(Integer result_code, String result_string, Integer login_type,
      Integer server_time, ByteString user_login_token, UserInfo user_info,
      PushSettingInfo push_setting, UserDetailInfo user_detail_info,
      List<SwitchOfSystem> switch_of_system, ByteString user_password, String device_uuid,
      String distribution_channel_id, ByteString attach_data) {
    this(result_code, result_string, login_type, server_time, user_login_token, user_info, push_setting, user_detail_info, switch_of_system, user_password, device_uuid, distribution_channel_id, attach_data, ByteString.EMPTY);
  }

  public LoginAns(Integer result_code, String result_string, Integer login_type,
      Integer server_time, ByteString user_login_token, UserInfo user_info,
      PushSettingInfo push_setting, UserDetailInfo user_detail_info,
      List<SwitchOfSystem> switch_of_system, ByteString user_password, String device_uuid,
      String distribution_channel_id, ByteString attach_data, ByteString unknownFields) {
    // The superclass call must come first in Java; it records the adapter and the unknown bytes
    // that equals, hashCode and encode read back later.
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.login_type = login_type;
    this.server_time = server_time;
    this.user_login_token = user_login_token;
    this.user_info = user_info;
    this.push_setting = push_setting;
    this.user_detail_info = user_detail_info;
    // The list goes through Internal.immutableCopyOf instead of being stored as the caller's
    // reference, unlike the other fields, which are assigned directly.
    this.switch_of_system = Internal.immutableCopyOf("switch_of_system", switch_of_system);
    this.user_password = user_password;
    this.device_uuid = device_uuid;
    this.distribution_channel_id = distribution_channel_id;
    this.attach_data = attach_data;
  }

  /**
   * Builds an editable copy that gives the same message again on build(), with unknown fields
   * included, so an edit-and-rebuild does not drop unrecognized tags.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.login_type = login_type;
    builder.server_time = server_time;
    builder.user_login_token = user_login_token;
    builder.user_info = user_info;
    builder.push_setting = push_setting;
    builder.user_detail_info = user_detail_info;
    // Uses Internal.copyOf rather than reusing the message's list, so the builder has a list it
    // can add to; the decoder and redact both write into the builder's list.
    builder.switch_of_system = Internal.copyOf("switch_of_system", switch_of_system);
    builder.user_password = user_password;
    builder.device_uuid = device_uuid;
    builder.distribution_channel_id = distribution_channel_id;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two messages are equal only when their unknown fields and all thirteen known fields match. Two
   * answers that differ only in unrecognized tags are therefore not equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LoginAns)) return false;
    LoginAns o = (LoginAns) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(login_type, o.login_type)
        && Internal.equals(server_time, o.server_time)
        && Internal.equals(user_login_token, o.user_login_token)
        && Internal.equals(user_info, o.user_info)
        && Internal.equals(push_setting, o.push_setting)
        && Internal.equals(user_detail_info, o.user_detail_info)
        && Internal.equals(switch_of_system, o.switch_of_system)
        && Internal.equals(user_password, o.user_password)
        && Internal.equals(device_uuid, o.device_uuid)
        && Internal.equals(distribution_channel_id, o.distribution_channel_id)
        && Internal.equals(attach_data, o.attach_data);
  }

  /**
   * Lazily computes the hash and stores it in the inherited hashCode field, where 0 means "not yet
   * computed". Each step multiplies the running value by 37 and adds the next field's hash, so the
   * order of fields matters. A message whose true hash comes out as 0 is recomputed on every call.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (login_type != null ? login_type.hashCode() : 0);
      result = result * 37 + (server_time != null ? server_time.hashCode() : 0);
      result = result * 37 + (user_login_token != null ? user_login_token.hashCode() : 0);
      result = result * 37 + (user_info != null ? user_info.hashCode() : 0);
      result = result * 37 + (push_setting != null ? push_setting.hashCode() : 0);
      result = result * 37 + (user_detail_info != null ? user_detail_info.hashCode() : 0);
      // A null list adds 1 here, while every other null field adds 0.
      result = result * 37 + (switch_of_system != null ? switch_of_system.hashCode() : 1);
      result = result * 37 + (user_password != null ? user_password.hashCode() : 0);
      result = result * 37 + (device_uuid != null ? device_uuid.hashCode() : 0);
      result = result * 37 + (distribution_channel_id != null ? distribution_channel_id.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Each non-null field is appended with a leading ", ", and the first two characters are then
   * swapped for the class name. For example, with only result_code=0 set, ", result_code=0"
   * becomes "LoginAns{result_code=0}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result_code != null) builder.append(", result_code=").append(result_code);
    if (result_string != null) builder.append(", result_string=").append(result_string);
    if (login_type != null) builder.append(", login_type=").append(login_type);
    if (server_time != null) builder.append(", server_time=").append(server_time);
    if (user_login_token != null) builder.append(", user_login_token=").append(user_login_token);
    if (user_info != null) builder.append(", user_info=").append(user_info);
    if (push_setting != null) builder.append(", push_setting=").append(push_setting);
    if (user_detail_info != null) builder.append(", user_detail_info=").append(user_detail_info);
    if (switch_of_system != null) builder.append(", switch_of_system=").append(switch_of_system);
    if (user_password != null) builder.append(", user_password=").append(user_password);
    if (device_uuid != null) builder.append(", device_uuid=").append(device_uuid);
    if (distribution_channel_id != null) builder.append(", distribution_channel_id=").append(distribution_channel_id);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // If nothing was appended, replace on the empty buffer just inserts the prefix, which gives
    // "LoginAns{}".
    return builder.replace(0, 2, "LoginAns{").append('}').toString();
  }

  /**
   * Mutable staging area with public fields. The setters return this so calls can be chained, and
   * the decoder fills it one tag at a time before calling build().
   */
  public static final class Builder extends Message.Builder<LoginAns, Builder> {
    public Integer result_code;

    public String result_string;

    public Integer login_type;

    public Integer server_time;

    public ByteString user_login_token;

    public UserInfo user_info;

    public PushSettingInfo push_setting;

    public UserDetailInfo user_detail_info;

    public List<SwitchOfSystem> switch_of_system;

    public ByteString user_password;

    public String device_uuid;

    public String distribution_channel_id;

    public ByteString attach_data;

    /**
     * Only the list starts non-null, so the decoder can call switch_of_system.add directly for
     * each tag-10 entry without creating the list first.
     */
    public Builder() {
      switch_of_system = Internal.newMutableList();
    }

    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    public Builder login_type(Integer login_type) {
      this.login_type = login_type;
      return this;
    }

    public Builder server_time(Integer server_time) {
      this.server_time = server_time;
      return this;
    }

    public Builder user_login_token(ByteString user_login_token) {
      this.user_login_token = user_login_token;
      return this;
    }

    public Builder user_info(UserInfo user_info) {
      this.user_info = user_info;
      return this;
    }

    public Builder push_setting(PushSettingInfo push_setting) {
      this.push_setting = push_setting;
      return this;
    }

    public Builder user_detail_info(UserDetailInfo user_detail_info) {
      this.user_detail_info = user_detail_info;
      return this;
    }

    /**
     * Rejects a list that contains null elements. It keeps the caller's list object itself, so
     * changes made to that list before build() appear in the built message.
     */
    public Builder switch_of_system(List<SwitchOfSystem> switch_of_system) {
      Internal.checkElementsNotNull(switch_of_system);
      this.switch_of_system = switch_of_system;
      return this;
    }

    public Builder user_password(ByteString user_password) {
      this.user_password = user_password;
      return this;
    }

    public Builder device_uuid(String device_uuid) {
      this.device_uuid = device_uuid;
      return this;
    }

    public Builder distribution_channel_id(String distribution_channel_id) {
      this.distribution_channel_id = distribution_channel_id;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    /**
     * Unknown fields gathered by addUnknownField or addUnknownFields are packed here and passed to
     * the full constructor together with the current field values.
     */
    @Override
    public LoginAns build() {
      return new LoginAns(result_code, result_string, login_type, server_time, user_login_token, user_info, push_setting, user_detail_info, switch_of_system, user_password, device_uuid, distribution_channel_id, attach_data, buildUnknownFields());
    }
  }

  /**
   * Uses length-delimited encoding because a LoginAns nested inside another message is written as
   * a byte length followed by its bytes.
   */
  private static final class ProtoAdapter_LoginAns extends ProtoAdapter<LoginAns> {
    ProtoAdapter_LoginAns() {
      super(FieldEncoding.LENGTH_DELIMITED, LoginAns.class);
    }

    /**
     * Has to agree byte for byte with encode, because a writer sizes a nested message from this
     * value. Every field counts only when non-null and uses the same tag and adapter as encode,
     * and the stored unknown bytes are added as they are.
     */
    @Override
    public int encodedSize(LoginAns value) {
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.login_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.login_type) : 0)
          + (value.server_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.server_time) : 0)
          + (value.user_login_token != null ? ProtoAdapter.BYTES.encodedSizeWithTag(6, value.user_login_token) : 0)
          + (value.user_info != null ? UserInfo.ADAPTER.encodedSizeWithTag(7, value.user_info) : 0)
          + (value.push_setting != null ? PushSettingInfo.ADAPTER.encodedSizeWithTag(8, value.push_setting) : 0)
          + (value.user_detail_info != null ? UserDetailInfo.ADAPTER.encodedSizeWithTag(9, value.user_detail_info) : 0)
          + SwitchOfSystem.ADAPTER.asRepeated().encodedSizeWithTag(10, value.switch_of_system)
          + (value.user_password != null ? ProtoAdapter.BYTES.encodedSizeWithTag(29, value.user_password) : 0)
          + (value.device_uuid != null ? ProtoAdapter.STRING.encodedSizeWithTag(30, value.device_uuid) : 0)
          + (value.distribution_channel_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(31, value.distribution_channel_id) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    /**
     * Writes the known fields in ascending tag order and skips null ones, then appends the raw
     * unknown bytes after them. As a result, re-encoding a decoded message moves any unknown tags
     * after the known ones.
     */
    @Override
    public void encode(ProtoWriter writer, LoginAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.login_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.login_type);
      if (value.server_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.server_time);
      if (value.user_login_token != null) ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.user_login_token);
      if (value.user_info != null) UserInfo.ADAPTER.encodeWithTag(writer, 7, value.user_info);
      if (value.push_setting != null) PushSettingInfo.ADAPTER.encodeWithTag(writer, 8, value.push_setting);
      if (value.user_detail_info != null) UserDetailInfo.ADAPTER.encodeWithTag(writer, 9, value.user_detail_info);
      if (value.switch_of_system != null) SwitchOfSystem.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.switch_of_system);
      if (value.user_password != null) ProtoAdapter.BYTES.encodeWithTag(writer, 29, value.user_password);
      if (value.device_uuid != null) ProtoAdapter.STRING.encodeWithTag(writer, 30, value.device_uuid);
      if (value.distribution_channel_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 31, value.distribution_channel_id);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LoginAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each setter overwrites the field, so when a tag appears twice the later value is kept.
          // For example, two tag-1 entries holding 3 and then 7 decode as result_code=7. This also
          // holds for the nested messages on tags 7 to 9.
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.login_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.server_time(ProtoAdapter.UINT32.decode(reader)); break;
          case 6: builder.user_login_token(ProtoAdapter.BYTES.decode(reader)); break;
          case 7: builder.user_info(UserInfo.ADAPTER.decode(reader)); break;
          case 8: builder.push_setting(PushSettingInfo.ADAPTER.decode(reader)); break;
          case 9: builder.user_detail_info(UserDetailInfo.ADAPTER.decode(reader)); break;
          // Adds to the list instead of replacing it, so three tag-10 entries give a list of three
          // switches in wire order.
          case 10: builder.switch_of_system.add(SwitchOfSystem.ADAPTER.decode(reader)); break;
          case 29: builder.user_password(ProtoAdapter.BYTES.decode(reader)); break;
          case 30: builder.device_uuid(ProtoAdapter.STRING.decode(reader)); break;
          case 31: builder.distribution_channel_id(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          // For an unrecognized tag, the decoder peeks at its wire encoding, reads the raw value
          // with the matching adapter, and stores it in the builder. Without this, the value would
          // be lost on re-encode.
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

    /**
     * Returns a copy in which the three nested messages and every list element go through their
     * own adapters' redact. The top-level scalar, string and bytes fields are kept unchanged.
     */
    @Override
    public LoginAns redact(LoginAns value) {
      Builder builder = value.newBuilder();
      if (builder.user_info != null) builder.user_info = UserInfo.ADAPTER.redact(builder.user_info);
      if (builder.push_setting != null) builder.push_setting = PushSettingInfo.ADAPTER.redact(builder.push_setting);
      if (builder.user_detail_info != null) builder.user_detail_info = UserDetailInfo.ADAPTER.redact(builder.user_detail_info);
      // Redacts elements in the builder's list from newBuilder, not in the list held by the
      // original message.
      Internal.redactElements(builder.switch_of_system, SwitchOfSystem.ADAPTER);
      // Unknown fields are dropped entirely, because their contents can't be inspected field by
      // field.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
