/*
 * Slot settings are read lazily from one JSON asset and cached. Every getter resolves a slot under
 * "slots", or an entry of its "ads" array by zero-based location. Each then reads one field with a
 * fixed default: "0", 0 or "". The first call must come after AdModel.mActivity is set, because
 * the asset is opened through it.
 */
package torsavan.sns.com.admodel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The slot table: for each slot id its switch, form, banner size and the ad entries (channel and
 * ad id) tried location by location. It is read once from the asset ad_slots.json through
 * AdModel.mActivity. An unknown slot or location gives the "no ad" answers, never null.
 */
public class ChannelTool {
    private static final String FILE = "ad_slots.json";
    /**
     * Parsed once and kept for the process; after a read or parse failure it holds an empty
     * object, so every later answer is a default and the file is not read again.
     */
    private static JSONObject table;

    /**
     * Synchronized so that two threads asking at once do not both read and parse the asset.
     */
    private static synchronized JSONObject table() {
        if (table == null) {
            try (InputStream in = AdModel.mActivity.getAssets().open(FILE)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // InputStream.read gives -1 at end of stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                table = new JSONObject(out.toString("UTF-8"));
            } catch (IOException | JSONException e) {
                MLog.e("ChannelTool", "slot table unreadable: " + e);
                table = new JSONObject();
            }
        }
        return table;
    }

    private static JSONObject slot(String id) {
        JSONObject slots = table().optJSONObject("slots");
        JSONObject slot = slots == null ? null : slots.optJSONObject(id);
        return slot == null ? new JSONObject() : slot;
    }

    /**
     * location indexes the slot's "ads" array from 0; for slot 104 with two entries, location 2 is
     * out of range and yields an empty entry.
     */
    private static JSONObject entry(String id, int location) {
        JSONArray ads = slot(id).optJSONArray("ads");
        JSONObject entry = ads == null ? null : ads.optJSONObject(location);
        return entry == null ? new JSONObject() : entry;
    }

    public static String hasAd(String id) {
        return slot(id).optString("hasAd", "0");
    }

    public static int getADForm(String id) {
        return slot(id).optInt("ADForm", 0);
    }

    public static int getAdsLength(String id) {
        JSONArray ads = slot(id).optJSONArray("ads");
        return ads == null ? 0 : ads.length();
    }

    public static int getChannelName(String id, int location) {
        return entry(id, location).optInt("channel", 0);
    }

    public static String getADID(String id, int location) {
        return entry(id, location).optString("ADID", "");
    }

    public static String getADTime(String id) {
        return slot(id).optString("ADTime", "0");
    }

    public static String getBHP(String id) {
        return slot(id).optString("BHP", "");
    }

    public static String getBSP(String id) {
        return slot(id).optString("BSP", "");
    }

    public static String getBWP(String id) {
        return slot(id).optString("BWP", "");
    }

    /**
     * RDI is a top-level object keyed by string, apart from the slots; a missing key or object
     * gives "0".
     */
    public static String getRDI(String key) {
        JSONObject rdi = table().optJSONObject("RDI");
        return rdi == null ? "0" : rdi.optString(key, "0");
    }
}
