// Stand-in for the office reader's IFind (com.ahmadullahpk.alldocumentreader, not served): text search
// in the open document.
package com.ahmadullahpk.alldocumentreader.xs.system;

public interface IFind {
    /** Marks the first place the text occurs (ignoring case); false, with no mark, if it does not occur. */
    boolean find(String text);
}
