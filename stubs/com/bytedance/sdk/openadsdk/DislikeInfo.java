// A plain stand-in for the Pangle ad SDK (no ad service): the reasons a user may give for
// dismissing an ad.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public class DislikeInfo {
    private final List<FilterWord> filterWords;

    DislikeInfo(List<FilterWord> filterWords) {
        this.filterWords = filterWords;
    }

    public List<FilterWord> getFilterWords() {
        return filterWords;
    }

    /** Blank ads carry no personalization prompt. */
    public PersonalizationPrompt getPersonalizationPrompt() {
        return null;
    }
}
