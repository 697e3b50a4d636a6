/*
 * Holds a result code, a result text, a nested TransferAccountsDetailInfo and opaque attach_data
 * as an immutable Wire protobuf message. Instances come from Builder.build() or from
 * ADAPTER.decode, which fills a Builder tag by tag; newBuilder copies a message back into a
 * Builder for changes. encodedSize and encode must cover the same fields under the same tags and
 * null checks, because Wire uses the size to write a length prefix before the bytes. Unknown tags
 * met while decoding are kept in unknownFields and written back out, so re-encoding keeps fields
 * this class does not model.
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

public final class UserGetTransferAccountsDetailInfoAns extends Message<UserGetTransferAccountsDetailInfoAns, UserGetTransferAccountsDetailInfoAns.Builder> {
  /**
   * Every constructor passes this adapter to super, so each instance encodes, decodes and redacts
   * through it.
   */
  public static final ProtoAdapter<UserGetTransferAccountsDetailInfoAns> ADAPTER = new ProtoAdapter_UserGetTransferAccountsDetailInfoAns();

  private static final long serialVersionUID = 0L;

  /**
   * Neither the constructors nor decode substitute these values: a field missing on the wire stays
   * null.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * Wire reads uint32 into a signed Java int, so a wire value above 2147483647 shows up here as
   * negative.
   */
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
      adapter = "com.telvivio.aoelailiao.protobuf.TransferAccountsDetailInfo#ADAPTER"
  )
  public final TransferAccountsDetailInfo transfer_accounts_detail_info;

  /**
   * Tag 32 needs a two-byte key on the wire: (32 << 3) | 2 = 258, which is above the one-byte
   * varint limit of 127, while tags 1 to 3 fit in one byte.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  /**
   * Leaves unknown fields empty, so a message built this way re-encodes only its four known
   * fields.
   */
  public UserGetTransferAccountsDetailInfoAns(Integer result_code, String result_string, TransferAccountsDetailInfo transfer_accounts_detail_info, ByteString attach_data) {
    this(result_code, result_string, transfer_accounts_detail_info, attach_data, ByteString.EMPTY);
  }

  /**
   * No field is checked for null; null means the field is absent and is skipped by encode, equals,
   * hashCode and toString.
   */
  public UserGetTransferAccountsDetailInfoAns(Integer result_code, String result_string, TransferAccountsDetailInfo transfer_accounts_detail_info, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.transfer_accounts_detail_info = transfer_accounts_detail_info;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.transfer_accounts_detail_info = transfer_accounts_detail_info;
    builder.attach_data = attach_data;
    // Copying unknown fields lets build() on an unchanged builder produce a message equal to this
    // one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserGetTransferAccountsDetailInfoAns)) return false;
    UserGetTransferAccountsDetailInfoAns o = (UserGetTransferAccountsDetailInfoAns) other;
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different unrecognised bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(transfer_accounts_detail_info, o.transfer_accounts_detail_info)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, which is safe because all fields are
    // final; a hash that works out to 0 is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (transfer_accounts_detail_info != null ? transfer_accounts_detail_info.hashCode() : 0);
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
    if (transfer_accounts_detail_info != null) builder.append(", transfer_accounts_detail_info=").append(transfer_accounts_detail_info);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Each part starts with ", ", so replacing the first two characters fixes the head: with only
    // result_code=5 the result is "UserGetTransferAccountsDetailInfoAns{result_code=5}", and with
    // no fields set it is "UserGetTransferAccountsDetailInfoAns{}".
    return builder.replace(0, 2, "UserGetTransferAccountsDetailInfoAns{").append('}').toString();
  }

  /**
   * Mutable, unvalidated holder whose public fields are read directly by newBuilder and redact;
   * setters return this for chaining.
   */
  public static final class Builder extends Message.Builder<UserGetTransferAccountsDetailInfoAns, Builder> {
    public Integer result_code;

    public String result_string;

    public TransferAccountsDetailInfo transfer_accounts_detail_info;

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

    public Builder transfer_accounts_detail_info(TransferAccountsDetailInfo transfer_accounts_detail_info) {
      this.transfer_accounts_detail_info = transfer_accounts_detail_info;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserGetTransferAccountsDetailInfoAns build() {
      // Any field left unset passes through as null.
      return new UserGetTransferAccountsDetailInfoAns(result_code, result_string, transfer_accounts_detail_info, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserGetTransferAccountsDetailInfoAns extends ProtoAdapter<UserGetTransferAccountsDetailInfoAns> {
    ProtoAdapter_UserGetTransferAccountsDetailInfoAns() {
      super(FieldEncoding.LENGTH_DELIMITED, UserGetTransferAccountsDetailInfoAns.class);
    }

    @Override
    public int encodedSize(UserGetTransferAccountsDetailInfoAns value) {
      // Sums each present field's key, length and payload size plus the raw unknown-field bytes,
      // matching encode byte for byte.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.transfer_accounts_detail_info != null ? TransferAccountsDetailInfo.ADAPTER.encodedSizeWithTag(3, value.transfer_accounts_detail_info) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserGetTransferAccountsDetailInfoAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.transfer_accounts_detail_info != null) TransferAccountsDetailInfo.ADAPTER.encodeWithTag(writer, 3, value.transfer_accounts_detail_info);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields go last, after the known fields in tag order.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserGetTransferAccountsDetailInfoAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessage so the reader leaves this
      // message's length-delimited bounds.
      long token = reader.beginMessage();
      // nextTag returns -1 once the message's bytes are used up; a tag that appears twice
      // overwrites the earlier value through the setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.transfer_accounts_detail_info(TransferAccountsDetailInfo.ADAPTER.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          // Unrecognised tags are read with the raw adapter for their wire type and kept, so they
          // survive a decode-encode round trip.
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
    public UserGetTransferAccountsDetailInfoAns redact(UserGetTransferAccountsDetailInfoAns value) {
      Builder builder = value.newBuilder();
      // Only the nested message is passed to its own redact; no scalar field here is marked
      // redacted, so they are copied as they are.
      if (builder.transfer_accounts_detail_info != null) builder.transfer_accounts_detail_info = TransferAccountsDetailInfo.ADAPTER.redact(builder.transfer_accounts_detail_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
