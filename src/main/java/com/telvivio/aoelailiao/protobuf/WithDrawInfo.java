/*
 * Holds an immutable protobuf message with eleven optional fields (five unsigned 32-bit integers
 * and six strings), plus any fields the class does not recognise, and converts it to and from the
 * protobuf wire format. A Builder collects values, and build() turns them into an instance.
 * newBuilder() copies an instance back into a Builder for editing. The nested adapter writes each
 * non-null field under its tag, then appends the unrecognised bytes. When reading, it fills a
 * Builder tag by tag and keeps unknown tags, so decoding and re-encoding does not lose them. A
 * null field means the field is absent from the encoding.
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

public final class WithDrawInfo extends Message<WithDrawInfo, WithDrawInfo.Builder> {
  /**
   * Every instance passes this adapter to its superclass constructor; callers use it to encode and
   * decode this message type.
   */
  public static final ProtoAdapter<WithDrawInfo> ADAPTER = new ProtoAdapter_WithDrawInfo();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_FLOW_ID = 0;

  public static final String DEFAULT_WITH_DRAW_TRADE_NO = "";

  public static final Integer DEFAULT_ACCOUNT_TYPE = 0;

  public static final String DEFAULT_ACCOUNT_ID = "";

  public static final String DEFAULT_ACCOUNT_NAME = "";

  public static final String DEFAULT_ACCOUNT_BANK_INFO = "";

  public static final Integer DEFAULT_AMOUNT = 0;

  public static final Integer DEFAULT_STATE = 0;

  public static final String DEFAULT_CREATE_TIME = "";

  public static final Integer DEFAULT_LAST_CREATE_TIME = 0;

  public static final String DEFAULT_STATE_DESC = "";

  /**
   * Each field is null when absent; a present value is written under the tag number shown in its
   * annotation.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer flow_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String with_draw_trade_no;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer account_type;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String account_id;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String account_name;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String account_bank_info;

  /**
   * UINT32 values are carried in a signed Integer, so a wire value above Integer.MAX_VALUE reads
   * back negative: 4294967295 decodes to -1 and encodes back to the same bytes.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer amount;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer state;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String create_time;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer last_create_time;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String state_desc;

  /**
   * Builds a message with no unrecognised fields by passing ByteString.EMPTY to the full
   * constructor.
   */
  public WithDrawInfo(Integer flow_id, String with_draw_trade_no, Integer account_type,
      String account_id, String account_name, String account_bank_info, Integer amount,
      Integer state, String create_time, Integer last_create_time, String state_desc) {
    this(flow_id, with_draw_trade_no, account_type, account_id, account_name, account_bank_info, amount, state, create_time, last_create_time, state_desc, ByteString.EMPTY);
  }

  /**
   * Stores each argument as given without null checks, so any field may be left absent.
   */
  public WithDrawInfo(Integer flow_id, String with_draw_trade_no, Integer account_type,
      String account_id, String account_name, String account_bank_info, Integer amount,
      Integer state, String create_time, Integer last_create_time, String state_desc,
      ByteString unknownFields) {
    // The superclass keeps the adapter and the unrecognised bytes that unknownFields() later
    // returns.
    super(ADAPTER, unknownFields);
    this.flow_id = flow_id;
    this.with_draw_trade_no = with_draw_trade_no;
    this.account_type = account_type;
    this.account_id = account_id;
    this.account_name = account_name;
    this.account_bank_info = account_bank_info;
    this.amount = amount;
    this.state = state;
    this.create_time = create_time;
    this.last_create_time = last_create_time;
    this.state_desc = state_desc;
  }

  /**
   * Copies every field and the unrecognised bytes into a fresh Builder, so edits to the copy never
   * touch this instance.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.flow_id = flow_id;
    builder.with_draw_trade_no = with_draw_trade_no;
    builder.account_type = account_type;
    builder.account_id = account_id;
    builder.account_name = account_name;
    builder.account_bank_info = account_bank_info;
    builder.amount = amount;
    builder.state = state;
    builder.create_time = create_time;
    builder.last_create_time = last_create_time;
    builder.state_desc = state_desc;
    // Without this step, a round trip through the Builder would drop tags that this class does not
    // recognise.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof WithDrawInfo)) return false;
    WithDrawInfo o = (WithDrawInfo) other;
    // Unrecognised bytes count toward equality, so two messages with matching fields but different
    // unknown tags are unequal; Internal.equals treats two nulls as equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(flow_id, o.flow_id)
        && Internal.equals(with_draw_trade_no, o.with_draw_trade_no)
        && Internal.equals(account_type, o.account_type)
        && Internal.equals(account_id, o.account_id)
        && Internal.equals(account_name, o.account_name)
        && Internal.equals(account_bank_info, o.account_bank_info)
        && Internal.equals(amount, o.amount)
        && Internal.equals(state, o.state)
        && Internal.equals(create_time, o.create_time)
        && Internal.equals(last_create_time, o.last_create_time)
        && Internal.equals(state_desc, o.state_desc);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means not yet computed; a message
    // whose hash really is 0 simply recomputes the same value on each call, which is valid because
    // the fields never change.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 before adding the next field's hash, so the same values in
      // different fields give different results; a null field contributes 0.
      result = result * 37 + (flow_id != null ? flow_id.hashCode() : 0);
      result = result * 37 + (with_draw_trade_no != null ? with_draw_trade_no.hashCode() : 0);
      result = result * 37 + (account_type != null ? account_type.hashCode() : 0);
      result = result * 37 + (account_id != null ? account_id.hashCode() : 0);
      result = result * 37 + (account_name != null ? account_name.hashCode() : 0);
      result = result * 37 + (account_bank_info != null ? account_bank_info.hashCode() : 0);
      result = result * 37 + (amount != null ? amount.hashCode() : 0);
      result = result * 37 + (state != null ? state.hashCode() : 0);
      result = result * 37 + (create_time != null ? create_time.hashCode() : 0);
      result = result * 37 + (last_create_time != null ? last_create_time.hashCode() : 0);
      result = result * 37 + (state_desc != null ? state_desc.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended with a leading ", " separator, and absent fields are omitted.
    StringBuilder builder = new StringBuilder();
    if (flow_id != null) builder.append(", flow_id=").append(flow_id);
    if (with_draw_trade_no != null) builder.append(", with_draw_trade_no=").append(with_draw_trade_no);
    if (account_type != null) builder.append(", account_type=").append(account_type);
    if (account_id != null) builder.append(", account_id=").append(account_id);
    if (account_name != null) builder.append(", account_name=").append(account_name);
    if (account_bank_info != null) builder.append(", account_bank_info=").append(account_bank_info);
    if (amount != null) builder.append(", amount=").append(amount);
    if (state != null) builder.append(", state=").append(state);
    if (create_time != null) builder.append(", create_time=").append(create_time);
    if (last_create_time != null) builder.append(", last_create_time=").append(last_create_time);
    if (state_desc != null) builder.append(", state_desc=").append(state_desc);
    // Replacing the first two characters turns the leading separator into the class name: ",
    // flow_id=5, state=2" becomes "WithDrawInfo{flow_id=5, state=2}". With every field null the
    // builder is empty, and replace clamps its end, so the result is "WithDrawInfo{}".
    return builder.replace(0, 2, "WithDrawInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_WithDrawInfo extends ProtoAdapter<WithDrawInfo> {
    ProtoAdapter_WithDrawInfo() {
      // LENGTH_DELIMITED is the wire type used when this message is nested inside another, where
      // it is preceded by its byte length.
      super(FieldEncoding.LENGTH_DELIMITED, WithDrawInfo.class);
    }

    @Override
    public int encodedSize(WithDrawInfo value) {
      // Sums the tagged size of each non-null field plus the raw unknown-byte count, and must
      // match what encode writes, because an enclosing message uses it as the length prefix. For
      // example, flow_id 300 takes one key byte plus two varint bytes, giving 3.
      return (value.flow_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.flow_id) : 0)
          + (value.with_draw_trade_no != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.with_draw_trade_no) : 0)
          + (value.account_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.account_type) : 0)
          + (value.account_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.account_id) : 0)
          + (value.account_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.account_name) : 0)
          + (value.account_bank_info != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.account_bank_info) : 0)
          + (value.amount != null ? ProtoAdapter.UINT32.encodedSizeWithTag(7, value.amount) : 0)
          + (value.state != null ? ProtoAdapter.UINT32.encodedSizeWithTag(8, value.state) : 0)
          + (value.create_time != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, value.create_time) : 0)
          + (value.last_create_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(10, value.last_create_time) : 0)
          + (value.state_desc != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, value.state_desc) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, WithDrawInfo value) throws IOException {
      // Fields are written in ascending tag order, and null ones are skipped, as in encodedSize.
      if (value.flow_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.flow_id);
      if (value.with_draw_trade_no != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.with_draw_trade_no);
      if (value.account_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.account_type);
      if (value.account_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.account_id);
      if (value.account_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.account_name);
      if (value.account_bank_info != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.account_bank_info);
      if (value.amount != null) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.amount);
      if (value.state != null) ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.state);
      if (value.create_time != null) ProtoAdapter.STRING.encodeWithTag(writer, 9, value.create_time);
      if (value.last_create_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.last_create_time);
      if (value.state_desc != null) ProtoAdapter.STRING.encodeWithTag(writer, 11, value.state_desc);
      // Unrecognised bytes are written verbatim after the known fields, which preserves tags read
      // by decode's default branch.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public WithDrawInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessage, which closes this message's
      // bounds in the reader.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. If a tag repeats, the later value
      // overwrites the earlier one in the Builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.flow_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.with_draw_trade_no(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.account_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.account_id(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.account_name(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.account_bank_info(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.amount(ProtoAdapter.UINT32.decode(reader)); break;
          case 8: builder.state(ProtoAdapter.UINT32.decode(reader)); break;
          case 9: builder.create_time(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.last_create_time(ProtoAdapter.UINT32.decode(reader)); break;
          case 11: builder.state_desc(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // For an unrecognised tag, the wire encoding is peeked so that the matching raw
            // adapter consumes exactly that field's bytes. The value is then stored in the Builder
            // for re-encoding.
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
    public WithDrawInfo redact(WithDrawInfo value) {
      // Keeps all eleven fields and strips only the unrecognised bytes, since no field here is
      // marked for redaction.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * A mutable collector whose public fields can be assigned directly or through the chained
   * setters; each build() call creates a new message from the current values.
   */
  public static final class Builder extends Message.Builder<WithDrawInfo, Builder> {
    public Integer flow_id;

    public String with_draw_trade_no;

    public Integer account_type;

    public String account_id;

    public String account_name;

    public String account_bank_info;

    public Integer amount;

    public Integer state;

    public String create_time;

    public Integer last_create_time;

    public String state_desc;

    public Builder() {
    }

    /**
     * Each setter stores its argument, and null marks the field as absent, then returns this so
     * calls can be chained.
     */
    public Builder flow_id(Integer flow_id) {
      this.flow_id = flow_id;
      return this;
    }

    public Builder with_draw_trade_no(String with_draw_trade_no) {
      this.with_draw_trade_no = with_draw_trade_no;
      return this;
    }

    public Builder account_type(Integer account_type) {
      this.account_type = account_type;
      return this;
    }

    public Builder account_id(String account_id) {
      this.account_id = account_id;
      return this;
    }

    public Builder account_name(String account_name) {
      this.account_name = account_name;
      return this;
    }

    public Builder account_bank_info(String account_bank_info) {
      this.account_bank_info = account_bank_info;
      return this;
    }

    public Builder amount(Integer amount) {
      this.amount = amount;
      return this;
    }

    public Builder state(Integer state) {
      this.state = state;
      return this;
    }

    public Builder create_time(String create_time) {
      this.create_time = create_time;
      return this;
    }

    public Builder last_create_time(Integer last_create_time) {
      this.last_create_time = last_create_time;
      return this;
    }

    public Builder state_desc(String state_desc) {
      this.state_desc = state_desc;
      return this;
    }

    @Override
    public WithDrawInfo build() {
      // No field is required, so any combination of values, including all null, builds
      // successfully; buildUnknownFields supplies the unrecognised bytes gathered by
      // addUnknownField or addUnknownFields.
      return new WithDrawInfo(flow_id, with_draw_trade_no, account_type, account_id, account_name, account_bank_info, amount, state, create_time, last_create_time, state_desc, buildUnknownFields());
    }
  }
}
