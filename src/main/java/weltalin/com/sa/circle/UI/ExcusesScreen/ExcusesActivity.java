/*
 * Hub screen that opens one of six follow-on screens: the employee excuse board, excuse request
 * and agenda, plus the manager versions of the same three. onCreate applies the saved locale
 * before inflating the layout, binds the views, mirrors the custom action bar for any language but
 * English, wires the listeners, and shows the manager row only when the stored employer data marks
 * the user as a manager. Each tappable row pairs a click listener that starts its screen with a
 * touch listener that tints its card while pressed.
 */
package weltalin.com.sa.circle.UI.ExcusesScreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.R;

public class ExcusesActivity extends AppCompatActivity {
    private CardView employeeExcuseBoardCV;
    private LinearLayoutCompat employeeExcuseBoard;

    private CardView employeeExcuseRequestCV;
    private LinearLayoutCompat employeeExcuseRequest;

    private CardView employeeAgendaCV;
    private LinearLayoutCompat employeeAgenda;

    private LinearLayoutCompat managerLayout;

    private CardView managerExcuseBoardCV;
    private LinearLayoutCompat managerExcuseBoard;

    private CardView managerExcuseRequestCV;
    private LinearLayoutCompat managerExcuseRequest;

    private CardView managerAgendaCV;
    private LinearLayoutCompat managerAgenda;

