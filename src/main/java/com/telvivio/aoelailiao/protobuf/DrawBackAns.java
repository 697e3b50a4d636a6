/*
 * Represents a message with an optional uint32 at tag 1 and an optional string at tag 2, and
 * serialises it with the Wire library. The nested Builder collects values, either from callers or
 * from the adapter's decode loop, and build passes them with any collected unknown fields to the
 * constructor. Unset fields stay null, because the DEFAULT_ constants are not applied by build or
 * decode, and encode and encodedSize skip null fields.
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

public final class DrawBackAns extends Message<DrawBackAns, DrawBackAns.Builder> {
  public static final ProtoAdapter<DrawBackAns> ADAPTER = new ProtoAdapter_DrawBackAns();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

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

  public DrawBackAns(Integer result_code, String result_string) {
    this(result_code, result_string, ByteString.EMPTY);
  }

  public DrawBackAns(Integer result_code, String result_string, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DrawBackAns)) return false;
    DrawBackAns o = (DrawBackAns) other;
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different unrecognised bytes compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // message whose hash happens to be 0 recomputes it on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result_code != null) builder.append(", result_code=").append(result_code);
    if (result_string != null) builder.append(", result_string=").append(result_string);
    // Each present field adds a leading ", " that replace(0, 2, ...) turns into the prefix:
    // result_code 5 alone gives ", result_code=5" and then "DrawBackAns{result_code=5}"; with no
    // fields, replace clamps to the empty buffer and yields "DrawBackAns{}".
    return builder.replace(0, 2, "DrawBackAns{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DrawBackAns, Builder> {
    public Integer result_code;

    public String result_string;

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

    @Override
    public DrawBackAns build() {
      return new DrawBackAns(result_code, result_string, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DrawBackAns extends ProtoAdapter<DrawBackAns> {
    ProtoAdapter_DrawBackAns() {
      super(FieldEncoding.LENGTH_DELIMITED, DrawBackAns.class);
    }

    @Override
    public int encodedSize(DrawBackAns value) {
      // Sizes add up as tag plus payload: result_code 5 costs 1 + 1 = 2 bytes, and result_string
      // "ab" costs 1 tag + 1 length + 2 = 4, plus the raw length of retained unknown bytes.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DrawBackAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      // Unknown bytes are written after the known fields, so a decode followed by an encode keeps
      // fields this adapter does not understand.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DrawBackAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, so the last occurrence on the wire wins.
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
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
    public DrawBackAns redact(DrawBackAns value) {
      // No field here is marked redacted, so redaction only drops unknown fields, whose content
      // cannot be checked.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
