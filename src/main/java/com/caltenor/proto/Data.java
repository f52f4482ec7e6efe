/*
 * Declares plain nano protobuf message classes that share one lifecycle. The constructor calls
 * clear() to set each field to 0, "", false or null. computeSerializedSize() and writeTo() emit,
 * in ascending field order, only the fields that differ from those defaults. mergeFrom() switches
 * on each wire tag and assigns the matching field. ExamInfo holds an ExamResult, Student holds an
 * Authority, and TodayTaskInfo and BookTimeline each hold two multimediaDemo values; parsing
 * creates these nested objects on demand and merges into them when a tag repeats. Sizing caches
 * each nested size and writing reuses it for length prefixes, so the outer size must be computed
 * before writeTo(), as MessageNano.toByteArray does.
 */
package com.caltenor.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** Namespace for the Data nano message types. */
public interface Data {
    /**
     * One int and three strings under field numbers 1 to 4. Strings default to "" rather than
     * null, and the size and write paths call equals on them, so every string field must be
     * non-null before serializing.
     */
    final class UserProfile extends MessageNano {
        /**
         * Lazily created shared zero-length array for callers that need an empty UserProfile[]. It
         * uses the same double-checked pattern and global lock as every other message here.
         */
        private static volatile UserProfile[] _emptyArray;
        public int uid;
        public String nickname;
        public String phone;
        public String avatar;

