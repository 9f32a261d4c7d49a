/*
 * Empty marker posted on the event bus to let a waiting page proceed.
 */
package com.galvitor.walter.ad;

public class AdCloseEvent {

    public AdCloseEvent() {
    }
}
