/*
 * Set only by its constructor, in argument order image_res, text_res, function; with no setters,
 * the three ints never change afterwards.
 */
package com.selvovik.co.bean;

public class PopupWindowBean {
    private int image_res;
    private int text_res;
    private int function;

    public PopupWindowBean(int imageRes, int textRes, int function) {
        this.image_res = imageRes;
        this.text_res = textRes;
        this.function = function;
    }

    public int getImageRes() {
        return image_res;
    }

    public int getTextRes() {
        return text_res;
    }

    public int getFunction() {
        return function;
    }

}
