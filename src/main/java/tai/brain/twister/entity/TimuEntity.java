/*
 * Holds an answer string paired with a content string, both mutable and kept non-null: every
 * constructor and setter routes its strings through a null check that throws, and the no-argument
 * constructor fills both fields with empty strings.
 */
package tai.brain.twister.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TimuEntity {
    private String answer;
    private String content;

    public TimuEntity() {
        // Mask 3 is binary 11, so both bits are set and the masked constructor swaps the two null
        // arguments for empty strings before any null check runs.
        this(null, null, 3, null);
    }

    public TimuEntity(String answer, String content) {
        Intrinsics.checkNotNullParameter(answer, "answer");
        Intrinsics.checkNotNullParameter(content, "content");
        this.answer = answer;
        this.content = content;
    }

    // Bits of defaultMask select which arguments fall back to their defaults
    public TimuEntity(String answer, String content, int defaultMask, DefaultConstructorMarker marker) {
        this((defaultMask & 1) != 0 ? "" : answer, (defaultMask & 2) != 0 ? "" : content);
    }

    public final String getAnswer() {
        return this.answer;
    }

    public final String getContent() {
        return this.content;
    }

    public final void setAnswer(String answer) {
        Intrinsics.checkNotNullParameter(answer, "<set-?>");
        this.answer = answer;
    }

    public final void setContent(String content) {
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }
}