        public static UserProfile[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new UserProfile[0];
                }
            }
            return _emptyArray;
        }

        public UserProfile() {
            // Starting from clear() gives every string a non-null "" value, which the equals
            // checks in sizing and writing depend on.
            clear();
        }

        public UserProfile clear() {
            uid = 0;
            nickname = "";
            phone = "";
            avatar = "";
            // Invalidating the cached size after a reset prevents a length computed for the old
            // field values from being reused.
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A field at 0 or "" adds no bytes. A string costs one tag byte, a varint length and
            // its UTF-8 bytes: nickname "abc" adds 1 + 1 + 3 = 5, and a string of 128 or more
            // bytes needs a two-byte length.
            if (uid != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, uid);
            if (!nickname.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, nickname);
            if (!phone.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, phone);
            if (!avatar.equals("")) size += CodedOutputByteBufferNano.computeStringSize(4, avatar);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Same order and same conditions as computeSerializedSize. If the two disagree, the
            // bytes written no longer match the size the buffer was allocated with.
            if (uid != 0) output.writeInt32(1, uid);
            if (!nickname.equals("")) output.writeString(2, nickname);
            if (!phone.equals("")) output.writeString(3, phone);
            if (!avatar.equals("")) output.writeString(4, avatar);
            super.writeTo(output);
        }

        @Override
        public UserProfile mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Zero marks the end of the input. Any other value is the field number times 8
                // plus the wire type.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: uid = input.readInt32(); break;
                    // String fields use wire type 2 (length-delimited). So field 2 is 2*8+2 = 18,
                    // field 3 is 26 and field 4 is 34. A known field number sent with the wrong
                    // wire type misses every case and is skipped.
                    case 18: nickname = input.readString(); break;
                    case 26: phone = input.readString(); break;
                    case 34: avatar = input.readString(); break;
                    default:
                        // Skipped fields are not stored, so parsing and then re-serializing drops
                        // anything this class does not declare.
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Returns a new instance. Malformed input, or input that ends mid-field, raises
         * InvalidProtocolBufferNanoException.
         */
        public static UserProfile parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserProfile(), data);
        }

        /**
         * Reads until the stream's current limit or an end-group tag, whichever comes first.
         */
        public static UserProfile parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserProfile().mergeFrom(input);
        }
    }

    /**
     * Two string fields numbered 1 and 2. With both empty it contributes nothing of its own, so an
     * empty instance nested in Student costs only its tag byte and a zero length byte.
     */
    final class Authority extends MessageNano {
        private static volatile Authority[] _emptyArray;
        public String photoURL;
        public String idCardPhoto;

        public static Authority[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new Authority[0];
                }
            }
            return _emptyArray;
        }

        public Authority() {
            clear();
        }

        /**
         * Resets both strings to "" rather than null, keeping the equals calls below safe to make.
         */
        public Authority clear() {
            photoURL = "";
            idCardPhoto = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A 10-byte photoURL adds 1 tag byte + 1 length byte + 10 = 12 bytes.
            if (!photoURL.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, photoURL);
            if (!idCardPhoto.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, idCardPhoto);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Emits photoURL before idCardPhoto to match field order. The size computed above must
            // cover exactly these two conditional writes.
            if (!photoURL.equals("")) output.writeString(1, photoURL);
            if (!idCardPhoto.equals("")) output.writeString(2, idCardPhoto);
            super.writeTo(output);
        }

        @Override
        public Authority mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 as length-delimited (1*8+2), and tag 18 is field 2. A
                    // second occurrence of either replaces the earlier string.
                    case 10: photoURL = input.readString(); break;
                    case 18: idCardPhoto = input.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Produces a new Authority; bytes that do not form valid fields raise
         * InvalidProtocolBufferNanoException.
         */
        public static Authority parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Authority(), data);
        }

        public static Authority parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Authority().mergeFrom(input);
        }
    }

    /**
     * Declares no fields. Sizing and writing come from the base class, and parsing only steps over
     * whatever fields the input holds.
     */
    final class Region extends MessageNano {
        private static volatile Region[] _emptyArray;

        public static Region[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new Region[0];
                }
            }
            return _emptyArray;
        }

        public Region() {
            clear();
        }

        public Region clear() {
            // Only the size cache needs resetting, since there are no fields.
            cachedSize = -1;
            return this;
        }

        @Override
        public Region mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Skips field after field and returns on tag 0 or an end-group tag. Skipping over
                // malformed data throws.
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        /**
         * Useful only to check that the bytes are well-formed, since nothing read is kept.
         */
        public static Region parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Region(), data);
        }

        public static Region parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Region().mergeFrom(input);
        }
    }

    /**
     * A single int field numbered 1.
     */
    final class Subject extends MessageNano {
        private static volatile Subject[] _emptyArray;
        public int sid;

        public static Subject[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new Subject[0];
                }
            }
            return _emptyArray;
        }

        public Subject() {
            clear();
        }

        public Subject clear() {
            // Zero is both the default and the value that is never written, so an explicit sid of
            // 0 cannot be told apart from an absent one.
            sid = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Values 1 to 127 take one varint byte and 128 to 16383 take two. So sid 200 adds 1 +
            // 2 = 3 bytes, and a negative sid adds 11.
            if (sid != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, sid);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (sid != 0) output.writeInt32(1, sid);
            super.writeTo(output);
        }

        @Override
        public Subject mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // A second tag 8 in the input replaces the first value.
                    case 8: sid = input.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Returns a fresh Subject; an empty array gives sid 0.
         */
        public static Subject parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Subject(), data);
        }

        public static Subject parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Subject().mergeFrom(input);
        }
    }

    /**
     * An int state (field 1) and a string commitURL (field 2).
     */
    final class VideoInfo extends MessageNano {
        private static volatile VideoInfo[] _emptyArray;
        public int state;
        public String commitURL;

        public static VideoInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new VideoInfo[0];
                }
            }
            return _emptyArray;
        }

        public VideoInfo() {
            clear();
        }

        public VideoInfo clear() {
            state = 0;
            // commitURL starts as "" so the equals checks in sizing and writing never meet null.
            commitURL = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Both defaults are omitted. After a round trip, a receiver sees 0 and "" whether they
            // were sent explicitly or not at all.
            if (state != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, state);
            if (!commitURL.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, commitURL);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (state != 0) output.writeInt32(1, state);
            // Same condition as the commitURL size test. Writing it unconditionally would emit two
            // bytes the buffer was not sized for.
            if (!commitURL.equals("")) output.writeString(2, commitURL);
            super.writeTo(output);
        }

        @Override
        public VideoInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: state = input.readInt32(); break;
                    // Tag 18 is field 2 as length-delimited; readString decodes the bytes as
                    // UTF-8.
                    case 18: commitURL = input.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Wraps the bytes and merges them into a new VideoInfo.
         */
        public static VideoInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VideoInfo(), data);
        }

        public static VideoInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new VideoInfo().mergeFrom(input);
        }
    }

    /**
     * A single int field, result, numbered 1, used as the nested message in ExamInfo.
     */
    final class ExamResult extends MessageNano {
        private static volatile ExamResult[] _emptyArray;
        public int result;

        public static ExamResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new ExamResult[0];
                }
            }
            return _emptyArray;
        }

        public ExamResult() {
            clear();
        }

        public ExamResult clear() {
            // A cleared instance encodes to no bytes of its own.
            result = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A result of 1 adds 2 bytes, and one of 128 adds 3.
            if (result != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, result);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (result != 0) output.writeInt32(1, result);
            super.writeTo(output);
        }

        @Override
        public ExamResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint. A repeated tag keeps only the last value,
                    // including when this message is merged in place through ExamInfo.
                    case 8: result = input.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static ExamResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExamResult(), data);
        }

        public static ExamResult parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ExamResult().mergeFrom(input);
        }
    }

    /**
     * Two int fields and a nested ExamResult at field 3.
     */
    final class ExamInfo extends MessageNano {
        private static volatile ExamInfo[] _emptyArray;
        public int examId;
        public int status;
        /**
         * Null until assigned or until tag 26 is parsed, and null means the field is omitted. A
         * non-null but empty ExamResult is still written as a tag and a zero length, so it
         * survives a round trip as non-null.
         */
        public ExamResult result;

        public static ExamInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new ExamInfo[0];
                }
            }
            return _emptyArray;
        }

        public ExamInfo() {
            clear();
        }

        public ExamInfo clear() {
            examId = 0;
            status = 0;
            // Drops the nested reference rather than clearing it in place, so an ExamResult that
            // was shared is left unchanged.
            result = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (examId != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, examId);
            if (status != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, status);
            // computeMessageSize adds the tag, the length varint and the nested size, and stores
            // that nested size in result's cache. With result = 5 the nested message is 2 bytes,
            // so this adds 1 + 1 + 2 = 4.
            if (result != null) size += CodedOutputByteBufferNano.computeMessageSize(3, result);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (examId != 0) output.writeInt32(1, examId);
            if (status != 0) output.writeInt32(2, status);
            // writeMessage takes the length prefix from result's cached size. Changing result
            // after the outer size is computed but before this write would make the prefix
            // disagree with the bytes that follow.
            if (result != null) output.writeMessage(3, result);
            super.writeTo(output);
        }

        @Override
        public ExamInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: examId = input.readInt32(); break;
                    case 16: status = input.readInt32(); break;
                    case 26:
                        // Creates the nested message only on first sight and reuses it afterwards.
                        // A repeated field 3 therefore merges into the existing ExamResult: a
                        // later occurrence without field 1 keeps the earlier result value.
                        if (result == null) result = new ExamResult();
                        // readMessage restricts reading to the length prefix, so the nested
                        // mergeFrom stops at the end of its own bytes and does not consume
                        // ExamInfo's later fields.
                        input.readMessage(result);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Like every parseFrom here, it returns a new object and never reuses a previously parsed
         * one.
         */
        public static ExamInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExamInfo(), data);
        }

        public static ExamInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ExamInfo().mergeFrom(input);
        }
    }

    /**
     * Thirteen fields numbered 1 to 13. Every field number is 15 or below, so every tag fits in
     * one byte. authinfo is the only nested message.
     */
    final class Student extends MessageNano {
        private static volatile Student[] _emptyArray;
        public int sid;
        public String name;
        public String nickName;
        public int gender;
        public String headPortrait;
        public int teacherId;
        public int comment;
        public int status;
        /**
         * Null means field 9 is omitted. When set, its bytes are nested inside Student's with a
         * length prefix.
         */
        public Authority authinfo;
        public int happiness;
        public int punchClockCount;
        public int gold;
        public int energy;

        public static Student[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new Student[0];
                }
            }
            return _emptyArray;
        }

        public Student() {
            clear();
        }

        public Student clear() {
            sid = 0;
            name = "";
            nickName = "";
            gender = 0;
            headPortrait = "";
            teacherId = 0;
            comment = 0;
            status = 0;
            // Nulls the nested reference instead of clearing it, in the same way as
            // ExamInfo.clear().
            authinfo = null;
            happiness = 0;
            punchClockCount = 0;
            gold = 0;
            energy = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (sid != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, sid);
            if (!name.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, name);
            if (!nickName.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, nickName);
            if (gender != 0) size += CodedOutputByteBufferNano.computeInt32Size(4, gender);
            if (!headPortrait.equals("")) size += CodedOutputByteBufferNano.computeStringSize(5, headPortrait);
            if (teacherId != 0) size += CodedOutputByteBufferNano.computeInt32Size(6, teacherId);
            if (comment != 0) size += CodedOutputByteBufferNano.computeInt32Size(7, comment);
            if (status != 0) size += CodedOutputByteBufferNano.computeInt32Size(8, status);
            // Field 9 is length-delimited, so the tag is 9*8+2 = 74. An authinfo holding only
            // idCardPhoto "xy" is 1 + 1 + 2 = 4 bytes, so this adds 1 + 1 + 4 = 6. Sizing it also
            // caches the nested length used when writing.
            if (authinfo != null) size += CodedOutputByteBufferNano.computeMessageSize(9, authinfo);
            if (happiness != 0) size += CodedOutputByteBufferNano.computeInt32Size(10, happiness);
            if (punchClockCount != 0) size += CodedOutputByteBufferNano.computeInt32Size(11, punchClockCount);
            if (gold != 0) size += CodedOutputByteBufferNano.computeInt32Size(12, gold);
            if (energy != 0) size += CodedOutputByteBufferNano.computeInt32Size(13, energy);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (sid != 0) output.writeInt32(1, sid);
            if (!name.equals("")) output.writeString(2, name);
            if (!nickName.equals("")) output.writeString(3, nickName);
            if (gender != 0) output.writeInt32(4, gender);
            if (!headPortrait.equals("")) output.writeString(5, headPortrait);
            if (teacherId != 0) output.writeInt32(6, teacherId);
            if (comment != 0) output.writeInt32(7, comment);
            if (status != 0) output.writeInt32(8, status);
            // Written between status and happiness because output follows field order 1 to 13. The
            // nested length prefix comes from the size cached during computeSerializedSize.
            if (authinfo != null) output.writeMessage(9, authinfo);
            if (happiness != 0) output.writeInt32(10, happiness);
            if (punchClockCount != 0) output.writeInt32(11, punchClockCount);
            if (gold != 0) output.writeInt32(12, gold);
            if (energy != 0) output.writeInt32(13, energy);
            super.writeTo(output);
        }

        @Override
        public Student mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: sid = input.readInt32(); break;
                    case 18: name = input.readString(); break;
                    case 26: nickName = input.readString(); break;
                    // Tag 32 is field 4 as a varint (4*8+0). Int tags are multiples of 8, and
                    // string tags sit 2 above a multiple of 8 (18, 26, 42).
                    case 32: gender = input.readInt32(); break;
                    case 42: headPortrait = input.readString(); break;
                    case 48: teacherId = input.readInt32(); break;
                    case 56: comment = input.readInt32(); break;
                    case 64: status = input.readInt32(); break;
                    case 74:
                        // Built only when absent, so repeated field 9 entries merge into one
                        // Authority: a later entry that has only photoURL keeps an idCardPhoto
                        // read earlier.
                        if (authinfo == null) authinfo = new Authority();
                        input.readMessage(authinfo);
                        break;
                    case 80: happiness = input.readInt32(); break;
                    case 88: punchClockCount = input.readInt32(); break;
                    case 96: gold = input.readInt32(); break;
                    // Tag 104 is 13*8, the highest field. It is still a single-byte tag because
                    // 104 is below 128.
                    case 104: energy = input.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Any field the input holds beyond 1 to 13 is skipped, so it is lost from the returned
         * object.
         */
        public static Student parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Student(), data);
        }

        public static Student parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Student().mergeFrom(input);
        }
    }

    /**
     * An int tid and three strings numbered 1 to 4. avatar is field 3 here but field 4 in
     * UserProfile, so the two messages' bytes do not line up even though the shapes look alike.
     */
    final class Teacher extends MessageNano {
        private static volatile Teacher[] _emptyArray;
        public int tid;
        public String name;
        public String avatar;
        public String profile;

        public static Teacher[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new Teacher[0];
                }
            }
            return _emptyArray;
        }

        public Teacher() {
            clear();
        }

        public Teacher clear() {
            tid = 0;
            name = "";
            avatar = "";
            // All three strings start at "" so sizing and writing can call equals on them.
            profile = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (tid != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, tid);
            if (!name.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, name);
            if (!avatar.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, avatar);
            // A profile of 200 bytes needs a two-byte length varint, so it adds 1 + 2 + 200 = 203.
            if (!profile.equals("")) size += CodedOutputByteBufferNano.computeStringSize(4, profile);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (tid != 0) output.writeInt32(1, tid);
            if (!name.equals("")) output.writeString(2, name);
            if (!avatar.equals("")) output.writeString(3, avatar);
            if (!profile.equals("")) output.writeString(4, profile);
            super.writeTo(output);
        }

        @Override
        public Teacher mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: tid = input.readInt32(); break;
                    case 18: name = input.readString(); break;
                    case 26: avatar = input.readString(); break;
                    // Tag 34 is field 4 as length-delimited (4*8+2). The last occurrence wins.
                    case 34: profile = input.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Returns a new Teacher whose strings are "" for any field the bytes leave out.
         */
        public static Teacher parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Teacher(), data);
        }

        public static Teacher parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Teacher().mergeFrom(input);
        }
    }

    /**
     * An int at field 1, strings at 2 and 3, and an int at field 4. Only these numbers appear on
     * the wire, so renaming a Java field leaves the encoding unchanged.
     */
    final class RankInfo extends MessageNano {
        private static volatile RankInfo[] _emptyArray;
        public int rank;
        public String nickname;
        public String avatar;
        public int happyness;

        public static RankInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new RankInfo[0];
                }
            }
            return _emptyArray;
        }

        public RankInfo() {
            clear();
        }

        public RankInfo clear() {
            rank = 0;
            nickname = "";
            avatar = "";
            // All four fields are zero or "" after a reset, giving an empty encoding.
            happyness = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (rank != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, rank);
            if (!nickname.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, nickname);
            if (!avatar.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, avatar);
            // happyness at 0 is omitted. A value of 1000 adds 1 tag byte + 2 varint bytes = 3.
            if (happyness != 0) size += CodedOutputByteBufferNano.computeInt32Size(4, happyness);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (rank != 0) output.writeInt32(1, rank);
            if (!nickname.equals("")) output.writeString(2, nickname);
            if (!avatar.equals("")) output.writeString(3, avatar);
            if (happyness != 0) output.writeInt32(4, happyness);
            super.writeTo(output);
        }

        @Override
        public RankInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: rank = input.readInt32(); break;
                    case 18: nickname = input.readString(); break;
                    case 26: avatar = input.readString(); break;
                    // Tag 32 is field 4 as a varint.
                    case 32: happyness = input.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Unknown fields in the input are discarded rather than kept.
         */
        public static RankInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RankInfo(), data);
        }

        public static RankInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RankInfo().mergeFrom(input);
        }
    }

    /**
     * Five int fields and one string (msg) at field 3.
     */
    final class Danmaku extends MessageNano {
        private static volatile Danmaku[] _emptyArray;
        public int danmakuId;
        public int videoTime;
        public String msg;
        public int danmakuType;
        public int giftId;
        public int timeLength;

        public static Danmaku[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new Danmaku[0];
                }
            }
            return _emptyArray;
        }

        public Danmaku() {
            clear();
        }

        public Danmaku clear() {
            danmakuId = 0;
            videoTime = 0;
            msg = "";
            danmakuType = 0;
            giftId = 0;
            timeLength = 0;
            // Resets the cached size along with the six fields so a stale length is not reused.
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (danmakuId != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, danmakuId);
            if (videoTime != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, videoTime);
            // msg is the only length-delimited field. A 20-byte msg adds 1 + 1 + 20 = 22.
            if (!msg.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, msg);
            if (danmakuType != 0) size += CodedOutputByteBufferNano.computeInt32Size(4, danmakuType);
            if (giftId != 0) size += CodedOutputByteBufferNano.computeInt32Size(5, giftId);
            if (timeLength != 0) size += CodedOutputByteBufferNano.computeInt32Size(6, timeLength);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (danmakuId != 0) output.writeInt32(1, danmakuId);
            if (videoTime != 0) output.writeInt32(2, videoTime);
            if (!msg.equals("")) output.writeString(3, msg);
            if (danmakuType != 0) output.writeInt32(4, danmakuType);
            if (giftId != 0) output.writeInt32(5, giftId);
            if (timeLength != 0) output.writeInt32(6, timeLength);
            // Writes at most six fields in number order. The base-class call comes last and
            // contributes nothing field-specific.
            super.writeTo(output);
        }

        @Override
        public Danmaku mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: danmakuId = input.readInt32(); break;
                    case 16: videoTime = input.readInt32(); break;
                    // Tag 26 is field 3 as length-delimited. Tags 40 and 48 that follow are fields
                    // 5 and 6 as varints.
                    case 26: msg = input.readString(); break;
                    case 32: danmakuType = input.readInt32(); break;
                    case 40: giftId = input.readInt32(); break;
                    case 48: timeLength = input.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * A zero-length array gives an instance with every field at its default.
         */
        public static Danmaku parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Danmaku(), data);
        }

        public static Danmaku parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Danmaku().mergeFrom(input);
        }
    }

    /**
     * Eight fields numbered 1 to 8: every one is an int except title at field 2.
     */
    final class SystemTaskInfo extends MessageNano {
        private static volatile SystemTaskInfo[] _emptyArray;
        public int taskId;
        public String title;
        public int condition;
        public int requirement;
        public int currentCompletion;
        public int relatedTaskId;
        public int gold;
        public int energy;

        public static SystemTaskInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new SystemTaskInfo[0];
                }
            }
            return _emptyArray;
        }

        public SystemTaskInfo() {
            clear();
        }

        public SystemTaskInfo clear() {
            taskId = 0;
            // title is the only string and is reset to "", never null.
            title = "";
            condition = 0;
            requirement = 0;
            currentCompletion = 0;
            relatedTaskId = 0;
            gold = 0;
            energy = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (taskId != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, taskId);
            if (!title.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, title);
            if (condition != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, condition);
            if (requirement != 0) size += CodedOutputByteBufferNano.computeInt32Size(4, requirement);
            // currentCompletion of 0 adds nothing, while 150 adds 1 + 2 = 3 bytes. Every int here
            // follows the same varint rule, and a negative value costs 11 bytes.
            if (currentCompletion != 0) size += CodedOutputByteBufferNano.computeInt32Size(5, currentCompletion);
            if (relatedTaskId != 0) size += CodedOutputByteBufferNano.computeInt32Size(6, relatedTaskId);
            if (gold != 0) size += CodedOutputByteBufferNano.computeInt32Size(7, gold);
            if (energy != 0) size += CodedOutputByteBufferNano.computeInt32Size(8, energy);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (taskId != 0) output.writeInt32(1, taskId);
            if (!title.equals("")) output.writeString(2, title);
            if (condition != 0) output.writeInt32(3, condition);
            if (requirement != 0) output.writeInt32(4, requirement);
            if (currentCompletion != 0) output.writeInt32(5, currentCompletion);
            if (relatedTaskId != 0) output.writeInt32(6, relatedTaskId);
            if (gold != 0) output.writeInt32(7, gold);
            if (energy != 0) output.writeInt32(8, energy);
            super.writeTo(output);
        }

        @Override
        public SystemTaskInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: taskId = input.readInt32(); break;
                    case 18: title = input.readString(); break;
                    // Tag 24 is field 3 as a varint (3*8). Tags 32 through 64 are fields 4 to 8,
                    // all varints.
                    case 24: condition = input.readInt32(); break;
                    case 32: requirement = input.readInt32(); break;
                    case 40: currentCompletion = input.readInt32(); break;
                    case 48: relatedTaskId = input.readInt32(); break;
                    case 56: gold = input.readInt32(); break;
                    case 64: energy = input.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException on bytes that cannot be parsed as fields.
         */
        public static SystemTaskInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SystemTaskInfo(), data);
        }

        public static SystemTaskInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SystemTaskInfo().mergeFrom(input);
        }
    }

    /**
     * Two ints, type at field 1 and amount at field 2.
     */
    final class TaskReward extends MessageNano {
        private static volatile TaskReward[] _emptyArray;
        public int type;
        public int amount;

        public static TaskReward[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new TaskReward[0];
                }
            }
            return _emptyArray;
        }

        public TaskReward() {
            clear();
        }

        public TaskReward clear() {
            type = 0;
            amount = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            // A negative amount is sign-extended to ten varint bytes, so amount -1 adds 11 bytes
            // while amount 1 adds 2.
            if (amount != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, amount);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) output.writeInt32(1, type);
            if (amount != 0) output.writeInt32(2, amount);
            super.writeTo(output);
        }

        @Override
        public TaskReward mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: type = input.readInt32(); break;
                    // Tag 16 is field 2 as a varint. A repeat replaces the earlier amount.
                    case 16: amount = input.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Returns a new TaskReward built from the bytes.
         */
        public static TaskReward parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TaskReward(), data);
        }

        public static TaskReward parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TaskReward().mergeFrom(input);
        }
    }

    /**
     * An int type and two strings numbered 1 to 3. TodayTaskInfo and BookTimeline nest it under
     * different field numbers, so the enclosing message decides which slot an instance fills.
     */
    final class multimediaDemo extends MessageNano {
        private static volatile multimediaDemo[] _emptyArray;
        public int type;
        public String demoPath;
        public String thumbnail;

        public static multimediaDemo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new multimediaDemo[0];
                }
            }
            return _emptyArray;
        }

        public multimediaDemo() {
            clear();
        }

        public multimediaDemo clear() {
            type = 0;
            demoPath = "";
            // The strings reset to "" so the size and write checks have a non-null value to test.
            thumbnail = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            // An empty instance adds nothing of its own, but a parent that holds it non-null still
            // writes its tag and a zero length.
            if (!demoPath.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, demoPath);
            if (!thumbnail.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, thumbnail);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) output.writeInt32(1, type);
            if (!demoPath.equals("")) output.writeString(2, demoPath);
            if (!thumbnail.equals("")) output.writeString(3, thumbnail);
            super.writeTo(output);
        }

        @Override
        public multimediaDemo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: type = input.readInt32(); break;
                    // Tags 18 and 26 are fields 2 and 3 as length-delimited. When parsed through a
                    // parent's readMessage, this loop stops at the parent-imposed limit.
                    case 18: demoPath = input.readString(); break;
                    case 26: thumbnail = input.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static multimediaDemo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new multimediaDemo(), data);
        }

        public static multimediaDemo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new multimediaDemo().mergeFrom(input);
        }
    }

    /**
     * Twenty-six fields numbered 1 to 26, with two nested multimediaDemo values at 21 and 22.
     * Fields 16 and above have tags of 128 or more, which take two tag bytes each.
     */
    final class TodayTaskInfo extends MessageNano {
        private static volatile TodayTaskInfo[] _emptyArray;
        public int taskId;
        public int type;
        public int status;
        public String title;
        public String description;
        public String reminder;
        public int exerciseTime;
        public int stars;
        public int maxStars;
        public int energy;
        public int maxEnergy;
        public int gold;
        public int maxGold;
        public int happiness;
        public int maxHappiness;
        public int bookId;
        public int eventTime;
        public int expirationTime;
        public int createdTime;
        public int videoId;
        /**
         * Null until set or parsed from tag 170, and null means omitted.
         */
        public multimediaDemo stuVideo;
        public multimediaDemo demoVideo;
        public String avatar;
        public int punchClock;
        public int continued;
        public int yesterdayHappiness;

        public static TodayTaskInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new TodayTaskInfo[0];
                }
            }
            return _emptyArray;
        }

        public TodayTaskInfo() {
            clear();
        }

        public TodayTaskInfo clear() {
            taskId = 0;
            type = 0;
            status = 0;
            title = "";
            description = "";
            reminder = "";
            exerciseTime = 0;
            stars = 0;
            maxStars = 0;
            energy = 0;
            maxEnergy = 0;
            gold = 0;
            maxGold = 0;
            happiness = 0;
            maxHappiness = 0;
            bookId = 0;
            eventTime = 0;
            expirationTime = 0;
            createdTime = 0;
            videoId = 0;
            // Both nested references are dropped rather than cleared in place.
            stuVideo = null;
            demoVideo = null;
            avatar = "";
            punchClock = 0;
            continued = 0;
            yesterdayHappiness = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (taskId != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, taskId);
            if (type != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, type);
            if (status != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, status);
            if (!title.equals("")) size += CodedOutputByteBufferNano.computeStringSize(4, title);
            if (!description.equals("")) size += CodedOutputByteBufferNano.computeStringSize(5, description);
            if (!reminder.equals("")) size += CodedOutputByteBufferNano.computeStringSize(6, reminder);
            if (exerciseTime != 0) size += CodedOutputByteBufferNano.computeInt32Size(7, exerciseTime);
            if (stars != 0) size += CodedOutputByteBufferNano.computeInt32Size(8, stars);
            if (maxStars != 0) size += CodedOutputByteBufferNano.computeInt32Size(9, maxStars);
            if (energy != 0) size += CodedOutputByteBufferNano.computeInt32Size(10, energy);
            if (maxEnergy != 0) size += CodedOutputByteBufferNano.computeInt32Size(11, maxEnergy);
            if (gold != 0) size += CodedOutputByteBufferNano.computeInt32Size(12, gold);
            if (maxGold != 0) size += CodedOutputByteBufferNano.computeInt32Size(13, maxGold);
            if (happiness != 0) size += CodedOutputByteBufferNano.computeInt32Size(14, happiness);
            if (maxHappiness != 0) size += CodedOutputByteBufferNano.computeInt32Size(15, maxHappiness);
            // Field 16's tag is 16*8 = 128, which needs a two-byte varint. So bookId 5 adds 2 + 1
            // = 3 bytes, while the same value at field 15 adds 2.
            if (bookId != 0) size += CodedOutputByteBufferNano.computeInt32Size(16, bookId);
            if (eventTime != 0) size += CodedOutputByteBufferNano.computeInt32Size(17, eventTime);
            if (expirationTime != 0) size += CodedOutputByteBufferNano.computeInt32Size(18, expirationTime);
            if (createdTime != 0) size += CodedOutputByteBufferNano.computeInt32Size(19, createdTime);
            if (videoId != 0) size += CodedOutputByteBufferNano.computeInt32Size(20, videoId);
            // Adds the two-byte tag, the length and the nested size, and caches stuVideo's size
            // for writeMessage to reuse.
            if (stuVideo != null) size += CodedOutputByteBufferNano.computeMessageSize(21, stuVideo);
            if (demoVideo != null) size += CodedOutputByteBufferNano.computeMessageSize(22, demoVideo);
            if (!avatar.equals("")) size += CodedOutputByteBufferNano.computeStringSize(23, avatar);
            if (punchClock != 0) size += CodedOutputByteBufferNano.computeInt32Size(24, punchClock);
            if (continued != 0) size += CodedOutputByteBufferNano.computeInt32Size(25, continued);
            if (yesterdayHappiness != 0) size += CodedOutputByteBufferNano.computeInt32Size(26, yesterdayHappiness);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (taskId != 0) output.writeInt32(1, taskId);
            if (type != 0) output.writeInt32(2, type);
            if (status != 0) output.writeInt32(3, status);
            if (!title.equals("")) output.writeString(4, title);
            if (!description.equals("")) output.writeString(5, description);
            if (!reminder.equals("")) output.writeString(6, reminder);
            if (exerciseTime != 0) output.writeInt32(7, exerciseTime);
            if (stars != 0) output.writeInt32(8, stars);
            if (maxStars != 0) output.writeInt32(9, maxStars);
            if (energy != 0) output.writeInt32(10, energy);
            if (maxEnergy != 0) output.writeInt32(11, maxEnergy);
            if (gold != 0) output.writeInt32(12, gold);
            if (maxGold != 0) output.writeInt32(13, maxGold);
            if (happiness != 0) output.writeInt32(14, happiness);
            if (maxHappiness != 0) output.writeInt32(15, maxHappiness);
            if (bookId != 0) output.writeInt32(16, bookId);
            if (eventTime != 0) output.writeInt32(17, eventTime);
            if (expirationTime != 0) output.writeInt32(18, expirationTime);
            if (createdTime != 0) output.writeInt32(19, createdTime);
            if (videoId != 0) output.writeInt32(20, videoId);
            // Length prefixes for both nested messages come from sizes cached during
            // computeSerializedSize, so neither may change between sizing and this write.
            if (stuVideo != null) output.writeMessage(21, stuVideo);
            if (demoVideo != null) output.writeMessage(22, demoVideo);
            if (!avatar.equals("")) output.writeString(23, avatar);
            if (punchClock != 0) output.writeInt32(24, punchClock);
            if (continued != 0) output.writeInt32(25, continued);
            if (yesterdayHappiness != 0) output.writeInt32(26, yesterdayHappiness);
            super.writeTo(output);
        }

        @Override
        public TodayTaskInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: taskId = input.readInt32(); break;
                    case 16: type = input.readInt32(); break;
                    case 24: status = input.readInt32(); break;
                    case 34: title = input.readString(); break;
                    case 42: description = input.readString(); break;
                    case 50: reminder = input.readString(); break;
                    case 56: exerciseTime = input.readInt32(); break;
                    case 64: stars = input.readInt32(); break;
                    case 72: maxStars = input.readInt32(); break;
                    case 80: energy = input.readInt32(); break;
                    case 88: maxEnergy = input.readInt32(); break;
                    case 96: gold = input.readInt32(); break;
                    case 104: maxGold = input.readInt32(); break;
                    case 112: happiness = input.readInt32(); break;
                    case 120: maxHappiness = input.readInt32(); break;
                    // The two-byte tag 0x80 0x01 decodes to 128, which is field 16 as a varint.
                    case 128: bookId = input.readInt32(); break;
                    case 136: eventTime = input.readInt32(); break;
                    case 144: expirationTime = input.readInt32(); break;
                    case 152: createdTime = input.readInt32(); break;
                    case 160: videoId = input.readInt32(); break;
                    // Tag 170 is 21*8+2. The nested object is created on first sight and merged
                    // into on repeats.
                    case 170:
                        if (stuVideo == null) stuVideo = new multimediaDemo();
                        input.readMessage(stuVideo);
                        break;
                    // Tag 178 is 22*8+2. demoVideo gets its own instance, separate from stuVideo.
                    case 178:
                        if (demoVideo == null) demoVideo = new multimediaDemo();
                        input.readMessage(demoVideo);
                        break;
                    // Tag 186 is 23*8+2 for the avatar string. Tags 192, 200 and 208 are fields 24
                    // to 26 as varints.
                    case 186: avatar = input.readString(); break;
                    case 192: punchClock = input.readInt32(); break;
                    case 200: continued = input.readInt32(); break;
                    case 208: yesterdayHappiness = input.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Fields beyond 26, or with unexpected wire types, are skipped and not kept.
         */
        public static TodayTaskInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TodayTaskInfo(), data);
        }

        public static TodayTaskInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TodayTaskInfo().mergeFrom(input);
        }
    }

    /**
     * Sixteen fields mixing ints, strings, two bools and two multimediaDemo values. Here demoVideo
     * is field 12 and stuVideo is field 13, whereas TodayTaskInfo puts stuVideo at 21 and
     * demoVideo at 22, so the two messages cannot be parsed as each other.
     */
    final class BookTimeline extends MessageNano {
        private static volatile BookTimeline[] _emptyArray;
        public int taskId;
        public int eventType;
        public String title;
        public int gold;
        public int energy;
        public int stars;
        public int expirationTime;
        public int eventTime;
        public String requirement;
        public String typeStr;
        /**
         * false is the default and is never written, so false and absent are indistinguishable on
         * the wire.
         */
        public boolean disable;
        public multimediaDemo demoVideo;
        public multimediaDemo stuVideo;
        public int videoId;
        public boolean commentState;
        public int exerciseTime;

        public static BookTimeline[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new BookTimeline[0];
                }
            }
            return _emptyArray;
        }

        public BookTimeline() {
            clear();
        }

        public BookTimeline clear() {
            taskId = 0;
            eventType = 0;
            title = "";
            gold = 0;
            energy = 0;
            stars = 0;
            expirationTime = 0;
            eventTime = 0;
            requirement = "";
            typeStr = "";
            // Both bools reset to false and both nested references to null.
            disable = false;
            demoVideo = null;
            stuVideo = null;
            videoId = 0;
            commentState = false;
            exerciseTime = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (taskId != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, taskId);
            if (eventType != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, eventType);
            if (!title.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, title);
            if (gold != 0) size += CodedOutputByteBufferNano.computeInt32Size(4, gold);
            if (energy != 0) size += CodedOutputByteBufferNano.computeInt32Size(5, energy);
            if (stars != 0) size += CodedOutputByteBufferNano.computeInt32Size(6, stars);
            if (expirationTime != 0) size += CodedOutputByteBufferNano.computeInt32Size(7, expirationTime);
            if (eventTime != 0) size += CodedOutputByteBufferNano.computeInt32Size(8, eventTime);
            if (!requirement.equals("")) size += CodedOutputByteBufferNano.computeStringSize(9, requirement);
            if (!typeStr.equals("")) size += CodedOutputByteBufferNano.computeStringSize(10, typeStr);
            // A true disable adds 1 tag byte + 1 value byte = 2.
            if (disable) size += CodedOutputByteBufferNano.computeBoolSize(11, disable);
            if (demoVideo != null) size += CodedOutputByteBufferNano.computeMessageSize(12, demoVideo);
            if (stuVideo != null) size += CodedOutputByteBufferNano.computeMessageSize(13, stuVideo);
            if (videoId != 0) size += CodedOutputByteBufferNano.computeInt32Size(14, videoId);
            if (commentState) size += CodedOutputByteBufferNano.computeBoolSize(15, commentState);
            // exerciseTime is field 16, so its tag takes two bytes: a value of 30 adds 2 + 1 = 3.
            if (exerciseTime != 0) size += CodedOutputByteBufferNano.computeInt32Size(16, exerciseTime);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (taskId != 0) output.writeInt32(1, taskId);
            if (eventType != 0) output.writeInt32(2, eventType);
            if (!title.equals("")) output.writeString(3, title);
            if (gold != 0) output.writeInt32(4, gold);
            if (energy != 0) output.writeInt32(5, energy);
            if (stars != 0) output.writeInt32(6, stars);
            if (expirationTime != 0) output.writeInt32(7, expirationTime);
            if (eventTime != 0) output.writeInt32(8, eventTime);
            if (!requirement.equals("")) output.writeString(9, requirement);
            if (!typeStr.equals("")) output.writeString(10, typeStr);
            if (disable) output.writeBool(11, disable);
            if (demoVideo != null) output.writeMessage(12, demoVideo);
            if (stuVideo != null) output.writeMessage(13, stuVideo);
            if (videoId != 0) output.writeInt32(14, videoId);
            // commentState is field 15, tag 120, the last field with a one-byte tag.
            if (commentState) output.writeBool(15, commentState);
            if (exerciseTime != 0) output.writeInt32(16, exerciseTime);
            super.writeTo(output);
        }

        @Override
        public BookTimeline mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: taskId = input.readInt32(); break;
                    case 16: eventType = input.readInt32(); break;
                    case 26: title = input.readString(); break;
                    case 32: gold = input.readInt32(); break;
                    case 40: energy = input.readInt32(); break;
                    case 48: stars = input.readInt32(); break;
                    case 56: expirationTime = input.readInt32(); break;
                    case 64: eventTime = input.readInt32(); break;
                    case 74: requirement = input.readString(); break;
                    case 82: typeStr = input.readString(); break;
                    // Tag 88 is field 11 as a varint. Any non-zero value reads as true.
                    case 88: disable = input.readBool(); break;
                    // Tag 98 is 12*8+2 for demoVideo, and tag 106 is 13*8+2 for stuVideo. Each is
                    // created once and merged into on repeats.
                    case 98:
                        if (demoVideo == null) demoVideo = new multimediaDemo();
                        input.readMessage(demoVideo);
                        break;
                    case 106:
                        if (stuVideo == null) stuVideo = new multimediaDemo();
                        input.readMessage(stuVideo);
                        break;
                    case 112: videoId = input.readInt32(); break;
                    case 120: commentState = input.readBool(); break;
                    // Tag 128 arrives as two bytes and maps to field 16 as a varint.
                    case 128: exerciseTime = input.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Returns a new BookTimeline; nested multimediaDemo values stay null unless their tags
         * appear.
         */
        public static BookTimeline parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BookTimeline(), data);
        }

        public static BookTimeline parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BookTimeline().mergeFrom(input);
        }
    }
}
