// Stand-in for pdfviewpager's FileUtil: the file name a download of a URL is kept under.
package es.voghdev.pdfviewpager.library.util;

public class FileUtil {
    /** The part of the URL after its last slash. */
    public static String extractFileNameFromURL(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
