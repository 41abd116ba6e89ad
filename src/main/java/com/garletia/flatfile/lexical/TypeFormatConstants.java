package com.garletia.flatfile.lexical;

public interface TypeFormatConstants {

    /**
     * Where a sign may or must stand in a number.
     */
    enum NumberSign {
        UNSIGNED(false, false, false, false),
        OPTIONAL(false, true, true, false),
        ALWAYS(true, true, true, false),
        OPTIONAL_TRAILING(false, true, true, true),
        ALWAYS_TRAILING(true, true, true, true);

        private final boolean forceSign;
        private final boolean useMinus;
        private final boolean acceptPlus;
        private final boolean trailingSign;

        NumberSign(boolean forceSign, boolean useMinus, boolean acceptPlus, boolean trailingSign) {
            this.forceSign = forceSign;
            this.useMinus = useMinus;
            this.acceptPlus = acceptPlus;
            this.trailingSign = trailingSign;
        }

        public boolean forceSign() {
            return forceSign;
        }

        public boolean useMinus() {
            return useMinus;
        }

        public boolean acceptPlus() {
            return acceptPlus;
        }

        public boolean trailingSign() {
            return trailingSign;
        }
    }

    /**
     * LEFT keeps the value at the left and fills on the right, RIGHT the other way, ZEROES fills with
     * '0' on the left.
     */
    enum FillMode { NONE, LEFT, RIGHT, ZEROES }

    enum GenericType { INTEGER, REAL, STRING }

}
