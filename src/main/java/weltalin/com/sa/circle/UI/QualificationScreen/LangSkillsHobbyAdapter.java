/*
 * Fills a RecyclerView with one of three row kinds (language, skill or hobby), chosen once by the
 * adapterType passed to the constructor. onCreateViewHolder picks the layout and holder for that
 * kind, and onBindViewHolder casts each list item to the matching model and shows its name plus a
 * grade in English or Arabic. Hobby rows are swipe-reveal layouts tracked by a shared
 * ViewBinderHelper keyed on the hobby ID. Their edit and delete buttons hand the item to one
 * AddHobbyDialog, and a delete only goes ahead while the network is connected, otherwise
 * ErrorActivity opens with the NoNet flag.
 */
package weltalin.com.sa.circle.UI.QualificationScreen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;

import java.util.List;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Data.Network.Model.EmployeeExtraInformation.HobbyList;
import weltalin.com.sa.circle.Data.Network.Model.EmployeeExtraInformation.LanguageList;
import weltalin.com.sa.circle.Data.Network.Model.EmployeeExtraInformation.SkillList;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.Enumeration.EN_adapterTypeQual;
import weltalin.com.sa.circle.Enumeration.EN_hobbyActionType;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;

/**
 * T is not checked. onBindViewHolder casts items to LanguageList, SkillList or HobbyList according
 * to adapterType, so a list of another type fails with ClassCastException at bind time.
 */
