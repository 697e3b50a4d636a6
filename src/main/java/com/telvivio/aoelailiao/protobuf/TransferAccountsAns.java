/*
 * Holds a result code and description, a nested PrePayInfo message and opaque attachment bytes as
 * an immutable Wire protobuf message. Builder collects values and build creates the message.
 * ADAPTER encodes each non-null field under tag 1, 2, 3 or 32, handing the nested field to
 * PrePayInfo.ADAPTER, and decodes by feeding tags into a fresh Builder. Any other tag read from
 * the wire is kept as unknown-field bytes, which are re-emitted on encode and compared in equals.
 * redact strips those bytes and also redacts the nested message.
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

public final class TransferAccountsAns extends Message<TransferAccountsAns, TransferAccountsAns.Builder> {
  public static final ProtoAdapter<TransferAccountsAns> ADAPTER = new ProtoAdapter_TransferAccountsAns();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  /**
   * Default for attach_data, but an absent tag 32 leaves the field null, not this empty value.
   */
  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 错误码
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result_code;

  /**
   * 错误描述
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String result_string;

  /**
   * 预支付信息
   */
  @WireField(
      tag = 3,
      adapter = "com.telvivio.aoelailiao.protobuf.PrePayInfo#ADAPTER"
  )
  public final PrePayInfo pre_pay_info;

  /**
   * 附加信息
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public TransferAccountsAns(Integer result_code, String result_string, PrePayInfo pre_pay_info,
      ByteString attach_data) {
    // Builds the message with empty unknown fields.
    this(result_code, result_string, pre_pay_info, attach_data, ByteString.EMPTY);
  }

  public TransferAccountsAns(Integer result_code, String result_string, PrePayInfo pre_pay_info,
      ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.pre_pay_info = pre_pay_info;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.pre_pay_info = pre_pay_info;
    builder.attach_data = attach_data;
    // Unknown fields are copied too, which is why redact clears them explicitly on the returned
    // builder.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TransferAccountsAns)) return false;
    TransferAccountsAns o = (TransferAccountsAns) other;
    // The nested pre_pay_info is compared through its own equals, and unknown fields also count,
    // so differing preserved tags make otherwise equal messages unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(pre_pay_info, o.pre_pay_info)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not yet computed. The nested
    // message's own hash is folded in on the first call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (pre_pay_info != null ? pre_pay_info.hashCode() : 0);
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
    if (pre_pay_info != null) builder.append(", pre_pay_info=").append(pre_pay_info);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // The leading ", " of the first present field is replaced by the class prefix. pre_pay_info
    // prints through its own toString, and with all fields null the output is
    // TransferAccountsAns{}.
    return builder.replace(0, 2, "TransferAccountsAns{").append('}').toString();
  }

  private static final class ProtoAdapter_TransferAccountsAns extends ProtoAdapter<TransferAccountsAns> {
    ProtoAdapter_TransferAccountsAns() {
      super(FieldEncoding.LENGTH_DELIMITED, TransferAccountsAns.class);
    }

    @Override
    public int encodedSize(TransferAccountsAns value) {
      // Must agree with encode. For example, a 5-byte attach_data costs 8 bytes: the key for tag
      // 32 (32 << 3 | 2 = 258) needs a two-byte varint, then 1 length byte, then the 5 bytes.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.pre_pay_info != null ? PrePayInfo.ADAPTER.encodedSizeWithTag(3, value.pre_pay_info) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TransferAccountsAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      // The nested message is written length-delimited under tag 3, with its size prefix computed
      // by PrePayInfo.ADAPTER.
      if (value.pre_pay_info != null) PrePayInfo.ADAPTER.encodeWithTag(writer, 3, value.pre_pay_info);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TransferAccountsAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          // A repeated tag 3 replaces the earlier nested value; the setter does not merge the two.
          case 3: builder.pre_pay_info(PrePayInfo.ADAPTER.decode(reader)); break;
          // Tag 32 is above 15, so its key takes two bytes on the wire.
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Unknown tags are read raw and stored with their encoding, so re-encoding writes them
            // back unchanged.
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
    public TransferAccountsAns redact(TransferAccountsAns value) {
      Builder builder = value.newBuilder();
      // Redaction recurses into the nested message so its own rules apply; a null pre_pay_info
      // stays null.
      if (builder.pre_pay_info != null) builder.pre_pay_info = PrePayInfo.ADAPTER.redact(builder.pre_pay_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable collector used by decode, newBuilder and redact. Fields are public and may be assigned
   * directly, as redact does, and any of them may be null.
   */
  public static final class Builder extends Message.Builder<TransferAccountsAns, Builder> {
    public Integer result_code;

    public String result_string;

    public PrePayInfo pre_pay_info;

    public ByteString attach_data;

    public Builder() {
    }

    /**
     * 错误码
     */
    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    /**
     * 错误描述
     */
    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    /**
     * 预支付信息
     */
    public Builder pre_pay_info(PrePayInfo pre_pay_info) {
      this.pre_pay_info = pre_pay_info;
      return this;
    }

    /**
     * 附加信息
     */
    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public TransferAccountsAns build() {
      // Passes on the collected fields and unknown fields; no field is checked, so a message with
      // all fields null is valid.
      return new TransferAccountsAns(result_code, result_string, pre_pay_info, attach_data, buildUnknownFields());
    }
  }
}
