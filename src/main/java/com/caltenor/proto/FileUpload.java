/*
 * Defines a protobuf nano request/response pair: the request carries one integer and the response
 * one string. Each message resets its fields in clear(). It computes its encoded length in
 * computeSerializedSize and writes with writeTo; both skip fields that are still at their default.
 * mergeFrom reads until the input ends. computeSerializedSize and writeTo must include the same
 * fields, because the base class sizes the output from the first before calling the second.
 */
package com.caltenor.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** Namespace for the FileUpload nano message types. */
public interface FileUpload {
    final class uploadTokenReq extends MessageNano {
        private static volatile uploadTokenReq[] _emptyArray;
        /**
         * Zero means unset: it is neither counted nor written, so a receiver cannot tell an
         * explicit 0 from a value that was never set.
         */
        public int fileType;

        /**
         * Lazily creates one zero-length array. The unlocked first check avoids taking the lock
         * once the array exists.
         */
        public static uploadTokenReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new uploadTokenReq[0];
                }
            }
            return _emptyArray;
        }

        public uploadTokenReq() {
            clear();
        }

        public uploadTokenReq clear() {
            fileType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Worked size: fileType 5 takes one tag byte and one varint byte, 2 bytes in total. A
            // negative value is sign-extended to a 10-byte varint.
            if (fileType != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, fileType);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (fileType != 0) output.writeInt32(1, fileType);
            super.writeTo(output);
        }

        @Override
        public uploadTokenReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 with the varint wire type, (1 << 3) | 0.
                    case 8: fileType = input.readInt32(); break;
                    default:
                        // Fields this class does not know are skipped rather than rejected, so
                        // input carrying extra fields still parses.
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static uploadTokenReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new uploadTokenReq(), data);
        }

        public static uploadTokenReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new uploadTokenReq().mergeFrom(input);
        }
    }

    final class uploadTokenResp extends MessageNano {
        private static volatile uploadTokenResp[] _emptyArray;
        public String token;

        public static uploadTokenResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new uploadTokenResp[0];
                }
            }
            return _emptyArray;
        }

        public uploadTokenResp() {
            clear();
        }

        public uploadTokenResp clear() {
            // Set to an empty string, not null, so the equals checks in the size and write methods
            // do not meet a null.
            token = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!token.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, token);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!token.equals("")) output.writeString(1, token);
            super.writeTo(output);
        }

        @Override
        public uploadTokenResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited. A second occurrence replaces the token
                    // read earlier.
                    case 10: token = input.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException when the bytes do not decode as a protobuf
         * message.
         */
        public static uploadTokenResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new uploadTokenResp(), data);
        }

        public static uploadTokenResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new uploadTokenResp().mergeFrom(input);
        }
    }
}
