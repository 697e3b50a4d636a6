/*
 * Immutable Wire protobuf message with two optional fields, a uint32 local_flow_id_min under tag 1
 * and attach_data bytes under tag 32, plus any unrecognized fields. Values come in through the
 * Builder or through the adapter's decode, which fills a Builder and calls build. encode and
 * encodedSize write them back out. redact returns a copy that differs only in dropping unknown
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

public final class GetWalletBalanceExchangeListReq extends Message<GetWalletBalanceExchangeListReq, GetWalletBalanceExchangeListReq.Builder> {
  public static final ProtoAdapter<GetWalletBalanceExchangeListReq> ADAPTER = new ProtoAdapter_GetWalletBalanceExchangeListReq();

  private static final long serialVersionUID = 0L;

  /**
   * Protobuf default for local_flow_id_min. Absent fields stay null after decoding, so this value
   * applies only where code reads the constant.
   */
  public static final Integer DEFAULT_LOCAL_FLOW_ID_MIN = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * A uint32 held in a signed Integer: the bit pattern is what gets encoded, so wire values above
   * 2147483647 appear negative in Java.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer local_flow_id_min;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public GetWalletBalanceExchangeListReq(Integer local_flow_id_min, ByteString attach_data) {
    // Convenience form for messages without unknown fields; it passes ByteString.EMPTY.
    this(local_flow_id_min, attach_data, ByteString.EMPTY);
  }

  public GetWalletBalanceExchangeListReq(Integer local_flow_id_min, ByteString attach_data,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.local_flow_id_min = local_flow_id_min;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.local_flow_id_min = local_flow_id_min;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetWalletBalanceExchangeListReq)) return false;
    GetWalletBalanceExchangeListReq o = (GetWalletBalanceExchangeListReq) other;
    // Unknown fields count toward equality along with both known fields, and Internal.equals
    // treats two nulls as equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(local_flow_id_min, o.local_flow_id_min)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // Uses the cache field inherited from Message, where 0 means not yet computed. Each field is
    // folded in with a multiplier of 37, and a null field contributes 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (local_flow_id_min != null ? local_flow_id_min.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (local_flow_id_min != null) builder.append(", local_flow_id_min=").append(local_flow_id_min);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Strips the leading ", " of the first appended field. With both fields null the output is
    // GetWalletBalanceExchangeListReq{}.
    return builder.replace(0, 2, "GetWalletBalanceExchangeListReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetWalletBalanceExchangeListReq, Builder> {
    public Integer local_flow_id_min;

    public ByteString attach_data;

    public Builder() {
    }

    public Builder local_flow_id_min(Integer local_flow_id_min) {
      this.local_flow_id_min = local_flow_id_min;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public GetWalletBalanceExchangeListReq build() {
      return new GetWalletBalanceExchangeListReq(local_flow_id_min, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetWalletBalanceExchangeListReq extends ProtoAdapter<GetWalletBalanceExchangeListReq> {
    ProtoAdapter_GetWalletBalanceExchangeListReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetWalletBalanceExchangeListReq.class);
    }

    @Override
    public int encodedSize(GetWalletBalanceExchangeListReq value) {
      // Must match the bytes encode writes. Example: local_flow_id_min 5 alone gives one key byte
      // and one value byte, a total of 2. Adding three bytes of attach_data adds two key bytes,
      // one length byte and three data bytes, for 8 in all.
      return (value.local_flow_id_min != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.local_flow_id_min) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetWalletBalanceExchangeListReq value) throws IOException {
      if (value.local_flow_id_min != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.local_flow_id_min);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetWalletBalanceExchangeListReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier value, so the last occurrence wins.
          case 1: builder.local_flow_id_min(ProtoAdapter.UINT32.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Unrecognized tags are decoded by their wire type and kept, so that re-encoding
            // reproduces them.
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
    public GetWalletBalanceExchangeListReq redact(GetWalletBalanceExchangeListReq value) {
      // Neither known field is redacted, so the copy keeps both values and loses only unknown
      // fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
