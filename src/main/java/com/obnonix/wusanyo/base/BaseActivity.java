package com.obnonix.wusanyo.base;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.View.LoadingDialog;
import com.obnonix.wusanyo.utils.ToastUtils;

/**
 * Shared helpers for the app's activities: the loading dialog, toasts and the soft keyboard.
 */
public class BaseActivity extends FragmentActivity {
    private LoadingDialog loadingDialog;

    /**
     * The dialog is created on the first call and reused, so repeated calls show one dialog.
     */
    public void showLoading(Context context) {
        if (loadingDialog == null) {
            // The context from the first call is kept. Later calls with another context still show
            // this dialog.
            loadingDialog = new LoadingDialog(context, R.style.loading_dialog);
        }
        loadingDialog.show();
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        // Uses this activity as the context, so it does not depend on AppConfig.application being
        // set.
        ToastUtils.show(this, msg);
    }

    /**
     * 隐藏软键盘。Only the view that has focus can hold the keyboard, so with no focused view
     * nothing happens.
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Flag 0 hides the keyboard whether it was shown explicitly or implicitly.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