    private SessionManager sessionManager;
    private CardView managerLayoutCV;
    private RelativeLayout backRL;
    private RelativeLayout containerRL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs before setContentView so that the locale it applies is in place when the
        // layout and its strings are inflated.
        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));
        setContentView(R.layout.activity_aouthorized_leaves);
        final ActionBar actionBar = getSupportActionBar();
        // The custom toolbar is inflated with no parent; the wrap-content params below size it
        // when it is attached to the action bar.
        View viewActionBar = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        backRL = viewActionBar.findViewById(R.id.RL_back);
        // setReferences must run here, before the direction branch, because containerRL is null
        // until it is looked up.
        setReferences();
        // Only "en" gets left-to-right; every other saved language, such as "ar", takes the
        // right-to-left branch.
        if(LocalHelper.getLanguage(this).equals("en")) {
            viewActionBar.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        } else {
            viewActionBar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            // Turning the back area 180 degrees mirrors it to match the right-to-left layout.
            backRL.setRotation(180);

        }

        AppCompatTextView titleTV = viewActionBar.findViewById(R.id.TV_title);
        titleTV.setText(getResources().getString(R.string.authorized_leave));
        // Direction and title are set on the toolbar view even when there is no action bar; the
        // view is only attached if one exists.
        if (actionBar!=null){
            actionBar.setCustomView(viewActionBar, params);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // sessionManager is created before the manager check below, which reads the stored
        // employer data through it.
        sessionManager=new SessionManager(this);
        setClickListeners();
        setActionBarBack();
        // INVISIBLE hides the manager row but keeps its space in the layout, unlike GONE.
        if (sessionManager.getEmployerData().getManger()) {
            managerLayout.setVisibility(View.VISIBLE);
        } else
            managerLayout.setVisibility(View.INVISIBLE);

        // The left_to_right layout animation is set on the container so that its children animate
        // in when the container next lays them out.
        LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(getApplicationContext(), R.anim.left_to_right);
        containerRL.setLayoutAnimation(controller);
    }

    /**
     * Binds the container, the six tappable rows and their six cards; it must run after
     * setContentView, or each lookup returns null.
     */
    private void setReferences(){
        containerRL = findViewById(R.id.RL_container);
        employeeExcuseBoard = findViewById(R.id.LL_empExcuseBoard);
        managerExcuseBoard = findViewById(R.id.LL_managerExcuseBoard);
        employeeExcuseRequest = findViewById(R.id.LL_empExcuseRequest);
        managerExcuseRequest = findViewById(R.id.LL_managerExcuseRequest);
        employeeAgenda = findViewById(R.id.LL_empAgenda);
        managerAgenda = findViewById(R.id.LL_managerExcuseAgenda);
        managerLayout = findViewById(R.id.LL_manager);
        employeeExcuseBoardCV = findViewById(R.id.CV_empExcuseBoard);
        managerExcuseBoardCV = findViewById(R.id.CV_managerExcuseBoard);
        employeeExcuseRequestCV = findViewById(R.id.CV_empExcuseRequest);
        managerExcuseRequestCV = findViewById(R.id.CV_managerExcuseRequest);
        employeeAgendaCV = findViewById(R.id.CV_empAgenda);
        managerAgendaCV = findViewById(R.id.CV_managerExcuseAgenda);
    }

    /**
     * Each of the six rows gets the same pair: a click listener that opens its screen with the
     * pull_in_left/push_out_right transition, and a touch listener that highlights its card.
     */
    private void setClickListeners(){
        employeeAgenda.setOnClickListener((View v) -> {
            startActivity(new Intent(
                    ExcusesActivity.this,
                    ExcuseAgendaActivity.class));
            // overridePendingTransition is called right after startActivity so the custom
            // animation replaces the default one for this switch.
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        });

        // Returning false leaves the event unconsumed, so the row's normal touch handling still
        // runs and the click listener fires on release.
        employeeAgenda.setOnTouchListener((View v, MotionEvent event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Release or cancel restores the plain white card; moves in between leave the
                    // highlight in place until one of those arrives.
                    employeeAgendaCV.setBackgroundColor(getResources().getColor(R.color.white));
                    break;
                case MotionEvent.ACTION_DOWN:
                    // Pressing swaps in the icon_background drawable as the pressed highlight.
                    employeeAgendaCV.setBackground(getDrawable(R.drawable.icon_background));
                    break;
            }
            return false;
        });

        employeeExcuseRequest.setOnClickListener((View v) -> {
            startActivity(new Intent(
                    ExcusesActivity.this,
                    ExcuseRequestActivity.class));
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        });

        employeeExcuseRequest.setOnTouchListener((View v, MotionEvent event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    employeeExcuseRequestCV.setBackgroundColor(getResources().getColor(R.color.white));
                    break;
                case MotionEvent.ACTION_DOWN:
                    employeeExcuseRequestCV.setBackground(getDrawable(R.drawable.icon_background));
                    break;
            }
            return false;
        });

        employeeExcuseBoard.setOnClickListener((View v) -> {
            startActivity(new Intent(
                    ExcusesActivity.this,
                    ExcuseBoardActivity.class));
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        });

        employeeExcuseBoard.setOnTouchListener((View view, MotionEvent event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    employeeExcuseBoardCV.setBackgroundColor(getResources().getColor(R.color.white));
                    break;
                case MotionEvent.ACTION_DOWN:
                    employeeExcuseBoardCV.setBackground(getDrawable(R.drawable.icon_background));
                    break;
            }
            return false;
        });

        // Manager rows follow the same click-and-highlight pattern as the employee rows above;
        // only the target screens differ.
        managerExcuseBoard.setOnClickListener((View v) -> {
            startActivity(new Intent(
                    ExcusesActivity.this,
                    ManagerExcuseBoardActivity.class));
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        });

        managerExcuseBoard.setOnTouchListener((View v, MotionEvent event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    managerExcuseBoardCV.setBackgroundColor(getResources().getColor(R.color.white));
                    break;
                case MotionEvent.ACTION_DOWN:
                    managerExcuseBoardCV.setBackground(getDrawable(R.drawable.icon_background));
                    break;
            }
            return false;
        });

        managerExcuseRequest.setOnClickListener((View v) -> {
            startActivity(new Intent(
                    ExcusesActivity.this,
                    ManagerExcuseRequestActivity.class));
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        });

        managerExcuseRequest.setOnTouchListener((View v, MotionEvent event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    managerExcuseRequestCV.setBackgroundColor(getResources().getColor(R.color.white));
                    break;
                case MotionEvent.ACTION_DOWN:
                    managerExcuseRequestCV.setBackground(getDrawable(R.drawable.icon_background));
                    break;
            }
            return false;
        });

        managerAgenda.setOnClickListener((View v) -> {
            startActivity(new Intent(
                    ExcusesActivity.this,
                    ManagerExcuseAgendaActivity.class));
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        });

        managerAgenda.setOnTouchListener((View v, MotionEvent event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    managerAgendaCV.setBackgroundColor(getResources().getColor(R.color.white));
                    break;
                case MotionEvent.ACTION_DOWN:
                    managerAgendaCV.setBackground(getDrawable(R.drawable.icon_background));
                    break;
            }
            return false;
        });
    }
    /**
     * Tapping the toolbar's back area does the same as the system Back button.
     */
    private void setActionBarBack(){
        backRL.setOnClickListener((View v) -> {
            onBackPressed();
        });
    }
}
