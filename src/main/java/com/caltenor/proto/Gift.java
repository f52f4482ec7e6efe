/*
 * Defines protobuf nano messages for fetching a list. It has an empty request, an item message
 * with an id, an image string and two integer amounts, and a response holding an array of those
 * items. The response's size and write methods loop over the array and hand each item to
 * computeMessageSize and writeMessage. Those calls use the item's own size and write methods and
 * prefix each item with its length. Parsing the response reads a run of consecutive item records
 * in one step, grows the array once per run, and appends after any items already present.
 */
package com.caltenor.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** Namespace for the Gift nano message types. */
public interface Gift {
    final class fetchGiftListReq extends MessageNano {
        private static volatile fetchGiftListReq[] _emptyArray;

        public static fetchGiftListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new fetchGiftListReq[0];
                }
            }
            return _emptyArray;
        }

        public fetchGiftListReq() {
            clear();
        }

        public fetchGiftListReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public fetchGiftListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // The request has no known fields, so every tag is skipped. Tag 0 (end of input)
                // or a false return from parseUnknownField ends the loop and returns this
                // instance.
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        public static fetchGiftListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new fetchGiftListReq(), data);
        }

        public static fetchGiftListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new fetchGiftListReq().mergeFrom(input);
        }
    }

    final class Gifts extends MessageNano {
        private static volatile Gifts[] _emptyArray;
        /**
         * The four item fields use field numbers 1 to 4. The two integer fields are int32.
         */
        public int giftId;
        public String image;
        public int energy;
        public int gold;

        public static Gifts[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new Gifts[0];
                }
            }
            return _emptyArray;
        }

        public Gifts() {
            clear();
        }

        /**
         * Returns all four fields to their defaults. A cachedSize of -1 marks any stored size as
         * stale.
         */
        public Gifts clear() {
            giftId = 0;
            image = "";
            energy = 0;
            gold = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The field order here must match writeTo, so the size computed first equals the
            // number of bytes written later.
            if (giftId != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, giftId);
            if (!image.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, image);
            if (energy != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, energy);
            if (gold != 0) size += CodedOutputByteBufferNano.computeInt32Size(4, gold);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (giftId != 0) output.writeInt32(1, giftId);
            if (!image.equals("")) output.writeString(2, image);
            if (energy != 0) output.writeInt32(3, energy);
            if (gold != 0) output.writeInt32(4, gold);
            super.writeTo(output);
        }

        @Override
        public Gifts mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags follow (field << 3) | wiretype: 8, 24 and 32 are varint fields 1, 3 and
                    // 4, and 18 is length-delimited field 2.
                    case 8: giftId = input.readInt32(); break;
                    case 18: image = input.readString(); break;
                    case 24: energy = input.readInt32(); break;
                    case 32: gold = input.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static Gifts parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Gifts(), data);
        }

        /**
         * Reads until readTag returns 0. When Gifts is nested, readMessage bounds the read to that
         * item's length.
         */
        public static Gifts parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Gifts().mergeFrom(input);
        }
    }

    final class fetchGiftListResp extends MessageNano {
        private static volatile fetchGiftListResp[] _emptyArray;
        /**
         * clear() sets this to the shared zero-length array from Gifts.emptyArray(). The size and
         * write methods also accept null and skip null entries.
         */
        public Gifts[] giftList;

        public static fetchGiftListResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new fetchGiftListResp[0];
                }
            }
            return _emptyArray;
        }

        public fetchGiftListResp() {
            clear();
        }

        public fetchGiftListResp clear() {
            giftList = Gifts.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Null entries add no bytes. Each present item costs its tag byte, a length varint and
            // the item's own size.
            if (giftList != null) for (Gifts e : giftList) if (e != null) size += CodedOutputByteBufferNano.computeMessageSize(1, e);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (giftList != null) for (Gifts e : giftList) if (e != null) output.writeMessage(1, e);
            super.writeTo(output);
        }

        @Override
        public fetchGiftListResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Counts this record and the records with the same tag that immediately
                        // follow it, then rewinds the input, so the array is resized once for the
                        // whole run.
                        int n = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = giftList == null ? 0 : giftList.length;
                        // New entries are appended after existing ones. For example, 2 held items
                        // and a run of 3 records give an array of 5: 2 are copied and 3 are read.
                        Gifts[] a = new Gifts[i + n];
                        if (i != 0) System.arraycopy(giftList, 0, a, 0, i);
                        for (; i < a.length; i++) {
                            a[i] = new Gifts();
                            input.readMessage(a[i]);
                            // The loop already read the first tag of the run. Each later tag is
                            // consumed here before its message is read, and no tag is read after
                            // the last message.
                            if (i < a.length - 1) input.readTag();
                        }
                        // A later run of tag 10 that is not adjacent comes through this case again
                        // and appends further items.
                        giftList = a;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static fetchGiftListResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new fetchGiftListResp(), data);
        }

        public static fetchGiftListResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new fetchGiftListResp().mergeFrom(input);
        }
    }
}
