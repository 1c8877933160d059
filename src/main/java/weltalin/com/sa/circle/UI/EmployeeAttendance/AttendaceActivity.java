/*
 * Shows an attendance menu screen with a custom action bar, an entry to the user's own attendance
 * and, for managers only, an entry to manage attendance. onCreate applies the stored language,
 * inflates the layout and the toolbar, looks up views, wires the listeners, sets layout direction
 * from the language and finally shows or hides the manager section from the saved session data.
 * Each menu row opens its own activity through an Intent. While a row is pressed, a touch listener
 * swaps its card's background for a highlight drawable.
 */
package weltalin.com.sa.circle.UI.EmployeeAttendance;

import android.annotation.SuppressLint;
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
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.R;

public class AttendaceActivity extends AppCompatActivity {

    private RelativeLayout backRL, containerRL;
    private LinearLayoutCompat managerLayout, myAttendanceLL, managerAttendanceLL;
    private CardView myAttendanceCV, managerAttendanceCV;
    private SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the stored language is applied before any layout or
        // string is loaded for this screen.
        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));
        setContentView(R.layout.activity_attendace);

        ActionBar actionBar = getSupportActionBar();
        // No parent exists yet for the toolbar view, hence the lint suppression; its size comes
        // from the layout params given to setCustomView instead.
        @SuppressLint("InflateParams") View actionBarView = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT);
        backRL = actionBarView.findViewById(R.id.RL_back);
        AppCompatTextView header = actionBarView.findViewById(R.id.TV_title);
        header.setText(getResources().getString(R.string.attendance_Record));

        // getSupportActionBar returns null when the theme has no action bar; the custom view is
        // then never shown, but its back button still gets its listener below.
        if (actionBar != null) {
            actionBar.setCustomView(actionBarView, layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // setReferences must run first: the listeners and the direction code below read the fields
        // it fills, and calling them earlier would throw a NullPointerException.
        setReferences();
        setClickListeners();
        setActionBarBack();

        // Only "en" gives left-to-right; every other language code, for example "ar", flips both
        // views to right-to-left and rotates the back button 180 degrees so it points the other
        // way.
        if (LocalHelper.getLanguage(this).equals("en")) {
            actionBarView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }else {
            actionBarView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            backRL.setRotation(180);
        }

        sessionManager = new SessionManager(this);
        // INVISIBLE hides the manager entries but keeps their space in the layout, unlike GONE.
        if (sessionManager.getEmployerData().getManger()) {
            managerLayout.setVisibility(View.VISIBLE);
        }else {
            managerLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void setReferences() {
        containerRL = findViewById(R.id.RL_container);
        managerLayout = findViewById(R.id.LL_manager);
        myAttendanceLL = findViewById(R.id.LL_empAttendance);
        managerAttendanceLL = findViewById(R.id.LL_manageAttendance);
        myAttendanceCV = findViewById(R.id.CV_empAttendance);
        managerAttendanceCV = findViewById(R.id.CV_manageAttendance);
    }

    private void setActionBarBack() {
        backRL.setOnClickListener((v) -> onBackPressed());
    }

    private void setClickListeners() {
        myAttendanceLL.setOnClickListener((v) -> {
            startActivity(new Intent(this, EmployeeAttendanceActivity.class));
        });
        // Returning false leaves the event unconsumed, so the click listener above still fires;
        // DOWN sets the highlight drawable, and UP or CANCEL restores plain white.
        myAttendanceLL.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    myAttendanceCV.setBackground(getDrawable(R.drawable.icon_background));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    myAttendanceCV.setBackgroundColor(getResources().getColor(R.color.white));
                    break;
            }
            return false;
        });

        managerAttendanceLL.setOnClickListener((v) -> {
            startActivity(new Intent(this, ManagerAttendanceActivity.class));
        });
        // Same press highlight as the own-attendance row, applied to the manager card.
        managerAttendanceLL.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    managerAttendanceCV.setBackground(getDrawable(R.drawable.icon_background));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    managerAttendanceCV.setBackgroundColor(getResources().getColor(R.color.white));
                    break;
            }
            return false;
        });
    }
}
