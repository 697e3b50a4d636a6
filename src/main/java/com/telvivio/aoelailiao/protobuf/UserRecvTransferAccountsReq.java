/*
 * Wire protobuf message with two UINT32 fields, operate_type and transfer_id, opaque attach_data
 * bytes, and any unrecognised fields. Instances are immutable: a Builder creates or copies them,
 * and the private ADAPTER decodes each tag into that Builder before building. On the way out,
 * known fields are written in tag order, followed by the stored unknown bytes.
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
 * 收转账-请求
 */
public final class UserRecvTransferAccountsReq extends Message<UserRecvTransferAccountsReq, UserRecvTransferAccountsReq.Builder> {
  public static final ProtoAdapter<UserRecvTransferAccountsReq> ADAPTER = new ProtoAdapter_UserRecvTransferAccountsReq();

  private static final long serialVersionUID = 0L;

  /**
   * These DEFAULT_ constants are never applied by build or decode; an unset field stays null and
   * is not encoded.
   */
  public static final Integer DEFAULT_OPERATE_TYPE = 0;

  public static final Integer DEFAULT_TRANSFER_ID = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * UINT32 lands in a signed Integer, so wire values above 2147483647 read back negative; for
   * example, 4294967295 becomes -1.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer operate_type;

  /**
   * Same unsigned-to-signed mapping as operate_type.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer transfer_id;

  /**
   * 附加数据
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  /**
   * Starts the message with no unknown fields.
   */
  public UserRecvTransferAccountsReq(Integer operate_type, Integer transfer_id, ByteString attach_data) {
    this(operate_type, transfer_id, attach_data, ByteString.EMPTY);
  }

  /**
   * Assigns the arguments directly with no null checks; a null field is skipped by encode and
   * encodedSize alike.
   */
  public UserRecvTransferAccountsReq(Integer operate_type, Integer transfer_id, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.operate_type = operate_type;
    this.transfer_id = transfer_id;
    this.attach_data = attach_data;
  }

  /**
   * The builder receives the unknown-field bytes too, so rebuilding without edits gives an equal
   * message.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.operate_type = operate_type;
    builder.transfer_id = transfer_id;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserRecvTransferAccountsReq)) return false;
    UserRecvTransferAccountsReq o = (UserRecvTransferAccountsReq) other;
    // Unrecognised tags count toward equality as well, and Internal.equals treats two nulls as
    // equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(operate_type, o.operate_type)
        && Internal.equals(transfer_id, o.transfer_id)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // Caches the hash in the inherited hashCode field, with 0 meaning not yet computed; each field
    // folds in as result * 37 + its hash, a null adding 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (operate_type != null ? operate_type.hashCode() : 0);
      result = result * 37 + (transfer_id != null ? transfer_id.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (operate_type != null) builder.append(", operate_type=").append(operate_type);
    if (transfer_id != null) builder.append(", transfer_id=").append(transfer_id);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // The first ", " separator is replaced by the class name; with every field null the output is
    // UserRecvTransferAccountsReq{}.
    return builder.replace(0, 2, "UserRecvTransferAccountsReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserRecvTransferAccountsReq, Builder> {
    public Integer operate_type;

    public Integer transfer_id;

    public ByteString attach_data;

    public Builder() {
    }

    public Builder operate_type(Integer operate_type) {
      this.operate_type = operate_type;
      return this;
    }

    public Builder transfer_id(Integer transfer_id) {
      this.transfer_id = transfer_id;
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
    public UserRecvTransferAccountsReq build() {
      // Attaches whatever unknown fields decode or newBuilder added.
      return new UserRecvTransferAccountsReq(operate_type, transfer_id, attach_data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserRecvTransferAccountsReq extends ProtoAdapter<UserRecvTransferAccountsReq> {
    ProtoAdapter_UserRecvTransferAccountsReq() {
      super(FieldEncoding.LENGTH_DELIMITED, UserRecvTransferAccountsReq.class);
    }

    @Override
    public int encodedSize(UserRecvTransferAccountsReq value) {
      // Has to match encode byte for byte, because a length prefix is built from it. For example,
      // operate_type 1 and transfer_id 300 give (1 key + 1 value) + (1 key + 2 value bytes, since
      // 300 is at least 128) = 5.
      return (value.operate_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.operate_type) : 0)
          + (value.transfer_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.transfer_id) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserRecvTransferAccountsReq value) throws IOException {
      if (value.operate_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.operate_type);
      if (value.transfer_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.transfer_id);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown bytes always follow the known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserRecvTransferAccountsReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token returned by beginMessage must go back to endMessage after nextTag signals the
      // end with -1.
      long token = reader.beginMessage();
      // Overwrites on a repeated tag, so the last value wins; an absent tag leaves its field null.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.operate_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.transfer_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          // Unrecognised tags are read raw by their wire type and kept for re-encoding.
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
    public UserRecvTransferAccountsReq redact(UserRecvTransferAccountsReq value) {
      // Redact changes no known field; it only drops unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
