/*
 * Defines one protobuf nano message with an integer code, a text message and a raw byte payload.
 * clear() sets every field to its default. computeSerializedSize and writeTo include only fields
 * that differ from their defaults. mergeFrom fills the fields from a stream and skips unknown
 * tags. The payload stays raw bytes here and is not decoded by this class.
 */
package com.caltenor.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** Namespace for the Http nano message types. */
public interface Http {
    final class PbResponse extends MessageNano {
        private static volatile PbResponse[] _emptyArray;
        public int code;
        public String message;
        public byte[] body;

        public static PbResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new PbResponse[0];
                }
            }
            return _emptyArray;
        }

        public PbResponse() {
            clear();
        }

        public PbResponse clear() {
            code = 0;
            message = "";
            // EMPTY_BYTES is a shared zero-length array. The size and write methods compare body
            // against it by content, not by reference.
            body = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            if (!message.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, message);
            // Arrays.equals makes any zero-length body count as the default, so a zero-length body
            // is neither sized nor written.
            if (!java.util.Arrays.equals(body, WireFormatNano.EMPTY_BYTES)) size += CodedOutputByteBufferNano.computeBytesSize(3, body);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (code != 0) output.writeInt32(1, code);
            if (!message.equals("")) output.writeString(2, message);
            if (!java.util.Arrays.equals(body, WireFormatNano.EMPTY_BYTES)) output.writeBytes(3, body);
            super.writeTo(output);
        }

        @Override
        public PbResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint, and 18 is field 2 as length-delimited text.
                    case 8: code = input.readInt32(); break;
                    case 18: message = input.readString(); break;
                    // Tag 26 is field 3, length-delimited. readBytes returns the payload as a byte
                    // array.
                    case 26: body = input.readBytes(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Wraps the bytes in a reader and parses them into a fresh instance. Malformed input
         * raises InvalidProtocolBufferNanoException.
         */
        public static PbResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PbResponse(), data);
        }

        public static PbResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PbResponse().mergeFrom(input);
        }
    }
}
