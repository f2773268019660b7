/*
 * Binds SelectDivisionFragment's list container and its two ad slots to views in the inflated
 * layout, and clears them on unbind. The parent binding runs first so the toolbar fields are set.
 * unbind nulls these fields before handing off to the parent.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class SelectDivisionFragment_ViewBinding extends TabFragment_ViewBinding {
    private SelectDivisionFragment target;

    public SelectDivisionFragment_ViewBinding(SelectDivisionFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the ID is missing or the view has another type, so the layout must
        // contain all three views.
        target.selectDivisionLL = Utils.findRequiredViewAsType(source, R.id.selectDivLinearLayout, "field 'selectDivisionLL'", LinearLayout.class);
        target.topAdLayout = Utils.findRequiredViewAsType(source, R.id.selectDivTopAdLayout, "field 'topAdLayout'", ComposeView.class);
        target.bottomAdLayout = Utils.findRequiredViewAsType(source, R.id.selectDivBottomAdLayout, "field 'bottomAdLayout'", ComposeView.class);
    }

    @Override
    public void unbind() {
        SelectDivisionFragment target = this.target;
        // A second unbind is refused because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectDivisionLL = null;
        target.topAdLayout = null;
        target.bottomAdLayout = null;

        super.unbind();
    }
}
