// Stand-in for the data binding adapters' TextViewBindingAdapter: sets bound text, leaving the view
// alone when the text is unchanged (null counts as empty).
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        if (TextUtils.equals(text == null ? "" : text, view.getText())) return;
        view.setText(text);
    }
}