public class LangSkillsHobbyAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<T> itemList;
    /**
     * Compared against EN_adapterTypeQual values. Any value other than Language or Skills is
     * treated as the hobby kind.
     */
    int adapterType;
    AddHobbyDialog addHobbyDialog;
    /**
     * Remembers the open or closed state of each hobby row by its ID string, so a recycled view
     * does not carry another row's swipe state.
     */
    private final ViewBinderHelper binderHelper = new ViewBinderHelper();
    private AppResources appResources;


    /**
     * The list is kept by reference, not copied, so a hobby delete removes the entry from the
     * caller's own list too.
     */
    public LangSkillsHobbyAdapter(Context context, List<T> hoppyList, int adapterType) {
        this.context = context;
        this.itemList = hoppyList;
        this.adapterType = adapterType;
        addHobbyDialog = new AddHobbyDialog(context);
        appResources = new AppResources(context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder = null;
        // Only the inflated layout differs per kind. The holder type created here must match the
        // cast made in onBindViewHolder for the same adapterType.
        if (adapterType == EN_adapterTypeQual.Language.getValue()) {
            View view = LayoutInflater.from(context).inflate(R.layout.row_language, viewGroup, false);
            holder = new ViewHolderLanguage(view);
        } else if (adapterType == EN_adapterTypeQual.Skills.getValue()) {
            View view = LayoutInflater.from(context).inflate(R.layout.row_skills, viewGroup, false);
            holder = new ViewHolderSkills(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.row_hobby_swipe, viewGroup, false);
            holder = new ViewHolderHobby(view);
        }
        return holder;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder ViewHolder, int i) {

        if (adapterType == EN_adapterTypeQual.Language.getValue()) {

            LanguageList languageListItem = (LanguageList) itemList.get(i);
            ViewHolderLanguage viewHolderLanguage = (ViewHolderLanguage) ViewHolder;
            viewHolderLanguage.qualName.setText(languageListItem.getName());
            // Only the exact language code "en" selects English grade names. Every other stored
            // language, not just Arabic, shows the Arabic name.
            if (LocalHelper.getLanguage(context).equals("en"))
                viewHolderLanguage.qualGrade.setText(languageListItem.getDegreeEnglishName());
            else
                viewHolderLanguage.qualGrade.setText(languageListItem.getDegreeArabicName());

        } else if (adapterType == EN_adapterTypeQual.Skills.getValue()) {

            SkillList skillListItem = (SkillList) itemList.get(i);
            ViewHolderSkills viewHolderSkills = (ViewHolderSkills) ViewHolder;
            viewHolderSkills.qualName.setText(skillListItem.getName());
            if (LocalHelper.getLanguage(context).equals("en"))
                viewHolderSkills.qualGrade.setText(skillListItem.getDegreeEnglishName());
            else
                viewHolderSkills.qualGrade.setText(skillListItem.getDegreeArabicName());

        } else {

            HobbyList hoppyListItem = (HobbyList) itemList.get(i);
            ViewHolderHobby viewHolderHobby = (ViewHolderHobby) ViewHolder;
            // Binding before any open or close call links this recycled swipe layout to the
            // hobby's ID, so openLayout and closeLayout below act on the right row.
            binderHelper.bind(viewHolderHobby.swipeLayout, String.valueOf(hoppyListItem.getID()));
            viewHolderHobby.qualName.setText(hoppyListItem.getName());
            if (LocalHelper.getLanguage(context).equals("en"))
                viewHolderHobby.qualGrade.setText(hoppyListItem.getDegreeEnglishName());
            else
                viewHolderHobby.qualGrade.setText(hoppyListItem.getDegreeArabicName());

            // Briefly reveal the second row's actions as a swipe hint
            if (i == 1) {
                // This runs each time position 1 is bound, including when it scrolls back into
                // view, not only on first display.
                binderHelper.openLayout(String.valueOf(hoppyListItem.getID()));
                // Handler() attaches to the looper of the calling thread, which is the main thread
                // during binding, and closes the row 500 ms after opening it.
                new Handler().postDelayed(() -> binderHelper.closeLayout(String.valueOf(hoppyListItem.getID())), 500);
            }
            // Tapping the arrow opens the row programmatically, giving the same result as swiping
            // it.
            viewHolderHobby.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binderHelper.openLayout(String.valueOf(hoppyListItem.getID()));
                }
            });

            // The edit action passes the hobby's ID along with the whole item to the shared
            // dialog.
            viewHolderHobby.editBT.setOnClickListener(view -> {
                addHobbyDialog.addHobby(EN_hobbyActionType.Edit.getValue(), hoppyListItem.getID(), hoppyListItem);
            });

            viewHolderHobby.delete.setOnClickListener(view -> {

                // The connectivity check comes first, so without a network nothing is deleted or
                // removed locally.
                if (appResources.isConnectedNetwork()) {
                    addHobbyDialog.deleteHobby(hoppyListItem);
                    // i is the position captured when this row was last bound.
                    // notifyDataSetChanged then rebinds every visible row, so each listener
                    // captures its new index.
                    itemList.remove(i);
                    notifyDataSetChanged();
                } else {
                    Intent intent = new Intent(context, ErrorActivity.class);
                    intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                    context.startActivity(intent);
                }

            });

            // English rows swipe from the right edge and the arrow is turned 180 degrees to point
            // the other way. All other languages swipe from the left with the arrow unrotated.
            if (LocalHelper.getLanguage(context).equals("en")) {

                viewHolderHobby.swipeLayout.setDragEdge(SwipeRevealLayout.DRAG_EDGE_RIGHT);
                viewHolderHobby.more.setRotation(180);

            } else
                viewHolderHobby.swipeLayout.setDragEdge(SwipeRevealLayout.DRAG_EDGE_LEFT);

        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    class ViewHolderLanguage extends RecyclerView.ViewHolder {
        AppCompatTextView qualName, qualGrade;
        View viewLine;

        ViewHolderLanguage(@NonNull View itemView) {
            super(itemView);
            qualName = itemView.findViewById(R.id.TV_name);
            qualGrade = itemView.findViewById(R.id.TV_LanguageGrade);
            viewLine = itemView.findViewById(R.id.V_line);
        }

    }

    class ViewHolderSkills extends RecyclerView.ViewHolder {
        AppCompatTextView qualName, qualGrade;
        View viewLine;

        ViewHolderSkills(@NonNull View itemView) {
            super(itemView);
            qualName = itemView.findViewById(R.id.TV_name);
            qualGrade = itemView.findViewById(R.id.TV_grade);
            viewLine = itemView.findViewById(R.id.V_line);
        }

    }

    /**
     * Looks up the name and grade text views, the swipe container and the more, edit and delete
     * controls that onBindViewHolder wires per hobby.
     */
    public class ViewHolderHobby extends RecyclerView.ViewHolder {
        AppCompatTextView qualName, qualGrade;
        View viewLine;
        LinearLayoutCompat editHobby, edit;
        SwipeRevealLayout swipeLayout;
        ImageButton delete, editBT;
        AppCompatImageView more;

        public ViewHolderHobby(@NonNull View itemView) {
            super(itemView);
            qualName = itemView.findViewById(R.id.TV_name);
            qualGrade = itemView.findViewById(R.id.TV_grade);
            viewLine = itemView.findViewById(R.id.V_line);
            editHobby = itemView.findViewById(R.id.LL_hobby);
            edit = itemView.findViewById(R.id.LL_edit);
            swipeLayout = itemView.findViewById(R.id.swipe_layout);
            delete = itemView.findViewById(R.id.IB_delete);
            editBT = itemView.findViewById(R.id.IB_edit);
            more = itemView.findViewById(R.id.TV_telMore);

        }

    }

}
