/*
 * Holds a reply message carrying an unsigned result code, a result text, a sign string and an
 * optional attach_data byte string, and converts it to and from protobuf wire format via the Wire
 * library. The message is immutable. newBuilder copies every field plus the unknown fields into a
 * mutable Builder, and build creates a fresh message from it. The shared ADAPTER sizes, encodes
 * and decodes the fields in tag order 1, 2, 3, 32. It keeps unrecognized tags while decoding and
 * appends them after the known fields when encoding.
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

public final class ClientGetTencentVideoSignAns extends Message<ClientGetTencentVideoSignAns, ClientGetTencentVideoSignAns.Builder> {
  public static final ProtoAdapter<ClientGetTencentVideoSignAns> ADAPTER = new ProtoAdapter_ClientGetTencentVideoSignAns();

  private static final long serialVersionUID = 0L;

  /**
   * None of the DEFAULT_ constants is used by the constructors, build or decode. Unset fields stay
   * null and are omitted from the encoded bytes rather than written as 0 or an empty string.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final String DEFAULT_TENCENT_VIDEO_SIGN = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * UINT32 is carried in a signed Integer, so a wire value above 2147483647 shows up here as a
   * negative number.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result_code;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String result_string;

  /**
   * tencent video sign
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String tencent_video_sign;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public ClientGetTencentVideoSignAns(Integer result_code, String result_string,
      String tencent_video_sign, ByteString attach_data) {
    this(result_code, result_string, tencent_video_sign, attach_data, ByteString.EMPTY);
  }

  /**
   * Any of the four field arguments may be null, which marks that field as absent.
   */
  public ClientGetTencentVideoSignAns(Integer result_code, String result_string,
      String tencent_video_sign, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.tencent_video_sign = tencent_video_sign;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.tencent_video_sign = tencent_video_sign;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientGetTencentVideoSignAns)) return false;
    ClientGetTencentVideoSignAns o = (ClientGetTencentVideoSignAns) other;
    // Internal.equals treats two nulls as equal, so messages with the same absent fields compare
    // equal. Unknown fields take part too, so two messages that differ only in unrecognized tags
    // are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(tencent_video_sign, o.tencent_video_sign)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Folds the fields in declaration order with multiplier 37, with 0 for each null. The result
      // is cached in the inherited hashCode field, where 0 means not yet computed.
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (tencent_video_sign != null ? tencent_video_sign.hashCode() : 0);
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
    if (tencent_video_sign != null) builder.append(", tencent_video_sign=").append(tencent_video_sign);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Strips the first ", " and prefixes the class name. Example: with only result_code 5 set, ",
    // result_code=5" becomes ClientGetTencentVideoSignAns{result_code=5}.
    return builder.replace(0, 2, "ClientGetTencentVideoSignAns{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ClientGetTencentVideoSignAns, Builder> {
    public Integer result_code;

    public String result_string;

    public String tencent_video_sign;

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

    /**
     * tencent video sign
     */
    public Builder tencent_video_sign(String tencent_video_sign) {
      this.tencent_video_sign = tencent_video_sign;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public ClientGetTencentVideoSignAns build() {
      return new ClientGetTencentVideoSignAns(result_code, result_string, tencent_video_sign, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClientGetTencentVideoSignAns extends ProtoAdapter<ClientGetTencentVideoSignAns> {
    ProtoAdapter_ClientGetTencentVideoSignAns() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientGetTencentVideoSignAns.class);
    }

    @Override
    public int encodedSize(ClientGetTencentVideoSignAns value) {
      // Must match the bytes encode writes. Example: result_code 300 costs 1 key byte plus 2
      // varint bytes. result_string "ok" costs 1 key byte, 1 length byte and 2 data bytes.
      // Together they give 7 before the remaining fields.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.tencent_video_sign != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.tencent_video_sign) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientGetTencentVideoSignAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.tencent_video_sign != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.tencent_video_sign);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields are written raw after all known ones, so a decode and encode round trip
      // keeps them but places them after the known tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientGetTencentVideoSignAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Fields may arrive in any order, and a tag seen twice keeps its last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A field missing from the input stays null in the built message instead of taking its
          // DEFAULT_ value.
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.tencent_video_sign(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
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
    public ClientGetTencentVideoSignAns redact(ClientGetTencentVideoSignAns value) {
      Builder builder = value.newBuilder();
      // Clears only the unknown fields. The four known fields, including the sign string, are
      // copied as they are.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
