/*
 * Defines a protobuf nano request/response pair: a request with two text fields and a response
 * with no fields. Each class keeps its values in public fields that clear() resets.
 * computeSerializedSize sizes the message, writeTo encodes it and mergeFrom decodes it. The
 * MessageNano base uses cachedSize to remember the size between the sizing and writing steps.
 * Empty strings are the default, are left off the wire, and read back as empty.
 */
package com.caltenor.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** Namespace for the Feedback nano message types. */
public interface Feedback {
    final class feedbackAddReq extends MessageNano {
        /**
         * Shared zero-length array, built on the first call to emptyArray(). It is volatile, so a
         * thread that sees it as non-null also sees the finished array.
         */
        private static volatile feedbackAddReq[] _emptyArray;
        public String content;
        public String contact;

        public static feedbackAddReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // Checked again inside the lock because another thread may have created the
                    // array while this one waited for the lock.
                    if (_emptyArray == null) _emptyArray = new feedbackAddReq[0];
                }
            }
            return _emptyArray;
        }

        public feedbackAddReq() {
            clear();
        }

        /**
         * Resets both strings to empty rather than null, because the equals checks in the size and
         * write methods rely on that. Setting cachedSize to -1 forces the next size query to
         * recompute.
         */
        public feedbackAddReq clear() {
            content = "";
            contact = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each string costs a tag byte, a length varint and its UTF-8 bytes. For example,
            // content "hi" takes 1 + 1 + 2 = 4 bytes.
            if (!content.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, content);
            if (!contact.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, contact);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in field-number order, and the same fields are skipped as in
            // computeSerializedSize, so the written length matches the computed one.
            if (!content.equals("")) output.writeString(1, content);
            if (!contact.equals("")) output.writeString(2, contact);
            super.writeTo(output);
        }

        @Override
        public feedbackAddReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of input or at the current read limit, which
                    // ends parsing.
                    case 0:
                        return this;
                    // Tag 10 is field 1 with the length-delimited wire type, (1 << 3) | 2. Tag 18
                    // is field 2. A repeated field overwrites the earlier value.
                    case 10: content = input.readString(); break;
                    case 18: contact = input.readString(); break;
                    default:
                        // Unknown fields are skipped. A false return, from an end-group tag, stops
                        // parsing with whatever was read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static feedbackAddReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new feedbackAddReq(), data);
        }

        public static feedbackAddReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new feedbackAddReq().mergeFrom(input);
        }
    }

    final class feedbackAddResp extends MessageNano {
        private static volatile feedbackAddResp[] _emptyArray;

        public static feedbackAddResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new feedbackAddResp[0];
                }
            }
            return _emptyArray;
        }

        public feedbackAddResp() {
            clear();
        }

        public feedbackAddResp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public feedbackAddResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        public static feedbackAddResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new feedbackAddResp(), data);
        }

        public static feedbackAddResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new feedbackAddResp().mergeFrom(input);
        }
    }
}
