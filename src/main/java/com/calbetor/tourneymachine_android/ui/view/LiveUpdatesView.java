package com.calbetor.tourneymachine_android.ui.view;

import java.util.List;

public interface LiveUpdatesView extends BaseView{

    void fillEventList(List events);
    /**
     * The event is untyped; isOnlyScore tells whether it changes the score.
     */
    void reflectNewEventOnList(Object event, boolean isOnlyScore);
    void showError(String errorMessage);

}
