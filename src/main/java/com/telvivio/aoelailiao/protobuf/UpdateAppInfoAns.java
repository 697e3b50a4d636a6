/*
 * Holds a reply made of a numeric result code, a result text and an opaque byte payload, and
 * converts it to and from protobuf wire format through the Wire library. ADAPTER.decode fills a
 * Builder tag by tag and then builds the message. ADAPTER.encode and encodedSize cover the same
 * three tags (1, 2 and 32) and then add any unknown fields kept from decoding. Any field may be
 * null, meaning absent, and absent fields are left off the wire.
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

public final class UpdateAppInfoAns extends Message<UpdateAppInfoAns, UpdateAppInfoAns.Builder> {
  public static final ProtoAdapter<UpdateAppInfoAns> ADAPTER = new ProtoAdapter_UpdateAppInfoAns();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors and build do not substitute these defaults, so an unset field stays null and
   * readers must apply the default themselves.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 结果码
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result_code;

  /**
   * 结果信息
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

  public UpdateAppInfoAns(Integer result_code, String result_string, ByteString attach_data) {
    this(result_code, result_string, attach_data, ByteString.EMPTY);
  }

  public UpdateAppInfoAns(Integer result_code, String result_string, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.attach_data = attach_data;
  }

  @Override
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
    if (!(other instanceof UpdateAppInfoAns)) return false;
    UpdateAppInfoAns o = (UpdateAppInfoAns) other;
    // Unknown fields take part in equality, so two replies with identical known fields but
    // different preserved extra tags are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose hash works out to 0 is recomputed on every call.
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
    // Each present field was appended with a leading comma and space, and replacing the first two
    // characters swaps that prefix for the class name. With no fields set, the empty buffer
    // becomes just the name and the braces.
    return builder.replace(0, 2, "UpdateAppInfoAns{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpdateAppInfoAns, Builder> {
    public Integer result_code;

    public String result_string;

    public ByteString attach_data;

    public Builder() {
    }

    /**
     * 结果码
     */
    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    /**
     * 结果信息
     */
    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UpdateAppInfoAns build() {
      return new UpdateAppInfoAns(result_code, result_string, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpdateAppInfoAns extends ProtoAdapter<UpdateAppInfoAns> {
    ProtoAdapter_UpdateAppInfoAns() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateAppInfoAns.class);
    }

    @Override
    public int encodedSize(UpdateAppInfoAns value) {
      // Each size includes its tag key. A result_code of 300 takes one key byte plus a two-byte
      // varint, 3 bytes in all. Tag 32 needs a two-byte key, since 32 shifted left by 3 and or'ed
      // with wire type 2 gives 258, so a 5-byte attach_data takes 2 + 1 length byte + 5 = 8. This
      // sum must match exactly what encode writes.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateAppInfoAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields are written raw after the known ones, so re-encoding a decoded message
      // moves any unrecognized tags to the end.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateAppInfoAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. A tag seen twice overwrites the
      // earlier value through its setter, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Unrecognized tags are read with the raw adapter for their wire type and kept, so
            // they survive a decode and encode round trip.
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
    public UpdateAppInfoAns redact(UpdateAppInfoAns value) {
      // Only unknown fields are dropped; result_code, result_string and attach_data are all kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
