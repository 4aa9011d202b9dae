package com.valretix.ads.api;

/**
 * What the caller asks for: its own block id and how many ads.
 */
public class AdSlot {
    private final String blockId;
    private final int adCount;

    public AdSlot(String blockId, int adCount) {
        this.blockId = blockId;
        this.adCount = adCount;
    }

    public String getBlockId() {
        return blockId;
    }

    public int getAdCount() {
        return adCount;
    }
}
