/*
 * Ties a presenter to its view type: setView attaches the view and onViewDestroy detaches it.
 */
package com.calbetor.tourneymachine_android.ui.presenter;

import com.calbetor.tourneymachine_android.ui.view.BaseView;

public interface Presenter<T extends BaseView> {

    void setView(T view);

    void onViewDestroy();
}
