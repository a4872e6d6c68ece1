package com.obnonix.wusanyo.bean;

/**
 * EventBus event. Subscribers tell events apart by source, e.g. "loginOut" or "RefreshClass".
 */
public class RefreshBean {
    private String source;

    /**
     * Subscribers match on this exact string, so spelling and case matter.
     */
    public RefreshBean(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
