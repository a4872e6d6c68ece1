/*
 * Keeps one SharedPreferences wrapper for the app, created lazily from AppConfig.application on
 * the first getInstance, so that field must be set before any call. Values are strings stored
 * under the names that Key defines. put and remove write through one shared Editor and commit at
 * once.
 */
package com.obnonix.wusanyo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.obnonix.wusanyo.base.AppConfig;

/**
 * 轻量级数据存储（SharedPreferences）
 *
 */
public class PrefsStore {
    private static PrefsStore instance = null;

    public static PrefsStore getInstance() {
        if (instance == null) {
            instance = new PrefsStore(AppConfig.application);
        }
        return instance;
    }

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private PrefsStore(Context context) {
        // 构造函数传入的context,最好填写getApplicationContext()
        prefs = context.getSharedPreferences("hrx_lott", Context.MODE_PRIVATE);
        // One Editor is kept for the life of the instance and reused by every write.
        editor = prefs.edit();
    }

    /**
     * Each constant's text is the name actually stored in the preferences file. Changing a text
     * leaves the values saved under the old name unreadable.
     */
    public enum Key {
        LOGINSTATE("loginState"), // 判断登录状态
        USERNAME("userName"),// 用户姓名
        USERTEL("userTel"),// 用户手机号
        USERTOKEN("userToken"),//用户token
        USERID("userId"),//用户id
        SCNUM("scNum"),//收藏数量
        FBNUM("fbNum"),//发布数量
        GZLIST("gz_list"),//关注列表
        USERSEX("sex"),//用户性别
        LOGINTIME("logo_time"),
        GUIDESTATE("guide_activity"),//引导页状态
        ALTERNATEURL("alternate_url"),//备用链接
        ;

        String text;

        Key(String _text) {
            this.text = _text;
        }

        public String getText() {
            return this.text;
        }


    }

    /**
     * 删除操作
     *
     * @param key 要操作的key
     */
    public void remove(Key key) {
        this.editor.remove(key.getText());
        // commit writes synchronously and returns only after the change is saved.
        this.editor.commit();
    }

    /**
     * 存储操作
     *
     * @param key   要操作的key
     * @param value 要操作的值
     */
    public void put(Key key, String value) {
        editor.putString(key.getText(), value);
        editor.commit();
    }

    /**
     * 获取操作
     *
     * @param key   要操作的key
     * @param value 为空时的默认值
     * @return 得到可以返回的值
     */
    public String get(Key key, String value) {
        // Returns the second argument when the key was never stored or has been removed.
        return this.prefs.getString(key.getText(), value);
    }
}
