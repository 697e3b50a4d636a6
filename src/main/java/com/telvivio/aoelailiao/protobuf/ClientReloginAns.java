/*
 * Holds the answer to a relogin request, a result code and a result string, as an immutable Wire
 * protobuf message with no nested messages. Instances come from the constructors or the Builder,
 * and ADAPTER converts them to and from bytes. Unrecognized tags are kept as unknownFields and
 * written back after the known fields, so a decode and re-encode round trip keeps them.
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

public final class ClientReloginAns extends Message<ClientReloginAns, ClientReloginAns.Builder> {
  public static final ProtoAdapter<ClientReloginAns> ADAPTER = new ProtoAdapter_ClientReloginAns();

  private static final long serialVersionUID = 0L;

  /**
   * These constants are not applied automatically: a field missing from the input stays null after
   * decode.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  /**
   * UINT32 is held in a Java int, so codes above 2147483647 surface as negative values.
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
   * Convenience form that starts the message with no unknown fields.
   */
  public ClientReloginAns(Integer result_code, String result_string) {
    this(result_code, result_string, ByteString.EMPTY);
  }

  public ClientReloginAns(Integer result_code, String result_string, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    // The unknown fields are copied so that a builder round trip does not lose them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientReloginAns)) return false;
    ClientReloginAns o = (ClientReloginAns) other;
    // Equality also compares the unknown fields, so answers differing only in unrecognized bytes
    // are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result with 0 meaning unset; a computed hash of
    // exactly 0 is therefore recomputed each time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result_code != null) builder.append(", result_code=").append(result_code);
    if (result_string != null) builder.append(", result_string=").append(result_string);
    // Each present field adds a leading ", " that replace(0, 2, ...) turns into the class name.
    // For example, code 0 and string "ok" give ClientReloginAns{result_code=0, result_string=ok}.
    return builder.replace(0, 2, "ClientReloginAns{").append('}').toString();
  }

  private static final class ProtoAdapter_ClientReloginAns extends ProtoAdapter<ClientReloginAns> {
    ProtoAdapter_ClientReloginAns() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientReloginAns.class);
    }

    @Override
    public int encodedSize(ClientReloginAns value) {
      // Null fields add 0. For example, result_code 0 costs 2 bytes (key + value), and
      // result_string "ok" costs 1 key + 1 length + 2 = 4.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientReloginAns value) throws IOException {
      // A non-null field is emitted even when it equals its default, and the unknown bytes follow
      // the known fields.
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientReloginAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage confine reading to this message's bytes; nextTag returns -1
      // once they are exhausted.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears more than once, the later value replaces the earlier one.
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // An unrecognized tag is read with the raw adapter for its wire type and stored, so
            // encode can write it back.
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
    public ClientReloginAns redact(ClientReloginAns value) {
      // Neither field is marked for redaction, so the copy keeps both and only drops unknown
      // fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Setters return this for chaining, and build() performs no checks, so either field may be left
   * null.
   */
  public static final class Builder extends Message.Builder<ClientReloginAns, Builder> {
    public Integer result_code;

    public String result_string;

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

    @Override
    public ClientReloginAns build() {
      return new ClientReloginAns(result_code, result_string, buildUnknownFields());
    }
  }
}
