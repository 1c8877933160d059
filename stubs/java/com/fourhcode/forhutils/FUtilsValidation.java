// Stand-in for forhutils' FUtilsValidation: checks an input field and, when the check fails, sets
// the given error on it; each check returns its result.
package com.fourhcode.forhutils;

import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;

public class FUtilsValidation {
    /** True (and the error set) when the field has no text. */
    public static boolean isEmpty(EditText field, String error) {
        if (TextUtils.isEmpty(field.getText())) {
            field.setError(error);
            return true;
        }
        return false;
    }

    /** True when both fields hold the same text; otherwise the error is set on the second. */
    public static boolean isPasswordEqual(EditText password, EditText repeat, String error) {
        if (password.getText().toString().equals(repeat.getText().toString())) return true;
        repeat.setError(error);
        return false;
    }

    /** True when the field holds an e-mail address; otherwise the error is set on it. */
    public static boolean isValidEmail(EditText field, String error) {
        if (isEmail(field.getText().toString())) return true;
        field.setError(error);
        return false;
    }

    public static boolean isEmail(String text) {
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }
}
