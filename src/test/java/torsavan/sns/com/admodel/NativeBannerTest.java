/*
 * Drives one NativeBanner directly with a listener that records its callbacks in order. It checks
 * the filled texts, the click and dislike reports, the button that follows the interaction type
 * with a download timeline, the two destroy methods, and failure on an unfilled id.
 */
package torsavan.sns.com.admodel;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NativeBannerTest {
    /**
     * Callbacks in arrival order, such as "ready", "show", "click", "closed" or "failed " plus the
     * error.
     */
    private final List<String> events = new ArrayList<>();
    private final AdListener listener = new AdListener() {
        public void onAdReady() {
            events.add("ready");
        }

        public void onAdShow() {
            events.add("show");
        }

        public void onAdClick() {
            events.add("click");
        }

        public void onAdClosed() {
            events.add("closed");
        }

        public void onAdFailed(String error) {
            events.add("failed " + error);
        }
    };

    /**
     * Game.start clears the message lists and makes AdModel first; the view is set as content so
     * it is attached, and the idle runs the load it posted.
     */
    private NativeBanner banner(String adId) {
        Activity activity = Game.start();
        NativeBanner banner = new NativeBanner(activity, activity, "104", adId, 1, listener);
        activity.setContentView(banner);
        Game.idle();
        return banner;
    }

    private static Button button(NativeBanner banner) {
        return banner.findViewById(R.id.btn_native_creative);
    }

    @Test
    public void loadsFillsReportsClickAndClosesOnDislike() {
        NativeBanner banner = banner("945104002");
        // Ready comes before show, and nothing else is reported until a click.
        assertEquals(Arrays.asList("ready", "show"), events);
        assertEquals("Ad 945104002", ((TextView) banner.findViewById(R.id.tv_native_ad_title)).getText().toString());
        assertTrue(((TextView) banner.findViewById(R.id.tv_native_ad_desc)).getText().toString().contains("945104002"));
        assertEquals("查看详情", button(banner).getText().toString());
        banner.findViewById(R.id.native_layout).performClick();
        assertEquals("click", events.get(2));

        banner.findViewById(R.id.img_native_dislike).performClick();
        // Choosing item 1 in the dislike dialog reports closed and removes every child of
        // native_layout.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("closed", events.get(3));
        assertEquals(0, ((android.view.ViewGroup) banner.findViewById(R.id.native_layout)).getChildCount());
    }

    @Test
    public void buttonTextFollowsTheInteractionType() {
        // Interaction type 5 gives the call text, 1 hides the button and 4 shows the download
        // text.
        TTAdSdk.setInteractionType("ad-call", 5);
        TTAdSdk.setInteractionType("ad-other", 1);
        TTAdSdk.setInteractionType("ad-download", 4);
        assertEquals("立即拨打", button(banner("ad-call")).getText().toString());
        assertEquals(View.GONE, button(banner("ad-other")).getVisibility());

        Button download = button(banner("ad-download"));
        assertEquals(View.VISIBLE, download.getVisibility());
        assertEquals("开始下载", download.getText().toString());
        // The click shows 25 percent at once; one more virtual second gives 50, and three more end
        // on the install text.
        download.performClick();
        assertEquals("下载中 percent: 25", download.getText().toString());
        Game.idleFor(1000);
        assertEquals("下载中 percent: 50", download.getText().toString());
        Game.idleFor(3000);
        assertEquals("点击安装", download.getText().toString());
    }

    @Test
    public void destroyAdReportsClosedAndDestroyAd2DoesNot() {
        NativeBanner banner = banner("945104002");
        // destroyAd2 only hides native_layout and reports nothing, while destroyAd afterwards
        // reports closed.
        banner.destroyAd2();
        assertEquals(Arrays.asList("ready", "show"), events);
        assertEquals(View.GONE, banner.findViewById(R.id.native_layout).getVisibility());
        banner.destroyAd();
        assertEquals(Arrays.asList("ready", "show", "closed"), events);
    }

    @Test
    public void unfilledAdReportsFailure() {
        // An unfilled id gives a single failure event whose text starts with the SDK error code.
        TTAdSdk.setUnfilled("ad-none");
        banner("ad-none");
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("failed errcode:20001"));
    }
}
