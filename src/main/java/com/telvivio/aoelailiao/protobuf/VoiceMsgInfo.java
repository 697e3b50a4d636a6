/*
 * Immutable protobuf message with an optional string voice_url at tag 1 and an optional unsigned
 * 32-bit voice_time at tag 2, plus any unknown fields as raw bytes. Builder gathers the values and
 * build creates the message; newBuilder goes the other way, copying both fields and the unknown
 * bytes. ADAPTER encodes set fields in tag order and then the unknown bytes, and decodes by
 * reading tags into a Builder until the message ends. redact returns a copy without the unknown
 * bytes.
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

public final class VoiceMsgInfo extends Message<VoiceMsgInfo, VoiceMsgInfo.Builder> {
  public static final ProtoAdapter<VoiceMsgInfo> ADAPTER = new ProtoAdapter_VoiceMsgInfo();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_VOICE_URL = "";

  public static final Integer DEFAULT_VOICE_TIME = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String voice_url;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer voice_time;

  public VoiceMsgInfo(String voice_url, Integer voice_time) {
    this(voice_url, voice_time, ByteString.EMPTY);
  }

  public VoiceMsgInfo(String voice_url, Integer voice_time, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.voice_url = voice_url;
    // Fields are stored as given; null marks a field as absent, which encode skips and toString
    // leaves out.
    this.voice_time = voice_time;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.voice_url = voice_url;
    builder.voice_time = voice_time;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VoiceMsgInfo)) return false;
    VoiceMsgInfo o = (VoiceMsgInfo) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(voice_url, o.voice_url)
        && Internal.equals(voice_time, o.voice_time);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (voice_url != null ? voice_url.hashCode() : 0);
      result = result * 37 + (voice_time != null ? voice_time.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (voice_url != null) builder.append(", voice_url=").append(voice_url);
    if (voice_time != null) builder.append(", voice_time=").append(voice_time);
    // Only set fields appear after the prefix: voice_url "u" and voice_time 3 give
    // "VoiceMsgInfo{voice_url=u, voice_time=3}".
    return builder.replace(0, 2, "VoiceMsgInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<VoiceMsgInfo, Builder> {
    public String voice_url;

    public Integer voice_time;

    public Builder() {
    }

    public Builder voice_url(String voice_url) {
      this.voice_url = voice_url;
      return this;
    }

    public Builder voice_time(Integer voice_time) {
      this.voice_time = voice_time;
      return this;
    }

    @Override
    public VoiceMsgInfo build() {
      return new VoiceMsgInfo(voice_url, voice_time, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_VoiceMsgInfo extends ProtoAdapter<VoiceMsgInfo> {
    ProtoAdapter_VoiceMsgInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, VoiceMsgInfo.class);
    }

    @Override
    public int encodedSize(VoiceMsgInfo value) {
      // Must equal the bytes encode produces. voice_url "u" is key, length and one byte, 3, and
      // voice_time 3 is key and one varint byte, 2, so 5 before any unknown bytes.
      return (value.voice_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.voice_url) : 0)
          + (value.voice_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.voice_time) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VoiceMsgInfo value) throws IOException {
      if (value.voice_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.voice_url);
      // voice_time is written as an unsigned varint, so a negative Integer encodes as a five-byte
      // varint of its unsigned value.
      if (value.voice_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.voice_time);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VoiceMsgInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1 at the end of this message. A repeated tag
      // overwrites the earlier value, and a tag that never appears leaves that field null.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.voice_url(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.voice_time(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // Any other tag is read with the raw adapter for its wire type and kept, so
            // re-encoding writes it back.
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
    public VoiceMsgInfo redact(VoiceMsgInfo value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
