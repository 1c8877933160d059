/*
 * The colours, icons and callback are supplied through setters after construction, and all of them
 * must be set before the first swipe, because onSwiped and onChildDraw use them directly. Dragging
 * is turned off, so only swipes in the directions passed to the constructor reach onSwiped. During
 * a swipe, onChildDraw paints the strip the row has uncovered, and the base class then slides the
 * row over it.
 */
package weltalin.com.sa.circle.UI.Notifications;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemTouchHelper callback that lets rows be swiped away in the given directions, reports each
 * swipe to a SwipetoDismissCallBack, and while swiping paints the uncovered part of the row with
 * the side's background colour and icon (colour and drawable resource ids).
 */
public class SwipeToDismiss extends ItemTouchHelper.SimpleCallback {

    private Context context;
    /**
     * These hold resource ids, not colour values or drawables. They are resolved through
     * ContextCompat each time a frame is drawn, so an id left at its default 0 fails to resolve.
     */
    private int leftBackgroundColor, rightBackgroundColor, leftImg, rightImg;
    private SwipetoDismissCallBack swipetoDismissCallBack;

    public interface SwipetoDismissCallBack {
        void onSwipedLeft(RecyclerView.ViewHolder viewHolder);

        void onSwipedRight(RecyclerView.ViewHolder viewHolder);
    }

    public SwipeToDismiss(Context context, int swipeDirs) {
        // The drag flags are 0, so rows can be swiped in swipeDirs but never dragged.
        super(0, swipeDirs);
        this.context = context;
    }

    public void setLeftBackgroundColor(int leftBackgroundColor) {
        this.leftBackgroundColor = leftBackgroundColor;
    }

    public void setRightBackgroundColor(int rightBackgroundColor) {
        this.rightBackgroundColor = rightBackgroundColor;
    }

    public void setLeftImg(int leftImg) {
        this.leftImg = leftImg;
    }

    public void setRightImg(int rightImg) {
        this.rightImg = rightImg;
    }

    public void setSwipetoDismissCallBack(SwipetoDismissCallBack swipetoDismissCallBack) {
        this.swipetoDismissCallBack = swipetoDismissCallBack;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // Never called for a drag because no drag direction is enabled; returning false would
        // refuse any move anyway.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // Every direction other than LEFT is reported as a right swipe.
        if (direction == ItemTouchHelper.LEFT) swipetoDismissCallBack.onSwipedLeft(viewHolder);
        else swipetoDismissCallBack.onSwipedRight(viewHolder);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                            @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        View item = viewHolder.itemView;
        // A dX of 0 means the row is at rest, so nothing is painted beneath it.
        if (dX != 0) {
            boolean left = dX < 0;
            int color = left ? leftBackgroundColor : rightBackgroundColor;
            int img = left ? leftImg : rightImg;
            // The strip runs from the row's moved edge to its original edge. For a row spanning 0
            // to 1000 with dX -300, the strip is 700 to 1000; with dX +300 it is 0 to 300.
            int start = left ? item.getRight() + (int) dX : item.getLeft();
            int end = left ? item.getRight() : item.getLeft() + (int) dX;
            ColorDrawable background = new ColorDrawable(ContextCompat.getColor(context, color));
            background.setBounds(start, item.getTop(), end, item.getBottom());
            background.draw(c);
            Drawable icon = ContextCompat.getDrawable(context, img);
            // The icon is square, sized by its intrinsic height, or half the row height when the
            // drawable has none, and capped at the row height. A 48 px icon in a 120 px row keeps
            // 48, which leaves a margin of 36.
            int size = Math.min(icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : item.getHeight() / 2,
                    item.getHeight());
            int margin = (item.getHeight() - size) / 2;
            int top = item.getTop() + margin;
            // The icon sits one margin in from the edge being uncovered. Swiping left in a row
            // ending at 1000 with size 48 and margin 36 gives iconLeft 916.
            int iconLeft = left ? item.getRight() - margin - size : item.getLeft() + margin;
            icon.setBounds(iconLeft, top, iconLeft + size, top + size);
            c.save();
            // The clip limits the icon to the uncovered strip, so it is revealed gradually as the
            // row slides. restore removes the clip before the base class draws.
            c.clipRect(start, item.getTop(), end, item.getBottom());
            icon.draw(c);
            c.restore();
        }
        // The base class applies dX and dY to the row's translation, which is what actually moves
        // the row over the painted strip.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
