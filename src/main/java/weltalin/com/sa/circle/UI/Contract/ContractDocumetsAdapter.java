/*
 * Lists a contract's documents in a RecyclerView, each row showing a localized description, a
 * count of attached files and a download icon. Tapping the icon walks the document's detail list
 * and hands each entry not marked deleted to the adapter's DownloadManager, with a toast per file
 * reporting the result. A static helper turns a stored path into the bare file name used for the
 * local copy.
 */
package weltalin.com.sa.circle.UI.Contract;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.shashank.sony.fancytoastlib.FancyToast;

import java.io.File;
import java.util.List;

import weltalin.com.sa.circle.Controller.DownloadManager;
import weltalin.com.sa.circle.Data.Network.Model.Conracts.ContractDocumet;
import weltalin.com.sa.circle.Data.Network.Model.Document.DocumetsDetailsList;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.R;

public class ContractDocumetsAdapter extends RecyclerView.Adapter<ContractDocumetsAdapter.ContractDocumentView> {

    private Context context;
    private List<ContractDocumet> contractDocumets;
    /**
     * One DownloadManager per adapter, reused for every row and every tap.
     */
    private DownloadManager downloadManager;

    public ContractDocumetsAdapter(Context context, List<ContractDocumet> contractDocumets) {

        this.context = context;
        this.contractDocumets = contractDocumets;
        downloadManager = new DownloadManager();

    }

    @NonNull
    @Override
    public ContractDocumentView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.row_contract_document, parent, false);
        return new ContractDocumentView(view);

    }

    @Override
    public void onBindViewHolder(@NonNull final ContractDocumentView holder, final int position) {

        final ContractDocumet contractDocumet = contractDocumets.get(position);

        if (LocalHelper.getLanguage(context).equals("ar")) {

            holder.documentName.setText(contractDocumet.getArabicDescription());

        } else {

            holder.documentName.setText(contractDocumet.getEnglishDescription());

        }

        // The count includes every detail entry, deleted ones too; with three entries the text
        // reads "(3 " plus the file string plus ")".
        holder.fileCount.setText("(" + contractDocumet.getDocumetsDetailsList().size() + " " + context.getResources().getString(R.string.file) + ")");

        holder.iconDownload.setOnClickListener(v -> {

            // downloadFile is called once per live entry, in list order, so two live files mean
            // two calls and two toasts.
            for (int i = 0; i < contractDocumet.getDocumetsDetailsList().size(); i++) {

                DocumetsDetailsList documetDetails = contractDocumet.getDocumetsDetailsList().get(i);

                if (!documetDetails.getDeleted()) {

                    if (downloadManager.downloadFile(context, "http://" + documetDetails.getPath(), localFileName(documetDetails.getFileName()))) {

                        FancyToast.makeText(context, context.getResources().getString(R.string.download_success), FancyToast.LENGTH_SHORT, FancyToast.SUCCESS, false).show();

                    } else {

                        FancyToast.makeText(context, context.getResources().getString(R.string.download_failed), FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();

                    }

                }

            }
            //  blocking repeated clicks for a few seconds
            holder.iconDownload.setClickable(false);
            // The icon stops taking clicks once the loop returns and takes them again 3000 ms
            // later, through a Handler on the current thread's looper.
            new Handler().postDelayed(() -> holder.iconDownload.setClickable(true), 3000);

        });

    }

    @Override
    public int getItemCount() {
        return contractDocumets.size();
    }

    /**
     * Keeps only the last path segment: backslashes become slashes first so Windows-style paths
     * split too, e.g. "files\contracts\a.pdf" becomes "a.pdf". A null name gives null.
     */
    private static String localFileName(String fileName) {
        if (fileName == null) {
            return null;
        }
        return new File(fileName.replace('\\', '/')).getName();
    }

    class ContractDocumentView extends RecyclerView.ViewHolder {

        AppCompatTextView documentName, fileCount;
        AppCompatImageView iconDownload;

        private ContractDocumentView(View itemView) {

            super(itemView);

            iconDownload = itemView.findViewById(R.id.IV_download);
            documentName = itemView.findViewById(R.id.TV_documentDesc);
            fileCount = itemView.findViewById(R.id.TV_fileCount);

        }

    }

}
