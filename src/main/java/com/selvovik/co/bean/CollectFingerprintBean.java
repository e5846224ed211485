package com.selvovik.co.bean;

import java.io.Serializable;

/** One of the three fingerprint images of a collection, with its upload state. */
public class CollectFingerprintBean extends UploadBean implements Serializable {
    private String fingerprintSequence;

    public String getFingerprintSequence() {
        return fingerprintSequence;
    }

    public void setFingerprintSequence(String fingerprintSequence) {
        this.fingerprintSequence = fingerprintSequence;
    }
}
