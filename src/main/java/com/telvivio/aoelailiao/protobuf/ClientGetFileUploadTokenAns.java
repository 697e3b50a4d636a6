/*
 * Holds the answer to a file upload token request as an immutable Wire protobuf message with seven
 * optional fields, each a nullable Integer, String or ByteString, plus any unknown fields read
 * from the wire. ADAPTER turns bytes into a message by setting each decoded tag on a Builder and
 * calling build. It turns a message into bytes by writing every non-null field with its tag,
 * followed by the saved unknown bytes. A message is changed only through newBuilder, setters and
 * build, which yields a new instance.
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

public final class ClientGetFileUploadTokenAns extends Message<ClientGetFileUploadTokenAns, ClientGetFileUploadTokenAns.Builder> {
  public static final ProtoAdapter<ClientGetFileUploadTokenAns> ADAPTER = new ProtoAdapter_ClientGetFileUploadTokenAns();

  private static final long serialVersionUID = 0L;

  /**
   * Decode never fills in these DEFAULT_ values: a tag missing from the input leaves its field
   * null, so code wanting proto-style zero values must substitute these constants itself.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final Integer DEFAULT_FILE_HAVE_EXIST = 0;

  public static final String DEFAULT_FILE_EXIST_URL = "";

  public static final Integer DEFAULT_FILE_SDK_TYPE = 0;

  public static final String DEFAULT_FILE_UPLOAD_TOKE = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * Carried as a protobuf uint32 in a Java Integer, so a wire value above 2147483647 reads back as
   * a negative Integer.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result_code;

  /**
   * 返回结果描述
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String result_string;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer file_have_exist;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String file_exist_url;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer file_sdk_type;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String file_upload_toke;

  /**
   * Tag 32 is above 15, so its key (32 << 3 | 2 = 258) needs a two-byte varint, unlike the
   * one-byte keys of tags 1 to 6.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  /**
   * Builds a message with no unknown fields; any argument may be null, meaning that field is
   * absent and is left out of encoding, sizing and toString.
   */
  public ClientGetFileUploadTokenAns(Integer result_code, String result_string, Integer file_have_exist, String file_exist_url, Integer file_sdk_type, String file_upload_toke, ByteString attach_data) {
    this(result_code, result_string, file_have_exist, file_exist_url, file_sdk_type, file_upload_toke, attach_data, ByteString.EMPTY);
  }

  public ClientGetFileUploadTokenAns(Integer result_code, String result_string, Integer file_have_exist, String file_exist_url, Integer file_sdk_type, String file_upload_toke, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.file_have_exist = file_have_exist;
    this.file_exist_url = file_exist_url;
    this.file_sdk_type = file_sdk_type;
    this.file_upload_toke = file_upload_toke;
    this.attach_data = attach_data;
  }

  /**
   * Copies the field references and unknown fields into a fresh Builder; setters change only the
   * builder, so this message stays as it is and build returns a new one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.file_have_exist = file_have_exist;
    builder.file_exist_url = file_exist_url;
    builder.file_sdk_type = file_sdk_type;
    builder.file_upload_toke = file_upload_toke;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown fields are compared too, so two messages with identical known fields differ if one was
   * decoded from input carrying an extra tag; each comparison treats null as equal only to null.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientGetFileUploadTokenAns)) return false;
    ClientGetFileUploadTokenAns o = (ClientGetFileUploadTokenAns) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(file_have_exist, o.file_have_exist)
        && Internal.equals(file_exist_url, o.file_exist_url)
        && Internal.equals(file_sdk_type, o.file_sdk_type)
        && Internal.equals(file_upload_toke, o.file_upload_toke)
        && Internal.equals(attach_data, o.attach_data);
  }

  /**
   * Caches the result in the inherited hashCode field, with 0 meaning not yet computed, so a
   * message whose hash really is 0 is recomputed on each call. Each step is result * 37 + field
   * hash and a null field adds 0, so a null result_code and a result_code of 0 hash alike while
   * equals still tells them apart.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (file_have_exist != null ? file_have_exist.hashCode() : 0);
      result = result * 37 + (file_exist_url != null ? file_exist_url.hashCode() : 0);
      result = result * 37 + (file_sdk_type != null ? file_sdk_type.hashCode() : 0);
      result = result * 37 + (file_upload_toke != null ? file_upload_toke.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Each present field appends a leading comma and space, and replace(0, 2, ...) swaps the first
   * of these for the class name and brace: with only result_code = 0 set, ", result_code=0"
   * becomes ClientGetFileUploadTokenAns{result_code=0}. With every field null the result is
   * ClientGetFileUploadTokenAns{}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result_code != null) builder.append(", result_code=").append(result_code);
    if (result_string != null) builder.append(", result_string=").append(result_string);
    if (file_have_exist != null) builder.append(", file_have_exist=").append(file_have_exist);
    if (file_exist_url != null) builder.append(", file_exist_url=").append(file_exist_url);
    if (file_sdk_type != null) builder.append(", file_sdk_type=").append(file_sdk_type);
    if (file_upload_toke != null) builder.append(", file_upload_toke=").append(file_upload_toke);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    return builder.replace(0, 2, "ClientGetFileUploadTokenAns{").append('}').toString();
  }

  /**
   * Mutable holder whose public fields can be set directly or through the chained setters before
   * build.
   */
  public static final class Builder extends Message.Builder<ClientGetFileUploadTokenAns, Builder> {
    public Integer result_code;

    public String result_string;

    public Integer file_have_exist;

    public String file_exist_url;

    public Integer file_sdk_type;

    public String file_upload_toke;

    public ByteString attach_data;

    public Builder() {
    }

    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    /**
     * 返回结果描述
     */
    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    public Builder file_have_exist(Integer file_have_exist) {
      this.file_have_exist = file_have_exist;
      return this;
    }

    public Builder file_exist_url(String file_exist_url) {
      this.file_exist_url = file_exist_url;
      return this;
    }

    public Builder file_sdk_type(Integer file_sdk_type) {
      this.file_sdk_type = file_sdk_type;
      return this;
    }

    public Builder file_upload_toke(String file_upload_toke) {
      this.file_upload_toke = file_upload_toke;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public ClientGetFileUploadTokenAns build() {
      return new ClientGetFileUploadTokenAns(result_code, result_string, file_have_exist, file_exist_url, file_sdk_type, file_upload_toke, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClientGetFileUploadTokenAns extends ProtoAdapter<ClientGetFileUploadTokenAns> {
    ProtoAdapter_ClientGetFileUploadTokenAns() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientGetFileUploadTokenAns.class);
    }

    /**
     * Must count exactly the bytes encode writes: each non-null field costs its tag key plus its
     * value, and unknown fields add their raw length because encode copies them verbatim.
     */
    @Override
    public int encodedSize(ClientGetFileUploadTokenAns value) {
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.file_have_exist != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.file_have_exist) : 0)
          + (value.file_exist_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.file_exist_url) : 0)
          + (value.file_sdk_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.file_sdk_type) : 0)
          + (value.file_upload_toke != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.file_upload_toke) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientGetFileUploadTokenAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.file_have_exist != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.file_have_exist);
      if (value.file_exist_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.file_exist_url);
      if (value.file_sdk_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.file_sdk_type);
      if (value.file_upload_toke != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.file_upload_toke);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields go last, after the known tags, so a message that is decoded and then
      // re-encoded keeps tags this class does not know.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientGetFileUploadTokenAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is handed back to endMessage to close this message's bounds;
      // nextTag returns -1 once those bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each setter overwrites, so if a tag appears twice in the input the later value wins.
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.file_have_exist(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.file_exist_url(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.file_sdk_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 6: builder.file_upload_toke(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          // Any other tag is read with the raw adapter for its wire type and kept as an unknown
          // field instead of failing, which is what lets encode write it back out.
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
     * Only unknown fields are removed; none of the seven known fields is marked for redaction, so
     * file_exist_url and file_upload_toke come through unchanged.
     */
    @Override
    public ClientGetFileUploadTokenAns redact(ClientGetFileUploadTokenAns value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
