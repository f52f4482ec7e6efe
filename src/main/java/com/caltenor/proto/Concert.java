/*
 * Defines the nano protocol-buffer message classes in this namespace: flat records, lists that
 * nest those records, and request and response messages, several of which have no fields at all.
 * Each class keeps its data in public fields and provides the same set of members. clear() resets
 * the fields and marks the size as unknown. computeSerializedSize() and writeTo() walk the fields
 * in the same order with the same skip-on-default tests. mergeFrom() reads tags until the input
 * ends, and the static parseFrom helpers build a fresh instance and hand it to mergeFrom. Larger
 * messages hold arrays of smaller ones, so encoding and decoding recurse through them, with each
 * nested message framed by its size.
 */
package com.caltenor.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** Namespace for the Concert nano message types. */
public interface Concert {
    /**
     * Two-int record that DistrictInfo and MusicianInfo carry as repeated elements. Both fields
     * are varints and are left off the wire when zero, so an Ability parsed from input that lacks
     * a field reads that field back as 0.
     */
    final class Ability extends MessageNano {
        /**
         * Holds the single shared zero-length array handed out by emptyArray(). It is volatile so
         * that the double-checked lazy init below publishes the finished array to other threads.
         */
        private static volatile Ability[] _emptyArray;
        public int type;
        public int value;

        /**
         * Returns the same zero-length Ability array on every call. The owning messages assign it
         * in clear(), so an empty repeated field allocates nothing. A zero-length array has no
         * slots to change, so handing the same instance to every caller cannot leak data between
         * them.
         */
        public static Ability[] emptyArray() {
            if (_emptyArray == null) {
                // Synchronizes on the runtime's shared lazy-init lock. The second null check
                // inside stops two threads that both saw null from each creating an array.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new Ability[0];
                }
            }
            return _emptyArray;
        }

        /**
         * Runs clear() so that fields hold their defaults and cachedSize is -1 before the object
         * is first used.
         */
        public Ability() {
            clear();
        }

