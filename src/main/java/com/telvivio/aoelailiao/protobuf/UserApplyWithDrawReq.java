/*
 * Carries a withdraw application as an immutable Wire protobuf message: an unsigned user id, a
 * nested WithDrawInfo, a password string and an opaque attachment at tag 32. Its adapter writes
 * each non-null field in tag order and then the unknown fields saved from decoding. It reads bytes
 * back by passing each tag's value to a Builder before calling build. The nested WithDrawInfo goes
 * through that type's own ADAPTER, so its wire layout is defined there.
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

public final class UserApplyWithDrawReq extends Message<UserApplyWithDrawReq, UserApplyWithDrawReq.Builder> {
  public static final ProtoAdapter<UserApplyWithDrawReq> ADAPTER = new ProtoAdapter_UserApplyWithDrawReq();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_UID = 0;

  public static final String DEFAULT_PASS_WORD = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * Sent as uint32 but held in a signed Integer, so ids at or above 2^31 appear negative in Java.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer uid;

  @WireField(
      tag = 2,
      adapter = "com.telvivio.aoelailiao.protobuf.WithDrawInfo#ADAPTER"
  )
  public final WithDrawInfo with_draw_info;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String pass_word;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public UserApplyWithDrawReq(Integer uid, WithDrawInfo with_draw_info, String pass_word,
      ByteString attach_data) {
    // For hand-built requests, which carry no unknown fields.
    this(uid, with_draw_info, pass_word, attach_data, ByteString.EMPTY);
  }

  public UserApplyWithDrawReq(Integer uid, WithDrawInfo with_draw_info, String pass_word,
      ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.uid = uid;
    this.with_draw_info = with_draw_info;
    this.pass_word = pass_word;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.uid = uid;
    builder.with_draw_info = with_draw_info;
    builder.pass_word = pass_word;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserApplyWithDrawReq)) return false;
    UserApplyWithDrawReq o = (UserApplyWithDrawReq) other;
    // A field that is null on both sides counts as equal, and unknown fields must match as well.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(uid, o.uid)
        && Internal.equals(with_draw_info, o.with_draw_info)
        && Internal.equals(pass_word, o.pass_word)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The cache uses 0 as its empty marker, so a hash that works out to 0 is recomputed each time
    // it is asked for.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (with_draw_info != null ? with_draw_info.hashCode() : 0);
      result = result * 37 + (pass_word != null ? pass_word.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (uid != null) builder.append(", uid=").append(uid);
    if (with_draw_info != null) builder.append(", with_draw_info=").append(with_draw_info);
    if (pass_word != null) builder.append(", pass_word=").append(pass_word);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Starts from the ", " of the first present field and replaces it with the class prefix, so an
    // empty request prints as "UserApplyWithDrawReq{}".
    return builder.replace(0, 2, "UserApplyWithDrawReq{").append('}').toString();
  }

  private static final class ProtoAdapter_UserApplyWithDrawReq extends ProtoAdapter<UserApplyWithDrawReq> {
    ProtoAdapter_UserApplyWithDrawReq() {
      super(FieldEncoding.LENGTH_DELIMITED, UserApplyWithDrawReq.class);
    }

    @Override
    public int encodedSize(UserApplyWithDrawReq value) {
      // The size is summed from the same null checks as encode: uid 5 costs 2 bytes (key and
      // value), and a 3-byte attach_data costs 6 (a two-byte key, one length byte and the 3 bytes
      // of data).
      return (value.uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.uid) : 0)
          + (value.with_draw_info != null ? WithDrawInfo.ADAPTER.encodedSizeWithTag(2, value.with_draw_info) : 0)
          + (value.pass_word != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.pass_word) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserApplyWithDrawReq value) throws IOException {
      if (value.uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.uid);
      if (value.with_draw_info != null) WithDrawInfo.ADAPTER.encodeWithTag(writer, 2, value.with_draw_info);
      if (value.pass_word != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.pass_word);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserApplyWithDrawReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must go back to endMessage once nextTag returns -1, which
      // checks that reading stopped at this message's end.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.uid(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.with_draw_info(WithDrawInfo.ADAPTER.decode(reader)); break;
          case 3: builder.pass_word(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // An unknown tag is decoded raw by its wire encoding and stored, so re-encoding writes
            // it out again.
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
    public UserApplyWithDrawReq redact(UserApplyWithDrawReq value) {
      // Redacts only the nested WithDrawInfo and drops unknown fields, and the other fields keep
      // their values in the copy.
      Builder builder = value.newBuilder();
      if (builder.with_draw_info != null) builder.with_draw_info = WithDrawInfo.ADAPTER.redact(builder.with_draw_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Fields stay public and may be null; build passes them on unchanged together with the unknown
   * fields gathered so far.
   */
  public static final class Builder extends Message.Builder<UserApplyWithDrawReq, Builder> {
    public Integer uid;

    public WithDrawInfo with_draw_info;

    public String pass_word;

    public ByteString attach_data;

    public Builder uid(Integer uid) {
      this.uid = uid;
      return this;
    }

    public Builder with_draw_info(WithDrawInfo with_draw_info) {
      this.with_draw_info = with_draw_info;
      return this;
    }

    public Builder pass_word(String pass_word) {
      this.pass_word = pass_word;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserApplyWithDrawReq build() {
      return new UserApplyWithDrawReq(uid, with_draw_info, pass_word, attach_data, buildUnknownFields());
    }
  }
}
