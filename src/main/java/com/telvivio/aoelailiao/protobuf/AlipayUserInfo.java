/*
 * Holds two optional text values, alipay_nickname and alipay_icon, as an immutable protobuf
 * message and converts it to and from wire bytes. Values are gathered on the mutable Builder and
 * frozen by build(). The static ADAPTER does all byte work: decode fills a Builder tag by tag, and
 * encode writes each non-null field under its tag, then any unknown bytes kept from an earlier
 * decode. A null field means absent, so it is neither written, hashed nor printed.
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

public final class AlipayUserInfo extends Message<AlipayUserInfo, AlipayUserInfo.Builder> {
  /**
   * Initialized with the class, before any instance exists, because every constructor hands it to
   * the Message superclass.
   */
  public static final ProtoAdapter<AlipayUserInfo> ADAPTER = new ProtoAdapter_AlipayUserInfo();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ALIPAY_NICKNAME = "";

  public static final String DEFAULT_ALIPAY_ICON = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String alipay_nickname;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String alipay_icon;

  /**
   * Starts with no unknown fields, so encoding this instance writes only the two known fields.
   */
  public AlipayUserInfo(String alipay_nickname, String alipay_icon) {
    this(alipay_nickname, alipay_icon, ByteString.EMPTY);
  }

  public AlipayUserInfo(String alipay_nickname, String alipay_icon, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.alipay_nickname = alipay_nickname;
    this.alipay_icon = alipay_icon;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.alipay_nickname = alipay_nickname;
    builder.alipay_icon = alipay_icon;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AlipayUserInfo)) return false;
    AlipayUserInfo o = (AlipayUserInfo) other;
    // Unknown bytes take part in the comparison, so two messages with equal nickname and icon but
    // different leftover fields are unequal; Internal.equals treats two nulls as equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(alipay_nickname, o.alipay_nickname)
        && Internal.equals(alipay_icon, o.alipay_icon);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a
    // message whose hash really is 0 recomputes it on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (alipay_nickname != null ? alipay_nickname.hashCode() : 0);
      result = result * 37 + (alipay_icon != null ? alipay_icon.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (alipay_nickname != null) builder.append(", alipay_nickname=").append(alipay_nickname);
    if (alipay_icon != null) builder.append(", alipay_icon=").append(alipay_icon);
    // Each present field adds a leading ", name=value", and replacing the first two characters
    // swaps that first separator for the prefix. For example, only nickname "a" gives
    // AlipayUserInfo{alipay_nickname=a}, and with both fields null the empty builder still yields
    // AlipayUserInfo{}.
    return builder.replace(0, 2, "AlipayUserInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AlipayUserInfo, Builder> {
    public String alipay_nickname;

    public String alipay_icon;

    public Builder() {
    }

    public Builder alipay_nickname(String alipay_nickname) {
      this.alipay_nickname = alipay_nickname;
      return this;
    }

    public Builder alipay_icon(String alipay_icon) {
      this.alipay_icon = alipay_icon;
      return this;
    }

    @Override
    public AlipayUserInfo build() {
      return new AlipayUserInfo(alipay_nickname, alipay_icon, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AlipayUserInfo extends ProtoAdapter<AlipayUserInfo> {
    ProtoAdapter_AlipayUserInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, AlipayUserInfo.class);
    }

    @Override
    public int encodedSize(AlipayUserInfo value) {
      // Sizes include the key byte and the length prefix, e.g. nickname "abc" costs 1 + 1 + 3 = 5
      // bytes. Unknown bytes are counted at their stored size because encode writes them back
      // verbatim.
      return (value.alipay_nickname != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.alipay_nickname) : 0)
          + (value.alipay_icon != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.alipay_icon) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AlipayUserInfo value) throws IOException {
      if (value.alipay_nickname != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.alipay_nickname);
      if (value.alipay_icon != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.alipay_icon);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AlipayUserInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag that appears twice calls the setter again, so the last value read replaces the
          // earlier one.
          case 1: builder.alipay_nickname(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.alipay_icon(ProtoAdapter.STRING.decode(reader)); break;
          // Any other tag is read by its wire encoding and kept on the builder, so fields this
          // class does not name survive a decode and re-encode.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the nested read opened by beginMessage; the token must be the one that call
      // returned.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public AlipayUserInfo redact(AlipayUserInfo value) {
      Builder builder = value.newBuilder();
      // Neither field sets the redacted flag in its WireField annotation, so redacting only drops
      // the unknown bytes and keeps both strings.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
