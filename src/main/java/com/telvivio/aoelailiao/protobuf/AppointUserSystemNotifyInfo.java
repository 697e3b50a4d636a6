/*
 * Protobuf message pairing a repeated list of UINT32 values with one nested ReplaceMsgInfo
 * message, with a Builder and a wire adapter. The adapter's decode appends each tag-1 value to the
 * builder's list and hands tag 2 to ReplaceMsgInfo.ADAPTER. Encoding writes the list, then the
 * nested message, then the unknown bytes. A built message holds its list through
 * Internal.immutableCopyOf, while builders work on mutable lists.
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

public final class AppointUserSystemNotifyInfo extends Message<AppointUserSystemNotifyInfo, AppointUserSystemNotifyInfo.Builder> {
  public static final ProtoAdapter<AppointUserSystemNotifyInfo> ADAPTER = new ProtoAdapter_AppointUserSystemNotifyInfo();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REPEATED
  )
  public final List<Integer> user_ids;

  @WireField(
      tag = 2,
      adapter = "com.telvivio.aoelailiao.protobuf.ReplaceMsgInfo#ADAPTER"
  )
  public final ReplaceMsgInfo appoint_user_notify_info;

  public AppointUserSystemNotifyInfo(List<Integer> user_ids, ReplaceMsgInfo appoint_user_notify_info) {
    this(user_ids, appoint_user_notify_info, ByteString.EMPTY);
  }

  public AppointUserSystemNotifyInfo(List<Integer> user_ids, ReplaceMsgInfo appoint_user_notify_info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Wrapping the list with immutableCopyOf keeps later changes to the caller's or the builder's
    // list from reaching this message.
    this.user_ids = Internal.immutableCopyOf("user_ids", user_ids);
    this.appoint_user_notify_info = appoint_user_notify_info;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Gives the builder its own mutable list, so builder edits cannot touch the immutable list of
    // this message.
    builder.user_ids = Internal.copyOf("user_ids", user_ids);
    builder.appoint_user_notify_info = appoint_user_notify_info;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AppointUserSystemNotifyInfo)) return false;
    AppointUserSystemNotifyInfo o = (AppointUserSystemNotifyInfo) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(user_ids, o.user_ids)
        && Internal.equals(appoint_user_notify_info, o.appoint_user_notify_info);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null list would contribute 1. An empty list also contributes 1, because the List
      // contract defines its hashCode that way.
      result = result * 37 + (user_ids != null ? user_ids.hashCode() : 1);
      result = result * 37 + (appoint_user_notify_info != null ? appoint_user_notify_info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (user_ids != null) builder.append(", user_ids=").append(user_ids);
    if (appoint_user_notify_info != null) builder.append(", appoint_user_notify_info=").append(appoint_user_notify_info);
    return builder.replace(0, 2, "AppointUserSystemNotifyInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AppointUserSystemNotifyInfo, Builder> {
    public List<Integer> user_ids;

    public ReplaceMsgInfo appoint_user_notify_info;

    public Builder() {
      // The builder starts with an empty mutable list so that decode can append to it directly.
      user_ids = Internal.newMutableList();
    }

    public Builder user_ids(List<Integer> user_ids) {
      // Null elements are rejected before storing. The list reference itself is kept, so anything
      // the caller changes in it before build() is seen by build().
      Internal.checkElementsNotNull(user_ids);
      this.user_ids = user_ids;
      return this;
    }

    public Builder appoint_user_notify_info(ReplaceMsgInfo appoint_user_notify_info) {
      this.appoint_user_notify_info = appoint_user_notify_info;
      return this;
    }

    @Override
    public AppointUserSystemNotifyInfo build() {
      return new AppointUserSystemNotifyInfo(user_ids, appoint_user_notify_info, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AppointUserSystemNotifyInfo extends ProtoAdapter<AppointUserSystemNotifyInfo> {
    ProtoAdapter_AppointUserSystemNotifyInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, AppointUserSystemNotifyInfo.class);
    }

    @Override
    public int encodedSize(AppointUserSystemNotifyInfo value) {
      // Each list element is sized with its own tag-1 key, so an empty list adds 0. The nested
      // message is sized by its own adapter, including its length prefix.
      return ProtoAdapter.UINT32.asRepeated().encodedSizeWithTag(1, value.user_ids)
          + (value.appoint_user_notify_info != null ? ReplaceMsgInfo.ADAPTER.encodedSizeWithTag(2, value.appoint_user_notify_info) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AppointUserSystemNotifyInfo value) throws IOException {
      // Each list element is written as a separate tag-1 field, in list order.
      if (value.user_ids != null) ProtoAdapter.UINT32.asRepeated().encodeWithTag(writer, 1, value.user_ids);
      if (value.appoint_user_notify_info != null) ReplaceMsgInfo.ADAPTER.encodeWithTag(writer, 2, value.appoint_user_notify_info);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AppointUserSystemNotifyInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 occurrence appends one value, so order and duplicates from the wire are
          // kept.
          case 1: builder.user_ids.add(ProtoAdapter.UINT32.decode(reader)); break;
          // If tag 2 appears more than once, the last nested message replaces the earlier ones.
          case 2: builder.appoint_user_notify_info(ReplaceMsgInfo.ADAPTER.decode(reader)); break;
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

    @Override
    public AppointUserSystemNotifyInfo redact(AppointUserSystemNotifyInfo value) {
      Builder builder = value.newBuilder();
      // The nested message is redacted through its own adapter before the unknown fields of this
      // message are cleared.
      if (builder.appoint_user_notify_info != null) builder.appoint_user_notify_info = ReplaceMsgInfo.ADAPTER.redact(builder.appoint_user_notify_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
