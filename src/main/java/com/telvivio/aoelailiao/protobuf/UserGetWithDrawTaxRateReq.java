/*
 * Holds a request message whose only declared field is an opaque byte string at tag 32, and
 * converts it to and from the protobuf wire format through the Wire library. A Builder gathers the
 * field, either directly or from the adapter's decode loop, and build() creates the immutable
 * message; newBuilder goes the other way. Encoding writes the field when it is non-null and then
 * appends any unknown fields kept from decoding. redact rebuilds the message without those unknown
 * fields.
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

public final class UserGetWithDrawTaxRateReq extends Message<UserGetWithDrawTaxRateReq, UserGetWithDrawTaxRateReq.Builder> {
  public static final ProtoAdapter<UserGetWithDrawTaxRateReq> ADAPTER = new ProtoAdapter_UserGetWithDrawTaxRateReq();

  private static final long serialVersionUID = 0L;

  /**
   * This default is not applied automatically: a request decoded without tag 32 has attach_data
   * null, not empty.
   */
  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * Field number 32 gives a two-byte key (32 << 3 | 2 = 258), and a null value is skipped entirely
   * when encoding.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  /**
   * Builds a message with no unknown fields.
   */
  public UserGetWithDrawTaxRateReq(ByteString attach_data) {
    this(attach_data, ByteString.EMPTY);
  }

  public UserGetWithDrawTaxRateReq(ByteString attach_data, ByteString unknownFields) {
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
    if (!(other instanceof UserGetWithDrawTaxRateReq)) return false;
    UserGetWithDrawTaxRateReq o = (UserGetWithDrawTaxRateReq) other;
    // Two messages with null attach_data and no unknown fields compare equal; unknown bytes count
    // toward equality.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The cached hash uses 0 as the not-computed marker, and its value is the unknown-field hash
    // times 37 plus the field's hash.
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
    // The leading ", " is replaced by the class header, so an unset field yields
    // UserGetWithDrawTaxRateReq{}.
    return builder.replace(0, 2, "UserGetWithDrawTaxRateReq{").append('}').toString();
  }

  private static final class ProtoAdapter_UserGetWithDrawTaxRateReq extends ProtoAdapter<UserGetWithDrawTaxRateReq> {
    ProtoAdapter_UserGetWithDrawTaxRateReq() {
      super(FieldEncoding.LENGTH_DELIMITED, UserGetWithDrawTaxRateReq.class);
    }

    @Override
    public int encodedSize(UserGetWithDrawTaxRateReq value) {
      // This is kept in step with encode: it uses the same null check and counts the unknown
      // bytes, which are written verbatim.
      return (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserGetWithDrawTaxRateReq value) throws IOException {
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserGetWithDrawTaxRateReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until -1 marks the end of this message's bounds; if tag 32 repeats, the last
      // value is kept.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Other tags are preserved as unknown fields according to their wire encoding.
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
    public UserGetWithDrawTaxRateReq redact(UserGetWithDrawTaxRateReq value) {
      // Only the unknown fields are stripped, and attach_data is kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<UserGetWithDrawTaxRateReq, Builder> {
    public ByteString attach_data;

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserGetWithDrawTaxRateReq build() {
      // Combines the field with the unknown fields gathered through addUnknownField and
      // addUnknownFields.
      return new UserGetWithDrawTaxRateReq(attach_data, super.buildUnknownFields());
    }
  }
}
