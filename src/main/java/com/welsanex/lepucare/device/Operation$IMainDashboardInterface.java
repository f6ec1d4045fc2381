package com.welsanex.lepucare.device;

import androidx.fragment.app.Fragment;

public interface Operation$IMainDashboardInterface {

    /**
     * Returns a new fragment instance on each call.
     */
    Fragment newDashboardFragment();
}
