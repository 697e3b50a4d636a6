/*
 * Carries two optional strings, an original WeChat mini-program id and the page path to open, as
 * an immutable Wire protobuf message. Values are gathered in the nested Builder and frozen by
 * build(). The shared ADAPTER writes each non-null field under tag 1 or 2, followed by any unknown
 * bytes kept from decoding. Decoding fills a fresh Builder, so a field absent from the input stays
 * null.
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

public final class AppLanuchWxMiniAppParamInfo extends Message<AppLanuchWxMiniAppParamInfo, AppLanuchWxMiniAppParamInfo.Builder> {
  /**
   * Created at class initialisation and passed to super() by every constructor, so all instances
   * encode through this one adapter.
   */
  public static final ProtoAdapter<AppLanuchWxMiniAppParamInfo> ADAPTER = new ProtoAdapter_AppLanuchWxMiniAppParamInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Decoding does not put these in place of absent fields, which stay null; a caller wanting the
   * default must substitute it.
   */
  public static final String DEFAULT_WX_MINI_APP_ORIGIN_ID = "";

  public static final String DEFAULT_WX_MINI_APP_PAGE_URL = "";

  /**
   * 原始的微信小程序id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String wx_mini_app_origin_id;

  /**
   * 微信小程序拼接跳转用参数,页面路径
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String wx_mini_app_page_url;

  public AppLanuchWxMiniAppParamInfo(String wx_mini_app_origin_id, String wx_mini_app_page_url) {
    this(wx_mini_app_origin_id, wx_mini_app_page_url, ByteString.EMPTY);
  }

  /**
   * unknownFields keeps the bytes of tags outside 1 and 2, so re-encoding a decoded message
   * reproduces them; the two-argument constructor passes ByteString.EMPTY.
   */
  public AppLanuchWxMiniAppParamInfo(String wx_mini_app_origin_id, String wx_mini_app_page_url,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.wx_mini_app_origin_id = wx_mini_app_origin_id;
    this.wx_mini_app_page_url = wx_mini_app_page_url;
  }

  /**
   * Copies both strings and the unknown bytes, so build() without changes gives a message equal to
   * this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.wx_mini_app_origin_id = wx_mini_app_origin_id;
    builder.wx_mini_app_page_url = wx_mini_app_page_url;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown bytes count toward equality, and Internal.equals treats two nulls as equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AppLanuchWxMiniAppParamInfo)) return false;
    AppLanuchWxMiniAppParamInfo o = (AppLanuchWxMiniAppParamInfo) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(wx_mini_app_origin_id, o.wx_mini_app_origin_id)
        && Internal.equals(wx_mini_app_page_url, o.wx_mini_app_page_url);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not yet computed, so a real hash of 0
    // is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (wx_mini_app_origin_id != null ? wx_mini_app_origin_id.hashCode() : 0);
      result = result * 37 + (wx_mini_app_page_url != null ? wx_mini_app_page_url.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (wx_mini_app_origin_id != null) builder.append(", wx_mini_app_origin_id=").append(wx_mini_app_origin_id);
    if (wx_mini_app_page_url != null) builder.append(", wx_mini_app_page_url=").append(wx_mini_app_page_url);
    // The first ", " is replaced by the class-name prefix; with only the page path "p" set this
    // yields "AppLanuchWxMiniAppParamInfo{wx_mini_app_page_url=p}", and with neither field set it
    // yields "AppLanuchWxMiniAppParamInfo{}".
    return builder.replace(0, 2, "AppLanuchWxMiniAppParamInfo{").append('}').toString();
  }

  /**
   * Mutable public fields with chaining setters; each build() makes a new message, so the builder
   * can be reused.
   */
  public static final class Builder extends Message.Builder<AppLanuchWxMiniAppParamInfo, Builder> {
    public String wx_mini_app_origin_id;

    public String wx_mini_app_page_url;

    public Builder() {
    }

    /**
     * 原始的微信小程序id
     */
    public Builder wx_mini_app_origin_id(String wx_mini_app_origin_id) {
      this.wx_mini_app_origin_id = wx_mini_app_origin_id;
      return this;
    }

    /**
     * 微信小程序拼接跳转用参数,页面路径
     */
    public Builder wx_mini_app_page_url(String wx_mini_app_page_url) {
      this.wx_mini_app_page_url = wx_mini_app_page_url;
      return this;
    }

    @Override
    public AppLanuchWxMiniAppParamInfo build() {
      return new AppLanuchWxMiniAppParamInfo(wx_mini_app_origin_id, wx_mini_app_page_url, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AppLanuchWxMiniAppParamInfo extends ProtoAdapter<AppLanuchWxMiniAppParamInfo> {
    ProtoAdapter_AppLanuchWxMiniAppParamInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, AppLanuchWxMiniAppParamInfo.class);
    }

    @Override
    public int encodedSize(AppLanuchWxMiniAppParamInfo value) {
      // Must match what encode writes, since a parent message uses it as a length prefix; a
      // 10-byte id alone costs 1 key byte + 1 length byte + 10 bytes = 12.
      return (value.wx_mini_app_origin_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.wx_mini_app_origin_id) : 0)
        + (value.wx_mini_app_page_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.wx_mini_app_page_url) : 0)
        + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AppLanuchWxMiniAppParamInfo value) throws IOException {
      if (value.wx_mini_app_origin_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.wx_mini_app_origin_id);
      if (value.wx_mini_app_page_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.wx_mini_app_page_url);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AppLanuchWxMiniAppParamInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket this message's bytes, and nextTag returns -1 when they
      // are used up; a repeated tag overwrites the earlier value.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.wx_mini_app_origin_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.wx_mini_app_page_url(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // An unrecognised tag is read raw by its wire encoding and kept on the builder, so it
            // survives into the built message.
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
    public AppLanuchWxMiniAppParamInfo redact(AppLanuchWxMiniAppParamInfo value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
