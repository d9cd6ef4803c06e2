package net.fenvaro.android.xmlparser.widget;

/**
 * The promotion library was set up wrongly (e.g. empty rate parameters).
 */
public class PromotionSDKException extends RuntimeException {
    public PromotionSDKException(String message) {
        super(message);
    }
}
