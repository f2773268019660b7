/*
 * Base for presenters that holds an Android Context for string lookups. setContext must run before
 * getString, and isViewAttached only tests for null.
 */
package com.calbetor.tourneymachine_android.ui.presenter;

import android.content.Context;

import com.calbetor.tourneymachine_android.ui.view.BaseView;

public class BasePresenter {

    protected Context mContext;

    public void setContext(Context context) {
        mContext = context;
    }

    public String getString(int id) {
        return mContext.getString(id);
    }

    public boolean isViewAttached(BaseView view) {
        return view != null;
    }
}
