// Stand-in for Bmob's cn.bmob.v3.listener.CloudCodeListener: receives a cloud function's result.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class CloudCodeListener {
    /**
     * e is null on success, and result is null on failure.
     */
    public abstract void done(Object result, BmobException e);
}
