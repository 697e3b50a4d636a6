/*
 * Holds six optional text fields describing a third-party app (id, name, icon, two download URLs
 * and a package name) as an immutable protobuf message run by the Wire library. Values are
 * gathered in the nested Builder and frozen by build(). newBuilder() copies them back out so a
 * changed copy can be made. The shared ADAPTER turns an instance into wire bytes and back.
 * Encoding writes each non-null field under tags 1 to 6 and then any retained unknown bytes.
 * Decoding fills a fresh Builder, so any field absent from the input stays null.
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

public final class AppInfoInOpenPlatform extends Message<AppInfoInOpenPlatform, AppInfoInOpenPlatform.Builder> {
  /**
   * Built during class initialisation and handed to super() by every constructor, so each instance
   * can encode itself through this one adapter.
   */
  public static final ProtoAdapter<AppInfoInOpenPlatform> ADAPTER = new ProtoAdapter_AppInfoInOpenPlatform();

  private static final long serialVersionUID = 0L;

  /**
   * Neither decode nor build() puts these constants in place of a missing value; a field absent
   * from the input stays null, and callers that want the default must apply it themselves.
   */
  public static final String DEFAULT_APP_ID = "";

  public static final String DEFAULT_APP_NAME = "";

  public static final String DEFAULT_APP_ICON = "";

  public static final String DEFAULT_APP_IOS_DOWNLOAD_URL = "";

  public static final String DEFAULT_APP_AND_DOWNLOAD_URL = "";

  public static final String DEFAULT_APP_PACKAGE_NAME = "";

  /**
   * 第三方app_id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String app_id;

  /**
   * On the wire each field is known only by its tag number, so changing a tag stops bytes written
   * earlier from being read back into the same field.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String app_name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String app_icon;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String app_ios_download_url;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String app_and_download_url;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String app_package_name;

  public AppInfoInOpenPlatform(String app_id, String app_name, String app_icon,
      String app_ios_download_url, String app_and_download_url, String app_package_name) {
    this(app_id, app_name, app_icon, app_ios_download_url, app_and_download_url, app_package_name, ByteString.EMPTY);
  }

  /**
   * unknownFields keeps the raw bytes of tags this class does not know, so re-encoding a decoded
   * message does not drop them; the shorter constructor passes ByteString.EMPTY.
   */
  public AppInfoInOpenPlatform(String app_id, String app_name, String app_icon,
      String app_ios_download_url, String app_and_download_url, String app_package_name,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.app_id = app_id;
    this.app_name = app_name;
    this.app_icon = app_icon;
    this.app_ios_download_url = app_ios_download_url;
    this.app_and_download_url = app_and_download_url;
    this.app_package_name = app_package_name;
  }

  /**
   * Copies all six values and the unknown bytes, so build() on an untouched builder gives a
   * message equal to this one; the String references are shared because String is immutable.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.app_id = app_id;
    builder.app_name = app_name;
    builder.app_icon = app_icon;
    builder.app_ios_download_url = app_ios_download_url;
    builder.app_and_download_url = app_and_download_url;
    builder.app_package_name = app_package_name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown bytes count toward equality, so two messages with the same six values but different
   * extra tags are not equal; Internal.equals treats two nulls as equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AppInfoInOpenPlatform)) return false;
    AppInfoInOpenPlatform o = (AppInfoInOpenPlatform) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(app_id, o.app_id)
        && Internal.equals(app_name, o.app_name)
        && Internal.equals(app_icon, o.app_icon)
        && Internal.equals(app_ios_download_url, o.app_ios_download_url)
        && Internal.equals(app_and_download_url, o.app_and_download_url)
        && Internal.equals(app_package_name, o.app_package_name);
  }

  @Override
  public int hashCode() {
    // The hashCode field inherited from Message caches the result, and 0 means not yet computed,
    // so a message whose hash really works out to 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (app_id != null ? app_id.hashCode() : 0);
      result = result * 37 + (app_name != null ? app_name.hashCode() : 0);
      result = result * 37 + (app_icon != null ? app_icon.hashCode() : 0);
      result = result * 37 + (app_ios_download_url != null ? app_ios_download_url.hashCode() : 0);
      result = result * 37 + (app_and_download_url != null ? app_and_download_url.hashCode() : 0);
      result = result * 37 + (app_package_name != null ? app_package_name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (app_id != null) builder.append(", app_id=").append(app_id);
    if (app_name != null) builder.append(", app_name=").append(app_name);
    if (app_icon != null) builder.append(", app_icon=").append(app_icon);
    if (app_ios_download_url != null) builder.append(", app_ios_download_url=").append(app_ios_download_url);
    if (app_and_download_url != null) builder.append(", app_and_download_url=").append(app_and_download_url);
    if (app_package_name != null) builder.append(", app_package_name=").append(app_package_name);
    // Each appended part starts with ", ", and replace(0, 2, ...) swaps the first one for the
    // class-name prefix; with only app_id="x" set this gives "AppInfoInOpenPlatform{app_id=x}",
    // and with nothing set the empty builder becomes "AppInfoInOpenPlatform{}" because replace
    // clamps the end index to the length.
    return builder.replace(0, 2, "AppInfoInOpenPlatform{").append('}').toString();
  }

  /**
   * Holds mutable public fields and setters that return this for chaining; each build() call
   * creates a new message, so one builder can produce several.
   */
  public static final class Builder extends Message.Builder<AppInfoInOpenPlatform, Builder> {
    public String app_id;

    public String app_name;

    public String app_icon;

    public String app_ios_download_url;

    public String app_and_download_url;

    public String app_package_name;

    public Builder() {
    }

    /**
     * 第三方app_id
     */
    public Builder app_id(String app_id) {
      this.app_id = app_id;
      return this;
    }

    public Builder app_name(String app_name) {
      this.app_name = app_name;
      return this;
    }

    public Builder app_icon(String app_icon) {
      this.app_icon = app_icon;
      return this;
    }

    public Builder app_ios_download_url(String app_ios_download_url) {
      this.app_ios_download_url = app_ios_download_url;
      return this;
    }

    public Builder app_and_download_url(String app_and_download_url) {
      this.app_and_download_url = app_and_download_url;
      return this;
    }

    public Builder app_package_name(String app_package_name) {
      this.app_package_name = app_package_name;
      return this;
    }

    @Override
    public AppInfoInOpenPlatform build() {
      return new AppInfoInOpenPlatform(app_id, app_name, app_icon, app_ios_download_url, app_and_download_url, app_package_name, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AppInfoInOpenPlatform extends ProtoAdapter<AppInfoInOpenPlatform> {
    ProtoAdapter_AppInfoInOpenPlatform() {
      // LENGTH_DELIMITED means that when this message is nested in another, it is written as a
      // length prefix followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, AppInfoInOpenPlatform.class);
    }

    @Override
    public int encodedSize(AppInfoInOpenPlatform value) {
      // Must agree byte for byte with encode, because a writer uses this size as the length prefix
      // of a nested message; app_id "abc" alone gives 1 key byte + 1 length byte + 3 bytes = 5.
      return (value.app_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_id) : 0)
        + (value.app_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.app_name) : 0)
        + (value.app_icon != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.app_icon) : 0)
        + (value.app_ios_download_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.app_ios_download_url) : 0)
        + (value.app_and_download_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.app_and_download_url) : 0)
        + (value.app_package_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.app_package_name) : 0)
        + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AppInfoInOpenPlatform value) throws IOException {
      // Fields go out in ascending tag order and null ones are skipped; the retained unknown bytes
      // are written last, unchanged.
      if (value.app_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_id);
      if (value.app_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_name);
      if (value.app_icon != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.app_icon);
      if (value.app_ios_download_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.app_ios_download_url);
      if (value.app_and_download_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.app_and_download_url);
      if (value.app_package_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.app_package_name);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AppInfoInOpenPlatform decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage so the reader checks that it
      // stopped exactly at this message's end; nextTag returns -1 once those bytes run out.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears twice, the setter overwrites the earlier value, so the last one read
          // wins.
          case 1: builder.app_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.app_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.app_icon(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.app_ios_download_url(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.app_and_download_url(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.app_package_name(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the raw adapter for its wire encoding and stored in
            // the builder, so build() keeps it for re-encoding.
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
    public AppInfoInOpenPlatform redact(AppInfoInOpenPlatform value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
