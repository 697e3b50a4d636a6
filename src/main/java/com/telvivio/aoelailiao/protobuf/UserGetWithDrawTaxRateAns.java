/*
 * Holds a response message with six numbered integer and string fields plus an opaque byte field,
 * and converts it to and from the protobuf wire format through the Wire library. Messages are
 * immutable. A Builder collects field values, set one by one or filled by the adapter's decode
 * loop, and build() produces the message. The nested adapter writes each non-null field with its
 * tag and then appends any unrecognized fields kept from decoding, so encodedSize and encode must
 * skip exactly the same null fields. newBuilder copies a message back into a Builder, and redact
 * uses it to drop the unknown fields.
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

public final class UserGetWithDrawTaxRateAns extends Message<UserGetWithDrawTaxRateAns, UserGetWithDrawTaxRateAns.Builder> {
  /**
   * Shared codec instance that every constructor passes to the Message base class; encoding and
   * decoding of this type go through it.
   */
  public static final ProtoAdapter<UserGetWithDrawTaxRateAns> ADAPTER = new ProtoAdapter_UserGetWithDrawTaxRateAns();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ values are never applied by decode or build: a field absent from the input stays
   * null, so a reader must substitute a default itself when it finds null.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final Integer DEFAULT_TAX = 0;

  public static final Integer DEFAULT_RATE = 0;

  public static final Integer DEFAULT_MIN_WITH_DRAW_AMOUNT = 0;

  public static final Integer DEFAULT_MAX_WITH_DRAW_AMOUNT = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * Tags 1 and 3 to 6 are uint32, and tag 2 is a string. Any field may be null, meaning it was
   * unset or absent on the wire, and a null field is left out of the encoding entirely.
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
  public final Integer tax;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer rate;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer min_with_draw_amount;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer max_with_draw_amount;

  /**
   * Tag 32 is above 15, so its key (32 << 3 | 2 = 258) takes two varint bytes rather than one.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  /**
   * Builds a message with no unknown fields by delegating with ByteString.EMPTY.
   */
  public UserGetWithDrawTaxRateAns(Integer result_code, String result_string, Integer tax, Integer rate, Integer min_with_draw_amount, Integer max_with_draw_amount, ByteString attach_data) {
    this(result_code, result_string, tax, rate, min_with_draw_amount, max_with_draw_amount, attach_data, ByteString.EMPTY);
  }

  public UserGetWithDrawTaxRateAns(Integer result_code, String result_string, Integer tax, Integer rate, Integer min_with_draw_amount, Integer max_with_draw_amount, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.tax = tax;
    this.rate = rate;
    this.min_with_draw_amount = min_with_draw_amount;
    this.max_with_draw_amount = max_with_draw_amount;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the retained unknown fields, so build() on an unmodified builder
    // yields an equal message.
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.tax = tax;
    builder.rate = rate;
    builder.min_with_draw_amount = min_with_draw_amount;
    builder.max_with_draw_amount = max_with_draw_amount;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserGetWithDrawTaxRateAns)) return false;
    UserGetWithDrawTaxRateAns o = (UserGetWithDrawTaxRateAns) other;
    // Internal.equals treats two nulls as equal, so unset fields match each other; unknown fields
    // take part in the comparison as well.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(tax, o.tax)
        && Internal.equals(rate, o.rate)
        && Internal.equals(min_with_draw_amount, o.min_with_draw_amount)
        && Internal.equals(max_with_draw_amount, o.max_with_draw_amount)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base class field with 0 as the not-computed marker, so a message
    // whose hash really is 0 recomputes it on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and then adds the field's hash, with null adding 0, so the
      // order of the fields affects the result.
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (tax != null ? tax.hashCode() : 0);
      result = result * 37 + (rate != null ? rate.hashCode() : 0);
      result = result * 37 + (min_with_draw_amount != null ? min_with_draw_amount.hashCode() : 0);
      result = result * 37 + (max_with_draw_amount != null ? max_with_draw_amount.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is appended with a leading ", ", and the final replace swaps those first
    // two characters for the class header. For example, result_code 0 alone gives
    // UserGetWithDrawTaxRateAns{result_code=0}, and with every field null the result is
    // UserGetWithDrawTaxRateAns{}.
    if (result_code != null) builder.append(", result_code=").append(result_code);
    if (result_string != null) builder.append(", result_string=").append(result_string);
    if (tax != null) builder.append(", tax=").append(tax);
    if (rate != null) builder.append(", rate=").append(rate);
    if (min_with_draw_amount != null) builder.append(", min_with_draw_amount=").append(min_with_draw_amount);
    if (max_with_draw_amount != null) builder.append(", max_with_draw_amount=").append(max_with_draw_amount);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    return builder.replace(0, 2, "UserGetWithDrawTaxRateAns{").append('}').toString();
  }

  private static final class ProtoAdapter_UserGetWithDrawTaxRateAns extends ProtoAdapter<UserGetWithDrawTaxRateAns> {
    ProtoAdapter_UserGetWithDrawTaxRateAns() {
      // LENGTH_DELIMITED makes an enclosing message write this one as a length-prefixed block.
      super(FieldEncoding.LENGTH_DELIMITED, UserGetWithDrawTaxRateAns.class);
    }

    @Override
    public int encodedSize(UserGetWithDrawTaxRateAns value) {
      // This must mirror encode exactly, with one null check per field. Unknown-field bytes are
      // counted at their raw size because encode writes them back verbatim.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.tax != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.tax) : 0)
          + (value.rate != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.rate) : 0)
          + (value.min_with_draw_amount != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.min_with_draw_amount) : 0)
          + (value.max_with_draw_amount != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.max_with_draw_amount) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserGetWithDrawTaxRateAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.tax != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.tax);
      if (value.rate != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.rate);
      if (value.min_with_draw_amount != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.min_with_draw_amount);
      if (value.max_with_draw_amount != null) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.max_with_draw_amount);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields go last, after the declared ones, so bytes for tags this class lacks
      // survive a decode and re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserGetWithDrawTaxRateAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // nextTag returns -1 at the end of this message's bounds, and endMessage must receive the
      // same token that beginMessage returned.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag that repeats in the input overwrites the earlier value, so the last occurrence
          // wins.
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.tax(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.rate(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.min_with_draw_amount(ProtoAdapter.UINT32.decode(reader)); break;
          case 6: builder.max_with_draw_amount(ProtoAdapter.UINT32.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Unrecognized tags are read according to their wire encoding and kept in the builder
            // rather than discarded.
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
    public UserGetWithDrawTaxRateAns redact(UserGetWithDrawTaxRateAns value) {
      // No declared field is marked redacted, so all of them survive; only the unknown fields are
      // removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable collector whose public fields start as null; each setter returns the builder so calls
   * can be chained.
   */
  public static final class Builder extends Message.Builder<UserGetWithDrawTaxRateAns, Builder> {
    public Integer result_code;

    public String result_string;

    public Integer tax;

    public Integer rate;

    public Integer min_with_draw_amount;

    public Integer max_with_draw_amount;

    public ByteString attach_data;

    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    public Builder tax(Integer tax) {
      this.tax = tax;
      return this;
    }

    public Builder rate(Integer rate) {
      this.rate = rate;
      return this;
    }

    public Builder min_with_draw_amount(Integer min_with_draw_amount) {
      this.min_with_draw_amount = min_with_draw_amount;
      return this;
    }

    public Builder max_with_draw_amount(Integer max_with_draw_amount) {
      this.max_with_draw_amount = max_with_draw_amount;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserGetWithDrawTaxRateAns build() {
      // Takes the unknown fields gathered by the base builder through addUnknownField and
      // addUnknownFields.
      return new UserGetWithDrawTaxRateAns(result_code, result_string, tax, rate, min_with_draw_amount, max_with_draw_amount, attach_data, super.buildUnknownFields());
    }
  }
}
