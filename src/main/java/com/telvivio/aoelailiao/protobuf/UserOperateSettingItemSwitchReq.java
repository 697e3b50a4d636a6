/*
 * Holds an immutable request carrying four optional unsigned 32-bit values and an opaque byte
 * payload, together with a Builder that assembles it and a private adapter that converts it to and
 * from protobuf wire bytes. A null field means "absent": encode and encodedSize skip it, and
 * decode leaves it null when its tag does not appear. Tags the adapter does not recognise are kept
 * as unknown fields through decode, newBuilder and build, then written back out unchanged after
 * the known fields.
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

public final class UserOperateSettingItemSwitchReq extends Message<UserOperateSettingItemSwitchReq, UserOperateSettingItemSwitchReq.Builder> {
  /**
   * The constructor passes this adapter to the superclass, so every instance is tied to it for
   * encoding.
   */
  public static final ProtoAdapter<UserOperateSettingItemSwitchReq> ADAPTER = new ProtoAdapter_UserOperateSettingItemSwitchReq();

  private static final long serialVersionUID = 0L;

  /**
   * Neither the constructor nor decode uses these defaults: a field that was never set stays null.
   */
  public static final Integer DEFAULT_OBJECT_TYPE = 0;

  public static final Integer DEFAULT_OBJECT_ID = 0;

  public static final Integer DEFAULT_SETTING_ITEM_ID = 0;

  public static final Integer DEFAULT_SWITCH_STATE = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * UINT32 is stored in a signed Integer, so a wire value above 2147483647 reads back as a
   * negative number (4294967295 becomes -1).
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer object_type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer object_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer setting_item_id;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer switch_state;

  /**
   * Tag 32 takes a two-byte key on the wire, because (32 << 3) | 2 = 258 does not fit in one
   * varint byte.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public UserOperateSettingItemSwitchReq(Integer object_type, Integer object_id,
      Integer setting_item_id, Integer switch_state, ByteString attach_data) {
    // Creates a message with no preserved unknown fields.
    this(object_type, object_id, setting_item_id, switch_state, attach_data, ByteString.EMPTY);
  }

  public UserOperateSettingItemSwitchReq(Integer object_type, Integer object_id,
      Integer setting_item_id, Integer switch_state, ByteString attach_data,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.object_type = object_type;
    this.object_id = object_id;
    this.setting_item_id = setting_item_id;
    this.switch_state = switch_state;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown bytes, so calling build() straight away gives a message
    // equal to this one.
    Builder builder = new Builder();
    builder.object_type = object_type;
    builder.object_id = object_id;
    builder.setting_item_id = setting_item_id;
    builder.switch_state = switch_state;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserOperateSettingItemSwitchReq)) return false;
    UserOperateSettingItemSwitchReq o = (UserOperateSettingItemSwitchReq) other;
    // The unknown bytes count toward equality, so two messages with the same known fields but
    // different preserved unknown tags are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(object_type, o.object_type)
        && Internal.equals(object_id, o.object_id)
        && Internal.equals(setting_item_id, o.setting_item_id)
        && Internal.equals(switch_state, o.switch_state)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, with 0 meaning "not yet computed". A
    // hash that really is 0 is therefore recomputed on each call, which gives the same value
    // because every field is final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (object_type != null ? object_type.hashCode() : 0);
      result = result * 37 + (object_id != null ? object_id.hashCode() : 0);
      result = result * 37 + (setting_item_id != null ? setting_item_id.hashCode() : 0);
      result = result * 37 + (switch_state != null ? switch_state.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field adds a leading ", ".
    StringBuilder builder = new StringBuilder();
    if (object_type != null) builder.append(", object_type=").append(object_type);
    if (object_id != null) builder.append(", object_id=").append(object_id);
    if (setting_item_id != null) builder.append(", setting_item_id=").append(setting_item_id);
    if (switch_state != null) builder.append(", switch_state=").append(switch_state);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // The first two characters are replaced with the class name and "{". With no fields set the
    // builder is empty, replace clamps its end to 0, and the result is
    // "UserOperateSettingItemSwitchReq{}".
    return builder.replace(0, 2, "UserOperateSettingItemSwitchReq{").append('}').toString();
  }

  /**
   * Public mutable fields and chaining setters, with no validation. Any of them may be left null.
   */
  public static final class Builder extends Message.Builder<UserOperateSettingItemSwitchReq, Builder> {
    public Integer object_type;

    public Integer object_id;

    public Integer setting_item_id;

    public Integer switch_state;

    public ByteString attach_data;

    public Builder() {
    }

    public Builder object_type(Integer object_type) {
      this.object_type = object_type;
      return this;
    }

    public Builder object_id(Integer object_id) {
      this.object_id = object_id;
      return this;
    }

    public Builder setting_item_id(Integer setting_item_id) {
      this.setting_item_id = setting_item_id;
      return this;
    }

    public Builder switch_state(Integer switch_state) {
      this.switch_state = switch_state;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserOperateSettingItemSwitchReq build() {
      // Also attaches the unknown fields gathered by addUnknownField or addUnknownFields.
      return new UserOperateSettingItemSwitchReq(object_type, object_id, setting_item_id, switch_state, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserOperateSettingItemSwitchReq extends ProtoAdapter<UserOperateSettingItemSwitchReq> {
    ProtoAdapter_UserOperateSettingItemSwitchReq() {
      // LENGTH_DELIMITED lets this message be nested as a field inside another message.
      super(FieldEncoding.LENGTH_DELIMITED, UserOperateSettingItemSwitchReq.class);
    }

    @Override
    public int encodedSize(UserOperateSettingItemSwitchReq value) {
      // The null checks here must match those in encode, because the writer relies on this size
      // for the length prefix. The unknown bytes are counted at their raw size because encode
      // copies them through as they are.
      return (value.object_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.object_type) : 0)
          + (value.object_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.object_id) : 0)
          + (value.setting_item_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.setting_item_id) : 0)
          + (value.switch_state != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.switch_state) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserOperateSettingItemSwitchReq value) throws IOException {
      if (value.object_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.object_type);
      if (value.object_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.object_id);
      if (value.setting_item_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.setting_item_id);
      if (value.switch_state != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.switch_state);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields are written last, after the known tags in ascending order.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserOperateSettingItemSwitchReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessage, which bounds the read to this
      // message's bytes.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears more than once, the setter overwrites the earlier value, so the last
          // one wins.
          case 1: builder.object_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.object_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.setting_item_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.switch_state(ProtoAdapter.UINT32.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // An unrecognised tag is read raw, using its own wire type, and kept so that
            // re-encoding preserves it.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public UserOperateSettingItemSwitchReq redact(UserOperateSettingItemSwitchReq value) {
      // No field here is marked for redaction, so only the unknown fields are dropped and all
      // known values are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
