// Stand-in for the fingerprint reader's template matcher: a score from 0 to 100 for how many template
// bytes agree closely (the stand-in reader's templates are block averages of the finger image).
package com.fgtit.fpcore;

public class FPMatch {

    private static final FPMatch INSTANCE = new FPMatch();

    public static FPMatch getInstance() {
        return INSTANCE;
    }

    /** Nothing to load here; answers 1 (ready). */
    public int InitMatch(int mode, String key) {
        return 1;
    }

    public int MatchFingerData(byte[] reference, byte[] match) {
        if (reference == null || match == null) {
            return 0;
        }
        int length = Math.min(reference.length, match.length);
        int compared = 0;
        int close = 0;
        for (int i = 0; i < length; i++) {
            if (reference[i] == 0 && match[i] == 0) {
                continue;
            }
            compared++;
            if (Math.abs((reference[i] & 0xFF) - (match[i] & 0xFF)) <= 8) {
                close++;
            }
        }
        return compared == 0 ? 0 : close * 100 / compared;
    }
}
