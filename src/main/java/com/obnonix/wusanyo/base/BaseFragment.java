package com.obnonix.wusanyo.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.View.LoadingDialog;

import java.io.File;

/**
 * Base of the app's fragments. Subclasses build their view in createView and load their data in
 * initData.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Only clearCache creates it, so hideLoading has nothing to dismiss before then.
     */
    private LoadingDialog loadingDialog;

    /**
     * createView runs first, so initData can use the bound views and anything createView set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(inflater, container, savedInstanceState);
        initData();
        return view;
    }

    protected abstract void initData();

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 清除缓存。Shows the loading dialog and deletes everything inside the app's cache folders;
     * the folders themselves stay. The caller hides the dialog with hideLoading.
     */
    public void clearCache(Context context) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context, R.style.loading_dialog);
        }
        loadingDialog.show();
        deleteContents(context.getCacheDir());
        // getExternalCacheDir is null when external storage is not available.
        if (context.getExternalCacheDir() != null) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private void deleteContents(File dir) {
        // listFiles gives null for a missing, unreadable or non-directory path, which also ends
        // the recursion.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children go first, because File.delete removes a directory only when it is
                // empty.
                deleteContents(file);
            }
            // The result of delete is not checked. A file that stays is left in place and the loop
            // goes on.
            file.delete();
        }
    }
}
