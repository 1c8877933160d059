// Stand-in for pdfviewpager's DownloadFile: holds the listener told how a PDF download goes.
package es.voghdev.pdfviewpager.library.remote;

public interface DownloadFile {
    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        /** total is -1 when the server does not say the size. */
        void onProgressUpdate(int progress, int total);
    }
}
