package com.calbetor.tourneymachine_android.ui.shared.gamelist

import com.calbetor.tourneymachine_android.data.model.FacilityData
import com.calbetor.tourneymachine_android.places.ShowComplexEvent
import org.greenrobot.eventbus.EventBus

/**
 * Provides the action for tapping on the venue: posts a [ShowComplexEvent] for the facility's complex, if any.
 */
internal class FacilityClickAction(private val facility: FacilityData?) : () -> Unit {
    override fun invoke() {
        // A null facility or null complexID posts nothing.
        val id = facility?.complexID ?: return
        EventBus.getDefault().post(ShowComplexEvent(id))
    }
}
