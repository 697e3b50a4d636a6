/*
 * Wire protobuf message holding a result code, a result string, a nested
 * TransferAccountsDetailInfo and opaque attach_data bytes, plus any unrecognised fields read off
 * the wire. Instances are immutable, so a change goes through newBuilder(), edits on the Builder,
 * then build(). The private adapter held in ADAPTER does all serialisation: decode fills a Builder
 * tag by tag and builds it, while encode and encodedSize walk the same four fields in tag order.
 * Redact also passes the nested detail through that type's own adapter.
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

/**
 * 收转账
 */
public final class UserRecvTransferAccountsAns extends Message<UserRecvTransferAccountsAns, UserRecvTransferAccountsAns.Builder> {
  /**
   * Single adapter instance that each constructor hands to the superclass, so every message
   * serialises through it.
   */
  public static final ProtoAdapter<UserRecvTransferAccountsAns> ADAPTER = new ProtoAdapter_UserRecvTransferAccountsAns();

  private static final long serialVersionUID = 0L;

  /**
   * No DEFAULT_ constant is substituted by build or decode here; an unset field stays null and is
   * left out of the encoding.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * UINT32 is read into a signed Java Integer, so wire values above 2147483647 come back negative;
   * for example, 4294967295 reads as -1.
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

  /**
   * Nested message that is null when tag 3 is absent, and the only field redact treats specially.
   */
  @WireField(
      tag = 3,
      adapter = "com.telvivio.aoelailiao.protobuf.TransferAccountsDetailInfo#ADAPTER"
  )
  public final TransferAccountsDetailInfo transfer_accounts_detail_info;

  /**
   * 附加数据
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  /**
   * For callers with no unknown fields to carry.
   */
  public UserRecvTransferAccountsAns(Integer result_code, String result_string, TransferAccountsDetailInfo transfer_accounts_detail_info, ByteString attach_data) {
    this(result_code, result_string, transfer_accounts_detail_info, attach_data, ByteString.EMPTY);
  }

  /**
   * Assigns the arguments directly with no null checks, so any field may be null and is then
   * simply omitted by encode.
   */
  public UserRecvTransferAccountsAns(Integer result_code, String result_string, TransferAccountsDetailInfo transfer_accounts_detail_info, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.transfer_accounts_detail_info = transfer_accounts_detail_info;
    this.attach_data = attach_data;
  }

  /**
   * Carries every field and the unknown-field bytes over, so build() on an untouched builder
   * yields a message equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.transfer_accounts_detail_info = transfer_accounts_detail_info;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserRecvTransferAccountsAns)) return false;
    UserRecvTransferAccountsAns o = (UserRecvTransferAccountsAns) other;
    // Unknown fields take part in equality, so two messages with identical known fields but
    // different unrecognised tags are unequal; Internal.equals counts two nulls as equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(transfer_accounts_detail_info, o.transfer_accounts_detail_info)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose hash truly is 0 recomputes it on every call.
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
    // Each present field is prefixed with ", " and replace(0, 2, ...) swaps the first separator
    // for the class name; with every field null the builder is empty, replace clamps its end to 0,
    // and the result is UserRecvTransferAccountsAns{}.
    return builder.replace(0, 2, "UserRecvTransferAccountsAns{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserRecvTransferAccountsAns, Builder> {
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

    /**
     * 附加数据
     */
    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserRecvTransferAccountsAns build() {
      // Attaches unknown fields gathered by addUnknownField during decode, or copied in by
      // newBuilder.
      return new UserRecvTransferAccountsAns(result_code, result_string, transfer_accounts_detail_info, attach_data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserRecvTransferAccountsAns extends ProtoAdapter<UserRecvTransferAccountsAns> {
    ProtoAdapter_UserRecvTransferAccountsAns() {
      // LENGTH_DELIMITED because, when nested, the message is written as a length-prefixed run of
      // bytes.
      super(FieldEncoding.LENGTH_DELIMITED, UserRecvTransferAccountsAns.class);
    }

    @Override
    public int encodedSize(UserRecvTransferAccountsAns value) {
      // Must equal exactly what encode writes, since the length prefix is computed from it. For
      // example, result_code 5 costs 1 key byte plus 1 value byte, which is 2. A 3-byte
      // attach_data costs 6: tag 32 with wire type 2 gives key 258, which takes two varint bytes,
      // then 1 length byte and 3 data bytes.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.transfer_accounts_detail_info != null ? TransferAccountsDetailInfo.ADAPTER.encodedSizeWithTag(3, value.transfer_accounts_detail_info) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserRecvTransferAccountsAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.transfer_accounts_detail_info != null) TransferAccountsDetailInfo.ADAPTER.encodeWithTag(writer, 3, value.transfer_accounts_detail_info);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields are appended after all known ones, whatever their original position.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserRecvTransferAccountsAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessage once nextTag returns -1, which
      // marks the end of this message's bytes.
      long token = reader.beginMessage();
      // A repeated tag overwrites the earlier value, so the last occurrence wins; a tag that never
      // appears leaves its field null.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.transfer_accounts_detail_info(TransferAccountsDetailInfo.ADAPTER.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          // Any other tag is read raw according to its wire type and kept, so it survives a decode
          // and encode round trip.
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
    public UserRecvTransferAccountsAns redact(UserRecvTransferAccountsAns value) {
      Builder builder = value.newBuilder();
      // Only the nested detail is redacted, through its own adapter; the scalar fields and
      // attach_data pass through unchanged, while unknown fields are dropped.
      if (builder.transfer_accounts_detail_info != null) builder.transfer_accounts_detail_info = TransferAccountsDetailInfo.ADAPTER.redact(builder.transfer_accounts_detail_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
