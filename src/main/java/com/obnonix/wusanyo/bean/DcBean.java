package com.obnonix.wusanyo.bean;

/**
 * A list entry: the title shown in the row and the channel code its article is loaded by.
 */
public class DcBean {
    private String title;
    private String channel;

    /**
     * Both values are kept as given, and null is accepted.
     */
    public DcBean(String title, String channel) {
        this.title = title;
        this.channel = channel;
    }

    public String getTitle() {
        return title;
    }

    public String getChannel() {
        return channel;
    }
}
