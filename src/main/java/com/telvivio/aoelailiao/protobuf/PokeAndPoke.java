/*
 * Immutable protobuf message with one optional string field, str_tip, at tag 1, plus any unknown
 * fields kept as raw bytes. Instances are made through Builder or newBuilder, and ADAPTER converts
 * them to and from the wire form. encode writes the string and then the saved unknown bytes, while
 * decode fills a Builder tag by tag and calls build. equals and hashCode include the unknown
 * bytes, so two messages with the same str_tip but different unread data are not equal.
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

public final class PokeAndPoke extends Message<PokeAndPoke, PokeAndPoke.Builder> {
  /**
   * One shared adapter, passed to Message by the constructor, so serialization of every instance
   * goes through it.
   */
  public static final ProtoAdapter<PokeAndPoke> ADAPTER = new ProtoAdapter_PokeAndPoke();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_STR_TIP = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String str_tip;

  public PokeAndPoke(String str_tip) {
    this(str_tip, ByteString.EMPTY);
  }

  public PokeAndPoke(String str_tip, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.str_tip = str_tip;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.str_tip = str_tip;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PokeAndPoke)) return false;
    PokeAndPoke o = (PokeAndPoke) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(str_tip, o.str_tip);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
    // message whose hash really is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (str_tip != null ? str_tip.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (str_tip != null) builder.append(", str_tip=").append(str_tip);
    // replace(0, 2, ...) swaps the leading ", " for the class prefix, so str_tip "hi" gives
    // "PokeAndPoke{str_tip=hi}". When str_tip is null the builder is empty and the result is
    // "PokeAndPoke{}".
    return builder.replace(0, 2, "PokeAndPoke{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PokeAndPoke, Builder> {
    public String str_tip;

    public Builder() {
    }

    public Builder str_tip(String str_tip) {
      this.str_tip = str_tip;
      return this;
    }

    @Override
    public PokeAndPoke build() {
      return new PokeAndPoke(str_tip, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PokeAndPoke extends ProtoAdapter<PokeAndPoke> {
    ProtoAdapter_PokeAndPoke() {
      super(FieldEncoding.LENGTH_DELIMITED, PokeAndPoke.class);
    }

    @Override
    public int encodedSize(PokeAndPoke value) {
      // Must equal the bytes encode writes: "hi" costs a one-byte key, a one-byte length and two
      // UTF-8 bytes, 4 in all.
      return (value.str_tip != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.str_tip) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PokeAndPoke value) throws IOException {
      if (value.str_tip != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.str_tip);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PokeAndPoke decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.str_tip(ProtoAdapter.STRING.decode(reader)); break;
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
    public PokeAndPoke redact(PokeAndPoke value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
