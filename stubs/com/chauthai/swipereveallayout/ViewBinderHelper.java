// Stand-in for SwipeRevealLayout 1.4 ViewBinderHelper: keeps open/closed state per item id across view recycling.
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.Map;

public class ViewBinderHelper {
    private final Map<String, Boolean> states = new HashMap<>();
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private boolean openOnlyOne;

    public void setOpenOnlyOne(boolean openOnlyOne) { this.openOnlyOne = openOnlyOne; }

    public void bind(final SwipeRevealLayout swipeLayout, final String id) {
        layouts.values().remove(swipeLayout);
        layouts.put(id, swipeLayout);
        swipeLayout.binder = null;
        if (Boolean.TRUE.equals(states.get(id))) swipeLayout.open(false); else swipeLayout.close(false);
        swipeLayout.binder = this;
        swipeLayout.binderId = id;
    }

    void onStateChanged(String id, boolean open) {
        states.put(id, open);
        if (open && openOnlyOne) {
            for (Map.Entry<String, SwipeRevealLayout> e : layouts.entrySet()) {
                if (!e.getKey().equals(id)) { states.put(e.getKey(), false); e.getValue().close(true); }
            }
        }
    }

    public void openLayout(String id) { onStateChanged(id, true); SwipeRevealLayout l = layouts.get(id); if (l != null) l.open(true); }

    public void closeLayout(String id) { onStateChanged(id, false); SwipeRevealLayout l = layouts.get(id); if (l != null) l.close(true); }
}
