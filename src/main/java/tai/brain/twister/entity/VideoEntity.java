/*
 * Describes one video as four mutable strings: a title, a URL, a description and an image. Every
 * constructor ends in the four-argument one, which throws on any null argument, and each setter
 * applies the same check, so a getter never returns null.
 */
package tai.brain.twister.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VideoEntity {
    private String desStr;
    private String image;
    private String title;
    private String url;

    public VideoEntity() {
        // Mask 15 is binary 1111, which sets all four bits, so each null argument becomes an empty
        // string and the new entity holds four empty fields.
        this(null, null, null, null, 15, null);
    }

    public VideoEntity(String title, String url, String desStr, String image) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(desStr, "desStr");
        Intrinsics.checkNotNullParameter(image, "image");
        this.title = title;
        this.url = url;
        this.desStr = desStr;
        this.image = image;
    }

    // Bits of defaultMask select which arguments fall back to their defaults
    public VideoEntity(String title, String url, String desStr, String image, int defaultMask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4 and 8 map to title, url, desStr and image in argument order; with a bit
        // clear the caller's value passes through and must itself be non-null, or the delegated
        // constructor throws.
        this((defaultMask & 1) != 0 ? "" : title, (defaultMask & 2) != 0 ? "" : url, (defaultMask & 4) != 0 ? "" : desStr, (defaultMask & 8) != 0 ? "" : image);
    }

    public final String getDesStr() {
        return this.desStr;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setDesStr(String desStr) {
        Intrinsics.checkNotNullParameter(desStr, "<set-?>");
        this.desStr = desStr;
    }

    public final void setImage(String image) {
        Intrinsics.checkNotNullParameter(image, "<set-?>");
        this.image = image;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }
}
