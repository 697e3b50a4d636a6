/*
 * Defines an immutable protobuf answer message with an unsigned 32-bit result_code under tag 1, a
 * UTF-8 result_string under tag 2 and raw attach_data under tag 32, all optional. Code creates it
 * through the nested Builder or a constructor, and the static ADAPTER serialises it. The adapter's
 * decode collects fields into a fresh Builder and calls build(). encodedSize and encode walk the
 * same three null checks in the same tag order, so the size they report matches what is written.
 * Unrecognised tags found while decoding are kept as unknown fields and written back on encoding.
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

public final class ClientSendMsgReceiveAckToServerAns extends Message<ClientSendMsgReceiveAckToServerAns, ClientSendMsgReceiveAckToServerAns.Builder> {
  /**
   * This adapter is passed to the Message superclass by the constructor, which is how the
   * inherited encode and size methods reach the private adapter class below.
   */
  public static final ProtoAdapter<ClientSendMsgReceiveAckToServerAns> ADAPTER = new ProtoAdapter_ClientSendMsgReceiveAckToServerAns();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are not applied by the constructors or the Builder: a field that is
   * never set remains null and is not written at all.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 1
  )
  public final Integer result_code;

  /**
   * STRING is length-delimited, so "Ab" costs one key byte, one length byte and two UTF-8 bytes,
   * four in total.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public final String result_string;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 32
  )
  public final ByteString attach_data;

  /**
   * Suits answers created locally, which have no unknown fields to keep.
   */
  public ClientSendMsgReceiveAckToServerAns(Integer result_code, String result_string,
      ByteString attach_data) {
    this(result_code, result_string, attach_data, ByteString.EMPTY);
  }

  public ClientSendMsgReceiveAckToServerAns(Integer result_code, String result_string,
      ByteString attach_data, ByteString unknownFields) {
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
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientSendMsgReceiveAckToServerAns)) return false;
    ClientSendMsgReceiveAckToServerAns o = (ClientSendMsgReceiveAckToServerAns) other;
    // Equality requires identical unknown-field bytes as well as equal result_code, result_string
    // and attach_data; a null field equals only another null field.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and zero marks it as not yet computed;
    // fields are folded in with multiplier 37, and a null field contributes 0.
    int result = hashCode;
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
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // replace(0, 2, ...) removes the ", " written before the first present field; if every field
    // is null, replace clamps to the empty buffer and the output is
    // ClientSendMsgReceiveAckToServerAns{}.
    return builder.replace(0, 2, "ClientSendMsgReceiveAckToServerAns{").append('}').toString();
  }

  /**
   * Holds values while an answer is assembled; the setters return this for chaining and accept
   * null to leave a field out.
   */
  public static final class Builder extends Message.Builder<ClientSendMsgReceiveAckToServerAns, Builder> {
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
    public ClientSendMsgReceiveAckToServerAns build() {
      // buildUnknownFields passes any unknown fields collected by decode or copied by newBuilder
      // into the new message.
      return new ClientSendMsgReceiveAckToServerAns(result_code, result_string, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClientSendMsgReceiveAckToServerAns extends ProtoAdapter<ClientSendMsgReceiveAckToServerAns> {
    ProtoAdapter_ClientSendMsgReceiveAckToServerAns() {
      // LENGTH_DELIMITED means this message is length-prefixed whenever it is embedded in another
      // message.
      super(FieldEncoding.LENGTH_DELIMITED, ClientSendMsgReceiveAckToServerAns.class);
    }

    @Override
    public int encodedSize(ClientSendMsgReceiveAckToServerAns value) {
      // Each present field adds its key size plus its value size; for example, result_code 0 and
      // result_string "Ab" give (1+1) + (1+1+2) = 6 bytes, plus attach_data and the unknown-field
      // bytes.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientSendMsgReceiveAckToServerAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Writing the unknown fields last, after tags 1, 2 and 32, keeps data from a newer sender
      // when the answer is forwarded.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientSendMsgReceiveAckToServerAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1 at the end of this message; a repeated singular tag
      // overwrites the earlier value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // peekFieldEncoding gives the wire type of the unrecognised tag so that its raw
            // adapter can consume exactly that field's bytes, keeping the reader aligned for the
            // next tag.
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
    public ClientSendMsgReceiveAckToServerAns redact(ClientSendMsgReceiveAckToServerAns value) {
      // The redacted copy keeps all three known fields, since none is marked redacted, and differs
      // from the input only by dropping unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
