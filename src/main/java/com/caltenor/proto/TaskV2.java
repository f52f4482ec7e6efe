/*
 * Protobuf nano messages for a task fetch: an empty request, a per-entry pair of optional
 * Data.TodayTaskInfo messages, and a response with two repeated message fields and one int32. Each
 * constructor calls clear() to set defaults. Each mergeFrom loops over tags until it sees tag 0 or
 * an unknown field it cannot skip. writeTo emits fields in field-number order, and
 * computeSerializedSize adds up the same fields under the same null and length checks. The
 * emptyArray methods hand out one shared zero-length array per class, created lazily under
 * InternalNano.LAZY_INIT_LOCK.
 */
package com.caltenor.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface TaskV2 {
    final class FetchMyTaskReq extends MessageNano {
        /**
         * Volatile so that a thread reading it outside the lock in emptyArray sees the fully built
         * array.
         */
        private static volatile FetchMyTaskReq[] _emptyArray;

        public static FetchMyTaskReq[] emptyArray() {
            // Double-checked locking: the unlocked check skips the lock once the array exists, and
            // the check repeated under the lock stops two racing threads from each creating one.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FetchMyTaskReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FetchMyTaskReq() {
            clear();
        }

        public FetchMyTaskReq clear() {
            // With no fields to reset, clear only drops the cached size, so the next size query
            // recomputes it.
            cachedSize = -1;
            return this;
        }

        @Override
        public FetchMyTaskReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                // readTag yields 0 at the end of input, which ends parsing at the case 0 below.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        // Unknown fields are skipped and parsing continues; parseUnknownField
                        // returns false for a tag it will not skip, such as an end-group tag, and
                        // parsing then stops with whatever was read so far.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        public static FetchMyTaskReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parses a complete byte array into a fresh instance; any read failure surfaces as
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new FetchMyTaskReq(), data);
        }

        public static FetchMyTaskReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Unlike the byte-array overload, this reads from the stream's current position until
            // tag 0 or an unskippable tag.
            return new FetchMyTaskReq().mergeFrom(input);
        }
    }

    final class MyTask extends MessageNano {
        private static volatile MyTask[] _emptyArray;
        /**
         * Field 1, with job as field 2; null means the field is absent, so it is neither sized nor
         * written.
         */
        public Data.TodayTaskInfo practice;
        public Data.TodayTaskInfo job;

        public static MyTask[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MyTask[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MyTask() {
            clear();
        }

        public MyTask clear() {
            practice = null;
            job = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the base size so that it stays in step with the super.writeTo call at
            // the end of writeTo.
            int size = super.computeSerializedSize();
            if (practice != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, practice);
            }
            if (job != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, job);
            }
            return size;
        }

        @Override
        public MyTask mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 with wire type 2, a length-delimited value (1 << 3 | 2 =
                    // 10); 18 is field 2 in the same way (2 << 3 | 2).
                    case 10:
                        // An existing practice object is reused, so a second occurrence of field 1
                        // merges into the first rather than replacing it.
                        if (practice == null) {
                            practice = new Data.TodayTaskInfo();
                        }
                        input.readMessage(practice);
                        break;
                    case 18:
                        if (job == null) {
                            job = new Data.TodayTaskInfo();
                        }
                        input.readMessage(job);
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Same order and null checks as computeSerializedSize, so the bytes written match the
            // size it reports.
            if (practice != null) {
                output.writeMessage(1, practice);
            }
            if (job != null) {
                output.writeMessage(2, job);
            }
            super.writeTo(output);
        }

        public static MyTask parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MyTask(), data);
        }

        public static MyTask parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new MyTask().mergeFrom(input);
        }
    }

    final class FetchMyTaskResp extends MessageNano {
        private static volatile FetchMyTaskResp[] _emptyArray;
        /**
         * clear sets both arrays to the shared empty arrays, so after construction they are
         * non-null but zero-length.
         */
        public MyTask[] tasklist;
        public Data.TodayTaskInfo[] commented;
        public int randMusicianId;

        public static FetchMyTaskResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FetchMyTaskResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FetchMyTaskResp() {
            clear();
        }

        public FetchMyTaskResp clear() {
            tasklist = MyTask.emptyArray();
            commented = Data.TodayTaskInfo.emptyArray();
            randMusicianId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Null elements are skipped here and in writeTo, so they add no bytes and vanish on a
            // round trip.
            if (tasklist != null && tasklist.length > 0) {
                for (int i = 0; i < tasklist.length; i++) {
                    MyTask element = tasklist[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (commented != null && commented.length > 0) {
                for (int i = 0; i < commented.length; i++) {
                    Data.TodayTaskInfo element = commented[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            // Unlike the message fields, randMusicianId is always counted, even when 0: tag 24
            // takes one byte and the value 5 takes one, so 2 bytes, while a negative value takes a
            // 10-byte varint.
            size += CodedOutputByteBufferNano.computeInt32Size(3, randMusicianId);
            return size;
        }

        @Override
        public FetchMyTaskResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // getRepeatedFieldArrayLength counts this entry plus any directly
                        // following entries with tag 10, then rewinds the input. With 2 existing
                        // entries and 3 incoming, newArray has 5 slots: slots 2 and 3 are read in
                        // the loop, and slot 4 is read after it.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        // New entries are appended after any already parsed, so field 1 spread
                        // over separate runs in the input accumulates.
                        int i = tasklist == null ? 0 : tasklist.length;
                        MyTask[] newArray = new MyTask[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(tasklist, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MyTask();
                            input.readMessage(newArray[i]);
                            // Consumes the tag 10 that precedes the next entry of the run counted
                            // above.
                            input.readTag();
                        }
                        // The last entry is read without consuming a tag, leaving the following
                        // tag for the readTag at the top of the while loop.
                        newArray[i] = new MyTask();
                        input.readMessage(newArray[i]);
                        tasklist = newArray;
                        break;
                    case 18:
                        int arrayLength0 = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        // Same append scheme as tasklist, for field 2's repeated
                        // Data.TodayTaskInfo entries.
                        int i0 = commented == null ? 0 : commented.length;
                        Data.TodayTaskInfo[] newArray0 = new Data.TodayTaskInfo[i0 + arrayLength0];
                        if (i0 != 0) {
                            System.arraycopy(commented, 0, newArray0, 0, i0);
                        }
                        for (; i0 < newArray0.length - 1; i0++) {
                            newArray0[i0] = new Data.TodayTaskInfo();
                            input.readMessage(newArray0[i0]);
                            input.readTag();
                        }
                        newArray0[i0] = new Data.TodayTaskInfo();
                        input.readMessage(newArray0[i0]);
                        commented = newArray0;
                        break;
                    case 24:
                        // Tag 24 is field 3 with wire type 0, a varint (3 << 3 | 0).
                        randMusicianId = input.readInt32();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each non-null element becomes its own field-1 entry, in array order, which is the
            // run of tags that mergeFrom reads back.
            if (tasklist != null && tasklist.length > 0) {
                for (int i = 0; i < tasklist.length; i++) {
                    MyTask element = tasklist[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (commented != null && commented.length > 0) {
                for (int i = 0; i < commented.length; i++) {
                    Data.TodayTaskInfo element = commented[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            // Written unconditionally, matching computeSerializedSize, so the decoded value is 0
            // when the int32 is unset.
            output.writeInt32(3, randMusicianId);
            super.writeTo(output);
        }

        public static FetchMyTaskResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FetchMyTaskResp(), data);
        }

        public static FetchMyTaskResp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Reads from the stream's current position into a fresh instance, with no wrapping of
            // IOException.
            return new FetchMyTaskResp().mergeFrom(input);
        }
    }
}
