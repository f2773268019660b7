package com.calbetor.tourneymachine_android.ui.view;

import java.util.List;

public interface LiveUpdatesView extends BaseView{

    void fillEventList(List events);
    /**
     * The event is untyped; isBaseball is the only hint the view gets about its kind.
     */
    void reflectNewEventOnList(Object event, boolean isBaseball);
    void showError(String errorMessage);

}
