/*
 * Shows an overtime menu screen with a custom action bar, three tappable tiles and a manager-only
 * section. The tiles open the employee overtime, own overtime and overtime request screens.
 * onCreate sets the locale, builds the toolbar, inflates the data-bound layout and attaches touch
 * feedback. It then mirrors the layout for non-English languages and shows or hides the manager
 * section from the stored employer data. The layout's click bindings reach onClick through the
 * activity instance handed to the binding.
 */
package weltalin.com.sa.circle.mvvm.view.overtime;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.databinding.ActivityOverTimeBinding;
import weltalin.com.sa.circle.mvvm.view.myovertime.EmployeeOverTimeActivity;
import weltalin.com.sa.circle.mvvm.view.myovertime.EmployeeOverTimeRequestActivity;
import weltalin.com.sa.circle.mvvm.view.myovertime.MyOverTimeActivity;
import weltalin.com.sa.circle.mvvm.viewmodel.MyOverTimeViewModel;

public class OverTimeActivity extends AppCompatActivity {


    private ActivityOverTimeBinding binding;
    private MyOverTimeViewModel viewModel;
    private SessionManager sessionManager;
    private RelativeLayout backRL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before any view is inflated so that the toolbar title and layout
        // strings resolve in the stored language.
        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));

        ActionBar actionBar = getSupportActionBar();

        // Inflated with a null parent because the action bar receives it below as a custom view
        // with wrap-content params.
        final View customNav = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        // set the custom actionBar View and the display option
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT);
        backRL = customNav.findViewById(R.id.RL_back);
        AppCompatTextView title = customNav.findViewById(R.id.TV_title);
        title.setText(getResources().getString(R.string.over_time));

        // Without a support action bar the toolbar view is still built and its back button wired,
        // but it is never shown.
        if(actionBar!=null){
            actionBar.setCustomView(customNav, params);
            // set the display option
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // Must run after backRL is assigned above, since it attaches the listener to that view.
        setActionBarBack();
        // The binding must exist before onTouchListener and the direction switch, because both
        // read views from it.
        initDataBinding();
        onTouchListener();

        // Only the exact code "en" gets left-to-right. Every other stored language mirrors the
        // content and the toolbar, and rotates the back container 180 degrees so the arrow points
        // the other way.
        if (LocalHelper.getLanguage(this).equals("en")) {
            binding.RLContainer.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            customNav.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        else {
            customNav.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            binding.RLContainer.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            backRL.setRotation(180);
        }
        // Created after the binding because displayManagerLayout reads the employer data right
        // away.
        sessionManager = new SessionManager(this);
        displayManagerLayout();
    }

    private void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_over_time);
        binding.setLifecycleOwner(this);
        viewModel = new ViewModelProvider(this).get(MyOverTimeViewModel.class);
        // Gives the layout a reference to this activity, which is how tile clicks reach onClick.
        binding.setOverTimeActivity(this);
    }

    /**
     * Dispatches by view id; ids not listed fall through and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.LL_employee_over_time:
                startActivity(new Intent(this, EmployeeOverTimeActivity.class));
                break;
            case R.id.LL_my_over_time:
                startActivity(new Intent(this, MyOverTimeActivity.class));
                break;
            case R.id.LL_over_time_request:
                startActivity(new Intent(this, EmployeeOverTimeRequestActivity.class));
                break;
        }
    }
    /**
     * Each tile's card gets a pressed background on touch-down and turns white again on release or
     * cancel. Returning false leaves the event unconsumed, so the normal click still fires and
     * reaches onClick.
     */
    private void onTouchListener() {
        binding.LLEmployeeOverTime.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    binding.CVEmployeeOverTime.setBackground(getDrawable(R.drawable.icon_background));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    binding.CVEmployeeOverTime.setBackgroundColor(getResources().getColor(R.color.white));
                    break;
            }
            return false;
        });
        binding.LLOverTimeRequest.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    binding.CVOverTimeRequest.setBackground(getDrawable(R.drawable.icon_background));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    binding.CVOverTimeRequest.setBackgroundColor(getResources().getColor(R.color.white));
                    break;
            }
            return false;
        });
        binding.LLMyOverTime.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Only this tile guards the drawable with a version check. Below Lollipop it
                    // shows no pressed state but still resets to white on release.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        binding.CVMyOverTime.setBackground(getDrawable(R.drawable.icon_background));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    binding.CVMyOverTime.setBackgroundColor(getResources().getColor(R.color.white));
                    break;
            }
            return false;
        });
    }
    private void setActionBarBack() {
        backRL.setOnClickListener(view -> onBackPressed());
    }

    /**
     * INVISIBLE rather than GONE keeps the manager section's space in the layout for non-managers.
     */
    private void displayManagerLayout(){
        if(sessionManager.getEmployerData().getManger()){
            binding.LLManager.setVisibility(View.VISIBLE);
        }else {
            binding.LLManager.setVisibility(View.INVISIBLE);
        }
    }
}
