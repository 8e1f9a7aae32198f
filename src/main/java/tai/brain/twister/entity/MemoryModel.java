/*
 * Describes one level record that LitePal can persist, since the class extends LitePalSupport: a
 * title, a level label, an integer lock flag, a numbered cell list, a span value, a total count
 * and a result flag. The static getMemoryData builds nine DigitalModel levels whose total is the
 * square of the span, and it uses getAcounts to produce each level's numbers.
 */
package tai.brain.twister.entity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class MemoryModel extends LitePalSupport {
    private long id;
    private String title;
    private String level;
    private int isLock;
    private List<Integer> acounts;
    private int spanacount;
    private int totalacounts;
    /**
     * The seven-argument constructor overwrites this value, while the no-argument constructor
     * leaves it at 0.
     */
    private int isright = 0;

    /**
     * Stores acounts by reference rather than copying it, so later changes to the caller's list
     * show through getAcounts.
     */
    public MemoryModel(String title, String level, int isLock, List<Integer> acounts, int spanacount, int totalacounts, int isright) {
        this.title = title;
        this.level = level;
        this.isLock = isLock;
        this.acounts = acounts;
        this.spanacount = spanacount;
        this.totalacounts = totalacounts;
        this.isright = isright;
    }

    public List<Integer> getAcounts() {
        return acounts;
    }

    public long getId() {
        return id;
    }

    public int getIsLock() {
        return isLock;
    }

    public int getIsright() {
        return isright;
    }

    public String getLevel() {
        return level;
    }

    public int getSpanacount() {
        return spanacount;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalacounts() {
        return totalacounts;
    }

    /**
     * Every setter returns this, so calls can be chained, e.g. new
     * MemoryModel().setTitle("2*2").setSpanacount(2).
     */
    public MemoryModel setAcounts(List<Integer> acounts) {
        this.acounts = acounts;
        return this;
    }

    public MemoryModel setId(long id) {
        this.id = id;
        return this;
    }

    public MemoryModel setIsLock(int isLock) {
        this.isLock = isLock;
        return this;
    }

    public MemoryModel setIsright(int isright) {
        this.isright = isright;
        return this;
    }

    public MemoryModel setLevel(String level) {
        this.level = level;
        return this;
    }

    public MemoryModel setSpanacount(int spanacount) {
        this.spanacount = spanacount;
        return this;
    }

    public MemoryModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public MemoryModel setTotalacounts(int totalacounts) {
        this.totalacounts = totalacounts;
        return this;
    }

    /**
     * Leaves id and every int at 0 and title, level and acounts at null until the setters fill
     * them.
     */
    public MemoryModel() {
    }

    /**
     * Returns a fresh list of nine levels. For span n, each level gets the title "n*n", the cells
     * getAcounts(n*n), span n and total n*n; for example, span 3 gives [1..9] and total 9. The
     * lock argument is 1 for the first three levels and 0 for the rest, and the last argument is 0
     * throughout.
     */
    public static List<DigitalModel> getMemoryData() {
        List<DigitalModel> m = new ArrayList<>();
        m.add(new DigitalModel("2*2", "第一关", 1, getAcounts(4), 2, 4, 0));
        m.add(new DigitalModel("3*3", "第二关", 1, getAcounts(9), 3, 9, 0));
        m.add(new DigitalModel("4*4", "第三关", 1, getAcounts(16), 4, 16, 0));
        m.add(new DigitalModel("5*5", "第四关", 0, getAcounts(25), 5, 25, 0));
        m.add(new DigitalModel("6*6", "第五关", 0, getAcounts(36), 6, 36, 0));
        m.add(new DigitalModel("7*7", "第六关", 0, getAcounts(49), 7, 49, 0));
        m.add(new DigitalModel("8*8", "第七关", 0, getAcounts(64), 8, 64, 0));
        m.add(new DigitalModel("9*9", "第八关", 0, getAcounts(81), 9, 81, 0));
        m.add(new DigitalModel("10*10", "第九关", 0, getAcounts(100), 10, 100, 0));
        return m;
    }

    // Builds the list 1..count
    public static List<Integer> getAcounts(int count) {
        // A count of zero or below skips the loop and yields an empty list; a count of 4 yields
        // [1, 2, 3, 4].
        List<Integer> m = new ArrayList<>();
        for (int num = 1; num <= count; num++) {
            m.add(num);
        }
        return m;
    }
}
