/*
 * A LitePal-persisted text entry tagged with a numeric ztSysId; content is kept non-null by the
 * checks in the constructor and setter, while ztSysId is a plain long that defaults to 0.
 */
package tai.brain.twister.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.litepal.crud.LitePalSupport;

public final class ZhutiContent extends LitePalSupport {
    private String content;
    private long ztSysId;

    public ZhutiContent() {
        // Mask 3 sets both bits, so ztSysId becomes 0L and content an empty string; the null
        // passed for content never reaches the null check.
        this(0L, null, 3, null);
    }

    public ZhutiContent(long ztSysId,String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.ztSysId = ztSysId;
        this.content = content;
    }

    // Bits of defaultMask select which arguments fall back to their defaults
    public ZhutiContent(long ztSysId, String content, int defaultMask, DefaultConstructorMarker marker) {
        this((defaultMask & 1) != 0 ? 0L : ztSysId, (defaultMask & 2) != 0 ? "" : content);
    }

    public final String getContent() {
        return this.content;
    }

    public final long getZtSysId() {
        return this.ztSysId;
    }

    public final void setContent(String content) {
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }

    public final void setZtSysId(long ztSysId) {
        this.ztSysId = ztSysId;
    }
}
