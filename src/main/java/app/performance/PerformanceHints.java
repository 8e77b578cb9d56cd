/*
 * Holds a quality level and a frequency mode, each an enum whose constants carry a fixed integer
 * code. The getters give a constant's code, and fromNative maps a code back to its constant, with
 * a default when no constant matches.
 */
package app.performance;

import app.time.Duration;

public class PerformanceHints {
    public PerformanceHints(FrequencyMode recommendedFrequencyMode, QualityLevel recommendedQualityLevel, Duration lastSessionPowerEstimate) {

    }

    public enum QualityLevel {
        ULTRA_LOW(0),
        LOW(1),
        MEDIUM(2),
        HIGH(3);

        private final int m_nativeMode;

        QualityLevel(int nativeMode) {
            this.m_nativeMode = nativeMode;
        }

        /**
         * Scans values() in order and returns the first constant whose code matches; any code
         * outside 0 to 3, say 7, yields MEDIUM.
         */
        public static QualityLevel fromNative(int nativeMode) {
            for (QualityLevel q : QualityLevel.values()) {
                if (q.getNativeMode() == nativeMode) return q;
            }
            return MEDIUM;
        }

        public int getNativeMode() {
            return m_nativeMode;
        }
    }

    public enum FrequencyMode {
        AUTO(-1),
        LOW_FREQUENCY(0),
        MEDIUM_FREQUENCY(1),
        HIGH_FREQUENCY(2);

        private final int m_nativeMode;

        FrequencyMode(int nativeMode) {
            this.m_nativeMode = nativeMode;
        }

        /**
         * Scans values() for a matching code; -1 matches AUTO directly, and any unmatched code
         * such as 5 also falls back to AUTO.
         */
        public static FrequencyMode fromNative(int nativeMode) {
            for (FrequencyMode f : FrequencyMode.values()) {
                if (f.getNativeMode() == nativeMode) return f;
            }
            return AUTO;
        }

        public int getNativeMode() {
            return m_nativeMode;
        }
    }
}
