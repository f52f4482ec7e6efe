/*
 * Defines three protobuf nano messages. The first is a two-string sender record. The second is a
 * push message that holds a type code, two strings and an optional nested sender record. The third
 * is a task record with two integers and two strings. The nested record goes out through
 * PushMessage.writeTo via writeMessage and comes back through mergeFrom via readMessage. Both
 * calls use SenderInfo's own size and parsing methods. Fields at their defaults are omitted on the
 * wire, and the nested record is omitted when it is null.
 */
package com.caltenor.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** Namespace for the Message nano message types. */
public interface Message {
    final class SenderInfo extends MessageNano {
        private static volatile SenderInfo[] _emptyArray;
        /**
         * Both strings must stay non-null, because the size and write methods call equals on them.
         */
        public String userName;
        public String avatar;

        public static SenderInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new SenderInfo[0];
                }
            }
            return _emptyArray;
        }

        public SenderInfo() {
            clear();
        }

        /**
         * Resets both strings to empty and marks the cached size stale with -1.
         */
        public SenderInfo clear() {
            userName = "";
            avatar = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each non-empty string adds a tag byte, a length varint and its UTF-8 bytes.
            if (!userName.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, userName);
            if (!avatar.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, avatar);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!userName.equals("")) output.writeString(1, userName);
            if (!avatar.equals("")) output.writeString(2, avatar);
            super.writeTo(output);
        }

        @Override
        public SenderInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // When the record is nested, readMessage sets a limit at the record's length, so
            // readTag returns 0 at the end of that record rather than at the end of the outer
            // input.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: userName = input.readString(); break;
                    case 18: avatar = input.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static SenderInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SenderInfo(), data);
        }

        public static SenderInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SenderInfo().mergeFrom(input);
        }
    }

    final class PushMessage extends MessageNano {
        private static volatile PushMessage[] _emptyArray;
        public int type;
        public String message;
        /**
         * Null means absent. It has no empty-object default, so clear() sets it to null and the
         * size and write methods test for null.
         */
        public SenderInfo info;
        public String param;

        public static PushMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new PushMessage[0];
                }
            }
            return _emptyArray;
        }

        public PushMessage() {
            clear();
        }

        public PushMessage clear() {
            type = 0;
            message = "";
            info = null;
            param = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            if (!message.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, message);
            // A nested message costs its tag byte, a length varint and SenderInfo's own computed
            // size.
            if (info != null) size += CodedOutputByteBufferNano.computeMessageSize(3, info);
            if (!param.equals("")) size += CodedOutputByteBufferNano.computeStringSize(4, param);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) output.writeInt32(1, type);
            if (!message.equals("")) output.writeString(2, message);
            // Written in field order between message and param, matching the order used in
            // computeSerializedSize.
            if (info != null) output.writeMessage(3, info);
            if (!param.equals("")) output.writeString(4, param);
            super.writeTo(output);
        }

        @Override
        public PushMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is varint field 1. Tags 18 and 34 are length-delimited fields 2 and 4,
                    // and 26 is the nested field 3.
                    case 8: type = input.readInt32(); break;
                    case 18: message = input.readString(); break;
                    case 26:
                        // An existing info is merged into rather than replaced. If field 3 appears
                        // twice, strings set in the later record overwrite the earlier ones and
                        // unset strings keep their earlier values.
                        if (info == null) info = new SenderInfo();
                        input.readMessage(info);
                        break;
                    case 34: param = input.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static PushMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PushMessage(), data);
        }

        public static PushMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PushMessage().mergeFrom(input);
        }
    }

    final class TaskComplete extends MessageNano {
        private static volatile TaskComplete[] _emptyArray;
        /**
         * eId and videoId are sent only when non-zero, so a zero id reads back the same as an id
         * that was never set.
         */
        public int eId;
        public String title;
        public int videoId;
        public String videoPath;

        public static TaskComplete[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new TaskComplete[0];
                }
            }
            return _emptyArray;
        }

        public TaskComplete() {
            clear();
        }

        /**
         * Returns all four fields to their defaults so one instance can be reused for another
         * parse.
         */
        public TaskComplete clear() {
            eId = 0;
            title = "";
            videoId = 0;
            videoPath = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The fields are counted in the order 1 to 4, which matches writeTo. The base size
            // comes first.
            if (eId != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, eId);
            if (!title.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, title);
            if (videoId != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, videoId);
            if (!videoPath.equals("")) size += CodedOutputByteBufferNano.computeStringSize(4, videoPath);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (eId != 0) output.writeInt32(1, eId);
            if (!title.equals("")) output.writeString(2, title);
            if (videoId != 0) output.writeInt32(3, videoId);
            if (!videoPath.equals("")) output.writeString(4, videoPath);
            super.writeTo(output);
        }

        @Override
        public TaskComplete mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: eId = input.readInt32(); break;
                    case 18: title = input.readString(); break;
                    // Tag 24 is field 3 with the varint wire type, and 34 is field 4,
                    // length-delimited.
                    case 24: videoId = input.readInt32(); break;
                    case 34: videoPath = input.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        /**
         * Parses a complete byte array into a new instance. Malformed bytes raise
         * InvalidProtocolBufferNanoException.
         */
        public static TaskComplete parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TaskComplete(), data);
        }

        public static TaskComplete parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TaskComplete().mergeFrom(input);
        }
    }
}
