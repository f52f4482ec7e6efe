/*
 * Defines the request and response messages for task calls as protobuf-nano classes nested in one
 * interface. Each class holds its fields as public members. The constructor calls clear(), which
 * resets every field to its default and marks the cached size as unknown. computeSerializedSize
 * and writeTo skip default values and emit the remaining fields in ascending field-number order,
 * and the two methods must agree byte for byte. mergeFrom reads tags until the input ends, stores
 * known fields, appends runs of repeated entries, and skips anything else. Some messages nest
 * others: FetchTodayTaskRuleResp holds TodayTaskReward entries, which hold TodayTaskRule entries,
 * and DailyFreePracticeReq holds FreePractice entries.
 */
package com.caltenor.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** Namespace for the Task nano message types. */
public interface Task {
    /**
     * Carries a single int32 under field 1. Zero is the default and is never written, so a request
     * with taskId 0 serializes to zero bytes and parses back as 0. The receiver cannot tell an
     * explicit 0 from an absent field.
     */
    final class CompleteStageTaskReq extends MessageNano {
        /**
         * Holds the shared zero-length array once emptyArray first builds it. The field is
         * volatile so that the unlocked first check in emptyArray sees a fully published array.
         */
        private static volatile CompleteStageTaskReq[] _emptyArray;
        public int taskId;

