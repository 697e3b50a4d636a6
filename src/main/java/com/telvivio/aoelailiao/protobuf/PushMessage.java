/*
 * Defines an immutable protobuf message with five unsigned 32-bit fields and two strings under
 * tags 1 to 7, plus its Builder and the Wire ProtoAdapter that reads and writes it. The adapter's
 * decode fills a Builder tag by tag and then builds. Its encode writes each non-null field in tag
 * order, then the unknown bytes kept from decoding, and encodedSize must report exactly that byte
 * count. newBuilder, equals, hashCode and toString all walk the same seven fields in the same
 * order, so a new field has to be added to each of them, to the Builder and to every adapter
 * method.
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

public final class PushMessage extends Message<PushMessage, PushMessage.Builder> {
  /**
   * Single shared adapter handed to each instance via the Message constructor and used for all of
   * this type's serialization.
   */
  public static final ProtoAdapter<PushMessage> ADAPTER = new ProtoAdapter_PushMessage();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_UID = 0;

  public static final String DEFAULT_PUSH_TOKEN = "";

  public static final String DEFAULT_PUSH_MSG = "";

  public static final Integer DEFAULT_PUSH_MSG_BADGE = 0;

  public static final Integer DEFAULT_USE_SANDBOX = 0;

  public static final Integer DEFAULT_ALLOW_SOUND = 0;

  public static final Integer DEFAULT_PUSH_SDK = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer uid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String push_token;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String push_msg;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer push_msg_badge;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer use_sandbox;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer allow_sound;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer push_sdk;

  public PushMessage(Integer uid, String push_token, String push_msg, Integer push_msg_badge,
      Integer use_sandbox, Integer allow_sound, Integer push_sdk) {
    // Delegates with an empty unknown-field set, so a message built this way encodes only its
    // seven known tags.
    this(uid, push_token, push_msg, push_msg_badge, use_sandbox, allow_sound, push_sdk, ByteString.EMPTY);
  }

  public PushMessage(Integer uid, String push_token, String push_msg, Integer push_msg_badge,
      Integer use_sandbox, Integer allow_sound, Integer push_sdk, ByteString unknownFields) {
    // The superclass keeps the adapter and the unknown bytes that unknownFields() later returns.
    super(ADAPTER, unknownFields);
    this.uid = uid;
    this.push_token = push_token;
    this.push_msg = push_msg;
    this.push_msg_badge = push_msg_badge;
    this.use_sandbox = use_sandbox;
    this.allow_sound = allow_sound;
    this.push_sdk = push_sdk;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.uid = uid;
    builder.push_token = push_token;
    builder.push_msg = push_msg;
    builder.push_msg_badge = push_msg_badge;
    builder.use_sandbox = use_sandbox;
    builder.allow_sound = allow_sound;
    builder.push_sdk = push_sdk;
    // Preserves unrecognized tags so a message changed through the Builder and rebuilt still
    // writes them out.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PushMessage)) return false;
    PushMessage o = (PushMessage) other;
    // Unknown bytes are compared first, so otherwise identical messages that differ only in
    // unrecognized tags are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(uid, o.uid)
        && Internal.equals(push_token, o.push_token)
        && Internal.equals(push_msg, o.push_msg)
        && Internal.equals(push_msg_badge, o.push_msg_badge)
        && Internal.equals(use_sandbox, o.use_sandbox)
        && Internal.equals(allow_sound, o.allow_sound)
        && Internal.equals(push_sdk, o.push_sdk);
  }

  @Override
  public int hashCode() {
    // hashCode is the cached field inherited from Message, where 0 means unset; a computed hash
    // that is itself 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Multiplying by 37 before each field makes the hash depend on field order, so equal field
      // values under different tags hash differently.
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (push_token != null ? push_token.hashCode() : 0);
      result = result * 37 + (push_msg != null ? push_msg.hashCode() : 0);
      result = result * 37 + (push_msg_badge != null ? push_msg_badge.hashCode() : 0);
      result = result * 37 + (use_sandbox != null ? use_sandbox.hashCode() : 0);
      result = result * 37 + (allow_sound != null ? allow_sound.hashCode() : 0);
      result = result * 37 + (push_sdk != null ? push_sdk.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (uid != null) builder.append(", uid=").append(uid);
    // The strings are appended as they are, so push_token and push_msg appear in full in the
    // output.
    if (push_token != null) builder.append(", push_token=").append(push_token);
    if (push_msg != null) builder.append(", push_msg=").append(push_msg);
    if (push_msg_badge != null) builder.append(", push_msg_badge=").append(push_msg_badge);
    if (use_sandbox != null) builder.append(", use_sandbox=").append(use_sandbox);
    if (allow_sound != null) builder.append(", allow_sound=").append(allow_sound);
    if (push_sdk != null) builder.append(", push_sdk=").append(push_sdk);
    // Each present field adds a leading ", ", and replace turns those first two characters into
    // the prefix. With uid=7 alone this gives "PushMessage{uid=7}", and with all fields null the
    // empty builder becomes "PushMessage{}".
    return builder.replace(0, 2, "PushMessage{").append('}').toString();
  }

  /**
   * Mutable staging object: public fields or chained setters fill it, and build snapshots it into
   * an immutable message together with any unknown fields added during decode.
   */
  public static final class Builder extends Message.Builder<PushMessage, Builder> {
    public Integer uid;

    public String push_token;

    public String push_msg;

    public Integer push_msg_badge;

    public Integer use_sandbox;

    public Integer allow_sound;

    public Integer push_sdk;

    public Builder() {
    }

    public Builder uid(Integer uid) {
      this.uid = uid;
      return this;
    }

    public Builder push_token(String push_token) {
      this.push_token = push_token;
      return this;
    }

    public Builder push_msg(String push_msg) {
      this.push_msg = push_msg;
      return this;
    }

    public Builder push_msg_badge(Integer push_msg_badge) {
      this.push_msg_badge = push_msg_badge;
      return this;
    }

    public Builder use_sandbox(Integer use_sandbox) {
      this.use_sandbox = use_sandbox;
      return this;
    }

    public Builder allow_sound(Integer allow_sound) {
      this.allow_sound = allow_sound;
      return this;
    }

    public Builder push_sdk(Integer push_sdk) {
      this.push_sdk = push_sdk;
      return this;
    }

    @Override
    public PushMessage build() {
      // Fields left unset stay null, and null fields are omitted from the encoding.
      return new PushMessage(uid, push_token, push_msg, push_msg_badge, use_sandbox, allow_sound, push_sdk, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PushMessage extends ProtoAdapter<PushMessage> {
    ProtoAdapter_PushMessage() {
      // LENGTH_DELIMITED is the framing used when this message is embedded as a field of another
      // message.
      super(FieldEncoding.LENGTH_DELIMITED, PushMessage.class);
    }

    @Override
    public int encodedSize(PushMessage value) {
      // For a string, the size is tag plus length prefix plus UTF-8 bytes: push_token "abc" costs
      // 1 + 1 + 3 = 5 bytes. uid=300 costs one tag byte plus a two-byte varint, 3 in total.
      return (value.uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.uid) : 0)
          + (value.push_token != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.push_token) : 0)
          + (value.push_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.push_msg) : 0)
          + (value.push_msg_badge != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.push_msg_badge) : 0)
          + (value.use_sandbox != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.use_sandbox) : 0)
          + (value.allow_sound != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.allow_sound) : 0)
          + (value.push_sdk != null ? ProtoAdapter.UINT32.encodedSizeWithTag(7, value.push_sdk) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PushMessage value) throws IOException {
      // Fields go out in ascending tag order, then unknown bytes; a reader accepts any order, but
      // encodedSize must stay in step with what is written here.
      if (value.uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.uid);
      if (value.push_token != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.push_token);
      if (value.push_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.push_msg);
      if (value.push_msg_badge != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.push_msg_badge);
      if (value.use_sandbox != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.use_sandbox);
      if (value.allow_sound != null) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.allow_sound);
      if (value.push_sdk != null) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.push_sdk);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PushMessage decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag reports -1 at the end of the message. A repeated tag overwrites the
      // earlier value, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.uid(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.push_token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.push_msg(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.push_msg_badge(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.use_sandbox(ProtoAdapter.UINT32.decode(reader)); break;
          case 6: builder.allow_sound(ProtoAdapter.UINT32.decode(reader)); break;
          case 7: builder.push_sdk(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // An unknown tag is decoded by its wire type and kept, so newer fields pass through
            // this code unchanged on re-encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Returns the reader to the enclosing message's bounds using the token from beginMessage.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PushMessage redact(PushMessage value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are removed; no field carries a redaction mark, so token and message
      // text are kept as they are.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
