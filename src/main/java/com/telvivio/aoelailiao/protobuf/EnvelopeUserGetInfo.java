/*
 * Describes one user's share of an envelope, with user_id, amount and time as optional unsigned
 * 32-bit fields, in an immutable protobuf message. Instances come from the public constructors or
 * from Builder.build(), and newBuilder copies an instance back into a Builder for changes. The
 * private adapter converts to and from bytes: encode and encodedSize visit tags 1 to 3 and skip
 * nulls, and decode fills a Builder until the message ends. Unknown fields read during decode are
 * carried on the instance and written back unchanged.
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

public final class EnvelopeUserGetInfo extends Message<EnvelopeUserGetInfo, EnvelopeUserGetInfo.Builder> {
  /**
   * Created when the class loads, ahead of any instance, because both constructors pass it to
   * Message.
   */
  public static final ProtoAdapter<EnvelopeUserGetInfo> ADAPTER = new ProtoAdapter_EnvelopeUserGetInfo();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_USER_ID = 0;

  public static final Integer DEFAULT_AMOUNT = 0;

  public static final Integer DEFAULT_TIME = 0;

  /**
   * UINT32 read into a Java Integer, so wire values above 2147483647 appear negative, e.g.
   * 4294967295 becomes -1.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer user_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer amount;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer time;

  public EnvelopeUserGetInfo(Integer user_id, Integer amount, Integer time) {
    // A null argument means the field is absent and is later skipped by encode.
    this(user_id, amount, time, ByteString.EMPTY);
  }

  public EnvelopeUserGetInfo(Integer user_id, Integer amount, Integer time,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
    this.amount = amount;
    this.time = time;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_id = user_id;
    builder.amount = amount;
    builder.time = time;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EnvelopeUserGetInfo)) return false;
    EnvelopeUserGetInfo o = (EnvelopeUserGetInfo) other;
    // Unknown bytes count toward equality, so two shares with equal user_id, amount and time can
    // still differ.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(amount, o.amount)
        && Internal.equals(time, o.time);
  }

  @Override
  public int hashCode() {
    // A result of 0 is treated as not yet cached and is recomputed each call. Null fields
    // contribute 0 before the next multiply by 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (amount != null ? amount.hashCode() : 0);
      result = result * 37 + (time != null ? time.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (amount != null) builder.append(", amount=").append(amount);
    if (time != null) builder.append(", time=").append(time);
    // Skips nulls and swaps the leading ", " for the prefix. With user_id 7 only, it returns
    // EnvelopeUserGetInfo{user_id=7}; with nothing set, it returns EnvelopeUserGetInfo{}.
    return builder.replace(0, 2, "EnvelopeUserGetInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EnvelopeUserGetInfo, Builder> {
    public Integer user_id;

    public Integer amount;

    public Integer time;

    public Builder() {
    }

    public Builder user_id(Integer user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder amount(Integer amount) {
      this.amount = amount;
      return this;
    }

    public Builder time(Integer time) {
      this.time = time;
      return this;
    }

    @Override
    public EnvelopeUserGetInfo build() {
      // Fields left unset stay null in the built message; nothing substitutes a default here.
      return new EnvelopeUserGetInfo(user_id, amount, time, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EnvelopeUserGetInfo extends ProtoAdapter<EnvelopeUserGetInfo> {
    ProtoAdapter_EnvelopeUserGetInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, EnvelopeUserGetInfo.class);
    }

    @Override
    public int encodedSize(EnvelopeUserGetInfo value) {
      // Each present field costs its key byte plus its varint. For example, amount 100 needs 1 + 1
      // = 2 bytes, and a negative amount needs 1 + 5.
      return (value.user_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.user_id) : 0)
          + (value.amount != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.amount) : 0)
          + (value.time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.time) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EnvelopeUserGetInfo value) throws IOException {
      if (value.user_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.user_id);
      if (value.amount != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.amount);
      // Unknown bytes go out last and verbatim, after the known fields in tag order.
      if (value.time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.time);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EnvelopeUserGetInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Stops when nextTag returns -1 at the message's end.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the value set earlier.
          case 1: builder.user_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.amount(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.time(ProtoAdapter.UINT32.decode(reader)); break;
          // Any other tag is kept raw by wire type, so it survives a decode followed by an encode.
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
    public EnvelopeUserGetInfo redact(EnvelopeUserGetInfo value) {
      Builder builder = value.newBuilder();
      // No field is flagged redacted, so only the unknown bytes are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
