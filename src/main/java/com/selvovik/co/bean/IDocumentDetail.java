package com.selvovik.co.bean;

/** A help document of the client document list. */
public interface IDocumentDetail {
    String getDocumentName();

    String getCreatorName();

    String getDocumentTime();

    /** The document body, shown as HTML. */
    String getXMLSource();
}
