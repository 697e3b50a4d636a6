/*
 * Holds a user identifier and a sex value as two optional unsigned 32-bit fields, and converts
 * them to and from protobuf wire format through the Wire library. ADAPTER.decode reads tags 1 and
 * 2 into a Builder, keeps other tags as unknown fields, and builds the message. ADAPTER.encode
 * writes only the non-null fields followed by the unknown bytes, so a message with both fields
 * null encodes to just its unknown fields. newBuilder copies the current values and unknown fields
 * into a Builder for making changed copies.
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

public final class UpdateUserSex extends Message<UpdateUserSex, UpdateUserSex.Builder> {
  public static final ProtoAdapter<UpdateUserSex> ADAPTER = new ProtoAdapter_UpdateUserSex();

  private static final long serialVersionUID = 0L;

  /**
   * Neither default is applied automatically; an unset uid or sex stays null after build or
   * decode.
   */
  public static final Integer DEFAULT_UID = 0;

  public static final Integer DEFAULT_SEX = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer uid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer sex;

  public UpdateUserSex(Integer uid, Integer sex) {
    this(uid, sex, ByteString.EMPTY);
  }

  public UpdateUserSex(Integer uid, Integer sex, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.uid = uid;
    this.sex = sex;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.uid = uid;
    builder.sex = sex;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateUserSex)) return false;
    UpdateUserSex o = (UpdateUserSex) other;
    // Equality requires equal unknown fields too, so a decoded message with extra tags differs
    // from one built with the same uid and sex.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(uid, o.uid)
        && Internal.equals(sex, o.sex);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (sex != null ? sex.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (uid != null) builder.append(", uid=").append(uid);
    if (sex != null) builder.append(", sex=").append(sex);
    return builder.replace(0, 2, "UpdateUserSex{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpdateUserSex, Builder> {
    public Integer uid;

    public Integer sex;

    public Builder() {
    }

    public Builder uid(Integer uid) {
      this.uid = uid;
      return this;
    }

    public Builder sex(Integer sex) {
      this.sex = sex;
      return this;
    }

    @Override
    public UpdateUserSex build() {
      return new UpdateUserSex(uid, sex, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpdateUserSex extends ProtoAdapter<UpdateUserSex> {
    ProtoAdapter_UpdateUserSex() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateUserSex.class);
    }

    @Override
    public int encodedSize(UpdateUserSex value) {
      // With uid 1 and sex 1, each field takes one key byte plus one varint byte, 4 bytes in all.
      // A uid above Integer.MAX_VALUE is held as a negative Integer and takes a 5-byte varint, 6
      // bytes with its key.
      return (value.uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.uid) : 0)
          + (value.sex != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.sex) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateUserSex value) throws IOException {
      if (value.uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.uid);
      if (value.sex != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.sex);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateUserSex decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1 at the end of the message. If a tag appears twice,
      // the setter keeps the later value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.uid(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.sex(ProtoAdapter.UINT32.decode(reader)); break;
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
    public UpdateUserSex redact(UpdateUserSex value) {
      // Only the unknown fields are removed; uid and sex are copied into the result as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
