/*
 * Holds protobuf nano message classes that encode and decode the request and response payloads
 * grouped under User. Each one computes its encoded size, writes itself to a
 * CodedOutputByteBufferNano, and rebuilds itself from a byte array or a CodedInputByteBufferNano.
 * Every class follows the same cycle: the constructor calls clear to set defaults, callers fill
 * the public fields, the size is computed before writeTo, and mergeFrom reads tags until the input
 * ends. A field holding its default value (empty string, zero, false or null) is left off the
 * wire, and a decoder restores it from clear, so an absent field and a default one cannot be told
 * apart. RewardItemResp nests RewardInfo as a repeated field, and two responses embed
 * Data.UserProfile as a single sub-message.
 */
package com.caltenor.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** Namespace for the User nano message types. */
public interface User {
    /**
     * The class sits inside an interface, so it is implicitly public and static and needs no outer
     * instance. It carries two strings: oldPwd as field 1 and pwd as field 2. Parsing and writing
     * both key on those numbers, so renumbering one side alone would send existing bytes into the
     * wrong field.
     */
    final class ChangeUserPhonePwdReq extends MessageNano {
        /**
         * Shared zero-length array, created on first request and then reused by every caller. It
         * is volatile so that a thread that reads it as non-null also sees a fully built array.
         */
        private static volatile ChangeUserPhonePwdReq[] _emptyArray;
        public String oldPwd;
        public String pwd;

