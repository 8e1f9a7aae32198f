// A plain stand-in for the Pangle ad SDK (no ad service): the personalization prompt type of a
// dislike; blank ads have none.
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {
}
