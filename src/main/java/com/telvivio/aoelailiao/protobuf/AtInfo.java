/*
 * Immutable protobuf message holding two optional unsigned 32-bit numbers under tags 1 and 2, plus
 * any unrecognised fields read off the wire. Instances are assembled through the nested Builder,
 * and the ADAPTER singleton turns them into wire bytes and back. decode fills a Builder and calls
 * build, while newBuilder lets a caller copy an instance, change one field and rebuild.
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

public final class AtInfo extends Message<AtInfo, AtInfo.Builder> {
  /**
   * Handed to every instance through the superclass constructor, so each AtInfo is serialised by
   * this one adapter.
   */
  public static final ProtoAdapter<AtInfo> ADAPTER = new ProtoAdapter_AtInfo();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_UID = 0;

  public static final Integer DEFAULT_TYPE = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer uid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer type;

  public AtInfo(Integer uid, Integer type) {
    this(uid, type, ByteString.EMPTY);
  }

  public AtInfo(Integer uid, Integer type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.uid = uid;
    this.type = type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.uid = uid;
    builder.type = type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AtInfo)) return false;
    AtInfo o = (AtInfo) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(uid, o.uid)
        && Internal.equals(type, o.type);
  }

  @Override
  public int hashCode() {
    // Reuses the inherited cache field, where 0 means not yet computed. A message whose real hash
    // is 0 is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (uid != null) builder.append(", uid=").append(uid);
    if (type != null) builder.append(", type=").append(type);
    // Each part starts with ", ", so replacing the first two characters with the prefix fixes the
    // join. With both fields null the buffer is empty, replace clamps its end to 0, and the result
    // is AtInfo{}.
    return builder.replace(0, 2, "AtInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AtInfo, Builder> {
    public Integer uid;

    public Integer type;

    public Builder() {
    }

    public Builder uid(Integer uid) {
      this.uid = uid;
      return this;
    }

    public Builder type(Integer type) {
      this.type = type;
      return this;
    }

    @Override
    public AtInfo build() {
      return new AtInfo(uid, type, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AtInfo extends ProtoAdapter<AtInfo> {
    ProtoAdapter_AtInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, AtInfo.class);
    }

    @Override
    public int encodedSize(AtInfo value) {
      // Must match encode byte for byte. Each field costs a one-byte key plus its varint, so uid
      // 300 takes 1 + 2 = 3 bytes, and a null field costs nothing.
      return (value.uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.uid) : 0)
          + (value.type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.type) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AtInfo value) throws IOException {
      if (value.uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.uid);
      if (value.type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AtInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A repeated tag calls the setter again, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.uid(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.type(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // Unknown tags are decoded as raw values and kept, so re-encoding writes them back
            // after the known fields.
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
    public AtInfo redact(AtInfo value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are dropped; uid and type pass through unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
