/*
 * Holds one immutable share payload of nine optional fields and converts it to and from protobuf
 * wire bytes through Wire. The fields are a type code, several text and URL strings, a deadline
 * value and a nested AppInfoInOpenPlatform. Instances come from the constructors, from
 * Builder.build(), or from the adapter's decode, which fills a Builder tag by tag and then builds.
 * newBuilder copies an instance back into a Builder so it can be edited and rebuilt. A null field
 * means absent: it is skipped when encoding, sizing, printing and hashing, and unrecognized tags
 * are kept as unknown bytes and written back after the known fields.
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

public final class ShareUserCustomInfo extends Message<ShareUserCustomInfo, ShareUserCustomInfo.Builder> {
  /**
   * Single adapter instance handed to every message through the constructor; nested messages that
   * embed this type also encode and decode through it.
   */
  public static final ProtoAdapter<ShareUserCustomInfo> ADAPTER = new ProtoAdapter_ShareUserCustomInfo();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_SHARE_TYPE = Integer.valueOf(0);

  public static final String DEFAULT_SHARE_TITLE = "";

  public static final String DEFAULT_SHARE_IMAGE = "";

  public static final String DEFAULT_SHARE_CONTENT = "";

  public static final String DEFAULT_SHARE_HTTP_URL = "";

  public static final String DEFAULT_SHARE_APP_IOS_SCHEME_URL = "";

  public static final String DEFAULT_SHARE_APP_AND_SCHEME_URL = "";

  public static final Integer DEFAULT_SHARE_DEADLINE_TIME = Integer.valueOf(0);

  /**
   * Written as tag 1 with an unsigned varint; the Integer is stored unchecked, and null means the
   * field is left off the wire.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer share_type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String share_title;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String share_image;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String share_content;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String share_http_url;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String share_app_ios_scheme_url;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String share_app_and_scheme_url;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer share_deadline_time;

  /**
   * Embedded message written as length-delimited tag 9 through its own adapter, so its bytes are
   * nested inside this message's bytes.
   */
  @WireField(
      tag = 9,
      adapter = "com.telvivio.aoelailiao.protobuf.AppInfoInOpenPlatform#ADAPTER"
  )
  public final AppInfoInOpenPlatform share_app_info;

  public ShareUserCustomInfo(Integer share_type, String share_title, String share_image,
      String share_content, String share_http_url, String share_app_ios_scheme_url,
      String share_app_and_scheme_url, Integer share_deadline_time,
      AppInfoInOpenPlatform share_app_info) {
    // Convenience form for code-built messages, which start with no unknown fields.
    this(share_type, share_title, share_image, share_content, share_http_url, share_app_ios_scheme_url, share_app_and_scheme_url, share_deadline_time, share_app_info, ByteString.EMPTY);
  }

  public ShareUserCustomInfo(Integer share_type, String share_title, String share_image,
      String share_content, String share_http_url, String share_app_ios_scheme_url,
      String share_app_and_scheme_url, Integer share_deadline_time,
      AppInfoInOpenPlatform share_app_info, ByteString unknownFields) {
    // Message keeps the adapter and the unknown bytes; the fields below are stored as given, nulls
    // included, with no validation.
    super(ADAPTER, unknownFields);
    this.share_type = share_type;
    this.share_title = share_title;
    this.share_image = share_image;
    this.share_content = share_content;
    this.share_http_url = share_http_url;
    this.share_app_ios_scheme_url = share_app_ios_scheme_url;
    this.share_app_and_scheme_url = share_app_and_scheme_url;
    this.share_deadline_time = share_deadline_time;
    this.share_app_info = share_app_info;
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.share_type = share_type;
    builder.share_title = share_title;
    builder.share_image = share_image;
    builder.share_content = share_content;
    builder.share_http_url = share_http_url;
    builder.share_app_ios_scheme_url = share_app_ios_scheme_url;
    builder.share_app_and_scheme_url = share_app_and_scheme_url;
    builder.share_deadline_time = share_deadline_time;
    builder.share_app_info = share_app_info;
    // Unknown bytes travel into the builder, so an edit-and-rebuild round trip still re-encodes
    // tags this class does not recognize.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ShareUserCustomInfo)) return false;
    ShareUserCustomInfo o = (ShareUserCustomInfo) other;
    // Unknown bytes are compared first, so two messages with identical known fields but different
    // unrecognized tags are not equal; Internal.equals treats two nulls as equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(share_type, o.share_type)
        && Internal.equals(share_title, o.share_title)
        && Internal.equals(share_image, o.share_image)
        && Internal.equals(share_content, o.share_content)
        && Internal.equals(share_http_url, o.share_http_url)
        && Internal.equals(share_app_ios_scheme_url, o.share_app_ios_scheme_url)
        && Internal.equals(share_app_and_scheme_url, o.share_app_and_scheme_url)
        && Internal.equals(share_deadline_time, o.share_deadline_time)
        && Internal.equals(share_app_info, o.share_app_info);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
    // message whose hash really is 0 is recomputed on every call, which gives the same result.
    int result = hashCode;
    if (result == 0) {
      int hash = 0;
      // Each step multiplies by 37 and adds the next part, with null fields adding 0; this keeps
      // the result consistent with equals, which compares the same ten parts.
      hash = hash * 37 + unknownFields().hashCode();
      hash = hash * 37 + (share_type != null ? share_type.hashCode() : 0);
      hash = hash * 37 + (share_title != null ? share_title.hashCode() : 0);
      hash = hash * 37 + (share_image != null ? share_image.hashCode() : 0);
      hash = hash * 37 + (share_content != null ? share_content.hashCode() : 0);
      hash = hash * 37 + (share_http_url != null ? share_http_url.hashCode() : 0);
      hash = hash * 37 + (share_app_ios_scheme_url != null ? share_app_ios_scheme_url.hashCode() : 0);
      hash = hash * 37 + (share_app_and_scheme_url != null ? share_app_and_scheme_url.hashCode() : 0);
      hash = hash * 37 + (share_deadline_time != null ? share_deadline_time.hashCode() : 0);
      hash = hash * 37 + (share_app_info != null ? share_app_info.hashCode() : 0);
      result = hash;
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (share_type != null) builder.append(", share_type=").append(share_type);
    if (share_title != null) builder.append(", share_title=").append(share_title);
    if (share_image != null) builder.append(", share_image=").append(share_image);
    if (share_content != null) builder.append(", share_content=").append(share_content);
    if (share_http_url != null) builder.append(", share_http_url=").append(share_http_url);
    if (share_app_ios_scheme_url != null) builder.append(", share_app_ios_scheme_url=").append(share_app_ios_scheme_url);
    if (share_app_and_scheme_url != null) builder.append(", share_app_and_scheme_url=").append(share_app_and_scheme_url);
    if (share_deadline_time != null) builder.append(", share_deadline_time=").append(share_deadline_time);
    if (share_app_info != null) builder.append(", share_app_info=").append(share_app_info);
    // Every present field adds a leading ", ", and replace(0, 2, ...) turns the first one into the
    // class prefix. With share_type=3 alone the text is "ShareUserCustomInfo{share_type=3}". With
    // every field null the builder is empty, replace clamps its end to length 0, and the result is
    // "ShareUserCustomInfo{}".
    return builder.replace(0, 2, "ShareUserCustomInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_ShareUserCustomInfo extends ProtoAdapter<ShareUserCustomInfo> {
    ProtoAdapter_ShareUserCustomInfo() {
      // Declares the message as length-delimited, so when it is nested it is written with a
      // byte-count prefix ahead of its fields.
      super(FieldEncoding.LENGTH_DELIMITED, ShareUserCustomInfo.class);
    }

    @Override
    public int encodedSize(ShareUserCustomInfo value) {
      // Must count exactly the bytes encode writes, because that count is used as the length
      // prefix when this message is nested. For example, share_type=300 takes 1 key byte plus a
      // 2-byte varint (3 bytes), and share_title="ab" takes 1 key byte, 1 length byte and 2 data
      // bytes (4 bytes).
      return (value.share_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.share_type) : 0)
          + (value.share_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.share_title) : 0)
          + (value.share_image != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.share_image) : 0)
          + (value.share_content != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.share_content) : 0)
          + (value.share_http_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.share_http_url) : 0)
          + (value.share_app_ios_scheme_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.share_app_ios_scheme_url) : 0)
          + (value.share_app_and_scheme_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.share_app_and_scheme_url) : 0)
          + (value.share_deadline_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(8, value.share_deadline_time) : 0)
          + (value.share_app_info != null ? AppInfoInOpenPlatform.ADAPTER.encodedSizeWithTag(9, value.share_app_info) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ShareUserCustomInfo value) throws IOException {
      // Fields are written in ascending tag order and skipped when null. Unknown bytes go last, so
      // a decoded message with interleaved unknown tags re-encodes them after the known ones.
      if (value.share_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.share_type);
      if (value.share_title != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.share_title);
      if (value.share_image != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.share_image);
      if (value.share_content != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.share_content);
      if (value.share_http_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.share_http_url);
      if (value.share_app_ios_scheme_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.share_app_ios_scheme_url);
      if (value.share_app_and_scheme_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.share_app_and_scheme_url);
      if (value.share_deadline_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.share_deadline_time);
      if (value.share_app_info != null) AppInfoInOpenPlatform.ADAPTER.encodeWithTag(writer, 9, value.share_app_info);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ShareUserCustomInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage marks this message's bounds and is handed back to endMessage
      // once the loop finishes.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. If a tag appears twice, the setter
      // overwrites the field, so the later value replaces the earlier one, including the nested
      // message at tag 9.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.share_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.share_title(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.share_image(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.share_content(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.share_http_url(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.share_app_ios_scheme_url(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.share_app_and_scheme_url(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.share_deadline_time(ProtoAdapter.UINT32.decode(reader)); break;
          case 9: builder.share_app_info(AppInfoInOpenPlatform.ADAPTER.decode(reader)); break;
          // An unrecognized tag is read with the raw adapter for its wire type and stored as an
          // unknown field rather than dropped, so it survives re-encoding.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the bounds opened by beginMessage so the reader resumes at the enclosing message.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ShareUserCustomInfo redact(ShareUserCustomInfo value) {
      Builder builder = value.newBuilder();
      // Only the nested message is passed through its own redact; the scalar and string fields are
      // kept unchanged.
      if (builder.share_app_info != null) builder.share_app_info = AppInfoInOpenPlatform.ADAPTER.redact(builder.share_app_info);
      // Unknown bytes are dropped because their contents cannot be inspected field by field.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable, unchecked holder used by decode and by callers; the public fields can be set directly
   * or through the chained setters, and any left null stay absent.
   */
  public static final class Builder extends Message.Builder<ShareUserCustomInfo, Builder> {
    public Integer share_type;

    public String share_title;

    public String share_image;

    public String share_content;

    public String share_http_url;

    public String share_app_ios_scheme_url;

    public String share_app_and_scheme_url;

    public Integer share_deadline_time;

    public AppInfoInOpenPlatform share_app_info;

    public Builder() {
    }

    public Builder share_type(Integer share_type) {
      this.share_type = share_type;
      return this;
    }

    public Builder share_title(String share_title) {
      this.share_title = share_title;
      return this;
    }

    public Builder share_image(String share_image) {
      this.share_image = share_image;
      return this;
    }

    public Builder share_content(String share_content) {
      this.share_content = share_content;
      return this;
    }

    public Builder share_http_url(String share_http_url) {
      this.share_http_url = share_http_url;
      return this;
    }

    public Builder share_app_ios_scheme_url(String share_app_ios_scheme_url) {
      this.share_app_ios_scheme_url = share_app_ios_scheme_url;
      return this;
    }

    public Builder share_app_and_scheme_url(String share_app_and_scheme_url) {
      this.share_app_and_scheme_url = share_app_and_scheme_url;
      return this;
    }

    public Builder share_deadline_time(Integer share_deadline_time) {
      this.share_deadline_time = share_deadline_time;
      return this;
    }

    public Builder share_app_info(AppInfoInOpenPlatform share_app_info) {
      this.share_app_info = share_app_info;
      return this;
    }

    @Override
    public ShareUserCustomInfo build() {
      // Copies the current field values plus the gathered unknown bytes into a new immutable
      // message, so later builder changes do not affect it.
      return new ShareUserCustomInfo(share_type, share_title, share_image, share_content, share_http_url, share_app_ios_scheme_url, share_app_and_scheme_url, share_deadline_time, share_app_info, buildUnknownFields());
    }
  }
}
