/*
 * Immutable protobuf message holding three string fields and three UINT32 fields, together with a
 * mutable Builder for assembling instances and a ProtoAdapter that converts between instances and
 * the wire format. Decoding goes through the adapter, which fills a fresh Builder tag by tag and
 * then calls build(). Encoding writes each non-null field under its tag, followed by the raw bytes
 * of any unknown fields. A field that is not set stays null; the DEFAULT_ constants are never
 * substituted. Unrecognized tags survive a decode followed by an encode.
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

public final class ApplyWithDrawReq extends Message<ApplyWithDrawReq, ApplyWithDrawReq.Builder> {
  /**
   * Single codec instance, passed to every message through super(ADAPTER, ...) and used for
   * serialization.
   */
  public static final ProtoAdapter<ApplyWithDrawReq> ADAPTER = new ProtoAdapter_ApplyWithDrawReq();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ values are published for callers only. Neither the constructors nor decode apply
   * them, so an absent field reads as null and not as this value.
   */
  public static final String DEFAULT_TRADE_NO = "";

  public static final Integer DEFAULT_UID = 0;

  public static final Integer DEFAULT_ACCOUNT_TYPE = 0;

  public static final String DEFAULT_ACCOUNT_ID = "";

  public static final String DEFAULT_ACCOUNT_NAME = "";

  public static final Integer DEFAULT_AMOUNT = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String trade_no;

  /**
   * uid, account_type and amount are all UINT32 stored in a signed Integer, so wire values at or
   * above 2^31 appear negative; for example, 4294967295 reads back as -1.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer uid;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer account_type;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String account_id;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String account_name;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer amount;

  /**
   * Used for locally built messages, which carry no unknown fields (ByteString.EMPTY).
   */
  public ApplyWithDrawReq(String trade_no, Integer uid, Integer account_type, String account_id, String account_name, Integer amount) {
    this(trade_no, uid, account_type, account_id, account_name, amount, ByteString.EMPTY);
  }

  /**
   * Stores each argument as given, and any of them may be null. unknownFields holds tags this
   * class does not recognize, kept so they can be re-encoded.
   */
  public ApplyWithDrawReq(String trade_no, Integer uid, Integer account_type, String account_id, String account_name, Integer amount, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.trade_no = trade_no;
    this.uid = uid;
    this.account_type = account_type;
    this.account_id = account_id;
    this.account_name = account_name;
    this.amount = amount;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown fields, so calling build() on an untouched builder gives
    // a message equal to this one.
    Builder builder = new Builder();
    builder.trade_no = trade_no;
    builder.uid = uid;
    builder.account_type = account_type;
    builder.account_id = account_id;
    builder.account_name = account_name;
    builder.amount = amount;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ApplyWithDrawReq)) return false;
    ApplyWithDrawReq o = (ApplyWithDrawReq) other;
    // Unknown fields take part in equality, so two messages with identical known fields but
    // different unknown bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(trade_no, o.trade_no)
        && Internal.equals(uid, o.uid)
        && Internal.equals(account_type, o.account_type)
        && Internal.equals(account_id, o.account_id)
        && Internal.equals(account_name, o.account_name)
        && Internal.equals(amount, o.amount);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means "not computed yet"; a hash
    // that works out to exactly 0 is therefore recomputed on every call. Each field folds in with
    // a multiplier of 37, and a null field contributes 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (trade_no != null ? trade_no.hashCode() : 0);
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (account_type != null ? account_type.hashCode() : 0);
      result = result * 37 + (account_id != null ? account_id.hashCode() : 0);
      result = result * 37 + (account_name != null ? account_name.hashCode() : 0);
      result = result * 37 + (amount != null ? amount.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (trade_no != null) builder.append(", trade_no=").append(trade_no);
    if (uid != null) builder.append(", uid=").append(uid);
    if (account_type != null) builder.append(", account_type=").append(account_type);
    if (account_id != null) builder.append(", account_id=").append(account_id);
    if (account_name != null) builder.append(", account_name=").append(account_name);
    if (amount != null) builder.append(", amount=").append(amount);
    // Turns the leading ", " into the class prefix. With only uid=7 set, ", uid=7" becomes
    // "ApplyWithDrawReq{uid=7}". With every field null, the empty buffer gives
    // "ApplyWithDrawReq{}", because replace clamps its end index to the length.
    return builder.replace(0, 2, "ApplyWithDrawReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ApplyWithDrawReq, Builder> {
    /**
     * The builder's fields are public and mutable, and the setters do no validation; each setter
     * returns this so calls can be chained.
     */
    public String trade_no;

    public Integer uid;

    public Integer account_type;

    public String account_id;

    public String account_name;

    public Integer amount;

    public Builder() {
    }

    public Builder trade_no(String trade_no) {
      this.trade_no = trade_no;
      return this;
    }

    public Builder uid(Integer uid) {
      this.uid = uid;
      return this;
    }

    public Builder account_type(Integer account_type) {
      this.account_type = account_type;
      return this;
    }

    public Builder account_id(String account_id) {
      this.account_id = account_id;
      return this;
    }

    public Builder account_name(String account_name) {
      this.account_name = account_name;
      return this;
    }

    public Builder amount(Integer amount) {
      this.amount = amount;
      return this;
    }

    @Override
    public ApplyWithDrawReq build() {
      // build() does no required-field check, so any field may still be null at this point.
      return new ApplyWithDrawReq(trade_no, uid, account_type, account_id, account_name, amount, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ApplyWithDrawReq extends ProtoAdapter<ApplyWithDrawReq> {
    ProtoAdapter_ApplyWithDrawReq() {
      // LENGTH_DELIMITED is used because an encoded message is carried as a byte run prefixed with
      // its length.
      super(FieldEncoding.LENGTH_DELIMITED, ApplyWithDrawReq.class);
    }

    @Override
    public int encodedSize(ApplyWithDrawReq value) {
      // This must agree field for field with encode(): it counts each present field's tag and
      // value size, plus the length of the unknown bytes. A mismatch would give a wrong length
      // prefix whenever this message is embedded.
      return (value.trade_no != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.trade_no) : 0)
          + (value.uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.uid) : 0)
          + (value.account_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.account_type) : 0)
          + (value.account_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.account_id) : 0)
          + (value.account_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.account_name) : 0)
          + (value.amount != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.amount) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ApplyWithDrawReq value) throws IOException {
      // Fields are written in ascending tag order, and the unknown bytes go last, so preserved
      // unknown fields end up after the known ones whatever their original position.
      if (value.trade_no != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trade_no);
      if (value.uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.uid);
      if (value.account_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.account_type);
      if (value.account_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.account_id);
      if (value.account_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.account_name);
      if (value.amount != null) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.amount);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ApplyWithDrawReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of the region opened by beginMessage(); the token ties
      // that region to endMessage().
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag is repeated, the setter overwrites the earlier value, so for these
          // single-valued fields the last occurrence wins.
          case 1: builder.trade_no(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.uid(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.account_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.account_id(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.account_name(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.amount(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // For an unrecognized tag, the raw value is read by its wire encoding and kept on the
            // builder, so re-encoding reproduces it.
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
    public ApplyWithDrawReq redact(ApplyWithDrawReq value) {
      // None of the fields are marked for redaction, so redaction only drops the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
