package com.obnonix.wusanyo.bean;

/**
 * One news item of a list response (request 10001). fastjson fills it through the setters, so
 * the JSON keys are the property names: id, name, title, content, photo, art and time.
 */
public class NewsBean {
    private String id;
    private String name;
    private String title;
    private String content;
    //图片地址
    private String photo;
    //文章链接
    private String art;
    /**
     * Kept as the string the server sent. It is not parsed here.
     */
    private String time;

    /**
     * fastjson needs this constructor to create the object before calling the setters.
     */
    public NewsBean() {
    }

    /**
     * The getter and setter names decide the JSON key, so renaming one breaks the mapping for that
     * field.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getArt() {
        return art;
    }

    public void setArt(String art) {
        this.art = art;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
