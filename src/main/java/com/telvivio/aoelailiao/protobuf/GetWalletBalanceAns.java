/*
 * Immutable Wire protobuf message holding a uint32 result_code, a result_string, a nested
 * WalletBalanceInfo and attach_data bytes under tag 32, plus any unrecognized fields. Instances
 * come from the nested Builder or from the private adapter's decode, which fills a Builder tag by
 * tag and then calls build. The adapter also sizes, writes and redacts instances. Any field may be
 * null, meaning it was absent on the wire. The DEFAULT_ constants are never substituted by this
 * class, so readers must apply them themselves.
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

public final class GetWalletBalanceAns extends Message<GetWalletBalanceAns, GetWalletBalanceAns.Builder> {
  /**
   * The shared codec for this type. It is handed to the superclass constructor so that encoding
   * any instance goes through it.
   */
  public static final ProtoAdapter<GetWalletBalanceAns> ADAPTER = new ProtoAdapter_GetWalletBalanceAns();

  private static final long serialVersionUID = 0L;

  /**
   * Protobuf default for result_code. A decoded message with the field absent still holds null,
   * not this value.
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
      adapter = "com.telvivio.aoelailiao.protobuf.WalletBalanceInfo#ADAPTER"
  )
  public final WalletBalanceInfo wallet_balance_info;

  /**
   * Tag 32 needs a two-byte key on the wire: (32 << 3) | 2 = 258, which takes two varint bytes,
   * while tags 1 to 3 fit in one byte.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public GetWalletBalanceAns(Integer result_code, String result_string,
      WalletBalanceInfo wallet_balance_info, ByteString attach_data) {
    // Convenience form for messages that carry no unknown fields; it passes ByteString.EMPTY.
    this(result_code, result_string, wallet_balance_info, attach_data, ByteString.EMPTY);
  }

  public GetWalletBalanceAns(Integer result_code, String result_string,
      WalletBalanceInfo wallet_balance_info, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.wallet_balance_info = wallet_balance_info;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies field references only, so the nested WalletBalanceInfo is shared between this message
    // and the builder, not cloned. Unknown fields are carried over so that a rebuild keeps them.
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.wallet_balance_info = wallet_balance_info;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetWalletBalanceAns)) return false;
    GetWalletBalanceAns o = (GetWalletBalanceAns) other;
    // Unknown fields take part in equality. Two messages with identical known fields but different
    // unrecognized tags compare unequal. Internal.equals treats two nulls as equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(wallet_balance_info, o.wallet_balance_info)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache field inherited from Message, and 0 means not yet computed. A message
    // whose real hash is 0 is therefore recomputed on every call. Each field is folded in with a
    // multiplier of 37, and a null field contributes 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (wallet_balance_info != null ? wallet_balance_info.hashCode() : 0);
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
    if (wallet_balance_info != null) builder.append(", wallet_balance_info=").append(wallet_balance_info);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Each present field was appended with a leading ", ", and replacing the first two characters
    // turns that separator into the type name and brace. If every field is null the builder is
    // empty, replace clips to length 0, and the result is GetWalletBalanceAns{}.
    return builder.replace(0, 2, "GetWalletBalanceAns{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetWalletBalanceAns, Builder> {
    public Integer result_code;

    public String result_string;

    public WalletBalanceInfo wallet_balance_info;

    public ByteString attach_data;

    public Builder() {
    }

    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    public Builder wallet_balance_info(WalletBalanceInfo wallet_balance_info) {
      this.wallet_balance_info = wallet_balance_info;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public GetWalletBalanceAns build() {
      return new GetWalletBalanceAns(result_code, result_string, wallet_balance_info, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetWalletBalanceAns extends ProtoAdapter<GetWalletBalanceAns> {
    ProtoAdapter_GetWalletBalanceAns() {
      // LENGTH_DELIMITED because, when nested, this message is written as a length prefix followed
      // by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, GetWalletBalanceAns.class);
    }

    @Override
    public int encodedSize(GetWalletBalanceAns value) {
      // Must equal the byte count that encode produces, because an enclosing message writes this
      // value as the length prefix before calling encode. Example: result_code 300 and nothing
      // else set gives one key byte for tag 1 plus two varint bytes for 300, a total of 3.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.wallet_balance_info != null ? WalletBalanceInfo.ADAPTER.encodedSizeWithTag(3, value.wallet_balance_info) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetWalletBalanceAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.wallet_balance_info != null) WalletBalanceInfo.ADAPTER.encodeWithTag(writer, 3, value.wallet_balance_info);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields are appended after the known ones as their encoded bytes, so fields this
      // class does not recognize survive a decode and re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetWalletBalanceAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage must be paired with the same token. Together they bound the
      // loop to this message's bytes, so nextTag returns -1 at its end instead of reading into the
      // enclosing data.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a scalar tag repeats, the later value overwrites the earlier one, so the last
          // occurrence wins.
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.wallet_balance_info(WalletBalanceInfo.ADAPTER.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // An unrecognized tag is read with the raw adapter for its wire type and stored in the
            // builder. build then turns these entries into the message's unknownFields.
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
    public GetWalletBalanceAns redact(GetWalletBalanceAns value) {
      // Only the nested message is redacted, recursively. The scalar and bytes fields are kept as
      // they are, and unknown fields are dropped.
      Builder builder = value.newBuilder();
      if (builder.wallet_balance_info != null) builder.wallet_balance_info = WalletBalanceInfo.ADAPTER.redact(builder.wallet_balance_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
