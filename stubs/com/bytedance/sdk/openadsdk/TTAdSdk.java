// Stand-in for the ad SDK's entry point (the real SDK is an ad service that can't be had here).
// It serves plain ads built from each request; tests may mark a code id unfilled or unanswered,
// or give it an interaction type.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class TTAdSdk {
    static final int ERROR_NOT_INITIALISED = 40000;
    static final int ERROR_NO_CODE_ID = 40006;
    static final int ERROR_NO_FILL = 20001;

    private static volatile TTAdConfig config;
    private static final TTAdManager MANAGER = new TTAdManager();
    private static final Set<String> UNFILLED = ConcurrentHashMap.newKeySet();
    static final Set<String> UNANSWERED = ConcurrentHashMap.newKeySet();
    private static final Map<String, Integer> INTERACTION_TYPES = new ConcurrentHashMap<>();

    /**
     * Only stores the config and ignores the context; the SDK's init also sets itself up with
     * them.
     */
    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /** For tests: every later load of this code id finds no ad. */
    public static void setUnfilled(String codeId) {
        UNFILLED.add(codeId);
    }

    /** For tests: every later load of this code id gets no answer at all. */
    public static void setUnanswered(String codeId) {
        UNANSWERED.add(codeId);
    }

    /** For tests: the ads of this code id report this interaction type instead of 3. */
    public static void setInteractionType(String codeId, int type) {
        INTERACTION_TYPES.put(codeId, type);
    }

    static int interactionType(String codeId) {
        Integer type = INTERACTION_TYPES.get(codeId);
        return type == null ? 3 : type;
    }

    /** The error code a load of this code id ends in, or 0 when it is served. */
    static int refusal(String codeId) {
        if (config == null || TextUtils.isEmpty(config.appId)) {
            return ERROR_NOT_INITIALISED;
        }
        if (TextUtils.isEmpty(codeId)) {
            return ERROR_NO_CODE_ID;
        }
        return UNFILLED.contains(codeId) ? ERROR_NO_FILL : 0;
    }
}
