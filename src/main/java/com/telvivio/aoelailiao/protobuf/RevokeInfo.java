/*
 * Defines an immutable protobuf message with an unsigned 64-bit id under tag 1 and a string under
 * tag 2, both of which may be null, built with the Wire library. Instances come from the
 * constructors, from Builder.build() or from the ADAPTER's decode. newBuilder() copies a message
 * back into a mutable Builder. The private adapter converts between the object and wire bytes.
 * Tags it does not recognise are kept as unknown fields, so a decode followed by an encode keeps
 * them.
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

public final class RevokeInfo extends Message<RevokeInfo, RevokeInfo.Builder> {
  /**
   * One shared adapter instance; every constructor passes it to the superclass, which uses it to
   * encode and size the message.
   */
  public static final ProtoAdapter<RevokeInfo> ADAPTER = new ProtoAdapter_RevokeInfo();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_REVOKE_MSG_ID = 0L;

  public static final String DEFAULT_STRING_CONTENT = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  public final Long revoke_msg_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String string_content;

  public RevokeInfo(Long revoke_msg_id, String string_content) {
    this(revoke_msg_id, string_content, ByteString.EMPTY);
  }

  /**
   * unknownFields holds raw bytes of tags this class does not model; keeping them here lets
   * encode() write them back unchanged.
   */
  public RevokeInfo(Long revoke_msg_id, String string_content, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.revoke_msg_id = revoke_msg_id;
    this.string_content = string_content;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.revoke_msg_id = revoke_msg_id;
    builder.string_content = string_content;
    // Copying the unknown fields makes newBuilder().build() equal to the original, because
    // equals() also compares them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RevokeInfo)) return false;
    RevokeInfo o = (RevokeInfo) other;
    // Unknown fields take part in equality, so two messages with the same id and string but
    // different unknown tags are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(revoke_msg_id, o.revoke_msg_id)
        && Internal.equals(string_content, o.string_content);
  }

  @Override
  public int hashCode() {
    // The superclass field caches the result, and 0 means it has not been computed yet. If the
    // real hash happens to be 0, it is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (revoke_msg_id != null ? revoke_msg_id.hashCode() : 0);
      result = result * 37 + (string_content != null ? string_content.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (revoke_msg_id != null) builder.append(", revoke_msg_id=").append(revoke_msg_id);
    if (string_content != null) builder.append(", string_content=").append(string_content);
    // Each present field is prefixed with ", ", and replace(0, 2, ...) swaps the first separator
    // for the class name. For example, id 5 and text "x" give "RevokeInfo{revoke_msg_id=5,
    // string_content=x}". With both fields null the buffer is empty, replace clamps its end to 0,
    // and the result is "RevokeInfo{}".
    return builder.replace(0, 2, "RevokeInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RevokeInfo, Builder> {
    public Long revoke_msg_id;

    public String string_content;

    public Builder() {
    }

    public Builder revoke_msg_id(Long revoke_msg_id) {
      this.revoke_msg_id = revoke_msg_id;
      return this;
    }

    public Builder string_content(String string_content) {
      this.string_content = string_content;
      return this;
    }

    @Override
    public RevokeInfo build() {
      return new RevokeInfo(revoke_msg_id, string_content, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RevokeInfo extends ProtoAdapter<RevokeInfo> {
    ProtoAdapter_RevokeInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, RevokeInfo.class);
    }

    @Override
    public int encodedSize(RevokeInfo value) {
      // Null fields add no bytes. For example, id 5 costs a 1-byte key plus a 1-byte varint, and
      // "ab" costs a key, a length byte and 2 data bytes, giving 6 bytes plus any unknown fields.
      return (value.revoke_msg_id != null ? ProtoAdapter.UINT64.encodedSizeWithTag(1, value.revoke_msg_id) : 0)
          + (value.string_content != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.string_content) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RevokeInfo value) throws IOException {
      if (value.revoke_msg_id != null) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.revoke_msg_id);
      if (value.string_content != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.string_content);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RevokeInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of this message. If a tag appears twice, the builder
      // setter keeps the last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.revoke_msg_id(ProtoAdapter.UINT64.decode(reader)); break;
          case 2: builder.string_content(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unknown tags are read with the raw adapter for their wire type, so their bytes are
            // kept rather than dropped.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public RevokeInfo redact(RevokeInfo value) {
      Builder builder = value.newBuilder();
      // No field here is marked redacted, so redaction only strips the unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
