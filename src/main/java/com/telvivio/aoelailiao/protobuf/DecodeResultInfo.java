/*
 * Defines an immutable protobuf message with an unsigned jump_type at tag 1 and four alternative
 * fields at tags 2 to 5 (default_value, user_id, group_id, web_url), of which at most one may be
 * non-null. The full constructor rejects a message with more than one of the four set. Each
 * Builder setter for the group clears the other three, and decode goes through those setters, so
 * input carrying several of the tags keeps only the last one read and still builds. encodedSize
 * and encode both skip null fields and append the retained unknown-field bytes, and must stay in
 * step with each other.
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

public final class DecodeResultInfo extends Message<DecodeResultInfo, DecodeResultInfo.Builder> {
  public static final ProtoAdapter<DecodeResultInfo> ADAPTER = new ProtoAdapter_DecodeResultInfo();

  private static final long serialVersionUID = 0L;

  /**
   * None of these defaults is applied anywhere in this class; an absent field stays null.
   */
  public static final Integer DEFAULT_JUMP_TYPE = 0;

  public static final String DEFAULT_DEFAULT_VALUE = "";

  public static final Integer DEFAULT_USER_ID = 0;

  public static final Integer DEFAULT_GROUP_ID = 0;

  public static final String DEFAULT_WEB_URL = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer jump_type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String default_value;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer user_id;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer group_id;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String web_url;

  public DecodeResultInfo(Integer jump_type, String default_value, Integer user_id,
      Integer group_id, String web_url) {
    // Delegates with no unknown fields, so the at-most-one check below also guards this
    // constructor.
    this(jump_type, default_value, user_id, group_id, web_url, ByteString.EMPTY);
  }

  public DecodeResultInfo(Integer jump_type, String default_value, Integer user_id, Integer group_id,
      String web_url, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // jump_type is outside the group and is not counted. For example, user_id=5 with web_url="x"
    // gives a count of 2 and throws IllegalArgumentException. A message with all four null is
    // allowed.
    if (Internal.countNonNull(default_value, user_id, group_id, web_url) > 1) {
      throw new IllegalArgumentException("at most one of default_value, user_id, group_id, web_url may be non-null");
    }
    this.jump_type = jump_type;
    this.default_value = default_value;
    this.user_id = user_id;
    this.group_id = group_id;
    this.web_url = web_url;
  }

  @Override
  public Builder newBuilder() {
    // Fields are assigned directly rather than through the setters, which would clear one another.
    // An existing message holds at most one group field, so copying all four keeps the rule.
    Builder builder = new Builder();
    builder.jump_type = jump_type;
    builder.default_value = default_value;
    builder.user_id = user_id;
    builder.group_id = group_id;
    builder.web_url = web_url;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DecodeResultInfo)) return false;
    DecodeResultInfo o = (DecodeResultInfo) other;
    // Unknown fields are compared as well, so equal known fields alone do not make two messages
    // equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(jump_type, o.jump_type)
        && Internal.equals(default_value, o.default_value)
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(group_id, o.group_id)
        && Internal.equals(web_url, o.web_url);
  }

  @Override
  public int hashCode() {
    // A cached value of zero means "not computed", so a true hash of 0 is recomputed on each call.
    // Each field step is result*37 plus the field's hash, with null counting as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (jump_type != null ? jump_type.hashCode() : 0);
      result = result * 37 + (default_value != null ? default_value.hashCode() : 0);
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (group_id != null ? group_id.hashCode() : 0);
      result = result * 37 + (web_url != null ? web_url.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // At most one of the four group fields can appear after jump_type. The leading ", " of the
    // first entry is replaced by the class prefix, and a message with nothing set prints as
    // "DecodeResultInfo{}".
    if (jump_type != null) builder.append(", jump_type=").append(jump_type);
    if (default_value != null) builder.append(", default_value=").append(default_value);
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (group_id != null) builder.append(", group_id=").append(group_id);
    if (web_url != null) builder.append(", web_url=").append(web_url);
    return builder.replace(0, 2, "DecodeResultInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DecodeResultInfo, Builder> {
    /**
     * Assigning the public group fields directly skips the clearing done by the setters. If that
     * leaves two or more of them non-null, build throws IllegalArgumentException from the
     * constructor.
     */
    public Integer jump_type;

    public String default_value;

    public Integer user_id;

    public Integer group_id;

    public String web_url;

    public Builder() {
    }

    /**
     * jump_type is independent of the group, so setting it clears nothing.
     */
    public Builder jump_type(Integer jump_type) {
      this.jump_type = jump_type;
      return this;
    }

    /**
     * Passing null here leaves all four group fields null, because the other three are cleared no
     * matter what value is given.
     */
    public Builder default_value(String default_value) {
      this.default_value = default_value;
      this.user_id = null;
      this.group_id = null;
      this.web_url = null;
      return this;
    }

    public Builder user_id(Integer user_id) {
      this.user_id = user_id;
      this.default_value = null;
      this.group_id = null;
      this.web_url = null;
      return this;
    }

    public Builder group_id(Integer group_id) {
      this.group_id = group_id;
      this.default_value = null;
      this.user_id = null;
      this.web_url = null;
      return this;
    }

    public Builder web_url(String web_url) {
      this.web_url = web_url;
      this.default_value = null;
      this.user_id = null;
      this.group_id = null;
      return this;
    }

    @Override
    public DecodeResultInfo build() {
      // May throw IllegalArgumentException when the group rule is broken through direct field
      // assignment.
      return new DecodeResultInfo(jump_type, default_value, user_id, group_id, web_url, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DecodeResultInfo extends ProtoAdapter<DecodeResultInfo> {
    ProtoAdapter_DecodeResultInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, DecodeResultInfo.class);
    }

    @Override
    public int encodedSize(DecodeResultInfo value) {
      // On a valid message at most one of tags 2 to 5 contributes. Each of tags 1 to 5 has a
      // one-byte key, so a jump_type of 1 adds 2 bytes: the key plus a one-byte varint.
      return (value.jump_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.jump_type) : 0)
          + (value.default_value != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.default_value) : 0)
          + (value.user_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.user_id) : 0)
          + (value.group_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.group_id) : 0)
          + (value.web_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.web_url) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DecodeResultInfo value) throws IOException {
      // Written in tag order, skipping nulls, with the unknown bytes appended last.
      if (value.jump_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.jump_type);
      if (value.default_value != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.default_value);
      if (value.user_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.user_id);
      if (value.group_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.group_id);
      if (value.web_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.web_url);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DecodeResultInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage. The loop stops when nextTag
      // returns -1.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.jump_type(ProtoAdapter.UINT32.decode(reader)); break;
          // Going through the setters keeps the group rule while reading. Input with tag 3 and
          // then tag 5 ends with only web_url set and user_id null.
          case 2: builder.default_value(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.user_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.group_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.web_url(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // An unknown tag is decoded with the raw adapter for its wire encoding and kept so
            // that re-encoding writes it back.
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
    public DecodeResultInfo redact(DecodeResultInfo value) {
      // Only unknown fields are removed. The single group field and jump_type survive, so build
      // cannot fail here.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
