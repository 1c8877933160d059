// Stand-in for pdfviewpager's PDFPagerAdapter: one page per PDF page. No PDF renderer runs here, so
// each page shows its text, read with iText, in a scrollable TextView. A relative path is taken
// from the cache directory, where RemotePDFViewPager saves its downloads.
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;

public class PDFPagerAdapter extends PagerAdapter {
    private final Context mContext;
    private PdfReader mReader;
    private int mPageCount;

    public PDFPagerAdapter(Context context, String pdfPath) {
        mContext = context;
        File file = new File(pdfPath);
        if (!file.isAbsolute()) file = new File(context.getCacheDir(), pdfPath);
        try {
            mReader = new PdfReader(file.getAbsolutePath());
            mPageCount = mReader.getNumberOfPages();
        } catch (Exception e) {
            Log.e("PDFPagerAdapter", "cannot read " + file, e);
        }
    }

    @Override
    public int getCount() {
        return mPageCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView text = new TextView(mContext);
        int pad = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        try {
            // A page here is only its extracted text, with no images or layout, and a page whose
            // extraction throws shows the exception's text instead.
            text.setText(PdfTextExtractor.getTextFromPage(mReader, position + 1));
        } catch (Exception e) {
            text.setText(e.toString());
        }
        ScrollView page = new ScrollView(mContext);
        page.addView(text);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void close() {
        if (mReader != null) mReader.close();
        mReader = null;
    }
}
