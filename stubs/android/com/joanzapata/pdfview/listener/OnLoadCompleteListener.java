/*
 * Stand-in for the PDF view's load listener (com.joanzapata.pdfview.listener
 * .OnLoadCompleteListener): told the document's page count once it is loaded.
 */
package com.joanzapata.pdfview.listener;

public interface OnLoadCompleteListener {

    void loadComplete(int nbPages);
}
