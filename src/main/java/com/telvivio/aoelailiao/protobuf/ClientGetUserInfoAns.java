/*
 * Holds the answer to a user-info query as an immutable Wire protobuf message. It carries a result
 * code, a result string, an optional nested UserDetailInfo and opaque attach_data under tag 32.
 * Instances come from the constructors or the nested Builder. The private adapter held in ADAPTER
 * converts them to and from protobuf bytes and hands field 3 to UserDetailInfo.ADAPTER. Tags it
 * does not recognize are kept as unknownFields on decode and written back after the known fields
 * on encode, so they survive a decode and re-encode round trip.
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

public final class ClientGetUserInfoAns extends Message<ClientGetUserInfoAns, ClientGetUserInfoAns.Builder> {
  public static final ProtoAdapter<ClientGetUserInfoAns> ADAPTER = new ProtoAdapter_ClientGetUserInfoAns();

  private static final long serialVersionUID = 0L;

  /**
   * These DEFAULT_ constants are not applied by this class: a field absent from the input stays
   * null after decode, so callers must treat null as meaning the default.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * UINT32 is read into a Java int, so wire values above 2147483647 show up here as negative
   * Integers.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result_code;

  /**
   * 错误详细信息
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String result_string;

  @WireField(
      tag = 3,
      adapter = "com.telvivio.aoelailiao.protobuf.UserDetailInfo#ADAPTER"
  )
  public final UserDetailInfo user_detail_info;

  /**
   * Tag 32 no longer fits a one-byte key, so its key takes two varint bytes: (32 << 3) | 2 = 258.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  /**
   * Convenience form that starts the message with no unknown fields.
   */
  public ClientGetUserInfoAns(Integer result_code, String result_string,
      UserDetailInfo user_detail_info, ByteString attach_data) {
    this(result_code, result_string, user_detail_info, attach_data, ByteString.EMPTY);
  }

  public ClientGetUserInfoAns(Integer result_code, String result_string,
      UserDetailInfo user_detail_info, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.user_detail_info = user_detail_info;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.user_detail_info = user_detail_info;
    builder.attach_data = attach_data;
    // Copying the unknown fields lets newBuilder().build() reproduce the message, including tags
    // this class does not know.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientGetUserInfoAns)) return false;
    ClientGetUserInfoAns o = (ClientGetUserInfoAns) other;
    // Unknown fields take part in equality, so two answers with equal known fields but different
    // unrecognized bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(user_detail_info, o.user_detail_info)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field inherited from Message, where 0 means not yet computed; a real
    // hash that happens to be 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (user_detail_info != null ? user_detail_info.hashCode() : 0);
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
    if (user_detail_info != null) builder.append(", user_detail_info=").append(user_detail_info);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Each present field adds a leading ", " and replace(0, 2, ...) swaps the first one for the
    // class name; with all fields null the buffer is empty, replace clamps to length 0, and the
    // result is ClientGetUserInfoAns{}.
    return builder.replace(0, 2, "ClientGetUserInfoAns{").append('}').toString();
  }

  private static final class ProtoAdapter_ClientGetUserInfoAns extends ProtoAdapter<ClientGetUserInfoAns> {
    ProtoAdapter_ClientGetUserInfoAns() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientGetUserInfoAns.class);
    }

    @Override
    public int encodedSize(ClientGetUserInfoAns value) {
      // Null fields add nothing. For example, result_code 0 costs 1 key byte + 1 value byte = 2,
      // and 5 bytes of attach_data cost 2 key + 1 length + 5 = 8, plus the raw size of any unknown
      // fields.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.user_detail_info != null ? UserDetailInfo.ADAPTER.encodedSizeWithTag(3, value.user_detail_info) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientGetUserInfoAns value) throws IOException {
      // A non-null field is written even when it equals its default, so result_code 0 still
      // appears on the wire. Known fields go out in tag order and the raw unknown bytes follow
      // them.
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.user_detail_info != null) UserDetailInfo.ADAPTER.encodeWithTag(writer, 3, value.user_detail_info);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientGetUserInfoAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket this message's bytes, and nextTag returns -1 at their
      // end, so data after the message is not consumed.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, including the nested message in case 3,
          // because the setters simply assign.
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.user_detail_info(UserDetailInfo.ADAPTER.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // An unrecognized tag is read with the raw adapter for its wire type and stored, so
            // that encode can reproduce it byte for byte.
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
    public ClientGetUserInfoAns redact(ClientGetUserInfoAns value) {
      Builder builder = value.newBuilder();
      // The nested message is redacted through its own adapter and unknown fields are dropped; the
      // other known fields are copied unchanged.
      if (builder.user_detail_info != null) builder.user_detail_info = UserDetailInfo.ADAPTER.redact(builder.user_detail_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable accumulator whose setters return this for chaining. build() checks nothing, so any
   * field may be left null.
   */
  public static final class Builder extends Message.Builder<ClientGetUserInfoAns, Builder> {
    public Integer result_code;

    public String result_string;

    public UserDetailInfo user_detail_info;

    public ByteString attach_data;

    public Builder() {
    }

    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    /**
     * 错误详细信息
     */
    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    public Builder user_detail_info(UserDetailInfo user_detail_info) {
      this.user_detail_info = user_detail_info;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public ClientGetUserInfoAns build() {
      return new ClientGetUserInfoAns(result_code, result_string, user_detail_info, attach_data, buildUnknownFields());
    }
  }
}
