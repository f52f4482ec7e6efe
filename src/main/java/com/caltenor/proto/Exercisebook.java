/*
 * Defines six protobuf nano message classes: two record types, a paged list request and response,
 * and a single-item request and response that nest ExerciseBookBase and Data.BookTimeline
 * messages. Each class follows the same cycle: the constructor calls clear to set defaults,
 * computeSerializedSize and writeTo emit only fields that differ from their default, and mergeFrom
 * loops over wire tags until end of input. computeSerializedSize and writeTo must test the same
 * conditions in the same field order, because an enclosing message writes a length prefix from the
 * computed size before writing the bytes. Each class keeps one lazily created zero-length array
 * that all its instances share.
 */
package com.caltenor.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** Namespace for the Exercisebook nano message types. */
public interface Exercisebook {
    /**
     * Carries four scalar fields under field numbers 1 to 4; a field holding 0 or an empty title
     * is left off the wire, so it reads back as the default.
     */
    final class ExerciseBook extends MessageNano {
        /**
         * Created at most once and then shared; volatile so a thread that sees it non-null also
         * sees a fully built array.
         */
        private static volatile ExerciseBook[] _emptyArray;
        public int eId;
        public String title;
        public int updatedTime;
        public int createdTime;

        /**
         * Uses double-checked locking: the second null test inside the lock stops two racing
         * threads from each storing their own array. Sharing the result is harmless because a
         * zero-length array has no elements to change.
         */
        public static ExerciseBook[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new ExerciseBook[0];
                }
            }
            return _emptyArray;
        }

        public ExerciseBook() {
            // Routing through clear makes a new instance start with the same defaults as a reset
            // one, and title starts as an empty string rather than null.
            clear();
        }

        public ExerciseBook clear() {
            eId = 0;
            title = "";
            updatedTime = 0;
            createdTime = 0;
            // -1 marks the cached size as unknown, so the base class computes it again before the
            // message is next sized or nested.
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The size counts the tag plus the varint. For example, eId 300 takes 1 tag byte and 2
            // value bytes, 3 in all, while any negative value is sign-extended to 10 value bytes.
            if (eId != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, eId);
            // title must be non-null here, as clear leaves it; an empty title counts as the
            // default and adds nothing.
            if (!title.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, title);
            if (updatedTime != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, updatedTime);
            if (createdTime != 0) size += CodedOutputByteBufferNano.computeInt32Size(4, createdTime);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The same guards as in computeSerializedSize, in the same field order, so the bytes
            // written match the size already reported to any enclosing message.
            if (eId != 0) output.writeInt32(1, eId);
            if (!title.equals("")) output.writeString(2, title);
            if (updatedTime != 0) output.writeInt32(3, updatedTime);
            if (createdTime != 0) output.writeInt32(4, createdTime);
            // Runs after the known fields, so whatever the base class writes follows them on the
            // wire.
            super.writeTo(output);
        }

        @Override
        public ExerciseBook mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag packs the field number and wire type as number times 8 plus type, and
                // readTag returns 0 once the input or the current length limit is used up.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 is field 1 with varint type 0, 18 is field 2 with length-delimited type 2,
                    // and 24 and 32 are fields 3 and 4 as varints. A field seen twice keeps its
                    // last value.
                    case 8: eId = input.readInt32(); break;
                    case 18: title = input.readString(); break;
                    case 24: updatedTime = input.readInt32(); break;
                    case 32: createdTime = input.readInt32(); break;
                    default:
                        // Unknown or mismatched tags are skipped so newer senders can add fields;
                        // a false result, as for an end-group tag, ends this message at that
                        // point.
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Parses a complete byte array into a fresh instance; malformed bytes surface as
         * InvalidProtocolBufferNanoException.
         */
        public static ExerciseBook parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExerciseBook(), data);
        }

        /**
         * Reads until the stream's end or current limit, so a message nested inside another must
         * go through readMessage, which sets that limit.
         */
        public static ExerciseBook parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ExerciseBook().mergeFrom(input);
        }
    }

    /**
     * Holds a string at field 1 and nine int32 counters at fields 2 to 10; as with the other
     * classes, zero values are not sent, so a zero counter and an absent one look the same to the
     * reader.
     */
    final class ExerciseBookBase extends MessageNano {
        private static volatile ExerciseBookBase[] _emptyArray;
        public String teacherAvatar;
        public int exerciseTime;
        public int maxExerciseTime;
        public int gold;
        public int maxGold;
        public int energy;
        public int maxEnergy;
        public int star;
        public int maxStar;
        public int practiceTaskId;

        public static ExerciseBookBase[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new ExerciseBookBase[0];
                }
            }
            return _emptyArray;
        }

        public ExerciseBookBase() {
            clear();
        }

        public ExerciseBookBase clear() {
            teacherAvatar = "";
            exerciseTime = 0;
            maxExerciseTime = 0;
            gold = 0;
            maxGold = 0;
            energy = 0;
            maxEnergy = 0;
            star = 0;
            maxStar = 0;
            practiceTaskId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // teacherAvatar must be non-null when sizing or writing; clear sets it to an empty
            // string, which is skipped.
            if (!teacherAvatar.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, teacherAvatar);
            if (exerciseTime != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, exerciseTime);
            if (maxExerciseTime != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, maxExerciseTime);
            if (gold != 0) size += CodedOutputByteBufferNano.computeInt32Size(4, gold);
            if (maxGold != 0) size += CodedOutputByteBufferNano.computeInt32Size(5, maxGold);
            if (energy != 0) size += CodedOutputByteBufferNano.computeInt32Size(6, energy);
            if (maxEnergy != 0) size += CodedOutputByteBufferNano.computeInt32Size(7, maxEnergy);
            if (star != 0) size += CodedOutputByteBufferNano.computeInt32Size(8, star);
            if (maxStar != 0) size += CodedOutputByteBufferNano.computeInt32Size(9, maxStar);
            if (practiceTaskId != 0) size += CodedOutputByteBufferNano.computeInt32Size(10, practiceTaskId);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!teacherAvatar.equals("")) output.writeString(1, teacherAvatar);
            if (exerciseTime != 0) output.writeInt32(2, exerciseTime);
            if (maxExerciseTime != 0) output.writeInt32(3, maxExerciseTime);
            if (gold != 0) output.writeInt32(4, gold);
            if (maxGold != 0) output.writeInt32(5, maxGold);
            if (energy != 0) output.writeInt32(6, energy);
            if (maxEnergy != 0) output.writeInt32(7, maxEnergy);
            if (star != 0) output.writeInt32(8, star);
            if (maxStar != 0) output.writeInt32(9, maxStar);
            if (practiceTaskId != 0) output.writeInt32(10, practiceTaskId);
            super.writeTo(output);
        }

        @Override
        public ExerciseBookBase mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 is field 1 length-delimited; the following cases step by 8 per field
                    // number, ending at 80 for field 10 as a varint.
                    case 10: teacherAvatar = input.readString(); break;
                    case 16: exerciseTime = input.readInt32(); break;
                    case 24: maxExerciseTime = input.readInt32(); break;
                    case 32: gold = input.readInt32(); break;
                    case 40: maxGold = input.readInt32(); break;
                    case 48: energy = input.readInt32(); break;
                    case 56: maxEnergy = input.readInt32(); break;
                    case 64: star = input.readInt32(); break;
                    case 72: maxStar = input.readInt32(); break;
                    case 80: practiceTaskId = input.readInt32(); break;
                    default:
                        // Returning here on false leaves any fields already read in place; later
                        // bytes of an end group are left for the caller.
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static ExerciseBookBase parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExerciseBookBase(), data);
        }

        public static ExerciseBookBase parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ExerciseBookBase().mergeFrom(input);
        }
    }

    /**
     * Carries one page number; a page of 0 is never written, so it is indistinguishable from no
     * page on the wire.
     */
    final class fetchExerciseBookListReq extends MessageNano {
        private static volatile fetchExerciseBookListReq[] _emptyArray;
        public int page;

        public static fetchExerciseBookListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new fetchExerciseBookListReq[0];
                }
            }
            return _emptyArray;
        }

        public fetchExerciseBookListReq() {
            clear();
        }

        public fetchExerciseBookListReq clear() {
            page = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (page != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, page);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (page != 0) output.writeInt32(1, page);
            super.writeTo(output);
        }

        @Override
        public fetchExerciseBookListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint; a repeated page field keeps the last value
                    // read.
                    case 8: page = input.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static fetchExerciseBookListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new fetchExerciseBookListReq(), data);
        }

        public static fetchExerciseBookListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new fetchExerciseBookListReq().mergeFrom(input);
        }
    }

    /**
     * Combines a repeated ExerciseBook list at field 1 with a page number and a more-results flag.
     */
    final class fetchExerciseBookListResp extends MessageNano {
        private static volatile fetchExerciseBookListResp[] _emptyArray;
        public ExerciseBook[] exerciseBook;
        public int page;
        public boolean hasMore;

        public static fetchExerciseBookListResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new fetchExerciseBookListResp[0];
                }
            }
            return _emptyArray;
        }

        public fetchExerciseBookListResp() {
            clear();
        }

        public fetchExerciseBookListResp clear() {
            // Starts from the shared empty array, not null, so callers can iterate without a null
            // check.
            exerciseBook = ExerciseBook.emptyArray();
            page = 0;
            hasMore = false;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Null entries are skipped in both sizing and writing, so the reported size stays
            // equal to the bytes written.
            if (exerciseBook != null) for (ExerciseBook e : exerciseBook) if (e != null) size += CodedOutputByteBufferNano.computeMessageSize(1, e);
            if (page != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, page);
            // A false flag is omitted; when true it costs 2 bytes, one for the tag and one for the
            // value.
            if (hasMore) size += CodedOutputByteBufferNano.computeBoolSize(3, hasMore);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (exerciseBook != null) for (ExerciseBook e : exerciseBook) if (e != null) output.writeMessage(1, e);
            if (page != 0) output.writeInt32(2, page);
            if (hasMore) output.writeBool(3, hasMore);
            super.writeTo(output);
        }

        @Override
        public fetchExerciseBookListResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 length-delimited, one embedded ExerciseBook per
                    // occurrence.
                    case 10: {
                        // Counts how many tag-10 entries follow in a row, starting with the one
                        // just read, then rewinds so they can be read as messages.
                        int n = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = exerciseBook == null ? 0 : exerciseBook.length;
                        // Grows the array instead of replacing it, so merging appends. For
                        // example, 2 existing books and 3 consecutive entries give an array of 5
                        // with the old 2 copied to the front.
                        ExerciseBook[] a = new ExerciseBook[i + n];
                        if (i != 0) System.arraycopy(exerciseBook, 0, a, 0, i);
                        for (; i < a.length; i++) {
                            a[i] = new ExerciseBook();
                            input.readMessage(a[i]);
                            // Consumes the tag of each following counted entry; after the last one
                            // it is skipped, because the outer loop reads the next tag.
                            if (i < a.length - 1) input.readTag();
                        }
                        exerciseBook = a;
                        break;
                    }
                    // Tags 16 and 24 are fields 2 and 3 as varints.
                    case 16: page = input.readInt32(); break;
                    case 24: hasMore = input.readBool(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static fetchExerciseBookListResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new fetchExerciseBookListResp(), data);
        }

        public static fetchExerciseBookListResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new fetchExerciseBookListResp().mergeFrom(input);
        }
    }

    /**
     * Requests one item by its id; an id of 0 is not written.
     */
    final class fetchExerciseBookReq extends MessageNano {
        private static volatile fetchExerciseBookReq[] _emptyArray;
        public int eId;

        public static fetchExerciseBookReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new fetchExerciseBookReq[0];
                }
            }
            return _emptyArray;
        }

        public fetchExerciseBookReq() {
            clear();
        }

        public fetchExerciseBookReq clear() {
            eId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (eId != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, eId);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (eId != 0) output.writeInt32(1, eId);
            super.writeTo(output);
        }

        @Override
        public fetchExerciseBookReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint; the last occurrence wins.
                    case 8: eId = input.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static fetchExerciseBookReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new fetchExerciseBookReq(), data);
        }

        public static fetchExerciseBookReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new fetchExerciseBookReq().mergeFrom(input);
        }
    }

    /**
     * Pairs an optional ExerciseBookBase at field 1 with a repeated list of Data.BookTimeline
     * messages at field 2.
     */
    final class fetchExerciseBookResp extends MessageNano {
        private static volatile fetchExerciseBookResp[] _emptyArray;
        public ExerciseBookBase baseInfo;
        public Data.BookTimeline[] tasklist;

        public static fetchExerciseBookResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new fetchExerciseBookResp[0];
                }
            }
            return _emptyArray;
        }

        public fetchExerciseBookResp() {
            clear();
        }

        public fetchExerciseBookResp clear() {
            // null marks baseInfo as absent, in which case sizing and writing leave out field 1
            // entirely.
            baseInfo = null;
            tasklist = Data.BookTimeline.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (baseInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(1, baseInfo);
            // As with the list response, null elements are skipped in both passes so size and
            // output stay in step.
            if (tasklist != null) for (Data.BookTimeline e : tasklist) if (e != null) size += CodedOutputByteBufferNano.computeMessageSize(2, e);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (baseInfo != null) output.writeMessage(1, baseInfo);
            if (tasklist != null) for (Data.BookTimeline e : tasklist) if (e != null) output.writeMessage(2, e);
            super.writeTo(output);
        }

        @Override
        public fetchExerciseBookResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // An existing baseInfo is reused, so a second field-1 entry merges into it
                        // field by field instead of replacing it.
                        if (baseInfo == null) baseInfo = new ExerciseBookBase();
                        input.readMessage(baseInfo);
                        break;
                    case 18: {
                        // Tag 18 is field 2 length-delimited; as in the list response, counted
                        // entries are appended after any timelines already held.
                        int n = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = tasklist == null ? 0 : tasklist.length;
                        Data.BookTimeline[] a = new Data.BookTimeline[i + n];
                        if (i != 0) System.arraycopy(tasklist, 0, a, 0, i);
                        for (; i < a.length; i++) {
                            a[i] = new Data.BookTimeline();
                            input.readMessage(a[i]);
                            // Skips the tag before each further counted entry but not after the
                            // last, since the outer loop's readTag takes that one.
                            if (i < a.length - 1) input.readTag();
                        }
                        tasklist = a;
                        break;
                    }
                    default:
                        // Anything outside fields 1 and 2 is skipped, and a false result ends
                        // parsing with what has been read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * A fresh instance means no earlier baseInfo or timelines are carried over into the
         * result.
         */
        public static fetchExerciseBookResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new fetchExerciseBookResp(), data);
        }

        public static fetchExerciseBookResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new fetchExerciseBookResp().mergeFrom(input);
        }
    }
}
