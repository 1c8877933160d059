/*
 * Renders each employee document as a row with its type name, expiry date, description, file count
 * and a download button. Tapping the button downloads, through DownloadManager, every file of that
 * document not flagged as deleted. It shows a success or failure toast for each file, then
 * disables the button for three seconds.
 */
package weltalin.com.sa.circle.UI.DocumentScreen;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.shashank.sony.fancytoastlib.FancyToast;

import java.util.List;

import weltalin.com.sa.circle.Controller.DownloadManager;
import weltalin.com.sa.circle.Data.Network.Model.Document.EmployeeDocumet;
import weltalin.com.sa.circle.R;

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.ContactView> {

    private Context context;
    private List<EmployeeDocumet> employeeDocumets;
    /**
     * One DownloadManager is shared by all rows of this adapter.
     */
    private DownloadManager downloadManager;

    public DocumentAdapter(Context context, List<EmployeeDocumet> employeeDocumets) {
        this.context = context;
        this.employeeDocumets = employeeDocumets;
        downloadManager = new DownloadManager();

    }


    @Override
    public ContactView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater
                        .from(context)
                        .inflate(R.layout.row_document, parent, false);

        return new ContactView(view);
    }

    @Override
    public void onBindViewHolder(final ContactView holder, final int position) {
        EmployeeDocumet employeeDocument = employeeDocumets.get(position);

        holder.documentName.setText(employeeDocument.getDocumentTypeName());
        // The expiry date is shown as the model returns it, after the localized label and a space.
        holder.expireDate.setText(context.getResources().getString(R.string.expire_date) + " " + employeeDocument.getDocumentExpireDate());
        holder.describtion.setText(employeeDocument.getDescription());
        // Counts every entry in the details list, including those flagged as deleted. For example,
        // three entries with one deleted show "(3 ", then the file label, then ")".
        holder.fileCount.setText("(" + employeeDocumets.get(position).getDocumetsDetailsList().size() + " " + context.getResources().getString(R.string.file) + ")");


        holder.downloadImage.setOnClickListener(view -> {
            for (int i = 0; i < employeeDocumets.get(position).getDocumetsDetailsList().size(); i++) {

                // Deleted entries are skipped. With three entries of which one is deleted, two
                // downloads are tried and two toasts appear.
                if (!employeeDocumets.get(position).getDocumetsDetailsList().get(i).getDeleted()) {
                    if (downloadManager.downloadFile(context
                            , "http://" + employeeDocumets.get(position).getDocumetsDetailsList().get(i).getPath()
                            , employeeDocumets.get(position).getDocumetsDetailsList().get(i).getFileName())) {
                        FancyToast.makeText(context, context.getResources().getString(R.string.download_success), Toast.LENGTH_SHORT,
                                FancyToast.SUCCESS, false).show();
                    } else {
                        FancyToast.makeText(context, context.getResources().getString(R.string.download_failed), Toast.LENGTH_SHORT,
                                FancyToast.ERROR, false).show();
                    }
                }

            }



            // The button stops taking taps after the loop and is enabled again 3000 ms later. A
            // Handler on the current thread's looper does this, which damps repeated taps.
            holder.downloadImage.setClickable(false);

            new Handler().postDelayed(() -> {

                holder.downloadImage.setClickable(true);
            }, 3000);

        });
    }


    @Override
    public int getItemCount() {

        return employeeDocumets.size();
    }


    class ContactView extends RecyclerView.ViewHolder {
        AppCompatTextView documentName, describtion, expireDate, fileCount;
        AppCompatImageView downloadImage;

        private ContactView(View itemView) {
            super(itemView);
            documentName = itemView.findViewById(R.id.TV_documentName);
            downloadImage = itemView.findViewById(R.id.IV_download);
            describtion = itemView.findViewById(R.id.TV_documentDesc);
            expireDate = itemView.findViewById(R.id.TV_expireDate);
            fileCount = itemView.findViewById(R.id.TV_fileCount);


        }
    }


}
