/*
 * Shows a vacation menu screen of six tiles that each open another activity. onCreate calls the
 * locale helper, inflates the layout and puts a custom toolbar in the action bar. It then caches
 * views, attaches listeners, and sets the layout direction from the stored language. It shows or
 * hides the manager tiles using the session's employer data, then plays an entry animation on the
 * container. Every tile pairs a clickable row with a card whose background changes while the row
 * is pressed.
 */
package weltalin.com.sa.circle.UI.VocationsScreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.VacationAgenda.AgendaActivity;
import weltalin.com.sa.circle.UI.VacationAgenda.ManagerVacationAgendaActivity;

public class VoctionsActivity extends AppCompatActivity {

    /**
     * Created in onCreate after the views are looked up, and read once there to decide whether
     * managerLayout is shown.
     */
    private SessionManager sessionManager;
    /**
     * Rows that receive the click and touch listeners; managerLayout is the group whose visibility
     * follows the employer's getManger() flag.
     */
    private LinearLayoutCompat employeeVacationBoard,
                              managerVactionBoard,
                              employeeVactionRequest,
                              managerVacationRequest,
                              employeeAgenda,
                              managerAgenda,
                              managerLayout;

    /**
     * Cards whose backgrounds change during a press, each paired with the row of the same role in
     * the group above.
     */
    private CardView employeeVacationBoardCV,
                     managerVactionBoardCV,
                     employeeVactionRequestCV,
                     managerVacationRequestCV,
                     employeeAgendaCV,
                     managerAgendaCV;

    /**
     * containerRL gets the layout direction and the entry animation; backRL is the toolbar's back
     * control, taken from the custom view rather than the activity layout.
     */
    private RelativeLayout containerRL,
                           backRL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called before setContentView and before the title string is read, so any locale change
        // it makes is in place when those resources load.
        LocalHelper.setLocale(this,LocalHelper.getLanguage(this));

        setContentView(R.layout.activity_voctions);

        ActionBar mActionBar = getSupportActionBar();

        // Inflated with no parent; its size comes from mParams when it is attached through
        // setCustomView below.
        View mCustomView = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams mParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        backRL = mCustomView.findViewById(R.id.RL_back);
        AppCompatTextView titleTXT = mCustomView.findViewById(R.id.TV_title);
        titleTXT.setText(getResources().getString(R.string.vacancies));

        // With no support action bar the custom view is never attached, but backRL still gets its
        // listener and the direction code below still runs on it.
        if (mActionBar != null) {
            mActionBar.setCustomView(mCustomView, mParams);
            mActionBar.setDisplayShowCustomEnabled(true);
            mActionBar.setDisplayShowTitleEnabled(false);
        }

        // Must run before setClickListeners and before containerRL and managerLayout are used
        // below, or those fields are still null.
        setReferences();

        setClickListeners();

        // Needs backRL, which was assigned from the custom view above rather than by
        // setReferences.
        setActionBarBack();

