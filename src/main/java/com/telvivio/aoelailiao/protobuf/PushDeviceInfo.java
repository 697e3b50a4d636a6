/*
 * Defines an immutable protobuf message holding three unsigned 32-bit values under tags 1 to 3,
 * with a mutable Builder and a Wire ProtoAdapter that converts it to and from bytes. Decoding
 * reads tags into a Builder and then calls build. Encoding writes each non-null field in tag
 * order, then appends any unknown-field bytes kept from an earlier decode. newBuilder copies a
 * message back into a Builder, so equals, hashCode, redact and round trips all see the same fields
 * plus the preserved unknown bytes.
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

public final class PushDeviceInfo extends Message<PushDeviceInfo, PushDeviceInfo.Builder> {
  /**
   * Shared adapter handed to every instance through the Message constructor; encode, decode and
   * encodedSize for this type all go through it.
   */
  public static final ProtoAdapter<PushDeviceInfo> ADAPTER = new ProtoAdapter_PushDeviceInfo();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_USER_ID = 0;

  public static final Integer DEFAULT_SOUND = 0;

  public static final Integer DEFAULT_SHAKE = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer user_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer sound;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer shake;

  public PushDeviceInfo(Integer user_id, Integer sound, Integer shake) {
    // Messages built this way carry no unknown fields, so they encode only the known tags.
    this(user_id, sound, shake, ByteString.EMPTY);
  }

  public PushDeviceInfo(Integer user_id, Integer sound, Integer shake, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
    this.sound = sound;
    this.shake = shake;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_id = user_id;
    builder.sound = sound;
    builder.shake = shake;
    // Carries the preserved unknown bytes over, so a message rebuilt from this Builder still
    // re-emits tags it did not recognize.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PushDeviceInfo)) return false;
    PushDeviceInfo o = (PushDeviceInfo) other;
    // Unknown bytes take part in equality, so two messages with identical fields but different
    // unrecognized tags are unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(sound, o.sound)
        && Internal.equals(shake, o.shake);
  }

  @Override
  public int hashCode() {
    // hashCode here is the cached field inherited from Message, and 0 means not yet computed; a
    // hash that really is 0 is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (sound != null ? sound.hashCode() : 0);
      result = result * 37 + (shake != null ? shake.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (sound != null) builder.append(", sound=").append(sound);
    if (shake != null) builder.append(", shake=").append(shake);
    // Each present field adds a leading ", ", and replace swaps those first two characters for the
    // prefix. For example, only sound=1 gives "PushDeviceInfo{sound=1}", and with every field null
    // the empty builder yields "PushDeviceInfo{}".
    return builder.replace(0, 2, "PushDeviceInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PushDeviceInfo, Builder> {
    public Integer user_id;

    public Integer sound;

    public Integer shake;

    public Builder() {
    }

    public Builder user_id(Integer user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder sound(Integer sound) {
      this.sound = sound;
      return this;
    }

    public Builder shake(Integer shake) {
      this.shake = shake;
      return this;
    }

    @Override
    public PushDeviceInfo build() {
      return new PushDeviceInfo(user_id, sound, shake, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PushDeviceInfo extends ProtoAdapter<PushDeviceInfo> {
    ProtoAdapter_PushDeviceInfo() {
      // LENGTH_DELIMITED is how this message is framed when it is nested inside another message.
      super(FieldEncoding.LENGTH_DELIMITED, PushDeviceInfo.class);
    }

    @Override
    public int encodedSize(PushDeviceInfo value) {
      // Sums tag-plus-varint sizes, so user_id=5 costs 2 bytes (one tag byte, one value byte) and
      // null fields cost nothing; the result must match what encode writes.
      return (value.user_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.user_id) : 0)
          + (value.sound != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.sound) : 0)
          + (value.shake != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.shake) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PushDeviceInfo value) throws IOException {
      if (value.user_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.user_id);
      if (value.sound != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.sound);
      if (value.shake != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.shake);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PushDeviceInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A tag seen twice keeps its last value
      // because the Builder setters overwrite.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.sound(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.shake(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // An unrecognized tag is read by its wire type and stored on the Builder, so build
            // keeps it and encode writes it back after the known fields.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // The token from beginMessage must be handed back here so the reader returns to the
      // enclosing bounds.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PushDeviceInfo redact(PushDeviceInfo value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are dropped; no field is marked for redaction, so all three values
      // survive.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
