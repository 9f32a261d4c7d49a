// Stand-in for the ad SDK (not served by any registry): plain, offline.
package com.bytedance.sdk.openadsdk;

import java.util.Arrays;
import java.util.List;

public class FilterWord {
    private final String n;
    private final List<FilterWord> o;

    public FilterWord(String name, FilterWord... options) { n = name; o = Arrays.asList(options); }

    public String getName() { return n; }

    public boolean hasSecondOptions() { return !o.isEmpty(); }

    public List<FilterWord> getOptions() { return o; }
}
