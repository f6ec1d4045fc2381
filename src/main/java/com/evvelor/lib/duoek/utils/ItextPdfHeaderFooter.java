/*
 * Page event handler that draws a logo when the document opens, puts a header line and a centered
 * "page X of" footer on every page, and writes the total page count after the last page. Every
 * footer references one shared PdfTemplate made in onOpenDocument. A template's contents are
 * rendered wherever it was added, so writing the count into it at close makes every page show the
 * final total.
 */
package com.evvelor.lib.duoek.utils;

import com.itextpdf.text.BadElementException;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfTemplate;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.IOException;

public class ItextPdfHeaderFooter extends PdfPageEventHelper {
    public BaseFont baseFont;
    public String headerText;//页眉
    public PdfTemplate template;//模板
    public int fontSize = 12;
    public byte[] logoBytes;


    //重写一下几个方法

    public Rectangle pageSize = PageSize.A4;
    public Font font = null;

    public ItextPdfHeaderFooter(BaseFont basfont, byte[] bytes){
        baseFont = basfont;
        headerText = "";
        logoBytes = bytes;
    }
    /**
     * Assigns template, which onEndPage() and onCloseDocument() both use, so this must run before either of them.
     */
    @Override
    public void onOpenDocument(PdfWriter writer, Document document) {
        // 50 by 50 points is the space reserved beside each footer for the total-page text written
        // at close.
        template = writer.getDirectContent().createTemplate(50,50);//模板
        Image image;
        try {
            image = Image.getInstance(logoBytes);
            image.scalePercent(50);
            // The lower-left corner sits at x 8 on the top margin line, so the half-size logo
            // extends up into the margin. Only the page open at this moment gets it, and a load
            // failure is just printed, leaving the document without a logo.
            image.setAbsolutePosition(8,document.top());
            writer.getDirectContent().addImage(image);
        } catch (BadElementException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        try {

            // The font is built on the first page and reused afterwards; style 0 is plain.
            if (font == null){
                    font = new Font(baseFont, fontSize, 0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        //页眉
        ColumnText.showTextAligned(writer.getDirectContent(), 0, new Phrase(headerText,font),
                document.left(), document.top() + 20, 0);

        /*
         * 页尾页码格式  （第 X 页/ 共 X 页）
         */
        String text = "第 " + writer.getPageNumber() + " 页/"+"共";
        Phrase phrase = new Phrase(text, font);

        float textSize1 = baseFont.getWidthPoint(text, fontSize);//已经打印的文本长度，或者这个元素将要打印出的长度

        // When the page starts at x 0, this is (page width − text width) / 2. Centering the text
        // at x + 20 puts its right edge at half the page width plus 20, exactly where the template
        // is placed. Example: on a 595-point-wide page the template sits at 317.5.
        float x = (document.right() + document.rightMargin() + document.leftMargin() - document.left() - textSize1) / 2;
        PdfContentByte canvas = writer.getDirectContent();
        // 居中显示页码，总页数模板紧接在文本之后
        ColumnText.showTextAligned(canvas, 1, phrase,
                x+20, document.bottom() - 20, 0);
        // The template drawn here is filled only in onCloseDocument(), so every page shows the text written at
        // that point.
        canvas.addTemplate(template, (document.right() + document.rightMargin() + document.leftMargin() - document.left()) / 2 + 20, document.bottom() - 20);
    }

    /**
     * Example: if writer.getPageNumber() returns 5 here, the template shows " 4 页".
     */
    @Override
    public void onCloseDocument(PdfWriter writer, Document document) {
        template.beginText();

        template.setFontAndSize(baseFont, fontSize); //模板的字体尺寸
        /*
         * 填充内容（即X / 共Y页中的Y）
         */
        String lastPagesuffix = " "+(writer.getPageNumber()-1)+" 页";
        template.showText(lastPagesuffix); //模板的值
        template.endText();
        template.closePath();
    }
}
