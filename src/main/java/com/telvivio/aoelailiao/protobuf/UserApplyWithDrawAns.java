/*
 * Holds the reply to a withdraw application as an immutable Wire protobuf message: an unsigned
 * result code, a result text, a nested WithDrawInfo and an opaque attachment at tag 32. The nested
 * adapter reads bytes by feeding each tag into a Builder and calling build, and writes an instance
 * by emitting each non-null field with its tag, followed by the unknown fields kept from decoding.
 * newBuilder copies an instance back into a Builder when a changed copy is needed.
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

public final class UserApplyWithDrawAns extends Message<UserApplyWithDrawAns, UserApplyWithDrawAns.Builder> {
  public static final ProtoAdapter<UserApplyWithDrawAns> ADAPTER = new ProtoAdapter_UserApplyWithDrawAns();

  private static final long serialVersionUID = 0L;

  /**
   * No method here substitutes these defaults for null fields, so a field absent from the input
   * stays null after decode.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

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
      adapter = "com.telvivio.aoelailiao.protobuf.WithDrawInfo#ADAPTER"
  )
  public final WithDrawInfo with_draw_info;

  /**
   * Tag 32 needs a two-byte key (32 << 3 | 2 = 258 as a varint), while tags 1 to 3 fit in one
   * byte.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public UserApplyWithDrawAns(Integer result_code, String result_string, WithDrawInfo with_draw_info,
      ByteString attach_data) {
    // Used when a message is built by hand, so there are no unknown fields to keep.
    this(result_code, result_string, with_draw_info, attach_data, ByteString.EMPTY);
  }

  public UserApplyWithDrawAns(Integer result_code, String result_string, WithDrawInfo with_draw_info,
      ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.with_draw_info = with_draw_info;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.with_draw_info = with_draw_info;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserApplyWithDrawAns)) return false;
    UserApplyWithDrawAns o = (UserApplyWithDrawAns) other;
    // Unknown fields take part in equality, so two replies with equal known fields but different
    // preserved unknown bytes compare unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(with_draw_info, o.with_draw_info)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base-class field, and 0 means not yet computed, so a hash that
    // really is 0 is recomputed on each call; with unknown-fields hash h, result_code 5 and the
    // rest null the result is (h*37+5)*37*37*37.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (with_draw_info != null ? with_draw_info.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result_code != null) builder.append(", result_code=").append(result_code);
    if (result_string != null) builder.append(", result_string=").append(result_string);
    if (with_draw_info != null) builder.append(", with_draw_info=").append(with_draw_info);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Each present field is appended with a leading ", ", and those first two characters are then
    // swapped for the prefix: result_code 7 alone gives "UserApplyWithDrawAns{result_code=7}", and
    // no fields give "UserApplyWithDrawAns{}".
    return builder.replace(0, 2, "UserApplyWithDrawAns{").append('}').toString();
  }

  private static final class ProtoAdapter_UserApplyWithDrawAns extends ProtoAdapter<UserApplyWithDrawAns> {
    ProtoAdapter_UserApplyWithDrawAns() {
      super(FieldEncoding.LENGTH_DELIMITED, UserApplyWithDrawAns.class);
    }

    @Override
    public int encodedSize(UserApplyWithDrawAns value) {
      // Must agree byte for byte with encode, so it skips the same null fields and adds the
      // retained unknown fields at their raw length.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.with_draw_info != null ? WithDrawInfo.ADAPTER.encodedSizeWithTag(3, value.with_draw_info) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserApplyWithDrawAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.with_draw_info != null) WithDrawInfo.ADAPTER.encodeWithTag(writer, 3, value.with_draw_info);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields are written last and unchanged, so tags this class does not know survive a
      // decode-encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserApplyWithDrawAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag repeated in the input goes through the setter again, so the last occurrence
          // wins, including for the nested WithDrawInfo, which is replaced rather than merged.
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.with_draw_info(WithDrawInfo.ADAPTER.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the raw adapter for its wire encoding and kept in
            // the builder instead of being dropped.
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
    public UserApplyWithDrawAns redact(UserApplyWithDrawAns value) {
      // Works on a copy: only the nested WithDrawInfo is redacted through its own adapter and the
      // unknown fields are cleared, while the other fields are copied as they are.
      Builder builder = value.newBuilder();
      if (builder.with_draw_info != null) builder.with_draw_info = WithDrawInfo.ADAPTER.redact(builder.with_draw_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable counterpart with public fields whose setters return this for chaining; build turns the
   * current fields and the accumulated unknown fields into a new message.
   */
  public static final class Builder extends Message.Builder<UserApplyWithDrawAns, Builder> {
    public Integer result_code;

    public String result_string;

    public WithDrawInfo with_draw_info;

    public ByteString attach_data;

    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    public Builder with_draw_info(WithDrawInfo with_draw_info) {
      this.with_draw_info = with_draw_info;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserApplyWithDrawAns build() {
      return new UserApplyWithDrawAns(result_code, result_string, with_draw_info, attach_data, buildUnknownFields());
    }
  }
}
