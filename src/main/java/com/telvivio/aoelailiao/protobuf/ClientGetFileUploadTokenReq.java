/*
 * Holds a request for a file upload token as an immutable Wire protobuf message with three
 * optional fields, plus any unknown fields read from the wire. ADAPTER decodes by setting each
 * recognized tag on a Builder and calling build. It encodes by writing each non-null field in tag
 * order, then the saved unknown bytes.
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

public final class ClientGetFileUploadTokenReq extends Message<ClientGetFileUploadTokenReq, ClientGetFileUploadTokenReq.Builder> {
  public static final ProtoAdapter<ClientGetFileUploadTokenReq> ADAPTER = new ProtoAdapter_ClientGetFileUploadTokenReq();

  private static final long serialVersionUID = 0L;

  /**
   * Decode does not apply these constants; an absent tag leaves its field null.
   */
  public static final Integer DEFAULT_FILE_SDK_TYPE = 0;

  public static final String DEFAULT_FILE_ETAG = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * Sent as uint32, so values from 2147483648 up decode as negative Integers.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer file_sdk_type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String file_etag;

  /**
   * Tag 32 needs a two-byte key on the wire, while tags 1 and 2 need one byte each.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  /**
   * Starts with no unknown fields; null arguments mark absent fields that encode skips.
   */
  public ClientGetFileUploadTokenReq(Integer file_sdk_type, String file_etag, ByteString attach_data) {
    this(file_sdk_type, file_etag, attach_data, ByteString.EMPTY);
  }

  public ClientGetFileUploadTokenReq(Integer file_sdk_type, String file_etag, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.file_sdk_type = file_sdk_type;
    this.file_etag = file_etag;
    this.attach_data = attach_data;
  }

  /**
   * The Builder gets the same references and unknown fields, so setters followed by build yield a
   * new message and leave this one unchanged.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.file_sdk_type = file_sdk_type;
    builder.file_etag = file_etag;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown fields take part, so a message decoded from input with an extra tag is unequal to one
   * built with the same three fields.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientGetFileUploadTokenReq)) return false;
    ClientGetFileUploadTokenReq o = (ClientGetFileUploadTokenReq) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(file_sdk_type, o.file_sdk_type)
        && Internal.equals(file_etag, o.file_etag)
        && Internal.equals(attach_data, o.attach_data);
  }

  /**
   * Cached in the inherited hashCode field, with 0 meaning not yet computed; a null field adds 0
   * at its result * 37 + hash step.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (file_sdk_type != null ? file_sdk_type.hashCode() : 0);
      result = result * 37 + (file_etag != null ? file_etag.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * The first ", " is replaced by the class name and brace, so file_etag = "abc" alone prints
   * ClientGetFileUploadTokenReq{file_etag=abc}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (file_sdk_type != null) builder.append(", file_sdk_type=").append(file_sdk_type);
    if (file_etag != null) builder.append(", file_etag=").append(file_etag);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    return builder.replace(0, 2, "ClientGetFileUploadTokenReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ClientGetFileUploadTokenReq, Builder> {
    public Integer file_sdk_type;

    public String file_etag;

    public ByteString attach_data;

    public Builder() {
    }

    public Builder file_sdk_type(Integer file_sdk_type) {
      this.file_sdk_type = file_sdk_type;
      return this;
    }

    public Builder file_etag(String file_etag) {
      this.file_etag = file_etag;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public ClientGetFileUploadTokenReq build() {
      return new ClientGetFileUploadTokenReq(file_sdk_type, file_etag, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClientGetFileUploadTokenReq extends ProtoAdapter<ClientGetFileUploadTokenReq> {
    ProtoAdapter_ClientGetFileUploadTokenReq() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientGetFileUploadTokenReq.class);
    }

    /**
     * Example: file_sdk_type = 1 with the other fields null and no unknown fields costs a one-byte
     * key plus a one-byte varint, 2 bytes in all, matching what encode writes.
     */
    @Override
    public int encodedSize(ClientGetFileUploadTokenReq value) {
      return (value.file_sdk_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.file_sdk_type) : 0)
          + (value.file_etag != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.file_etag) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientGetFileUploadTokenReq value) throws IOException {
      if (value.file_sdk_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.file_sdk_type);
      if (value.file_etag != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.file_etag);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields follow the known ones, so unrecognized tags survive a decode and re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientGetFileUploadTokenReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token must go back to endMessage to close the message's bounds; nextTag gives -1 when
      // they are reached.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, so the last one in the input wins.
          case 1: builder.file_sdk_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.file_etag(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          // Unrecognized tags are decoded by wire type and kept on the builder instead of being
          // dropped.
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

    /**
     * Strips only unknown fields; file_sdk_type, file_etag and attach_data are kept as they are.
     */
    @Override
    public ClientGetFileUploadTokenReq redact(ClientGetFileUploadTokenReq value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
