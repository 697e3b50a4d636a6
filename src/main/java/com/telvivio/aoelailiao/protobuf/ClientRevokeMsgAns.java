/*
 * Defines an immutable answer message made of a result code, a result string and an opaque
 * attach_data byte string, with its Wire builder and codec. Messages come from the Builder or from
 * ADAPTER.decode. The adapter writes them back as tags 1, 2 and 32 followed by any unknown fields
 * kept from decoding. Null stands for an absent field throughout: it is skipped when encoding or
 * printing, and hashes as 0.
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

public final class ClientRevokeMsgAns extends Message<ClientRevokeMsgAns, ClientRevokeMsgAns.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<ClientRevokeMsgAns> ADAPTER = new ProtoAdapter_ClientRevokeMsgAns();

  /**
   * These defaults are not filled in by decode; an absent result_code stays null, not 0.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  /**
   * An absent attach_data decodes to null, which is a different value from this empty default
   * under equals.
   */
  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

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

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public ClientRevokeMsgAns(Integer result_code, String result_string, ByteString attach_data) {
    // Passes empty unknown fields, so this constructor builds a message that encodes only the
    // three known fields.
    this(result_code, result_string, attach_data, ByteString.EMPTY);
  }

  public ClientRevokeMsgAns(Integer result_code, String result_string, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.attach_data = attach_data;
    // Carries the unknown fields over as well, so rebuilding gives a message that still encodes
    // them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientRevokeMsgAns)) return false;
    ClientRevokeMsgAns o = (ClientRevokeMsgAns) other;
    // Internal.equals treats two nulls as equal. Unknown fields take part in the comparison, so
    // extra unrecognised bytes make otherwise identical answers unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The result is cached on first use. Because 0 doubles as "not computed", a hash of exactly 0
    // is recalculated each time.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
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
    // ByteString's own toString is used here, so the raw bytes are summarised rather than printed
    // as text.
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Every appended part begins with ", ", and replace(0, 2, ...) turns that into the prefix. For
    // example, result_code=3 gives ClientRevokeMsgAns{result_code=3}, and all-null fields give
    // ClientRevokeMsgAns{}.
    return builder.replace(0, 2, "ClientRevokeMsgAns{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ClientRevokeMsgAns, Builder> {
    public Integer result_code;

    public String result_string;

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

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public ClientRevokeMsgAns build() {
      // buildUnknownFields collects whatever addUnknownField or addUnknownFields stored on this
      // builder.
      return new ClientRevokeMsgAns(result_code, result_string, attach_data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClientRevokeMsgAns extends ProtoAdapter<ClientRevokeMsgAns> {
    ProtoAdapter_ClientRevokeMsgAns() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientRevokeMsgAns.class);
    }

    @Override
    public int encodedSize(ClientRevokeMsgAns value) {
      // This has to agree with encode. Tag 1 as a varint and tag 2 as a string each need a
      // one-byte key (8 and 18), while tag 32 needs two bytes, since (32<<3)|2 = 258. A 4-byte
      // attach_data therefore costs 2+1+4 = 7 bytes.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientRevokeMsgAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields are written after the known ones, in the order they were captured.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientRevokeMsgAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop stops when nextTag returns -1 at the message end. Tags may arrive in any order,
      // and a repeated tag overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Any other tag is decoded by its wire type and stored, so it is re-emitted on encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must pair with beginMessage via the token, or the reader's nesting state is left open.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ClientRevokeMsgAns redact(ClientRevokeMsgAns value) {
      Builder builder = value.newBuilder();
      // Keeps all three known fields, since none is marked redacted, and strips only the unknown
      // fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
