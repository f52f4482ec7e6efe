/*
 * Defines nano protobuf message classes, nested in the Service interface, that turn a set of
 * public fields into protobuf wire bytes and back. Serialization goes through
 * computeSerializedSize and writeTo, which skip any field still at its default of zero or empty
 * string, so both must test the same conditions or the cached size will not match the bytes
 * written. Parsing enters through parseFrom, which builds a fresh instance whose constructor calls
 * clear, then runs mergeFrom until the input ends. ServiceListResp nests ServiceInfo entries as a
 * repeated field, and five of the classes have no fields, so parsing them only consumes and skips
 * whatever the input holds.
 */
package com.caltenor.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** Namespace for the Service nano message types. */
public interface Service {
    /**
     * One entry of the repeated info field in ServiceListResp; its three int fields are numbered 1
     * to 3 on the wire and encoded as varint int32.
     */
    final class ServiceInfo extends MessageNano {
        /**
         * Shared zero-length array built on first use; volatile so that a thread which sees it
         * non-null also sees the finished array.
         */
        private static volatile ServiceInfo[] _emptyArray;
        public int serviceId;
        public int amount;
        public int times;

        /**
         * Uses double-checked locking on the library's lazy-init lock, so only one array is ever
         * stored even when several threads call this at once; ServiceListResp.clear relies on
         * getting this same empty instance.
         */
        public static ServiceInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new ServiceInfo[0];
                }
            }
            return _emptyArray;
        }

        /**
         * Calling clear here puts every field at its default before any merge, so a parsed message
         * that lacked a field reads as zero.
         */
        public ServiceInfo() {
            clear();
        }

        public ServiceInfo clear() {
            serviceId = 0;
            amount = 0;
            times = 0;
            // -1 tells MessageNano that no size is cached, so the next size request recomputes it
            // from the fields just reset.
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the base class count, then adds tag plus varint bytes per non-zero
            // field; serviceId 5 alone gives 1 tag byte plus 1 value byte, so 2, while a negative
            // value takes 10 value bytes because int32 is sign-extended.
            int size = super.computeSerializedSize();
            if (serviceId != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, serviceId);
            if (amount != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, amount);
            if (times != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, times);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Must apply the same zero tests as computeSerializedSize, in the same field order, or
            // the written bytes would not match the cached size.
            if (serviceId != 0) output.writeInt32(1, serviceId);
            if (amount != 0) output.writeInt32(2, amount);
            if (times != 0) output.writeInt32(3, times);
            super.writeTo(output);
        }

        @Override
        public ServiceInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 at the end of the input, which ends the loop; each tag is the
                // field number times 8 plus the wire type, so 8, 16 and 24 are fields 1, 2 and 3
                // as varints.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // If a field appears more than once on the wire, each read overwrites the
                    // earlier value, so the last occurrence wins.
                    case 8: serviceId = input.readInt32(); break;
                    case 16: amount = input.readInt32(); break;
                    case 24: times = input.readInt32(); break;
                    default:
                        // Unknown fields are skipped, not kept; parseUnknownField returns false on
                        // an end-group tag, which stops parsing here.
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Merges the whole buffer into a fresh instance; malformed bytes surface as
         * InvalidProtocolBufferNanoException.
         */
        public static ServiceInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ServiceInfo(), data);
        }

        /**
         * Reads until the stream's end or an end-group tag, so the caller must limit the stream if
         * more data follows the message.
         */
        public static ServiceInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ServiceInfo().mergeFrom(input);
        }
    }

    /**
     * Has no fields of its own, so its encoding is only what the base class writes, and parsing
     * skips every field it meets.
     */
    final class ServiceListReq extends MessageNano {
        private static volatile ServiceListReq[] _emptyArray;

        public static ServiceListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new ServiceListReq[0];
                }
            }
            return _emptyArray;
        }

        public ServiceListReq() {
            clear();
        }

        public ServiceListReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public ServiceListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Every tag is treated as unknown and skipped; the loop stops at end of input (tag
                // 0) or when parseUnknownField reports an end-group tag.
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        public static ServiceListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ServiceListReq(), data);
        }

        public static ServiceListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ServiceListReq().mergeFrom(input);
        }
    }

    /**
     * Holds two strings, an int and a list of ServiceInfo entries; fields 1 and 3 are
     * length-delimited strings, and field 4 is a nested message written once per entry.
     */
    final class ServiceListResp extends MessageNano {
        private static volatile ServiceListResp[] _emptyArray;
        public String content;
        public int free;
        public String video;
        /**
         * Not null after clear; when writing, null entries are skipped, and a null array is
         * skipped as a whole.
         */
        public ServiceInfo[] info;

        public static ServiceListResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new ServiceListResp[0];
                }
            }
            return _emptyArray;
        }

        public ServiceListResp() {
            clear();
        }

        public ServiceListResp clear() {
            content = "";
            free = 0;
            video = "";
            // Reuses the shared zero-length ServiceInfo array instead of allocating a new one on
            // each clear.
            info = ServiceInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // content and video must not be null here, since equals is called on them; an empty
            // string counts as absent and costs no bytes.
            if (!content.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, content);
            if (free != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, free);
            if (!video.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, video);
            // Each non-null entry adds its field-4 tag, its length prefix and its own serialized
            // size.
            if (info != null) for (ServiceInfo e : info) if (e != null) size += CodedOutputByteBufferNano.computeMessageSize(4, e);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!content.equals("")) output.writeString(1, content);
            if (free != 0) output.writeInt32(2, free);
            if (!video.equals("")) output.writeString(3, video);
            // Entries are written in array order, each as its own field-4 record, matching what
            // computeSerializedSize counted.
            if (info != null) for (ServiceInfo e : info) if (e != null) output.writeMessage(4, e);
            super.writeTo(output);
        }

        @Override
        public ServiceListResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 10 and 26 are fields 1 and 3 with wire type 2 (length-delimited); 16 is
                    // field 2 as a varint.
                    case 10: content = input.readString(); break;
                    case 16: free = input.readInt32(); break;
                    case 26: video = input.readString(); break;
                    case 34: {
                        // Counts the run of consecutive field-4 records starting here without
                        // consuming them, so the array grows once per run rather than once per
                        // entry.
                        int n = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        // Merging appends: entries already held stay in front and new ones follow,
                        // so 2 held entries and a run of 3 give an array of 5, with the new
                        // entries at indices 2, 3 and 4.
                        int i = info == null ? 0 : info.length;
                        ServiceInfo[] a = new ServiceInfo[i + n];
                        if (i != 0) System.arraycopy(info, 0, a, 0, i);
                        for (; i < a.length; i++) {
                            a[i] = new ServiceInfo();
                            input.readMessage(a[i]);
                            // Consumes the tag of the next record in the run, which the count
                            // already showed is 34; the last entry skips this so the outer loop
                            // reads the following tag itself.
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

        public static ServiceListResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ServiceListResp(), data);
        }

        public static ServiceListResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ServiceListResp().mergeFrom(input);
        }
    }

    /**
     * Another message with no fields, encoded and parsed the same way as ServiceListReq.
     */
    final class freeDanmakuDemoReq extends MessageNano {
        private static volatile freeDanmakuDemoReq[] _emptyArray;

        public static freeDanmakuDemoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new freeDanmakuDemoReq[0];
                }
            }
            return _emptyArray;
        }

        public freeDanmakuDemoReq() {
            clear();
        }

        public freeDanmakuDemoReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public freeDanmakuDemoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        public static freeDanmakuDemoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new freeDanmakuDemoReq(), data);
        }

        public static freeDanmakuDemoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new freeDanmakuDemoReq().mergeFrom(input);
        }
    }

    /**
     * No fields; parsing consumes and discards input up to its end or an end-group tag.
     */
    final class freeDanmakuDemoResp extends MessageNano {
        private static volatile freeDanmakuDemoResp[] _emptyArray;

        public static freeDanmakuDemoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new freeDanmakuDemoResp[0];
                }
            }
            return _emptyArray;
        }

        public freeDanmakuDemoResp() {
            clear();
        }

        public freeDanmakuDemoResp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public freeDanmakuDemoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        public static freeDanmakuDemoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new freeDanmakuDemoResp(), data);
        }

        public static freeDanmakuDemoResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new freeDanmakuDemoResp().mergeFrom(input);
        }
    }

    /**
     * No fields; every tag read by mergeFrom goes to parseUnknownField to be skipped.
     */
    final class freeServiceReq extends MessageNano {
        private static volatile freeServiceReq[] _emptyArray;

        public static freeServiceReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new freeServiceReq[0];
                }
            }
            return _emptyArray;
        }

        public freeServiceReq() {
            clear();
        }

        public freeServiceReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public freeServiceReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        public static freeServiceReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new freeServiceReq(), data);
        }

        public static freeServiceReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new freeServiceReq().mergeFrom(input);
        }
    }

    /**
     * No fields; an instance encodes to only the base class bytes.
     */
    final class freeServiceResp extends MessageNano {
        private static volatile freeServiceResp[] _emptyArray;

        public static freeServiceResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new freeServiceResp[0];
                }
            }
            return _emptyArray;
        }

        public freeServiceResp() {
            clear();
        }

        public freeServiceResp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public freeServiceResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        public static freeServiceResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new freeServiceResp(), data);
        }

        public static freeServiceResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new freeServiceResp().mergeFrom(input);
        }
    }
}