        /**
         * Uses double-checked locking on the library-wide lazy-init lock. The outer check skips
         * locking once the array exists. The inner check stops a second thread from replacing an
         * array that another thread created while it waited. Every caller gets the same
         * zero-length instance.
         */
        public static CompleteStageTaskReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new CompleteStageTaskReq[0];
                }
            }
            return _emptyArray;
        }

        /**
         * Routes construction through clear(), so a new message and a cleared one start in the
         * same state.
         */
        public CompleteStageTaskReq() {
            clear();
        }

        /**
         * Returns this so calls can be chained, for example new CompleteStageTaskReq().clear().
         * Setting cachedSize to -1 tells MessageNano that no size has been computed, so the next
         * size query calls computeSerializedSize again instead of reusing a stale value.
         */
        public CompleteStageTaskReq clear() {
            taskId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the base-class size and adds a tag byte plus the varint for each
            // non-default field. For example, taskId 5 gives 1 + 1 = 2 bytes and taskId 300 gives
            // 1 + 2 = 3 bytes. A negative taskId such as -1 is sign-extended to a 10-byte varint,
            // giving 11 bytes.
            int size = super.computeSerializedSize();
            if (taskId != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, taskId);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The condition here must match the one in computeSerializedSize. Outer messages write
            // this message's length prefix from that size, so a field written here but not counted
            // there would corrupt the surrounding data.
            if (taskId != 0) output.writeInt32(1, taskId);
            super.writeTo(output);
        }

        @Override
        public CompleteStageTaskReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Loops until readTag returns 0, which marks the end of the buffer or of the limit
            // pushed by an enclosing readMessage.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is (1 << 3) | 0, meaning field 1 with varint wire type. If field 1
                    // appears more than once, each read overwrites the last, so the final value
                    // wins.
                    case 8: taskId = input.readInt32(); break;
                    default:
                        // Skips unrecognised tags so that newer senders with extra fields still
                        // parse. Their data is dropped, not kept. A false result from the skip
                        // ends parsing early, and the fields read so far are returned.
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Merges into a fresh instance, so the result holds only what the bytes contain. Malformed
         * input surfaces as InvalidProtocolBufferNanoException.
         */
        public static CompleteStageTaskReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CompleteStageTaskReq(), data);
        }

        /**
         * Reads from the stream's current position until tag 0, so the input must already be
         * bounded to this message's bytes.
         */
        public static CompleteStageTaskReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CompleteStageTaskReq().mergeFrom(input);
        }
    }

    /**
     * Carries a repeated Data.TaskReward message under field 1, one entry per element.
     */
    final class CompleteStageTaskResp extends MessageNano {
        /**
         * Cache for this type's emptyArray, set once and then shared by every caller.
         */
        private static volatile CompleteStageTaskResp[] _emptyArray;
        public Data.TaskReward[] reward;

        public static CompleteStageTaskResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new CompleteStageTaskResp[0];
                }
            }
            return _emptyArray;
        }

        public CompleteStageTaskResp() {
            clear();
        }

        public CompleteStageTaskResp clear() {
            // Resets to the array returned by Data.TaskReward.emptyArray(), not to null. Callers
            // can still assign null, because the size, write and merge paths all check for it.
            reward = Data.TaskReward.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each non-null element adds its tag byte, its length varint and its own size. Null
            // slots are skipped, so the number of entries sent can be smaller than reward.length.
            // For example, {x, null, y} sends two entries.
            if (reward != null) for (Data.TaskReward e : reward) if (e != null) size += CodedOutputByteBufferNano.computeMessageSize(1, e);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes elements in array order, each as its own field-1 entry. mergeFrom appends in
            // read order, so the order survives a round trip.
            if (reward != null) for (Data.TaskReward e : reward) if (e != null) output.writeMessage(1, e);
            super.writeTo(output);
        }

        @Override
        public CompleteStageTaskResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is (1 << 3) | 2, meaning field 1 with length-delimited wire type,
                    // which is how each embedded message is framed.
                    case 10: {
                        // Counts how many consecutive tag-10 entries start here, including the one
                        // whose tag was just read, then rewinds so they can be read below. That
                        // lets the code allocate the array once per run.
                        int n = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Merging appends rather than replacing. If reward already has 2 entries
                        // and 3 new ones arrive back to back, then i = 2, n = 3, a has length 5,
                        // the old pair is copied in, and slots 2 to 4 are filled from the input.
                        int i = reward == null ? 0 : reward.length;
                        // A new array is always built, so the old array is never written into.
                        // That matters because the shared empty array and any array a caller still
                        // holds stay untouched.
                        Data.TaskReward[] a = new Data.TaskReward[i + n];
                        if (i != 0) System.arraycopy(reward, 0, a, 0, i);
                        for (; i < a.length; i++) {
                            a[i] = new Data.TaskReward();
                            input.readMessage(a[i]);
                            // Consumes the tag of the next entry, which has already been counted.
                            // In the example above, this runs after slots 2 and 3 but not after
                            // slot 4, so the outer loop reads whatever tag follows the run.
                            if (i < a.length - 1) input.readTag();
                        }
                        reward = a;
                        break;
                    }
                    default:
                        // If tag-10 entries are split by another field, each run is handled by the
                        // case above and appended in turn.
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static CompleteStageTaskResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CompleteStageTaskResp(), data);
        }

        public static CompleteStageTaskResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CompleteStageTaskResp().mergeFrom(input);
        }
    }

    /**
     * Carries a repeated FreePractice message, defined in this interface, under field 1.
     */
    final class DailyFreePracticeReq extends MessageNano {
        private static volatile DailyFreePracticeReq[] _emptyArray;
        public FreePractice[] freePractice;

        public static DailyFreePracticeReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new DailyFreePracticeReq[0];
                }
            }
            return _emptyArray;
        }

        public DailyFreePracticeReq() {
            clear();
        }

        public DailyFreePracticeReq clear() {
            // Resets to FreePractice's shared zero-length array, so an untouched request writes no
            // entries and has size 0.
            freePractice = FreePractice.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Sums the framed size of each non-null FreePractice. Each entry's inner size comes
            // from that message's own computeSerializedSize.
            if (freePractice != null) for (FreePractice e : freePractice) if (e != null) size += CodedOutputByteBufferNano.computeMessageSize(1, e);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each element is written with its length prefix, so the FreePractice fields stay
            // grouped per entry on the wire.
            if (freePractice != null) for (FreePractice e : freePractice) if (e != null) output.writeMessage(1, e);
            super.writeTo(output);
        }

        @Override
        public DailyFreePracticeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // If freePractice is empty and the input holds two tag-10 entries in a
                        // row, n is 2, i is 0, nothing is copied, and both slots get fresh
                        // FreePractice objects.
                        int n = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = freePractice == null ? 0 : freePractice.length;
                        FreePractice[] a = new FreePractice[i + n];
                        if (i != 0) System.arraycopy(freePractice, 0, a, 0, i);
                        for (; i < a.length; i++) {
                            a[i] = new FreePractice();
                            // readMessage bounds the input to this entry's length before calling
                            // its mergeFrom, so the nested loop stops at the entry's end instead
                            // of consuming the rest of this request.
                            input.readMessage(a[i]);
                            // Moves past the repeated tag only between entries, never after the
                            // last one, so the outer switch still sees the following tag.
                            if (i < a.length - 1) input.readTag();
                        }
                        freePractice = a;
                        break;
                    }
                    default:
                        // Unknown fields in this request are skipped and are not preserved on
                        // re-serialization.
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Parses a whole byte array into a new instance. Any existing entries do not matter, since
         * the instance is fresh.
         */
        public static DailyFreePracticeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DailyFreePracticeReq(), data);
        }

        public static DailyFreePracticeReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DailyFreePracticeReq().mergeFrom(input);
        }
    }

    /**
     * Has no fields. It inherits its size and write logic from MessageNano and only needs to
     * consume its input when parsed.
     */
    final class DailyFreePracticeResp extends MessageNano {
        private static volatile DailyFreePracticeResp[] _emptyArray;

        /**
         * Same lazily built, shared zero-length array as the other message types, kept per class.
         */
        public static DailyFreePracticeResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new DailyFreePracticeResp[0];
                }
            }
            return _emptyArray;
        }

        public DailyFreePracticeResp() {
            clear();
        }

        public DailyFreePracticeResp clear() {
            // With no fields to reset, clearing only invalidates the cached size.
            cachedSize = -1;
            return this;
        }

        @Override
        public DailyFreePracticeResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Folds the usual switch into one condition. Parsing stops at end of input or when
                // skipping reports false, and every other field is skipped and discarded.
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        /**
         * An empty byte array yields an instance right away, because the first readTag returns 0.
         */
        public static DailyFreePracticeResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DailyFreePracticeResp(), data);
        }

        public static DailyFreePracticeResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DailyFreePracticeResp().mergeFrom(input);
        }
    }

    /**
     * A request with no fields. It always serializes to the bytes of an empty message.
     */
    final class FetchStageTaskReq extends MessageNano {
        private static volatile FetchStageTaskReq[] _emptyArray;

        public static FetchStageTaskReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new FetchStageTaskReq[0];
                }
            }
            return _emptyArray;
        }

        public FetchStageTaskReq() {
            clear();
        }

        public FetchStageTaskReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public FetchStageTaskReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Skips every field it meets, so parsing succeeds on any well-formed input and
                // keeps nothing.
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        public static FetchStageTaskReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FetchStageTaskReq(), data);
        }

        public static FetchStageTaskReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FetchStageTaskReq().mergeFrom(input);
        }
    }

    /**
     * Carries a repeated Data.SystemTaskInfo message under field 1.
     */
    final class FetchStageTaskResp extends MessageNano {
        private static volatile FetchStageTaskResp[] _emptyArray;
        public Data.SystemTaskInfo[] tasklist;

        public static FetchStageTaskResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new FetchStageTaskResp[0];
                }
            }
            return _emptyArray;
        }

        public FetchStageTaskResp() {
            clear();
        }

        public FetchStageTaskResp clear() {
            // Starts from Data.SystemTaskInfo.emptyArray(), so a fresh response has no entries.
            tasklist = Data.SystemTaskInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: two non-null entries whose own sizes are 4 and 130 bytes cost (1 + 1 + 4) +
            // (1 + 2 + 130) = 139 bytes. A 130-byte length needs a two-byte varint.
            if (tasklist != null) for (Data.SystemTaskInfo e : tasklist) if (e != null) size += CodedOutputByteBufferNano.computeMessageSize(1, e);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null slots are left out here, just as they are in the size calculation.
            if (tasklist != null) for (Data.SystemTaskInfo e : tasklist) if (e != null) output.writeMessage(1, e);
            super.writeTo(output);
        }

        @Override
        public FetchStageTaskResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Count of back-to-back tag-10 entries, taken by looking ahead and then
                        // rewinding.
                        int n = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = tasklist == null ? 0 : tasklist.length;
                        Data.SystemTaskInfo[] a = new Data.SystemTaskInfo[i + n];
                        // The copy runs only when there are existing entries, so a fresh instance
                        // goes straight to filling new slots.
                        if (i != 0) System.arraycopy(tasklist, 0, a, 0, i);
                        for (; i < a.length; i++) {
                            a[i] = new Data.SystemTaskInfo();
                            input.readMessage(a[i]);
                            // Advances over the known tag between entries, keeping the stream
                            // aligned for the next readMessage.
                            if (i < a.length - 1) input.readTag();
                        }
                        // Swaps in the grown array only after every entry in the run has parsed.
                        // If a read throws, the field still holds its old array.
                        tasklist = a;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static FetchStageTaskResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FetchStageTaskResp(), data);
        }

        public static FetchStageTaskResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FetchStageTaskResp().mergeFrom(input);
        }
    }

    /**
     * Carries one int32 videoId under field 1. The value 0 is treated as unset.
     */
    final class FetchTaskDanmakuReq extends MessageNano {
        private static volatile FetchTaskDanmakuReq[] _emptyArray;
        public int videoId;

        public static FetchTaskDanmakuReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new FetchTaskDanmakuReq[0];
                }
            }
            return _emptyArray;
        }

        public FetchTaskDanmakuReq() {
            clear();
        }

        public FetchTaskDanmakuReq clear() {
            videoId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // videoId 0 adds nothing, so a default request has size 0. videoId 127 costs 2 bytes
            // and videoId 128 costs 3, because 128 is the first value that needs two varint bytes.
            if (videoId != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, videoId);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes field 1 only when it was counted in computeSerializedSize, keeping the two in
            // step.
            if (videoId != 0) output.writeInt32(1, videoId);
            super.writeTo(output);
        }

        @Override
        public FetchTaskDanmakuReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Reads field 1 as a varint. A repeated field 1 leaves the last value.
                    case 8: videoId = input.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Builds a fresh instance from the full byte array.
         */
        public static FetchTaskDanmakuReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FetchTaskDanmakuReq(), data);
        }

        public static FetchTaskDanmakuReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FetchTaskDanmakuReq().mergeFrom(input);
        }
    }

    /**
     * Carries a repeated Data.Danmaku message under field 1.
     */
    final class FetchTaskDanmakuResp extends MessageNano {
        private static volatile FetchTaskDanmakuResp[] _emptyArray;
        public Data.Danmaku[] danmaku;

        public static FetchTaskDanmakuResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new FetchTaskDanmakuResp[0];
                }
            }
            return _emptyArray;
        }

        public FetchTaskDanmakuResp() {
            clear();
        }

        public FetchTaskDanmakuResp clear() {
            // Starts from Data.Danmaku.emptyArray(), so a default response writes nothing.
            danmaku = Data.Danmaku.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Adds one framed entry per non-null element. A null array contributes nothing.
            if (danmaku != null) for (Data.Danmaku e : danmaku) if (e != null) size += CodedOutputByteBufferNano.computeMessageSize(1, e);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Output order follows array order, and null slots are dropped.
            if (danmaku != null) for (Data.Danmaku e : danmaku) if (e != null) output.writeMessage(1, e);
            super.writeTo(output);
        }

        @Override
        public FetchTaskDanmakuResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Example: an existing array of 1 plus a run of 4 new entries gives n = 4
                        // and a new array of 5, with slot 0 copied and slots 1 to 4 read.
                        int n = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = danmaku == null ? 0 : danmaku.length;
                        Data.Danmaku[] a = new Data.Danmaku[i + n];
                        if (i != 0) System.arraycopy(danmaku, 0, a, 0, i);
                        for (; i < a.length; i++) {
                            // Each slot gets its own fresh message, so merged entries never share
                            // state with earlier ones.
                            a[i] = new Data.Danmaku();
                            input.readMessage(a[i]);
                            // Skips the tag read after the final entry so the outer loop reads the
                            // next one.
                            if (i < a.length - 1) input.readTag();
                        }
                        danmaku = a;
                        break;
                    }
                    default:
                        // Non-matching tags, including other fields, are skipped.
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static FetchTaskDanmakuResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FetchTaskDanmakuResp(), data);
        }

        public static FetchTaskDanmakuResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FetchTaskDanmakuResp().mergeFrom(input);
        }
    }

    /**
     * A request with no fields. Parsing accepts and discards any fields present.
     */
    final class FetchTodayTaskReq extends MessageNano {
        private static volatile FetchTodayTaskReq[] _emptyArray;

        public static FetchTodayTaskReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new FetchTodayTaskReq[0];
                }
            }
            return _emptyArray;
        }

        public FetchTodayTaskReq() {
            clear();
        }

        public FetchTodayTaskReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public FetchTodayTaskReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Ends on tag 0 or when the skip reports false, and returns the same empty
                // instance either way.
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        public static FetchTodayTaskReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FetchTodayTaskReq(), data);
        }

        public static FetchTodayTaskReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FetchTodayTaskReq().mergeFrom(input);
        }
    }

    /**
     * Carries a repeated Data.TodayTaskInfo message under field 1.
     */
    final class FetchTodayTaskResp extends MessageNano {
        private static volatile FetchTodayTaskResp[] _emptyArray;
        public Data.TodayTaskInfo[] tasklist;

        public static FetchTodayTaskResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new FetchTodayTaskResp[0];
                }
            }
            return _emptyArray;
        }

        public FetchTodayTaskResp() {
            clear();
        }

        public FetchTodayTaskResp clear() {
            // Resets to the array from Data.TodayTaskInfo.emptyArray().
            tasklist = Data.TodayTaskInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each non-null TodayTaskInfo adds its tag, its length varint and its body size.
            if (tasklist != null) for (Data.TodayTaskInfo e : tasklist) if (e != null) size += CodedOutputByteBufferNano.computeMessageSize(1, e);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes entries with the same null filtering as the size calculation.
            if (tasklist != null) for (Data.TodayTaskInfo e : tasklist) if (e != null) output.writeMessage(1, e);
            super.writeTo(output);
        }

        @Override
        public FetchTodayTaskResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // The look-ahead returns at least 1, because the tag that selected this
                        // case is counted too.
                        int n = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = tasklist == null ? 0 : tasklist.length;
                        Data.TodayTaskInfo[] a = new Data.TodayTaskInfo[i + n];
                        if (i != 0) System.arraycopy(tasklist, 0, a, 0, i);
                        for (; i < a.length; i++) {
                            a[i] = new Data.TodayTaskInfo();
                            input.readMessage(a[i]);
                            // Consumes each counted tag except the one after the last entry.
                            if (i < a.length - 1) input.readTag();
                        }
                        // The new array replaces the field only after the whole run is read.
                        tasklist = a;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static FetchTodayTaskResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FetchTodayTaskResp(), data);
        }

        public static FetchTodayTaskResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FetchTodayTaskResp().mergeFrom(input);
        }
    }

    /**
     * A request with no fields, used as an empty body.
     */
    final class FetchTodayTaskRuleReq extends MessageNano {
        private static volatile FetchTodayTaskRuleReq[] _emptyArray;

        public static FetchTodayTaskRuleReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new FetchTodayTaskRuleReq[0];
                }
            }
            return _emptyArray;
        }

        public FetchTodayTaskRuleReq() {
            clear();
        }

        public FetchTodayTaskRuleReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public FetchTodayTaskRuleReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Skips every field, so any data sent here is ignored.
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        public static FetchTodayTaskRuleReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FetchTodayTaskRuleReq(), data);
        }

        public static FetchTodayTaskRuleReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FetchTodayTaskRuleReq().mergeFrom(input);
        }
    }

    /**
     * A leaf message with three int32 fields numbered 1 to 3. It is used as the element type of
     * TodayTaskReward.rule.
     */
    final class TodayTaskRule extends MessageNano {
        private static volatile TodayTaskRule[] _emptyArray;
        public int type;
        public int iTime;
        /**
         * All three fields are compared with 0 on write, so 0 in any of them is indistinguishable
         * from unset.
         */
        public int minAmount;

        public static TodayTaskRule[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new TodayTaskRule[0];
                }
            }
            return _emptyArray;
        }

        public TodayTaskRule() {
            clear();
        }

        /**
         * Zeroes all three fields, which is the state a default instance parses back to.
         */
        public TodayTaskRule clear() {
            type = 0;
            iTime = 0;
            minAmount = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: type 1, iTime 30, minAmount 0 gives (1 + 1) + (1 + 1) = 4 bytes, and
            // minAmount is omitted.
            if (type != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            if (iTime != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, iTime);
            if (minAmount != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, minAmount);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in the order 1, 2, 3. A parser accepts any order, but ascending
            // order keeps the bytes predictable.
            if (type != 0) output.writeInt32(1, type);
            if (iTime != 0) output.writeInt32(2, iTime);
            if (minAmount != 0) output.writeInt32(3, minAmount);
            super.writeTo(output);
        }

        @Override
        public TodayTaskRule mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 8, 16 and 24 are fields 1, 2 and 3 with varint wire type, that is,
                    // field number times 8 plus 0.
                    case 8: type = input.readInt32(); break;
                    case 16: iTime = input.readInt32(); break;
                    case 24: minAmount = input.readInt32(); break;
                    default:
                        // Unrecognised fields inside a rule are skipped without affecting the
                        // three known fields.
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static TodayTaskRule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TodayTaskRule(), data);
        }

        public static TodayTaskRule parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TodayTaskRule().mergeFrom(input);
        }
    }

    /**
     * Pairs an int32 type under field 1 with a repeated TodayTaskRule under field 2, making it the
     * middle layer between FetchTodayTaskRuleResp and TodayTaskRule.
     */
    final class TodayTaskReward extends MessageNano {
        private static volatile TodayTaskReward[] _emptyArray;
        public int type;
        public TodayTaskRule[] rule;

        public static TodayTaskReward[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new TodayTaskReward[0];
                }
            }
            return _emptyArray;
        }

        public TodayTaskReward() {
            clear();
        }

        public TodayTaskReward clear() {
            type = 0;
            // Uses TodayTaskRule's own shared zero-length array, so a default reward carries no
            // rules.
            rule = TodayTaskRule.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            // Field 2 entries each cost one tag byte, a length varint and the rule's size. For
            // example, the 4-byte rule above costs 6 bytes.
            if (rule != null) for (TodayTaskRule e : rule) if (e != null) size += CodedOutputByteBufferNano.computeMessageSize(2, e);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) output.writeInt32(1, type);
            // Rules are written after type and in array order, with null slots left out.
            if (rule != null) for (TodayTaskRule e : rule) if (e != null) output.writeMessage(2, e);
            super.writeTo(output);
        }

        @Override
        public TodayTaskReward mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: type = input.readInt32(); break;
                    // Tag 18 is (2 << 3) | 2, meaning field 2 framed as a length-delimited
                    // message.
                    case 18: {
                        // Counts consecutive tag-18 entries. A field-1 entry between two runs
                        // splits them, and each run is appended separately.
                        int n = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = rule == null ? 0 : rule.length;
                        TodayTaskRule[] a = new TodayTaskRule[i + n];
                        if (i != 0) System.arraycopy(rule, 0, a, 0, i);
                        for (; i < a.length; i++) {
                            a[i] = new TodayTaskRule();
                            // Parses one rule within the bounds of its length prefix.
                            input.readMessage(a[i]);
                            if (i < a.length - 1) input.readTag();
                        }
                        // Replaces the rules only after every entry in the run has been read.
                        rule = a;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static TodayTaskReward parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TodayTaskReward(), data);
        }

        public static TodayTaskReward parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TodayTaskReward().mergeFrom(input);
        }
    }

    /**
     * The outermost of the three nested rule messages. It holds a repeated TodayTaskReward under
     * field 1.
     */
    final class FetchTodayTaskRuleResp extends MessageNano {
        private static volatile FetchTodayTaskRuleResp[] _emptyArray;
        public TodayTaskReward[] reward;

        public static FetchTodayTaskRuleResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new FetchTodayTaskRuleResp[0];
                }
            }
            return _emptyArray;
        }

        public FetchTodayTaskRuleResp() {
            clear();
        }

        public FetchTodayTaskRuleResp clear() {
            // Defaults to TodayTaskReward's shared zero-length array.
            reward = TodayTaskReward.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each reward's size already includes all of its nested rules, so the three levels of
            // sizes add up through this one loop.
            if (reward != null) for (TodayTaskReward e : reward) if (e != null) size += CodedOutputByteBufferNano.computeMessageSize(1, e);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writing each reward calls its writeTo, which in turn writes that reward's rules.
            if (reward != null) for (TodayTaskReward e : reward) if (e != null) output.writeMessage(1, e);
            super.writeTo(output);
        }

        @Override
        public FetchTodayTaskRuleResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Example: two rewards back to back give n = 2, each read into a fresh
                        // TodayTaskReward.
                        int n = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = reward == null ? 0 : reward.length;
                        TodayTaskReward[] a = new TodayTaskReward[i + n];
                        if (i != 0) System.arraycopy(reward, 0, a, 0, i);
                        for (; i < a.length; i++) {
                            a[i] = new TodayTaskReward();
                            // Each nested reward parses its own type and rules inside a limit set
                            // to that reward's length, so its loop ends at the reward's boundary.
                            input.readMessage(a[i]);
                            // Steps over the next reward's tag, already counted, while more
                            // entries remain in the run.
                            if (i < a.length - 1) input.readTag();
                        }
                        reward = a;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static FetchTodayTaskRuleResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FetchTodayTaskRuleResp(), data);
        }

        public static FetchTodayTaskRuleResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FetchTodayTaskRuleResp().mergeFrom(input);
        }
    }

    /**
     * A leaf message with three int32 fields numbered 1 to 3. It is the element type of
     * DailyFreePracticeReq.freePractice.
     */
    final class FreePractice extends MessageNano {
        private static volatile FreePractice[] _emptyArray;
        public int exerciseTime;
        public int date;
        public int punchClock;

        public static FreePractice[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new FreePractice[0];
                }
            }
            return _emptyArray;
        }

        public FreePractice() {
            clear();
        }

        public FreePractice clear() {
            // Zeroes every field, and zero values are not serialized.
            exerciseTime = 0;
            date = 0;
            punchClock = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (exerciseTime != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, exerciseTime);
            if (date != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, date);
            // Example: exerciseTime 600, date 0, punchClock 1 gives (1 + 2) + (1 + 1) = 5 bytes,
            // and date is omitted.
            if (punchClock != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, punchClock);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Emits only fields counted in computeSerializedSize, in field-number order.
            if (exerciseTime != 0) output.writeInt32(1, exerciseTime);
            if (date != 0) output.writeInt32(2, date);
            if (punchClock != 0) output.writeInt32(3, punchClock);
            super.writeTo(output);
        }

        @Override
        public FreePractice mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 8, 16 and 24 map to fields 1, 2 and 3. A repeated field keeps its last
                    // value.
                    case 8: exerciseTime = input.readInt32(); break;
                    case 16: date = input.readInt32(); break;
                    case 24: punchClock = input.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Parses one standalone entry from a byte array.
         */
        public static FreePractice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FreePractice(), data);
        }

        public static FreePractice parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FreePractice().mergeFrom(input);
        }
    }

    /**
     * Carries three int32 fields: taskId (1), exerciseTime (2) and eventTime (3).
     */
    final class PracticeTodayTaskReq extends MessageNano {
        private static volatile PracticeTodayTaskReq[] _emptyArray;
        public int taskId;
        public int exerciseTime;
        public int eventTime;

        public static PracticeTodayTaskReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new PracticeTodayTaskReq[0];
                }
            }
            return _emptyArray;
        }

        public PracticeTodayTaskReq() {
            clear();
        }

        /**
         * Every field starts at 0, which means not sent.
         */
        public PracticeTodayTaskReq clear() {
            taskId = 0;
            exerciseTime = 0;
            eventTime = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (taskId != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, taskId);
            if (exerciseTime != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, exerciseTime);
            // Example: taskId 2, exerciseTime 45, eventTime 0 gives 2 + 2 = 4 bytes. A negative
            // value in any field would cost 11 bytes.
            if (eventTime != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, eventTime);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The write conditions match the size checks field for field.
            if (taskId != 0) output.writeInt32(1, taskId);
            if (exerciseTime != 0) output.writeInt32(2, exerciseTime);
            if (eventTime != 0) output.writeInt32(3, eventTime);
            super.writeTo(output);
        }

        @Override
        public PracticeTodayTaskReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Each case writes straight into its field, so fields absent from the input
                    // keep the values they had before the merge.
                    case 8: taskId = input.readInt32(); break;
                    case 16: exerciseTime = input.readInt32(); break;
                    case 24: eventTime = input.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static PracticeTodayTaskReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PracticeTodayTaskReq(), data);
        }

        public static PracticeTodayTaskReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PracticeTodayTaskReq().mergeFrom(input);
        }
    }

    /**
     * Has no fields. Parsing consumes and discards the body.
     */
    final class PracticeTodayTaskResp extends MessageNano {
        private static volatile PracticeTodayTaskResp[] _emptyArray;

        public static PracticeTodayTaskResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new PracticeTodayTaskResp[0];
                }
            }
            return _emptyArray;
        }

        public PracticeTodayTaskResp() {
            clear();
        }

        public PracticeTodayTaskResp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public PracticeTodayTaskResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Returns at end of input or when the skip reports false.
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        public static PracticeTodayTaskResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PracticeTodayTaskResp(), data);
        }

        public static PracticeTodayTaskResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PracticeTodayTaskResp().mergeFrom(input);
        }
    }

    /**
     * Carries one int32 taskId under field 1, encoded the same way as in CompleteStageTaskReq.
     */
    final class PunchClockTaskReq extends MessageNano {
        private static volatile PunchClockTaskReq[] _emptyArray;
        public int taskId;

        public static PunchClockTaskReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new PunchClockTaskReq[0];
                }
            }
            return _emptyArray;
        }

        public PunchClockTaskReq() {
            clear();
        }

        public PunchClockTaskReq clear() {
            taskId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // taskId 0 contributes nothing, and any positive value under 128 costs 2 bytes.
            if (taskId != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, taskId);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (taskId != 0) output.writeInt32(1, taskId);
            super.writeTo(output);
        }

        @Override
        public PunchClockTaskReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Overwrites taskId on each field-1 entry.
                    case 8: taskId = input.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static PunchClockTaskReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PunchClockTaskReq(), data);
        }

        public static PunchClockTaskReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PunchClockTaskReq().mergeFrom(input);
        }
    }

    /**
     * Has no fields. It inherits serialization and skips all input when parsed.
     */
    final class PunchClockTaskResp extends MessageNano {
        private static volatile PunchClockTaskResp[] _emptyArray;

        public static PunchClockTaskResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new PunchClockTaskResp[0];
                }
            }
            return _emptyArray;
        }

        public PunchClockTaskResp() {
            clear();
        }

        public PunchClockTaskResp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public PunchClockTaskResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Unknown fields are read past and dropped.
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        public static PunchClockTaskResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PunchClockTaskResp(), data);
        }

        public static PunchClockTaskResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PunchClockTaskResp().mergeFrom(input);
        }
    }

    /**
     * Mixes two int32 fields (1 and 3) with a string field (2).
     */
    final class TaskUploadWorkReq extends MessageNano {
        private static volatile TaskUploadWorkReq[] _emptyArray;
        public int taskId;
        public String videoPath;
        public int duration;

        public static TaskUploadWorkReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new TaskUploadWorkReq[0];
                }
            }
            return _emptyArray;
        }

        public TaskUploadWorkReq() {
            clear();
        }

        public TaskUploadWorkReq clear() {
            taskId = 0;
            // Defaults the path to an empty string rather than null. The size and write paths call
            // equals on videoPath, so it must not be null when serializing.
            videoPath = "";
            duration = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (taskId != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, taskId);
            // A string costs its tag, a length varint and its UTF-8 bytes. For example, a
            // 10-character ASCII path costs 1 + 1 + 10 = 12 bytes. An empty path is not written.
            if (!videoPath.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, videoPath);
            if (duration != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, duration);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (taskId != 0) output.writeInt32(1, taskId);
            // Skips the empty path here too, so size and output agree.
            if (!videoPath.equals("")) output.writeString(2, videoPath);
            if (duration != 0) output.writeInt32(3, duration);
            super.writeTo(output);
        }

        @Override
        public TaskUploadWorkReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: taskId = input.readInt32(); break;
                    // Tag 18 selects field 2 as length-delimited data, which is then decoded as
                    // UTF-8 text.
                    case 18: videoPath = input.readString(); break;
                    // Tag 24 is field 3 as a varint. Fields may arrive in any order.
                    case 24: duration = input.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Builds a fresh instance, so any field not in the bytes keeps its default.
         */
        public static TaskUploadWorkReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TaskUploadWorkReq(), data);
        }

        public static TaskUploadWorkReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TaskUploadWorkReq().mergeFrom(input);
        }
    }

    /**
     * Has no fields. Any response body is skipped on parse.
     */
    final class TaskUploadWorkResp extends MessageNano {
        private static volatile TaskUploadWorkResp[] _emptyArray;

        public static TaskUploadWorkResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new TaskUploadWorkResp[0];
                }
            }
            return _emptyArray;
        }

        public TaskUploadWorkResp() {
            clear();
        }

        public TaskUploadWorkResp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public TaskUploadWorkResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Stops at end of input or when skipping fails.
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        public static TaskUploadWorkResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TaskUploadWorkResp(), data);
        }

        public static TaskUploadWorkResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TaskUploadWorkResp().mergeFrom(input);
        }
    }

    /**
     * Carries a repeated int32 under field 1, with each value written as its own tag-and-varint
     * pair.
     */
    final class closeJobTaskReq extends MessageNano {
        private static volatile closeJobTaskReq[] _emptyArray;
        public int[] taskId;

        public static closeJobTaskReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new closeJobTaskReq[0];
                }
            }
            return _emptyArray;
        }

        public closeJobTaskReq() {
            clear();
        }

        public closeJobTaskReq clear() {
            // Resets to the library's shared empty int array, so a default request writes no
            // entries.
            taskId = WireFormatNano.EMPTY_INT_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Unlike the single-value fields, elements are not tested against 0, so every element
            // is counted. For example, {0, 7} costs (1 + 1) + (1 + 1) = 4 bytes.
            if (taskId != null) for (int e : taskId) size += CodedOutputByteBufferNano.computeInt32Size(1, e);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes each element under tag 8, zeros included, in array order.
            if (taskId != null) for (int e : taskId) output.writeInt32(1, e);
            super.writeTo(output);
        }

        @Override
        public closeJobTaskReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        // Counts consecutive tag-8 entries starting at the one just read.
                        int n = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = taskId == null ? 0 : taskId.length;
                        int[] a = new int[i + n];
                        // Existing values are kept and new ones appended. For example, {3} merged
                        // with a run of 5 and 9 becomes {3, 5, 9}.
                        if (i != 0) System.arraycopy(taskId, 0, a, 0, i);
                        for (; i < a.length; i++) {
                            // Each slot reads one varint. The tag in front of it was consumed
                            // either by the outer loop or by the readTag below.
                            a[i] = input.readInt32();
                            // Consumes the next counted tag only while more values remain in the
                            // run.
                            if (i < a.length - 1) input.readTag();
                        }
                        taskId = a;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Parses a full byte array into a new instance whose list holds only the values found.
         */
        public static closeJobTaskReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new closeJobTaskReq(), data);
        }

        public static closeJobTaskReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new closeJobTaskReq().mergeFrom(input);
        }
    }

    /**
     * Has no fields. It inherits size and write behaviour and discards any parsed data.
     */
    final class closeJobTaskResp extends MessageNano {
        private static volatile closeJobTaskResp[] _emptyArray;

        public static closeJobTaskResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new closeJobTaskResp[0];
                }
            }
            return _emptyArray;
        }

        public closeJobTaskResp() {
            clear();
        }

        public closeJobTaskResp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public closeJobTaskResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Returns at tag 0 or when skipping reports false, skipping everything else.
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        public static closeJobTaskResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new closeJobTaskResp(), data);
        }

        public static closeJobTaskResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new closeJobTaskResp().mergeFrom(input);
        }
    }
}
