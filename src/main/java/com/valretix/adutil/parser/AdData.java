/*
 * Parses an ADX server answer into an ordered list of AdInfo, each split into BasicInfo texts and
 * ExtraInfo creative URLs. Parsing is lenient: JSONException comes only from a malformed top level
 * or an "ads" entry that is not an object. Missing keys become 0, empty strings or empty lists,
 * and a missing "ads" array gives no ads. AdxAdSDK scans this list for the first ad of its type
 * and block.
 */
package com.valretix.adutil.parser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * An answer of the ADX ad server: {"ads":[{"adType":2,"blockId":"...","basicInfo":{"iconUrl":"...",
 * "title":"...","desc":"...","score":4.5,"actionText":"...","clickUrl":"..."},
 * "extraInfo":{"imgUrls":["..."],"videoUrl":"...","htmlUrl":"...","border":"..."}}]}.
 */
public class AdData {
    private final List<AdInfo> adInfos = new ArrayList<>();

    public static AdData parse(String json) throws JSONException {
        AdData adData = new AdData();
        JSONArray ads = new JSONObject(json).optJSONArray("ads");
        // The null check lets an answer without an "ads" array parse to an empty list instead of
        // failing.
        for (int i = 0; ads != null && i < ads.length(); i++) {
            adData.adInfos.add(new AdInfo(ads.getJSONObject(i)));
        }
        return adData;
    }

    public List<AdInfo> getAdInfos() {
        return adInfos;
    }

    public static class AdInfo {
        private final int adType;
        private final String blockId;
        private final BasicInfo basicInfo;
        private final ExtraInfo extraInfo;

        AdInfo(JSONObject json) {
            // A missing adType gives 0, so such an ad matches neither type 2 nor type 5 that the
            // shown loaders ask for.
            adType = json.optInt("adType");
            blockId = json.optString("blockId");
            basicInfo = new BasicInfo(json.optJSONObject("basicInfo"));
            extraInfo = new ExtraInfo(json.optJSONObject("extraInfo"));
        }

        public int getAdType() {
            return adType;
        }

        public String getBlockId() {
            return blockId;
        }

        public BasicInfo getBasicInfo() {
            return basicInfo;
        }

        public ExtraInfo getExtraInfo() {
            return extraInfo;
        }

        @Override
        public String toString() {
            // Only the type and block id are printed, which is enough to tell ads apart in logs.
            return "AdInfo{adType=" + adType + ", blockId=" + blockId + "}";
        }
    }

    public static class BasicInfo {
        private final String iconUrl;
        private final String title;
        private final String desc;
        private final double score;
        private final String actionText;
        private final String clickUrl;

        BasicInfo(JSONObject json) {
            // A missing basicInfo object is replaced by an empty one, so every field falls back to
            // its default instead of the constructor failing on null.
            JSONObject basic = json == null ? new JSONObject() : json;
            iconUrl = basic.optString("iconUrl");
            title = basic.optString("title");
            desc = basic.optString("desc");
            // The explicit default 0 keeps a missing score from becoming NaN, the default of
            // optDouble without one.
            score = basic.optDouble("score", 0);
            actionText = basic.optString("actionText");
            clickUrl = basic.optString("clickUrl");
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public double getScore() {
            return score;
        }

        public String getActionText() {
            return actionText;
        }

        /**
         * The page a click opens; empty for none.
         */
        public String getClickUrl() {
            return clickUrl;
        }
    }

    public static class ExtraInfo {
        /**
         * Keeps the array's order; AdxAdInterstitialSDK shows the image of the first URL.
         */
        private final List<String> imgUrls = new ArrayList<>();
        private final String videoUrl;
        private final String htmlUrl;
        private final String border;

        ExtraInfo(JSONObject json) {
            // As in BasicInfo, a missing extraInfo object gives empty URLs and an empty image
            // list.
            JSONObject extra = json == null ? new JSONObject() : json;
            JSONArray images = extra.optJSONArray("imgUrls");
            for (int i = 0; images != null && i < images.length(); i++) {
                imgUrls.add(images.optString(i));
            }
            videoUrl = extra.optString("videoUrl");
            htmlUrl = extra.optString("htmlUrl");
            border = extra.optString("border");
        }

        public List<String> getImgUrls() {
            return imgUrls;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getHtmlUrl() {
            return htmlUrl;
        }

        public String getBorder() {
            return border;
        }
    }
}
