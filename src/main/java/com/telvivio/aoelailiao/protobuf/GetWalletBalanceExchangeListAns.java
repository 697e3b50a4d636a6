/*
 * Immutable Wire protobuf message holding a uint32 result_code, a result_string, a repeated list
 * of WalletBalanceExchangeInfo entries under tag 3 and attach_data bytes under tag 32, plus
 * unrecognized fields. The nested Builder collects values; its list starts empty and grows by one
 * element per decoded tag-3 record. build freezes the list into an immutable copy held by the
 * message. The private adapter sizes, writes, reads and redacts instances, and its size and write
 * steps must agree byte for byte.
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

public final class GetWalletBalanceExchangeListAns extends Message<GetWalletBalanceExchangeListAns, GetWalletBalanceExchangeListAns.Builder> {
  public static final ProtoAdapter<GetWalletBalanceExchangeListAns> ADAPTER = new ProtoAdapter_GetWalletBalanceExchangeListAns();

  private static final long serialVersionUID = 0L;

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

  /**
   * Repeated field: each element travels as its own tag-3 record. An absent field decodes as an
   * empty list, not null.
   */
  @WireField(
      tag = 3,
      adapter = "com.telvivio.aoelailiao.protobuf.WalletBalanceExchangeInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<WalletBalanceExchangeInfo> wallet_balance_exchange_infos;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public GetWalletBalanceExchangeListAns(Integer result_code, String result_string,
      List<WalletBalanceExchangeInfo> wallet_balance_exchange_infos, ByteString attach_data) {
    this(result_code, result_string, wallet_balance_exchange_infos, attach_data, ByteString.EMPTY);
  }

  public GetWalletBalanceExchangeListAns(Integer result_code, String result_string,
      List<WalletBalanceExchangeInfo> wallet_balance_exchange_infos, ByteString attach_data,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    // Stores an immutable copy, so later edits to the caller's or builder's list never reach the
    // message. Wire's Internal helper throws if the list itself is null.
    this.wallet_balance_exchange_infos = Internal.immutableCopyOf("wallet_balance_exchange_infos", wallet_balance_exchange_infos);
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    // Gives the builder a fresh mutable copy, so adding to builder.wallet_balance_exchange_infos
    // cannot alter this already-built message.
    builder.wallet_balance_exchange_infos = Internal.copyOf("wallet_balance_exchange_infos", wallet_balance_exchange_infos);
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetWalletBalanceExchangeListAns)) return false;
    GetWalletBalanceExchangeListAns o = (GetWalletBalanceExchangeListAns) other;
    // List equality is element-wise and ordered, so the same entries in a different order make two
    // messages unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(wallet_balance_exchange_infos, o.wallet_balance_exchange_infos)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not yet computed. A null list would
    // fold in 1, but the constructor never leaves it null, so the list's own hash is used. By the
    // java.util.List contract an empty list also hashes to 1.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (wallet_balance_exchange_infos != null ? wallet_balance_exchange_infos.hashCode() : 1);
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
    // The list is never null after construction, so this entry always prints, as [] when empty.
    if (wallet_balance_exchange_infos != null) builder.append(", wallet_balance_exchange_infos=").append(wallet_balance_exchange_infos);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    return builder.replace(0, 2, "GetWalletBalanceExchangeListAns{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetWalletBalanceExchangeListAns, Builder> {
    public Integer result_code;

    public String result_string;

    public List<WalletBalanceExchangeInfo> wallet_balance_exchange_infos;

    public ByteString attach_data;

    public Builder() {
      // Starts with an empty mutable list so that decode can append elements directly without
      // assigning a list first.
      wallet_balance_exchange_infos = Internal.newMutableList();
    }

    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    public Builder wallet_balance_exchange_infos(List<WalletBalanceExchangeInfo> wallet_balance_exchange_infos) {
      // Throws if the list or any element is null. The list is stored as given, not copied, so the
      // caller's later edits show up until build copies it.
      Internal.checkElementsNotNull(wallet_balance_exchange_infos);
      this.wallet_balance_exchange_infos = wallet_balance_exchange_infos;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public GetWalletBalanceExchangeListAns build() {
      return new GetWalletBalanceExchangeListAns(result_code, result_string, wallet_balance_exchange_infos, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetWalletBalanceExchangeListAns extends ProtoAdapter<GetWalletBalanceExchangeListAns> {
    ProtoAdapter_GetWalletBalanceExchangeListAns() {
      super(FieldEncoding.LENGTH_DELIMITED, GetWalletBalanceExchangeListAns.class);
    }

    @Override
    public int encodedSize(GetWalletBalanceExchangeListAns value) {
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + WalletBalanceExchangeInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.wallet_balance_exchange_infos)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetWalletBalanceExchangeListAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      // For a constructed message this check always passes. An empty list writes no bytes.
      if (value.wallet_balance_exchange_infos != null) WalletBalanceExchangeInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.wallet_balance_exchange_infos);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetWalletBalanceExchangeListAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-3 record appends one entry, so elements keep their wire order and repeats
          // accumulate instead of replacing each other.
          case 3: builder.wallet_balance_exchange_infos.add(WalletBalanceExchangeInfo.ADAPTER.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Unrecognized tags are decoded by wire type and kept, so build attaches them as
            // unknownFields.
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
    public GetWalletBalanceExchangeListAns redact(GetWalletBalanceExchangeListAns value) {
      Builder builder = value.newBuilder();
      // Redacts each list entry in place with the element adapter. This is possible because
      // newBuilder gave the builder its own mutable copy. Unknown fields are then cleared, while
      // the scalar and bytes fields are left unchanged.
      Internal.redactElements(builder.wallet_balance_exchange_infos, WalletBalanceExchangeInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
