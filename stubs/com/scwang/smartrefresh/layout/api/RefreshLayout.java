// Stand-in for SmartRefreshLayout 1.0's com.scwang.smartrefresh.layout.api.RefreshLayout:
// the type the refresh and load-more callbacks receive. SmartRefreshLayout implements it.
package com.scwang.smartrefresh.layout.api;

/**
 * The layout handed to OnRefreshListener and OnLoadmoreListener.
 */
public interface RefreshLayout {
}
