/*
 * Models an immutable request carrying a report type, the id of the reported object, a free-text
 * explanation and an opaque byte payload, and serialises it as protobuf. A Builder gathers values
 * and build() passes them, with any collected unknown tags, to the full constructor. The shared
 * ADAPTER's decode fills that same Builder from a ProtoReader, and its encode writes each non-null
 * field followed by the stored unknown bytes. Fields never seen in the input remain null.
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

/**
 * 用户举报/投诉/申诉
 */
public final class UserReportAndComplaintsReq extends Message<UserReportAndComplaintsReq, UserReportAndComplaintsReq.Builder> {
    /**
     * Created once when the class loads and passed to the superclass by every constructor, so all
     * instances serialise through it.
     */
    public static final ProtoAdapter<UserReportAndComplaintsReq> ADAPTER = new ProtoAdapter_UserReportAndComplaintsReq();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_EXPLANATION = "";

    public static final Integer DEFAULT_REPORT_TYPE = 0;

    public static final Integer DEFAULT_REPORT_OBJECT = 0;

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    /**
     * 举报/投诉/申诉类型
     * type: integer
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer report_type;

    /**
     * 被举报/被投诉/被申诉对象
     * type: integer
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer report_object;

    /**
     * 被举报/投诉/申诉人和原因
     * type: string
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String explanation;

    /**
     * attach_data 透传数据
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    /**
     * Uses ByteString.EMPTY for unknown fields, the form most callers need when building a fresh
     * request.
     */
    public UserReportAndComplaintsReq(Integer report_type, Integer report_object, String explanation, ByteString attach_data) {
        this(report_type, report_object, explanation, attach_data, ByteString.EMPTY);
    }

    public UserReportAndComplaintsReq(Integer report_type, Integer report_object, String explanation, ByteString attach_data, ByteString unknownFields) {
        // The unknown-field bytes kept here are compared in equals, counted in encodedSize and
        // rewritten by encode.
        super(ADAPTER, unknownFields);
        this.report_type = report_type;
        this.report_object = report_object;
        this.explanation = explanation;
        this.attach_data = attach_data;
    }

    /**
     * The returned Builder holds the same references, and changing it never alters this message
     * because its fields are final.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.report_type = report_type;
        builder.report_object = report_object;
        builder.explanation = explanation;
        builder.attach_data = attach_data;
        // Without this copy, a request rebuilt from a decoded one would lose tags this class does
        // not define.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserReportAndComplaintsReq)) return false;
        UserReportAndComplaintsReq o = (UserReportAndComplaintsReq) other;
        // Two requests are equal only when the four fields and the unrecognised tags all match,
        // null matching null.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(report_type, o.report_type)
                && Internal.equals(report_object, o.report_object)
                && Internal.equals(explanation, o.explanation)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // Because the fields are final, the hash computed once stays valid and is stored back into
        // the inherited cache.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Accumulates with a factor of 37 starting from the unknown fields' hash; a null field
            // contributes 0.
            result = result * 37 + (report_type != null ? report_type.hashCode() : 0);
            result = result * 37 + (report_object != null ? report_object.hashCode() : 0);
            result = result * 37 + (explanation != null ? explanation.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (report_type != null) builder.append(", report_type=").append(report_type);
        if (report_object != null) builder.append(", report_object=").append(report_object);
        if (explanation != null) builder.append(", explanation=").append(explanation);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // Strips the leading ", " from the first appended part: report_type 2 and report_object 7
        // give "UserReportAndComplaintsReq{report_type=2, report_object=7}".
        return builder.replace(0, 2, "UserReportAndComplaintsReq{").append('}').toString();
    }

    /**
     * Not tied to one message; each build() call creates a new request from the values present at
     * that moment.
     */
    public static final class Builder extends Message.Builder<UserReportAndComplaintsReq, Builder> {
        public Integer report_type;

        public Integer report_object;

        public String explanation;

        public ByteString attach_data;

        public Builder() {
        }

        /**
         * 举报/投诉/申诉类型
         * type: integer
         */
        public Builder report_type(Integer report_type) {
            this.report_type = report_type;
            return this;
        }

        /**
         * 被举报/被投诉/被申诉对象
         * type: integer
         */
        public Builder report_object(Integer report_object) {
            this.report_object = report_object;
            return this;
        }

        /**
         * 被举报/投诉/申诉人和原因
         * type: string
         */
        public Builder explanation(String explanation) {
            this.explanation = explanation;
            return this;
        }

        /**
         * attach_data 透传数据
         */
        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public UserReportAndComplaintsReq build() {
            // The built request takes the builder's current values plus buildUnknownFields(),
            // which is empty unless decode or newBuilder added tags.
            return new UserReportAndComplaintsReq(report_type, report_object, explanation, attach_data, buildUnknownFields());
        }
    }

    /**
     * Tags 1 and 2 are unsigned varints, 3 is a UTF-8 string and 32 is raw bytes; all three
     * methods below must keep to this mapping.
     */
    private static final class ProtoAdapter_UserReportAndComplaintsReq extends ProtoAdapter<UserReportAndComplaintsReq> {
        ProtoAdapter_UserReportAndComplaintsReq() {
            super(FieldEncoding.LENGTH_DELIMITED, UserReportAndComplaintsReq.class);
        }

        @Override
        public int encodedSize(UserReportAndComplaintsReq value) {
            // The size must match exactly what encode writes: explanation "ab" costs 4 bytes (key,
            // length, two bytes), and report_object 300 costs 3 because 300 needs a two-byte
            // varint.
            return (value.report_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.report_type) : 0)
                    + (value.report_object != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.report_object) : 0)
                    + (value.explanation != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.explanation) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserReportAndComplaintsReq value) throws IOException {
            // A null field is left out of the output, while a zero is written, so the reader can
            // still tell the two apart.
            if (value.report_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.report_type);
            if (value.report_object != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.report_object);
            if (value.explanation != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.explanation);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            // Unknown tags follow the known ones as raw bytes.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserReportAndComplaintsReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 once the bytes bracketed by beginMessage and endMessage are used
            // up, ending the loop.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // When a tag repeats, the setter keeps the last value; a wire value above
                    // 2147483647 becomes a negative Integer.
                    case 1: builder.report_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.report_object(ProtoAdapter.UINT32.decode(reader)); break;
                    case 3: builder.explanation(ProtoAdapter.STRING.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    // An unrecognised tag is decoded by the raw adapter for its peeked wire type
                    // and stored, so re-encoding keeps it.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Must receive the token from beginMessage so that a nested message's reading ends at
            // its own boundary.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public UserReportAndComplaintsReq redact(UserReportAndComplaintsReq value) {
            Builder builder = value.newBuilder();
            // Only the unknown fields are dropped; explanation and the other known fields are
            // copied unchanged.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
