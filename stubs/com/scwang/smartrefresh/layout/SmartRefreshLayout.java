// Stand-in for SmartRefreshLayout 1.0's com.scwang.smartrefresh.layout.SmartRefreshLayout: a layout
// around one scrolling child that turns a pull down at the top into a refresh and a pull up at the
// bottom into a load-more. No header or footer is drawn.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;

    private final int touchSlop;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    /** The pull the current gesture has started, NONE while it is still the child's. */
    private int pull = NONE;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    public SmartRefreshLayout finishRefresh(int delayed) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishRefresh();
            }
        }, delayed);
        return this;
    }

    public SmartRefreshLayout finishLoadmore() {
        loading = false;
        return this;
    }

    public SmartRefreshLayout finishLoadmore(int delayed) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishLoadmore();
            }
        }, delayed);
        return this;
    }

    /**
     * Watches every gesture before the child sees it. Once a drag becomes a pull, the child gets a
     * cancel and the rest of the gesture stays here; the pull starts its work on release.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = NONE;
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pull == NONE) {
                    pull = pullFor(ev.getY() - downY);
                    if (pull != NONE) {
                        cancelChild(ev);
                    }
                }
                if (pull != NONE) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                int started = pull;
                int released = pullFor(ev.getY() - downY);
                pull = NONE;
                if (started == NONE && released == NONE) {
                    break;
                }
                if (started == NONE) {
                    cancelChild(ev);
                }
                if (released != NONE && (started == NONE || started == released)) {
                    start(released);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                pull = NONE;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** The pull a drag of dy pixels from the down point makes, NONE when it may not start one. */
    private int pullFor(float dy) {
        if (refreshing || loading || Math.abs(dy) <= touchSlop) {
            return NONE;
        }
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (dy > 0 && enableRefresh && refreshListener != null
                && (child == null || !child.canScrollVertically(-1))) {
            return PULL_DOWN;
        }
        if (dy < 0 && enableLoadmore && loadmoreListener != null
                && (child == null || !child.canScrollVertically(1))) {
            return PULL_UP;
        }
        return NONE;
    }

    private void start(int which) {
        if (which == PULL_DOWN) {
            refreshing = true;
            refreshListener.onRefresh(this);
        } else {
            loading = true;
            loadmoreListener.onLoadmore(this);
        }
    }

    private void cancelChild(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }
}
