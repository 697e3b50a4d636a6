/*
 * Holds one immutable protobuf message with two optional UINT32 numbers and three optional strings
 * and converts it through the Wire library. Callers set fields on a Builder and call build(), or
 * call newBuilder() on an existing message to derive a changed copy. The private adapter, exposed
 * as ADAPTER, computes the size, encodes and decodes the message. Tags it does not recognise
 * travel through decode and encode as unknownFields.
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

public final class WalletBalanceInfo extends Message<WalletBalanceInfo, WalletBalanceInfo.Builder> {
  public static final ProtoAdapter<WalletBalanceInfo> ADAPTER = new ProtoAdapter_WalletBalanceInfo();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not substituted anywhere in this class; an unset or absent field is null,
   * not 0 or "".
   */
  public static final Integer DEFAULT_WALLET_BALANCE = 0;

  public static final Integer DEFAULT_WALLET_STATE = 0;

  public static final String DEFAULT_RECHARGE_TIPS = "";

  public static final String DEFAULT_WITH_DRAW_TIPS = "";

  public static final String DEFAULT_WALLET_TIPS = "";

  /**
   * The value is read into a signed Integer, so an unsigned wire value such as 4294967295 comes
   * back as -1.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer wallet_balance;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer wallet_state;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String recharge_tips;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String with_draw_tips;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String wallet_tips;

  public WalletBalanceInfo(Integer wallet_balance, Integer wallet_state, String recharge_tips, String with_draw_tips, String wallet_tips) {
    // Messages created with this overload have no unknown fields; only the longer constructor
    // receives bytes kept from decoding.
    this(wallet_balance, wallet_state, recharge_tips, with_draw_tips, wallet_tips, ByteString.EMPTY);
  }

  public WalletBalanceInfo(Integer wallet_balance, Integer wallet_state, String recharge_tips, String with_draw_tips, String wallet_tips, ByteString unknownFields) {
    // Fields are stored exactly as given, nulls included, with no range or format check.
    super(ADAPTER, unknownFields);
    this.wallet_balance = wallet_balance;
    this.wallet_state = wallet_state;
    this.recharge_tips = recharge_tips;
    this.with_draw_tips = with_draw_tips;
    this.wallet_tips = wallet_tips;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.wallet_balance = wallet_balance;
    builder.wallet_state = wallet_state;
    builder.recharge_tips = recharge_tips;
    builder.with_draw_tips = with_draw_tips;
    builder.wallet_tips = wallet_tips;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof WalletBalanceInfo)) return false;
    WalletBalanceInfo o = (WalletBalanceInfo) other;
    // Unknown bytes take part in equality, so a decoded message that carried an unrecognised tag
    // differs from one built in code with the same known fields.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(wallet_balance, o.wallet_balance)
        && Internal.equals(wallet_state, o.wallet_state)
        && Internal.equals(recharge_tips, o.recharge_tips)
        && Internal.equals(with_draw_tips, o.with_draw_tips)
        && Internal.equals(wallet_tips, o.wallet_tips);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, which is safe to do because every
    // field is final; 0 stands for "not yet computed".
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (wallet_balance != null ? wallet_balance.hashCode() : 0);
      result = result * 37 + (wallet_state != null ? wallet_state.hashCode() : 0);
      result = result * 37 + (recharge_tips != null ? recharge_tips.hashCode() : 0);
      result = result * 37 + (with_draw_tips != null ? with_draw_tips.hashCode() : 0);
      result = result * 37 + (wallet_tips != null ? wallet_tips.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // If only wallet_state is set to 2, the buffer holds ", wallet_state=2", and the replace at
    // the end turns it into WalletBalanceInfo{wallet_state=2}.
    if (wallet_balance != null) builder.append(", wallet_balance=").append(wallet_balance);
    if (wallet_state != null) builder.append(", wallet_state=").append(wallet_state);
    if (recharge_tips != null) builder.append(", recharge_tips=").append(recharge_tips);
    if (with_draw_tips != null) builder.append(", with_draw_tips=").append(with_draw_tips);
    if (wallet_tips != null) builder.append(", wallet_tips=").append(wallet_tips);
    return builder.replace(0, 2, "WalletBalanceInfo{").append('}').toString();
  }

  /**
   * Setters return this for chaining; the builder keeps no validation state, and calling a setter
   * twice keeps the later value.
   */
  public static final class Builder extends Message.Builder<WalletBalanceInfo, Builder> {
    public Integer wallet_balance;

    public Integer wallet_state;

    public String recharge_tips;

    public String with_draw_tips;

    public String wallet_tips;

    public Builder() {
    }

    public Builder wallet_balance(Integer wallet_balance) {
      this.wallet_balance = wallet_balance;
      return this;
    }

    public Builder wallet_state(Integer wallet_state) {
      this.wallet_state = wallet_state;
      return this;
    }

    public Builder recharge_tips(String recharge_tips) {
      this.recharge_tips = recharge_tips;
      return this;
    }

    public Builder with_draw_tips(String with_draw_tips) {
      this.with_draw_tips = with_draw_tips;
      return this;
    }

    public Builder wallet_tips(String wallet_tips) {
      this.wallet_tips = wallet_tips;
      return this;
    }

    @Override
    public WalletBalanceInfo build() {
      return new WalletBalanceInfo(wallet_balance, wallet_state, recharge_tips, with_draw_tips, wallet_tips, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_WalletBalanceInfo extends ProtoAdapter<WalletBalanceInfo> {
    ProtoAdapter_WalletBalanceInfo() {
      // LENGTH_DELIMITED gives this message's framing when it appears as a field of another
      // message.
      super(FieldEncoding.LENGTH_DELIMITED, WalletBalanceInfo.class);
    }

    @Override
    public int encodedSize(WalletBalanceInfo value) {
      // This sum must stay in step with encode, field for field, because the writer relies on the
      // reported size when it frames this message inside an enclosing one.
      return (value.wallet_balance != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.wallet_balance) : 0)
          + (value.wallet_state != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.wallet_state) : 0)
          + (value.recharge_tips != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.recharge_tips) : 0)
          + (value.with_draw_tips != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.with_draw_tips) : 0)
          + (value.wallet_tips != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.wallet_tips) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, WalletBalanceInfo value) throws IOException {
      // Null fields are skipped entirely rather than written as zero or empty, so an unset field
      // and a decoded absent field look the same.
      if (value.wallet_balance != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.wallet_balance);
      if (value.wallet_state != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.wallet_state);
      if (value.recharge_tips != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.recharge_tips);
      if (value.with_draw_tips != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.with_draw_tips);
      if (value.wallet_tips != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.wallet_tips);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public WalletBalanceInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop reads tags until nextTag reports -1 at the end of this message's bytes, and
      // fields may arrive in any order.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.wallet_balance(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.wallet_state(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.recharge_tips(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.with_draw_tips(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.wallet_tips(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // peekFieldEncoding shows how the unknown value is framed, so it can be read in full
            // and stored without knowing its meaning.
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
    public WalletBalanceInfo redact(WalletBalanceInfo value) {
      // Redaction keeps all five known fields and removes only the preserved unknown bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
