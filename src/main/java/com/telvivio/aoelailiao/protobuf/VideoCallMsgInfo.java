/*
 * Immutable protobuf message with one optional unsigned 32-bit number, video_type, at tag 1, plus
 * any unknown fields kept as raw bytes. Builder gathers the value and build creates the message,
 * while newBuilder copies an existing message back into a Builder. ADAPTER writes video_type
 * followed by the unknown bytes, and decodes by feeding each tag into a Builder until the message
 * ends. A missing tag leaves video_type null.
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

public final class VideoCallMsgInfo extends Message<VideoCallMsgInfo, VideoCallMsgInfo.Builder> {
  public static final ProtoAdapter<VideoCallMsgInfo> ADAPTER = new ProtoAdapter_VideoCallMsgInfo();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_VIDEO_TYPE = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer video_type;

  public VideoCallMsgInfo(Integer video_type) {
    this(video_type, ByteString.EMPTY);
  }

  public VideoCallMsgInfo(Integer video_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.video_type = video_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.video_type = video_type;
    // Copying the unknown fields as well means newBuilder().build() yields a message equal to this
    // one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    // Unknown fields are compared with the same weight as video_type, so a message decoded with
    // extra tags is not equal to one built with only video_type.
    if (!(other instanceof VideoCallMsgInfo)) return false;
    VideoCallMsgInfo o = (VideoCallMsgInfo) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(video_type, o.video_type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (video_type != null ? video_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (video_type != null) builder.append(", video_type=").append(video_type);
    // An unset video_type gives "VideoCallMsgInfo{}"; a value of 2 gives
    // "VideoCallMsgInfo{video_type=2}".
    return builder.replace(0, 2, "VideoCallMsgInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<VideoCallMsgInfo, Builder> {
    public Integer video_type;

    public Builder() {
    }

    public Builder video_type(Integer video_type) {
      this.video_type = video_type;
      return this;
    }

    @Override
    public VideoCallMsgInfo build() {
      return new VideoCallMsgInfo(video_type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_VideoCallMsgInfo extends ProtoAdapter<VideoCallMsgInfo> {
    ProtoAdapter_VideoCallMsgInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, VideoCallMsgInfo.class);
    }

    @Override
    public int encodedSize(VideoCallMsgInfo value) {
      return (value.video_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.video_type) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VideoCallMsgInfo value) throws IOException {
      if (value.video_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.video_type);
      // Unknown fields go out after video_type, whatever their order in the input, as one block of
      // the raw bytes kept at decode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VideoCallMsgInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessage once the loop has consumed every
      // tag, which closes this message in the reader.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.video_type(ProtoAdapter.UINT32.decode(reader)); break;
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
    public VideoCallMsgInfo redact(VideoCallMsgInfo value) {
      // redact keeps video_type and drops only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
