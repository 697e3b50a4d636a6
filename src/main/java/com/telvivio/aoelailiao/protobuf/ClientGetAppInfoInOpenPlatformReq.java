/*
 * Immutable request message holding an app_id string (field 1) and an opaque byte payload under
 * field number 32, plus any unknown fields met while decoding. The Builder collects values and
 * build() freezes them. The nested adapter, published as ADAPTER, sizes, writes and reads the wire
 * form. It skips null fields and writes retained unknown fields after the known ones, so
 * unrecognized data survives a round trip.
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

public final class ClientGetAppInfoInOpenPlatformReq extends Message<ClientGetAppInfoInOpenPlatformReq, ClientGetAppInfoInOpenPlatformReq.Builder> {
  public static final ProtoAdapter<ClientGetAppInfoInOpenPlatformReq> ADAPTER = new ProtoAdapter_ClientGetAppInfoInOpenPlatformReq();

  private static final long serialVersionUID = 0L;

  /**
   * The shown code never applies these defaults; an absent field stays null.
   */
  public static final String DEFAULT_APP_ID = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String app_id;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  /**
   * Convenience constructor for a request with no unknown fields.
   */
  public ClientGetAppInfoInOpenPlatformReq(String app_id, ByteString attach_data) {
    this(app_id, attach_data, ByteString.EMPTY);
  }

  public ClientGetAppInfoInOpenPlatformReq(String app_id, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.app_id = app_id;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.app_id = app_id;
    builder.attach_data = attach_data;
    // Carries the unknown fields over, so editing one field through the builder keeps unrecognized
    // data.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientGetAppInfoInOpenPlatformReq)) return false;
    ClientGetAppInfoInOpenPlatformReq o = (ClientGetAppInfoInOpenPlatformReq) other;
    // Unknown fields take part in equality, so identical app_id and payload are not enough for two
    // requests to be equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(app_id, o.app_id)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The cached value uses 0 as "not computed"; a true hash of 0 is simply recomputed on each
    // call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (app_id != null ? app_id.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Absent fields are omitted. The replace below strips the first ", " and still works on an
    // empty buffer, producing the class name followed by "{}".
    if (app_id != null) builder.append(", app_id=").append(app_id);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    return builder.replace(0, 2, "ClientGetAppInfoInOpenPlatformReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ClientGetAppInfoInOpenPlatformReq, Builder> {
    public String app_id;

    public ByteString attach_data;

    public Builder() {
    }

    public Builder app_id(String app_id) {
      this.app_id = app_id;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public ClientGetAppInfoInOpenPlatformReq build() {
      return new ClientGetAppInfoInOpenPlatformReq(app_id, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClientGetAppInfoInOpenPlatformReq extends ProtoAdapter<ClientGetAppInfoInOpenPlatformReq> {
    ProtoAdapter_ClientGetAppInfoInOpenPlatformReq() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientGetAppInfoInOpenPlatformReq.class);
    }

    @Override
    public int encodedSize(ClientGetAppInfoInOpenPlatformReq value) {
      // Only null is skipped. For example, app_id "abc" costs 1 key byte, 1 length byte and 3 data
      // bytes, 5 in total. An empty attach_data still costs 3 bytes: a two-byte key for field 32
      // and a zero length byte.
      return (value.app_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_id) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientGetAppInfoInOpenPlatformReq value) throws IOException {
      if (value.app_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_id);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields are appended last, exactly as stored.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientGetAppInfoInOpenPlatformReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token must be handed to endMessage once the loop finishes, so the reader closes this
      // message's bounds.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.app_id(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Unknown tags are decoded raw by wire type and kept on the builder rather than
            // discarded.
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
    public ClientGetAppInfoInOpenPlatformReq redact(ClientGetAppInfoInOpenPlatformReq value) {
      // Redaction keeps app_id and attach_data and removes only unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