        // Only the exact value "en" gives left-to-right; any other stored language goes to the
        // right-to-left branch.
        if (LocalHelper.getLanguage(this).equals("en")){
            mCustomView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        }else {

            // Turns the back control 180 degrees so that it points the other way in a
            // right-to-left layout.
            backRL.setRotation(180);

            mCustomView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        }
        sessionManager = new SessionManager(this);
        // INVISIBLE hides the manager tiles but keeps their space in the layout, unlike GONE;
        // invisible views also get no touches, so their listeners cannot fire.
        if (sessionManager.getEmployerData().getManger()){
            managerLayout.setVisibility(View.VISIBLE);
        }else {
            managerLayout.setVisibility(View.INVISIBLE);

        }
        // The duration is forced to 500 ms whatever the animation resource declares, then the
        // animation is attached to the container and started.
        Animation a = AnimationUtils.loadAnimation(this, R.anim.layout_anim);
        a.setDuration(500);
        containerRL.setAnimation(a);
        containerRL.animate();
        a.start();
    }

    /**
     * Looks up views in the layout set by setContentView, so it must run after that call; an id
     * not found in that layout leaves its field null.
     */
    private void setReferences() {

        employeeVacationBoard = findViewById(R.id.LL_EmpVacationBoard);
        containerRL = findViewById(R.id.RL_container);
        managerVactionBoard = findViewById(R.id.LL_managerVacationBoard);
        employeeVactionRequest = findViewById(R.id.LL_empVactionRequest);
        managerVacationRequest = findViewById(R.id.LL_managerVactionRequest);
        employeeAgenda = findViewById(R.id.LL_empAgenda);
        managerAgenda = findViewById(R.id.LL_manageAgenda);
        managerLayout = findViewById(R.id.LL_manager);

        employeeVacationBoardCV = findViewById(R.id.CV_EmpVacationBoard);
        managerVactionBoardCV = findViewById(R.id.CV_managerVacationBoard);
        employeeVactionRequestCV = findViewById(R.id.CV_empVactionRequest);
        managerVacationRequestCV = findViewById(R.id.CV_managerVactionRequest);
        employeeAgendaCV = findViewById(R.id.CV_empAgenda);
        managerAgendaCV = findViewById(R.id.CV_manageAgenda);


    }

    /**
     * The toolbar back control does the same as the system back button.
     */
    private void setActionBarBack() {
        backRL.setOnClickListener(v-> onBackPressed());

    }

    /**
     * Each of the six rows gets the same pair: a click listener that opens its activity and swaps
     * in the pull_in_left and push_out_right transition, and a touch listener that shows the
     * icon_background drawable on the card while pressed and restores white on release or cancel.
     */
    private void setClickListeners() {

        employeeVacationBoard.setOnClickListener(v-> {
            startActivity(new Intent(this, VocationBoardActivity.class));
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        });

        employeeVacationBoard.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // ACTION_DOWN starts the pressed look; a drag off the row ends in
                    // ACTION_CANCEL or ACTION_UP, and both restore white, so the card does not
                    // stay highlighted.
                    employeeVacationBoardCV.setBackground(getDrawable(R.drawable.icon_background));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    employeeVacationBoardCV.setBackgroundColor(getResources().getColor(R.color.white));
                    break;
            }

            // Returning false leaves the event unconsumed, so the row's own click handling still
            // runs; returning true would stop the click listener above from firing.
            return false;
        });

        // The request tile follows the same pattern and opens VocationRequestActivity.
        employeeVactionRequest.setOnClickListener(v-> {
            startActivity(new Intent(this, VocationRequestActivity.class));
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        });

        employeeVactionRequest.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    employeeVactionRequestCV.setBackground(getDrawable(R.drawable.icon_background));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    employeeVactionRequestCV.setBackgroundColor(getResources().getColor(R.color.white));
                    break;
            }

            return false;
        });

        employeeAgenda.setOnClickListener(v-> {
            startActivity(new Intent(this, AgendaActivity.class));
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        });

        employeeAgenda.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    employeeAgendaCV.setBackground(getDrawable(R.drawable.icon_background));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    employeeAgendaCV.setBackgroundColor(getResources().getColor(R.color.white));
                    break;
            }

            return false;
        });

        // The listeners on the manager tiles are attached for every user; only managerLayout's
        // visibility keeps other users from using them.
        managerVactionBoard.setOnClickListener(v-> {
            startActivity(new Intent(this, ManagerVacationBoardActivity.class));
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        });

        managerVactionBoard.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    managerVactionBoardCV.setBackground(getDrawable(R.drawable.icon_background));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    managerVactionBoardCV.setBackgroundColor(getResources().getColor(R.color.white));
                    break;
            }

            return false;
        });

        managerVacationRequest.setOnClickListener(v-> {
            startActivity(new Intent(this, ManagerVacationRequestActivity.class));
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        });

        managerVacationRequest.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    managerVacationRequestCV.setBackground(getDrawable(R.drawable.icon_background));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    managerVacationRequestCV.setBackgroundColor(getResources().getColor(R.color.white));
                    break;
            }

            return false;
        });

        managerAgenda.setOnClickListener(v-> {
            startActivity(new Intent(this, ManagerVacationAgendaActivity.class));
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        });

        managerAgenda.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    managerAgendaCV.setBackground(getDrawable(R.drawable.icon_background));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    managerAgendaCV.setBackgroundColor(getResources().getColor(R.color.white));
                    break;
            }

            return false;
        });

    }
}
