/*
 * Holds a reply made of a result code, a result string, a nested GroupInfo and opaque attach
 * bytes, and converts it to and from protobuf wire bytes. Builder collects values and build()
 * creates the immutable message; newBuilder() goes the other way for edits. The adapter writes
 * non-null fields in tag order 1, 2, 3, 32 followed by preserved unknown bytes, and decode reads
 * tags until the message ends, keeping unrecognised ones. Absent fields come back as null, not as
 * the DEFAULT_ values.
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

public final class UserOperateGroupInfoAns extends Message<UserOperateGroupInfoAns, UserOperateGroupInfoAns.Builder> {
  /**
   * Shared adapter, passed to the superclass and used by every encode, decode and redact of this
   * type.
   */
  public static final ProtoAdapter<UserOperateGroupInfoAns> ADAPTER = new ProtoAdapter_UserOperateGroupInfoAns();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not applied anywhere in this class, so a decoded reply without tag 1 has a
   * null result_code.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 结果码
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result_code;

  /**
   * 结果描述
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String result_string;

  /**
   * 群组信息
   */
  @WireField(
      tag = 3,
      adapter = "com.telvivio.aoelailiao.protobuf.GroupInfo#ADAPTER"
  )
  public final GroupInfo group_info;

  /**
   * 附加数据
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public UserOperateGroupInfoAns(Integer result_code, String result_string, GroupInfo group_info,
      ByteString attach_data) {
    this(result_code, result_string, group_info, attach_data, ByteString.EMPTY);
  }

  public UserOperateGroupInfoAns(Integer result_code, String result_string, GroupInfo group_info,
      ByteString attach_data, ByteString unknownFields) {
    // Stores fields as given and any of them may be null; the four-argument constructor passes
    // ByteString.EMPTY for unknownFields.
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.group_info = group_info;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.group_info = group_info;
    builder.attach_data = attach_data;
    // Copying unknownFields keeps unrecognised bytes on a message rebuilt from this Builder.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserOperateGroupInfoAns)) return false;
    UserOperateGroupInfoAns o = (UserOperateGroupInfoAns) other;
    // Equality includes unknownFields, and the nested GroupInfo is compared through its own
    // equals.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(group_info, o.group_info)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // Computed once and cached in the inherited hashCode field; a computed value of 0 cannot be
    // told apart from not-yet-computed, so such a message is hashed again on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (group_info != null ? group_info.hashCode() : 0);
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
    if (group_info != null) builder.append(", group_info=").append(group_info);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // For example, result_code=0 and result_string=ok give ", result_code=0, result_string=ok",
    // and replacing the first two characters yields UserOperateGroupInfoAns{result_code=0,
    // result_string=ok}.
    return builder.replace(0, 2, "UserOperateGroupInfoAns{").append('}').toString();
  }

  /**
   * Public fields plus chained setters; the adapter's decode writes into it tag by tag, and
   * build() hands the values to the full constructor.
   */
  public static final class Builder extends Message.Builder<UserOperateGroupInfoAns, Builder> {
    public Integer result_code;

    public String result_string;

    public GroupInfo group_info;

    public ByteString attach_data;

    public Builder() {
    }

    /**
     * 结果码
     */
    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    /**
     * 结果描述
     */
    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    /**
     * 群组信息
     */
    public Builder group_info(GroupInfo group_info) {
      this.group_info = group_info;
      return this;
    }

    /**
     * 附加数据
     */
    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserOperateGroupInfoAns build() {
      return new UserOperateGroupInfoAns(result_code, result_string, group_info, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserOperateGroupInfoAns extends ProtoAdapter<UserOperateGroupInfoAns> {
    ProtoAdapter_UserOperateGroupInfoAns() {
      // LENGTH_DELIMITED makes an embedding message write this type as a length-prefixed byte run.
      super(FieldEncoding.LENGTH_DELIMITED, UserOperateGroupInfoAns.class);
    }

    @Override
    public int encodedSize(UserOperateGroupInfoAns value) {
      // Must equal what encode() writes: the same null checks, the two-byte key for tag 32, and
      // the raw length of the unknown bytes.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.group_info != null ? GroupInfo.ADAPTER.encodedSizeWithTag(3, value.group_info) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserOperateGroupInfoAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.group_info != null) GroupInfo.ADAPTER.encodeWithTag(writer, 3, value.group_info);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown bytes go last, after tag 32, so a decode-encode round trip keeps them but may
      // change their position.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserOperateGroupInfoAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessage after the loop ends at tag -1.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          // The nested GroupInfo is decoded by its own adapter; a repeated tag 3 replaces the
          // earlier value rather than merging with it.
          case 3: builder.group_info(GroupInfo.ADAPTER.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Unrecognised tags are decoded raw by their wire encoding and stored so encode() can
            // write them back.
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
    public UserOperateGroupInfoAns redact(UserOperateGroupInfoAns value) {
      // Only group_info is changed, through GroupInfo's redact; result_code, result_string and
      // attach_data pass through unchanged, and unknown fields are dropped.
      Builder builder = value.newBuilder();
      if (builder.group_info != null) builder.group_info = GroupInfo.ADAPTER.redact(builder.group_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
