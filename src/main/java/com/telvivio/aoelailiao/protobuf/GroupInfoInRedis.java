/*
 * Holds an owner uid, an icon and a name as an immutable protobuf message, encoded and decoded
 * through the Wire library. Builder gathers the three nullable values, and build() turns them into
 * a message together with any unknown-field bytes. The nested adapter writes tags 1 to 3 only for
 * non-null fields, followed by the unknown-field bytes verbatim. Decode reverses this and stores
 * unrecognised tags instead of failing, so they survive a round trip.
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

public final class GroupInfoInRedis extends Message<GroupInfoInRedis, GroupInfoInRedis.Builder> {
  public static final ProtoAdapter<GroupInfoInRedis> ADAPTER = new ProtoAdapter_GroupInfoInRedis();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_OWNER_UID = 0;

  public static final String DEFAULT_ICON = "";

  public static final String DEFAULT_NAME = "";

  /**
   * UINT32 on the wire but a signed Integer here, so a uid of 2147483648 or above reads back as a
   * negative number.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer owner_uid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String icon;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  public GroupInfoInRedis(Integer owner_uid, String icon, String name) {
    // For messages built directly by callers, which carry no unknown fields.
    this(owner_uid, icon, name, ByteString.EMPTY);
  }

  public GroupInfoInRedis(Integer owner_uid, String icon, String name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.owner_uid = owner_uid;
    this.icon = icon;
    this.name = name;
  }

  /**
   * Copies all three fields and the unknown-field bytes, so building the returned builder
   * unchanged yields an equal message.
   */
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.owner_uid = owner_uid;
    builder.icon = icon;
    builder.name = name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GroupInfoInRedis)) return false;
    GroupInfoInRedis o = (GroupInfoInRedis) other;
    // Unknown-field bytes count toward equality, so messages that differ only in unrecognised tags
    // are unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(owner_uid, o.owner_uid)
        && Internal.equals(icon, o.icon)
        && Internal.equals(name, o.name);
  }

  @Override
  public int hashCode() {
    // 0 in the inherited cache field means not yet computed. The result folds unknown fields,
    // owner_uid, icon and name with multiplier 37, with null counting as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (owner_uid != null ? owner_uid.hashCode() : 0);
      result = result * 37 + (icon != null ? icon.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (owner_uid != null) builder.append(", owner_uid=").append(owner_uid);
    if (icon != null) builder.append(", icon=").append(icon);
    if (name != null) builder.append(", name=").append(name);
    // Replaces the leading ", " of the first present field with the prefix: only name "g" set
    // gives "GroupInfoInRedis{name=g}", and none set gives "GroupInfoInRedis{}".
    return builder.replace(0, 2, "GroupInfoInRedis{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GroupInfoInRedis, Builder> {
    public Integer owner_uid;

    public String icon;

    public String name;

    public Builder() {
    }

    public Builder owner_uid(Integer owner_uid) {
      this.owner_uid = owner_uid;
      return this;
    }

    public Builder icon(String icon) {
      this.icon = icon;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    @Override
    public GroupInfoInRedis build() {
      return new GroupInfoInRedis(owner_uid, icon, name, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GroupInfoInRedis extends ProtoAdapter<GroupInfoInRedis> {
    ProtoAdapter_GroupInfoInRedis() {
      super(FieldEncoding.LENGTH_DELIMITED, GroupInfoInRedis.class);
    }

    @Override
    public int encodedSize(GroupInfoInRedis value) {
      // Must agree with encode field by field, since this sum becomes the length prefix when the
      // message is nested in another.
      return (value.owner_uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.owner_uid) : 0)
          + (value.icon != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.icon) : 0)
          + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.name) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GroupInfoInRedis value) throws IOException {
      if (value.owner_uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.owner_uid);
      if (value.icon != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon);
      if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GroupInfoInRedis decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket the loop so the reader knows where this message ends.
      // nextTag returns -1 there, and a repeated tag overwrites the earlier value.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.owner_uid(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.icon(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Tags other than 1 to 3 are decoded raw by their wire type and kept as unknown
            // fields.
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
    public GroupInfoInRedis redact(GroupInfoInRedis value) {
      // No field needs redacting, so redaction only removes unknown fields from a copy.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
