/*
 * Holds the answer to a notice-list request as a Wire protobuf message. It has a required unsigned
 * result code, optional result text, a repeated list of NotifyClassMsgListInfo entries and
 * optional attached bytes under field 32. The Builder collects values, build() enforces the result
 * code, and the constructor freezes the list. The nested adapter encodes instances and decodes
 * them through a fresh Builder, so bytes lacking field 1 fail in build(). Unrecognised fields from
 * the wire are kept and written back out unchanged.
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

public final class SWGetNoticeMsgListAns extends Message<SWGetNoticeMsgListAns, SWGetNoticeMsgListAns.Builder> {
  public static final ProtoAdapter<SWGetNoticeMsgListAns> ADAPTER = new ProtoAdapter_SWGetNoticeMsgListAns();

  private static final long serialVersionUID = 0L;

  /**
   * The constructor never falls back to these defaults: an absent optional field stays null and is
   * skipped by encode and toString.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * Stored as a signed Java Integer but encoded as an unsigned varint, so values above 2147483647
   * show up negative here; for example -1 costs five varint bytes plus one key byte.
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
      adapter = "com.telvivio.aoelailiao.protobuf.NotifyClassMsgListInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<NotifyClassMsgListInfo> class_msg_info;

  /**
   * Field number 32 needs a two-byte key on the wire (32 << 3 | 2 = 258), so a five-byte value
   * costs 2 + 1 + 5 = 8 bytes.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public SWGetNoticeMsgListAns(Integer result_code, String result_string,
      List<NotifyClassMsgListInfo> class_msg_info, ByteString attach_data) {
    this(result_code, result_string, class_msg_info, attach_data, ByteString.EMPTY);
  }

  public SWGetNoticeMsgListAns(Integer result_code, String result_string,
      List<NotifyClassMsgListInfo> class_msg_info, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    // Freezes a copy of the list, so later changes to the caller's or builder's list do not reach
    // this message.
    this.class_msg_info = Internal.immutableCopyOf("class_msg_info", class_msg_info);
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    // A mutable copy lets the builder add or remove entries without touching this message's frozen
    // list.
    builder.class_msg_info = Internal.copyOf("class_msg_info", class_msg_info);
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SWGetNoticeMsgListAns)) return false;
    SWGetNoticeMsgListAns o = (SWGetNoticeMsgListAns) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(class_msg_info, o.class_msg_info)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field with 0 meaning not yet computed, so a hash that
    // really is 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (class_msg_info != null ? class_msg_info.hashCode() : 1);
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
    if (class_msg_info != null) builder.append(", class_msg_info=").append(class_msg_info);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Every present field is prefixed with ", ", and replacing the first two characters drops the
    // leading separator. For example, code 0 with an empty list gives
    // SWGetNoticeMsgListAns{result_code=0, class_msg_info=[]}.
    return builder.replace(0, 2, "SWGetNoticeMsgListAns{").append('}').toString();
  }

  private static final class ProtoAdapter_SWGetNoticeMsgListAns extends ProtoAdapter<SWGetNoticeMsgListAns> {
    ProtoAdapter_SWGetNoticeMsgListAns() {
      super(FieldEncoding.LENGTH_DELIMITED, SWGetNoticeMsgListAns.class);
    }

    @Override
    public int encodedSize(SWGetNoticeMsgListAns value) {
      // Must agree with encode field for field: each list entry adds its own key and length
      // prefix, and unknown fields add their stored byte count.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + NotifyClassMsgListInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.class_msg_info)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SWGetNoticeMsgListAns value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.class_msg_info != null) NotifyClassMsgListInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.class_msg_info);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SWGetNoticeMsgListAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. A repeated singular tag overwrites
      // the earlier value, while each occurrence of tag 3 appends one more entry.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.class_msg_info.add(NotifyClassMsgListInfo.ADAPTER.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          // Unknown tags are read with the raw adapter for their wire type and stored on the
          // builder, so re-encoding keeps them.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws when field 1 never arrived, because build() requires result_code.
      return builder.build();
    }

    @Override
    public SWGetNoticeMsgListAns redact(SWGetNoticeMsgListAns value) {
      Builder builder = value.newBuilder();
      // Each nested entry is redacted by its own adapter, and unknown fields are dropped; the
      // scalar fields pass through unchanged.
      Internal.redactElements(builder.class_msg_info, NotifyClassMsgListInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<SWGetNoticeMsgListAns, Builder> {
    public Integer result_code;

    public String result_string;

    public List<NotifyClassMsgListInfo> class_msg_info;

    public ByteString attach_data;

    public Builder() {
      class_msg_info = Internal.newMutableList();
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
     * Rejects null elements and keeps the given list itself, so it stays shared with the caller
     * until build() copies it.
     */
    public Builder class_msg_info(List<NotifyClassMsgListInfo> class_msg_info) {
      Internal.checkElementsNotNull(class_msg_info);
      this.class_msg_info = class_msg_info;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public SWGetNoticeMsgListAns build() {
      // Only result_code is checked; the other fields may stay null or empty.
      if (result_code == null) {
        throw Internal.missingRequiredFields(result_code, "result_code");
      }
      return new SWGetNoticeMsgListAns(result_code, result_string, class_msg_info, attach_data, super.buildUnknownFields());
    }
  }
}
