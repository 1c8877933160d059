// Stand-in for SwipeRevealLayout's ViewBinderHelper: remembers, by row id, whether each row is open
// and whether its swipe is locked, and applies that to whichever layout is bound to the id, so
// recycled rows keep their own state.
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ViewBinderHelper {
    private final Map<String, Boolean> mOpen = new HashMap<>();
    private final Map<String, SwipeRevealLayout> mLayouts = new HashMap<>();
    private final Set<String> mLocked = new HashSet<>();

    public void bind(SwipeRevealLayout layout, String id) {
        mLayouts.values().remove(layout);
        mLayouts.put(id, layout);
        layout.setStateListener(open -> mOpen.put(id, open));
        layout.setLockDrag(mLocked.contains(id));
        if (Boolean.TRUE.equals(mOpen.get(id))) layout.open(false);
        else layout.close(false);
    }

    public void openLayout(String id) {
        mOpen.put(id, true);
        SwipeRevealLayout layout = mLayouts.get(id);
        if (layout != null) layout.open(true);
    }

    public void closeLayout(String id) {
        mOpen.put(id, false);
        SwipeRevealLayout layout = mLayouts.get(id);
        if (layout != null) layout.close(true);
    }

    public void lockSwipe(String... ids) {
        for (String id : ids) {
            mLocked.add(id);
            SwipeRevealLayout layout = mLayouts.get(id);
            if (layout != null) layout.setLockDrag(true);
        }
    }
}
