/*
 * NativeBanner reports its ad's load, show, click, close and failure here.
 */
package torsavan.sns.com.admodel;

/**
 * Results of one native ad view (NativeBanner).
 */
public interface AdListener {
    void onAdReady();

    void onAdShow();

    void onAdClick();

    void onAdClosed();

    void onAdFailed(String error);
}
