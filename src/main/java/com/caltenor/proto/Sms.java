/*
 * Defines two protobuf-nano messages: one carrying a phone string and an int type as fields 1 and
 * 2, and one with no fields at all. Each constructor calls clear to set defaults. Only non-default
 * fields are sized and written. mergeFrom reads tags until the input ends. The static parseFrom
 * helpers always merge into a fresh instance, so callers need no prior clear.
 */
package com.caltenor.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** Namespace for the Sms nano message types. */
public interface Sms {
    /**
     * Fields left at their defaults (empty phone, zero type) are neither counted nor written, so a
     * parsed message cannot tell an absent field from one sent with its default value.
     */
    final class RequestSmsCodeReq extends MessageNano {
        private static volatile RequestSmsCodeReq[] _emptyArray;
        public String phone;
        public int type;

        /**
         * Returns one shared zero-length array, created lazily under the library-wide lock; the
         * volatile field plus the second null check keep concurrent first callers from seeing a
         * partly published array.
         */
        public static RequestSmsCodeReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new RequestSmsCodeReq[0];
                }
            }
            return _emptyArray;
        }

        public RequestSmsCodeReq() {
            clear();
        }

        public RequestSmsCodeReq clear() {
            phone = "";
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Must skip fields under exactly the same conditions as writeTo, or the computed
            // length would not match the bytes written.
            if (!phone.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, phone);
            if (type != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, type);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!phone.equals("")) output.writeString(1, phone);
            if (type != 0) output.writeInt32(2, type);
            super.writeTo(output);
        }

        @Override
        public RequestSmsCodeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 with length-delimited wire type (1 << 3 | 2); a later
                    // occurrence simply overwrites an earlier phone.
                    case 10: phone = input.readString(); break;
                    // Tag 16 is field 2 as a varint (2 << 3 | 0).
                    case 16: type = input.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static RequestSmsCodeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RequestSmsCodeReq(), data);
        }

        public static RequestSmsCodeReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RequestSmsCodeReq().mergeFrom(input);
        }
    }

    final class RequestSmsCodeResp extends MessageNano {
        private static volatile RequestSmsCodeResp[] _emptyArray;

        public static RequestSmsCodeResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new RequestSmsCodeResp[0];
                }
            }
            return _emptyArray;
        }

        public RequestSmsCodeResp() {
            clear();
        }

        public RequestSmsCodeResp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public RequestSmsCodeResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // With nothing declared, every tag and its payload is skipped until tag 0 marks
                // the end or an end-group tag is met.
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        public static RequestSmsCodeResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RequestSmsCodeResp(), data);
        }

        public static RequestSmsCodeResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RequestSmsCodeResp().mergeFrom(input);
        }
    }
}
