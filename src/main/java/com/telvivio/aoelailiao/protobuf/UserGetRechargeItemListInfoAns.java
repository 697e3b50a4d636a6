/*
 * Models a recharge item list answer as an immutable Wire protobuf message: a result code and
 * text, a repeated list of RechargeItemInfo entries, a description, minimum and maximum amounts,
 * and opaque attach bytes under tag 32. Instances come from the constructors or the Builder. The
 * nested adapter decodes wire bytes into a Builder and then builds. It encodes each non-null field
 * by tag and then appends any unknown fields kept from decoding. The item list becomes an
 * immutable copy on construction and a mutable copy in newBuilder, so edits through a builder
 * never reach an existing message.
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
import java.util.List;

import okio.ByteString;

public final class UserGetRechargeItemListInfoAns extends Message<UserGetRechargeItemListInfoAns, UserGetRechargeItemListInfoAns.Builder> {
  public static final ProtoAdapter<UserGetRechargeItemListInfoAns> ADAPTER = new ProtoAdapter_UserGetRechargeItemListInfoAns();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors and Builder do not apply these defaults; an unset field stays null, and the
   * adapter skips it when encoding.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final String DEFAULT_RECHARGE_DESC = "";

  public static final Integer DEFAULT_RECHARGE_AMOUNT_MIN = 0;

  public static final Integer DEFAULT_RECHARGE_AMOUNT_MAX = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * UINT32 values arrive in a Java Integer, so an unsigned value above 2147483647 shows up as a
   * negative number.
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
      adapter = "com.telvivio.aoelailiao.protobuf.RechargeItemInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<RechargeItemInfo> recharge_item_infos;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String recharge_desc;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer recharge_amount_min;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer recharge_amount_max;

  /**
   * With tag 32 and the length-delimited wire type the key is 32*8+2 = 258, which needs a two-byte
   * varint; a 3-byte attach_data therefore encodes as 2 + 1 length byte + 3 = 6 bytes.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  /**
   * Used when there are no unknown fields to keep, for example when building a fresh answer rather
   * than re-creating a decoded one.
   */
  public UserGetRechargeItemListInfoAns(Integer result_code, String result_string, List<RechargeItemInfo> recharge_item_infos, String recharge_desc, Integer recharge_amount_min, Integer recharge_amount_max, ByteString attach_data) {
    this(result_code, result_string, recharge_item_infos, recharge_desc, recharge_amount_min, recharge_amount_max, attach_data, ByteString.EMPTY);
  }

  public UserGetRechargeItemListInfoAns(Integer result_code, String result_string, List<RechargeItemInfo> recharge_item_infos, String recharge_desc, Integer recharge_amount_min, Integer recharge_amount_max, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    // Copying means later changes to the caller's or builder's list do not reach this message;
    // Wire throws on a null list here, so the field is non-null after construction.
    this.recharge_item_infos = Internal.immutableCopyOf("recharge_item_infos", recharge_item_infos);
    this.recharge_desc = recharge_desc;
    this.recharge_amount_min = recharge_amount_min;
    this.recharge_amount_max = recharge_amount_max;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    // A mutable copy lets builder edits and redact change the list without touching this message's
    // immutable list.
    builder.recharge_item_infos = Internal.copyOf("recharge_item_infos", recharge_item_infos);
    builder.recharge_desc = recharge_desc;
    builder.recharge_amount_min = recharge_amount_min;
    builder.recharge_amount_max = recharge_amount_max;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserGetRechargeItemListInfoAns)) return false;
    UserGetRechargeItemListInfoAns o = (UserGetRechargeItemListInfoAns) other;
    // Unknown fields take part in equality, so two answers with the same known fields but
    // different extra tags are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(recharge_item_infos, o.recharge_item_infos)
        && Internal.equals(recharge_desc, o.recharge_desc)
        && Internal.equals(recharge_amount_min, o.recharge_amount_min)
        && Internal.equals(recharge_amount_max, o.recharge_amount_max)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means not yet computed; a real
    // hash of 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (recharge_item_infos != null ? recharge_item_infos.hashCode() : 1);
      result = result * 37 + (recharge_desc != null ? recharge_desc.hashCode() : 0);
      result = result * 37 + (recharge_amount_min != null ? recharge_amount_min.hashCode() : 0);
      result = result * 37 + (recharge_amount_max != null ? recharge_amount_max.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result_code != null) builder.append(", result_code=").append(result_code);
    if (result_string != null) builder.append(", result_string=").append(result_string);
    if (recharge_item_infos != null) builder.append(", recharge_item_infos=").append(recharge_item_infos);
    if (recharge_desc != null) builder.append(", recharge_desc=").append(recharge_desc);
    if (recharge_amount_min != null) builder.append(", recharge_amount_min=").append(recharge_amount_min);
    if (recharge_amount_max != null) builder.append(", recharge_amount_max=").append(recharge_amount_max);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Every field appends a leading ", ", and replace swaps the first two characters for the class
    // name; for example, an answer with only an empty list gives
    // "UserGetRechargeItemListInfoAns{recharge_item_infos=[]}".
    return builder.replace(0, 2, "UserGetRechargeItemListInfoAns{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserGetRechargeItemListInfoAns, Builder> {
    public Integer result_code;

    public String result_string;

    public List<RechargeItemInfo> recharge_item_infos;

    /**
     * 充值相关
     */
    public String recharge_desc;

    public Integer recharge_amount_min;

    public Integer recharge_amount_max;

    public ByteString attach_data;

    /**
     * Starts with an empty mutable list so decode can add elements directly through the field,
     * without going through the setter.
     */
    public Builder() {
      recharge_item_infos = Internal.newMutableList();
    }

    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    /**
     * Null elements are rejected up front. The list itself is stored by reference, and build then
     * makes the immutable copy.
     */
    public Builder recharge_item_infos(List<RechargeItemInfo> recharge_item_infos) {
      Internal.checkElementsNotNull(recharge_item_infos);
      this.recharge_item_infos = recharge_item_infos;
      return this;
    }

    public Builder recharge_desc(String recharge_desc) {
      this.recharge_desc = recharge_desc;
      return this;
    }

    public Builder recharge_amount_min(Integer recharge_amount_min) {
      this.recharge_amount_min = recharge_amount_min;
      return this;
    }

    public Builder recharge_amount_max(Integer recharge_amount_max) {
      this.recharge_amount_max = recharge_amount_max;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserGetRechargeItemListInfoAns build() {
      // Passes on the unknown fields gathered by addUnknownField, or copied in by newBuilder, so
      // they survive a decode and build round trip.
      return new UserGetRechargeItemListInfoAns(result_code, result_string, recharge_item_infos, recharge_desc, recharge_amount_min, recharge_amount_max, attach_data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserGetRechargeItemListInfoAns extends ProtoAdapter<UserGetRechargeItemListInfoAns> {
    ProtoAdapter_UserGetRechargeItemListInfoAns() {
      super(FieldEncoding.LENGTH_DELIMITED, UserGetRechargeItemListInfoAns.class);
    }

    @Override
    public int encodedSize(UserGetRechargeItemListInfoAns value) {
      // Must equal what encode writes, so both skip the same null fields; for example, result_code
      // 0 costs one key byte plus one value byte, 2 in total.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + RechargeItemInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.recharge_item_infos)
          + (value.recharge_desc != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.recharge_desc) : 0)
          + (value.recharge_amount_min != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.recharge_amount_min) : 0)
          + (value.recharge_amount_max != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.recharge_amount_max) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserGetRechargeItemListInfoAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      // Each element is written with its own tag 3 key, in list order; an empty list adds nothing
      // to the output.
      if (value.recharge_item_infos != null) RechargeItemInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.recharge_item_infos);
      if (value.recharge_desc != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.recharge_desc);
      if (value.recharge_amount_min != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.recharge_amount_min);
      if (value.recharge_amount_max != null) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.recharge_amount_max);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields go after all known fields, so re-encoding a decoded answer keeps their
      // bytes but can move them relative to the known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserGetRechargeItemListInfoAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the bytes of this message, as bounded by beginMessage, are used
      // up.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag 3 occurrence appends one element in arrival order; for the single-valued
          // tags, a repeated tag overwrites the earlier value, so the last one wins.
          case 3: builder.recharge_item_infos.add(RechargeItemInfo.ADAPTER.decode(reader)); break;
          case 4: builder.recharge_desc(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.recharge_amount_min(ProtoAdapter.UINT32.decode(reader)); break;
          case 6: builder.recharge_amount_max(ProtoAdapter.UINT32.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // An unrecognized tag is read as a raw value of its wire encoding and kept, so data
            // from newer senders is not lost on decode and re-encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // The token from beginMessage must be passed back here to close this nested message scope.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public UserGetRechargeItemListInfoAns redact(UserGetRechargeItemListInfoAns value) {
      Builder builder = value.newBuilder();
      // Each list element is replaced by its adapter's redacted form in the mutable list from
      // newBuilder; the scalar fields are copied unchanged, and unknown fields are dropped next.
      Internal.redactElements(builder.recharge_item_infos, RechargeItemInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
