/*
 * Holds a reply with a required unsigned 32-bit result code (tag 1), an optional text (tag 2) and
 * an optional byte blob (tag 32), and converts it to and from protobuf wire format with the Wire
 * library. Builder.build() enforces the required code. Decoding goes through build(), so the check
 * applies to decoded input as well as to hand-built messages. Unrecognized tags are kept as raw
 * unknown fields and written back on encode. Instances are immutable, and changes go through
 * newBuilder() and build().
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

public final class SWUploadHasReadMsgAns extends Message<SWUploadHasReadMsgAns, SWUploadHasReadMsgAns.Builder> {
  public static final ProtoAdapter<SWUploadHasReadMsgAns> ADAPTER = new ProtoAdapter_SWUploadHasReadMsgAns();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT_CODE = 0;

  /**
   * The DEFAULT_ values are never substituted automatically. An absent optional field stays null
   * after decoding.
   */
  public static final String DEFAULT_RESULT_STRING = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * Marked required, so build() refuses to produce an instance without it. The public constructors
   * do not check it.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer result_code;

  /**
   * Encoded as UTF-8 under tag 2 by the STRING adapter.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String result_string;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public SWUploadHasReadMsgAns(Integer result_code, String result_string, ByteString attach_data) {
    this(result_code, result_string, attach_data, ByteString.EMPTY);
  }

  public SWUploadHasReadMsgAns(Integer result_code, String result_string, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.attach_data = attach_data;
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SWUploadHasReadMsgAns)) return false;
    SWUploadHasReadMsgAns o = (SWUploadHasReadMsgAns) other;
    // Unknown fields are compared too, so two replies with the same code and text can still differ
    // in equality.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is computed lazily and cached in the inherited field, with 0 meaning not yet
    // computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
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
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Dropping the first two characters removes the leading ", " from the first present field
    // before the class name is put in front.
    return builder.replace(0, 2, "SWUploadHasReadMsgAns{").append('}').toString();
  }

  private static final class ProtoAdapter_SWUploadHasReadMsgAns extends ProtoAdapter<SWUploadHasReadMsgAns> {
    ProtoAdapter_SWUploadHasReadMsgAns() {
      super(FieldEncoding.LENGTH_DELIMITED, SWUploadHasReadMsgAns.class);
    }

    @Override
    public int encodedSize(SWUploadHasReadMsgAns value) {
      // result_code is sized without a null test because it is expected to be set. Example:
      // result_code = 0 takes 1 key byte + 1 value byte = 2, and result_string "ok" takes 1 + 1 +
      // 2 = 4, for 6 bytes before attach_data and unknown fields.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SWUploadHasReadMsgAns value) throws IOException {
      // Tag 1 is written first and unconditionally, matching the sizing above. That step relies on
      // result_code being non-null, which build() guarantees for instances it creates.
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SWUploadHasReadMsgAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier value, so the last code on the wire is the one
          // kept.
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // An unrecognized tag is decoded according to its peeked wire type and stored so
            // encode can reproduce it.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Because decode ends in build(), a payload that never contains tag 1 makes decode throw the
      // exception from missingRequiredFields instead of returning a partial reply.
      return builder.build();
    }

    @Override
    public SWUploadHasReadMsgAns redact(SWUploadHasReadMsgAns value) {
      // No field is marked for redaction, so only the unknown fields are removed. result_code
      // survives, which keeps the required check in build() satisfied.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<SWUploadHasReadMsgAns, Builder> {
    public Integer result_code;

    public String result_string;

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

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public SWUploadHasReadMsgAns build() {
      // Only result_code is checked. result_string and attach_data may stay null and are then
      // simply left off the wire.
      if (result_code == null) {
        throw Internal.missingRequiredFields(result_code, "result_code");
      }
      return new SWUploadHasReadMsgAns(result_code, result_string, attach_data, buildUnknownFields());
    }
  }
}
