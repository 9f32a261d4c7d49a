/*
 * Wraps a list of FMChannel items kept in a field named Data.
 */
package com.galvitor.walter.entity;

import java.util.List;

public class FMEntity {

    private List<FMChannel> Data;

    public List<FMChannel> getData() {
        return Data;
    }

    public void setData(List<FMChannel> data) {
        Data = data;
    }
}
