/*
 * Holds an immutable protobuf message of nine singular fields and one repeated field, read and
 * written through the Wire library. The static ADAPTER is the codec. Its decode fills a Builder
 * tag by tag and calls build, while its encodedSize and encode walk the same fields in tag order
 * and must agree byte for byte. newBuilder gives a mutable copy, which redact edits before
 * building a new instance. The nested values at tags 1 and 6 and the list at tag 10 are sized,
 * encoded, decoded and redacted through their own types' adapters.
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

public final class AliEnvelopeDetailInfo extends Message<AliEnvelopeDetailInfo, AliEnvelopeDetailInfo.Builder> {
  /**
   * One shared codec instance; the constructor hands it to Message, so the instance's own encoding
   * and serialization go through it as well.
   */
  public static final ProtoAdapter<AliEnvelopeDetailInfo> ADAPTER = new ProtoAdapter_AliEnvelopeDetailInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Absent fields stay null after decoding rather than taking a default; these constants hold the
   * zero value a reader can use in place of null.
   */
  public static final Integer DEFAULT_ENVELOPE_COUNT = 0;

  public static final Integer DEFAULT_ENVELOPE_TYPE = 0;

  public static final Integer DEFAULT_ENVELOPE_MODE = 0;

  public static final Integer DEFAULT_ENVELOPE_TOTAL_AMOUNT = 0;

  public static final Integer DEFAULT_ENVELOPE_RECEIVER = 0;

  public static final Integer DEFAULT_ENVELOPE_STATE = 0;

  public static final Integer DEFAULT_ENVELOPE_CREATE_TIME = 0;

  @WireField(
      tag = 1,
      adapter = "com.telvivio.aoelailiao.protobuf.AliEnvelopeInfo#ADAPTER"
  )
  public final AliEnvelopeInfo envelope_info;

  /**
   * Decoded as UINT32 into a signed Integer, so a wire value above 2147483647 comes out negative,
   * and 4294967295 reads as -1. The same holds for every UINT32 field in this class.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer envelope_count;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer envelope_type;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer envelope_mode;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer envelope_total_amount;

  @WireField(
      tag = 6,
      adapter = "com.telvivio.aoelailiao.protobuf.GroupEnvelopeReceiverList#ADAPTER"
  )
  public final GroupEnvelopeReceiverList group_envelope_receiver_list;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer envelope_receiver;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer envelope_state;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer envelope_create_time;

  /**
   * Repeated at tag 10: each element is written as its own tag-10 entry, and decoding appends them
   * in wire order. It is an empty list when no element was present, since the Builder starts with
   * an empty list.
   */
  @WireField(
      tag = 10,
      adapter = "com.telvivio.aoelailiao.protobuf.EnvelopeUserGetInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<EnvelopeUserGetInfo> envelope_user_get_infos;

  public AliEnvelopeDetailInfo(AliEnvelopeInfo envelope_info, Integer envelope_count,
      Integer envelope_type, Integer envelope_mode, Integer envelope_total_amount,
      GroupEnvelopeReceiverList group_envelope_receiver_list, Integer envelope_receiver,
      Integer envelope_state, Integer envelope_create_time,
      List<EnvelopeUserGetInfo> envelope_user_get_infos) {
    this(envelope_info, envelope_count, envelope_type, envelope_mode, envelope_total_amount, group_envelope_receiver_list, envelope_receiver, envelope_state, envelope_create_time, envelope_user_get_infos, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the bytes of tags this class does not know, kept so that re-encoding
   * writes them back. The list is taken as an immutable copy, so changing the builder's list
   * afterwards leaves this message as it was.
   */
  public AliEnvelopeDetailInfo(AliEnvelopeInfo envelope_info, Integer envelope_count,
      Integer envelope_type, Integer envelope_mode, Integer envelope_total_amount,
      GroupEnvelopeReceiverList group_envelope_receiver_list, Integer envelope_receiver,
      Integer envelope_state, Integer envelope_create_time,
      List<EnvelopeUserGetInfo> envelope_user_get_infos, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.envelope_info = envelope_info;
    this.envelope_count = envelope_count;
    this.envelope_type = envelope_type;
    this.envelope_mode = envelope_mode;
    this.envelope_total_amount = envelope_total_amount;
    this.group_envelope_receiver_list = group_envelope_receiver_list;
    this.envelope_receiver = envelope_receiver;
    this.envelope_state = envelope_state;
    this.envelope_create_time = envelope_create_time;
    this.envelope_user_get_infos = Internal.immutableCopyOf("envelope_user_get_infos", envelope_user_get_infos);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.envelope_info = envelope_info;
    builder.envelope_count = envelope_count;
    builder.envelope_type = envelope_type;
    builder.envelope_mode = envelope_mode;
    builder.envelope_total_amount = envelope_total_amount;
    builder.group_envelope_receiver_list = group_envelope_receiver_list;
    builder.envelope_receiver = envelope_receiver;
    builder.envelope_state = envelope_state;
    builder.envelope_create_time = envelope_create_time;
    // Internal.copyOf gives the builder a mutable copy of the list, which redact relies on when it
    // edits elements in place without changing this message.
    builder.envelope_user_get_infos = Internal.copyOf("envelope_user_get_infos", envelope_user_get_infos);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AliEnvelopeDetailInfo)) return false;
    AliEnvelopeDetailInfo o = (AliEnvelopeDetailInfo) other;
    // Unknown fields count toward equality, so two messages with the same known fields but
    // different unrecognised bytes are unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(envelope_info, o.envelope_info)
        && Internal.equals(envelope_count, o.envelope_count)
        && Internal.equals(envelope_type, o.envelope_type)
        && Internal.equals(envelope_mode, o.envelope_mode)
        && Internal.equals(envelope_total_amount, o.envelope_total_amount)
        && Internal.equals(group_envelope_receiver_list, o.group_envelope_receiver_list)
        && Internal.equals(envelope_receiver, o.envelope_receiver)
        && Internal.equals(envelope_state, o.envelope_state)
        && Internal.equals(envelope_create_time, o.envelope_create_time)
        && Internal.equals(envelope_user_get_infos, o.envelope_user_get_infos);
  }

  @Override
  public int hashCode() {
    // The hash is cached in Message's hashCode field, with 0 meaning not yet computed, so a
    // message whose hash really works out to 0 is recomputed on each call. Each field is folded in
    // with a multiplier of 37, and a null field adds 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (envelope_info != null ? envelope_info.hashCode() : 0);
      result = result * 37 + (envelope_count != null ? envelope_count.hashCode() : 0);
      result = result * 37 + (envelope_type != null ? envelope_type.hashCode() : 0);
      result = result * 37 + (envelope_mode != null ? envelope_mode.hashCode() : 0);
      result = result * 37 + (envelope_total_amount != null ? envelope_total_amount.hashCode() : 0);
      result = result * 37 + (group_envelope_receiver_list != null ? group_envelope_receiver_list.hashCode() : 0);
      result = result * 37 + (envelope_receiver != null ? envelope_receiver.hashCode() : 0);
      result = result * 37 + (envelope_state != null ? envelope_state.hashCode() : 0);
      result = result * 37 + (envelope_create_time != null ? envelope_create_time.hashCode() : 0);
      // A null list would add 1 here; an empty list also adds 1, since that is the hash of an
      // empty java.util.List.
      result = result * 37 + (envelope_user_get_infos != null ? envelope_user_get_infos.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (envelope_info != null) builder.append(", envelope_info=").append(envelope_info);
    if (envelope_count != null) builder.append(", envelope_count=").append(envelope_count);
    if (envelope_type != null) builder.append(", envelope_type=").append(envelope_type);
    if (envelope_mode != null) builder.append(", envelope_mode=").append(envelope_mode);
    if (envelope_total_amount != null) builder.append(", envelope_total_amount=").append(envelope_total_amount);
    if (group_envelope_receiver_list != null) builder.append(", group_envelope_receiver_list=").append(group_envelope_receiver_list);
    if (envelope_receiver != null) builder.append(", envelope_receiver=").append(envelope_receiver);
    if (envelope_state != null) builder.append(", envelope_state=").append(envelope_state);
    if (envelope_create_time != null) builder.append(", envelope_create_time=").append(envelope_create_time);
    if (envelope_user_get_infos != null) builder.append(", envelope_user_get_infos=").append(envelope_user_get_infos);
    // Each present field was appended with a leading comma and space, and replace turns the first
    // two characters into the class name and brace. For example, count 2 and an empty list give
    // AliEnvelopeDetailInfo{envelope_count=2, envelope_user_get_infos=[]}, since the non-null list
    // is always printed.
    return builder.replace(0, 2, "AliEnvelopeDetailInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AliEnvelopeDetailInfo, Builder> {
    public AliEnvelopeInfo envelope_info;

    public Integer envelope_count;

    public Integer envelope_type;

    public Integer envelope_mode;

    public Integer envelope_total_amount;

    public GroupEnvelopeReceiverList group_envelope_receiver_list;

    public Integer envelope_receiver;

    public Integer envelope_state;

    public Integer envelope_create_time;

    public List<EnvelopeUserGetInfo> envelope_user_get_infos;

    public Builder() {
      // Starts with an empty mutable list so that decode can add tag-10 entries straight into it.
      envelope_user_get_infos = Internal.newMutableList();
    }

    public Builder envelope_info(AliEnvelopeInfo envelope_info) {
      this.envelope_info = envelope_info;
      return this;
    }

    public Builder envelope_count(Integer envelope_count) {
      this.envelope_count = envelope_count;
      return this;
    }

    public Builder envelope_type(Integer envelope_type) {
      this.envelope_type = envelope_type;
      return this;
    }

    public Builder envelope_mode(Integer envelope_mode) {
      this.envelope_mode = envelope_mode;
      return this;
    }

    public Builder envelope_total_amount(Integer envelope_total_amount) {
      this.envelope_total_amount = envelope_total_amount;
      return this;
    }

    public Builder group_envelope_receiver_list(GroupEnvelopeReceiverList group_envelope_receiver_list) {
      this.group_envelope_receiver_list = group_envelope_receiver_list;
      return this;
    }

    public Builder envelope_receiver(Integer envelope_receiver) {
      this.envelope_receiver = envelope_receiver;
      return this;
    }

    public Builder envelope_state(Integer envelope_state) {
      this.envelope_state = envelope_state;
      return this;
    }

    public Builder envelope_create_time(Integer envelope_create_time) {
      this.envelope_create_time = envelope_create_time;
      return this;
    }

    public Builder envelope_user_get_infos(List<EnvelopeUserGetInfo> envelope_user_get_infos) {
      // Rejects a list holding null elements. The list itself is kept by reference, so changes the
      // caller makes to it before build show up in the built message.
      Internal.checkElementsNotNull(envelope_user_get_infos);
      this.envelope_user_get_infos = envelope_user_get_infos;
      return this;
    }

    @Override
    public AliEnvelopeDetailInfo build() {
      // buildUnknownFields gathers the unknown fields added during decode or carried over by
      // newBuilder.
      return new AliEnvelopeDetailInfo(envelope_info, envelope_count, envelope_type, envelope_mode, envelope_total_amount, group_envelope_receiver_list, envelope_receiver, envelope_state, envelope_create_time, envelope_user_get_infos, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AliEnvelopeDetailInfo extends ProtoAdapter<AliEnvelopeDetailInfo> {
    ProtoAdapter_AliEnvelopeDetailInfo() {
      // LENGTH_DELIMITED because, when nested in another message, this one is written as a byte
      // length followed by its fields.
      super(FieldEncoding.LENGTH_DELIMITED, AliEnvelopeDetailInfo.class);
    }

    @Override
    public int encodedSize(AliEnvelopeDetailInfo value) {
      // Must equal the number of bytes encode writes. A null field adds nothing, and each UINT32
      // adds a one-byte key plus its varint, so envelope_count 3 costs 2 bytes and 300 costs 3.
      // Each list element is counted with its own tag, and the unknown fields add their raw size.
      return (value.envelope_info != null ? AliEnvelopeInfo.ADAPTER.encodedSizeWithTag(1, value.envelope_info) : 0)
          + (value.envelope_count != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.envelope_count) : 0)
          + (value.envelope_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.envelope_type) : 0)
          + (value.envelope_mode != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.envelope_mode) : 0)
          + (value.envelope_total_amount != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.envelope_total_amount) : 0)
          + (value.group_envelope_receiver_list != null ? GroupEnvelopeReceiverList.ADAPTER.encodedSizeWithTag(6, value.group_envelope_receiver_list) : 0)
          + (value.envelope_receiver != null ? ProtoAdapter.UINT32.encodedSizeWithTag(7, value.envelope_receiver) : 0)
          + (value.envelope_state != null ? ProtoAdapter.UINT32.encodedSizeWithTag(8, value.envelope_state) : 0)
          + (value.envelope_create_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(9, value.envelope_create_time) : 0)
          + EnvelopeUserGetInfo.ADAPTER.asRepeated().encodedSizeWithTag(10, value.envelope_user_get_infos)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AliEnvelopeDetailInfo value) throws IOException {
      // Fields go out in ascending tag order, and the unknown fields are written last, unchanged.
      if (value.envelope_info != null) AliEnvelopeInfo.ADAPTER.encodeWithTag(writer, 1, value.envelope_info);
      if (value.envelope_count != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.envelope_count);
      if (value.envelope_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.envelope_type);
      if (value.envelope_mode != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.envelope_mode);
      if (value.envelope_total_amount != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.envelope_total_amount);
      if (value.group_envelope_receiver_list != null) GroupEnvelopeReceiverList.ADAPTER.encodeWithTag(writer, 6, value.group_envelope_receiver_list);
      if (value.envelope_receiver != null) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.envelope_receiver);
      if (value.envelope_state != null) ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.envelope_state);
      if (value.envelope_create_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.envelope_create_time);
      // An empty list writes no bytes at all, the same as an absent field.
      if (value.envelope_user_get_infos != null) EnvelopeUserGetInfo.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.envelope_user_get_infos);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AliEnvelopeDetailInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket this message's bytes so that a nested decode stops at
      // its own end, where nextTag returns -1.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A singular tag seen twice keeps the later value, since each setter call replaces what
          // the builder held.
          case 1: builder.envelope_info(AliEnvelopeInfo.ADAPTER.decode(reader)); break;
          case 2: builder.envelope_count(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.envelope_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.envelope_mode(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.envelope_total_amount(ProtoAdapter.UINT32.decode(reader)); break;
          case 6: builder.group_envelope_receiver_list(GroupEnvelopeReceiverList.ADAPTER.decode(reader)); break;
          case 7: builder.envelope_receiver(ProtoAdapter.UINT32.decode(reader)); break;
          case 8: builder.envelope_state(ProtoAdapter.UINT32.decode(reader)); break;
          case 9: builder.envelope_create_time(ProtoAdapter.UINT32.decode(reader)); break;
          case 10: builder.envelope_user_get_infos.add(EnvelopeUserGetInfo.ADAPTER.decode(reader)); break;
          default: {
            // Unknown tags are read raw together with their wire encoding and stored on the
            // builder, so re-encoding keeps them.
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
    public AliEnvelopeDetailInfo redact(AliEnvelopeDetailInfo value) {
      // Works on a copy from newBuilder. Nested messages and each list element are redacted
      // through their own adapters, the UINT32 fields are kept as they are, and the unknown fields
      // are dropped.
      Builder builder = value.newBuilder();
      if (builder.envelope_info != null) builder.envelope_info = AliEnvelopeInfo.ADAPTER.redact(builder.envelope_info);
      if (builder.group_envelope_receiver_list != null) builder.group_envelope_receiver_list = GroupEnvelopeReceiverList.ADAPTER.redact(builder.group_envelope_receiver_list);
      Internal.redactElements(builder.envelope_user_get_infos, EnvelopeUserGetInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