        /**
         * Double-checked lazy initialisation. The unlocked read skips the lock once the array
         * exists. The re-check inside the lock stops two racing threads from each creating an
         * array. Each emptyArray in this file locks the same InternalNano.LAZY_INIT_LOCK object.
         */
        public static ChangeUserPhonePwdReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new ChangeUserPhonePwdReq[0];
                }
            }
            return _emptyArray;
        }

        /**
         * Calling clear here is what makes the string fields non-null. computeSerializedSize and
         * writeTo call equals on them, so callers that assign these fields must keep them non-null
         * as well.
         */
        public ChangeUserPhonePwdReq() {
            clear();
        }

        /**
         * Resets every field to its protobuf default and returns this for chaining. mergeFrom does
         * not reset fields first, so an instance reused for a second parse should be cleared, or
         * it keeps values the new input lacks.
         */
        public ChangeUserPhonePwdReq clear() {
            oldPwd = "";
            pwd = "";
            // -1 marks the cached encoded size as not yet computed. The next getCachedSize then
            // recomputes it instead of returning a length from before the reset.
            cachedSize = -1;
            return this;
        }

        /**
         * Returns the base size plus one term per non-default field. It must test exactly the same
         * conditions as writeTo, because the library sizes buffers and length prefixes from this
         * number. Example: oldPwd "abc" and pwd "" give 1 tag byte + 1 length byte + 3 data bytes
         * = 5, and pwd adds nothing.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // computeStringSize counts the tag, the varint length and the UTF-8 bytes, so a
            // non-ASCII character adds more than one byte.
            if (!oldPwd.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, oldPwd);
            if (!pwd.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, pwd);
            return size;
        }

        /**
         * Writes the fields in ascending field number, then lets the base class finish. An empty
         * string is skipped, so a decoder treats it as absent and gets "" back from clear.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!oldPwd.equals("")) output.writeString(1, oldPwd);
            if (!pwd.equals("")) output.writeString(2, pwd);
            super.writeTo(output);
        }

        /**
         * Reads tag after tag and fills fields in place without clearing first. Parsing into an
         * object that already holds values overwrites only the fields present in the input. If a
         * string field appears twice, the last occurrence wins.
         */
        @Override
        public ChangeUserPhonePwdReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // A zero tag comes back when the input, or its current length limit, is
                    // exhausted, which ends the message normally.
                    case 0:
                        return this;
                    // A tag packs the field number and wire type as number << 3 | type. Here 10 is
                    // 1 << 3 | 2, field 1 as length-delimited. A field 1 sent with any other wire
                    // type falls to the default branch and is skipped.
                    case 10: oldPwd = input.readString(); break;
                    // 18 is 2 << 3 | 2, which is field 2 as length-delimited.
                    case 18: pwd = input.readString(); break;
                    // parseUnknownField skips an unrecognised field and stores it nowhere, so
                    // writing this object back out drops it. It returns false on an end-group tag,
                    // which ends the message the same way a zero tag does.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Wraps the array in an input buffer and merges it into a fresh instance. Malformed bytes
         * surface as InvalidProtocolBufferNanoException, the only checked exception declared. An
         * empty array yields an object with the cleared defaults.
         */
        public static ChangeUserPhonePwdReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChangeUserPhonePwdReq(), data);
        }

        /**
         * Consumes the stream up to its end or current limit. When the message is embedded among
         * other data, the caller must bound the stream first.
         */
        public static ChangeUserPhonePwdReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ChangeUserPhonePwdReq().mergeFrom(input);
        }
    }

    /**
     * Has no fields, so it keeps the base computeSerializedSize and writeTo and adds no bytes of
     * its own. Any input it receives is skipped.
     */
    final class ChangeUserPhonePwdResp extends MessageNano {
        private static volatile ChangeUserPhonePwdResp[] _emptyArray;

        public static ChangeUserPhonePwdResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new ChangeUserPhonePwdResp[0];
                }
            }
            return _emptyArray;
        }

        public ChangeUserPhonePwdResp() {
            clear();
        }

        /**
         * With no field state, only the cached size needs resetting.
         */
        public ChangeUserPhonePwdResp clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Skips every tag until end of input or an end-group tag. The || short-circuits, so
         * parseUnknownField is never called with tag 0.
         */
        @Override
        public ChangeUserPhonePwdResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        public static ChangeUserPhonePwdResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChangeUserPhonePwdResp(), data);
        }

        public static ChangeUserPhonePwdResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ChangeUserPhonePwdResp().mergeFrom(input);
        }
    }

    /**
     * One string, phoneNumber, as field 1. A request built without setting it sends nothing, and
     * the receiver decodes phoneNumber as "".
     */
    final class CheckPhoneRegisterStateReq extends MessageNano {
        private static volatile CheckPhoneRegisterStateReq[] _emptyArray;
        public String phoneNumber;

        public static CheckPhoneRegisterStateReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new CheckPhoneRegisterStateReq[0];
                }
            }
            return _emptyArray;
        }

        public CheckPhoneRegisterStateReq() {
            clear();
        }

        public CheckPhoneRegisterStateReq clear() {
            phoneNumber = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // An empty phoneNumber is the only value that contributes zero bytes. Even a
            // one-character number costs 3 bytes: tag, length and the character.
            if (!phoneNumber.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, phoneNumber);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!phoneNumber.equals("")) output.writeString(1, phoneNumber);
            super.writeTo(output);
        }

        @Override
        public CheckPhoneRegisterStateReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 again means field 1, length-delimited, read as UTF-8.
                    case 10: phoneNumber = input.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static CheckPhoneRegisterStateReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckPhoneRegisterStateReq(), data);
        }

        public static CheckPhoneRegisterStateReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CheckPhoneRegisterStateReq().mergeFrom(input);
        }
    }

    /**
     * Single bool, canRegister, as field 1. False is the default and is never written, so an
     * encoded false and an empty payload decode the same way.
     */
    final class CheckPhoneRegisterStateResp extends MessageNano {
        private static volatile CheckPhoneRegisterStateResp[] _emptyArray;
        public boolean canRegister;

        public static CheckPhoneRegisterStateResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new CheckPhoneRegisterStateResp[0];
                }
            }
            return _emptyArray;
        }

        public CheckPhoneRegisterStateResp() {
            clear();
        }

        public CheckPhoneRegisterStateResp clear() {
            canRegister = false;
            cachedSize = -1;
            return this;
        }

        /**
         * A true value costs computeBoolSize(1, true), which is 1 tag byte + 1 value byte = 2
         * bytes. False adds nothing.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (canRegister) size += CodedOutputByteBufferNano.computeBoolSize(1, canRegister);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (canRegister) output.writeBool(1, canRegister);
            super.writeTo(output);
        }

        @Override
        public CheckPhoneRegisterStateResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 is 1 << 3 | 0, field 1 as a varint. readBool treats any non-zero varint as
                    // true, so a value of 2 on the wire also decodes to true.
                    case 8: canRegister = input.readBool(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static CheckPhoneRegisterStateResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckPhoneRegisterStateResp(), data);
        }

        public static CheckPhoneRegisterStateResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CheckPhoneRegisterStateResp().mergeFrom(input);
        }
    }

    /**
     * Single string, token, as field 1. It is sized, written and parsed the same way as the other
     * one-string requests in this file.
     */
    final class RefreshSessionReq extends MessageNano {
        private static volatile RefreshSessionReq[] _emptyArray;
        public String token;

        public static RefreshSessionReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new RefreshSessionReq[0];
                }
            }
            return _emptyArray;
        }

        public RefreshSessionReq() {
            clear();
        }

        public RefreshSessionReq clear() {
            token = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The size and write paths both skip an empty token, which keeps the two in step.
            if (!token.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, token);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!token.equals("")) output.writeString(1, token);
            super.writeTo(output);
        }

        @Override
        public RefreshSessionReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: token = input.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static RefreshSessionReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RefreshSessionReq(), data);
        }

        public static RefreshSessionReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RefreshSessionReq().mergeFrom(input);
        }
    }

    /**
     * Field-less response like ChangeUserPhonePwdResp. Parsing only skips whatever input arrives.
     */
    final class RefreshSessionResp extends MessageNano {
        private static volatile RefreshSessionResp[] _emptyArray;

        public static RefreshSessionResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new RefreshSessionResp[0];
                }
            }
            return _emptyArray;
        }

        public RefreshSessionResp() {
            clear();
        }

        public RefreshSessionResp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public RefreshSessionResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        public static RefreshSessionResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RefreshSessionResp(), data);
        }

        public static RefreshSessionResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RefreshSessionResp().mergeFrom(input);
        }
    }

    /**
     * Three strings as fields 1 to 3: mobile, passwd and smsCode. Its field numbers and types
     * match UserPhoneRegisterReq exactly, so bytes written by one parse into the other without
     * error.
     */
    final class ResetUserPhonePwdReq extends MessageNano {
        private static volatile ResetUserPhonePwdReq[] _emptyArray;
        public String mobile;
        public String passwd;
        public String smsCode;

        public static ResetUserPhonePwdReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new ResetUserPhonePwdReq[0];
                }
            }
            return _emptyArray;
        }

        public ResetUserPhonePwdReq() {
            clear();
        }

        public ResetUserPhonePwdReq clear() {
            mobile = "";
            passwd = "";
            smsCode = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!mobile.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, mobile);
            if (!passwd.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, passwd);
            // Field 3 as length-delimited gives tag 3 << 3 | 2 = 26, the case mergeFrom matches
            // for smsCode.
            if (!smsCode.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, smsCode);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!mobile.equals("")) output.writeString(1, mobile);
            if (!passwd.equals("")) output.writeString(2, passwd);
            if (!smsCode.equals("")) output.writeString(3, smsCode);
            super.writeTo(output);
        }

        @Override
        public ResetUserPhonePwdReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: mobile = input.readString(); break;
                    case 18: passwd = input.readString(); break;
                    // Each of the three string cases overwrites only its own field, so the fields
                    // may arrive in any order.
                    case 26: smsCode = input.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static ResetUserPhonePwdReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ResetUserPhonePwdReq(), data);
        }

        public static ResetUserPhonePwdReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ResetUserPhonePwdReq().mergeFrom(input);
        }
    }

    /**
     * No fields. Encodes to no bytes of its own and skips all input when parsed.
     */
    final class ResetUserPhonePwdResp extends MessageNano {
        private static volatile ResetUserPhonePwdResp[] _emptyArray;

        public static ResetUserPhonePwdResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new ResetUserPhonePwdResp[0];
                }
            }
            return _emptyArray;
        }

        public ResetUserPhonePwdResp() {
            clear();
        }

        public ResetUserPhonePwdResp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public ResetUserPhonePwdResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        public static ResetUserPhonePwdResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ResetUserPhonePwdResp(), data);
        }

        public static ResetUserPhonePwdResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ResetUserPhonePwdResp().mergeFrom(input);
        }
    }

    /**
     * Two int32 fields, item (1) and amount (2). It is the element type of RewardItemResp.info.
     */
    final class RewardInfo extends MessageNano {
        private static volatile RewardInfo[] _emptyArray;
        public int item;
        public int amount;

        public static RewardInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new RewardInfo[0];
                }
            }
            return _emptyArray;
        }

        public RewardInfo() {
            clear();
        }

        public RewardInfo clear() {
            item = 0;
            amount = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Zero values are skipped. Example: item 5 and amount 0 give computeInt32Size(1, 5) = 1
         * tag byte + 1 varint byte = 2 bytes. A negative int32 is sign-extended to 64 bits on the
         * wire and takes 10 value bytes, so a negative field costs 11 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (item != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, item);
            if (amount != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, amount);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (item != 0) output.writeInt32(1, item);
            if (amount != 0) output.writeInt32(2, amount);
            super.writeTo(output);
        }

        @Override
        public RewardInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 is 1 << 3 | 0 and 16 is 2 << 3 | 0: fields 1 and 2 as varints. readInt32
                    // keeps the low 32 bits of the varint it reads.
                    case 8: item = input.readInt32(); break;
                    case 16: amount = input.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static RewardInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RewardInfo(), data);
        }

        public static RewardInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RewardInfo().mergeFrom(input);
        }
    }

    /**
     * Field-less request. An empty payload is its whole encoding.
     */
    final class RewardItemReq extends MessageNano {
        private static volatile RewardItemReq[] _emptyArray;

        public static RewardItemReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new RewardItemReq[0];
                }
            }
            return _emptyArray;
        }

        public RewardItemReq() {
            clear();
        }

        public RewardItemReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public RewardItemReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        public static RewardItemReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RewardItemReq(), data);
        }

        public static RewardItemReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RewardItemReq().mergeFrom(input);
        }
    }

    /**
     * Carries a repeated list of RewardInfo as field 1. Parsing appends to whatever the array
     * already holds. Writing emits each element as its own field 1 entry, not as one packed block.
     */
    final class RewardItemResp extends MessageNano {
        private static volatile RewardItemResp[] _emptyArray;
        /**
         * Not null after clear. The size and write paths still check for a null array and skip
         * null elements, so such entries are left out of the encoding.
         */
        public RewardInfo[] info;

        public static RewardItemResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new RewardItemResp[0];
                }
            }
            return _emptyArray;
        }

        public RewardItemResp() {
            clear();
        }

        public RewardItemResp clear() {
            // Reuses RewardInfo's shared zero-length array instead of allocating one. Being empty,
            // it has no slots to write into, and mergeFrom replaces it with a new array rather
            // than filling it.
            info = RewardInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-null element adds its tag byte, a varint length prefix and its own encoded
         * size. An element whose item and amount are both zero still counts 2 bytes: the tag plus
         * a zero length.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (info != null) for (RewardInfo e : info) if (e != null) size += CodedOutputByteBufferNano.computeMessageSize(1, e);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Elements are written one by one under tag 1, in array order, and parsing rebuilds
            // them in that same order.
            if (info != null) for (RewardInfo e : info) if (e != null) output.writeMessage(1, e);
            super.writeTo(output);
        }

        @Override
        public RewardItemResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Handles a whole run of consecutive field 1 entries in one pass, so the array
                    // is reallocated once per run rather than once per element.
                    case 10: {
                        // Counts how many tag-10 entries follow in a row, including the one just
                        // read, then rewinds the input so reading restarts at the first of them.
                        int n = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Existing elements stay at the front. Example: with 2 elements already
                        // present and a run of 3, i = 2 and a gets 5 slots. Slots 0 and 1 are
                        // copied, and slots 2, 3 and 4 are parsed.
                        int i = info == null ? 0 : info.length;
                        RewardInfo[] a = new RewardInfo[i + n];
                        if (i != 0) System.arraycopy(info, 0, a, 0, i);
                        // readMessage limits each element to its own length prefix, so one element
                        // cannot read into the next.
                        for (; i < a.length; i++) {
                            a[i] = new RewardInfo();
                            input.readMessage(a[i]);
                            // Between elements the next tag is known to be 10, so it is consumed
                            // here. After the last element the tag is left for the outer loop,
                            // which reads whatever follows the run.
                            if (i < a.length - 1) input.readTag();
                        }
                        // info is reassigned only after every element parsed. If readMessage
                        // throws part way, info still refers to its previous array.
                        info = a;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static RewardItemResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RewardItemResp(), data);
        }

        public static RewardItemResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RewardItemResp().mergeFrom(input);
        }
    }

    /**
     * Embeds a Data.UserProfile as field 1 and a string, sessId, as field 2.
     */
    final class UserLoginResp extends MessageNano {
        private static volatile UserLoginResp[] _emptyArray;
        public Data.UserProfile profile;
        public String sessId;

        public static UserLoginResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new UserLoginResp[0];
                }
            }
            return _emptyArray;
        }

        public UserLoginResp() {
            clear();
        }

        /**
         * A null profile is how absence is represented. A non-null profile is written even when
         * all of its own fields are defaults.
         */
        public UserLoginResp clear() {
            profile = null;
            sessId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // computeMessageSize adds the tag, a varint of the sub-message's size and that size
            // itself. It asks the nested message for its size, which also caches it there.
            if (profile != null) size += CodedOutputByteBufferNano.computeMessageSize(1, profile);
            if (!sessId.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, sessId);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // writeMessage takes the length prefix from profile's cached size. Profile therefore
            // must not change between sizing and writing, or the prefix would not match the bytes
            // that follow.
            if (profile != null) output.writeMessage(1, profile);
            if (!sessId.equals("")) output.writeString(2, sessId);
            super.writeTo(output);
        }

        @Override
        public UserLoginResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // A second field 1 in the same input merges into the existing profile
                        // rather than replacing it, as protobuf does for singular message fields.
                        // A new instance is created only when none exists yet.
                        if (profile == null) profile = new Data.UserProfile();
                        input.readMessage(profile);
                        break;
                    case 18: sessId = input.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static UserLoginResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserLoginResp(), data);
        }

        public static UserLoginResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserLoginResp().mergeFrom(input);
        }
    }

    /**
     * account and pwd as fields 1 and 2. These are the same numbers and types as in
     * ChangeUserPhonePwdReq, so equal strings encode to identical bytes in both.
     */
    final class UserPhoneLoginReq extends MessageNano {
        private static volatile UserPhoneLoginReq[] _emptyArray;
        public String account;
        public String pwd;

        public static UserPhoneLoginReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new UserPhoneLoginReq[0];
                }
            }
            return _emptyArray;
        }

        public UserPhoneLoginReq() {
            clear();
        }

        public UserPhoneLoginReq clear() {
            account = "";
            pwd = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!account.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, account);
            if (!pwd.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, pwd);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!account.equals("")) output.writeString(1, account);
            if (!pwd.equals("")) output.writeString(2, pwd);
            super.writeTo(output);
        }

        @Override
        public UserPhoneLoginReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: account = input.readString(); break;
                    case 18: pwd = input.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static UserPhoneLoginReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserPhoneLoginReq(), data);
        }

        public static UserPhoneLoginReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserPhoneLoginReq().mergeFrom(input);
        }
    }

    /**
     * Same three fields, numbers and wire types as ResetUserPhonePwdReq. Only the Java type tells
     * the two payloads apart.
     */
    final class UserPhoneRegisterReq extends MessageNano {
        private static volatile UserPhoneRegisterReq[] _emptyArray;
        public String mobile;
        public String passwd;
        public String smsCode;

        public static UserPhoneRegisterReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new UserPhoneRegisterReq[0];
                }
            }
            return _emptyArray;
        }

        public UserPhoneRegisterReq() {
            clear();
        }

        public UserPhoneRegisterReq clear() {
            mobile = "";
            passwd = "";
            smsCode = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!mobile.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, mobile);
            if (!passwd.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, passwd);
            if (!smsCode.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, smsCode);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!mobile.equals("")) output.writeString(1, mobile);
            if (!passwd.equals("")) output.writeString(2, passwd);
            if (!smsCode.equals("")) output.writeString(3, smsCode);
            super.writeTo(output);
        }

        @Override
        public UserPhoneRegisterReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: mobile = input.readString(); break;
                    case 18: passwd = input.readString(); break;
                    case 26: smsCode = input.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static UserPhoneRegisterReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserPhoneRegisterReq(), data);
        }

        public static UserPhoneRegisterReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserPhoneRegisterReq().mergeFrom(input);
        }
    }

    /**
     * Same layout as UserLoginResp: profile as field 1 and sessId as field 2. Profile is also
     * merged in place when field 1 repeats.
     */
    final class UserPhoneRegisterResp extends MessageNano {
        private static volatile UserPhoneRegisterResp[] _emptyArray;
        public Data.UserProfile profile;
        public String sessId;

        public static UserPhoneRegisterResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new UserPhoneRegisterResp[0];
                }
            }
            return _emptyArray;
        }

        public UserPhoneRegisterResp() {
            clear();
        }

        public UserPhoneRegisterResp clear() {
            profile = null;
            sessId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (profile != null) size += CodedOutputByteBufferNano.computeMessageSize(1, profile);
            if (!sessId.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, sessId);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (profile != null) output.writeMessage(1, profile);
            if (!sessId.equals("")) output.writeString(2, sessId);
            super.writeTo(output);
        }

        @Override
        public UserPhoneRegisterResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (profile == null) profile = new Data.UserProfile();
                        input.readMessage(profile);
                        break;
                    case 18: sessId = input.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static UserPhoneRegisterResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserPhoneRegisterResp(), data);
        }

        public static UserPhoneRegisterResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserPhoneRegisterResp().mergeFrom(input);
        }
    }

    /**
     * Single string, avatar, as field 1. Setting it to "" sends nothing, so "" cannot be
     * transmitted as a distinct value.
     */
    final class UserSetAvatarReq extends MessageNano {
        private static volatile UserSetAvatarReq[] _emptyArray;
        public String avatar;

        public static UserSetAvatarReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new UserSetAvatarReq[0];
                }
            }
            return _emptyArray;
        }

        public UserSetAvatarReq() {
            clear();
        }

        public UserSetAvatarReq clear() {
            avatar = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!avatar.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, avatar);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!avatar.equals("")) output.writeString(1, avatar);
            super.writeTo(output);
        }

        @Override
        public UserSetAvatarReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: avatar = input.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static UserSetAvatarReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserSetAvatarReq(), data);
        }

        public static UserSetAvatarReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserSetAvatarReq().mergeFrom(input);
        }
    }

    /**
     * Field-less response. Its encoding is empty and parsing skips all input.
     */
    final class UserSetAvatarResp extends MessageNano {
        private static volatile UserSetAvatarResp[] _emptyArray;

        public static UserSetAvatarResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new UserSetAvatarResp[0];
                }
            }
            return _emptyArray;
        }

        public UserSetAvatarResp() {
            clear();
        }

        public UserSetAvatarResp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public UserSetAvatarResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        public static UserSetAvatarResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserSetAvatarResp(), data);
        }

        public static UserSetAvatarResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserSetAvatarResp().mergeFrom(input);
        }
    }

    /**
     * Single string, nickname, as field 1. It follows the same empty-means-absent rule as the
     * other one-string requests.
     */
    final class UserSetNicknameReq extends MessageNano {
        private static volatile UserSetNicknameReq[] _emptyArray;
        public String nickname;

        public static UserSetNicknameReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new UserSetNicknameReq[0];
                }
            }
            return _emptyArray;
        }

        public UserSetNicknameReq() {
            clear();
        }

        public UserSetNicknameReq clear() {
            nickname = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!nickname.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, nickname);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!nickname.equals("")) output.writeString(1, nickname);
            super.writeTo(output);
        }

        @Override
        public UserSetNicknameReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: nickname = input.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static UserSetNicknameReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserSetNicknameReq(), data);
        }

        public static UserSetNicknameReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserSetNicknameReq().mergeFrom(input);
        }
    }

    /**
     * Field-less response. Any fields it receives are skipped.
     */
    final class UserSetNicknameResp extends MessageNano {
        private static volatile UserSetNicknameResp[] _emptyArray;

        public static UserSetNicknameResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new UserSetNicknameResp[0];
                }
            }
            return _emptyArray;
        }

        public UserSetNicknameResp() {
            clear();
        }

        public UserSetNicknameResp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public UserSetNicknameResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        public static UserSetNicknameResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserSetNicknameResp(), data);
        }

        public static UserSetNicknameResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserSetNicknameResp().mergeFrom(input);
        }
    }

    /**
     * Single string, pushId, as field 1. An empty pushId is not written.
     */
    final class UserSetPushIdReq extends MessageNano {
        private static volatile UserSetPushIdReq[] _emptyArray;
        public String pushId;

        public static UserSetPushIdReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new UserSetPushIdReq[0];
                }
            }
            return _emptyArray;
        }

        public UserSetPushIdReq() {
            clear();
        }

        public UserSetPushIdReq clear() {
            pushId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!pushId.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, pushId);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!pushId.equals("")) output.writeString(1, pushId);
            super.writeTo(output);
        }

        @Override
        public UserSetPushIdReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: pushId = input.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static UserSetPushIdReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserSetPushIdReq(), data);
        }

        public static UserSetPushIdReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserSetPushIdReq().mergeFrom(input);
        }
    }

    /**
     * Field-less response. Its encoding is empty.
     */
    final class UserSetPushIdResp extends MessageNano {
        private static volatile UserSetPushIdResp[] _emptyArray;

        public static UserSetPushIdResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new UserSetPushIdResp[0];
                }
            }
            return _emptyArray;
        }

        public UserSetPushIdResp() {
            clear();
        }

        public UserSetPushIdResp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public UserSetPushIdResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        public static UserSetPushIdResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserSetPushIdResp(), data);
        }

        public static UserSetPushIdResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserSetPushIdResp().mergeFrom(input);
        }
    }

    /**
     * An int32, thirdPlatform, as field 1, followed by three strings as fields 2 to 4: thirdUid,
     * thirdToken and thirdTokenSecret. The int uses the varint wire type and the strings use
     * length-delimited, which the tags in mergeFrom reflect.
     */
    final class UserSnsLoginReq extends MessageNano {
        private static volatile UserSnsLoginReq[] _emptyArray;
        public int thirdPlatform;
        public String thirdUid;
        public String thirdToken;
        public String thirdTokenSecret;

        public static UserSnsLoginReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new UserSnsLoginReq[0];
                }
            }
            return _emptyArray;
        }

        public UserSnsLoginReq() {
            clear();
        }

        /**
         * thirdPlatform 0 is the default, so a platform value of 0 is never written and decodes as
         * unset.
         */
        public UserSnsLoginReq clear() {
            thirdPlatform = 0;
            thirdUid = "";
            thirdToken = "";
            thirdTokenSecret = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Example: thirdPlatform 3 and thirdUid "ab", with the other strings empty. The int costs
         * 2 bytes (tag 8, value 3) and the string 4 (tag 18, length 2, two characters), 6 bytes in
         * total.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (thirdPlatform != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, thirdPlatform);
            if (!thirdUid.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, thirdUid);
            if (!thirdToken.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, thirdToken);
            if (!thirdTokenSecret.equals("")) size += CodedOutputByteBufferNano.computeStringSize(4, thirdTokenSecret);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The write order follows field numbers 1 to 4, matching the order of terms in
            // computeSerializedSize.
            if (thirdPlatform != 0) output.writeInt32(1, thirdPlatform);
            if (!thirdUid.equals("")) output.writeString(2, thirdUid);
            if (!thirdToken.equals("")) output.writeString(3, thirdToken);
            if (!thirdTokenSecret.equals("")) output.writeString(4, thirdTokenSecret);
            super.writeTo(output);
        }

        @Override
        public UserSnsLoginReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 is field 1 as a varint, while 18, 26 and 34 are fields 2 to 4 as
                    // length-delimited (n << 3 | 2). A field 1 arriving under tag 10 is skipped,
                    // not read into thirdPlatform.
                    case 8: thirdPlatform = input.readInt32(); break;
                    case 18: thirdUid = input.readString(); break;
                    case 26: thirdToken = input.readString(); break;
                    case 34: thirdTokenSecret = input.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static UserSnsLoginReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserSnsLoginReq(), data);
        }

        public static UserSnsLoginReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserSnsLoginReq().mergeFrom(input);
        }
    }
}
