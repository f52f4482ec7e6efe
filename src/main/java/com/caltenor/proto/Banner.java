/*
 * Groups three protobuf nano messages: BannerInfo (url, action, params), AdvBannerReq (position)
 * and AdvBannerResp, which carries repeated BannerInfo entries under field 1. In each class,
 * writeTo and computeSerializedSize skip any field equal to its default ("" or 0), so both must
 * use the same conditions. mergeFrom reads tags until the input ends and skips unknown fields.
 * parseFrom(byte[]) runs a new instance through MessageNano.mergeFrom, and the stream overload
 * merges straight from the given input.
 */
package com.caltenor.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** Namespace for the Banner nano message types. */
public interface Banner {
    final class BannerInfo extends MessageNano {
        /**
         * A shared zero-length array, created lazily with double-checked locking on
         * InternalNano.LAZY_INIT_LOCK; volatile makes the published array visible to other
         * threads.
         */
        private static volatile BannerInfo[] _emptyArray;
        public String url;
        public int action;
        public String params;

        public static BannerInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new BannerInfo[0];
                }
            }
            return _emptyArray;
        }

        public BannerInfo() {
            clear();
        }

        /**
         * Resets every field to its proto default; cachedSize -1 marks the serialized size as not
         * yet computed, so it is worked out again on next use.
         */
        public BannerInfo clear() {
            url = "";
            action = 0;
            params = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each condition must match the one in writeTo, or the computed size would disagree
            // with the bytes written.
            if (!url.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, url);
            if (action != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, action);
            if (!params.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, params);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields left at their defaults are not written; a parser then finds them absent and
            // keeps the defaults from clear, so the values round-trip unchanged.
            if (!url.equals("")) output.writeString(1, url);
            if (action != 0) output.writeInt32(2, action);
            if (!params.equals("")) output.writeString(3, params);
            super.writeTo(output);
        }

        @Override
        public BannerInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 at the end of input, which exits the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // A tag is the field number times 8 plus the wire type: 10 is field 1
                    // length-delimited (a string), 16 is field 2 as a varint, and 26 is field 3
                    // length-delimited.
                    case 10: url = input.readString(); break;
                    case 16: action = input.readInt32(); break;
                    case 26: params = input.readString(); break;
                    default:
                        // parseUnknownField skips a field this class does not know; it returns
                        // false on an end-group tag, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException when the bytes are not a well-formed message.
         */
        public static BannerInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BannerInfo(), data);
        }

        public static BannerInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BannerInfo().mergeFrom(input);
        }
    }

    final class AdvBannerReq extends MessageNano {
        private static volatile AdvBannerReq[] _emptyArray;
        public int position;

        public static AdvBannerReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new AdvBannerReq[0];
                }
            }
            return _emptyArray;
        }

        public AdvBannerReq() {
            clear();
        }

        public AdvBannerReq clear() {
            position = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (position != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, position);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (position != 0) output.writeInt32(1, position);
            super.writeTo(output);
        }

        @Override
        public AdvBannerReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 is field 1 with wire type 0, a varint, read as int32.
                    case 8: position = input.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static AdvBannerReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AdvBannerReq(), data);
        }

        public static AdvBannerReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AdvBannerReq().mergeFrom(input);
        }
    }

    final class AdvBannerResp extends MessageNano {
        private static volatile AdvBannerResp[] _emptyArray;
        public BannerInfo[] info;

        public static AdvBannerResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new AdvBannerResp[0];
                }
            }
            return _emptyArray;
        }

        public AdvBannerResp() {
            clear();
        }

        public AdvBannerResp clear() {
            // Uses the shared empty array rather than null, so callers can iterate info without a
            // null check.
            info = BannerInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Null elements are skipped here and in writeTo alike, keeping the size and the
            // written bytes in agreement.
            if (info != null) for (BannerInfo e : info) if (e != null) size += CodedOutputByteBufferNano.computeMessageSize(1, e);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (info != null) for (BannerInfo e : info) if (e != null) output.writeMessage(1, e);
            super.writeTo(output);
        }

        @Override
        public AdvBannerResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Counts how many consecutive field-1 entries start at the current
                        // position, including the one whose tag was just read, so the array is
                        // sized once.
                        int n = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = info == null ? 0 : info.length;
                        // Merging appends: existing entries are copied first and new ones follow.
                        // For example, with 2 entries already held and 3 consecutive entries in
                        // the input, the array has 5 slots and indices 2 to 4 are read.
                        BannerInfo[] a = new BannerInfo[i + n];
                        if (i != 0) System.arraycopy(info, 0, a, 0, i);
                        for (; i < a.length; i++) {
                            a[i] = new BannerInfo();
                            input.readMessage(a[i]);
                            // The outer loop already consumed the first entry's tag; this consumes
                            // the tag of each following entry but not after the last, so in the
                            // example above it runs twice.
                            if (i < a.length - 1) input.readTag();
                        }
                        info = a;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static AdvBannerResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AdvBannerResp(), data);
        }

        public static AdvBannerResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AdvBannerResp().mergeFrom(input);
        }
    }
}
