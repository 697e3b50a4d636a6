/*
 * An immutable protobuf message, built on the Wire runtime, that carries a result code and text, a
 * query type, two nested user-info messages, count and amount totals, a repeated list of record
 * messages, a pay type and an opaque byte field at tag 32. Callers fill a Builder and call
 * build(), which runs the full constructor. newBuilder() copies a message back into a Builder for
 * edits. ADAPTER turns messages into bytes by writing each non-null field, then any retained
 * unknown bytes. It parses bytes by feeding each tag into a fresh Builder. The hash code is
 * computed once and cached.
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

/**
 * Every field is final and may be null, and null means the field is absent. Nothing here fills in
 * a default, so readers must check for null before unboxing an Integer.
 */
public final class UserGetEnvelopeListInfoAns extends Message<UserGetEnvelopeListInfoAns, UserGetEnvelopeListInfoAns.Builder> {
  /**
   * This adapter is passed to super in the constructor and does all wire encoding, decoding and
   * redaction for this type. The adapters for nested fields are named as strings in the WireField
   * annotations.
   */
  public static final ProtoAdapter<UserGetEnvelopeListInfoAns> ADAPTER = new ProtoAdapter_UserGetEnvelopeListInfoAns();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors and the Builder never substitute these DEFAULT_ values, so a field that was
   * never set stays null and is left out when encoding.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  /**
   * 查询红包列表类型
   */
  public static final Integer DEFAULT_QUERY_TYPE = 0;

  public static final Integer DEFAULT_ENVELOPE_TOTAL_COUNT = 0;

  public static final Integer DEFAULT_ENVELOPE_TOTAL_AMOUNT = 0;

