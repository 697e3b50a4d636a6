/*
 * Holds the request message for a wallet balance lookup: an optional unsigned 32-bit user id (tag
 * 1) and an opaque byte payload (tag 32), built through the Builder and turned to and from
 * protobuf bytes by the ADAPTER. Decoding fills a Builder tag by tag and then builds an immutable
 * message. Tags the class does not know are kept as unknown fields, so a decode followed by an
 * encode carries them through. Fields left unset stay null; the DEFAULT_ constants are not applied
 * by this code.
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

public final class GetWalletBalanceReq extends Message<GetWalletBalanceReq, GetWalletBalanceReq.Builder> {
  /**
   * Single shared adapter that the constructor hands to Message and that does all encoding,
   * decoding and redacting for this type.
   */
  public static final ProtoAdapter<GetWalletBalanceReq> ADAPTER = new ProtoAdapter_GetWalletBalanceReq();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_UID = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 用户id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer uid;

  /**
   * Field number 32 makes the wire key (32 << 3 | 2 = 258) a two-byte varint, where tag 1 needs
   * one byte.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public GetWalletBalanceReq(Integer uid, ByteString attach_data) {
    this(uid, attach_data, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the raw bytes of unrecognised tags found while decoding; encode writes
   * them back out unchanged.
   */
  public GetWalletBalanceReq(Integer uid, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.uid = uid;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.uid = uid;
    builder.attach_data = attach_data;
    // Copying the unknown fields keeps a newBuilder().build() round trip equal to the original
    // under equals.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetWalletBalanceReq)) return false;
    GetWalletBalanceReq o = (GetWalletBalanceReq) other;
    // Unknown fields count toward equality, so two requests with the same uid and attach_data but
    // different extra tags are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(uid, o.uid)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means not yet computed; a hash
    // that really is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (uid != null) builder.append(", uid=").append(uid);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Each present field appends a leading ", ", and the first two characters are swapped for the
    // class prefix; with no fields set the result is GetWalletBalanceReq{}.
    return builder.replace(0, 2, "GetWalletBalanceReq{").append('}').toString();
  }

  private static final class ProtoAdapter_GetWalletBalanceReq extends ProtoAdapter<GetWalletBalanceReq> {
    ProtoAdapter_GetWalletBalanceReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetWalletBalanceReq.class);
    }

    @Override
    public int encodedSize(GetWalletBalanceReq value) {
      // Example: uid 5 costs 1 key byte plus 1 value byte, and a 3-byte attach_data costs 2 key
      // bytes, 1 length byte and 3 data bytes, for 8 bytes in total.
      return (value.uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.uid) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetWalletBalanceReq value) throws IOException {
      if (value.uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.uid);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetWalletBalanceReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage so the reader leaves this
      // message's bounds.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.uid(ProtoAdapter.UINT32.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          // Any other tag is read with the encoding the wire reports and stored as unknown, not
          // rejected.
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
    public GetWalletBalanceReq redact(GetWalletBalanceReq value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are dropped; uid and attach_data pass through redaction unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GetWalletBalanceReq, Builder> {
    public Integer uid;

    public ByteString attach_data;

    public Builder() {
    }

    /**
     * 用户id
     */
    public Builder uid(Integer uid) {
      this.uid = uid;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public GetWalletBalanceReq build() {
      return new GetWalletBalanceReq(uid, attach_data, buildUnknownFields());
    }
  }
}
