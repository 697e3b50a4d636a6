/*
 * Immutable protobuf message with four optional string fields numbered 1 to 4, plus any
 * unrecognized fields kept as raw bytes. The Builder collects values and build() creates the
 * instance. The nested adapter, published as ADAPTER, converts between instances and wire bytes:
 * it writes only non-null fields and writes unknown fields back out, so they survive a decode
 * followed by a re-encode. newBuilder() copies an instance back into a Builder, and redact() uses
 * that copy to drop the unknown fields.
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

public final class AuthInfo extends Message<AuthInfo, AuthInfo.Builder> {
  /**
   * Shared codec instance; it is handed to the superclass constructor, so every instance encodes
   * through it.
   */
  public static final ProtoAdapter<AuthInfo> ADAPTER = new ProtoAdapter_AuthInfo();

  private static final long serialVersionUID = 0L;

  /**
   * The shown code never applies these defaults: an absent field stays null and does not become
   * this empty string.
   */
  public static final String DEFAULT_APP_ID = "";

  public static final String DEFAULT_SCOPE = "";

  public static final String DEFAULT_STATE = "";

  public static final String DEFAULT_CODE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String app_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String scope;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String state;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String code;

  /**
   * Convenience constructor for messages that carry no unknown fields.
   */
  public AuthInfo(String app_id, String scope, String state, String code) {
    this(app_id, scope, state, code, ByteString.EMPTY);
  }

  public AuthInfo(String app_id, String scope, String state, String code, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.app_id = app_id;
    this.scope = scope;
    this.state = state;
    this.code = code;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.app_id = app_id;
    builder.scope = scope;
    builder.state = state;
    builder.code = code;
    // Unknown fields are copied as well, so a message rebuilt from this builder still carries
    // them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AuthInfo)) return false;
    AuthInfo o = (AuthInfo) other;
    // Unknown fields count toward equality, so two messages with the same four strings but
    // different unrecognized data are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(app_id, o.app_id)
        && Internal.equals(scope, o.scope)
        && Internal.equals(state, o.state)
        && Internal.equals(code, o.code);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with zero meaning "not computed yet", so
    // a message whose hash really is 0 is recomputed on every call. Fields are folded in with
    // multiplier 37, and a null field counts as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (app_id != null ? app_id.hashCode() : 0);
      result = result * 37 + (scope != null ? scope.hashCode() : 0);
      result = result * 37 + (state != null ? state.hashCode() : 0);
      result = result * 37 + (code != null ? code.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is prefixed with ", ". The replace below swaps those first two characters
    // for the class name and brace. If every field is null the buffer is empty, replace clamps its
    // end to length 0, and the result is "AuthInfo{}".
    if (app_id != null) builder.append(", app_id=").append(app_id);
    if (scope != null) builder.append(", scope=").append(scope);
    if (state != null) builder.append(", state=").append(state);
    if (code != null) builder.append(", code=").append(code);
    return builder.replace(0, 2, "AuthInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AuthInfo, Builder> {
    public String app_id;

    public String scope;

    public String state;

    public String code;

    public Builder() {
    }

    public Builder app_id(String app_id) {
      this.app_id = app_id;
      return this;
    }

    public Builder scope(String scope) {
      this.scope = scope;
      return this;
    }

    public Builder state(String state) {
      this.state = state;
      return this;
    }

    public Builder code(String code) {
      this.code = code;
      return this;
    }

    @Override
    public AuthInfo build() {
      // Any mix of nulls is accepted; no field is required.
      return new AuthInfo(app_id, scope, state, code, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AuthInfo extends ProtoAdapter<AuthInfo> {
    ProtoAdapter_AuthInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, AuthInfo.class);
    }

    @Override
    public int encodedSize(AuthInfo value) {
      // This sum must match exactly what encode writes. For example, app_id "ab" costs one key
      // byte, one length byte and two data bytes, four in total, while a null field costs nothing.
      return (value.app_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_id) : 0)
          + (value.scope != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.scope) : 0)
          + (value.state != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.state) : 0)
          + (value.code != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.code) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AuthInfo value) throws IOException {
      if (value.app_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_id);
      if (value.scope != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.scope);
      if (value.state != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.state);
      if (value.code != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.code);
      // Unknown fields go after the known ones, in their stored raw form.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AuthInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token returned here must be passed to endMessage so the reader can close this
      // message's bounds.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. If a tag repeats, the later value replaces
      // the earlier one because each setter overwrites.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.app_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.scope(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.state(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.code(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // An unrecognized tag is read with the raw adapter for its wire type and stored, so
            // encode can write it back unchanged.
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
    public AuthInfo redact(AuthInfo value) {
      // Redaction here only strips unknown fields; all four strings are kept as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
