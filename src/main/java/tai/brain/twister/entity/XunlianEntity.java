/*
 * Holds a title, content and image as mutable non-null strings; every constructor funnels into the
 * three-argument one, whose checks throw on any null, and the setters repeat those checks, so the
 * getters never return null.
 */
package tai.brain.twister.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class XunlianEntity {
    private String content;
    private String image;
    private String title;

    public XunlianEntity() {
        // Mask 7 is binary 111, so all three bits are set and each field starts as an empty string
        // rather than the null passed here.
        this(null, null, null, 7, null);
    }

    public XunlianEntity(String title, String content, String image) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(image, "image");
        this.title = title;
        this.content = content;
        this.image = image;
    }

    // Bits of defaultMask select which arguments fall back to their defaults
    public XunlianEntity(String title, String content, String image, int defaultMask, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 map to title, content and image in argument order; with a bit clear the
        // supplied value passes through and must itself be non-null, or the delegated constructor
        // throws.
        this((defaultMask & 1) != 0 ? "" : title, (defaultMask & 2) != 0 ? "" : content, (defaultMask & 4) != 0 ? "" : image);
    }

    public final String getContent() {
        return this.content;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setContent(String content) {
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }

    public final void setImage(String image) {
        Intrinsics.checkNotNullParameter(image, "<set-?>");
        this.image = image;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
