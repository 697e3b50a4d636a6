/*
 * Carries the reply to an apply-state query: a numeric result code, a result text, an optional
 * nested NewFriendsApplyNotice and an opaque attach_data blob, each nullable and fixed once built.
 * Instances come from the constructors or from Builder, whose build() also carries over any
 * unknown fields gathered while decoding. The shared ADAPTER writes each non-null field under its
 * tag and then writes out the unknown fields. Its decode fills a Builder tag by tag, so bytes
 * under undeclared tags survive a decode-then-encode round trip. newBuilder and build form the
 * copy-and-change path, which redact also uses.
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

public final class UserQueryApplyStateAns extends Message<UserQueryApplyStateAns, UserQueryApplyStateAns.Builder> {
  /**
   * Shared codec for this type, handed to every instance through the base constructor and used by
   * encode, decode and redact.
   */
  public static final ProtoAdapter<UserQueryApplyStateAns> ADAPTER = new ProtoAdapter_UserQueryApplyStateAns();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 1
  )
  public final Integer result_code;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public final String result_string;

  @WireField(
      adapter = "com.telvivio.aoelailiao.protobuf.NewFriendsApplyNotice#ADAPTER",
      tag = 3
  )
  public final NewFriendsApplyNotice new_friends_apply_notice;

  /**
   * Tag 32 with the length-delimited wire type makes a key of (32 << 3) | 2 = 258, which needs two
   * varint bytes, while tags 1 to 3 need one.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 32
  )
  public final ByteString attach_data;

  public UserQueryApplyStateAns(Integer result_code, String result_string,
      NewFriendsApplyNotice new_friends_apply_notice, ByteString attach_data) {
    // Messages made in code start with no unknown fields; only decode gathers them, through the
    // Builder.
    this(result_code, result_string, new_friends_apply_notice, attach_data, ByteString.EMPTY);
  }

  public UserQueryApplyStateAns(Integer result_code, String result_string,
      NewFriendsApplyNotice new_friends_apply_notice, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.new_friends_apply_notice = new_friends_apply_notice;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.new_friends_apply_notice = new_friends_apply_notice;
    builder.attach_data = attach_data;
    // Unknown fields are carried into the builder too, so a message rebuilt from it still writes
    // them out.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserQueryApplyStateAns)) return false;
    UserQueryApplyStateAns o = (UserQueryApplyStateAns) other;
    // Unknown fields take part, so two replies with equal declared fields but different
    // unrecognized bytes are not equal; Internal.equals treats two nulls as equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(new_friends_apply_notice, o.new_friends_apply_notice)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base class field, where 0 means not yet computed; a hash that
    // really comes out as 0 is recomputed on each call, with the same result since every field is
    // final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (new_friends_apply_notice != null ? new_friends_apply_notice.hashCode() : 0);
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
    if (new_friends_apply_notice != null) builder.append(", new_friends_apply_notice=").append(new_friends_apply_notice);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Each present field adds a leading ", " and replace(0, 2, ...) swaps the first one for the
    // prefix: with only result_code = 7 this gives "UserQueryApplyStateAns{result_code=7}", and
    // with every field null replace clamps to the empty buffer and gives
    // "UserQueryApplyStateAns{}".
    return builder.replace(0, 2, "UserQueryApplyStateAns{").append('}').toString();
  }

  /**
   * Mutable staging area with public fields and chainable setters, none of which check their
   * input; each build() call makes a new message.
   */
  public static final class Builder extends Message.Builder<UserQueryApplyStateAns, Builder> {
    public Integer result_code;

    public String result_string;

    public NewFriendsApplyNotice new_friends_apply_notice;

    public ByteString attach_data;

    public Builder() {
    }

    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    public Builder new_friends_apply_notice(NewFriendsApplyNotice new_friends_apply_notice) {
      this.new_friends_apply_notice = new_friends_apply_notice;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserQueryApplyStateAns build() {
      // buildUnknownFields hands over whatever addUnknownField or addUnknownFields gathered, so a
      // decoded reply keeps tags this class does not declare.
      return new UserQueryApplyStateAns(result_code, result_string, new_friends_apply_notice, attach_data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserQueryApplyStateAns extends ProtoAdapter<UserQueryApplyStateAns> {
    ProtoAdapter_UserQueryApplyStateAns() {
      // Length-delimited because a message nested in another is written as a length-prefixed
      // block.
      super(FieldEncoding.LENGTH_DELIMITED, UserQueryApplyStateAns.class);
    }

    @Override
    public int encodedSize(UserQueryApplyStateAns value) {
      // Must agree byte for byte with encode: each non-null field costs key plus value, and the
      // unknown bytes count as they stand. For example result_code = 5 costs one key byte and one
      // varint byte, 2 in total.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.new_friends_apply_notice != null ? NewFriendsApplyNotice.ADAPTER.encodedSizeWithTag(3, value.new_friends_apply_notice) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserQueryApplyStateAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.new_friends_apply_notice != null) NewFriendsApplyNotice.ADAPTER.encodeWithTag(writer, 3, value.new_friends_apply_notice);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields go last and unchanged, after every declared field.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserQueryApplyStateAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage bounds reading to this message's length, so nextTag returns -1 at its end and
      // not at the end of an outer stream.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          // If tag 3 appears more than once, the setter overwrites, so the last notice read is the
          // one kept.
          case 3: builder.new_friends_apply_notice(NewFriendsApplyNotice.ADAPTER.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // The wire type taken from the key picks a raw adapter that consumes exactly this
            // value, so the tag is skipped and stored with its encoding for writing out again.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public UserQueryApplyStateAns redact(UserQueryApplyStateAns value) {
      Builder builder = value.newBuilder();
      // Only the nested notice is redacted, by its own adapter; the scalar fields carry no
      // redaction marker and are kept as they are.
      if (builder.new_friends_apply_notice != null) builder.new_friends_apply_notice = NewFriendsApplyNotice.ADAPTER.redact(builder.new_friends_apply_notice);
      // Unknown fields are dropped from the redacted copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
