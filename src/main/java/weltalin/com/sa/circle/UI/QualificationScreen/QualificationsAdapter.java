/*
 * Shows a list of qualification records in a RecyclerView, one row_qualification row per item.
 * Each row shows the qualification name and degree in Arabic or English, plus a description and a
 * date that are the same in either language.
 */
package weltalin.com.sa.circle.UI.QualificationScreen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.EmployeeExtraInformation.QualificationList;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.R;

public class QualificationsAdapter extends RecyclerView.Adapter<QualificationsAdapter.ViewHolder> {
    Context context;
    List<QualificationList> qualificationList;


    /**
     * The list is held by reference, so getItemCount and binding always reflect the caller's
     * current list contents.
     */
    public QualificationsAdapter(Context context, List<QualificationList> qualificationList) {
        this.context = context;
        this.qualificationList = qualificationList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_qualification, viewGroup, false);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        QualificationList qualificationListItem = qualificationList.get(i);
        // Here only the code "ar" selects Arabic, and any other language falls back to English.
        // For example, a stored "fr" gives English text, while LangSkillsHobbyAdapter would show
        // Arabic grades for the same setting.
        if (LocalHelper.getLanguage(context).equals("ar")){
            viewHolder.qualName.setText(qualificationListItem.getQualificationArabicName());
            viewHolder.qualGrade.setText(qualificationListItem.getDegreeArabicName());
        }else {
            viewHolder.qualName.setText(qualificationListItem.getQualificationEnglishName());
            viewHolder.qualGrade.setText(qualificationListItem.getDegreeEnglishName());
        }

        // Description and date are set the same way in both branches and show whatever the model
        // returns, without formatting.
        viewHolder.qualDesc.setText(qualificationListItem.getDescription());
        viewHolder.qualDate.setText(qualificationListItem.getDate());

    }

    @Override
    public int getItemCount() {
        return qualificationList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView qualName, qualGrade, qualDesc, qualNote, qualDate;
        LinearLayoutCompat noteLL;

        /**
         * Text views are looked up once per inflated row, and onBindViewHolder reuses them for
         * every item this holder is recycled into.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            qualName = itemView.findViewById(R.id.TV_qualification);
            qualGrade = itemView.findViewById(R.id.TV_grade);
            qualDesc = itemView.findViewById(R.id.TV_describtion);
            qualNote = itemView.findViewById(R.id.TV_notes);
            qualDate = itemView.findViewById(R.id.TV_date);

        }

    }
}