        /**
         * Zeroes both ints and sets cachedSize to -1, so the next getSerializedSize recomputes the
         * size. It returns this for chaining. Calling clear() before mergeFrom gives a fresh parse
         * instead of a merge into old values.
         */
        public Ability clear() {
            type = 0;
            value = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the base size, which covers no fields of this class. Each nonzero field
            // then adds one tag byte plus its varint. For example, type = 3 adds 1 + 1 = 2 bytes.
            // A negative int32 is sign-extended to 64 bits and costs 10 value bytes.
            int size = super.computeSerializedSize();
            if (type != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            if (value != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, value);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Uses the same zero tests and field order as computeSerializedSize. That keeps the
            // bytes written equal to the length a parent message put in front of this one.
            if (type != 0) output.writeInt32(1, type);
            if (value != 0) output.writeInt32(2, value);
            super.writeTo(output);
        }

        @Override
        public Ability mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Loops over tags until the input ends. A tag is the field number shifted left by 3,
            // or-ed with the wire type. So 8 is field 1 as a varint and 16 is field 2 as a varint.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the buffer or at the end of the current
                    // length-limited sub-message, which is where a nested Ability stops.
                    case 0:
                        return this;
                    // When the same field appears twice, the later value overwrites the earlier
                    // one, so the last occurrence on the wire wins.
                    case 8: type = input.readInt32(); break;
                    case 16: value = input.readInt32(); break;
                    // Skips unknown field numbers, and known numbers that arrive with another wire
                    // type. parseUnknownField returns false on an end-group tag, which also ends
                    // this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Parses a complete byte array. The runtime throws InvalidProtocolBufferNanoException on
         * truncated or malformed bytes rather than returning a partly filled object.
         */
        public static Ability parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Ability(), data);
        }

        /**
         * Reads from a stream the caller already positioned. Parsing stops at the first tag 0, so
         * the caller's length limit decides where this Ability ends.
         */
        public static Ability parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Ability().mergeFrom(input);
        }
    }

    /**
     * Record of three strings and one int, carried as the repeated info field of announceResp.
     * Strings use wire type 2 (length-delimited), which is why their tags are 10, 26 and 34 rather
     * than multiples of 8.
     */
    final class AnnounceInfo extends MessageNano {
        private static volatile AnnounceInfo[] _emptyArray;
        /**
         * None of the three string fields may be null. computeSerializedSize and writeTo call
         * equals on them directly, so clear() seeds each one with an empty string.
         */
        public String nickname;
        public int dateline;
        public String rarityName;
        public String musicianName;

        /**
         * Shared zero-length array that announceResp.clear() installs as its empty info list.
         */
        public static AnnounceInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new AnnounceInfo[0];
                }
            }
            return _emptyArray;
        }

        public AnnounceInfo() {
            clear();
        }

        /**
         * Puts every field back to the value that is left off the wire, so a cleared AnnounceInfo
         * encodes to zero bytes.
         */
        public AnnounceInfo clear() {
            nickname = "";
            dateline = 0;
            rarityName = "";
            musicianName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // computeStringSize counts the tag, a varint length and the UTF-8 bytes. A five-letter
            // ASCII nickname costs 1 + 1 + 5 = 7 bytes. The int dateline costs 1 tag byte plus 1
            // to 5 bytes for a non-negative value.
            int size = super.computeSerializedSize();
            if (!nickname.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, nickname);
            if (dateline != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, dateline);
            if (!rarityName.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, rarityName);
            if (!musicianName.equals("")) size += CodedOutputByteBufferNano.computeStringSize(4, musicianName);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes fields 1 to 4 in ascending order. Parsers accept any order, but a fixed order
            // gives the same bytes for the same values.
            if (!nickname.equals("")) output.writeString(1, nickname);
            if (dateline != 0) output.writeInt32(2, dateline);
            if (!rarityName.equals("")) output.writeString(3, rarityName);
            if (!musicianName.equals("")) output.writeString(4, musicianName);
            super.writeTo(output);
        }

        @Override
        public AnnounceInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 as a string, 16 is field 2 as a varint, and 26 and 34 are
                    // fields 3 and 4 as strings. readString decodes the length-prefixed UTF-8 run
                    // that follows each string tag.
                    case 10: nickname = input.readString(); break;
                    case 16: dateline = input.readInt32(); break;
                    case 26: rarityName = input.readString(); break;
                    case 34: musicianName = input.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Entry point for one complete encoded AnnounceInfo held in memory. On failure it throws
         * rather than returning null.
         */
        public static AnnounceInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AnnounceInfo(), data);
        }

        /**
         * Stream variant used when an AnnounceInfo sits inside a larger buffer whose limit the
         * caller has set.
         */
        public static AnnounceInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AnnounceInfo().mergeFrom(input);
        }
    }

    /**
     * Single-id record; resourceResp carries a list of them as field 15. An id of 0 is never
     * written, so after a round trip it cannot be told apart from a missing id.
     */
    final class AudienceInfo extends MessageNano {
        private static volatile AudienceInfo[] _emptyArray;
        public int id;

        public static AudienceInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new AudienceInfo[0];
                }
            }
            return _emptyArray;
        }

        public AudienceInfo() {
            clear();
        }

        /**
         * Zeroes id and invalidates the cached size; the constructor relies on this same call.
         */
        public AudienceInfo clear() {
            id = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Contributes nothing when id is 0. Otherwise it adds 1 tag byte plus 1 to 5 varint
            // bytes for a non-negative id, or 10 for a negative one.
            if (id != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // super.writeTo writes nothing for a nano message, so the output is just the optional
            // id.
            if (id != 0) output.writeInt32(1, id);
            super.writeTo(output);
        }

        @Override
        public AudienceInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Only tag 8 (field 1 as a varint) fills a field; every other tag goes through
                    // the skip path.
                    case 8: id = input.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Parses a stand-alone AudienceInfo. Inside resourceResp the elements are parsed by
         * readMessage instead.
         */
        public static AudienceInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AudienceInfo(), data);
        }

        public static AudienceInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AudienceInfo().mergeFrom(input);
        }
    }

    /**
     * Same single-int layout as AudienceInfo but a separate type, listed by resourceResp as field
     * 16. Changing either class leaves the other unaffected.
     */
    final class DialogueInfo extends MessageNano {
        private static volatile DialogueInfo[] _emptyArray;
        public int id;

        public static DialogueInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new DialogueInfo[0];
                }
            }
            return _emptyArray;
        }

        public DialogueInfo() {
            clear();
        }

        /**
         * Returning this lets a caller reuse one instance, calling clear() and then mergeFrom,
         * rather than allocating a new one per record.
         */
        public DialogueInfo clear() {
            id = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The same id costs the same bytes as in AudienceInfo. For example, id 200 needs a
            // 2-byte varint, so with its tag it takes 3 bytes.
            if (id != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The write is skipped when id is 0, matching the size pass, so a parent's length
            // prefix stays correct.
            if (id != 0) output.writeInt32(1, id);
            super.writeTo(output);
        }

        @Override
        public DialogueInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // A second tag 8 in the same input replaces id; values are not summed.
                    case 8: id = input.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Parses one complete DialogueInfo from a byte array.
         */
        public static DialogueInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DialogueInfo(), data);
        }

        public static DialogueInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DialogueInfo().mergeFrom(input);
        }
    }

    /**
     * District record of ten fields, one of them a repeated Ability list; resourceResp carries an
     * array of these as field 17. Scalars and strings follow the skip-on-default rule, and
     * abilities are written one nested message per element.
     */
    final class DistrictInfo extends MessageNano {
        private static volatile DistrictInfo[] _emptyArray;
        public int id;
        public String districtName;
        public String biography;
        public int unlockHappyniess;
        /**
         * Callers may set this to null, because sizing and writing test for it. Null elements
         * inside the array are skipped rather than written, so the parsed array can be shorter
         * than the one that was sent.
         */
        public Ability[] ability;
        public String popImage;
        public String thumbImage;
        public int activedOrder;
        public boolean isUnlocked;
        public boolean isNewActivied;

        public static DistrictInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new DistrictInfo[0];
                }
            }
            return _emptyArray;
        }

        public DistrictInfo() {
            clear();
        }

        public DistrictInfo clear() {
            id = 0;
            districtName = "";
            biography = "";
            unlockHappyniess = 0;
            // The shared empty array stands for "no abilities". mergeFrom later builds a new array
            // instead of writing into this one.
            ability = Ability.emptyArray();
            popImage = "";
            thumbImage = "";
            activedOrder = 0;
            isUnlocked = false;
            isNewActivied = false;
            cachedSize = -1;
            // Returns this so callers can chain, for example clear() followed by mergeFrom.
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Fields are counted in field-number order, the same order writeTo uses.
            if (id != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            if (!districtName.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, districtName);
            if (!biography.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, biography);
            if (unlockHappyniess != 0) size += CodedOutputByteBufferNano.computeInt32Size(4, unlockHappyniess);
            // Each non-null Ability adds 1 tag byte, a varint length and its own size. An Ability
            // with type 1 and value 2 is 4 bytes, so it adds 1 + 1 + 4 = 6 here.
            if (ability != null) for (Ability e : ability) if (e != null) size += CodedOutputByteBufferNano.computeMessageSize(5, e);
            if (!popImage.equals("")) size += CodedOutputByteBufferNano.computeStringSize(6, popImage);
            if (!thumbImage.equals("")) size += CodedOutputByteBufferNano.computeStringSize(7, thumbImage);
            if (activedOrder != 0) size += CodedOutputByteBufferNano.computeInt32Size(8, activedOrder);
            // computeBoolSize is 1 tag byte plus 1 value byte. False is skipped, so only true ever
            // appears on the wire.
            if (isUnlocked) size += CodedOutputByteBufferNano.computeBoolSize(9, isUnlocked);
            if (isNewActivied) size += CodedOutputByteBufferNano.computeBoolSize(10, isNewActivied);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0) output.writeInt32(1, id);
            if (!districtName.equals("")) output.writeString(2, districtName);
            if (!biography.equals("")) output.writeString(3, biography);
            if (unlockHappyniess != 0) output.writeInt32(4, unlockHappyniess);
            // writeMessage writes each Ability's cached size and then its bytes. An Ability
            // changed after the last size pass would go out with a stale length. Calling
            // getSerializedSize on the outer message first, as toByteArray does, refreshes every
            // level.
            if (ability != null) for (Ability e : ability) if (e != null) output.writeMessage(5, e);
            if (!popImage.equals("")) output.writeString(6, popImage);
            if (!thumbImage.equals("")) output.writeString(7, thumbImage);
            if (activedOrder != 0) output.writeInt32(8, activedOrder);
            if (isUnlocked) output.writeBool(9, isUnlocked);
            if (isNewActivied) output.writeBool(10, isNewActivied);
            // Nothing follows the ten fields, because the base writeTo adds no bytes.
            super.writeTo(output);
        }

        @Override
        public DistrictInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: id = input.readInt32(); break;
                    case 18: districtName = input.readString(); break;
                    case 26: biography = input.readString(); break;
                    case 32: unlockHappyniess = input.readInt32(); break;
                    // Tag 42 is field 5 as a length-delimited message. getRepeatedFieldArrayLength
                    // counts how many tag-42 entries follow back to back, starting with this one,
                    // then rewinds the stream, so the array is sized once for the whole run.
                    case 42: {
                        int n = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        // Existing abilities are kept and the new ones appended. Merging two
                        // inputs that carry 2 and 3 abilities leaves 5.
                        int i = ability == null ? 0 : ability.length;
                        Ability[] a = new Ability[i + n];
                        // Copies the old elements to the front. i then starts at the old length,
                        // so the loop fills only the new slots.
                        if (i != 0) System.arraycopy(ability, 0, a, 0, i);
                        for (; i < a.length; i++) {
                            a[i] = new Ability();
                            // readMessage reads the length prefix, limits the stream to that many
                            // bytes and parses the nested Ability inside the limit, then restores
                            // the outer limit.
                            input.readMessage(a[i]);
                            // The tag between elements is known to be 42 because it was counted
                            // above, so it is consumed without a switch. After the last element,
                            // the outer loop reads the next tag itself.
                            if (i < a.length - 1) input.readTag();
                        }
                        // The field is replaced only after the whole run is read. An IOException
                        // during the run therefore leaves the old array in place.
                        ability = a;
                        break;
                    }
                    case 50: popImage = input.readString(); break;
                    case 58: thumbImage = input.readString(); break;
                    case 64: activedOrder = input.readInt32(); break;
                    // Tags 72 and 80 are fields 9 and 10 as varints. readBool treats any nonzero
                    // varint as true.
                    case 72: isUnlocked = input.readBool(); break;
                    case 80: isNewActivied = input.readBool(); break;
                    default:
                        // Skips unknown fields; an end-group tag ends parsing early and returns
                        // what has been read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Parses one complete DistrictInfo, including its nested abilities.
         */
        public static DistrictInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DistrictInfo(), data);
        }

        public static DistrictInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DistrictInfo().mergeFrom(input);
        }
    }

    /**
     * Musician record of fourteen fields; resourceResp carries an array of these as field 14. Its
     * Ability list sits at field 8 here, not at field 5 as in DistrictInfo, so the two classes
     * read different tags for the same element type.
     */
    final class MusicianInfo extends MessageNano {
        private static volatile MusicianInfo[] _emptyArray;
        public int id;
        public int genre;
        public String genreName;
        public int rarity;
        public String rarityName;
        public String title;
        public String biography;
        /**
         * May be null or contain null elements; both are skipped when sizing and writing.
         */
        public Ability[] ability;
        public String unlockPhoto;
        public String lockPhoto;
        public String unlockPopImage;
        public String lockPopImage;
        public boolean isUnlocked;
        public boolean isNewActivied;

        public static MusicianInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new MusicianInfo[0];
                }
            }
            return _emptyArray;
        }

        public MusicianInfo() {
            clear();
        }

        /**
         * Has one reset per field. A field added to this class needs a line here, matching lines
         * in both the size and write passes, and a case in mergeFrom; otherwise it either survives
         * clear() or is dropped on the wire.
         */
        public MusicianInfo clear() {
            id = 0;
            genre = 0;
            genreName = "";
            rarity = 0;
            rarityName = "";
            title = "";
            biography = "";
            ability = Ability.emptyArray();
            unlockPhoto = "";
            lockPhoto = "";
            unlockPopImage = "";
            lockPopImage = "";
            isUnlocked = false;
            isNewActivied = false;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (id != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            if (genre != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, genre);
            if (!genreName.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, genreName);
            if (rarity != 0) size += CodedOutputByteBufferNano.computeInt32Size(4, rarity);
            if (!rarityName.equals("")) size += CodedOutputByteBufferNano.computeStringSize(5, rarityName);
            if (!title.equals("")) size += CodedOutputByteBufferNano.computeStringSize(6, title);
            if (!biography.equals("")) size += CodedOutputByteBufferNano.computeStringSize(7, biography);
            // Sums the size of each element. An empty ability array contributes nothing, and no
            // marker records that the field was present.
            if (ability != null) for (Ability e : ability) if (e != null) size += CodedOutputByteBufferNano.computeMessageSize(8, e);
            if (!unlockPhoto.equals("")) size += CodedOutputByteBufferNano.computeStringSize(9, unlockPhoto);
            if (!lockPhoto.equals("")) size += CodedOutputByteBufferNano.computeStringSize(10, lockPhoto);
            if (!unlockPopImage.equals("")) size += CodedOutputByteBufferNano.computeStringSize(11, unlockPopImage);
            if (!lockPopImage.equals("")) size += CodedOutputByteBufferNano.computeStringSize(12, lockPopImage);
            if (isUnlocked) size += CodedOutputByteBufferNano.computeBoolSize(13, isUnlocked);
            if (isNewActivied) size += CodedOutputByteBufferNano.computeBoolSize(14, isNewActivied);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0) output.writeInt32(1, id);
            if (genre != 0) output.writeInt32(2, genre);
            if (!genreName.equals("")) output.writeString(3, genreName);
            if (rarity != 0) output.writeInt32(4, rarity);
            if (!rarityName.equals("")) output.writeString(5, rarityName);
            if (!title.equals("")) output.writeString(6, title);
            if (!biography.equals("")) output.writeString(7, biography);
            // Emitted between biography (field 7) and unlockPhoto (field 9) to keep field-number
            // order. Elements go out in array order.
            if (ability != null) for (Ability e : ability) if (e != null) output.writeMessage(8, e);
            if (!unlockPhoto.equals("")) output.writeString(9, unlockPhoto);
            if (!lockPhoto.equals("")) output.writeString(10, lockPhoto);
            if (!unlockPopImage.equals("")) output.writeString(11, unlockPopImage);
            if (!lockPopImage.equals("")) output.writeString(12, lockPopImage);
            if (isUnlocked) output.writeBool(13, isUnlocked);
            if (isNewActivied) output.writeBool(14, isNewActivied);
            super.writeTo(output);
        }

        @Override
        public MusicianInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 8, 16 and 32 are the varint fields 1, 2 and 4. Tags 26, 42, 50 and 58
                    // are the string fields 3, 5, 6 and 7.
                    case 8: id = input.readInt32(); break;
                    case 16: genre = input.readInt32(); break;
                    case 26: genreName = input.readString(); break;
                    case 32: rarity = input.readInt32(); break;
                    case 42: rarityName = input.readString(); break;
                    case 50: title = input.readString(); break;
                    case 58: biography = input.readString(); break;
                    // Tag 66 is field 8 as a length-delimited message. The block counts the run,
                    // grows the array by that count and parses each new element.
                    case 66: {
                        int n = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        // Appending to the existing array means that calling mergeFrom twice on
                        // one instance without clear() doubles the abilities.
                        int i = ability == null ? 0 : ability.length;
                        Ability[] a = new Ability[i + n];
                        if (i != 0) System.arraycopy(ability, 0, a, 0, i);
                        for (; i < a.length; i++) {
                            a[i] = new Ability();
                            input.readMessage(a[i]);
                            // Without this readTag, the tag bytes would stay in the stream and the
                            // next readMessage would read them as a length.
                            if (i < a.length - 1) input.readTag();
                        }
                        ability = a;
                        break;
                    }
                    // Tags 74, 82, 90 and 98 are the string fields 9 to 12, each 8 apart because
                    // field numbers step by one.
                    case 74: unlockPhoto = input.readString(); break;
                    case 82: lockPhoto = input.readString(); break;
                    case 90: unlockPopImage = input.readString(); break;
                    case 98: lockPopImage = input.readString(); break;
                    // Tags 104 and 112 are fields 13 and 14 as varints. Any nonzero value reads as
                    // true.
                    case 104: isUnlocked = input.readBool(); break;
                    case 112: isNewActivied = input.readBool(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Parses one complete MusicianInfo from a byte array.
         */
        public static MusicianInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MusicianInfo(), data);
        }

        public static MusicianInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MusicianInfo().mergeFrom(input);
        }
    }

    /**
     * Number-and-name pair that SpyCond holds as field 1. A number of 0 and an empty genreName are
     * the unset values and are not written.
     */
    final class SpyCondGenre extends MessageNano {
        private static volatile SpyCondGenre[] _emptyArray;
        public int number;
        public String genreName;

        public static SpyCondGenre[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new SpyCondGenre[0];
                }
            }
            return _emptyArray;
        }

        public SpyCondGenre() {
            clear();
        }

        /**
         * Resets to the unset values, so a cleared SpyCondGenre encodes to zero bytes; inside
         * SpyCond it still costs a 2-byte frame.
         */
        public SpyCondGenre clear() {
            number = 0;
            genreName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Field 1 is a varint (tag 8) and field 2 is a string (tag 18 = 2 << 3 | 2).
            if (number != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, number);
            if (!genreName.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, genreName);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (number != 0) output.writeInt32(1, number);
            if (!genreName.equals("")) output.writeString(2, genreName);
            super.writeTo(output);
        }

        @Override
        public SpyCondGenre mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 fills number and 18 fills genreName. A later repeat of either tag
                    // overwrites the earlier value.
                    case 8: number = input.readInt32(); break;
                    case 18: genreName = input.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Parses a stand-alone SpyCondGenre; as part of SpyCond it is read through readMessage
         * instead.
         */
        public static SpyCondGenre parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SpyCondGenre(), data);
        }

        public static SpyCondGenre parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SpyCondGenre().mergeFrom(input);
        }
    }

    /**
     * Same layout as SpyCondGenre but with a rarityName; SpyCond holds it as field 2. The two
     * classes accept identical bytes, so handing one's bytes to the other parses without any
     * error.
     */
    final class SpyCondRarity extends MessageNano {
        private static volatile SpyCondRarity[] _emptyArray;
        public int number;
        public String rarityName;

        public static SpyCondRarity[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new SpyCondRarity[0];
                }
            }
            return _emptyArray;
        }

        public SpyCondRarity() {
            clear();
        }

        /**
         * Clearing a SpyCondRarity that SpyCond already holds also empties SpyCond.rarity, because
         * the field refers to the same object.
         */
        public SpyCondRarity clear() {
            number = 0;
            rarityName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (number != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, number);
            // Adds the name's tag, length varint and UTF-8 bytes when the name is non-empty.
            // rarityName "SSR" costs 1 + 1 + 3 = 5 bytes.
            if (!rarityName.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, rarityName);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (number != 0) output.writeInt32(1, number);
            // Mirrors the size pass test for test, so the frame length SpyCond writes matches
            // these bytes.
            if (!rarityName.equals("")) output.writeString(2, rarityName);
            super.writeTo(output);
        }

        @Override
        public SpyCondRarity mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: number = input.readInt32(); break;
                    // Tag 18 is field 2 as a string. readString replaces any earlier rarityName
                    // instead of appending to it.
                    case 18: rarityName = input.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Parses one complete SpyCondRarity from a byte array.
         */
        public static SpyCondRarity parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SpyCondRarity(), data);
        }

        public static SpyCondRarity parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SpyCondRarity().mergeFrom(input);
        }
    }

    /**
     * Pair of optional sub-messages, genre and rarity. Null means absent. Unlike scalars, a
     * sub-message that is present but holds only defaults is still written, as a zero-length
     * entry.
     */
    final class SpyCond extends MessageNano {
        private static volatile SpyCond[] _emptyArray;
        /**
         * Null until set or parsed. mergeFrom creates it on the first tag 10.
         */
        public SpyCondGenre genre;
        public SpyCondRarity rarity;

        public static SpyCond[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new SpyCond[0];
                }
            }
            return _emptyArray;
        }

        public SpyCond() {
            clear();
        }

        /**
         * Sets the sub-messages back to null rather than clearing them in place, so a cleared
         * SpyCond encodes to zero bytes and objects held elsewhere are left alone.
         */
        public SpyCond clear() {
            genre = null;
            rarity = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // An empty SpyCondGenre still costs 2 bytes here: 1 tag byte and a length byte of 0.
            if (genre != null) size += CodedOutputByteBufferNano.computeMessageSize(1, genre);
            if (rarity != null) size += CodedOutputByteBufferNano.computeMessageSize(2, rarity);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes genre, then rarity, each framed by its cached length.
            if (genre != null) output.writeMessage(1, genre);
            if (rarity != null) output.writeMessage(2, rarity);
            super.writeTo(output);
        }

        @Override
        public SpyCond mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Allocates the sub-message only the first time its tag appears. A second
                    // tag-10 entry merges into the same object, so its fields overwrite one by one
                    // and fields missing from the later entry keep their earlier values.
                    case 10:
                        if (genre == null) genre = new SpyCondGenre();
                        input.readMessage(genre);
                        break;
                    case 18:
                        // Rarity follows the same merge-in-place rule, keyed on tag 18 (field 2 as
                        // a length-delimited message).
                        if (rarity == null) rarity = new SpyCondRarity();
                        input.readMessage(rarity);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Parses one complete SpyCond together with both optional sub-messages.
         */
        public static SpyCond parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SpyCond(), data);
        }

        public static SpyCond parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SpyCond().mergeFrom(input);
        }
    }

    /**
     * Spy record with an id, four strings, an optional SpyCond at field 6 and two flags;
     * resourceResp carries an array of these as field 18. Decoding one walks three levels:
     * SpyInfo, then SpyCond, then SpyCondGenre or SpyCondRarity.
     */
    final class SpyInfo extends MessageNano {
        private static volatile SpyInfo[] _emptyArray;
        public int id;
        public String title;
        public String biography;
        public String unlockPhoto;
        public String lockPhoto;
        /**
         * Null unless set or parsed. Sizing and writing check it, so a null cond simply omits
         * field 6.
         */
        public SpyCond cond;
        public boolean isUnlocked;
        public boolean isNewActivied;

        public static SpyInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new SpyInfo[0];
                }
            }
            return _emptyArray;
        }

        public SpyInfo() {
            clear();
        }

        /**
         * Drops cond to null without clearing it, so a SpyCond still referenced elsewhere keeps
         * its values.
         */
        public SpyInfo clear() {
            id = 0;
            title = "";
            biography = "";
            unlockPhoto = "";
            lockPhoto = "";
            cond = null;
            isUnlocked = false;
            isNewActivied = false;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The string fields 2 to 5 are counted only when non-empty, using the same tests as
            // writeTo.
            if (id != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            if (!title.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, title);
            if (!biography.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, biography);
            if (!unlockPhoto.equals("")) size += CodedOutputByteBufferNano.computeStringSize(4, unlockPhoto);
            if (!lockPhoto.equals("")) size += CodedOutputByteBufferNano.computeStringSize(5, lockPhoto);
            // Adds the tag, a length varint and cond.getSerializedSize(). That call recomputes
            // cond's size and, through it, the sizes of genre and rarity.
            if (cond != null) size += CodedOutputByteBufferNano.computeMessageSize(6, cond);
            if (isUnlocked) size += CodedOutputByteBufferNano.computeBoolSize(7, isUnlocked);
            if (isNewActivied) size += CodedOutputByteBufferNano.computeBoolSize(8, isNewActivied);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0) output.writeInt32(1, id);
            if (!title.equals("")) output.writeString(2, title);
            if (!biography.equals("")) output.writeString(3, biography);
            if (!unlockPhoto.equals("")) output.writeString(4, unlockPhoto);
            if (!lockPhoto.equals("")) output.writeString(5, lockPhoto);
            // Writes cond between the strings and the flags, in field order 6. Its length prefix
            // comes from the size cached by the pass above.
            if (cond != null) output.writeMessage(6, cond);
            if (isUnlocked) output.writeBool(7, isUnlocked);
            if (isNewActivied) output.writeBool(8, isNewActivied);
            super.writeTo(output);
        }

        @Override
        public SpyInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: id = input.readInt32(); break;
                    case 18: title = input.readString(); break;
                    case 26: biography = input.readString(); break;
                    case 34: unlockPhoto = input.readString(); break;
                    case 42: lockPhoto = input.readString(); break;
                    // Tag 50 is field 6 as a length-delimited message. As in SpyCond, an existing
                    // cond is merged into rather than replaced.
                    case 50:
                        if (cond == null) cond = new SpyCond();
                        input.readMessage(cond);
                        break;
                    // The flags are fields 7 and 8 (tags 56 and 64); readBool maps any nonzero
                    // varint to true.
                    case 56: isUnlocked = input.readBool(); break;
                    case 64: isNewActivied = input.readBool(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Parses one complete SpyInfo, including any nested condition.
         */
        public static SpyInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SpyInfo(), data);
        }

        public static SpyInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SpyInfo().mergeFrom(input);
        }
    }

    /**
     * Story record with an id, four strings and two flags, and no nested messages; resourceResp
     * carries an array of these as field 19.
     */
    final class StoryInfo extends MessageNano {
        private static volatile StoryInfo[] _emptyArray;
        public int id;
        public String title;
        public String content;
        public String unlockImg;
        public String lockImg;
        public boolean isUnlocked;
        public boolean isNewActivied;

        public static StoryInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new StoryInfo[0];
                }
            }
            return _emptyArray;
        }

        public StoryInfo() {
            clear();
        }

        /**
         * The four strings are reset to empty, not null, because the encoders call equals on them.
         */
        public StoryInfo clear() {
            id = 0;
            title = "";
            content = "";
            unlockImg = "";
            lockImg = "";
            isUnlocked = false;
            isNewActivied = false;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (id != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            if (!title.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, title);
            // computeStringSize counts UTF-8 bytes, not chars. A 200-character text of two-byte
            // characters costs 400 bytes, plus a 2-byte length (400 needs two varint bytes) and 1
            // tag byte, for 403.
            if (!content.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, content);
            if (!unlockImg.equals("")) size += CodedOutputByteBufferNano.computeStringSize(4, unlockImg);
            if (!lockImg.equals("")) size += CodedOutputByteBufferNano.computeStringSize(5, lockImg);
            if (isUnlocked) size += CodedOutputByteBufferNano.computeBoolSize(6, isUnlocked);
            if (isNewActivied) size += CodedOutputByteBufferNano.computeBoolSize(7, isNewActivied);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields go out in ascending order 1 to 7, each only when it differs from its default.
            if (id != 0) output.writeInt32(1, id);
            if (!title.equals("")) output.writeString(2, title);
            if (!content.equals("")) output.writeString(3, content);
            if (!unlockImg.equals("")) output.writeString(4, unlockImg);
            if (!lockImg.equals("")) output.writeString(5, lockImg);
            if (isUnlocked) output.writeBool(6, isUnlocked);
            if (isNewActivied) output.writeBool(7, isNewActivied);
            super.writeTo(output);
        }

        @Override
        public StoryInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: id = input.readInt32(); break;
                    case 18: title = input.readString(); break;
                    case 26: content = input.readString(); break;
                    case 34: unlockImg = input.readString(); break;
                    case 42: lockImg = input.readString(); break;
                    // Tags 48 and 56 are fields 6 and 7 as varints. In SpyInfo, tag 56 fills
                    // isUnlocked instead, so tag numbers only mean something within their own
                    // class.
                    case 48: isUnlocked = input.readBool(); break;
                    case 56: isNewActivied = input.readBool(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Parses one complete StoryInfo from a byte array.
         */
        public static StoryInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StoryInfo(), data);
        }

        public static StoryInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StoryInfo().mergeFrom(input);
        }
    }

    /**
     * One-int message holding weekNo at field 1. recvRewardReq and weekRankReq produce the same
     * bytes but are separate types.
     */
    final class RankReward extends MessageNano {
        private static volatile RankReward[] _emptyArray;
        public int weekNo;

        public static RankReward[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new RankReward[0];
                }
            }
            return _emptyArray;
        }

        public RankReward() {
            clear();
        }

        /**
         * Sets weekNo to 0, which is also the value an input lacking field 1 leaves behind.
         */
        public RankReward clear() {
            weekNo = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Adds nothing for weekNo 0. weekNo 52 fits in one varint byte, so it costs 2 bytes
            // with its tag.
            if (weekNo != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, weekNo);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (weekNo != 0) output.writeInt32(1, weekNo);
            super.writeTo(output);
        }

        @Override
        public RankReward mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint; any other tag is skipped.
                    case 8: weekNo = input.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Parses one complete RankReward from a byte array.
         */
        public static RankReward parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RankReward(), data);
        }

        public static RankReward parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RankReward().mergeFrom(input);
        }
    }

    /**
     * Pair of musicianId and num; musicianListResp carries an array of these as field 1.
     */
    final class UserMunsic extends MessageNano {
        private static volatile UserMunsic[] _emptyArray;
        public int musicianId;
        public int num;

        public static UserMunsic[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new UserMunsic[0];
                }
            }
            return _emptyArray;
        }

        public UserMunsic() {
            clear();
        }

        /**
         * Zeroes both ints; a cleared instance encodes to nothing and still counts as one element
         * when placed in musicianListResp.
         */
        public UserMunsic clear() {
            musicianId = 0;
            num = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Both fields are int32 varints. Each varint byte holds 7 bits, so a musicianId of 300
            // needs 2 value bytes and costs 3 with its tag.
            if (musicianId != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, musicianId);
            if (num != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, num);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes musicianId then num, skipping either one when it is zero.
            if (musicianId != 0) output.writeInt32(1, musicianId);
            if (num != 0) output.writeInt32(2, num);
            super.writeTo(output);
        }

        @Override
        public UserMunsic mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 8 and 16 are fields 1 and 2 as varints; a repeated tag overwrites.
                    case 8: musicianId = input.readInt32(); break;
                    case 16: num = input.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Parses one complete UserMunsic from a byte array.
         */
        public static UserMunsic parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserMunsic(), data);
        }

        public static UserMunsic parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserMunsic().mergeFrom(input);
        }
    }

    /**
     * Pair of districtId and userOrder; districtListResp carries an array of these as field 1.
     */
    final class unlockedDistrict extends MessageNano {
        private static volatile unlockedDistrict[] _emptyArray;
        public int districtId;
        public int userOrder;

        public static unlockedDistrict[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new unlockedDistrict[0];
                }
            }
            return _emptyArray;
        }

        public unlockedDistrict() {
            clear();
        }

        /**
         * Zeroes both ints and invalidates the cached size before the next use.
         */
        public unlockedDistrict clear() {
            districtId = 0;
            userOrder = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Counts districtId and userOrder only when each is nonzero; otherwise the message can
            // be 0 bytes.
            if (districtId != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, districtId);
            if (userOrder != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, userOrder);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Matches the size pass, so the frame that districtListResp writes around each element
            // is exact.
            if (districtId != 0) output.writeInt32(1, districtId);
            if (userOrder != 0) output.writeInt32(2, userOrder);
            super.writeTo(output);
        }

        @Override
        public unlockedDistrict mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 fills districtId and 16 fills userOrder; other tags are skipped.
                    case 8: districtId = input.readInt32(); break;
                    case 16: userOrder = input.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Parses one complete unlockedDistrict from a byte array.
         */
        public static unlockedDistrict parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new unlockedDistrict(), data);
        }

        public static unlockedDistrict parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new unlockedDistrict().mergeFrom(input);
        }
    }

    /**
     * Message with no fields. It inherits a base size of 0 and a writeTo that writes nothing, so
     * it encodes to an empty byte array.
     */
    final class announceReq extends MessageNano {
        private static volatile announceReq[] _emptyArray;

        public static announceReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new announceReq[0];
                }
            }
            return _emptyArray;
        }

        public announceReq() {
            clear();
        }

        /**
         * Has only the cached size to reset, because the class has no fields.
         */
        public announceReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public announceReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        /**
         * Accepts any well-formed input, including an empty array, and returns an instance with
         * nothing set.
         */
        public static announceReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new announceReq(), data);
        }

        public static announceReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new announceReq().mergeFrom(input);
        }
    }

    /**
     * Holds a list of AnnounceInfo records at field 1.
     */
    final class announceResp extends MessageNano {
        private static volatile announceResp[] _emptyArray;
        /**
         * Element order matches wire order. Null elements are skipped on output, so they do not
         * survive a round trip.
         */
        public AnnounceInfo[] info;

        public static announceResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new announceResp[0];
                }
            }
            return _emptyArray;
        }

        public announceResp() {
            clear();
        }

        public announceResp clear() {
            // Installs the shared empty AnnounceInfo array, which is also what an input with no
            // tag-10 entries leaves in place.
            info = AnnounceInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Two entries of 7 and 9 bytes add (1 + 1 + 7) + (1 + 1 + 9) = 20 bytes.
            if (info != null) for (AnnounceInfo e : info) if (e != null) size += CodedOutputByteBufferNano.computeMessageSize(1, e);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each element is written with the length cached during the size pass, then its own
            // fields.
            if (info != null) for (AnnounceInfo e : info) if (e != null) output.writeMessage(1, e);
            super.writeTo(output);
        }

        @Override
        public announceResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 as a length-delimited message. The run of consecutive
                    // tag-10 entries is counted, the array grown by that count and each new slot
                    // parsed.
                    case 10: {
                        int n = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = info == null ? 0 : info.length;
                        AnnounceInfo[] a = new AnnounceInfo[i + n];
                        // Keeps entries from earlier merges in front of the newly read ones.
                        if (i != 0) System.arraycopy(info, 0, a, 0, i);
                        for (; i < a.length; i++) {
                            a[i] = new AnnounceInfo();
                            input.readMessage(a[i]);
                            // Consumes the tag that separates two counted entries, so the next
                            // readMessage starts at the length byte.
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

        /**
         * Parses one complete announceResp, building every AnnounceInfo inside it.
         */
        public static announceResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new announceResp(), data);
        }

        public static announceResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new announceResp().mergeFrom(input);
        }
    }

    /**
     * Message with no fields. The base class supplies a size of 0 and an empty write, so it
     * encodes as zero bytes.
     */
    final class districtListReq extends MessageNano {
        private static volatile districtListReq[] _emptyArray;

        public static districtListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new districtListReq[0];
                }
            }
            return _emptyArray;
        }

        public districtListReq() {
            clear();
        }

        /**
         * Resets only the cached size; no field state exists to clear.
         */
        public districtListReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public districtListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        /**
         * Any well-formed input yields the same empty districtListReq.
         */
        public static districtListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new districtListReq(), data);
        }

        public static districtListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new districtListReq().mergeFrom(input);
        }
    }

    /**
     * Holds a list of unlockedDistrict entries at field 1.
     */
    final class districtListResp extends MessageNano {
        private static volatile districtListResp[] _emptyArray;
        /**
         * Can be null or contain nulls; both are skipped when encoding.
         */
        public unlockedDistrict[] districtInfo;

        public static districtListResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new districtListResp[0];
                }
            }
            return _emptyArray;
        }

        public districtListResp() {
            clear();
        }

        public districtListResp clear() {
            // Installs the shared empty unlockedDistrict array, so an empty response allocates
            // nothing.
            districtInfo = unlockedDistrict.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // An element whose two ints are both zero has size 0 and still costs 2 bytes: 1 tag
            // byte and a length of 0.
            if (districtInfo != null) for (unlockedDistrict e : districtInfo) if (e != null) size += CodedOutputByteBufferNano.computeMessageSize(1, e);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes each non-null entry in array order with tag 10.
            if (districtInfo != null) for (unlockedDistrict e : districtInfo) if (e != null) output.writeMessage(1, e);
            super.writeTo(output);
        }

        @Override
        public districtListResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 as a length-delimited message. The count from
                    // getRepeatedFieldArrayLength covers only the entries that sit back to back,
                    // so a later separate run triggers this case again and appends.
                    case 10: {
                        int n = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = districtInfo == null ? 0 : districtInfo.length;
                        unlockedDistrict[] a = new unlockedDistrict[i + n];
                        // Old elements are copied first; new entries fill the tail, starting at
                        // index i.
                        if (i != 0) System.arraycopy(districtInfo, 0, a, 0, i);
                        for (; i < a.length; i++) {
                            a[i] = new unlockedDistrict();
                            input.readMessage(a[i]);
                            // The counted run guarantees that the next tag is another 10, so it is
                            // read and discarded here.
                            if (i < a.length - 1) input.readTag();
                        }
                        districtInfo = a;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Parses one complete districtListResp from a byte array.
         */
        public static districtListResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new districtListResp(), data);
        }

        public static districtListResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new districtListResp().mergeFrom(input);
        }
    }

    /**
     * Fieldless message. It relies on the base size of 0 and the base writeTo, so its encoding is
     * empty.
     */
    final class doRouletteReq extends MessageNano {
        private static volatile doRouletteReq[] _emptyArray;

        public static doRouletteReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new doRouletteReq[0];
                }
            }
            return _emptyArray;
        }

        public doRouletteReq() {
            clear();
        }

        /**
         * Nothing but cachedSize to reset.
         */
        public doRouletteReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public doRouletteReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        /**
         * Returns an empty doRouletteReq for any well-formed bytes.
         */
        public static doRouletteReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new doRouletteReq(), data);
        }

        public static doRouletteReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new doRouletteReq().mergeFrom(input);
        }
    }

    /**
     * Single-int message carrying musicianId at field 1.
     */
    final class doRouletteResp extends MessageNano {
        private static volatile doRouletteResp[] _emptyArray;
        public int musicianId;

        public static doRouletteResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new doRouletteResp[0];
                }
            }
            return _emptyArray;
        }

        public doRouletteResp() {
            clear();
        }

        /**
         * Zeroes musicianId; that value is also what an empty response decodes to.
         */
        public doRouletteResp clear() {
            musicianId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Costs nothing when musicianId is 0, otherwise 1 tag byte plus the varint.
            if (musicianId != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, musicianId);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes the one field only when it is nonzero, in step with the size pass.
            if (musicianId != 0) output.writeInt32(1, musicianId);
            super.writeTo(output);
        }

        @Override
        public doRouletteResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint; if it repeats, the last value is kept.
                    case 8: musicianId = input.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Parses one complete doRouletteResp from a byte array.
         */
        public static doRouletteResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new doRouletteResp(), data);
        }

        public static doRouletteResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new doRouletteResp().mergeFrom(input);
        }
    }

    /**
     * Two-int message with concertId at field 1 and happyness at field 2.
     */
    final class endGameReq extends MessageNano {
        private static volatile endGameReq[] _emptyArray;
        public int concertId;
        public int happyness;

        public static endGameReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new endGameReq[0];
                }
            }
            return _emptyArray;
        }

        public endGameReq() {
            clear();
        }

        /**
         * Zeroes both fields; an input missing either one leaves that field at 0.
         */
        public endGameReq clear() {
            concertId = 0;
            happyness = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each nonzero field adds a tag byte plus its varint. concertId 5 and happyness 1000
            // cost (1 + 1) + (1 + 2) = 5 bytes.
            if (concertId != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, concertId);
            if (happyness != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, happyness);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes concertId then happyness, using the same zero tests as the size pass.
            if (concertId != 0) output.writeInt32(1, concertId);
            if (happyness != 0) output.writeInt32(2, happyness);
            super.writeTo(output);
        }

        @Override
        public endGameReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 8 and 16 are fields 1 and 2 as varints.
                    case 8: concertId = input.readInt32(); break;
                    case 16: happyness = input.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Parses one complete endGameReq from a byte array.
         */
        public static endGameReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new endGameReq(), data);
        }

        public static endGameReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new endGameReq().mergeFrom(input);
        }
    }

    /**
     * Four-int message: district, nowDistrict, happyness and spy at fields 1 to 4.
     */
    final class endGameResp extends MessageNano {
        private static volatile endGameResp[] _emptyArray;
        public int district;
        public int nowDistrict;
        public int happyness;
        public int spy;

        public static endGameResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new endGameResp[0];
                }
            }
            return _emptyArray;
        }

        public endGameResp() {
            clear();
        }

        /**
         * Resets all four ints to 0 and marks the size unknown.
         */
        public endGameResp clear() {
            district = 0;
            nowDistrict = 0;
            happyness = 0;
            spy = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Sums only the nonzero fields. All four zero gives size 0, an empty encoding.
            if (district != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, district);
            if (nowDistrict != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, nowDistrict);
            if (happyness != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, happyness);
            if (spy != 0) size += CodedOutputByteBufferNano.computeInt32Size(4, spy);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Field order 1 to 4 matches the size pass.
            if (district != 0) output.writeInt32(1, district);
            if (nowDistrict != 0) output.writeInt32(2, nowDistrict);
            if (happyness != 0) output.writeInt32(3, happyness);
            if (spy != 0) output.writeInt32(4, spy);
            super.writeTo(output);
        }

        @Override
        public endGameResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 8, 16, 24 and 32 are fields 1 to 4 as varints; anything else is
                    // skipped.
                    case 8: district = input.readInt32(); break;
                    case 16: nowDistrict = input.readInt32(); break;
                    case 24: happyness = input.readInt32(); break;
                    case 32: spy = input.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Parses one complete endGameResp from a byte array.
         */
        public static endGameResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new endGameResp(), data);
        }

        public static endGameResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new endGameResp().mergeFrom(input);
        }
    }

    /**
     * Fieldless message. The base class gives it size 0 and writes no bytes.
     */
    final class initialGameReq extends MessageNano {
        private static volatile initialGameReq[] _emptyArray;

        public static initialGameReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new initialGameReq[0];
                }
            }
            return _emptyArray;
        }

        public initialGameReq() {
            clear();
        }

        /**
         * Resets only the cached size.
         */
        public initialGameReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public initialGameReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        /**
         * Yields an empty initialGameReq for any well-formed input.
         */
        public static initialGameReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new initialGameReq(), data);
        }

        public static initialGameReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new initialGameReq().mergeFrom(input);
        }
    }

    /**
     * Fieldless message. Its encoding is empty, and parsing keeps nothing from the input.
     */
    final class initialGameResp extends MessageNano {
        private static volatile initialGameResp[] _emptyArray;

        public static initialGameResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new initialGameResp[0];
                }
            }
            return _emptyArray;
        }

        public initialGameResp() {
            clear();
        }

        /**
         * There is no field state; only cachedSize goes back to -1.
         */
        public initialGameResp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public initialGameResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        /**
         * Returns an empty initialGameResp for any well-formed bytes.
         */
        public static initialGameResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new initialGameResp(), data);
        }

        public static initialGameResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new initialGameResp().mergeFrom(input);
        }
    }

    /**
     * Fieldless message with an empty encoding.
     */
    final class musicianListReq extends MessageNano {
        private static volatile musicianListReq[] _emptyArray;

        public static musicianListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new musicianListReq[0];
                }
            }
            return _emptyArray;
        }

        public musicianListReq() {
            clear();
        }

        /**
         * Clears nothing but the cached size.
         */
        public musicianListReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public musicianListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        /**
         * Parses, and discards, whatever a musicianListReq carries.
         */
        public static musicianListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new musicianListReq(), data);
        }

        public static musicianListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new musicianListReq().mergeFrom(input);
        }
    }

    /**
     * Holds a list of UserMunsic records at field 1.
     */
    final class musicianListResp extends MessageNano {
        private static volatile musicianListResp[] _emptyArray;
        /**
         * Null and null elements are tolerated by the encoders and skipped.
         */
        public UserMunsic[] musician;

        public static musicianListResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new musicianListResp[0];
                }
            }
            return _emptyArray;
        }

        public musicianListResp() {
            clear();
        }

        public musicianListResp clear() {
            // Uses the shared empty UserMunsic array, so an empty list costs no allocation.
            musician = UserMunsic.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Three entries of 3, 2 and 0 bytes add (1 + 1 + 3) + (1 + 1 + 2) + (1 + 1 + 0) = 11
            // bytes.
            if (musician != null) for (UserMunsic e : musician) if (e != null) size += CodedOutputByteBufferNano.computeMessageSize(1, e);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes each non-null element with tag 10 and its cached length.
            if (musician != null) for (UserMunsic e : musician) if (e != null) output.writeMessage(1, e);
            super.writeTo(output);
        }

        @Override
        public musicianListResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 starts a run of UserMunsic entries. The run is counted, the array
                    // extended and each entry read through readMessage.
                    case 10: {
                        int n = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = musician == null ? 0 : musician.length;
                        UserMunsic[] a = new UserMunsic[i + n];
                        // Preserves entries from any earlier mergeFrom on this instance.
                        if (i != 0) System.arraycopy(musician, 0, a, 0, i);
                        for (; i < a.length; i++) {
                            a[i] = new UserMunsic();
                            input.readMessage(a[i]);
                            // Skips the known tag-10 bytes between entries; the last entry leaves
                            // the next tag to the outer loop.
                            if (i < a.length - 1) input.readTag();
                        }
                        musician = a;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Parses one complete musicianListResp from a byte array.
         */
        public static musicianListResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new musicianListResp(), data);
        }

        public static musicianListResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new musicianListResp().mergeFrom(input);
        }
    }

    /**
     * One-int message with weekNo at field 1.
     */
    final class recvRewardReq extends MessageNano {
        private static volatile recvRewardReq[] _emptyArray;
        public int weekNo;

        public static recvRewardReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new recvRewardReq[0];
                }
            }
            return _emptyArray;
        }

        public recvRewardReq() {
            clear();
        }

        /**
         * Sets weekNo to 0, the value that is never written.
         */
        public recvRewardReq clear() {
            weekNo = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A nonzero weekNo adds 1 tag byte plus 1 to 5 varint bytes.
            if (weekNo != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, weekNo);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes weekNo only when it is nonzero, matching the size pass.
            if (weekNo != 0) output.writeInt32(1, weekNo);
            super.writeTo(output);
        }

        @Override
        public recvRewardReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint; all other tags are skipped.
                    case 8: weekNo = input.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Parses one complete recvRewardReq from a byte array.
         */
        public static recvRewardReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new recvRewardReq(), data);
        }

        public static recvRewardReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new recvRewardReq().mergeFrom(input);
        }
    }

    /**
     * Fieldless message. It encodes to nothing, and its parser keeps no data.
     */
    final class recvRewardResp extends MessageNano {
        private static volatile recvRewardResp[] _emptyArray;

        public static recvRewardResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new recvRewardResp[0];
                }
            }
            return _emptyArray;
        }

        public recvRewardResp() {
            clear();
        }

        /**
         * Only the cached size is reset.
         */
        public recvRewardResp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public recvRewardResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        /**
         * Any well-formed bytes give an empty recvRewardResp.
         */
        public static recvRewardResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new recvRewardResp(), data);
        }

        public static recvRewardResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new recvRewardResp().mergeFrom(input);
        }
    }

    /**
     * Six int version numbers at fields 1 to 6, in the same order as the first six fields of
     * resourceResp.
     */
    final class resourceReq extends MessageNano {
        private static volatile resourceReq[] _emptyArray;
        public int audienceVer;
        public int dialogueVer;
        public int districtVer;
        public int musicianVer;
        public int spyVer;
        public int storyVer;

        public static resourceReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new resourceReq[0];
                }
            }
            return _emptyArray;
        }

        public resourceReq() {
            clear();
        }

        /**
         * Zeroes all six versions. A version of 0 is never sent, so the receiver sees it as
         * absent.
         */
        public resourceReq clear() {
            audienceVer = 0;
            dialogueVer = 0;
            districtVer = 0;
            musicianVer = 0;
            spyVer = 0;
            storyVer = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each nonzero version adds 1 tag byte plus its varint. Versions 3, 0, 0, 7, 0, 0 cost
            // 2 + 2 = 4 bytes.
            if (audienceVer != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, audienceVer);
            if (dialogueVer != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, dialogueVer);
            if (districtVer != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, districtVer);
            if (musicianVer != 0) size += CodedOutputByteBufferNano.computeInt32Size(4, musicianVer);
            if (spyVer != 0) size += CodedOutputByteBufferNano.computeInt32Size(5, spyVer);
            if (storyVer != 0) size += CodedOutputByteBufferNano.computeInt32Size(6, storyVer);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes versions in field order 1 to 6, skipping zeros.
            if (audienceVer != 0) output.writeInt32(1, audienceVer);
            if (dialogueVer != 0) output.writeInt32(2, dialogueVer);
            if (districtVer != 0) output.writeInt32(3, districtVer);
            if (musicianVer != 0) output.writeInt32(4, musicianVer);
            if (spyVer != 0) output.writeInt32(5, spyVer);
            if (storyVer != 0) output.writeInt32(6, storyVer);
            super.writeTo(output);
        }

        @Override
        public resourceReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 8 to 48 step by 8 because fields 1 to 6 are all varints.
                    case 8: audienceVer = input.readInt32(); break;
                    case 16: dialogueVer = input.readInt32(); break;
                    case 24: districtVer = input.readInt32(); break;
                    case 32: musicianVer = input.readInt32(); break;
                    case 40: spyVer = input.readInt32(); break;
                    case 48: storyVer = input.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Parses one complete resourceReq from a byte array.
         */
        public static resourceReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new resourceReq(), data);
        }

        public static resourceReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new resourceReq().mergeFrom(input);
        }
    }

    /**
     * The largest message here: thirteen scalar and string fields followed by six repeated nested
     * lists, one per record type, at fields 14 to 19. Decoding it drives parsing of MusicianInfo,
     * AudienceInfo, DialogueInfo, DistrictInfo, SpyInfo and StoryInfo, and through those, of
     * Ability and SpyCond.
     */
    final class resourceResp extends MessageNano {
        private static volatile resourceResp[] _emptyArray;
        public int audienceVer;
        public int dialogueVer;
        public int districtVer;
        public int musicianVer;
        public int spyVer;
        public int storyVer;
        public int minEnergy;
        public int minGold;
        /**
         * Must not be null, because the encoders call equals on it; clear() sets it to an empty
         * string.
         */
        public String userGuide;
        public boolean isNewUser;
        public int concertDuration;
        public int energy;
        public int gold;
        /**
         * The six list fields may each be null or hold null elements; the encoders skip both.
         */
        public MusicianInfo[] musician;
        public AudienceInfo[] audience;
        public DialogueInfo[] dialogue;
        public DistrictInfo[] district;
        public SpyInfo[] spy;
        public StoryInfo[] story;

        public static resourceResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new resourceResp[0];
                }
            }
            return _emptyArray;
        }

        public resourceResp() {
            clear();
        }

        /**
         * Resets every scalar and gives each list the shared empty array of its element type. A
         * cleared resourceResp therefore encodes to zero bytes.
         */
        public resourceResp clear() {
            audienceVer = 0;
            dialogueVer = 0;
            districtVer = 0;
            musicianVer = 0;
            spyVer = 0;
            storyVer = 0;
            minEnergy = 0;
            minGold = 0;
            userGuide = "";
            isNewUser = false;
            concertDuration = 0;
            energy = 0;
            gold = 0;
            musician = MusicianInfo.emptyArray();
            audience = AudienceInfo.emptyArray();
            dialogue = DialogueInfo.emptyArray();
            district = DistrictInfo.emptyArray();
            spy = SpyInfo.emptyArray();
            story = StoryInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The varint fields 1 to 8 and 11 to 13 each add a tag byte plus a varint only when
            // nonzero.
            if (audienceVer != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, audienceVer);
            if (dialogueVer != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, dialogueVer);
            if (districtVer != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, districtVer);
            if (musicianVer != 0) size += CodedOutputByteBufferNano.computeInt32Size(4, musicianVer);
            if (spyVer != 0) size += CodedOutputByteBufferNano.computeInt32Size(5, spyVer);
            if (storyVer != 0) size += CodedOutputByteBufferNano.computeInt32Size(6, storyVer);
            if (minEnergy != 0) size += CodedOutputByteBufferNano.computeInt32Size(7, minEnergy);
            if (minGold != 0) size += CodedOutputByteBufferNano.computeInt32Size(8, minGold);
            if (!userGuide.equals("")) size += CodedOutputByteBufferNano.computeStringSize(9, userGuide);
            if (isNewUser) size += CodedOutputByteBufferNano.computeBoolSize(10, isNewUser);
            if (concertDuration != 0) size += CodedOutputByteBufferNano.computeInt32Size(11, concertDuration);
            if (energy != 0) size += CodedOutputByteBufferNano.computeInt32Size(12, energy);
            if (gold != 0) size += CodedOutputByteBufferNano.computeInt32Size(13, gold);
            if (musician != null) for (MusicianInfo e : musician) if (e != null) size += CodedOutputByteBufferNano.computeMessageSize(14, e);
            if (audience != null) for (AudienceInfo e : audience) if (e != null) size += CodedOutputByteBufferNano.computeMessageSize(15, e);
            // Field numbers 16 and up need 2-byte tags, because the tag value (for example 16 << 3
            // | 2 = 130) exceeds 127. A DialogueInfo with id 5, which is 2 bytes, therefore adds 2
            // + 1 + 2 = 5 here.
            if (dialogue != null) for (DialogueInfo e : dialogue) if (e != null) size += CodedOutputByteBufferNano.computeMessageSize(16, e);
            if (district != null) for (DistrictInfo e : district) if (e != null) size += CodedOutputByteBufferNano.computeMessageSize(17, e);
            if (spy != null) for (SpyInfo e : spy) if (e != null) size += CodedOutputByteBufferNano.computeMessageSize(18, e);
            if (story != null) for (StoryInfo e : story) if (e != null) size += CodedOutputByteBufferNano.computeMessageSize(19, e);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes scalars first, then the lists in field order 14 to 19, each element framed by
            // the size cached above.
            if (audienceVer != 0) output.writeInt32(1, audienceVer);
            if (dialogueVer != 0) output.writeInt32(2, dialogueVer);
            if (districtVer != 0) output.writeInt32(3, districtVer);
            if (musicianVer != 0) output.writeInt32(4, musicianVer);
            if (spyVer != 0) output.writeInt32(5, spyVer);
            if (storyVer != 0) output.writeInt32(6, storyVer);
            if (minEnergy != 0) output.writeInt32(7, minEnergy);
            if (minGold != 0) output.writeInt32(8, minGold);
            if (!userGuide.equals("")) output.writeString(9, userGuide);
            if (isNewUser) output.writeBool(10, isNewUser);
            if (concertDuration != 0) output.writeInt32(11, concertDuration);
            if (energy != 0) output.writeInt32(12, energy);
            if (gold != 0) output.writeInt32(13, gold);
            // Element order within each list is preserved; null elements are dropped from the
            // output.
            if (musician != null) for (MusicianInfo e : musician) if (e != null) output.writeMessage(14, e);
            if (audience != null) for (AudienceInfo e : audience) if (e != null) output.writeMessage(15, e);
            if (dialogue != null) for (DialogueInfo e : dialogue) if (e != null) output.writeMessage(16, e);
            if (district != null) for (DistrictInfo e : district) if (e != null) output.writeMessage(17, e);
            if (spy != null) for (SpyInfo e : spy) if (e != null) output.writeMessage(18, e);
            if (story != null) for (StoryInfo e : story) if (e != null) output.writeMessage(19, e);
            super.writeTo(output);
        }

        @Override
        public resourceResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 8 to 104 are the varint and string fields 1 to 13. Tag 74 is the only
                    // string, userGuide, at field 9 with wire type 2.
                    case 8: audienceVer = input.readInt32(); break;
                    case 16: dialogueVer = input.readInt32(); break;
                    case 24: districtVer = input.readInt32(); break;
                    case 32: musicianVer = input.readInt32(); break;
                    case 40: spyVer = input.readInt32(); break;
                    case 48: storyVer = input.readInt32(); break;
                    case 56: minEnergy = input.readInt32(); break;
                    case 64: minGold = input.readInt32(); break;
                    case 74: userGuide = input.readString(); break;
                    // readBool gives true for any nonzero varint.
                    case 80: isNewUser = input.readBool(); break;
                    case 88: concertDuration = input.readInt32(); break;
                    case 96: energy = input.readInt32(); break;
                    case 104: gold = input.readInt32(); break;
                    // Tag 114 is field 14, a length-delimited MusicianInfo. The run is counted,
                    // the array grown and each element parsed in turn.
                    case 114: {
                        int n = WireFormatNano.getRepeatedFieldArrayLength(input, 114);
                        int i = musician == null ? 0 : musician.length;
                        MusicianInfo[] a = new MusicianInfo[i + n];
                        // Appends to any musicians already held, so merging two responses
                        // concatenates their lists.
                        if (i != 0) System.arraycopy(musician, 0, a, 0, i);
                        for (; i < a.length; i++) {
                            a[i] = new MusicianInfo();
                            input.readMessage(a[i]);
                            // Between counted elements, the known tag 114 is consumed here rather
                            // than by the switch.
                            if (i < a.length - 1) input.readTag();
                        }
                        musician = a;
                        break;
                    }
                    // Tag 122 (field 15) gets the same count-grow-parse treatment for
                    // AudienceInfo.
                    case 122: {
                        int n = WireFormatNano.getRepeatedFieldArrayLength(input, 122);
                        int i = audience == null ? 0 : audience.length;
                        AudienceInfo[] a = new AudienceInfo[i + n];
                        if (i != 0) System.arraycopy(audience, 0, a, 0, i);
                        for (; i < a.length; i++) {
                            a[i] = new AudienceInfo();
                            input.readMessage(a[i]);
                            // Consumes the separating tag-122 bytes so the next readMessage lands
                            // on a length.
                            if (i < a.length - 1) input.readTag();
                        }
                        audience = a;
                        break;
                    }
                    // Tag 130 is field 16. It arrives as a 2-byte varint tag but is handled
                    // exactly like the single-byte ones.
                    case 130: {
                        int n = WireFormatNano.getRepeatedFieldArrayLength(input, 130);
                        int i = dialogue == null ? 0 : dialogue.length;
                        DialogueInfo[] a = new DialogueInfo[i + n];
                        if (i != 0) System.arraycopy(dialogue, 0, a, 0, i);
                        for (; i < a.length; i++) {
                            a[i] = new DialogueInfo();
                            input.readMessage(a[i]);
                            // Consumes the 2-byte tag between consecutive DialogueInfo entries.
                            if (i < a.length - 1) input.readTag();
                        }
                        dialogue = a;
                        break;
                    }
                    // Tag 138 (field 17) reads DistrictInfo entries. Each one in turn reads its
                    // own Ability run inside its length limit.
                    case 138: {
                        int n = WireFormatNano.getRepeatedFieldArrayLength(input, 138);
                        int i = district == null ? 0 : district.length;
                        DistrictInfo[] a = new DistrictInfo[i + n];
                        if (i != 0) System.arraycopy(district, 0, a, 0, i);
                        for (; i < a.length; i++) {
                            a[i] = new DistrictInfo();
                            input.readMessage(a[i]);
                            // After the last DistrictInfo in the run, the outer loop takes over
                            // reading tags.
                            if (i < a.length - 1) input.readTag();
                        }
                        district = a;
                        break;
                    }
                    // Tag 146 (field 18) reads SpyInfo entries. Each may carry a SpyCond that is
                    // parsed within the same nested limit.
                    case 146: {
                        int n = WireFormatNano.getRepeatedFieldArrayLength(input, 146);
                        int i = spy == null ? 0 : spy.length;
                        SpyInfo[] a = new SpyInfo[i + n];
                        if (i != 0) System.arraycopy(spy, 0, a, 0, i);
                        for (; i < a.length; i++) {
                            a[i] = new SpyInfo();
                            input.readMessage(a[i]);
                            // Skips the known tag between consecutive SpyInfo entries.
                            if (i < a.length - 1) input.readTag();
                        }
                        spy = a;
                        break;
                    }
                    // Tag 154 (field 19) reads StoryInfo entries, which have no nested messages.
                    case 154: {
                        int n = WireFormatNano.getRepeatedFieldArrayLength(input, 154);
                        int i = story == null ? 0 : story.length;
                        StoryInfo[] a = new StoryInfo[i + n];
                        if (i != 0) System.arraycopy(story, 0, a, 0, i);
                        for (; i < a.length; i++) {
                            a[i] = new StoryInfo();
                            input.readMessage(a[i]);
                            if (i < a.length - 1) input.readTag();
                        }
                        // The story list is replaced only after the run is fully read; a failure
                        // part-way leaves the previous array.
                        story = a;
                        break;
                    }
                    default:
                        // Unknown fields are skipped, which lets a reader that knows fewer fields
                        // still accept a longer response.
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Parses one complete resourceResp, and with it every nested record.
         */
        public static resourceResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new resourceResp(), data);
        }

        public static resourceResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new resourceResp().mergeFrom(input);
        }
    }

    /**
     * Fieldless message. It encodes as zero bytes through the base class.
     */
    final class spyListReq extends MessageNano {
        private static volatile spyListReq[] _emptyArray;

        public static spyListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new spyListReq[0];
                }
            }
            return _emptyArray;
        }

        public spyListReq() {
            clear();
        }

        /**
         * Resets only cachedSize.
         */
        public spyListReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public spyListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        /**
         * Returns an empty spyListReq for any well-formed input.
         */
        public static spyListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new spyListReq(), data);
        }

        public static spyListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new spyListReq().mergeFrom(input);
        }
    }

    /**
     * Holds a repeated int32 list of spy ids at field 1, one tag per element.
     */
    final class spyListResp extends MessageNano {
        private static volatile spyListResp[] _emptyArray;
        /**
         * Must not hold ints that need checking for null; clear() gives it the library's shared
         * empty int array.
         */
        public int[] spyId;

        public static spyListResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new spyListResp[0];
                }
            }
            return _emptyArray;
        }

        public spyListResp() {
            clear();
        }

        public spyListResp clear() {
            spyId = WireFormatNano.EMPTY_INT_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Every element is counted, zeros included, each with its own tag. The ids 3, 0 and 7
            // cost 3 × 2 = 6 bytes.
            if (spyId != null) for (int e : spyId) size += CodedOutputByteBufferNano.computeInt32Size(1, e);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes each id with tag 8 in array order; unlike scalar fields, a zero element is
            // still sent.
            if (spyId != null) for (int e : spyId) output.writeInt32(1, e);
            super.writeTo(output);
        }

        @Override
        public spyListResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint. getRepeatedFieldArrayLength counts the run of
                    // consecutive tag-8 values so the int array is grown once.
                    case 8: {
                        int n = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = spyId == null ? 0 : spyId.length;
                        int[] a = new int[i + n];
                        // Ids from earlier merges stay in front of the new ones.
                        if (i != 0) System.arraycopy(spyId, 0, a, 0, i);
                        for (; i < a.length; i++) {
                            a[i] = input.readInt32();
                            // Skips the tag between counted values; the final value leaves the
                            // next tag to the outer loop.
                            if (i < a.length - 1) input.readTag();
                        }
                        spyId = a;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Parses one complete spyListResp from a byte array.
         */
        public static spyListResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new spyListResp(), data);
        }

        public static spyListResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new spyListResp().mergeFrom(input);
        }
    }

    /**
     * Holds a repeated int32 list of musician ids at field 1, encoded one tag per element.
     */
    final class startGameReq extends MessageNano {
        private static volatile startGameReq[] _emptyArray;
        public int[] musicianId;

        public static startGameReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new startGameReq[0];
                }
            }
            return _emptyArray;
        }

        public startGameReq() {
            clear();
        }

        /**
         * Uses the library's shared empty int array, so a cleared request allocates nothing.
         */
        public startGameReq clear() {
            musicianId = WireFormatNano.EMPTY_INT_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Counts each element separately. A list of 200 and 5 costs (1 + 2) + (1 + 1) = 5
            // bytes.
            if (musicianId != null) for (int e : musicianId) size += CodedOutputByteBufferNano.computeInt32Size(1, e);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Every id is written, including zeros and duplicates, in array order.
            if (musicianId != null) for (int e : musicianId) output.writeInt32(1, e);
            super.writeTo(output);
        }

        @Override
        public startGameReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Reads a run of consecutive tag-8 varints into a grown copy of the existing
                    // array.
                    case 8: {
                        int n = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = musicianId == null ? 0 : musicianId.length;
                        int[] a = new int[i + n];
                        if (i != 0) System.arraycopy(musicianId, 0, a, 0, i);
                        for (; i < a.length; i++) {
                            a[i] = input.readInt32();
                            // Consumes the tag that sits between two counted values.
                            if (i < a.length - 1) input.readTag();
                        }
                        musicianId = a;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Parses one complete startGameReq from a byte array.
         */
        public static startGameReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new startGameReq(), data);
        }

        public static startGameReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new startGameReq().mergeFrom(input);
        }
    }

    /**
     * Response with two ints, a repeated int list of musician ids at field 3, and three more ints
     * at fields 4 to 6.
     */
    final class startGameResp extends MessageNano {
        private static volatile startGameResp[] _emptyArray;
        public int velocity;
        public int growth;
        /**
         * Encoded one tag-24 entry per element; zeros inside the list are kept.
         */
        public int[] musicianId;
        public int spyId;
        public int districtId;
        public int concertId;

        public static startGameResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new startGameResp[0];
                }
            }
            return _emptyArray;
        }

        public startGameResp() {
            clear();
        }

        /**
         * Resets the five ints to 0 and the list to the shared empty int array.
         */
        public startGameResp clear() {
            velocity = 0;
            growth = 0;
            musicianId = WireFormatNano.EMPTY_INT_ARRAY;
            spyId = 0;
            districtId = 0;
            concertId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (velocity != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, velocity);
            if (growth != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, growth);
            // Sits between growth and spyId in field order. Each element adds 1 tag byte plus its
            // varint.
            if (musicianId != null) for (int e : musicianId) size += CodedOutputByteBufferNano.computeInt32Size(3, e);
            if (spyId != 0) size += CodedOutputByteBufferNano.computeInt32Size(4, spyId);
            if (districtId != 0) size += CodedOutputByteBufferNano.computeInt32Size(5, districtId);
            if (concertId != 0) size += CodedOutputByteBufferNano.computeInt32Size(6, concertId);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (velocity != 0) output.writeInt32(1, velocity);
            if (growth != 0) output.writeInt32(2, growth);
            // Writes all list elements before spyId, matching the size pass order.
            if (musicianId != null) for (int e : musicianId) output.writeInt32(3, e);
            if (spyId != 0) output.writeInt32(4, spyId);
            if (districtId != 0) output.writeInt32(5, districtId);
            if (concertId != 0) output.writeInt32(6, concertId);
            super.writeTo(output);
        }

        @Override
        public startGameResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: velocity = input.readInt32(); break;
                    case 16: growth = input.readInt32(); break;
                    // Tag 24 is field 3 as a varint. Its run is counted, the array grown and each
                    // value read with readInt32.
                    case 24: {
                        int n = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                        int i = musicianId == null ? 0 : musicianId.length;
                        int[] a = new int[i + n];
                        if (i != 0) System.arraycopy(musicianId, 0, a, 0, i);
                        for (; i < a.length; i++) {
                            a[i] = input.readInt32();
                            // Skips the known tag-24 bytes between values.
                            if (i < a.length - 1) input.readTag();
                        }
                        musicianId = a;
                        break;
                    }
                    // Tags 32, 40 and 48 are fields 4 to 6 as varints.
                    case 32: spyId = input.readInt32(); break;
                    case 40: districtId = input.readInt32(); break;
                    case 48: concertId = input.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Parses one complete startGameResp from a byte array.
         */
        public static startGameResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new startGameResp(), data);
        }

        public static startGameResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new startGameResp().mergeFrom(input);
        }
    }

    /**
     * Fieldless message that encodes to nothing.
     */
    final class storyListReq extends MessageNano {
        private static volatile storyListReq[] _emptyArray;

        public static storyListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new storyListReq[0];
                }
            }
            return _emptyArray;
        }

        public storyListReq() {
            clear();
        }

        /**
         * Only cachedSize is reset.
         */
        public storyListReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public storyListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        /**
         * Returns an empty storyListReq for any well-formed bytes.
         */
        public static storyListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new storyListReq(), data);
        }

        public static storyListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new storyListReq().mergeFrom(input);
        }
    }

    /**
     * Holds a repeated int32 list of story ids at field 1.
     */
    final class storyListResp extends MessageNano {
        private static volatile storyListResp[] _emptyArray;
        public int[] storyId;

        public static storyListResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new storyListResp[0];
                }
            }
            return _emptyArray;
        }

        public storyListResp() {
            clear();
        }

        /**
         * Installs the shared empty int array.
         */
        public storyListResp clear() {
            storyId = WireFormatNano.EMPTY_INT_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each element costs 1 tag byte plus its varint, zeros included.
            if (storyId != null) for (int e : storyId) size += CodedOutputByteBufferNano.computeInt32Size(1, e);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Ids are written in array order, duplicates and all.
            if (storyId != null) for (int e : storyId) output.writeInt32(1, e);
            super.writeTo(output);
        }

        @Override
        public storyListResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 starts a run of story ids that is counted and appended to any existing
                    // ones.
                    case 8: {
                        int n = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = storyId == null ? 0 : storyId.length;
                        int[] a = new int[i + n];
                        if (i != 0) System.arraycopy(storyId, 0, a, 0, i);
                        for (; i < a.length; i++) {
                            a[i] = input.readInt32();
                            // Consumes the tag between counted values so the next readInt32 reads
                            // a value, not a tag.
                            if (i < a.length - 1) input.readTag();
                        }
                        storyId = a;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Parses one complete storyListResp from a byte array.
         */
        public static storyListResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new storyListResp(), data);
        }

        public static storyListResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new storyListResp().mergeFrom(input);
        }
    }

    /**
     * Fieldless message with an empty encoding.
     */
    final class totalRankReq extends MessageNano {
        private static volatile totalRankReq[] _emptyArray;

        public static totalRankReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new totalRankReq[0];
                }
            }
            return _emptyArray;
        }

        public totalRankReq() {
            clear();
        }

        /**
         * Resets only the cached size.
         */
        public totalRankReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public totalRankReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        /**
         * Returns an empty totalRankReq for any well-formed input.
         */
        public static totalRankReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new totalRankReq(), data);
        }

        public static totalRankReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new totalRankReq().mergeFrom(input);
        }
    }

    /**
     * Holds a list of Data.RankInfo messages at field 1 and a single optional Data.RankInfo at
     * field 2.
     */
    final class totalRankResp extends MessageNano {
        private static volatile totalRankResp[] _emptyArray;
        public Data.RankInfo[] info;
        /**
         * Null means absent, and clear() restores null. When present it is written even if all its
         * fields are default.
         */
        public Data.RankInfo myinfo;

        public static totalRankResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new totalRankResp[0];
                }
            }
            return _emptyArray;
        }

        public totalRankResp() {
            clear();
        }

        public totalRankResp clear() {
            // Uses the shared empty array from Data.RankInfo for the list and null for the single
            // entry.
            info = Data.RankInfo.emptyArray();
            myinfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Adds 1 tag byte, a length varint and each element's size for every non-null list
            // entry.
            if (info != null) for (Data.RankInfo e : info) if (e != null) size += CodedOutputByteBufferNano.computeMessageSize(1, e);
            if (myinfo != null) size += CodedOutputByteBufferNano.computeMessageSize(2, myinfo);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (info != null) for (Data.RankInfo e : info) if (e != null) output.writeMessage(1, e);
            // Written after the list, in field order, and framed by its cached length.
            if (myinfo != null) output.writeMessage(2, myinfo);
            super.writeTo(output);
        }

        @Override
        public totalRankResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 as a length-delimited message. The run is counted, the
                    // array grown and each Data.RankInfo read inside its own length limit.
                    case 10: {
                        int n = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = info == null ? 0 : info.length;
                        Data.RankInfo[] a = new Data.RankInfo[i + n];
                        if (i != 0) System.arraycopy(info, 0, a, 0, i);
                        for (; i < a.length; i++) {
                            a[i] = new Data.RankInfo();
                            input.readMessage(a[i]);
                            // Skips the known tag-10 bytes between entries of the run.
                            if (i < a.length - 1) input.readTag();
                        }
                        info = a;
                        break;
                    }
                    // Tag 18 is field 2. The entry is created on first sight, and a later tag-18
                    // entry merges into the same object.
                    case 18:
                        if (myinfo == null) myinfo = new Data.RankInfo();
                        input.readMessage(myinfo);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Parses one complete totalRankResp from a byte array.
         */
        public static totalRankResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new totalRankResp(), data);
        }

        public static totalRankResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new totalRankResp().mergeFrom(input);
        }
    }

    /**
     * One-int request with weekNo at field 1.
     */
    final class weekRankReq extends MessageNano {
        private static volatile weekRankReq[] _emptyArray;
        public int weekNo;

        public static weekRankReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new weekRankReq[0];
                }
            }
            return _emptyArray;
        }

        public weekRankReq() {
            clear();
        }

        /**
         * Sets weekNo to 0, which is also the value that is never written.
         */
        public weekRankReq clear() {
            weekNo = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A nonzero weekNo costs 1 tag byte plus its varint; weekNo 0 adds nothing.
            if (weekNo != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, weekNo);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes the field under the same test as the size pass.
            if (weekNo != 0) output.writeInt32(1, weekNo);
            super.writeTo(output);
        }

        @Override
        public weekRankReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint; a repeat overwrites the earlier value.
                    case 8: weekNo = input.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Parses one complete weekRankReq from a byte array.
         */
        public static weekRankReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new weekRankReq(), data);
        }

        public static weekRankReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new weekRankReq().mergeFrom(input);
        }
    }

    /**
     * Same shape as totalRankResp: a Data.RankInfo list at field 1 and one optional Data.RankInfo
     * at field 2, kept as a separate type.
     */
    final class weekRankResp extends MessageNano {
        private static volatile weekRankResp[] _emptyArray;
        /**
         * Element order follows wire order; null entries are skipped when encoding.
         */
        public Data.RankInfo[] info;
        public Data.RankInfo myinfo;

        public static weekRankResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new weekRankResp[0];
                }
            }
            return _emptyArray;
        }

        public weekRankResp() {
            clear();
        }

        /**
         * Resets the list to Data.RankInfo's shared empty array and drops myinfo to null.
         */
        public weekRankResp clear() {
            info = Data.RankInfo.emptyArray();
            myinfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (info != null) for (Data.RankInfo e : info) if (e != null) size += CodedOutputByteBufferNano.computeMessageSize(1, e);
            // A present myinfo costs a tag byte, a length varint and its own size, even if that
            // size is 0.
            if (myinfo != null) size += CodedOutputByteBufferNano.computeMessageSize(2, myinfo);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (info != null) for (Data.RankInfo e : info) if (e != null) output.writeMessage(1, e);
            // Written after all list entries, matching field order.
            if (myinfo != null) output.writeMessage(2, myinfo);
            super.writeTo(output);
        }

        @Override
        public weekRankResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Reads a counted run of tag-10 entries and appends them to any entries
                    // already held.
                    case 10: {
                        int n = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = info == null ? 0 : info.length;
                        Data.RankInfo[] a = new Data.RankInfo[i + n];
                        if (i != 0) System.arraycopy(info, 0, a, 0, i);
                        for (; i < a.length; i++) {
                            a[i] = new Data.RankInfo();
                            input.readMessage(a[i]);
                            // The tag between counted entries is known to be 10, so it is consumed
                            // without dispatch.
                            if (i < a.length - 1) input.readTag();
                        }
                        info = a;
                        break;
                    }
                    // Tag 18 fills myinfo, creating it on first sight and merging into it on later
                    // occurrences.
                    case 18:
                        if (myinfo == null) myinfo = new Data.RankInfo();
                        input.readMessage(myinfo);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Parses one complete weekRankResp from a byte array.
         */
        public static weekRankResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new weekRankResp(), data);
        }

        public static weekRankResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new weekRankResp().mergeFrom(input);
        }
    }
}