  public static final Integer DEFAULT_ENVELOPE_PAY_TYPE = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * The value is declared UINT32 on the wire but held in a Java Integer, so an unsigned value
   * above Integer.MAX_VALUE shows up here as a negative int. The same holds for every other UINT32
   * field.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 1
  )
  public final Integer result_code;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public final String result_string;

  /**
   * 查询红包列表类型
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 3
  )
  public final Integer query_type;

  /**
   * 支付宝用户信息
   */
  @WireField(
      adapter = "com.telvivio.aoelailiao.protobuf.AlipayUserInfo#ADAPTER",
      tag = 4
  )
  public final AlipayUserInfo alipay_user_info;

  /**
   * 红包总个数
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 5
  )
  public final Integer envelope_total_count;

  /**
   * 红包总金额
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 6
  )
  public final Integer envelope_total_amount;

  /**
   * 支付宝红包记录列表
   */
  @WireField(
      adapter = "com.telvivio.aoelailiao.protobuf.EnvelopeRecordInfo#ADAPTER",
      label = WireField.Label.REPEATED,
      tag = 7
  )
  public final List<EnvelopeRecordInfo> ali_envelope_record_infos;

  /**
   * 红包支付类型
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 8
  )
  public final Integer envelope_pay_type;

  /**
   * 钱包用户信息
   */
  @WireField(
      adapter = "com.telvivio.aoelailiao.protobuf.WalletpayUserInfo#ADAPTER",
      tag = 9
  )
  public final WalletpayUserInfo wallet_pay_user_info;

  /**
   * Field numbers 16 and above need a two-byte key. For example, (32 << 3) | 2 = 258 takes two
   * varint bytes, so this field costs one key byte more than tags 1 to 9.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 32
  )
  public final ByteString attach_data;

  public UserGetEnvelopeListInfoAns(Integer result_code, String result_string, Integer query_type, AlipayUserInfo alipay_user_info, Integer envelope_total_count, Integer envelope_total_amount, List<EnvelopeRecordInfo> ali_envelope_record_infos, Integer envelope_pay_type, WalletpayUserInfo wallet_pay_user_info, ByteString attach_data) {
    // Delegates with ByteString.EMPTY, so a message made this way carries no unknown fields.
    this(result_code, result_string, query_type, alipay_user_info, envelope_total_count, envelope_total_amount, ali_envelope_record_infos, envelope_pay_type, wallet_pay_user_info, attach_data, ByteString.EMPTY);
  }

  public UserGetEnvelopeListInfoAns(Integer result_code, String result_string, Integer query_type, AlipayUserInfo alipay_user_info, Integer envelope_total_count, Integer envelope_total_amount, List<EnvelopeRecordInfo> ali_envelope_record_infos, Integer envelope_pay_type, WalletpayUserInfo wallet_pay_user_info, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.query_type = query_type;
    this.alipay_user_info = alipay_user_info;
    this.envelope_total_count = envelope_total_count;
    this.envelope_total_amount = envelope_total_amount;
    // Internal.immutableCopyOf gives the message its own unmodifiable list. Later changes to the
    // builder's or caller's list do not reach a built message.
    this.ali_envelope_record_infos = Internal.immutableCopyOf("ali_envelope_record_infos", ali_envelope_record_infos);
    this.envelope_pay_type = envelope_pay_type;
    this.wallet_pay_user_info = wallet_pay_user_info;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.query_type = query_type;
    builder.alipay_user_info = alipay_user_info;
    builder.envelope_total_count = envelope_total_count;
    builder.envelope_total_amount = envelope_total_amount;
    // A mutable copy is made so that edits through the builder cannot reach this message's
    // unmodifiable list.
    builder.ali_envelope_record_infos = Internal.copyOf("ali_envelope_record_infos", ali_envelope_record_infos);
    builder.envelope_pay_type = envelope_pay_type;
    builder.wallet_pay_user_info = wallet_pay_user_info;
    builder.attach_data = attach_data;
    // Unknown fields are carried over so that build() on the returned builder keeps any tags this
    // class does not know.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserGetEnvelopeListInfoAns)) return false;
    UserGetEnvelopeListInfoAns o = (UserGetEnvelopeListInfoAns) other;
    // Unknown fields take part in equality. Two messages with the same known fields are unequal if
    // only one of them kept extra unknown bytes from decoding.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(query_type, o.query_type)
        && Internal.equals(alipay_user_info, o.alipay_user_info)
        && Internal.equals(envelope_total_count, o.envelope_total_count)
        && Internal.equals(envelope_total_amount, o.envelope_total_amount)
        && Internal.equals(ali_envelope_record_infos, o.ali_envelope_record_infos)
        && Internal.equals(envelope_pay_type, o.envelope_pay_type)
        && Internal.equals(wallet_pay_user_info, o.wallet_pay_user_info)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning "not yet computed". A
    // message whose hash really is 0 is recomputed on every call, with the same result.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and then adds the next field's hash. For example, with unknown
      // fields hashing to h and result_code 5, the value becomes h*37 + 5. Null scalars add 0.
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (query_type != null ? query_type.hashCode() : 0);
      result = result * 37 + (alipay_user_info != null ? alipay_user_info.hashCode() : 0);
      result = result * 37 + (envelope_total_count != null ? envelope_total_count.hashCode() : 0);
      result = result * 37 + (envelope_total_amount != null ? envelope_total_amount.hashCode() : 0);
      // A null list adds 1 rather than 0, unlike every other field.
      result = result * 37 + (ali_envelope_record_infos != null ? ali_envelope_record_infos.hashCode() : 1);
      result = result * 37 + (envelope_pay_type != null ? envelope_pay_type.hashCode() : 0);
      result = result * 37 + (wallet_pay_user_info != null ? wallet_pay_user_info.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field adds ", name=value". Nested messages and the list are printed with their
    // own toString.
    if (result_code != null) builder.append(", result_code=").append(result_code);
    if (result_string != null) builder.append(", result_string=").append(result_string);
    if (query_type != null) builder.append(", query_type=").append(query_type);
    if (alipay_user_info != null) builder.append(", alipay_user_info=").append(alipay_user_info);
    if (envelope_total_count != null) builder.append(", envelope_total_count=").append(envelope_total_count);
    if (envelope_total_amount != null) builder.append(", envelope_total_amount=").append(envelope_total_amount);
    if (ali_envelope_record_infos != null) builder.append(", ali_envelope_record_infos=").append(ali_envelope_record_infos);
    if (envelope_pay_type != null) builder.append(", envelope_pay_type=").append(envelope_pay_type);
    if (wallet_pay_user_info != null) builder.append(", wallet_pay_user_info=").append(wallet_pay_user_info);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // The first two characters, the leading ", ", are replaced with the class name and "{". With
    // result_code 5 and an empty record list, this gives UserGetEnvelopeListInfoAns{result_code=5,
    // ali_envelope_record_infos=[]}.
    return builder.replace(0, 2, "UserGetEnvelopeListInfoAns{").append('}').toString();
  }

  /**
   * A mutable builder whose public fields can be set directly or through the chainable setters.
   * decode() uses both ways, and build() may be called any number of times.
   */
  public static final class Builder extends Message.Builder<UserGetEnvelopeListInfoAns, Builder> {
    public Integer result_code;

    public String result_string;

    public Integer query_type;

    public AlipayUserInfo alipay_user_info;

    public Integer envelope_total_count;

    public Integer envelope_total_amount;

    public List<EnvelopeRecordInfo> ali_envelope_record_infos;

    public Integer envelope_pay_type;

    public WalletpayUserInfo wallet_pay_user_info;

    public ByteString attach_data;

    public Builder() {
      // The list starts empty and mutable, so decode() can append records one by one at tag 7
      // without a null check.
      ali_envelope_record_infos = Internal.newMutableList();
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
     * 查询红包列表类型
     */
    public Builder query_type(Integer query_type) {
      this.query_type = query_type;
      return this;
    }

    /**
     * 支付宝用户信息
     */
    public Builder alipay_user_info(AlipayUserInfo alipay_user_info) {
      this.alipay_user_info = alipay_user_info;
      return this;
    }

    /**
     * 红包总个数
     */
    public Builder envelope_total_count(Integer envelope_total_count) {
      this.envelope_total_count = envelope_total_count;
      return this;
    }

    /**
     * 红包总金额
     */
    public Builder envelope_total_amount(Integer envelope_total_amount) {
      this.envelope_total_amount = envelope_total_amount;
      return this;
    }

    /**
     * 支付宝红包记录列表
     */
    public Builder ali_envelope_record_infos(List<EnvelopeRecordInfo> ali_envelope_record_infos) {
      // Null elements are rejected here. The caller's list itself is kept by reference, not
      // copied, until build() makes the immutable copy.
      Internal.checkElementsNotNull(ali_envelope_record_infos);
      this.ali_envelope_record_infos = ali_envelope_record_infos;
      return this;
    }

    /**
     * 红包支付类型
     */
    public Builder envelope_pay_type(Integer envelope_pay_type) {
      this.envelope_pay_type = envelope_pay_type;
      return this;
    }

    /**
     * 钱包用户信息
     */
    public Builder wallet_pay_user_info(WalletpayUserInfo wallet_pay_user_info) {
      this.wallet_pay_user_info = wallet_pay_user_info;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserGetEnvelopeListInfoAns build() {
      // The unknown fields gathered by addUnknownField or addUnknownFields are passed along, so
      // build() keeps them in the message.
      return new UserGetEnvelopeListInfoAns(result_code, result_string, query_type, alipay_user_info, envelope_total_count, envelope_total_amount, ali_envelope_record_infos, envelope_pay_type, wallet_pay_user_info, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserGetEnvelopeListInfoAns extends ProtoAdapter<UserGetEnvelopeListInfoAns> {
    ProtoAdapter_UserGetEnvelopeListInfoAns() {
      // The message is length-delimited, which is how it is framed when it appears as a field of
      // another message.
      super(FieldEncoding.LENGTH_DELIMITED, UserGetEnvelopeListInfoAns.class);
    }

    @Override
    public int encodedSize(UserGetEnvelopeListInfoAns value) {
      // Adds up the key plus value bytes of each non-null field and the raw unknown bytes. The sum
      // must match exactly what encode() writes. The repeated field is sized with no null check,
      // and an empty list adds 0.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.query_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.query_type) : 0)
          + (value.alipay_user_info != null ? AlipayUserInfo.ADAPTER.encodedSizeWithTag(4, value.alipay_user_info) : 0)
          + (value.envelope_total_count != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.envelope_total_count) : 0)
          + (value.envelope_total_amount != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.envelope_total_amount) : 0)
          + EnvelopeRecordInfo.ADAPTER.asRepeated().encodedSizeWithTag(7, value.ali_envelope_record_infos)
          + (value.envelope_pay_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(8, value.envelope_pay_type) : 0)
          + (value.wallet_pay_user_info != null ? WalletpayUserInfo.ADAPTER.encodedSizeWithTag(9, value.wallet_pay_user_info) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserGetEnvelopeListInfoAns value) throws IOException {
      // Fields are written in ascending tag order, each only when non-null, so an unset field
      // produces no bytes at all.
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.query_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.query_type);
      if (value.alipay_user_info != null) AlipayUserInfo.ADAPTER.encodeWithTag(writer, 4, value.alipay_user_info);
      if (value.envelope_total_count != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.envelope_total_count);
      if (value.envelope_total_amount != null) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.envelope_total_amount);
      if (value.ali_envelope_record_infos != null) EnvelopeRecordInfo.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.ali_envelope_record_infos);
      if (value.envelope_pay_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.envelope_pay_type);
      if (value.wallet_pay_user_info != null) WalletpayUserInfo.ADAPTER.encodeWithTag(writer, 9, value.wallet_pay_user_info);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Retained unknown fields are appended after all known fields, so tags kept from an earlier
      // decode are written out again.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserGetEnvelopeListInfoAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessage after the loop to close this
      // message's bounds.
      long token = reader.beginMessage();
      // nextTag() returns -1 once the message's bytes are used up, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // For single-valued fields, the setter overwrites, so if a tag appears twice, the last
          // value read wins. For example, result_code 3 followed later by 7 decodes as 7.
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.query_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.alipay_user_info(AlipayUserInfo.ADAPTER.decode(reader)); break;
          case 5: builder.envelope_total_count(ProtoAdapter.UINT32.decode(reader)); break;
          case 6: builder.envelope_total_amount(ProtoAdapter.UINT32.decode(reader)); break;
          // Each occurrence of tag 7 appends one decoded record, keeping wire order, instead of
          // replacing the list.
          case 7: builder.ali_envelope_record_infos.add(EnvelopeRecordInfo.ADAPTER.decode(reader)); break;
          case 8: builder.envelope_pay_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 9: builder.wallet_pay_user_info(WalletpayUserInfo.ADAPTER.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // For a tag this class does not know, the wire encoding is peeked and the raw value
            // read, so the field is kept as an unknown field rather than lost.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public UserGetEnvelopeListInfoAns redact(UserGetEnvelopeListInfoAns value) {
      // Starts from a copy, so the value passed in is left unchanged.
      Builder builder = value.newBuilder();
      // Only the nested message fields are passed to their own adapters' redact. The scalar fields
      // and attach_data are kept as they are.
      if (builder.alipay_user_info != null) builder.alipay_user_info = AlipayUserInfo.ADAPTER.redact(builder.alipay_user_info);
      Internal.redactElements(builder.ali_envelope_record_infos, EnvelopeRecordInfo.ADAPTER);
      if (builder.wallet_pay_user_info != null) builder.wallet_pay_user_info = WalletpayUserInfo.ADAPTER.redact(builder.wallet_pay_user_info);
      // Unknown fields are dropped from the redacted copy, since their contents cannot be
      // inspected by field.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
