package com.alnonex.ixvera.pangleads.bean;

public class PangleadsResponse {

    /**
     * The server's text shown after a finished ad.
     */
    private String hint;

    public String getHint() {
        return hint;
    }
}
