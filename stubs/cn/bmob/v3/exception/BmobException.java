// Stand-in for Bmob's cn.bmob.v3.exception.BmobException: the failure of a cloud call.
package cn.bmob.v3.exception;

public class BmobException extends Exception {
    public BmobException(String message) {
        super(message);
    }
}
