/*
 * Empty marker event; the gate classes respond by clearing their adDialogShowing flag.
 */
package com.galvitor.walter.ad;

public class AdDialogCloseEvent {

    public AdDialogCloseEvent() {
    }
}
