// Stand-in for the office reader's Presentation view (com.ahmadullahpk.alldocumentreader, not served): a
// .pptx read with Apache POI, its slides' text shown one after another; no slide rendering.
package com.ahmadullahpk.alldocumentreader.xs.pg.control;

import android.content.Context;

import com.ahmadullahpk.alldocumentreader.xs.system.ReaderView;
import com.ahmadullahpk.alldocumentreader.xs.system.SysKit;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFShape;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFTextShape;

import java.io.IOException;
import java.io.InputStream;

public class Presentation extends ReaderView {
    private final int slideCount;

    public Presentation(Context context, SysKit.CalloutManager callout, Content content) {
        super(context, callout, content);
        slideCount = content.count;
    }

    public int getSlideCount() {
        return slideCount;
    }

    /** The text of each slide's text boxes, a blank line between slides, and the number of slides. */
    public static Content read(InputStream in) throws IOException {
        try (XMLSlideShow show = new XMLSlideShow(in)) {
            StringBuilder text = new StringBuilder();
            for (XSLFSlide slide : show.getSlides()) {
                for (XSLFShape shape : slide.getShapes()) {
                    if (shape instanceof XSLFTextShape) text.append(((XSLFTextShape) shape).getText()).append('\n');
                }
                text.append('\n');
            }
            return new Content(text.toString().trim(), show.getSlides().size());
        }
    }
}
