/*
 * Checks ChannelTool's answers against the asset shipped with the tests, including the default
 * answers for unknown slots and out-of-range locations.
 */
package torsavan.sns.com.admodel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ChannelToolTest {
    @Test
    public void answersFromTheShippedTable() {
        Game.start();
        assertEquals("1", ChannelTool.hasAd("104"));
        assertEquals(1, ChannelTool.getADForm("104"));
        assertEquals(2, ChannelTool.getAdsLength("104"));
        // Locations count from 0, so 1 is the second entry of slot 104.
        assertEquals(48, ChannelTool.getChannelName("104", 1));
        assertEquals("945104002", ChannelTool.getADID("104", 1));
        assertEquals("80", ChannelTool.getBWP("104"));
        assertEquals("-20", ChannelTool.getBSP("126"));
        assertEquals("30", ChannelTool.getRDI("98"));
    }

    @Test
    public void unknownSlotOrLocationGivesTheNoAdAnswers() {
        Game.start();
        assertEquals("0", ChannelTool.hasAd("999"));
        assertEquals(0, ChannelTool.getADForm("999"));
        assertEquals(0, ChannelTool.getAdsLength("999"));
        assertEquals("0", ChannelTool.getADTime("999"));
        assertEquals("", ChannelTool.getBHP("999"));
        assertEquals("", ChannelTool.getBWP("999"));
        assertEquals("", ChannelTool.getBSP("999"));
        assertEquals("0", ChannelTool.getRDI("1"));
        // Slot 104 has two entries, so location 2 gives channel 0 and an empty ad id.
        assertEquals(0, ChannelTool.getChannelName("104", 2));
        assertEquals("", ChannelTool.getADID("104", 2));
        assertEquals("0", ChannelTool.getADTime("128"));
    }
}
