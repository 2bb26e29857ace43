/*
 * Wraps an HTML fragment in a complete page for a WebView, with a viewport sized to the device and
 * CSS that caps the width of media.
 */
package com.ixvera.base.utils;

public class HtmlUtils {

    /**
     * 把商品/文章详情的 HTML 片段包成完整页面，图片和表格不超过 WebView 的宽度。
     */
    public static String webViewBreak(String bodyHtml) {
        // A null fragment yields the same page with an empty body.
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,user-scalable=no\">"
                + "<style>body{margin:0;padding:0;word-wrap:break-word;}"
                + "img{max-width:100%;height:auto;display:block;}"
                + "table,video,iframe{max-width:100%;}</style>"
                + "</head><body>" + (bodyHtml == null ? "" : bodyHtml) + "</body></html>";
    }
}
