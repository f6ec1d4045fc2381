// Stand-in for the native PDF renderer behind PdfiumCore (libjniPdfium and the pdfium libraries don't load on a desktop
// JVM): a Robolectric shadow of its native methods that reads the document with iText's PdfReader (pages, page sizes,
// metadata) and renders each page as a blank white page of its size.
package com.shockwave.pdfium;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfReader;
import com.shockwave.pdfium.util.Size;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Unlike pdfium, which draws page content and reads links and bookmarks, this shadow gives page
 * counts, sizes and metadata only; pages render blank, and link and bookmark lookups come back
 * empty.
 */
@Implements(value = PdfiumCore.class, isInAndroidSdk = false)
public class ShadowPdfiumCore {
    private static final Map<Long, PdfReader> documents = new HashMap<>();
    // page handle -> {document handle, page index}
    private static final Map<Long, long[]> pages = new HashMap<>();
    private static long nextHandle = 1;

    // Descriptors handed to getNumFd (a file opened with PDFView.fromFile), by the number nativeOpenDocument gets.
    private static final Map<Integer, android.os.ParcelFileDescriptor> descriptors = new HashMap<>();

    @Implementation
    protected static int getNumFd(android.os.ParcelFileDescriptor fd) {
        synchronized (descriptors) {
            int n = descriptors.size() + 1;
            descriptors.put(n, fd);
            return n;
        }
    }

    @Implementation
    protected long nativeOpenDocument(int fd, String password) throws IOException {
        android.os.ParcelFileDescriptor pfd;
        synchronized (descriptors) {
            pfd = descriptors.remove(fd);
        }
        java.io.FileInputStream in = new java.io.FileInputStream(pfd.getFileDescriptor());
        return nativeOpenMemDocument(in.readAllBytes(), password);  // the descriptor stays the document's to close
    }

    @Implementation
    protected long nativeOpenMemDocument(byte[] data, String password) throws IOException {
        PdfReader reader = password == null ? new PdfReader(data) : new PdfReader(data, password.getBytes());
        synchronized (documents) {
            documents.put(nextHandle, reader);
            return nextHandle++;
        }
    }

    @Implementation
    protected void nativeCloseDocument(long doc) {
        synchronized (documents) {
            PdfReader reader = documents.remove(doc);
            if (reader != null) reader.close();
        }
    }

    @Implementation
    protected int nativeGetPageCount(long doc) {
        return reader(doc).getNumberOfPages();
    }

    @Implementation
    protected long nativeLoadPage(long doc, int index) {
        if (index < 0 || index >= reader(doc).getNumberOfPages()) throw new IllegalArgumentException("No page " + index);
        synchronized (documents) {
            pages.put(nextHandle, new long[]{doc, index});
            return nextHandle++;
        }
    }

    @Implementation
    protected long[] nativeLoadPages(long doc, int from, int to) {
        long[] handles = new long[to - from + 1];
        for (int i = from; i <= to; i++) handles[i - from] = nativeLoadPage(doc, i);
        return handles;
    }

    @Implementation
    protected void nativeClosePage(long page) {
        synchronized (documents) {
            pages.remove(page);
        }
    }

    @Implementation
    protected void nativeClosePages(long[] handles) {
        for (long page : handles) nativeClosePage(page);
    }

    @Implementation
    protected Size nativeGetPageSizeByIndex(long doc, int index, int dpi) {
        Rectangle r = reader(doc).getPageSizeWithRotation(index + 1);
        return new Size(Math.round(r.getWidth() * dpi / 72f), Math.round(r.getHeight() * dpi / 72f));
    }

    @Implementation
    protected int nativeGetPageWidthPixel(long page, int dpi) {
        long[] p = page(page);
        return nativeGetPageSizeByIndex(p[0], (int) p[1], dpi).getWidth();
    }

    @Implementation
    protected int nativeGetPageHeightPixel(long page, int dpi) {
        long[] p = page(page);
        return nativeGetPageSizeByIndex(p[0], (int) p[1], dpi).getHeight();
    }

    @Implementation
    protected int nativeGetPageWidthPoint(long page) {
        return nativeGetPageWidthPixel(page, 72);
    }

    @Implementation
    protected int nativeGetPageHeightPoint(long page) {
        return nativeGetPageHeightPixel(page, 72);
    }

    @Implementation
    protected void nativeRenderPageBitmap(long page, Bitmap bitmap, int dpi, int startX, int startY, int drawSizeHor,
                                          int drawSizeVer, boolean renderAnnot) {
        page(page);
        // Paints the whole bitmap white; the dpi, offset, draw size and annotation flag are
        // ignored.
        bitmap.eraseColor(Color.WHITE);
    }

    @Implementation
    protected String nativeGetDocumentMetaText(long doc, String tag) {
        String value = reader(doc).getInfo().get(tag);
        return value == null ? "" : value;
    }

    @Implementation
    protected Long nativeGetFirstChildBookmark(long doc, Long bookmark) {
        return null;
    }

    @Implementation
    protected long[] nativeGetPageLinks(long page) {
        page(page);
        return new long[0];
    }

    private static PdfReader reader(long doc) {
        synchronized (documents) {
            PdfReader reader = documents.get(doc);
            if (reader == null) throw new IllegalStateException("Document is closed");
            return reader;
        }
    }

    private static long[] page(long page) {
        synchronized (documents) {
            long[] p = pages.get(page);
            if (p == null) throw new IllegalStateException("Page is closed");
            return p;
        }
    }
}
