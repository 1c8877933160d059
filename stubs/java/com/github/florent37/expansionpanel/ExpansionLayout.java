// Stand-in for expansionpanel's ExpansionLayout: a container whose content is shown when expanded and
// hidden (taking no room) when collapsed (as it starts); its ExpansionHeader toggles it.
package com.github.florent37.expansionpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ExpansionLayout extends FrameLayout {
    private boolean mExpanded;
    private final List<Listener> mListeners = new ArrayList<>();

    public interface Listener {
        void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded);
    }

    public ExpansionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addListener(Listener listener) {
        mListeners.add(listener);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setVisibility(mExpanded ? VISIBLE : GONE);
    }

    boolean isExpanded() {
        return mExpanded;
    }

    void toggle() {
        mExpanded = !mExpanded;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(mExpanded ? VISIBLE : GONE);
        for (Listener l : new ArrayList<>(mListeners)) l.onExpansionChanged(this, mExpanded);
    }
}
