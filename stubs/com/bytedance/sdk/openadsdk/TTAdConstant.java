// Stand-in for the ad SDK's constants.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public enum RitScenes {
        /**
         * Only one scene here; the SDK's enum has more.
         */
        GAME_GIFT_BONUS
    }
}
