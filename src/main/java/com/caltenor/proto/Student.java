/*
 * Defines protobuf-nano message classes paired as Req and Resp types, holding strings, ints,
 * embedded Data messages and, in one case, a repeated list, while several declare no fields. Each
 * constructor calls clear to reset defaults. In classes with fields, computeSerializedSize and
 * writeTo emit only non-default fields in ascending field order. mergeFrom dispatches on wire tags
 * until the input ends. Embedded messages are merged into an existing instance when their field
 * appears again, while string and int fields keep the last value read. The static parseFrom
 * helpers always start from a fresh instance.
 */
package com.caltenor.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** Namespace for the Student nano message types. */
public interface Student {
    /**
     * Field 1 is a string name and field 2 an embedded Data.Authority; a null authinfo means the
     * field is absent, and nothing is written for it.
     */
    final class AuthorityReq extends MessageNano {
        private static volatile AuthorityReq[] _emptyArray;
        public String name;
        public Data.Authority authinfo;

        /**
         * Lazily creates one zero-length array shared by all callers; the double null check under
         * InternalNano.LAZY_INIT_LOCK, with a volatile field, means only one array is ever
         * assigned and readers never see a half-built one.
         */
        public static AuthorityReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new AuthorityReq[0];
                }
            }
            return _emptyArray;
        }

        public AuthorityReq() {
            clear();
        }

        public AuthorityReq clear() {
            name = "";
            // Null rather than an empty Authority, so the size and write methods treat the
            // embedded field as absent.
            authinfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!name.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, name);
            // computeMessageSize covers the tag, the length prefix and the nested message's own
            // serialized size; writeTo writes that same length, so both methods must agree on
            // which fields are present.
            if (authinfo != null) size += CodedOutputByteBufferNano.computeMessageSize(2, authinfo);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!name.equals("")) output.writeString(1, name);
            if (authinfo != null) output.writeMessage(2, authinfo);
            super.writeTo(output);
        }

        @Override
        public AuthorityReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: name = input.readString(); break;
                    // Tag 18 is field 2, length-delimited. An existing authinfo is reused, so a
                    // second occurrence of field 2 is merged into the first by Data.Authority's
                    // own mergeFrom rather than replacing it, while a repeated name at tag 10
                    // simply overwrites.
                    case 18:
                        if (authinfo == null) authinfo = new Data.Authority();
                        input.readMessage(authinfo);
                        break;
                    default:
                        // Any other tag is skipped along with its payload; false means an
                        // end-group tag, which closes this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * MessageNano.mergeFrom wraps the bytes in a coded input and reports malformed data as
         * InvalidProtocolBufferNanoException rather than a plain IOException.
         */
        public static AuthorityReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AuthorityReq(), data);
        }

        /**
         * Consumes the input up to its end or an end-group tag, merging every known field it meets
         * into the new instance.
         */
        public static AuthorityReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AuthorityReq().mergeFrom(input);
        }
    }

    /**
     * Declares no fields, so it relies on the inherited size and write methods, and clear only
     * resets the cached size.
     */
    final class AuthorityResp extends MessageNano {
        private static volatile AuthorityResp[] _emptyArray;

        public static AuthorityResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new AuthorityResp[0];
                }
            }
            return _emptyArray;
        }

        public AuthorityResp() {
            clear();
        }

        public AuthorityResp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public AuthorityResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // A field-less message still consumes its input: each tag and payload is skipped
                // until tag 0 or an end-group tag.
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        public static AuthorityResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AuthorityResp(), data);
        }

        public static AuthorityResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AuthorityResp().mergeFrom(input);
        }
    }

    /**
     * No fields of its own; any fields present on the wire are discarded during parsing.
     */
    final class FetchExamRecordsReq extends MessageNano {
        private static volatile FetchExamRecordsReq[] _emptyArray;

        public static FetchExamRecordsReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new FetchExamRecordsReq[0];
                }
            }
            return _emptyArray;
        }

        public FetchExamRecordsReq() {
            clear();
        }

        public FetchExamRecordsReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public FetchExamRecordsReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        public static FetchExamRecordsReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FetchExamRecordsReq(), data);
        }

        public static FetchExamRecordsReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FetchExamRecordsReq().mergeFrom(input);
        }
    }

    /**
     * Holds a repeated list of Data.ExamInfo as field 1, each element encoded as its own tag-10
     * entry.
     */
    final class FetchExamRecordsResp extends MessageNano {
        private static volatile FetchExamRecordsResp[] _emptyArray;
        public Data.ExamInfo[] examlist;

        public static FetchExamRecordsResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new FetchExamRecordsResp[0];
                }
            }
            return _emptyArray;
        }

        public FetchExamRecordsResp() {
            clear();
        }

        public FetchExamRecordsResp clear() {
            // Set to the shared empty array rather than null, so a fresh instance can be iterated
            // without a null check; parsing replaces it with a new array instead of filling the
            // shared one.
            examlist = Data.ExamInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each non-null element adds its own tag, length prefix and body, so three exams cost
            // three tags; null elements and a null array are skipped here and in writeTo alike.
            if (examlist != null) for (Data.ExamInfo e : examlist) if (e != null) size += CodedOutputByteBufferNano.computeMessageSize(1, e);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (examlist != null) for (Data.ExamInfo e : examlist) if (e != null) output.writeMessage(1, e);
            super.writeTo(output);
        }

        @Override
        public FetchExamRecordsResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // getRepeatedFieldArrayLength counts how many tag-10 fields follow back to
                    // back, starting with the one just read, then rewinds the input, so the whole
                    // run is read into a single new array.
                    case 10: {
                        int n = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Existing entries are kept and new ones appended: with 2 exams already
                        // held and a run of 3, i is 2, the new array has 5 slots, slots 0 and 1
                        // are copied and slots 2 to 4 are read from the input.
                        int i = examlist == null ? 0 : examlist.length;
                        Data.ExamInfo[] a = new Data.ExamInfo[i + n];
                        if (i != 0) System.arraycopy(examlist, 0, a, 0, i);
                        for (; i < a.length; i++) {
                            a[i] = new Data.ExamInfo();
                            input.readMessage(a[i]);
                            // The tag between consecutive elements is consumed here, already known
                            // to be 10; after the last element it is left for the outer loop,
                            // which may see a different field or 0.
                            if (i < a.length - 1) input.readTag();
                        }
                        examlist = a;
                        // Assigned only after every element has been read, so if readMessage
                        // throws partway, examlist still points at the old array.
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static FetchExamRecordsResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FetchExamRecordsResp(), data);
        }

        public static FetchExamRecordsResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FetchExamRecordsResp().mergeFrom(input);
        }
    }

    /**
     * Declares no fields; parsing skips and discards everything it reads.
     */
    final class FetchProfileReq extends MessageNano {
        private static volatile FetchProfileReq[] _emptyArray;

        public static FetchProfileReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new FetchProfileReq[0];
                }
            }
            return _emptyArray;
        }

        public FetchProfileReq() {
            clear();
        }

        public FetchProfileReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public FetchProfileReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        public static FetchProfileReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FetchProfileReq(), data);
        }

        public static FetchProfileReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FetchProfileReq().mergeFrom(input);
        }
    }

    /**
     * Field 1 is an embedded Data.Student, absent when null; clear drops the reference instead of
     * clearing the nested object.
     */
    final class FetchProfileResp extends MessageNano {
        private static volatile FetchProfileResp[] _emptyArray;
        public Data.Student student;

        public static FetchProfileResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new FetchProfileResp[0];
                }
            }
            return _emptyArray;
        }

        public FetchProfileResp() {
            clear();
        }

        public FetchProfileResp clear() {
            student = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (student != null) size += CodedOutputByteBufferNano.computeMessageSize(1, student);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (student != null) output.writeMessage(1, student);
            super.writeTo(output);
        }

        @Override
        public FetchProfileResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Repeated occurrences of tag 10 go into the same Data.Student instance, so a
                    // later occurrence is merged by its own mergeFrom rather than replacing the
                    // object.
                    case 10:
                        if (student == null) student = new Data.Student();
                        input.readMessage(student);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static FetchProfileResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FetchProfileResp(), data);
        }

        public static FetchProfileResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FetchProfileResp().mergeFrom(input);
        }
    }

    /**
     * Three fields: a string address (1), an embedded Data.Region (2) and an int examId (3), each
     * omitted when empty, null or zero respectively.
     */
    final class SetAddressReq extends MessageNano {
        private static volatile SetAddressReq[] _emptyArray;
        public String address;
        public Data.Region region;
        public int examId;

        public static SetAddressReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new SetAddressReq[0];
                }
            }
            return _emptyArray;
        }

        public SetAddressReq() {
            clear();
        }

        public SetAddressReq clear() {
            address = "";
            region = null;
            examId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!address.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, address);
            if (region != null) size += CodedOutputByteBufferNano.computeMessageSize(2, region);
            // Int32 values use varint encoding and a negative examId is sign-extended to ten
            // bytes, so the size depends on the value, not just on whether the field is present.
            if (examId != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, examId);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!address.equals("")) output.writeString(1, address);
            if (region != null) output.writeMessage(2, region);
            if (examId != 0) output.writeInt32(3, examId);
            super.writeTo(output);
        }

        @Override
        public SetAddressReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: address = input.readString(); break;
                    // Tag 18 is field 2, length-delimited; the region instance is created on first
                    // sight and merged into on later ones.
                    case 18:
                        if (region == null) region = new Data.Region();
                        input.readMessage(region);
                        break;
                    // Tag 24 is field 3 as a varint (3 << 3 | 0).
                    case 24: examId = input.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static SetAddressReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SetAddressReq(), data);
        }

        public static SetAddressReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SetAddressReq().mergeFrom(input);
        }
    }

    /**
     * Declares no fields; clear only resets the cached size.
     */
    final class SetAddressResp extends MessageNano {
        private static volatile SetAddressResp[] _emptyArray;

        public static SetAddressResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new SetAddressResp[0];
                }
            }
            return _emptyArray;
        }

        public SetAddressResp() {
            clear();
        }

        public SetAddressResp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public SetAddressResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        public static SetAddressResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SetAddressResp(), data);
        }

        public static SetAddressResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SetAddressResp().mergeFrom(input);
        }
    }

    /**
     * Field 1 is an int teacherId sent as a varint, field 2 a string userName and field 3 an int
     * gender; zero and the empty string stand for absent.
     */
    final class StudentBindTeacherReq extends MessageNano {
        private static volatile StudentBindTeacherReq[] _emptyArray;
        public int teacherId;
        public String userName;
        public int gender;

        public static StudentBindTeacherReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new StudentBindTeacherReq[0];
                }
            }
            return _emptyArray;
        }

        public StudentBindTeacherReq() {
            clear();
        }

        public StudentBindTeacherReq clear() {
            teacherId = 0;
            userName = "";
            gender = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (teacherId != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, teacherId);
            if (!userName.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, userName);
            if (gender != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, gender);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (teacherId != 0) output.writeInt32(1, teacherId);
            if (!userName.equals("")) output.writeString(2, userName);
            if (gender != 0) output.writeInt32(3, gender);
            super.writeTo(output);
        }

        @Override
        public StudentBindTeacherReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 with varint wire type; tag 18 here is field 2 read as a
                    // string, unlike the embedded message that tag 18 carries in AuthorityReq and
                    // SetAddressReq.
                    case 8: teacherId = input.readInt32(); break;
                    case 18: userName = input.readString(); break;
                    case 24: gender = input.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static StudentBindTeacherReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StudentBindTeacherReq(), data);
        }

        public static StudentBindTeacherReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StudentBindTeacherReq().mergeFrom(input);
        }
    }

    /**
     * Declares no fields; parsing only skips what arrives.
     */
    final class StudentBindTeacherResp extends MessageNano {
        private static volatile StudentBindTeacherResp[] _emptyArray;

        public static StudentBindTeacherResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new StudentBindTeacherResp[0];
                }
            }
            return _emptyArray;
        }

        public StudentBindTeacherResp() {
            clear();
        }

        public StudentBindTeacherResp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public StudentBindTeacherResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        public static StudentBindTeacherResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StudentBindTeacherResp(), data);
        }

        public static StudentBindTeacherResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StudentBindTeacherResp().mergeFrom(input);
        }
    }

    /**
     * Both fields are strings, including teacherId, which is therefore written length-delimited at
     * tag 18 rather than as the varint int that StudentBindTeacherReq uses for its teacherId.
     */
    final class StudentFindTeacherReq extends MessageNano {
        private static volatile StudentFindTeacherReq[] _emptyArray;
        public String teacherNo;
        public String teacherId;

        public static StudentFindTeacherReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new StudentFindTeacherReq[0];
                }
            }
            return _emptyArray;
        }

        public StudentFindTeacherReq() {
            clear();
        }

        public StudentFindTeacherReq clear() {
            teacherNo = "";
            teacherId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Either string may be empty and is then omitted, so a request with both empty adds
            // nothing of its own to the size.
            if (!teacherNo.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, teacherNo);
            if (!teacherId.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, teacherId);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!teacherNo.equals("")) output.writeString(1, teacherNo);
            if (!teacherId.equals("")) output.writeString(2, teacherId);
            super.writeTo(output);
        }

        @Override
        public StudentFindTeacherReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: teacherNo = input.readString(); break;
                    case 18: teacherId = input.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static StudentFindTeacherReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StudentFindTeacherReq(), data);
        }

        public static StudentFindTeacherReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StudentFindTeacherReq().mergeFrom(input);
        }
    }

    /**
     * Field 1 holds an embedded Data.Teacher, null when absent.
     */
    final class StudentFindTeacherResp extends MessageNano {
        private static volatile StudentFindTeacherResp[] _emptyArray;
        public Data.Teacher teacher;

        public static StudentFindTeacherResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new StudentFindTeacherResp[0];
                }
            }
            return _emptyArray;
        }

        public StudentFindTeacherResp() {
            clear();
        }

        public StudentFindTeacherResp clear() {
            teacher = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (teacher != null) size += CodedOutputByteBufferNano.computeMessageSize(1, teacher);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (teacher != null) output.writeMessage(1, teacher);
            super.writeTo(output);
        }

        @Override
        public StudentFindTeacherResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // The nested instance is created only on the first occurrence; readMessage
                        // limits the input to the length prefix, so Data.Teacher's parser stops at
                        // the end of this field.
                        if (teacher == null) teacher = new Data.Teacher();
                        input.readMessage(teacher);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static StudentFindTeacherResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StudentFindTeacherResp(), data);
        }

        public static StudentFindTeacherResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            // Starts from a cleared instance, so teacher stays null unless field 1 appears in the
            // input.
            return new StudentFindTeacherResp().mergeFrom(input);
        }
    }
}
