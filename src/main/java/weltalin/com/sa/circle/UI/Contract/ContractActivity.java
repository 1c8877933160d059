/*
 * Shows the contract menu screen: three tappable rows that open the contract information, contract
 * documents and contract vacations screens. onCreate applies the stored language before inflating
 * the layout and installs a custom toolbar in the action bar. It then looks up the views, wires
 * the back control and the row listeners, mirrors the layout for languages other than English, and
 * attaches a slide-from-bottom layout animation to the container. Each row pairs a
 * LinearLayoutCompat that receives the touches with a CardView whose background is swapped to show
 * the pressed state.
 */
package weltalin.com.sa.circle.UI.Contract;

import android.annotation.SuppressLint;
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
import androidx.recyclerview.widget.RecyclerView;

import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.R;

public class ContractActivity extends AppCompatActivity {

    private RecyclerView iconsRV;
    private RelativeLayout containerRL, backRL;
    private CardView contractInfoCV, contractDocumentCV, contractVacationCV;
    private LinearLayoutCompat contractInfoLL, contractDocumentLL, contractVacationLL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        //  setting the language of the activity
        LocalHelper.setLocale(ContractActivity.this, LocalHelper.getLanguage(ContractActivity.this));
        //  setting the content view of the activity
        setContentView(R.layout.activity_contract);

        //  setting the custom toolbar for the activity
        final ActionBar actionBar = getSupportActionBar();
        // Inflated without a parent, so the layout's own root params are dropped; the WRAP_CONTENT
        // params built next are the ones the action bar applies in setCustomView.
        @SuppressLint("InflateParams") View customToolbar = getLayoutInflater().inflate(R.layout.custom_toolbar, null);

        //  setting layout params for the custom toolbar
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);

        //  referencing the back relative layout in the custom toolbar
        backRL = customToolbar.findViewById(R.id.RL_back);

        //  referencing the title text view in the custom toolbar
        AppCompatTextView title = customToolbar.findViewById(R.id.TV_title);

        //  setting the title for the custom toolbar
        title.setText(getResources().getString(R.string.contract));

        // getSupportActionBar returns null when the theme has no action bar; then the toolbar is
        // never shown, though backRL and the title are still looked up and given listeners.
        if (actionBar != null) {

            actionBar.setCustomView(customToolbar, layoutParams);
            // Showing the custom view and hiding the default title keeps the action bar from
            // drawing its own title beside the custom one.
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);

        }

        //  setting the references for all the views in the activity
        setReferences();
        //  setup the back button of the action bar
        setActionBarBack();
        //  setting the click and touch listeners of the contract items
        setOnClick();

        // setReferences must already have run, since this block uses containerRL. Only the exact
        // code "en" gets left-to-right; every other stored language is laid out right-to-left.
        if (LocalHelper.getLanguage(ContractActivity.this).equals("en")) {

            customToolbar.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        } else {

            customToolbar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            // Turning the back control half a turn makes its icon point the other way in the
            // mirrored layout.
            backRL.setRotation(180);

        }

        // The container's children slide in from the bottom when it lays them out.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getApplicationContext(), R.anim.layout_animation_from_bottom);
        containerRL.setLayoutAnimation(controller);

    }

    /**
     * this function is for getting all the references from the views in the activity layout file
     */
    private void setReferences() {

        iconsRV = findViewById(R.id.RV_icons);
        containerRL = findViewById(R.id.RL_container);
        contractInfoLL = findViewById(R.id.LL_contractInformation);
        contractDocumentLL = findViewById(R.id.LL_contractDocument);
        contractVacationLL = findViewById(R.id.LL_contractVacations);
        contractInfoCV = findViewById(R.id.CV_contractInformation);
        contractDocumentCV = findViewById(R.id.CV_contractDocument);
        contractVacationCV = findViewById(R.id.CV_contractVacations);

    }

    /**
     * Wires each of the three rows the same way: a click opens the matching screen, and a touch
     * listener tints the row's card while the finger is down.
     */
    private void setOnClick() {

        contractInfoLL.setOnClickListener(v -> startActivity(new Intent(ContractActivity.this, ContractInformationActivity.class)));
        // Returning false leaves the event unconsumed, so the view's own handling still runs and
        // the click listener above still fires on release.
        contractInfoLL.setOnTouchListener((v, event) -> {
            int eventAction = event.getAction();
            switch (eventAction) {

                case MotionEvent.ACTION_DOWN:
                    contractInfoCV.setBackground(getDrawable(R.drawable.icon_background));
                    break;

                // Moves change nothing, so the pressed look stays while the finger slides.
                case MotionEvent.ACTION_MOVE:
                    break;

                // Both a lift and a cancelled gesture, such as a parent taking over a scroll, put
                // the card back to plain white; without the cancel case the highlight could stay
                // on.
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    contractInfoCV.setBackgroundColor(getResources().getColor(R.color.white));

            }
            return false;
        });

        // Same pattern as the information row, for the documents row and its card.
        contractDocumentLL.setOnClickListener(v -> startActivity(new Intent(ContractActivity.this, ContractDocumentActivity.class)));
        contractDocumentLL.setOnTouchListener((v, event) -> {
            int eventAction = event.getAction();
            switch (eventAction) {

                case MotionEvent.ACTION_DOWN:
                    contractDocumentCV.setBackground(getDrawable(R.drawable.icon_background));
                    break;

                case MotionEvent.ACTION_MOVE:
                    break;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    contractDocumentCV.setBackgroundColor(getResources().getColor(R.color.white));

            }
            return false;
        });

        contractVacationLL.setOnClickListener(v -> startActivity(new Intent(ContractActivity.this, ContractVacationsActivity.class)));
        contractVacationLL.setOnTouchListener((v, event) -> {
            int eventAction = event.getAction();
            switch (eventAction) {

                case MotionEvent.ACTION_DOWN:
                    contractVacationCV.setBackground(getDrawable(R.drawable.icon_background));
                    break;

                case MotionEvent.ACTION_MOVE:
                    break;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    contractVacationCV.setBackgroundColor(getResources().getColor(R.color.white));

            }
            return false;
        });

    }

    //  this function makes the back button go back to the previous activity
    private void setActionBarBack() {

        // onBackPressed finishes this screen by default, returning to the one that opened it.
        backRL.setOnClickListener(v -> onBackPressed());

    }

}
