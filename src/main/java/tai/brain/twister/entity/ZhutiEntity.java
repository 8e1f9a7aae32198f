/*
 * A LitePal-persisted record combining an id, title, integer image, sysId, integer type and a list
 * of ZhutiContent entries. Every constructor ends in the six-argument one, which throws on a null
 * title or list; the setters keep that rule, while the numeric fields accept any value. The list
 * is stored and returned by reference, so changes made through getContentList, or to the list
 * passed in, show up in this entity.
 */
package tai.brain.twister.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public final class ZhutiEntity extends LitePalSupport {
    private List<ZhutiContent> contentList;
    private long id;
    private int image;
    private long sysId;
    private String title;
    private int type;

    public ZhutiEntity() {
        // Mask 63 is binary 111111, which sets all six bits: id, image, sysId and type become 0,
        // title an empty string and contentList a new empty ArrayList.
        this(0L, null, 0, 0L, 0, null, 63, null);
    }

    public ZhutiEntity(long id, String title, int image,long sysId,int type ,List<ZhutiContent> contentList) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(contentList, "contentList");
        this.id = id;
        this.title = title;
        this.image = image;
        this.sysId=sysId;
        this.type=type;
        this.contentList = contentList;
    }

    // Bits of defaultMask select which arguments fall back to their defaults
    public ZhutiEntity(long id, String title, int image,long sysId,int type, List contentList, int defaultMask, DefaultConstructorMarker marker) {
        // Bits 8 and 16 use the reversed test, where == 0 keeps the argument, yet they give the
        // same result as the other bits; each entity built with bit 32 set gets its own new
        // ArrayList.
        this((defaultMask & 1) != 0 ? 0L : id, (defaultMask & 2) != 0 ? "" : title, (defaultMask & 4) != 0 ? 0 : image,(defaultMask & 8) == 0 ? sysId: 0L,(defaultMask & 16) == 0 ? type : 0,
        (defaultMask & 32) != 0 ? new ArrayList() : contentList);
    }

    public final List<ZhutiContent> getContentList() {
        return this.contentList;
    }

    public final long getId() {
        return this.id;
    }

    public final int getImage() {
        return this.image;
    }

    public final long getSysId() {
        return this.sysId;
    }
    public final String getTitle() {
        return this.title;
    }
    public final int getType() {
        return this.type;
    }


    public final void setContentList(List<ZhutiContent> contentList) {
        Intrinsics.checkNotNullParameter(contentList, "<set-?>");
        this.contentList = contentList;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setImage(int image) {
        this.image = image;
    }

    public final void setSysId(long sysId) {
        this.sysId = sysId;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
    public final void setType(int type) {
        this.type = type;
    }
}
