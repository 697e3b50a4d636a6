/*
 * Carries two optional unsigned integers, a type code and a switch state, and encodes and decodes
 * them as a protobuf message through Wire. Decoding fills a Builder tag by tag, preserves
 * unrecognized tags as unknown bytes, and builds an immutable instance; newBuilder reverses that
 * for edits. A null field means absent and is skipped by the encoder, the size count, toString and
 * the hash.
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

public final class SwitchOfSystem extends Message<SwitchOfSystem, SwitchOfSystem.Builder> {
  /**
   * Adapter shared by all instances; it is passed to Message in the constructor and used to nest
   * this message inside others.
   */
  public static final ProtoAdapter<SwitchOfSystem> ADAPTER = new ProtoAdapter_SwitchOfSystem();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_TYPE = Integer.valueOf(0);

  public static final Integer DEFAULT_SWITCH_STATE = Integer.valueOf(0);

  /**
   * Tag 1 as an unsigned varint; the field stays null when the tag is missing from the input.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer switch_state;

  public SwitchOfSystem(Integer type, Integer switch_state) {
    this(type, switch_state, ByteString.EMPTY);
  }

  public SwitchOfSystem(Integer type, Integer switch_state, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
    this.switch_state = switch_state;
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.switch_state = switch_state;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SwitchOfSystem)) return false;
    SwitchOfSystem o = (SwitchOfSystem) other;
    // Unknown bytes must match as well as both fields, so otherwise identical messages decoded
    // from inputs with different extra tags compare unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(type, o.type)
        && Internal.equals(switch_state, o.switch_state);
  }

  @Override
  public int hashCode() {
    // The cached value 0 means not computed yet. For type=1 with switch_state null, the hash is
    // (U*37 + 1)*37 + 0, where U is the unknown-bytes hash.
    int result = hashCode;
    if (result == 0) {
      int hash = 0;
      hash = hash * 37 + unknownFields().hashCode();
      hash = hash * 37 + (type != null ? type.hashCode() : 0);
      hash = hash * 37 + (switch_state != null ? switch_state.hashCode() : 0);
      result = hash;
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (type != null) builder.append(", type=").append(type);
    if (switch_state != null) builder.append(", switch_state=").append(switch_state);
    // Drops the first ", ": type=1 and switch_state=0 print as "SwitchOfSystem{type=1,
    // switch_state=0}", and two nulls print "SwitchOfSystem{}".
    return builder.replace(0, 2, "SwitchOfSystem{").append('}').toString();
  }

  private static final class ProtoAdapter_SwitchOfSystem extends ProtoAdapter<SwitchOfSystem> {
    ProtoAdapter_SwitchOfSystem() {
      super(FieldEncoding.LENGTH_DELIMITED, SwitchOfSystem.class);
    }

    @Override
    public int encodedSize(SwitchOfSystem value) {
      // Must equal what encode writes. For example, type=1 and switch_state=2 cost 2 bytes each (a
      // key byte and a one-byte varint), 4 in total, plus any unknown bytes.
      return (value.type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.type) : 0)
          + (value.switch_state != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.switch_state) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SwitchOfSystem value) throws IOException {
      if (value.type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.type);
      if (value.switch_state != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.switch_state);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SwitchOfSystem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1. A repeated tag overwrites the earlier value, and any other
      // tag is read by its wire type and kept as unknown.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.type(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.switch_state(ProtoAdapter.UINT32.decode(reader)); break;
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
    public SwitchOfSystem redact(SwitchOfSystem value) {
      // Neither field is marked for redaction, so only the unknown bytes are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<SwitchOfSystem, Builder> {
    public Integer type;

    public Integer switch_state;

    public Builder() {
    }

    public Builder type(Integer type) {
      this.type = type;
      return this;
    }

    public Builder switch_state(Integer switch_state) {
      this.switch_state = switch_state;
      return this;
    }

    @Override
    public SwitchOfSystem build() {
      // Freezes the two values and the collected unknown bytes into a new message; the builder can
      // still be changed or reused afterwards.
      return new SwitchOfSystem(type, switch_state, buildUnknownFields());
    }
  }
}
