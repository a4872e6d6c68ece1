package com.obnonix.wusanyo.bean;

/**
 * One video of the video list response (request 10004). The JSON keys are title, img_url and
 * video_url.
 */
public class VideoNewBean {
    private String title;
    //封面图片
    private String img_url;
    //视频地址
    private String video_url;

    public VideoNewBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The getter and setter keep the underscore so the property names stay img_url and video_url,
     * as in the JSON.
     */
    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
