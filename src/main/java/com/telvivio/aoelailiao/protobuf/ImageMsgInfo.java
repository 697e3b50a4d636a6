/*
 * Holds one optional image URL string as an immutable protobuf message, with ADAPTER converting
 * between instances and the wire form, where the URL sits at tag 1. Decoding fills a Builder tag
 * by tag and then calls build, while newBuilder goes the other way so a copy can be changed. Tags
 * the adapter does not know are kept as raw bytes in unknownFields, so they survive a decode and
 * re-encode. equals, hashCode and toString all read the same two values: the URL and the unknown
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

/**
 * 图片消息内容
 */
public final class ImageMsgInfo extends Message<ImageMsgInfo, ImageMsgInfo.Builder> {
  /**
   * Built once when the class loads and handed to the superclass by every constructor, so every
   * ImageMsgInfo is encoded through this one adapter.
   */
  public static final ProtoAdapter<ImageMsgInfo> ADAPTER = new ImageMsgInfoAdapter();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied anywhere here: a message that is built or decoded without tag 1 keeps image_url as
   * null, not this empty string.
   */
  public static final String DEFAULT_IMAGE_URL = "";

  /**
   * 图片的url
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String image_url;

  public ImageMsgInfo(String image_url) {
    this(image_url, ByteString.EMPTY);
  }

  public ImageMsgInfo(String image_url, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.image_url = image_url;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.image_url = image_url;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ImageMsgInfo)) return false;
    ImageMsgInfo o = (ImageMsgInfo) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(image_url, o.image_url);
  }

  @Override
  public int hashCode() {
    // hashCode is a cached field from Message, and 0 means not yet computed, so a message whose
    // combined hash really is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (image_url != null ? image_url.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (image_url != null) builder.append(", image_url=").append(image_url);
    // Every appended part starts with ", ", and replace swaps those first two characters for the
    // prefix. With url "a", ", image_url=a" becomes "ImageMsgInfo{image_url=a}". With a null url,
    // the empty builder gives "ImageMsgInfo{}".
    return builder.replace(0, 2, "ImageMsgInfo{").append('}').toString();
  }

  private static final class ImageMsgInfoAdapter extends ProtoAdapter<ImageMsgInfo> {
    ImageMsgInfoAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, ImageMsgInfo.class);
    }

    @Override
    public int encodedSize(ImageMsgInfo value) {
      return (value.image_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.image_url) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ImageMsgInfo value) throws IOException {
      if (value.image_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ImageMsgInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.image_url(ProtoAdapter.STRING.decode(reader)); break;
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
    public ImageMsgInfo redact(ImageMsgInfo value) {
      Builder builder = value.newBuilder();
      // Redaction keeps image_url and drops only the unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ImageMsgInfo, Builder> {
    public String image_url;

    public Builder() {
    }

    /**
     * 图片的url
     */
    public Builder image_url(String image_url) {
      this.image_url = image_url;
      return this;
    }

    @Override
    public ImageMsgInfo build() {
      return new ImageMsgInfo(image_url, super.buildUnknownFields());
    }
  }
}
