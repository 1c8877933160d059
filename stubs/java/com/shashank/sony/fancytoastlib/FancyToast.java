// Stand-in for FancyToast: makeText returns a Toast that shows the text on a background coloured by
// the message type (success green, warning orange, error red, confusing purple).
package com.shashank.sony.fancytoastlib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import android.widget.Toast;

public class FancyToast {
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int SUCCESS = 1;
    public static final int WARNING = 2;
    public static final int ERROR = 3;
    public static final int CONFUSING = 4;

    /** androidIcon: whether to show the app icon; the app always passes false, so none is drawn. */
    public static Toast makeText(Context context, CharSequence message, int duration, int type, boolean androidIcon) {
        Toast toast = Toast.makeText(context, message, duration);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(8 * density);
        background.setColor(type == SUCCESS ? Color.rgb(56, 142, 60) : type == WARNING ? Color.rgb(230, 120, 0)
                : type == ERROR ? Color.rgb(211, 47, 47) : type == CONFUSING ? Color.rgb(106, 27, 154) : Color.DKGRAY);
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        int pad = (int) (12 * density);
        text.setPadding(pad, pad / 2, pad, pad / 2);
        text.setBackground(background);
        toast.setView(text);
        return toast;
    }
}
