/*
 * Defines a protobuf nano request/response pair: the request carries one integer type and the
 * response one string. clear() sets the defaults. computeSerializedSize and writeTo handle only
 * non-default fields, in matching order. mergeFrom reads tags until the input ends and skips any
 * it does not know.
 */
package com.caltenor.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** Namespace for the Other nano message types. */
public interface Other {
    final class FetchBackgroundReq extends MessageNano {
        private static volatile FetchBackgroundReq[] _emptyArray;
        /**
         * 0 is the default and is not sent, so a request with type 0 encodes to zero bytes.
         */
        public int type;

        /**
         * Double-checked creation: the outer test skips the lock once the array exists, and the
         * inner test stops a second creation by a thread that waited for the lock.
         */
        public static FetchBackgroundReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new FetchBackgroundReq[0];
                }
            }
            return _emptyArray;
        }

        public FetchBackgroundReq() {
            clear();
        }

        public FetchBackgroundReq clear() {
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Worked size: type 3 gives 1 tag byte + 1 varint byte = 2 bytes. Values from 128
            // upward need a second varint byte.
            if (type != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) output.writeInt32(1, type);
            super.writeTo(output);
        }

        @Override
        public FetchBackgroundReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 with the varint wire type.
                    case 8: type = input.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static FetchBackgroundReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FetchBackgroundReq(), data);
        }

        /**
         * Reads until readTag returns 0, so on a stream that holds more data the caller must bound
         * the read, as readMessage does for nested records.
         */
        public static FetchBackgroundReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FetchBackgroundReq().mergeFrom(input);
        }
    }

    final class FetchBackgroundResp extends MessageNano {
        private static volatile FetchBackgroundResp[] _emptyArray;
        /**
         * An empty string means unset and is not sent. The field must not be null, because the
         * size and write methods call equals on it.
         */
        public String background;

        public static FetchBackgroundResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new FetchBackgroundResp[0];
                }
            }
            return _emptyArray;
        }

        public FetchBackgroundResp() {
            clear();
        }

        public FetchBackgroundResp clear() {
            background = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!background.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, background);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!background.equals("")) output.writeString(1, background);
            super.writeTo(output);
        }

        @Override
        public FetchBackgroundResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited. A later occurrence replaces the earlier
                    // value.
                    case 10: background = input.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static FetchBackgroundResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FetchBackgroundResp(), data);
        }

        public static FetchBackgroundResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FetchBackgroundResp().mergeFrom(input);
        }
    }
}
