/*
 * Defines nano protobuf messages, nested in the Share interface: ShareInfoReq with a type and a
 * string key, ShareInfoResp with three strings, ReportShareInfoReq, which adds an int to
 * ShareInfoReq's fields, and ReportShareInfoResp, which has no fields. Each class resets its
 * fields through clear, which the constructor calls, then fills them through mergeFrom when
 * parsing. computeSerializedSize and writeTo skip fields holding zero or an empty string, and must
 * stay in step so the size MessageNano caches matches what writeTo emits. Unknown tags are
 * skipped, not kept, so re-encoding a parsed message drops any fields these classes do not define.
 */
package com.caltenor.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** Namespace for the Share nano message types. */
public interface Share {
    /**
     * Two fields: type as varint field 1 and shareKey as length-delimited field 2.
     */
    final class ShareInfoReq extends MessageNano {
        /**
         * Lazily built shared empty array; volatile for the unlocked first check in emptyArray.
         */
        private static volatile ShareInfoReq[] _emptyArray;
        public int type;
        public String shareKey;

        /**
         * Only one array is ever stored, because the second null check runs under the library's
         * lazy-init lock.
         */
        public static ShareInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new ShareInfoReq[0];
                }
            }
            return _emptyArray;
        }

        public ShareInfoReq() {
            clear();
        }

        /**
         * Resets to the defaults, which are also the values writeTo leaves out.
         */
        public ShareInfoReq clear() {
            type = 0;
            shareKey = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            // shareKey must be non-null here; a string costs a tag byte, a length varint and its
            // UTF-8 bytes, so "ab" adds 1 + 1 + 2 = 4.
            if (!shareKey.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, shareKey);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Order and tests mirror computeSerializedSize so that the cached size stays accurate.
            if (type != 0) output.writeInt32(1, type);
            if (!shareKey.equals("")) output.writeString(2, shareKey);
            super.writeTo(output);
        }

        @Override
        public ShareInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // 8 is field 1 as a varint and 18 is field 2 length-delimited; tag 0 means the
                // input is exhausted.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: type = input.readInt32(); break;
                    case 18: shareKey = input.readString(); break;
                    default:
                        // Unknown fields are dropped; an end-group tag makes parseUnknownField
                        // return false, and parsing stops.
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static ShareInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ShareInfoReq(), data);
        }

        /**
         * Consumes the stream to its end, so a caller reading a nested copy must set a limit
         * first.
         */
        public static ShareInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ShareInfoReq().mergeFrom(input);
        }
    }

    /**
     * Three string fields numbered 1 to 3, all length-delimited; an empty string is never written.
     */
    final class ShareInfoResp extends MessageNano {
        private static volatile ShareInfoResp[] _emptyArray;
        public String text;
        public String imgsrc;
        public String url;

        public static ShareInfoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new ShareInfoResp[0];
                }
            }
            return _emptyArray;
        }

        public ShareInfoResp() {
            clear();
        }

        public ShareInfoResp clear() {
            text = "";
            imgsrc = "";
            url = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // text, imgsrc and url must each be non-null here, because equals is called on them.
            if (!text.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, text);
            if (!imgsrc.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, imgsrc);
            if (!url.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, url);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!text.equals("")) output.writeString(1, text);
            if (!imgsrc.equals("")) output.writeString(2, imgsrc);
            if (!url.equals("")) output.writeString(3, url);
            super.writeTo(output);
        }

        @Override
        public ShareInfoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2; a repeated tag
                    // replaces the earlier string.
                    case 10: text = input.readString(); break;
                    case 18: imgsrc = input.readString(); break;
                    case 26: url = input.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static ShareInfoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ShareInfoResp(), data);
        }

        public static ShareInfoResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ShareInfoResp().mergeFrom(input);
        }
    }

    /**
     * Uses the same numbers as ShareInfoReq for its first two fields, plus sKey as varint field 3,
     * so the bytes of a ShareInfoReq parse into this class with sKey left at 0.
     */
    final class ReportShareInfoReq extends MessageNano {
        private static volatile ReportShareInfoReq[] _emptyArray;
        public int type;
        public String shareKey;
        public int sKey;

        public static ReportShareInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new ReportShareInfoReq[0];
                }
            }
            return _emptyArray;
        }

        public ReportShareInfoReq() {
            clear();
        }

        public ReportShareInfoReq clear() {
            type = 0;
            shareKey = "";
            sKey = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            if (!shareKey.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, shareKey);
            // A negative sKey takes 10 value bytes, because int32 is sign-extended to 64 bits on
            // the wire.
            if (sKey != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, sKey);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) output.writeInt32(1, type);
            if (!shareKey.equals("")) output.writeString(2, shareKey);
            // Written last, as field 3, matching the order in which computeSerializedSize counted
            // it.
            if (sKey != 0) output.writeInt32(3, sKey);
            super.writeTo(output);
        }

        @Override
        public ReportShareInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: type = input.readInt32(); break;
                    case 18: shareKey = input.readString(); break;
                    // 24 is field 3 as a varint; a later occurrence overwrites an earlier one.
                    case 24: sKey = input.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static ReportShareInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReportShareInfoReq(), data);
        }

        public static ReportShareInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ReportShareInfoReq().mergeFrom(input);
        }
    }

    /**
     * No fields; parsing consumes and discards everything up to end of input or an end-group tag.
     */
    final class ReportShareInfoResp extends MessageNano {
        private static volatile ReportShareInfoResp[] _emptyArray;

        public static ReportShareInfoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new ReportShareInfoResp[0];
                }
            }
            return _emptyArray;
        }

        public ReportShareInfoResp() {
            clear();
        }

        public ReportShareInfoResp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public ReportShareInfoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Any tag other than 0 is passed to parseUnknownField to be skipped.
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        public static ReportShareInfoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReportShareInfoResp(), data);
        }

        public static ReportShareInfoResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ReportShareInfoResp().mergeFrom(input);
        }
    }
}
