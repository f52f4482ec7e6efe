/*
 * Defines protobuf nano messages for a payment exchange. Two token messages hold only strings. One
 * request/response pair carries a channel number and a target type and id, and returns a channel,
 * a token and a trade id. A second pair sends a trade id and returns an integer status. Each class
 * resets its fields in clear() and sizes and writes only non-default fields in field-number order.
 * Each parses by switching on the wire tag and skips unknown tags, so extra fields from a sender
 * do not stop reading.
 */
package com.caltenor.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** Namespace for the Pay nano message types. */
public interface Pay {
    final class AliToken extends MessageNano {
        private static volatile AliToken[] _emptyArray;
        /**
         * The three strings are sent as they are. Nothing here builds the sign value from the
         * others or verifies it.
         */
        public String originParam;
        public String sign;
        public String signType;

        /**
         * Double-checked creation: the outer test skips the lock once the array exists, and the
         * inner test stops a second creation by a thread that waited.
         */
        public static AliToken[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new AliToken[0];
                }
            }
            return _emptyArray;
        }

        public AliToken() {
            clear();
        }

        /**
         * Sets all three strings to empty, not null, so the equals checks in the size and write
         * methods can run.
         */
        public AliToken clear() {
            originParam = "";
            sign = "";
            signType = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Worked size: a 10-character ASCII originParam costs 1 tag byte + 1 length byte + 10
            // = 12 bytes.
            if (!originParam.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, originParam);
            if (!sign.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, sign);
            if (!signType.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, signType);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes in the same field order and with the same empty-string tests as
            // computeSerializedSize, so the byte count written matches the computed one.
            if (!originParam.equals("")) output.writeString(1, originParam);
            if (!sign.equals("")) output.writeString(2, sign);
            if (!signType.equals("")) output.writeString(3, signType);
            super.writeTo(output);
        }

        @Override
        public AliToken mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 10, 18 and 26 are fields 1 to 3, all length-delimited: (field << 3) |
                    // 2.
                    case 10: originParam = input.readString(); break;
                    case 18: sign = input.readString(); break;
                    case 26: signType = input.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static AliToken parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AliToken(), data);
        }

        public static AliToken parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AliToken().mergeFrom(input);
        }
    }

    final class WxToken extends MessageNano {
        private static volatile WxToken[] _emptyArray;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        /**
         * The timestamp is held as a string, not a number, so it goes out as length-prefixed text.
         */
        public String timestamp;
        /**
         * Carried as field 5.
         */
        public String packageValue;
        public String sign;

        public static WxToken[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new WxToken[0];
                }
            }
            return _emptyArray;
        }

        public WxToken() {
            clear();
        }

        /**
         * Resets all six strings to empty. A cachedSize of -1 forces the size to be recomputed
         * before the next write.
         */
        public WxToken clear() {
            partnerid = "";
            prepayid = "";
            noncestr = "";
            timestamp = "";
            packageValue = "";
            sign = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Six optional strings. Each non-empty one adds a tag byte, a length varint and its
            // UTF-8 bytes, in the same 1-to-6 order that writeTo uses.
            if (!partnerid.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, partnerid);
            if (!prepayid.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, prepayid);
            if (!noncestr.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, noncestr);
            if (!timestamp.equals("")) size += CodedOutputByteBufferNano.computeStringSize(4, timestamp);
            if (!packageValue.equals("")) size += CodedOutputByteBufferNano.computeStringSize(5, packageValue);
            if (!sign.equals("")) size += CodedOutputByteBufferNano.computeStringSize(6, sign);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!partnerid.equals("")) output.writeString(1, partnerid);
            if (!prepayid.equals("")) output.writeString(2, prepayid);
            if (!noncestr.equals("")) output.writeString(3, noncestr);
            if (!timestamp.equals("")) output.writeString(4, timestamp);
            if (!packageValue.equals("")) output.writeString(5, packageValue);
            if (!sign.equals("")) output.writeString(6, sign);
            super.writeTo(output);
        }

        @Override
        public WxToken mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 10 to 50 in steps of 8 are fields 1 to 6, all length-delimited.
                    case 10: partnerid = input.readString(); break;
                    case 18: prepayid = input.readString(); break;
                    case 26: noncestr = input.readString(); break;
                    case 34: timestamp = input.readString(); break;
                    case 42: packageValue = input.readString(); break;
                    case 50: sign = input.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static WxToken parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WxToken(), data);
        }

        public static WxToken parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WxToken().mergeFrom(input);
        }
    }

    final class PayTokenReq extends MessageNano {
        private static volatile PayTokenReq[] _emptyArray;
        /**
         * channel and targetType are int32. A value of 0 for either is not sent, so a receiver
         * sees 0 whether the field was set to 0 or not set.
         */
        public int channel;
        public int targetType;
        /**
         * The target id is a string, unlike the integer target type, and is sent as field 3.
         */
        public String targetId;

        public static PayTokenReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new PayTokenReq[0];
                }
            }
            return _emptyArray;
        }

        public PayTokenReq() {
            clear();
        }

        public PayTokenReq clear() {
            channel = 0;
            targetType = 0;
            targetId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (channel != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, channel);
            // A negative targetType would be sign-extended to a 10-byte varint, against 1 byte for
            // values 1 to 127.
            if (targetType != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, targetType);
            if (!targetId.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, targetId);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (channel != 0) output.writeInt32(1, channel);
            if (targetType != 0) output.writeInt32(2, targetType);
            if (!targetId.equals("")) output.writeString(3, targetId);
            super.writeTo(output);
        }

        @Override
        public PayTokenReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: channel = input.readInt32(); break;
                    // Tag 16 is field 2 with the varint wire type, and 26 is field 3,
                    // length-delimited.
                    case 16: targetType = input.readInt32(); break;
                    case 26: targetId = input.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static PayTokenReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PayTokenReq(), data);
        }

        public static PayTokenReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PayTokenReq().mergeFrom(input);
        }
    }

    final class PayTokenResp extends MessageNano {
        private static volatile PayTokenResp[] _emptyArray;
        /**
         * Field 1, int32. It is omitted when 0, like the channel field in the request.
         */
        public int channel;
        public String token;
        public String tradeId;

        public static PayTokenResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new PayTokenResp[0];
                }
            }
            return _emptyArray;
        }

        public PayTokenResp() {
            clear();
        }

        /**
         * Resets the channel to 0 and both strings to empty, and marks the cached size stale.
         */
        public PayTokenResp clear() {
            channel = 0;
            token = "";
            tradeId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The integer field comes first, then the two strings, in the same order as writeTo.
            if (channel != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, channel);
            if (!token.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, token);
            if (!tradeId.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, tradeId);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (channel != 0) output.writeInt32(1, channel);
            if (!token.equals("")) output.writeString(2, token);
            if (!tradeId.equals("")) output.writeString(3, tradeId);
            super.writeTo(output);
        }

        @Override
        public PayTokenResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is the varint channel. Tags 18 and 26 are the length-delimited token
                    // and trade id.
                    case 8: channel = input.readInt32(); break;
                    case 18: token = input.readString(); break;
                    case 26: tradeId = input.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static PayTokenResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PayTokenResp(), data);
        }

        public static PayTokenResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PayTokenResp().mergeFrom(input);
        }
    }

    final class GetPayResultReq extends MessageNano {
        private static volatile GetPayResultReq[] _emptyArray;
        /**
         * The only field, number 1. An empty trade id is not sent, so the request then encodes to
         * zero bytes.
         */
        public String tradeId;

        public static GetPayResultReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new GetPayResultReq[0];
                }
            }
            return _emptyArray;
        }

        public GetPayResultReq() {
            clear();
        }

        public GetPayResultReq clear() {
            tradeId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Worked size: a 16-character ASCII trade id costs 1 + 1 + 16 = 18 bytes.
            if (!tradeId.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, tradeId);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!tradeId.equals("")) output.writeString(1, tradeId);
            super.writeTo(output);
        }

        @Override
        public GetPayResultReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited. A repeated occurrence keeps the last
                    // value.
                    case 10: tradeId = input.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static GetPayResultReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetPayResultReq(), data);
        }

        public static GetPayResultReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetPayResultReq().mergeFrom(input);
        }
    }

    final class GetPayResultResp extends MessageNano {
        private static volatile GetPayResultResp[] _emptyArray;
        /**
         * A status of 0 is not sent, so an empty body parses back as status 0.
         */
        public int status;

        public static GetPayResultResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new GetPayResultResp[0];
                }
            }
            return _emptyArray;
        }

        public GetPayResultResp() {
            clear();
        }

        public GetPayResultResp clear() {
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A non-zero status from 1 to 127 adds 2 bytes: one tag byte and one varint byte.
            if (status != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != 0) output.writeInt32(1, status);
            super.writeTo(output);
        }

        @Override
        public GetPayResultResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 with the varint wire type. Other tags are skipped by the
                    // default case.
                    case 8: status = input.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Parses a complete byte array into a new instance. Malformed bytes raise
         * InvalidProtocolBufferNanoException.
         */
        public static GetPayResultResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetPayResultResp(), data);
        }

        public static GetPayResultResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetPayResultResp().mergeFrom(input);
        }
    }
}
