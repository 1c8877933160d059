// Stand-in for the data binding runtime's ViewDataBinding: finds the bound views of an inflated
// layout by their tags and ids, runs the generated executeBindings on the main thread when flags are
// dirty (after the lifecycle owner has started), and rebinds when an observed LiveData changes.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public abstract class ViewDataBinding extends BaseObservable {
    private final View mRoot;
    private final LiveData<?>[] mLiveData;
    private final Observer<Object>[] mObservers;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRebind = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        executePendingBindings();
    };
    private final LifecycleEventObserver mOnStart = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) executePendingBindings();
    };
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;
    private boolean mExecuting;
    private boolean mRegistering;

    @SuppressWarnings("unchecked")
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLiveData = new LiveData<?>[localFieldCount];
        mObservers = new Observer[localFieldCount];
        for (int i = 0; i < localFieldCount; i++) {
            final int id = i;
            mObservers[i] = value -> {
                if (!mRegistering && onFieldChange(id, mLiveData[id], 0)) requestRebind();
            };
        }
    }

    /** Sets all dirty flags and schedules a full pass. */
    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    /** A binding with observed fields overrides this; one with none has nothing to handle. */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected abstract void executeBindings();

    public View getRoot() {
        return mRoot;
    }

    /** Runs the pending bindings now, on the calling (main) thread. */
    public void executePendingBindings() {
        if (mExecuting) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) return;
        mExecuting = true;
        try {
            executeBindings();
        } finally {
            mExecuting = false;
        }
    }

    /** Schedules executePendingBindings on the main thread; waits for ON_START if the owner has not started. */
    protected void requestRebind() {
        LifecycleOwner owner = mLifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) return;
            mPendingRebind = true;
        }
        mHandler.post(mRebind);
    }

    /** LiveData registered by updateLiveDataRegistration is observed for this owner's lifecycle. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (mLifecycleOwner == owner) return;
        if (mLifecycleOwner != null) mLifecycleOwner.getLifecycle().removeObserver(mOnStart);
        mLifecycleOwner = owner;
        if (owner != null) owner.getLifecycle().addObserver(mOnStart);
        for (int i = 0; i < mLiveData.length; i++) {
            if (mLiveData[i] != null) {
                mLiveData[i].removeObserver(mObservers[i]);
                observe(i, false);
            }
        }
    }

    /** Makes local field localFieldId follow data; returns true when the registration changed. */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> data) {
        LiveData<?> old = mLiveData[localFieldId];
        if (old == data) return false;
        if (old != null) old.removeObserver(mObservers[localFieldId]);
        mLiveData[localFieldId] = data;
        if (data != null) observe(localFieldId, true);
        return true;
    }

    @SuppressWarnings("unchecked")
    private void observe(int localFieldId, boolean registering) {
        if (mLifecycleOwner == null) return;
        // The pass that registers reads the current value itself, so that first delivery is skipped.
        mRegistering = registering;
        try {
            ((LiveData<Object>) mLiveData[localFieldId]).observe(mLifecycleOwner, mObservers[localFieldId]);
        } finally {
            mRegistering = false;
        }
    }

    protected void setRootTag(View root) {
        root.setTag(weltalin.com.sa.circle.R.id.dataBinding, this);
    }

    static ViewDataBinding getBinding(View root) {
        Object tag = root.getTag(weltalin.com.sa.circle.R.id.dataBinding);
        return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    /**
     * Fills a slot per bound view: the root by its "layout/..._N" tag, other views by their
     * "binding_N" tag or, failing that, by their id in viewsWithIds.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        int index = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String s = (String) tag;
            if (isRoot && s.startsWith("layout")) {
                index = parseIndex(s, s.lastIndexOf('_') + 1);
            } else if (s.startsWith("binding_")) {
                index = parseIndex(s, 8);
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) bindings[index] = view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static int parseIndex(String tag, int start) {
        try {
            return Integer.parseInt(tag.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Included layouts of a binding; none of the app's layouts include bound layouts. */
    protected static final class IncludedLayouts {
    }
}
