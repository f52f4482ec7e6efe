/*
 * Defines four nano protobuf messages used as request/response pairs. Each is a mutable object
 * whose public fields are reset by clear(), sized by computeSerializedSize(), written by writeTo()
 * and filled by mergeFrom(), which reads tags until the input ends. Fields that hold their default
 * value (0 or false) are left out of the encoding, so the size and write methods test the same
 * conditions and must stay in step. The static parseFrom helpers build a fresh cleared instance
 * and merge into it. CheckAppUpdateInfoResp and ExamConfigReq declare no fields, so they add
 * nothing of their own to the encoding and skip every field they read.
 */
package com.caltenor.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** Namespace for the Config nano message types. */
public interface Config {
    final class CheckAppUpdateInfoReq extends MessageNano {
        /**
         * Shared zero-length array, built on first use by emptyArray(). It is volatile so that a
         * thread that sees it non-null also sees a fully built array.
         */
        private static volatile CheckAppUpdateInfoReq[] _emptyArray;
        public int vercode;
        public int osType;

        /**
         * Double-checked lazy init: the unlocked read avoids the lock once the array exists, and
         * the second null test inside the lock stops two racing threads from each creating one.
         * Every call after the first returns the same instance. The lock is the library-wide lock
         * shared by all nano messages.
         */
        public static CheckAppUpdateInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new CheckAppUpdateInfoReq[0];
                }
            }
            return _emptyArray;
        }

        public CheckAppUpdateInfoReq() {
            // Calling clear() here keeps a new object and a reset object in exactly the same
            // state.
            clear();
        }

        public CheckAppUpdateInfoReq clear() {
            vercode = 0;
            osType = 0;
            // -1 marks the cached serialized size as unknown, so the next size query recomputes it
            // rather than reusing a length from before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A zero field is omitted. A non-zero one costs one tag byte plus its varint: vercode
            // 300 takes 1 + 2 = 3 bytes. A negative value is sign-extended to a ten-byte varint,
            // so it takes 11.
            if (vercode != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, vercode);
            if (osType != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, osType);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Must test exactly the conditions used in computeSerializedSize, because the output
            // buffer is sized from that result. Writing a field that the size skipped, or the
            // reverse, makes the bytes disagree with that length.
            if (vercode != 0) output.writeInt32(1, vercode);
            if (osType != 0) output.writeInt32(2, osType);
            super.writeTo(output);
        }

        @Override
        public CheckAppUpdateInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 at the end of the input, which exits through case 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // A tag is the field number shifted left three bits, ORed with the wire type.
                    // Field 1 as a varint gives 1<<3|0 = 8, and field 2 gives 16. A repeated tag
                    // overwrites the earlier value, so the last one wins.
                    case 8: vercode = input.readInt32(); break;
                    case 16: osType = input.readInt32(); break;
                    default:
                        // Unrecognised tags are skipped and not kept. parseUnknownField returns
                        // false only on an end-group tag, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException when the bytes are malformed or stop
         * mid-field. An empty array yields an instance with every field at its default.
         */
        public static CheckAppUpdateInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckAppUpdateInfoReq(), data);
        }

        /**
         * Consumes the input up to its current limit, so that limit must end where this message
         * ends.
         */
        public static CheckAppUpdateInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CheckAppUpdateInfoReq().mergeFrom(input);
        }
    }

    /**
     * Declares no fields and relies on the base class for sizing and writing. Parsing only walks
     * past whatever arrives.
     */
    final class CheckAppUpdateInfoResp extends MessageNano {
        private static volatile CheckAppUpdateInfoResp[] _emptyArray;

        public static CheckAppUpdateInfoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new CheckAppUpdateInfoResp[0];
                }
            }
            return _emptyArray;
        }

        public CheckAppUpdateInfoResp() {
            clear();
        }

        public CheckAppUpdateInfoResp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public CheckAppUpdateInfoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Each field met is skipped in turn. The loop ends on tag 0 or an end-group tag,
                // and a skip over malformed data throws.
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        public static CheckAppUpdateInfoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckAppUpdateInfoResp(), data);
        }

        public static CheckAppUpdateInfoResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CheckAppUpdateInfoResp().mergeFrom(input);
        }
    }

    final class ExamConfigReq extends MessageNano {
        private static volatile ExamConfigReq[] _emptyArray;

        public static ExamConfigReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new ExamConfigReq[0];
                }
            }
            return _emptyArray;
        }

        public ExamConfigReq() {
            clear();
        }

        public ExamConfigReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public ExamConfigReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        public static ExamConfigReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExamConfigReq(), data);
        }

        public static ExamConfigReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ExamConfigReq().mergeFrom(input);
        }
    }

    final class ExamConfigResp extends MessageNano {
        private static volatile ExamConfigResp[] _emptyArray;
        public boolean isOpen;

        public static ExamConfigResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new ExamConfigResp[0];
                }
            }
            return _emptyArray;
        }

        public ExamConfigResp() {
            clear();
        }

        public ExamConfigResp clear() {
            isOpen = false;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A true bool costs a one-byte tag plus a one-byte value, so a set isOpen adds 2 bytes
            // and false adds none.
            if (isOpen) size += CodedOutputByteBufferNano.computeBoolSize(1, isOpen);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (isOpen) output.writeBool(1, isOpen);
            super.writeTo(output);
        }

        @Override
        public ExamConfigResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint. readBool reads any non-zero varint as true.
                    case 8: isOpen = input.readBool(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static ExamConfigResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExamConfigResp(), data);
        }

        public static ExamConfigResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ExamConfigResp().mergeFrom(input);
        }
    }
}
