/*
 * A LitePal-persisted record of nine public string fields, all unchecked and nullable, with score
 * and sysId kept as text.
 */
package tai.brain.twister.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {
    public String title;
    public String image;
    public String score;
    public String yunyingshang;
    public String type;
    public String renqi;
    public String huamian;
    public String biaoqian;
    public String sysId;

}
