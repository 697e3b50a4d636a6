/*
 * Represents the answer to a request for system background URLs as an immutable Wire protobuf
 * message. It holds a numeric result code, that code's string form, a list of background URLs and
 * opaque attached bytes. Instances come from the constructors or the Builder, and the nested
 * adapter exposed as ADAPTER converts them to and from the protobuf wire format. Decoding feeds
 * each tag into a fresh Builder and finishes with build, so decoded messages pass through the same
 * constructor as hand-built ones. Tags the adapter does not know are kept as unknown fields and
 * written back after the known ones, so they survive a decode and re-encode.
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
import java.util.List;

import okio.ByteString;

public final class ClientGetSystemBackgroundUrlAns extends Message<ClientGetSystemBackgroundUrlAns, ClientGetSystemBackgroundUrlAns.Builder> {
  /**
   * Shared codec that every constructor passes to the Message superclass; callers also use it to
   * encode and decode this type.
   */
  public static final ProtoAdapter<ClientGetSystemBackgroundUrlAns> ADAPTER = new ProtoAdapter_ClientGetSystemBackgroundUrlAns();

  private static final long serialVersionUID = 0L;

  /**
   * Default for callers only; decode does not fill it in, so a result code absent from the input
   * stays null on the decoded message.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 返回码
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result_code;

  /**
   * <p>返回码string格式
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String result_string;

  /**
   * 背景图URL
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> system_background_url;

  /**
   * 附加数据
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  /**
   * Convenience form for a message with no unknown fields; it delegates with an empty ByteString.
   */
  public ClientGetSystemBackgroundUrlAns(Integer result_code, String result_string, List<String> system_background_url, ByteString attach_data) {
    this(result_code, result_string, system_background_url, attach_data, ByteString.EMPTY);
  }

  public ClientGetSystemBackgroundUrlAns(Integer result_code, String result_string, List<String> system_background_url, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    // The URL list is stored through Internal.immutableCopyOf, so later changes to the caller's or
    // builder's list do not reach this message.
    this.system_background_url = Internal.immutableCopyOf("system_background_url", system_background_url);
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    // The builder starts from this message's values; the list goes through Internal.copyOf so the
    // builder gets a mutable list it can add to without touching this immutable one.
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.system_background_url = Internal.copyOf("system_background_url", system_background_url);
    builder.attach_data = attach_data;
    // Unknown fields are carried over so a message rebuilt from this builder still re-encodes
    // them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientGetSystemBackgroundUrlAns)) return false;
    ClientGetSystemBackgroundUrlAns o = (ClientGetSystemBackgroundUrlAns) other;
    // Unknown fields take part in equality, so two messages with identical known fields but
    // different unrecognised tags are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(system_background_url, o.system_background_url)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
    // message whose hash really comes out as 0 is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      // A null list contributes 1 where null scalars contribute 0; each step multiplies the
      // running value by 37 before adding the next field, so field order changes the result.
      result = result * 37 + (system_background_url != null ? system_background_url.hashCode() : 1);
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
    if (system_background_url != null) builder.append(", system_background_url=").append(system_background_url);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Each appended field begins with ", ", and replace(0, 2, ...) swaps the first separator for
    // the class name and brace; with result_code 0 and an empty URL list the output is
    // ClientGetSystemBackgroundUrlAns{result_code=0, system_background_url=[]}.
    return builder.replace(0, 2, "ClientGetSystemBackgroundUrlAns{").append('}').toString();
  }

  private static final class ProtoAdapter_ClientGetSystemBackgroundUrlAns extends ProtoAdapter<ClientGetSystemBackgroundUrlAns> {
    ProtoAdapter_ClientGetSystemBackgroundUrlAns() {
      // LENGTH_DELIMITED because, nested inside another message, this type is written as a
      // length-prefixed block of bytes.
      super(FieldEncoding.LENGTH_DELIMITED, ClientGetSystemBackgroundUrlAns.class);
    }

    @Override
    public int encodedSize(ClientGetSystemBackgroundUrlAns value) {
      // The total must match exactly what encode writes. Null scalars add nothing, and each URL
      // adds its own tagged entry. Tag 32 needs a two-byte key because 32 << 3 | 2 = 258 does not
      // fit in one varint byte. For example, result_code 0 alone costs 2 bytes: one key byte plus
      // one value byte.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.system_background_url)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientGetSystemBackgroundUrlAns value) throws IOException {
      // Fields are written in ascending tag order, followed by the unknown-field bytes as they
      // were kept.
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      // Strings cannot be packed, so each URL is written as its own tag-3 entry.
      if (value.system_background_url != null) ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.system_background_url);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientGetSystemBackgroundUrlAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage brackets this message's bytes and must go back to endMessage
      // once nextTag reports -1.
      long token = reader.beginMessage();
      // A scalar tag seen more than once overwrites the earlier value in the builder, so the last
      // occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-3 entry appends to the builder's list, so URLs keep the order in which they
          // appear on the wire.
          case 3: builder.system_background_url.add(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Unrecognised tags are read raw according to their wire type and stored on the
            // builder, so encode can write them back out later.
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
    public ClientGetSystemBackgroundUrlAns redact(ClientGetSystemBackgroundUrlAns value) {
      // Redaction here drops only unknown fields; the result code, result string, URLs and
      // attached bytes pass through unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ClientGetSystemBackgroundUrlAns, Builder> {
    public Integer result_code;

    public String result_string;

    public List<String> system_background_url;

    public ByteString attach_data;

    public Builder() {
      // The list starts empty and mutable so decode can add to it directly.
      system_background_url = Internal.newMutableList();
    }

    /**
     * 返回码
     */
    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    /**
     * <p>返回码string格式
     */
    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    /**
     * 背景图URL
     */
    public Builder system_background_url(List<String> system_background_url) {
      // Lists with null elements are rejected before being stored; the list itself is kept as
      // given until build hands it to the constructor.
      Internal.checkElementsNotNull(system_background_url);
      this.system_background_url = system_background_url;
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
    public ClientGetSystemBackgroundUrlAns build() {
      // buildUnknownFields supplies the unknown fields gathered during decode or copied in by
      // newBuilder.
      return new ClientGetSystemBackgroundUrlAns(result_code, result_string, system_background_url, attach_data, buildUnknownFields());
    }
  }
}
