/*
 * Groups numeric constants into nested classes that only hold fields. Some are byte and some int,
 * and nothing checks that a value read from a file is one of them.
 */
package com.gardevik.drawingexplorertv.viewer.drawing;

public final class GDrawingTypes {
    public final static class PortType {
        public final static byte ptPC = 0;
        public final static byte ptAndroid = 1;
        public final static byte ptIOS = 2;
    }

    public final static class MarkStyle {
        public final static int msNone = 0;
        public final static int msArrow = 1;
        public final static int msDot = 2;
        public final static int msDiagonal = 3;
        public final static int msHook = 4;
        public final static int msHoop = 5;
    };

    public final static class HorzAlignment {
        public final static byte haLeftJustify = 0;
        public final static byte haRightJustify = 1;
        public final static byte haCenter = 2;
    }

    public final static class VertAlignment {
        public final static byte vaTopJustify = 0;
        public final static byte vaBottomJustify = 1;
        public final static byte vaCenter = 2;
    }

    public final static class LengthItemType {
        public final static byte litCommon = 0;
        public final static byte litHorizontal = 1;
        public final static byte litVertical = 2;
    }

    public final static class ImageType {
        public final static int itOther = 0;
        public final static int itCamera = 1;
        public final static int itAudio = 2;
        public final static int itDeleteComment = 3;
        public final static int itEditText = 4;
        public final static int itEndPoint = 5;
    }

    /**
     * This is the value an item's loadFromGCRXBinStream returns. GDrawingItems keeps the parsed
     * item only for brrOK and re-reads the record as an unknown item for brrHighVersion or any
     * other value.
     */
    public final static class BufferReaderResult {
        public final static byte brrOK = 0;
        public final static byte brrHighVersion = 1;
    }

    /**
     * Values rise with the names, from spNone at 0 through spLow and spMiddle to spHigh at 3.
     */
    public final static class SnapPriority {
        public final static int spNone = 0;
        public final static int spLow = 1;
        public final static int spMiddle = 2;
        public final static int spHigh = 3;
    }

    /**
     * Eight positions run from 0 at upper left to 7 at lower right, row by row, with no entry for
     * the middle.
     */
    public final static class SnapPtPosition {
        public final static int sppUpLeft = 0;
        public final static int sppUpMid = 1;
        public final static int sppUpRight = 2;
        public final static int sppMidLeft = 3;
        public final static int sppMidRight = 4;
        public final static int sppDownLeft = 5;
        public final static int sppDownMid = 6;
        public final static int sppDownRight = 7;
    }
}
