/*
 * Models the recharge item list request as an immutable Wire protobuf message whose single known
 * field is opaque attach bytes under tag 32. The Builder and constructors create instances, and
 * the nested adapter writes the field when it is non-null and then any unknown fields, reads tags
 * back into a Builder, and keeps unrecognized tags as unknown fields.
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

public final class UserGetRechargeItemListInfoReq extends Message<UserGetRechargeItemListInfoReq, UserGetRechargeItemListInfoReq.Builder> {
  public static final ProtoAdapter<UserGetRechargeItemListInfoReq> ADAPTER = new ProtoAdapter_UserGetRechargeItemListInfoReq();

  private static final long serialVersionUID = 0L;

  /**
   * Neither constructor nor Builder applies this default; an unset attach_data stays null and is
   * left out of the encoding.
   */
  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  /**
   * Used when there are no unknown fields to keep.
   */
  public UserGetRechargeItemListInfoReq(ByteString attach_data) {
    this(attach_data, ByteString.EMPTY);
  }

  public UserGetRechargeItemListInfoReq(ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserGetRechargeItemListInfoReq)) return false;
    UserGetRechargeItemListInfoReq o = (UserGetRechargeItemListInfoReq) other;
    // Unknown fields take part in equality, so requests with equal attach_data but different extra
    // tags are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The cached value 0 means not yet computed, so a hash that is really 0 is recomputed on every
    // call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // replace drops the leading ", " even when nothing was appended, since StringBuilder caps the
    // end index at the length; an empty request prints "UserGetRechargeItemListInfoReq{}".
    return builder.replace(0, 2, "UserGetRechargeItemListInfoReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserGetRechargeItemListInfoReq, Builder> {
    public ByteString attach_data;

    public Builder() {
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserGetRechargeItemListInfoReq build() {
      return new UserGetRechargeItemListInfoReq(attach_data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserGetRechargeItemListInfoReq extends ProtoAdapter<UserGetRechargeItemListInfoReq> {
    ProtoAdapter_UserGetRechargeItemListInfoReq() {
      super(FieldEncoding.LENGTH_DELIMITED, UserGetRechargeItemListInfoReq.class);
    }

    @Override
    public int encodedSize(UserGetRechargeItemListInfoReq value) {
      // The tag 32 key takes two bytes (32*8+2 = 258), so 3 attach bytes cost 2 + 1 + 3 = 6 bytes,
      // plus the size of any unknown fields.
      return (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserGetRechargeItemListInfoReq value) throws IOException {
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields kept from decoding are written last, so a decoded request re-encodes with
      // its extra data.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserGetRechargeItemListInfoReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 32 occurs more than once, the last value wins.
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // An unrecognized tag is read as a raw value of its wire encoding and kept, so
            // decoding and re-encoding keep it.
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
    public UserGetRechargeItemListInfoReq redact(UserGetRechargeItemListInfoReq value) {
      Builder builder = value.newBuilder();
      // attach_data is copied unchanged; only the unknown fields are removed from the redacted
      // copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
