/*
 * Carries one ad placement's id and code, plus the status and click flag that agents and the
 * splash screen update as the ad loads, opens and closes; it is Serializable so it can travel as
 * the "adparam" intent extra.
 */
package com.norneVio;

import java.io.Serializable;

/**
 * One ad placement: its id, the ad code it is asked for with, and the status the agent gives it.
 */
public class ADParam implements Serializable {
    /**
     * Status starts at 0, which matches none of these values; openSuccess and setStatusOpened both
     * set OPENED.
     */
    public static final int LOADED = 1, LOAD_FAILED = 2, OPENED = 3, OPEN_FAILED = 4, CLOSED = 5;
    private final int id;
    private final String code;
    private int status;
    /**
     * Only onClicked sets this, and nothing clears it, so it records whether any click happened.
     */
    private boolean clicked;

    public ADParam(int id, String code) {
        this.id = id;
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setStatusLoadSuccess() {
        status = LOADED;
    }

    public void setStatusLoadFail() {
        status = LOAD_FAILED;
    }

    public void setStatusOpened() {
        status = OPENED;
    }

    public void openSuccess() {
        status = OPENED;
    }

    public void openFail() {
        status = OPEN_FAILED;
    }

    public void setStatusClosed() {
        status = CLOSED;
    }

    public void onClicked() {
        clicked = true;
    }
}
