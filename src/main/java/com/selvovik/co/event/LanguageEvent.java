package com.selvovik.co.event;

/**
 * Posted when the language was changed; 1 means set, and the main screen recreates.
 */
public class LanguageEvent {
    private int isSetSccess;

    public LanguageEvent(int isSetSccess) {
        this.isSetSccess = isSetSccess;
    }

    public int getIsSetSccess() {
        return isSetSccess;
    }
}
