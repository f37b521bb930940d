/*
 * Checks the exact form each AdModel message takes on its way to the game, and that Cocos messages
 * depend on U3dPlugin.isCocos.
 */
package torsavan.sns.com.admodel;

import com.unity3d.player.UnityPlayer;
import com.xstargame.sdk.U3dPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    @Test
    public void messagesReachTheGame() {
        Game.start();
        AdModel.SendMessage("150");
        AdModel.SendCocosMessage("104", "202", "1");
        AdModel.upLogAD("945104001", "104", "0", "4");
        AdModel.SendMessageOfAd("104", "image", "a", "b");
        AdModel.ADSendMessage("120", "116");
        // SendMessage, SendCocosMessage and SendMessageOfAd all join their arguments with spaces
        // after "SendMessage"; upLogAD goes as "upLogAd".
        assertEquals(Arrays.asList("SendMessage 150", "SendMessage 104 202 1",
                "upLogAd 945104001 104 0 4", "SendMessage 104 image a b"), U3dPlugin.received);
        // ADSendMessage goes to UnityPlayer instead, as ADState JSON with the id and the state.
        assertEquals(Collections.singletonList("UnityCallSDK ADState {\"id\":\"120\",\"adstate\":\"116\"}"),
                UnityPlayer.received);
        // isInit follows U3dPlugin.orInit, which start reset to false.
        U3dPlugin.orInit = true;
        assertTrue(AdModel.isCocosGame());
        assertTrue(AdModel.isInit());
    }

    @Test
    public void cocosMessagesOnlyForACocosGame() {
        Game.start();
        // With isCocos false, isCocosGame and isInit both answer false and SendCocosMessage sends
        // nothing.
        U3dPlugin.isCocos = false;
        assertFalse(AdModel.isCocosGame());
        assertFalse(AdModel.isInit());
        AdModel.SendCocosMessage("104", "202", "1");
        assertTrue(U3dPlugin.received.isEmpty());
    }
}
