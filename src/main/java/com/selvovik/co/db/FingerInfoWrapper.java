/*
 * Holds the three image paths of a fingerprint collection draft as
 * DbAnalysis.getFingerCollectionImageInfo reads them; any path may be null when fewer than three
 * images were saved.
 */
package com.selvovik.co.db;

/**
 * A fingerprint collection draft: the local paths of the three collected images.
 */
public class FingerInfoWrapper {
    private String fingerImagePath1;
    private String fingerImagePath2;
    private String fingerImagePath3;

    /**
     * The arguments map to path1, path2 and path3 in that order.
     */
    public FingerInfoWrapper(String fingerImagePath1, String fingerImagePath2, String fingerImagePath3) {
        this.fingerImagePath1 = fingerImagePath1;
        this.fingerImagePath2 = fingerImagePath2;
        this.fingerImagePath3 = fingerImagePath3;
    }

    public String getFingerImagePath1() {
        return fingerImagePath1;
    }

    public String getFingerImagePath2() {
        return fingerImagePath2;
    }

    public String getFingerImagePath3() {
        return fingerImagePath3;
    }
}
