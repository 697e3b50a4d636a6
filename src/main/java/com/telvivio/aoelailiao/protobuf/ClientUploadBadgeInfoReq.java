/*
 * Holds a badge report as an immutable protobuf message with two optional fields: a uint32 badge
 * at tag 1 and opaque attachment bytes at tag 32. Tags it does not recognize are carried along
 * untouched. The nested adapter converts between messages and bytes. Its decode method fills a
 * Builder tag by tag and then calls build, while encode and encodedSize walk the same non-null
 * fields in the same order. newBuilder copies an existing message into a Builder, so one field can
 * be changed while the rest, unknown fields included, carry over.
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
 * 用来上报角标信息
 */
public final class ClientUploadBadgeInfoReq extends Message<ClientUploadBadgeInfoReq, ClientUploadBadgeInfoReq.Builder> {
  /**
   * Every constructor passes this adapter to the superclass, which uses it to serialize instances
   * of this type.
   */
  public static final ProtoAdapter<ClientUploadBadgeInfoReq> ADAPTER = new ProtoAdapter_ClientUploadBadgeInfoReq();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_BADGE = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 角标信息的 值
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer badge;

  /**
   * 附加数据
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public ClientUploadBadgeInfoReq(Integer badge, ByteString attach_data) {
    // A message built directly starts with no unknown fields; only decode supplies bytes it did
    // not recognize.
    this(badge, attach_data, ByteString.EMPTY);
  }

  public ClientUploadBadgeInfoReq(Integer badge, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.badge = badge;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.badge = badge;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientUploadBadgeInfoReq)) return false;
    ClientUploadBadgeInfoReq o = (ClientUploadBadgeInfoReq) other;
    // Unknown fields count toward equality, so two messages with the same badge and attach_data
    // but different unrecognized tags are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(badge, o.badge)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; if a
    // hash really works out to 0, it is recomputed on each call, which gives the same answer
    // because every field is final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (badge != null ? badge.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (badge != null) builder.append(", badge=").append(badge);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Each present field is prefixed with ", ", and the first two characters are then replaced by
    // the type name and a brace; badge 3 alone gives ClientUploadBadgeInfoReq{badge=3}, and with
    // both fields null the empty buffer becomes ClientUploadBadgeInfoReq{}.
    return builder.replace(0, 2, "ClientUploadBadgeInfoReq{").append('}').toString();
  }

  private static final class ProtoAdapter_ClientUploadBadgeInfoReq extends ProtoAdapter<ClientUploadBadgeInfoReq> {
    ProtoAdapter_ClientUploadBadgeInfoReq() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientUploadBadgeInfoReq.class);
    }

    @Override
    public int encodedSize(ClientUploadBadgeInfoReq value) {
      // This must count exactly what encode writes, so a null field adds nothing; the key for tag
      // 32 is 32<<3|2 = 258, which is over 127 and so takes two varint bytes.
      return (value.badge != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.badge) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientUploadBadgeInfoReq value) throws IOException {
      if (value.badge != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.badge);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientUploadBadgeInfoReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bounds; if a tag appears twice, the last
      // value wins because the setter simply overwrites.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.badge(ProtoAdapter.UINT32.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          // An unrecognized tag is read with the raw adapter for its wire type and kept, so
          // re-encoding reproduces it.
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
    public ClientUploadBadgeInfoReq redact(ClientUploadBadgeInfoReq value) {
      Builder builder = value.newBuilder();
      // Redaction drops only the unknown fields; badge and attach_data are kept unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ClientUploadBadgeInfoReq, Builder> {
    public Integer badge;

    public ByteString attach_data;

    public Builder() {
    }

    /**
     * 角标信息的 值
     */
    public Builder badge(Integer badge) {
      this.badge = badge;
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
    public ClientUploadBadgeInfoReq build() {
      return new ClientUploadBadgeInfoReq(badge, attach_data, buildUnknownFields());
    }
  }
}
