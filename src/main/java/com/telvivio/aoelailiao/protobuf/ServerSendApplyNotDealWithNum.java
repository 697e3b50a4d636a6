/*
 * Defines an immutable protobuf message, built on the Wire runtime, that carries an optional
 * unsigned 32-bit count at tag 1 and an optional byte payload at tag 32. The constructors and
 * Builder create instances, while the nested adapter encodes them and decodes them by filling a
 * Builder tag by tag. Fields that are absent stay null instead of taking the declared defaults.
 * Unknown fields read during decoding are kept, are compared in equals and hashCode, and are
 * written back after the known fields.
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

public final class ServerSendApplyNotDealWithNum extends Message<ServerSendApplyNotDealWithNum, ServerSendApplyNotDealWithNum.Builder> {
  public static final ProtoAdapter<ServerSendApplyNotDealWithNum> ADAPTER = new ProtoAdapter_ServerSendApplyNotDealWithNum();

  private static final long serialVersionUID = 0L;

  /**
   * Neither the constructors nor the Builder apply this default, so a message without tag 1 holds
   * null, not 0.
   */
  public static final Integer DEFAULT_NOT_DEAL_WITH_NUM = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer not_deal_with_num;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public ServerSendApplyNotDealWithNum(Integer not_deal_with_num, ByteString attach_data) {
    // Messages built this way have no unknown fields.
    this(not_deal_with_num, attach_data, ByteString.EMPTY);
  }

  public ServerSendApplyNotDealWithNum(Integer not_deal_with_num, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.not_deal_with_num = not_deal_with_num;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.not_deal_with_num = not_deal_with_num;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ServerSendApplyNotDealWithNum)) return false;
    ServerSendApplyNotDealWithNum o = (ServerSendApplyNotDealWithNum) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(not_deal_with_num, o.not_deal_with_num)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The cached hashCode uses 0 to mean "not computed", so a real hash of 0 is simply recomputed
    // on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (not_deal_with_num != null ? not_deal_with_num.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (not_deal_with_num != null) builder.append(", not_deal_with_num=").append(not_deal_with_num);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Present fields each add a leading ", ", which replace turns into the class prefix; for
    // example, a count of 3 alone gives "ServerSendApplyNotDealWithNum{not_deal_with_num=3}".
    return builder.replace(0, 2, "ServerSendApplyNotDealWithNum{").append('}').toString();
  }

  private static final class ProtoAdapter_ServerSendApplyNotDealWithNum extends ProtoAdapter<ServerSendApplyNotDealWithNum> {
    ProtoAdapter_ServerSendApplyNotDealWithNum() {
      super(FieldEncoding.LENGTH_DELIMITED, ServerSendApplyNotDealWithNum.class);
    }

    @Override
    public int encodedSize(ServerSendApplyNotDealWithNum value) {
      // Worked size for a count of 300: one key byte plus a two-byte varint gives 3 bytes, while
      // -1 is treated as 0xFFFFFFFF and needs a five-byte varint, 6 bytes in all. The null checks
      // mirror encode so the computed size matches the bytes written.
      return (value.not_deal_with_num != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.not_deal_with_num) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ServerSendApplyNotDealWithNum value) throws IOException {
      if (value.not_deal_with_num != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.not_deal_with_num);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields go after the known ones, so bytes that were unrecognised on decode reach
      // the next reader intact.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ServerSendApplyNotDealWithNum decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop stops when nextTag reports -1 at the message end; a tag seen twice keeps its last
      // value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.not_deal_with_num(ProtoAdapter.UINT32.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Any other tag is decoded raw according to its wire type and stored, which keeps
            // fields this class does not know.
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
    public ServerSendApplyNotDealWithNum redact(ServerSendApplyNotDealWithNum value) {
      // The message has no nested messages to redact, so both known fields survive unchanged and
      // only the unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ServerSendApplyNotDealWithNum, Builder> {
    public Integer not_deal_with_num;

    public ByteString attach_data;

    public Builder() {
    }

    public Builder not_deal_with_num(Integer not_deal_with_num) {
      this.not_deal_with_num = not_deal_with_num;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public ServerSendApplyNotDealWithNum build() {
      // build does no checking, so a message may have both fields null.
      return new ServerSendApplyNotDealWithNum(not_deal_with_num, attach_data, buildUnknownFields());
    }
  }
}
