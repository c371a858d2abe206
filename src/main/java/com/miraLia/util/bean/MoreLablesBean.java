package com.miraLia.util.bean;

/**
 * One chosen filter shown as a label: its text and the index of its category.
 */
public class MoreLablesBean {

    private String content;

    private int type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
