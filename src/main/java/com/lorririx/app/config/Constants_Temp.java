/*
 * Holds placeholder content: four image addresses, two text strings written as escapes and a
 * privacy page address. The four images are also collected into a list in declaration order.
 */
package com.lorririx.app.config;

import java.util.LinkedList;
import java.util.List;

/**
 * 这里存放临时详单
 */
public class Constants_Temp {


    public static final String TEMP_IMAGE1 = "http://www.images.example/zb_users/upload/2022/08/20220814095558166044215862018.jpeg";
    public static final String TEMP_TEXT = "\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5";
    /**
     * The \n\n sequences separate the text into paragraphs with blank lines between them.
     */
    public static final String TEMP_TEXT2 = "\u4eca\u5929\u6211\u4eec\u5728\u8fd9\u91cc\u6c47\u805a\u4e00\u5802\uff0c\u5171\u540c\u6765\u63a2\u5bfb\u6211\u4eec\u4e2d\u534e\u6c11\u65cf\u4ee5\u53ca\u4e16\u754c\u8303\u56f4\u7684\u5386\u53f2\u77e5\u8bc6\u3002\n\n\u8ba9\u6211\u4eec\u4e00\u8d77\u5728\u5386\u53f2\u7684\u5e7f\u9614\u957f\u6cb3\u4e2d\u7545\u6e38\u3002\n\n\u4eca\u5929\uff0c\u6211\u4eec\u4e3a\u5927\u5bb6\u51c6\u5907\u4e86\u4e00\u4e9b\u5173\u4e8e\u5386\u53f2\u65b9\u9762\u7684\u9898\u76ee\uff0c\u5176\u4e2d\u6709\u5fc5\u7b54\u9898\u3001\u6709\u62a2\u7b54\u9898\uff0c\u6211\u4eec\u7684\u5b97\u65e8\u662f\u8ba9\u8fd9\u6837\u7684\u4e00\u573a\u522b\u5f00\u751f\u9762\u7684\u77e5\u8bc6\u7ade\u8d5b\u5e7f\u6cdb\u7684\u5f00\u9614\u5927\u5bb6\u7684\u89c6\u91ce\uff0c\u4f7f\u6211\u4eec\u53ef\u4ee5\u66f4\u597d\u7684\u5b66\u597d\u5386\u53f2\u77e5\u8bc6\u3002\n\n\u4e0b\u9762\u4ecb\u7ecd\u4e00\u4e0b\u62c5\u4efb\u672c\u573a\u6bd4\u8d5b\u7684\u8bc4\u59d4\u6765\u5e08\u4eec\u548c\u5404\u4e2a\u5e74\u7ea7\u7684\u53c2\u8d5b\u961f\u4f0d\u3002";
    /**
     * These are compile-time constant strings, so they are already set when the TEMP_IMAGES
     * initializer reads them.
     */
    public static final String TEMP_IMAGE2 = "http://www.images.example/zb_users/upload/2022/08/20220814095554166044215425268.jpeg";
    public static final String TEMP_IMAGE3 = "http://www.images.example/zb_users/upload/2022/08/20220814095551166044215125307.jpeg";
    public static final String TEMP_IMAGE4 = "http://www.images.example/zb_users/upload/2022/08/20220814095546166044214695725.jpeg";
    /**
     * Built as an anonymous LinkedList subclass whose instance initializer adds the four images in
     * order. final only fixes the reference, so the list contents can still be changed by any
     * caller.
     */
    public static final List<String> TEMP_IMAGES = new LinkedList<String>() {
        {
            add(TEMP_IMAGE1);
            add(TEMP_IMAGE2);
            add(TEMP_IMAGE3);
            add(TEMP_IMAGE4);
        }
    };

    /**
     * description ： 隐私协议地址
     */
    public static final String PRIVATE_URL = "https://cftweb.3g.qq.com/privacy/privacyPolicy?content_id=f424e8584b02f2ceb2cb1dad6be83509";

}
