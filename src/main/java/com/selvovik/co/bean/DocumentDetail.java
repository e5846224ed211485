/*
 * Implements IDocumentDetail by returning document_name, creator_name, document_time and
 * xml_source unchanged. getXMLSource hands back the body that the interface describes as HTML.
 */
package com.selvovik.co.bean;

public class DocumentDetail implements IDocumentDetail {
    private String document_name;
    private String creator_name;
    private String document_time;
    private String xml_source;

    public String getDocumentName() {
        return document_name;
    }

    public String getCreatorName() {
        return creator_name;
    }

    public String getDocumentTime() {
        return document_time;
    }

    public String getXMLSource() {
        return xml_source;
    }
}
