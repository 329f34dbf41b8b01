/*
 * Stand-in for Joan Zapata's PDF renderer view (com.joanzapata.pdfview.PDFView), which can't be
 * had here. It renders nothing: it takes the file, counts its pages (the page objects written in
 * it) and reports the count to the load listener. The other settings of the chain are kept only.
 */
package com.joanzapata.pdfview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.joanzapata.pdfview.listener.OnLoadCompleteListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {

    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * Calls the listener at once on the caller's thread, while the library's view decodes the
     * document in the background before it reports the count.
     */
    private void load(File file, OnLoadCompleteListener listener) {
        pageCount = countPages(file);
        if (listener != null) {
            listener.loadComplete(pageCount);
        }
    }

    private static int countPages(File file) {
        byte[] data = new byte[(int) file.length()];
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } catch (IOException e) {
            return 0;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Matches of /Type /Page, with the lookahead rejecting /Pages, replace real parsing, so
        // page objects inside compressed object streams are not counted.
        Matcher m = PAGE_OBJECT.matcher(new String(data, java.nio.charset.Charset.forName("ISO-8859-1")));
        int count = 0;
        while (m.find()) {
            count++;
        }
        return count;
    }

    public class Configurator {

        private final File file;
        private int defaultPage;
        private boolean showMinimap;
        private boolean enableSwipe;
        private OnLoadCompleteListener onLoadCompleteListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator showMinimap(boolean showMinimap) {
            this.showMinimap = showMinimap;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public void load() {
            PDFView.this.load(file, onLoadCompleteListener);
        }
    }
}
