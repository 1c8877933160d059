/*
 * Shows the loans menu screen with two tappable entries, one opening LoanRequestActivity and the
 * other opening MyLoansActivity. onCreate first applies the saved language. It then installs a
 * custom toolbar whose back area calls onBackPressed, looks up the views, and wires clicks and
 * touch feedback to them; the views must be found before any listener is attached. For English the
 * layout runs left to right; for any other language it runs right to left and the back icon is
 * turned 180 degrees.
 */
package weltalin.com.sa.circle.UI.Loan;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.R;

public class LoanActivity extends AppCompatActivity {

    private RelativeLayout containerRL;
    private RelativeLayout backRL;

    private LinearLayoutCompat loanRequestLL;
    private LinearLayoutCompat myloansLL;

    private CardView loanRequestCV;
    private CardView myloansCV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before setContentView so the layout and strings below are resolved in the saved
        // language.
        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));
        setContentView(R.layout.activity_loan);

        ActionBar actionBar = getSupportActionBar();
        // Inflated without a parent because the action bar attaches it as its custom view below;
        // its back and title views are read from it before that.
        View view = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT);

        backRL = view.findViewById(R.id.RL_back);

        AppCompatTextView titleTV = view.findViewById(R.id.TV_title);
        titleTV.setText(getResources().getString(R.string.loans));

        if (actionBar != null) {
            actionBar.setCustomView(view, params);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // setReferences must run first, because the listener and layout-direction code below
        // dereference the fields it fills.
        setReferences();

        setClickListeners();

        setActionBarBack();

        if (LocalHelper.getLanguage(this).equals("en")) {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            // Any language other than "en" is treated as right-to-left, so the back icon is
            // flipped to point the other way.
            backRL.setRotation(180);

            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    private void setReferences() {
        containerRL = findViewById(R.id.RL_container);

        loanRequestLL = findViewById(R.id.LL_loansRequest);
        myloansLL = findViewById(R.id.LL_myLoans);

        loanRequestCV = findViewById(R.id.CV_loansRequest);
        myloansCV = findViewById(R.id.CV_myLoans);
    }

    private void setActionBarBack() {
        backRL.setOnClickListener(v -> onBackPressed());
    }

    private void setClickListeners() {
        loanRequestLL.setOnClickListener(v -> startActivity(new Intent(this, LoanRequestActivity.class)));

        myloansLL.setOnClickListener(v -> startActivity(new Intent(this, MyLoansActivity.class)));


        // Touch feedback: pressing the row gives its card the highlight drawable, and lifting or
        // cancelling restores white. Returning false leaves the event unconsumed, so the click
        // listener above still fires and opens the screen.
        loanRequestLL.setOnTouchListener((v, event) -> {

            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:

                    loanRequestCV.setBackground(getDrawable(R.drawable.icon_background));
                    break;

                case MotionEvent.ACTION_MOVE:
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    loanRequestCV.setBackgroundColor(getResources().getColor(R.color.white));
                    break;
            }
            return false;
        });

        // Same pressed-state feedback for the my-loans card, with up and cancel handled in
        // separate cases that do the same thing.
        myloansLL.setOnTouchListener((v, event) -> {

            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:

                    myloansCV.setBackground(getDrawable(R.drawable.icon_background));
                    break;

                case MotionEvent.ACTION_MOVE:
                    break;

                case MotionEvent.ACTION_UP:
                    myloansCV.setBackgroundColor(getResources().getColor(R.color.white));
                    break;

                case MotionEvent.ACTION_CANCEL:
                    myloansCV.setBackgroundColor(getResources().getColor(R.color.white));
                    break;

            }
            return false;
        });
    }
}
