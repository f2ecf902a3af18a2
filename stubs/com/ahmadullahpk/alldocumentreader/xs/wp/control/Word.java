// Stand-in for the office reader's Word view (com.ahmadullahpk.alldocumentreader, not served): a .docx
// read with Apache POI, shown as text; no page layout.
package com.ahmadullahpk.alldocumentreader.xs.wp.control;

import android.content.Context;

import com.ahmadullahpk.alldocumentreader.xs.system.ReaderView;
import com.ahmadullahpk.alldocumentreader.xs.system.SysKit;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STBrType;

import java.io.IOException;
import java.io.InputStream;

public class Word extends ReaderView {
    private final int pageCount;

    public Word(Context context, SysKit.CalloutManager callout, Content content) {
        super(context, callout, content);
        pageCount = content.count;
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * The paragraphs' text, and the pages as the document's page breaks divide it, or as many as the
     * document's own properties say it has (its last layout), whichever is more.
     */
    public static Content read(InputStream in) throws IOException {
        try (XWPFDocument doc = new XWPFDocument(in)) {
            StringBuilder text = new StringBuilder();
            int pages = 1;
            for (XWPFParagraph p : doc.getParagraphs()) {
                if (p.isPageBreak() && text.length() > 0) pages++;
                for (XWPFRun run : p.getRuns()) {
                    for (CTBr br : run.getCTR().getBrList()) if (br.getType() == STBrType.PAGE) pages++;
                }
                text.append(p.getText()).append('\n');
            }
            int stated = doc.getProperties().getExtendedProperties().getPages();
            return new Content(text.toString().trim(), Math.max(pages, stated));
        }
    }
}
