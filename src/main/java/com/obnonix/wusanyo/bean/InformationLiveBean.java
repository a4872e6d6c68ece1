package com.obnonix.wusanyo.bean;

import java.util.List;

/**
 * The "data" of a live feed response (request 10003): id is the cursor for the next page, and
 * list holds the page's entries.
 */
public class InformationLiveBean {
    private String id;
    private List<LiveDetail> list;

    /**
     * A public no-argument constructor and setters let the JSON parser create the object and then
     * fill it.
     */
    public InformationLiveBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Null when the response had no list. LiveDetailAdapter shows no rows for a null list.
     */
    public List<LiveDetail> getList() {
        return list;
    }

    public void setList(List<LiveDetail> list) {
        this.list = list;
    }

    /**
     * One live entry, shown as a row with its time and content.
     */
    public static class LiveDetail {
        private String time;
        private String content;

        public LiveDetail() {
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
