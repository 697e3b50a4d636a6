/*
 * Holds the answer to a service-notice request as a Wire protobuf message. It has a required
 * unsigned result code, optional result text, a repeated list of NotifyMsgInfo entries in
 * msg_content and optional attached bytes under field 32. Values are gathered in the Builder and
 * checked in build(), and the constructor freezes msg_content. The nested adapter both encodes and
 * decodes, decoding into a Builder so that input without field 1 is refused. Unknown fields are
 * carried through unchanged.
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

public final class SWGetServiceNoticeMsgAns extends Message<SWGetServiceNoticeMsgAns, SWGetServiceNoticeMsgAns.Builder> {
  public static final ProtoAdapter<SWGetServiceNoticeMsgAns> ADAPTER = new ProtoAdapter_SWGetServiceNoticeMsgAns();

  private static final long serialVersionUID = 0L;

  /**
   * These constants are not substituted by the constructor; absent optional fields remain null and
   * are omitted from the encoding.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * Java's signed Integer holds an unsigned varint here, so large codes appear negative; a code of
   * 0 costs two bytes, one key byte and one value byte.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer result_code;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String result_string;

  @WireField(
      tag = 3,
      adapter = "com.telvivio.aoelailiao.protobuf.NotifyMsgInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<NotifyMsgInfo> msg_content;

  /**
   * Tag 32 has a two-byte key (258 as a varint), so a ten-byte value takes 2 + 1 + 10 = 13 bytes.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public SWGetServiceNoticeMsgAns(Integer result_code, String result_string,
      List<NotifyMsgInfo> msg_content, ByteString attach_data) {
    this(result_code, result_string, msg_content, attach_data, ByteString.EMPTY);
  }

  public SWGetServiceNoticeMsgAns(Integer result_code, String result_string,
      List<NotifyMsgInfo> msg_content, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    // The immutable copy means edits to the source list after construction are not visible in this
    // message.
    this.msg_content = Internal.immutableCopyOf("msg_content", msg_content);
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    // newBuilder hands out a mutable copy, so changing the builder's list leaves this message
    // intact.
    builder.msg_content = Internal.copyOf("msg_content", msg_content);
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SWGetServiceNoticeMsgAns)) return false;
    SWGetServiceNoticeMsgAns o = (SWGetServiceNoticeMsgAns) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(msg_content, o.msg_content)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // A stored value of 0 means not yet computed, so a true hash of 0 is recalculated each time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (msg_content != null ? msg_content.hashCode() : 1);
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
    if (msg_content != null) builder.append(", msg_content=").append(msg_content);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Dropping the first two characters removes the leading ", " left by the first field. For
    // example, code 5 with one result text "ok" yields SWGetServiceNoticeMsgAns{result_code=5,
    // result_string=ok, msg_content=[]}.
    return builder.replace(0, 2, "SWGetServiceNoticeMsgAns{").append('}').toString();
  }

  private static final class ProtoAdapter_SWGetServiceNoticeMsgAns extends ProtoAdapter<SWGetServiceNoticeMsgAns> {
    ProtoAdapter_SWGetServiceNoticeMsgAns() {
      super(FieldEncoding.LENGTH_DELIMITED, SWGetServiceNoticeMsgAns.class);
    }

    @Override
    public int encodedSize(SWGetServiceNoticeMsgAns value) {
      // Sizes must match what encode writes: every msg_content entry is counted with its own key
      // and length prefix, plus the preserved unknown bytes.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + NotifyMsgInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.msg_content)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SWGetServiceNoticeMsgAns value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.msg_content != null) NotifyMsgInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.msg_content);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SWGetServiceNoticeMsgAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1. Later singular values replace earlier ones, and every tag
      // 3 adds one NotifyMsgInfo to the list.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.msg_content.add(NotifyMsgInfo.ADAPTER.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          // Unrecognised tags are decoded by their wire type and stored, so a later encode writes
          // them back.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Fails when result_code was never read, since build() demands it.
      return builder.build();
    }

    @Override
    public SWGetServiceNoticeMsgAns redact(SWGetServiceNoticeMsgAns value) {
      Builder builder = value.newBuilder();
      // Redacts every NotifyMsgInfo with its own adapter and discards unknown fields, keeping
      // result_code, result_string and attach_data.
      Internal.redactElements(builder.msg_content, NotifyMsgInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<SWGetServiceNoticeMsgAns, Builder> {
    public Integer result_code;

    public String result_string;

    public List<NotifyMsgInfo> msg_content;

    public ByteString attach_data;

    public Builder() {
      msg_content = Internal.newMutableList();
    }

    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    /**
     * Null elements are rejected and the list reference is kept as given until build() makes the
     * immutable copy.
     */
    public Builder msg_content(List<NotifyMsgInfo> msg_content) {
      Internal.checkElementsNotNull(msg_content);
      this.msg_content = msg_content;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public SWGetServiceNoticeMsgAns build() {
      // result_code is the only required field; a missing one stops construction here.
      if (result_code == null) {
        throw Internal.missingRequiredFields(result_code, "result_code");
      }
      return new SWGetServiceNoticeMsgAns(result_code, result_string, msg_content, attach_data, super.buildUnknownFields());
    }
  }
}
