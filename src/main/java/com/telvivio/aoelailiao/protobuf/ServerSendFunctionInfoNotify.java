/*
 * Defines an immutable protobuf message, built on the Wire runtime, that carries a list of
 * FunctionItemInfo entries at tag 1 and an optional byte payload at tag 32. The constructors and
 * Builder create instances; the nested adapter encodes them and decodes them by collecting each
 * occurrence of tag 1 into the Builder's list. The message stores an immutable copy of the list,
 * while newBuilder hands out a mutable copy, so editing a Builder never changes an existing
 * message. Unknown fields read during decoding are kept and are written back after the known
 * fields.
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

public final class ServerSendFunctionInfoNotify extends Message<ServerSendFunctionInfoNotify, ServerSendFunctionInfoNotify.Builder> {
  public static final ProtoAdapter<ServerSendFunctionInfoNotify> ADAPTER = new ProtoAdapter_ServerSendFunctionInfoNotify();

  private static final long serialVersionUID = 0L;

  /**
   * An absent attach_data stays null: neither the constructors nor the Builder substitute this
   * value.
   */
  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  @WireField(
      tag = 1,
      adapter = "com.telvivio.aoelailiao.protobuf.FunctionItemInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<FunctionItemInfo> function_item_infos;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public ServerSendFunctionInfoNotify(List<FunctionItemInfo> function_item_infos, ByteString attach_data) {
    this(function_item_infos, attach_data, ByteString.EMPTY);
  }

  public ServerSendFunctionInfoNotify(List<FunctionItemInfo> function_item_infos, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Wire's Internal.immutableCopyOf copies the list into a read-only one, so a caller changing
    // the list it passed in does not affect this message.
    this.function_item_infos = Internal.immutableCopyOf("function_item_infos", function_item_infos);
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The copy must be mutable, because the Builder and redact add to or replace elements in this
    // list in place.
    builder.function_item_infos = Internal.copyOf("function_item_infos", function_item_infos);
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ServerSendFunctionInfoNotify)) return false;
    ServerSendFunctionInfoNotify o = (ServerSendFunctionInfoNotify) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(function_item_infos, o.function_item_infos)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The cached hashCode treats 0 as "not computed", so a real hash of 0 is recomputed each time
    // with the same result.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (function_item_infos != null ? function_item_infos.hashCode() : 1);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (function_item_infos != null) builder.append(", function_item_infos=").append(function_item_infos);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Each present field adds a leading ", " that replace turns into the class prefix; with an
    // empty list the output is "ServerSendFunctionInfoNotify{function_item_infos=[]}".
    return builder.replace(0, 2, "ServerSendFunctionInfoNotify{").append('}').toString();
  }

  private static final class ProtoAdapter_ServerSendFunctionInfoNotify extends ProtoAdapter<ServerSendFunctionInfoNotify> {
    ProtoAdapter_ServerSendFunctionInfoNotify() {
      super(FieldEncoding.LENGTH_DELIMITED, ServerSendFunctionInfoNotify.class);
    }

    @Override
    public int encodedSize(ServerSendFunctionInfoNotify value) {
      // The repeated adapter sums one tagged size per element, and an empty list contributes 0
      // bytes, which matches encode writing nothing for it.
      return FunctionItemInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.function_item_infos)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ServerSendFunctionInfoNotify value) throws IOException {
      if (value.function_item_infos != null) FunctionItemInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.function_item_infos);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields are appended after the known ones, so they survive re-encoding even though
      // their byte position can change.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ServerSendFunctionInfoNotify decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 occurrence decodes one element and appends it, relying on the Builder
          // constructor having created a mutable list; for example, three tag-1 entries on the
          // wire give a three-element list in the same order.
          case 1: builder.function_item_infos.add(FunctionItemInfo.ADAPTER.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Unrecognised tags are decoded raw by wire type and stored, so re-encoding keeps
            // them.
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
    public ServerSendFunctionInfoNotify redact(ServerSendFunctionInfoNotify value) {
      Builder builder = value.newBuilder();
      // Each element is redacted in place inside the Builder's mutable copy, which leaves the
      // original message untouched; attach_data is kept as it is.
      Internal.redactElements(builder.function_item_infos, FunctionItemInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ServerSendFunctionInfoNotify, Builder> {
    public List<FunctionItemInfo> function_item_infos;

    public ByteString attach_data;

    public Builder() {
      // Starting with an empty mutable list lets decode call add directly, without a null check.
      this.function_item_infos = Internal.newMutableList();
    }

    public Builder function_item_infos(List<FunctionItemInfo> function_item_infos) {
      // Wire's Internal.checkElementsNotNull rejects a list that contains null elements. The list
      // is stored as given, not copied, so the caller's list is the one build later copies.
      Internal.checkElementsNotNull(function_item_infos);
      this.function_item_infos = function_item_infos;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public ServerSendFunctionInfoNotify build() {
      // The constructor makes an immutable copy, so later changes to this Builder's list do not
      // reach the built message.
      return new ServerSendFunctionInfoNotify(function_item_infos, attach_data, buildUnknownFields());
    }
  }
}
