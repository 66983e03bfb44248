/*
 * Displays a PDF titled from the launching intent, loaded either from an app asset named by
 * PARAM_FILE_NAME or from a URI given by PARAM_FILE_URL. Both loaders set up the viewer the same
 * way: vertical scrolling, page-width fit and the first page shown. Each shows the refresh spinner
 * until the load finishes, and refreshDone then stops the spinner and decides whether the pull
 * gesture stays enabled.
 */
package co.qualano.sprint.ui.tool;

import android.net.Uri;
import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.qualano.sprint.R;
import co.qualano.sprint.ui.base.BaseActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

public class PDFActivity extends BaseActivity {
    public static String PARAM_FILE_TITLE = "param_pdf_title";
    public static String PARAM_FILE_NAME = "param_pdf_name";
    public static String PARAM_FILE_URL = "param_pdf_url";

    private PDFView pdfView;
    private SwipeRefreshLayout swipeRefreshLayout;

    private String fileName;
    private String fileUrl;

    private void initViewWithLocalAsset() {
        swipeRefreshLayout.setRefreshing(true);
        // fromAsset looks the name up in the app's assets, so PARAM_FILE_NAME must be a path
        // relative to the assets folder.
        pdfView.fromAsset(fileName)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .enableAntialiasing(true)
                .pageFitPolicy(FitPolicy.WIDTH)
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                        // Success passes false, which turns off the pull-to-refresh gesture once
                        // the document is shown.
                        refreshDone(false);
                    }
                })
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        // Failure passes true, leaving the gesture enabled after the spinner
                        // stops.
                        refreshDone(true);
                    }
                })
                .load();
    }

    private void initViewWithUrl() {
        swipeRefreshLayout.setRefreshing(true);
        // Uri.parse only parses the string, without checking that it points to anything.
        final Uri uri = Uri.parse(fileUrl);
        pdfView.fromUri(uri)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .enableAntialiasing(true)
                .pageFitPolicy(FitPolicy.WIDTH)
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                        refreshDone(false);
                    }
                })
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        refreshDone(true);
                    }
                })
                .load();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        setupActionBar(true);
        swipeRefreshLayout = findViewById(R.id.refresh_layout);
        pdfView = (PDFView) findViewById(R.id.pdfView);

        setTitle(getIntent().getStringExtra(PARAM_FILE_TITLE));
        fileName = getIntent().getStringExtra(PARAM_FILE_NAME);
        fileUrl = getIntent().getStringExtra(PARAM_FILE_URL);

        // Each extra is checked separately, so an intent with neither extra loads nothing and
        // never starts the spinner.
        if (fileName != null) {
            initViewWithLocalAsset();
        }

        if (fileUrl != null) {
            initViewWithUrl();
        }
    }

    /**
     * The spinner is stopped on every call; the enable flag only sets whether the layout still
     * responds to a pull gesture.
     */
    public void refreshDone(boolean enable) {
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(enable);
    }
}
