/*
 * Holds a request made of two optional unsigned 32-bit numbers (tags 1 and 2) and an optional byte
 * blob (tag 32), and converts it to and from protobuf wire format with the Wire library. Instances
 * are immutable. To change one, call newBuilder(), which copies every field and any unrecognized
 * fields into a mutable Builder, then call build() for a new instance. The nested adapter,
 * published as ADAPTER, does sizing, encoding and decoding. Decoding fills a Builder tag by tag
 * and keeps tags it does not recognize, so re-encoding a decoded message writes them back out.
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

public final class SWGetServiceNoticeMsgReq extends Message<SWGetServiceNoticeMsgReq, SWGetServiceNoticeMsgReq.Builder> {
  public static final ProtoAdapter<SWGetServiceNoticeMsgReq> ADAPTER = new ProtoAdapter_SWGetServiceNoticeMsgReq();

  private static final long serialVersionUID = 0L;

  /**
   * Neither decode nor the constructors apply these DEFAULT_ constants. A field absent from the
   * wire stays null, and any fallback to a default is left to whoever reads the field.
   */
  public static final Integer DEFAULT_MSG_CLASS_ID = 0;

  public static final Integer DEFAULT_MIN_HAS_READ_MSG_ID = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * Read as uint32 into a Java Integer, so wire values of 2^31 and above come back as negative
   * numbers.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer msg_class_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer min_has_read_msg_id;

  /**
   * Tag 32 needs a two-byte key on the wire, because (32 << 3) | 2 = 258 is above 127. Tags 1 and
   * 2 fit in a one-byte key.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public SWGetServiceNoticeMsgReq(Integer msg_class_id, Integer min_has_read_msg_id, ByteString attach_data) {
    this(msg_class_id, min_has_read_msg_id, attach_data, ByteString.EMPTY);
  }

  /**
   * Every other construction path ends here, including the three-argument constructor and
   * Builder.build(). unknownFields carries the raw bytes of tags this class does not handle.
   */
  public SWGetServiceNoticeMsgReq(Integer msg_class_id, Integer min_has_read_msg_id, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.msg_class_id = msg_class_id;
    this.min_has_read_msg_id = min_has_read_msg_id;
    this.attach_data = attach_data;
  }

  /**
   * Copying unknownFields into the builder means a modified copy still re-encodes whatever
   * unrecognized data the original was decoded with.
   */
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.msg_class_id = msg_class_id;
    builder.min_has_read_msg_id = min_has_read_msg_id;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SWGetServiceNoticeMsgReq)) return false;
    SWGetServiceNoticeMsgReq o = (SWGetServiceNoticeMsgReq) other;
    // Unknown fields count toward equality. Two messages with identical known fields but different
    // unrecognized bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(msg_class_id, o.msg_class_id)
        && Internal.equals(min_has_read_msg_id, o.min_has_read_msg_id)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A hash
    // that really comes out as 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (msg_class_id != null ? msg_class_id.hashCode() : 0);
      result = result * 37 + (min_has_read_msg_id != null ? min_has_read_msg_id.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (msg_class_id != null) builder.append(", msg_class_id=").append(msg_class_id);
    if (min_has_read_msg_id != null) builder.append(", min_has_read_msg_id=").append(min_has_read_msg_id);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Each present field is appended with a leading ", ", and replace(0, 2, ...) swaps the first
    // separator for the class name. With no fields set, the builder is empty, and the clamped
    // replace yields "SWGetServiceNoticeMsgReq{}".
    return builder.replace(0, 2, "SWGetServiceNoticeMsgReq{").append('}').toString();
  }

  private static final class ProtoAdapter_SWGetServiceNoticeMsgReq extends ProtoAdapter<SWGetServiceNoticeMsgReq> {
    ProtoAdapter_SWGetServiceNoticeMsgReq() {
      super(FieldEncoding.LENGTH_DELIMITED, SWGetServiceNoticeMsgReq.class);
    }

    @Override
    public int encodedSize(SWGetServiceNoticeMsgReq value) {
      // This must equal, byte for byte, what encode writes, because the value serves as a length
      // prefix. Example: msg_class_id = 5 costs 1 key byte + 1 value byte = 2, and a 3-byte
      // attach_data costs 2 key bytes + 1 length byte + 3 = 6, so the total is 8 plus any unknown
      // bytes.
      return (value.msg_class_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.msg_class_id) : 0)
          + (value.min_has_read_msg_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.min_has_read_msg_id) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SWGetServiceNoticeMsgReq value) throws IOException {
      if (value.msg_class_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.msg_class_id);
      if (value.min_has_read_msg_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.min_has_read_msg_id);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields are already fully encoded with their own keys, so they are copied verbatim
      // after the known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SWGetServiceNoticeMsgReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessage so the reader can restore
      // its limits for nested or enclosing messages.
      long token = reader.beginMessage();
      // nextTag returns -1 once the bytes of this message are used up. An empty payload therefore
      // produces a message with all fields null.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value through the setter, so the last occurrence
          // on the wire wins.
          case 1: builder.msg_class_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.min_has_read_msg_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // An unrecognized tag is read with the raw adapter for its wire type and stored with
            // that type, so encode can reproduce it exactly.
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
    public SWGetServiceNoticeMsgReq redact(SWGetServiceNoticeMsgReq value) {
      // None of the fields are marked for redaction, so the only change redacting makes is
      // dropping the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<SWGetServiceNoticeMsgReq, Builder> {
    public Integer msg_class_id;

    public Integer min_has_read_msg_id;

    public ByteString attach_data;

    public Builder() {
    }

    public Builder msg_class_id(Integer msg_class_id) {
      this.msg_class_id = msg_class_id;
      return this;
    }

    public Builder min_has_read_msg_id(Integer min_has_read_msg_id) {
      this.min_has_read_msg_id = min_has_read_msg_id;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public SWGetServiceNoticeMsgReq build() {
      // buildUnknownFields gathers the fields added through addUnknownField or addUnknownFields.
      // Nothing is required here, so any combination of nulls builds.
      return new SWGetServiceNoticeMsgReq(msg_class_id, min_has_read_msg_id, attach_data, buildUnknownFields());
    }
  }
}
