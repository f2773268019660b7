/*
 * Binds TabFragment's optional toolbar title and logo views, and clears them on unbind.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class TabFragment_ViewBinding extends TmmBaseFragment_ViewBinding {
    private TabFragment target;

    public TabFragment_ViewBinding(TabFragment target, View source) {
        super(target, source);

        this.target = target;

        // Both lookups tolerate absence and leave the field null, so tab layouts without the main
        // toolbar still bind.
        target.toolbarTitle = Utils.findOptionalViewAsType(source, R.id.home_toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarLogo = source.findViewById(R.id.home_toolbar_logo);
    }

    @Override
    public void unbind() {
        TabFragment target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbarLogo = null;

        super.unbind();
    }
}
