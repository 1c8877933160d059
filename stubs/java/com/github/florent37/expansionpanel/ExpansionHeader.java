// Stand-in for expansionpanel's ExpansionHeader: tapping it expands or collapses the ExpansionLayout
// named by app:expansion_layout (looked up among the header's ancestors' descendants), and then
// tells the listeners added to the header.
package com.github.florent37.expansionpanel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import weltalin.com.sa.circle.R;

public class ExpansionHeader extends FrameLayout {
    private final int mLayoutId;
    private final List<ExpansionLayout.Listener> mListeners = new ArrayList<>();

    public ExpansionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpansionHeader);
        // Only the target layout's id is read. Unlike the library's header, which can also rotate
        // an indicator view as the panel opens and closes, nothing turns here.
        mLayoutId = a.getResourceId(R.styleable.ExpansionHeader_expansion_layout, View.NO_ID);
        a.recycle();
        setOnClickListener(v -> toggle());
    }

    public void addListener(ExpansionLayout.Listener listener) {
        mListeners.add(listener);
    }

    private void toggle() {
        ExpansionLayout layout = null;
        for (ViewParent p = getParent(); layout == null && p instanceof View; p = p.getParent()) {
            View found = ((View) p).findViewById(mLayoutId);
            if (found instanceof ExpansionLayout) layout = (ExpansionLayout) found;
        }
        if (layout == null) return;
        layout.toggle();
        for (ExpansionLayout.Listener l : new ArrayList<>(mListeners)) l.onExpansionChanged(layout, layout.isExpanded());
    }
}
