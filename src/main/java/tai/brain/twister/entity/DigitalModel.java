/*
 * Describes the levels of a number-grid game and is stored through LitePal. getDigitalData builds
 * nine fixed levels from 2*2 up to 10*10, each with numbers 1..n*n from getAcounts, a row span n
 * and a total n*n. The first three levels are created with isLock 1, the rest with 0, and isright
 * starts at 0 for every level. The setters for title, level, isLock, acounts and spanacount return
 * this so calls can be chained.
 */
package tai.brain.twister.entity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class DigitalModel extends LitePalSupport {

    private long id;
    //标题
    private String title;
    //等级
    private String level;
    //是否锁定
    private int isLock;
    /**
     * Numbers shown in the grid; getDigitalData fills it with 1 through totalacounts.
     */
    private List<Integer> acounts;
    //行跨度
    private int spanacount;
    //数字总个数
    private int totalacounts;
    /**
     * Defaults to 0 when the no-argument constructor is used; the full constructor overwrites it.
     */
    private int isright = 0;

    public DigitalModel(String title, String level, int isLock, List<Integer> acounts, int spanacount, int totalacounts, int isright) {
        this.title = title;
        this.level = level;
        this.isLock = isLock;
        this.acounts = acounts;
        this.spanacount = spanacount;
        this.totalacounts = totalacounts;
        this.isright = isright;
    }

    /**
     * LitePal creates instances by reflection through a no-argument constructor.
     */
    public DigitalModel() {

    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIsLock() {
        return isLock;
    }

    public DigitalModel setIsLock(int isLock) {
        this.isLock = isLock;
        return this;
    }

    public List<Integer> getAcounts() {
        return acounts;
    }

    public DigitalModel setAcounts(List<Integer> acounts) {
        this.acounts = acounts;
        return this;
    }

    public int getSpanacount() {
        return spanacount;
    }

    public DigitalModel setSpanacount(int spanacount) {
        this.spanacount = spanacount;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public DigitalModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getLevel() {
        return level;
    }

    public DigitalModel setLevel(String level) {
        this.level = level;
        return this;
    }

    public int getTotalacounts() {
        return totalacounts;
    }

    public void setTotalacounts(int totalacounts) {
        this.totalacounts = totalacounts;
    }

    public int getIsright() {
        return isright;
    }

    public void setIsright(int isright) {
        this.isright = isright;
    }

    /**
     * Returns 1 through accounts in order; for example, 4 gives [1, 2, 3, 4], and 0 or a negative
     * count gives an empty list.
     */
    public static List<Integer> getAcounts(int accounts) {
        List<Integer> cAcounts = new ArrayList<>();
        for (int i = 1; i <= accounts; i++) {
            cAcounts.add(i);
        }
        return cAcounts;
    }

    /**
     * A new list of new models is built on each call, so changing returned models does not affect
     * later calls.
     */
    public static List<DigitalModel> getDigitalData() {
        List<DigitalModel> digitalModelList = new ArrayList<>();
        // Each entry is title, level name, isLock, numbers, a span equal to the side length, a
        // total equal to its square, and isright 0.
        digitalModelList.add(new DigitalModel("2*2", "第一关", 1, getAcounts(4), 2, 4, 0));
        digitalModelList.add(new DigitalModel("3*3", "第二关", 1, getAcounts(9), 3, 9, 0));
        digitalModelList.add(new DigitalModel("4*4", "第三关", 1, getAcounts(16), 4, 16, 0));
        digitalModelList.add(new DigitalModel("5*5", "第四关", 0, getAcounts(25), 5, 25, 0));
        digitalModelList.add(new DigitalModel("6*6", "第五关", 0, getAcounts(36), 6, 36, 0));
        digitalModelList.add(new DigitalModel("7*7", "第六关", 0, getAcounts(49), 7, 49, 0));
        digitalModelList.add(new DigitalModel("8*8", "第七关", 0, getAcounts(64), 8, 64, 0));
        digitalModelList.add(new DigitalModel("9*9", "第八关", 0, getAcounts(81), 9, 81, 0));
        digitalModelList.add(new DigitalModel("10*10", "第九关", 0, getAcounts(100), 10, 100, 0));
        return digitalModelList;
    }
}
