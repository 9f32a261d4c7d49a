// Stand-in for the ad SDK (not served by any registry): plain, offline.
package com.bytedance.sdk.openadsdk;

import java.util.Arrays;
import java.util.List;

public class DislikeInfo {
    public List<FilterWord> getFilterWords() {
        return Arrays.asList(new FilterWord("不感兴趣"),
                new FilterWord("内容质量差", new FilterWord("低俗色情"), new FilterWord("虚假欺诈")),
                new FilterWord("重复推荐"));
    }

    public PersonalizationPrompt getPersonalizationPrompt() { return new PersonalizationPrompt(); }
}
