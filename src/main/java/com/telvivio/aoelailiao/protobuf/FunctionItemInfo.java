/*
 * Holds two optional uint32 values: a function id under tag 1 and a switch state under tag 2.
 * ADAPTER converts the pair to and from protobuf bytes. No value here has special meaning, so any
 * integer, or null, passes through decoding, copying and encoding unchanged. Absent fields stay
 * null instead of taking the DEFAULT_ constants. Unknown tags are kept and written back, and
 * newBuilder() and build() move all of this between the message and a Builder.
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

public final class FunctionItemInfo extends Message<FunctionItemInfo, FunctionItemInfo.Builder> {
  public static final ProtoAdapter<FunctionItemInfo> ADAPTER = new ProtoAdapter_FunctionItemInfo();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_FUNCTION_ID = 0;

  public static final Integer DEFAULT_FUNCTION_SWITCH_STATE = 0;

  /**
   * * 功能ID
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer function_id;

  /**
   * * 功能开关状态
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer function_switch_state;

  public FunctionItemInfo(Integer function_id, Integer function_switch_state) {
    this(function_id, function_switch_state, ByteString.EMPTY);
  }

  public FunctionItemInfo(Integer function_id, Integer function_switch_state, ByteString unknownFields) {
    // The four-argument form lets build() and decoding carry unknown tags into the message.
    super(ADAPTER, unknownFields);
    this.function_id = function_id;
    this.function_switch_state = function_switch_state;
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.function_id = function_id;
    builder.function_switch_state = function_switch_state;
    // Copying the unknown bytes keeps newBuilder().build() equal to the original.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FunctionItemInfo)) return false;
    FunctionItemInfo o = (FunctionItemInfo) other;
    // Unknown fields count toward equality as well as the two ids.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(function_id, o.function_id)
        && Internal.equals(function_switch_state, o.function_switch_state);
  }

  @Override
  public int hashCode() {
    // The hash is cached after the first call, and a result of 0 is recomputed on every call. As a
    // worked example, with unknown-field hash u, function_id=5 and function_switch_state=1, the
    // hash is (u*37+5)*37+1, which equals u*1369+186.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (function_id != null ? function_id.hashCode() : 0);
      result = result * 37 + (function_switch_state != null ? function_switch_state.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (function_id != null) builder.append(", function_id=").append(function_id);
    if (function_switch_state != null) builder.append(", function_switch_state=").append(function_switch_state);
    // The first ", " is replaced by the class prefix. For example, 5 and 1 print as
    // FunctionItemInfo{function_id=5, function_switch_state=1}, and an all-null message prints as
    // FunctionItemInfo{}.
    return builder.replace(0, 2, "FunctionItemInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FunctionItemInfo, Builder> {
    public Integer function_id;

    public Integer function_switch_state;

    public Builder() {
    }

    /**
     * * 功能ID
     */
    public Builder function_id(Integer function_id) {
      this.function_id = function_id;
      return this;
    }

    /**
     * * 功能开关状态
     */
    public Builder function_switch_state(Integer function_switch_state) {
      this.function_switch_state = function_switch_state;
      return this;
    }

    @Override
    public FunctionItemInfo build() {
      // Neither field is required, so build() succeeds with either one or both left null.
      return new FunctionItemInfo(function_id, function_switch_state, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FunctionItemInfo extends ProtoAdapter<FunctionItemInfo> {
    ProtoAdapter_FunctionItemInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, FunctionItemInfo.class);
    }

    @Override
    public int encodedSize(FunctionItemInfo value) {
      // This skips the same null fields as encode(), so that a parent's length prefix matches the
      // bytes written.
      return (value.function_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.function_id) : 0)
          + (value.function_switch_state != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.function_switch_state) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FunctionItemInfo value) throws IOException {
      if (value.function_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.function_id);
      // The fields are written in tag order, and the unknown bytes follow them.
      if (value.function_switch_state != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.function_switch_state);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FunctionItemInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Decoding ends when nextTag() returns -1. If the same tag appears again, the later value
      // overwrites the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.function_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.function_switch_state(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // An unknown tag is read with the raw adapter for its wire type and kept for
            // re-encoding.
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
    public FunctionItemInfo redact(FunctionItemInfo value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are removed, and both integers survive redaction.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
