// Part of the ad SDK stand-in: plays a video ad in a dialog over the activity. The "video" runs
// PLAY_MILLIS on the main looper, then completes; the person may press Learn more, Skip (where
// offered) or Close at any time.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.Button;

final class VideoPlayback {
    static final long PLAY_MILLIS = 15000;

    interface Events {
        void shown();

        void barClicked();

        void skipped();

        void completed();

        void closed();
    }

    private final Events events;
    private Dialog dialog;
    private boolean playing;
    private final Runnable end = this::end;

    VideoPlayback(Events events) {
        this.events = events;
    }

    void show(Activity activity, String codeId, boolean skippable) {
        Button bar = AdViews.button(activity, "Learn more", v -> events.barClicked());
        Button close = AdViews.button(activity, "Close", v -> close());
        Button[] buttons = skippable
                ? new Button[]{bar, AdViews.button(activity, "Skip", v -> skip()), close}
                : new Button[]{bar, close};
        dialog = AdViews.dialog(activity, AdViews.block(activity, "Video ad " + codeId, 0xFF212121,
                ViewGroup.LayoutParams.MATCH_PARENT, AdViews.px(activity, 240)), buttons);
        playing = true;
        events.shown();
        AdViews.MAIN.postDelayed(end, PLAY_MILLIS);
    }

    private void end() {
        playing = false;
        events.completed();
    }

    private void skip() {
        if (playing) {
            playing = false;
            AdViews.MAIN.removeCallbacks(end);
            events.skipped();
        }
    }

    private void close() {
        playing = false;
        AdViews.MAIN.removeCallbacks(end);
        dialog.dismiss();
        events.closed();
    }
}
