// Stand-in for the platform's native PDF writer behind android.graphics.pdf.PdfDocument (Skia's PDF backend, which
// Robolectric doesn't load in either graphics mode, so every document starts closed): a Robolectric shadow whose
// pages are canvases over bitmaps of the page size, written out with iText as one image per page.
package com.welsanex.standin.pdf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Pages are kept as ARGB bitmaps and each is written as one full-page raster image, where the
 * platform writes vector PDF content.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    private final List<PdfDocument.PageInfo> infos = new ArrayList<>();
    private final List<Bitmap> pages = new ArrayList<>();
    private PdfDocument.Page current;
    private Bitmap currentBitmap;
    private boolean closed;

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
        check();
        if (current != null) throw new IllegalStateException("current page not finished!");
        currentBitmap = Bitmap.createBitmap(pageInfo.getPageWidth(), pageInfo.getPageHeight(), Bitmap.Config.ARGB_8888);
        current = ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, new Canvas(currentBitmap)),
                ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
        return current;
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        check();
        if (page == null) throw new IllegalArgumentException("page cannot be null");
        if (page != current) throw new IllegalStateException("invalid page");
        infos.add(page.getInfo());
        pages.add(currentBitmap);
        // The page is not finished as the platform's finishPage does, so its canvas still draws
        // into the stored bitmap.
        current = null;
        currentBitmap = null;
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        check();
        if (out == null) throw new IllegalArgumentException("out cannot be null!");
        if (pages.isEmpty()) throw new IllegalStateException("no pages");
        Document doc = new Document();
        try {
            PdfWriter writer = PdfWriter.getInstance(doc, out);
            writer.setCloseStream(false);
            for (int i = 0; i < pages.size(); i++) {
                Bitmap b = pages.get(i);
                doc.setPageSize(new Rectangle(b.getWidth(), b.getHeight()));
                if (i == 0) doc.open(); else doc.newPage();
                Image image = Image.getInstance(b.getWidth(), b.getHeight(), 3, 8, rgbOnWhite(b));
                image.setAbsolutePosition(0, 0);
                doc.add(image);
            }
            doc.close();
        } catch (DocumentException e) {
            throw new IOException(e);
        }
    }

    @Implementation
    protected List<PdfDocument.PageInfo> getPages() {
        // A mutable copy, where the platform returns an unmodifiable list.
        return new ArrayList<>(infos);
    }

    @Implementation
    protected void close() {
        closed = true;
        // An open page is dropped, where the platform's close throws IllegalStateException.
        current = null;
    }

    private void check() {
        if (closed) throw new IllegalStateException("document is closed!");
    }

    /** The page's pixels as RGB bytes, transparent parts white as on paper. */
    private static byte[] rgbOnWhite(Bitmap b) {
        int[] argb = new int[b.getWidth() * b.getHeight()];
        b.getPixels(argb, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        byte[] rgb = new byte[argb.length * 3];
        for (int i = 0; i < argb.length; i++) {
            int a = argb[i] >>> 24;
            for (int c = 0; c < 3; c++) {
                int v = (argb[i] >> (16 - 8 * c)) & 0xff;
                rgb[i * 3 + c] = (byte) ((v * a + 255 * (255 - a)) / 255);
            }
        }
        return rgb;
    }
}
