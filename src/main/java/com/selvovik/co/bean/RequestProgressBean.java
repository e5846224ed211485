/*
 * Pairs a content string with an int process value; both are mutable, and process has no range
 * check, so any int, negatives included, is accepted.
 */
package com.selvovik.co.bean;

public class RequestProgressBean {
    private String content;
    private int process;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }

}
